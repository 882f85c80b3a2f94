package com.dalrilor.game;

import static org.junit.Assert.*;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Runs the real game in libGDX's LWJGL backend (one window per JVM) and drives it from the test
 * thread: work is posted to the game's thread, taps go to the game's own input processor.
 */
public abstract class DesktopGame {
	static mainActivityGonar game;
	static LwjglApplication app;

	/** Starts the game in a 1280x720 window, with no save files left from an earlier run. */
	static void start() {
		Gdx.files = new com.badlogic.gdx.backends.lwjgl.LwjglFiles();
		Gdx.files.local("com.gonar.game").deleteDirectory();
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = 1280;
		config.height = 720;
		config.forceExit = false;
		config.foregroundFPS = 0;
		game = new mainActivityGonar(null);
		app = new LwjglApplication(game, config);
		waitFor(new Callable<Boolean>() {
			public Boolean call() { return mainActivityGonar._survival != null; }
		});
	}

	@AfterClass
	public static void stop() {
		if (app != null) app.stop();
	}

	/** Runs the call on the game's thread between two frames and returns its result. */
	static <T> T on(Callable<T> call) {
		FutureTask<T> task = new FutureTask<T>(call);
		app.postRunnable(task);
		try {
			return task.get(30, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static void run(final Runnable r) {
		on(new Callable<Object>() {
			public Object call() { r.run(); return null; }
		});
	}

	/** Waits, frame by frame, up to 60 s for the condition. */
	static void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			try {
				if (app != null && on(condition)) return;
			} catch (RuntimeException e) {
				if (app != null) throw e;
			}
			sleep(20);
		}
		fail("timed out");
	}

	/** Waits until ready holds, then until the sprite has stood still for a few frames (menus slide in). */
	static void settle(Callable<Sprite> s, Callable<Boolean> ready) {
		waitFor(ready);
		float[] last = {Float.NaN};
		int[] same = {0};
		waitFor(() -> {
			float x = s.call().getX();
			same[0] = x == last[0] ? same[0] + 1 : 0;
			last[0] = x;
			return same[0] >= 5;
		});
	}

	static void frames(int n) {
		for (int i = 0; i < n; i++) run(new Runnable() { public void run() {} });
	}

	static void sleep(long ms) {
		try { Thread.sleep(ms); } catch (InterruptedException e) { throw new RuntimeException(e); }
	}

	/** A press at (x, y) in the game's coordinates (origin bottom left). */
	static void down(final float x, final float y) {
		run(new Runnable() {
			public void run() { Gdx.input.getInputProcessor().touchDown((int) x, (int) (mainActivityGonar.__h - y), 0, 0); }
		});
	}

	static void up(final float x, final float y) {
		run(new Runnable() {
			public void run() { Gdx.input.getInputProcessor().touchUp((int) x, (int) (mainActivityGonar.__h - y), 0, 0); }
		});
	}

	static void tap(float x, float y) {
		down(x, y);
		up(x, y);
		frames(2);
	}

	static void tap(Sprite s) {
		tap(s.getX() + s.getWidth() / 2, s.getY() + s.getHeight() / 2);
	}
}
