/*
 * Runs the Android launcher under Robolectric and checks how it hands the game to libGDX, handles
 * back, and gates the sign-in prompt, leaderboards and score submission on network state and
 * sign-in. Each test starts from a freshly built activity. The tests finish sign-in by answering
 * the account chooser that the launcher started with a result. They idle the main looper so that
 * posted dialog and connection work runs before each assertion. The stored "never" file and the
 * recorded leaderboard scores are cleared first, so no test sees another's answers or scores.
 */
package com.dalrilor.game.android;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.dalrilor.game.mainActivityGonar;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {
	private ActivityController<AndroidLauncher> controller;
	private AndroidLauncher launcher;
	private FileHandle never;

	@Before
	public void start() {
		// setup() takes the activity through create, start and resume, the state every test begins
		// from.
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		launcher = controller.get();
		// Deleted before and after each test so that a "never" answer stored by one test cannot
		// reach the next.
		never = Gdx.files.local("com.gonar.game/never.txt");
		never.delete();
		Games.Leaderboards.scores.clear();
	}

	@After
	public void clean() {
		never.delete();
	}

	private void idle() {
		// Runs the main looper's queued work, so shown dialogs, click handlers and posted
		// connection steps finish before the next check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	private int signInsBegun() {
		// Counts log lines under the GameHelper tag; the tests read this as the number of sign-ins
		// started, so a repeated request while connecting must leave it unchanged.
		return ShadowLog.getLogsForTag("GameHelper").size();
	}

	/** Picks an account in the chooser that the last sign-in opened. */
	private void pickAccount() {
		// If the launcher started no activity for a result, this is null and the next line throws;
		// RESULT_OK completes the pending sign-in.
		IntentForResult chooser = shadowOf(launcher).getNextStartedActivityForResult();
		assertEquals(GameHelper.RC_SIGN_IN, chooser.requestCode);
		shadowOf(launcher).receiveResult(chooser.intent, Activity.RESULT_OK, null);
	}

	private ShadowConnectivityManager network() {
		return shadowOf((ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE));
	}

	private String board(int id) {
		return launcher.getString(id);
	}

	@Test
	public void startHandsTheGameToLibgdx() {
		assertSame(launcher, Gdx.app);
		assertTrue(launcher.getApplicationListener() instanceof mainActivityGonar);
		assertNotNull(launcher.alertNoConnection);
		assertNotNull(launcher.alertSignIn);
	}

	@Test
	public void backKeyAndBackPressSendTheTaskToTheBackground() {
		// A non-back key leaves the task in place; back returns true and, like onBackPressed on a
		// second activity, moves the task back without finishing it.
		launcher.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		assertFalse(shadowOf(launcher).isTaskMovedToBack());
		assertTrue(launcher.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AndroidLauncher other = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		other.onBackPressed();
		for (AndroidLauncher a : new AndroidLauncher[] {launcher, other}) {
			assertTrue(shadowOf(a).isTaskMovedToBack());
			assertFalse(a.isFinishing());
		}
	}

	@Test
	public void signInPromptAsksUntilNever() {
		launcher.connectWithAlert();
		idle();
		assertTrue(launcher.alertSignIn.isShowing());
		launcher.alertSignIn.getButton(BUTTON_POSITIVE).performClick();
		press(launcher.alertSignIn, BUTTON_POSITIVE); // a second YES while connecting
		assertEquals(1, signInsBegun());
		assertFalse(launcher.GPisConnected());
		pickAccount();
		assertTrue(launcher.GPisConnected());
		launcher.connectWithAlert();
		press(launcher.alertSignIn, BUTTON_POSITIVE); // signed in
		assertEquals(1, signInsBegun());
		launcher.connectWithAlert();
		// NO closes the prompt without storing anything, so the next call shows it again; NEUTRAL
		// stores 1, after which neither the prompt nor a score submission gets through.
		press(launcher.alertSignIn, BUTTON_NEGATIVE);
		assertFalse(launcher.alertSignIn.isShowing());
		assertEquals(0, launcher.read_never());
		launcher.connectWithAlert();
		idle();
		assertTrue(launcher.alertSignIn.isShowing());
		press(launcher.alertSignIn, BUTTON_NEUTRAL);
		assertEquals(1, launcher.read_never());
		launcher.connectWithAlert();
		launcher.submitScore("SCENARIO", 5);
		idle();
		assertFalse(launcher.alertSignIn.isShowing());
		assertTrue(Games.Leaderboards.scores.isEmpty());
	}

	@Test
	public void leaderboardsNeedTheNetworkAndASignIn() {
		// An unknown name starts nothing: after the first loop pass only one sign-in has been
		// counted.
		launcher.getLeaderBoards("OTHER");
		String[] names = {"SCENARIO", "SURVIVAL"};
		int[] ids = {R.string.leaderboards_scenario, R.string.leaderboards_survival};
		for (int i = 0; i < 2; i++) { // signed out: a sign-in, none more while connecting
			launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
			launcher.getLeaderBoards(names[i]);
			launcher.getLeaderBoards(names[i]);
			idle();
			assertEquals(i + 1, signInsBegun());
			pickAccount();
		}
		assertNull(shadowOf(launcher).getNextStartedActivityForResult());
		for (int i = 0; i < 2; i++) {
			// A stored "never" does not block an explicit board request, and opening a board
			// resets it to 0; the board opens with request code 100 and the resource's id as
			// extra.
			launcher.write_never(1);
			launcher.getLeaderBoards(names[i]);
			idle();
			IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
			assertEquals(100, started.requestCode);
			assertEquals(board(ids[i]), started.intent.getStringExtra("leaderboard_id"));
			assertEquals(0, launcher.read_never());
		}
		launcher.getLeaderBoards("OTHER");
		idle();
		assertNull(shadowOf(launcher).getNextStartedActivityForResult());
		// A null active network counts as offline: each request shows the no-connection alert and
		// opens no board.
		network().setActiveNetworkInfo(null);
		for (int i = 0; i < 2; i++) { // the alert comes back after OK
			launcher.getLeaderBoards("SCENARIO");
			idle();
			assertTrue(launcher.alertNoConnection.isShowing());
			press(launcher.alertNoConnection, BUTTON_POSITIVE);
		}
		assertNull(shadowOf(launcher).getNextStartedActivityForResult());
	}

	@Test
	public void scoresReachTheBoardOnlyOnlineAndSignedIn() {
		// Worked case: 60 is sent before sign-in, 40 names no board and 50 is sent offline, so
		// only SCENARIO 20 and SURVIVAL 30 reach the map.
		launcher.submitScore("SCENARIO", 60);
		launcher.loginGPGS();
		idle();
		pickAccount();
		launcher.submitScore("SCENARIO", 20);
		launcher.submitScore("SURVIVAL", 30);
		launcher.submitScore("OTHER", 40);
		network().setActiveNetworkInfo(null);
		launcher.submitScore("SCENARIO", 50);
		idle();
		assertEquals(Map.of(board(R.string.leaderboards_scenario), 20L, board(R.string.leaderboards_survival), 30L),
				Games.Leaderboards.scores);
	}

	@Test
	public void connectionStateFollowsNetworkAndSignIn() {
		assertTrue(launcher.isConnected());
		assertFalse(launcher.GPisConnected());
		launcher.loginGPGS();
		idle();
		pickAccount();
		assertTrue(launcher.GPisConnected());
		controller.pause().stop(); // the helper disconnects while stopped and connects on start
		assertFalse(launcher.GPisConnected());
		controller.start();
		assertTrue(launcher.GPisConnected());
		// A network info in the DISCONNECTED state counts as offline, just like having no network
		// info.
		network().setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(launcher.isConnected());
		network().setActiveNetworkInfo(null);
		assertFalse(launcher.isConnected());
	}

	@Test
	public void killEndsTheProcess() {
		// kill() must end the current process, which Robolectric records against its pid.
		launcher.kill();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
