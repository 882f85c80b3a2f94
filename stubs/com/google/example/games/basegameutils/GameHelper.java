// Stand-in for the Google Play games sign-in helper (BaseGameUtils), which no registry here serves.
// Only the members that AndroidLauncher calls. A sign-in that the user begins connects on the main
// looper, then succeeds and tells the listener.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	public static final int CLIENT_GAMES = 1;

	public interface GameHelperListener {
		void onSignInFailed();
		void onSignInSucceeded();
	}

	private GameHelperListener listener;
	private GoogleApiClient apiClient;
	private boolean debugLog = false;
	private boolean connecting = false;
	private boolean signedIn = false;

	public GameHelper(Activity activity, int clientsToUse) {
	}

	public void enableDebugLog(boolean enabled) {
		debugLog = enabled;
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
		apiClient = new GoogleApiClient();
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
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				connecting = false;
				signedIn = true;
				listener.onSignInSucceeded();
			}
		});
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}
}
