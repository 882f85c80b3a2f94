package com.dalrilor.game;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.g2d.Sprite;

/** The splash, the main menu, options, "get full", the end screen and exit, in this order. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest extends DesktopGame {
	/** The addresses that the game opened through Gdx.net. */
	static final List<String> opened = new Vector<String>();

	@BeforeClass
	public static void begin() {
		start();
		Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] {Net.class}, (p, m, a) -> {
			if (m.getName().equals("openURI")) opened.add((String) a[0]);
			return m.getReturnType() == boolean.class ? true : null;
		});
	}

	static progress_menu p() { return mainActivityGonar._progress; }

	/** Taps main-menu button i (0 EXIT/BACK at the bottom) and waits until screen `to` has slid in. */
	static void go(int i, String to) {
		tap(p().menu[i]);
		settle(to);
	}

	static void settle(String to) {
		waitFor(() -> mainActivityGonar.__GameSection == "menu" && p().current_changing == to && p().menu_changing == "none"
				&& (p().timer_3 >= p().menu[0].getWidth() || p().times_1 < 5));
	}

	/** A new start as create() makes it, with no state left from the running one. */
	static void restart() {
		run(() -> {
			mainActivityGonar.__options = new mainActivityGonar.options();
			mainActivityGonar.cur_lang = 0;
			mainActivityGonar.__GameSection = "load";
			game.create();
		});
	}

	static String opts(mainActivityGonar.options o) { return o.music + " " + o.sound + " " + o.vibrate + " " + o.cur_lang; }

	@Test
	public void a_loadingSplashMenu() {
		assertEquals("load", on(() -> mainActivityGonar.__GameSection));
		waitFor(() -> mainActivityGonar.__GameSection == "ad");
		// untouched, the splash ends on its own
		waitFor(() -> mainActivityGonar.__GameSection == "menu");
		restart();
		waitFor(() -> mainActivityGonar.__GameSection == "ad");
		// a tap skips it at once
		assertEquals("ad>menu", on(() -> {
			String before = mainActivityGonar.__GameSection;
			Gdx.input.getInputProcessor().touchDown((int) mainActivityGonar.__w / 2, (int) mainActivityGonar.__h / 2, 0, 0);
			return before + ">" + mainActivityGonar.__GameSection;
		}));
	}

	@Test
	public void b_mainMenu() {
		settle("menu");
		// lite: SCOREBOARD, LOAD GAME and CONTINUE are greyed out and ignored, even with a game to continue
		run(() -> game.save_game(new mainActivityGonar.game(), 1));
		for (int i = 0; i < 7; i++) {
			Sprite b = p().menu[i];
			boolean off = i == 3 || i == 4 || i == 6;
			assertEquals("menu " + i, off ? 0.3f : 1f, b.getColor().a, 0.01f);
			if (off) {
				tap(b);
				assertEquals("menu " + i, "menu menu none", on(() -> mainActivityGonar.__GameSection + " " + p().current_changing + " " + p().menu_changing));
			}
		}
		// ABOUT and NEW GAME, each left by BACK (OPTIONS: c_options)
		go(1, "about");
		go(0, "menu");
		go(5, "newGame");
		go(0, "menu");
	}

	/** Taps the options row whose checkbox the game centres at that share of the panel's height. */
	static void option(float row) {
		Sprite c = p().menu_content, box = p().options_checkbox_sound_on;
		tap(c.getX() + c.getWidth() * 0.06f + box.getWidth() / 2, c.getY() + c.getHeight() * row);
	}

	@Test
	public void c_options() {
		settle("menu");
		go(2, "options");
		float[] rows = {0.72f, 0.58f, 0.44f};
		boolean[] on = {true, true, true};
		for (int k = 0; k < 3; k++)
			for (int t = 0; t < 3; t++) {
				option(rows[k]);
				on[k] = !on[k];
				String want = on[0] + " " + on[1] + " " + on[2] + " 0";
				assertEquals(want, on(() -> opts(mainActivityGonar.__options)));
				assertEquals(want, on(() -> opts(game.read_op())));
			}
		// the language cycles EN, SK, EN, SK and the labels follow it
		Sprite c = p().menu_content;
		for (int lang : new int[] {1, 0, 1}) {
			tap(c.getX() + c.getWidth() / 2, c.getY() + c.getHeight() / 5);
			assertEquals("false false false " + lang, on(() -> opts(game.read_op())));
			assertEquals(lang, mainActivityGonar.cur_lang);
			assertEquals(lang == 0 ? "OPTIONS" : "NASTAVENIA", p().STR.CUR[mainActivityGonar.cur_lang][2][0]);
		}
		// a new start restores them all
		restart();
		assertEquals("false false false 1 1", on(() -> opts(mainActivityGonar.__options) + " " + mainActivityGonar.cur_lang));
		waitFor(() -> mainActivityGonar.__GameSection == "ad");
		tap(mainActivityGonar.__w / 2, mainActivityGonar.__h / 2);
	}

	@Test
	public void d_getFull() {
		settle("menu");
		opened.clear();
		tap(p().get_full);
		assertEquals(Arrays.asList(game.linkFullVersion), opened);
	}

	@Test
	public void e_endScreenAndExit() throws InterruptedException {
		settle("menu");
		tap(p().menu[0]);
		waitFor(() -> mainActivityGonar.__GameSection == "end");
		opened.clear();
		float w = mainActivityGonar.__w, h = mainActivityGonar.__h;
		tap(w * 0.18f, h * 0.81f);
		tap(w * 0.18f, h * 0.19f);
		tap(w * 0.82f, h * 0.81f);
		tap(w * 0.82f, h * 0.19f);
		assertEquals(Arrays.asList(game.linkGoogleplay, game.linkTwitter, game.linkWebsite, game.linkFacebook), opened);
		// the centre ends the game loop: the listeners are disposed
		CountDownLatch ended = new CountDownLatch(1);
		app.addLifecycleListener(new LifecycleListener() {
			public void pause() {}
			public void resume() {}
			public void dispose() { ended.countDown(); }
		});
		down(w / 2, h / 2);
		assertTrue(ended.await(20, TimeUnit.SECONDS));
	}
}
