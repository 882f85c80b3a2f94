/*
 * Starts the libGDX game on Android and answers the game's ActionResulter calls for network
 * checks, Google Play Games sign-in, leaderboards and score submission. A GameHelper is set up in
 * onCreate and then driven by the start, stop and activity-result callbacks. Two dialogs built in
 * onCreate report a missing connection and offer sign-in. A small local file holds a flag that the
 * NEVER button sets to 1, which blocks both the sign-in prompt and score submission, and that
 * opening a leaderboard resets to 0. Requests from the game are posted to the UI thread before
 * they touch dialogs or the helper.
 */
package com.dalrilor.game.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.dalrilor.game.ActionResulter;
import com.dalrilor.game.mainActivityGonar;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

public class AndroidLauncher extends AndroidApplication implements ActionResulter,
GameHelper.GameHelperListener {
    /**
     * Created only once in onCreate; every sign-in check and Games API call goes through its
     * client.
     */
    private GameHelper gameHelper;
    public ActionResulter actionResolver;
    public AlertDialog alertNoConnection;
    public AlertDialog alertSignIn;
    /**
     * Reassigned to the same flag file on every read and write, so it only ever holds the last
     * handle used.
     */
    public FileHandle file;
    /**
     * Directory under libGDX local storage that holds never.txt.
     */
    public String nameOfFile = "com.gonar.game";
    public String ALERT_NO_CONNECTION = "No internet connection is available!";
    public String ALERT_ASK_GOOGLE_PLAY = "You are not logged in Google Play Services to share your score with others. Do you want to ?";
    public String ANSWER_YES = "YES";
    public String ANSWER_NEVER = "NEVER";
    public String ANSWER_NO = "NO";
    public String ANSWER_OK = "OK";
    public long cur_score = 0;
    public String cur_type = "";


    @Override
    public void onBackPressed(){
    	// Sends the task to the background instead of finishing the activity, so the running game
    	// survives.
    	moveTaskToBack(true);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
      boolean r = true;
      // Back is consumed here (r stays true); every other key goes to the default handling.
      if (keyCode == KeyEvent.KEYCODE_BACK) {moveTaskToBack(true);} 
      else { r = super.onKeyDown(keyCode, e); }
      return r;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.useCompass = false;
        cfg.useWakelock = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(ALERT_NO_CONNECTION)
               .setCancelable(false)
               .setPositiveButton(ANSWER_OK, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       alertNoConnection.dismiss();
                   }
               });
        alertNoConnection = builder.create();
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        builder2.setMessage(ALERT_ASK_GOOGLE_PLAY);
        builder2.setCancelable(false);
        
        builder2.setPositiveButton( ANSWER_YES, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
        	  // Sign-in starts only when the helper is neither signed in nor already connecting,
        	  // which avoids a second concurrent attempt.
        	  if (!gameHelper.isSignedIn() && !gameHelper.isConnecting()) loginGPGS();
          }
        });
        
        builder2.setNegativeButton(ANSWER_NO, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
        	  alertSignIn.dismiss();
          }
        });
        builder2.setNeutralButton(ANSWER_NEVER, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
          	  	// Writing 1 makes read_never nonzero, so connectWithAlert and submitScore do
          	  	// nothing until a leaderboard opens and writes 0.
          	  	write_never(1);
            }
        });
        alertSignIn = builder2.create();
        if (gameHelper == null) { gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES); gameHelper.enableDebugLog(true);}
        // setup must run here, before onStart calls gameHelper.onStart, and it registers this
        // activity as the listener.
        gameHelper.setup(this);
        // The game object is built with this activity, which it uses to reach the methods below.
        initialize(new mainActivityGonar(this), cfg);
    }
    
    // The helper connects while the activity is started and finishes a sign-in from its result.
    @Override
    protected void onStart() {
    	super.onStart();
    	gameHelper.onStart(this);
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	gameHelper.onStop();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Forwarding the result lets the helper finish a sign-in or resolution flow it started.
    	gameHelper.onActivityResult(requestCode, resultCode, data);
    }
    
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // An active network may be reported while it is not connected (connecting, blocked).
        return ni != null && ni.isConnected();
    }
    
    public void loginGPGS() {
    	try {	
    		// Sign-in UI must be launched on the UI thread; any exception from posting it is
    		// swallowed.
    		runOnUiThread(new Runnable(){
					public void run() {
						gameHelper.beginUserInitiatedSignIn();
					}
				});
    	}
    	catch (Exception e) {}
    }
    
    @Override
    public void onSignInFailed() {
    }
    
	@Override
    public void onSignInSucceeded() {
    }
    
	@Override
	public void getLeaderBoards(final String leaderboard) {
		runOnUiThread(new Runnable(){
			public void run() {
				if (isNetworkConnected()) {
		        	// Names other than SCENARIO and SURVIVAL do nothing. When not signed in, only
		        	// sign-in starts, and onSignInSucceeded is empty, so the board does not open
		        	// afterward.
		        	if ("SCENARIO".equals(leaderboard)) {
		        		if (gameHelper.isSignedIn()) {
		        			// Request code 100 comes back through onActivityResult to the helper.
		        			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), getString(R.string.leaderboards_scenario)),100);
		        			// Opening a board clears the NEVER choice, so the sign-in prompt and
		        			// score submission work again.
		        			write_never(0);
		        		}
		        		else if (!gameHelper.isConnecting()) loginGPGS();
		        	}
		        	else if ("SURVIVAL".equals(leaderboard)) {
		        		if (gameHelper.isSignedIn()) {
		        			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), getString(R.string.leaderboards_survival)),100);
		        			write_never(0);
		        		}
		        		else if (!gameHelper.isConnecting()) loginGPGS();
		        	}
		        }
		        else alertNoConnection.show();
			}});
    }
	
	@Override
	public void submitScore(final String leaderboard, final long score)  {
		runOnUiThread(new Runnable(){
			public void run() {
				// If any condition fails, the score is dropped without retry or queueing.
				if (isNetworkConnected() && (read_never() == 0) && gameHelper.isSignedIn()) {
		        	if ("SCENARIO".equals(leaderboard)) {
		        		Games.Leaderboards.submitScore(gameHelper.getApiClient(), getString(R.string.leaderboards_scenario), score);
		        	}
		        	else if ("SURVIVAL".equals(leaderboard)) {
		        		Games.Leaderboards.submitScore(gameHelper.getApiClient(), getString(R.string.leaderboards_survival), score);
		        	}
		        }
			}
		});
    }

	
	
	/* 
	 * Сохранение и читание данных 
	 */
	
    public int read_never() {
    	file = Gdx.files.local(nameOfFile + "/never.txt");
    	int res = 0;
    	if (file.exists()) {
    		// The file holds decimal text such as "1"; a missing file counts as 0.
    		res = Integer.valueOf(file.readString());
    	}
    	return res;
    }
    
	public void write_never(int value) {
		file = Gdx.files.local(nameOfFile + "/never.txt");
		// Passing false overwrites the previous value instead of appending.
		file.writeString(String.valueOf(value), false);
	}
	
    /* 
     * Конец блока с сохранением и чтением
     */
	    	
	@Override
	public boolean isConnected() {
		return isNetworkConnected();
	}

	@Override
	public boolean GPisConnected() {
		return gameHelper.isSignedIn();
	}

	@Override
	public void kill() {
		// Ends the process at once, so no further lifecycle callbacks such as onStop run.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	@Override
	public void connectWithAlert() {
		runOnUiThread(new Runnable() {
			public void run() {
				// The flag is read on the UI thread at the moment of showing, so a NEVER choice
				// made earlier suppresses the prompt.
				if (read_never() == 0) alertSignIn.show();
			}
		});
	}
}
