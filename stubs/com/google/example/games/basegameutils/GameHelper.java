// Stand-in for the Google Play games sign-in helper (BaseGameUtils), which no registry here serves.
// Only the members that AndroidLauncher calls. A sign-in that the user begins opens Android's account
// chooser for the activity's result; a picked account signs in and tells the listener. The helper
// is connected only while the activity is started, and connects again on start once signed in.
package com.google.example.games.basegameutils;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	public static final int CLIENT_GAMES = 1;
	public static final int RC_SIGN_IN = 9001;

	public interface GameHelperListener {
		void onSignInFailed();
		void onSignInSucceeded();
	}

	private Activity activity;
	private GameHelperListener listener;
	private GoogleApiClient apiClient;
	private boolean debugLog = false;
	private boolean connecting = false;
	private boolean signedIn = false;
	private boolean accountPicked = false;

	public GameHelper(Activity activity, int clientsToUse) {
		this.activity = activity;
	}

	public void enableDebugLog(boolean enabled) {
		debugLog = enabled;
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
		apiClient = new GoogleApiClient();
	}

	public void onStart(Activity activity) {
		this.activity = activity;
		if (accountPicked && !signedIn) {
			signedIn = true;
			listener.onSignInSucceeded();
		}
	}

	public void onStop() {
		signedIn = false;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public boolean isConnecting() {
		return connecting;
	}

	public void beginUserInitiatedSignIn() {
		if (debugLog) Log.d("GameHelper", "beginUserInitiatedSignIn");
		connecting = true;
		activity.startActivityForResult(AccountManager.newChooseAccountIntent(null, null, new String[] {"com.google"}, null, null, null, null), RC_SIGN_IN);
	}

	public void onActivityResult(int requestCode, int responseCode, Intent data) {
		if (requestCode != RC_SIGN_IN) return;
		connecting = false;
		accountPicked = signedIn = responseCode == Activity.RESULT_OK;
		if (signedIn) listener.onSignInSucceeded();
		else listener.onSignInFailed();
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}
}
