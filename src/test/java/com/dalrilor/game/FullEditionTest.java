package com.dalrilor.game;

import static com.dalrilor.game.mainActivityGonar.*;
import static org.junit.Assert.*;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;

/** The full edition's jobs: save, load, continue and survival. */
public class FullEditionTest extends DesktopGame {
	@BeforeClass
	public static void begin() {
		LITE = false;
		start();
		waitFor(() -> __GameSection == "ad");
		tap(640, 360);
	}

	@Before
	public void noSaves() {
		run(() -> {
			for (String f : new String[] {"game_0", "game_1", "game_2", "continue"})
				Gdx.files.local("com.gonar.game/" + f + ".json").delete();
		});
	}

	@Test
	public void saveWritesSlotAndContinueAndSetsAutosave() {
		newGame(false);
		run(() -> { __game_options.wave = 7; __game_options.score = 1234; });
		tap(Object_gamemenu.menu[3]);
		assertEquals("save", on(() -> _game.game_menu.tutmenu));
		frames(2);
		tapSlot(1);
		assertNull(on(() -> game.read(0)));
		assertEquals(7, (int) on(() -> game.read(1).wave));
		assertEquals(1234, (int) on(() -> game.read(3).score));
		// With autosave off the last "off" radio drawn is slot 3's, and "on" marks the off choice.
		tap(_game.game_menu.options_radio_off);
		assertEquals(3, (int) on(() -> __game_options.autosave));
		tap(_game.game_menu.options_radio_off);
		assertEquals(0, (int) on(() -> __game_options.autosave));
	}

	@Test
	public void loadGameFromMainMenuStartsTheSave() {
		run(() -> game.save_game(survivalSave(12), 0));
		mainMenu();
		run(() -> __gameMode = 0);
		tap(_progress.menu[4]);
		settle(() -> _progress.menu[0], () -> _progress.current_changing == "load_game");
		tapSlot(1);
		assertEquals("menu", on(() -> __GameSection));
		tapSlot(0);
		assertEquals("game", on(() -> __GameSection));
		assertEquals(12, (int) on(() -> __game_options.wave));
		assertEquals(1200, (int) on(() -> __game_options.score));
		assertEquals(1, (int) on(() -> __gameMode));
	}

	@Test
	public void loadInGameTakesTheSavesMode() {
		newGame(false);
		run(() -> game.save_game(survivalSave(5), 2));
		tap(Object_gamemenu.menu[2]);
		assertEquals("load", on(() -> _game.game_menu.tutmenu));
		frames(2);
		mainActivityGonar.game before = on(() -> __game_options);
		tapSlot(1);
		assertSame(before, on(() -> __game_options));
		tapSlot(2);
		assertEquals(5, (int) on(() -> __game_options.wave));
		assertEquals(1, (int) on(() -> __gameMode));
	}

	@Test
	public void continueResumesTheLastSave() {
		mainMenu();
		tap(_progress.menu[6]);
		assertEquals("menu", on(() -> _progress.current_changing));
		newGame(false);
		run(() -> game.save_game(survivalSave(9), 1));
		tap(Object_gamemenu.menu[0]);
		waitFor(() -> __GameSection == "menu");
		settle(() -> _progress.menu[6], () -> _progress.timer_3 > 0);
		tap(_progress.menu[6]);
		waitFor(() -> __GameSection == "game");
		assertEquals(9, (int) on(() -> __game_options.wave));
		assertEquals(1, (int) on(() -> __gameMode));
	}

	@Test
	public void survivalRunsEndlessWavesWithLevelUpsAndKeepsTheTime() {
		newGame(true);
		assertEquals(1, (int) on(() -> __gameMode));
		assertEquals(1, (int) on(() -> __game_options.game_mode));
		assertEquals(20, (int) on(() -> __game_options.exp));
		tap(Object_gamemenu.menu[5]);
		waitFor(() -> progress_game.game_section == "game");
		// the badge opens the upgrade panel, which closes once the exp is spent
		run(() -> __game_options.exp = 1);
		tap(progress_game.levelup);
		assertTrue(on(() -> _game.survival_options));
		tap(_game.game_menu.upgrade);
		assertEquals(1, (int) on(() -> __game_options.energy_UP));
		assertFalse(on(() -> _game.survival_options));
		tap(progress_game.levelup);
		assertFalse(on(() -> _game.survival_options));
		// no victory after wave 30: the next wave comes and spawns
		run(() -> { __game_options.wave = 30; __game_options.waves = 0; _survival.timer_1 = 301; });
		waitFor(() -> __game_options.wave == 31 && __game_options.waves == 2);
		assertFalse(on(() -> _scenario.ended));
		// the clock runs while lives last and then stays as the best time
		run(() -> __game_options.lives = 0);
		frames(2);
		float time = on(() -> __game_options.time);
		frames(10);
		assertTrue(time > 0);
		assertEquals(time, on(() -> __game_options.time), 0);
		tap(640, 360);
		waitFor(() -> __GameSection == "menu");
	}

	private static mainActivityGonar.game survivalSave(int wave) {
		mainActivityGonar.game g = new mainActivityGonar.game();
		g.game_mode = 1;
		g.game_mode_str = "SURVIVAL";
		g.wave = wave;
		g.score = wave * 100;
		return g;
	}

	/** Back on the main menu with its buttons in place. */
	private static void mainMenu() {
		run(() -> { if (__GameSection != "menu") { _progress.createMenu(); __GameSection = "menu"; } });
		settle(() -> _progress.menu[6], () -> _progress.timer_3 > 0 && _progress.current_changing == "menu");
	}

	/** NEW GAME, the mode's radio, START NEW GAME, then waits for the in-game pause menu. */
	private static void newGame(boolean survival) {
		mainMenu();
		tap(_progress.menu[5]);
		settle(() -> _progress.menu[1], () -> _progress.current_changing == "newGame" && _progress.menu_changing == "none");
		// "on" is drawn at the current mode's radio, "off" at the other one
		boolean current = on(() -> __gameMode == 1) == survival;
		tap(current ? _progress.options_radio_on : _progress.options_radio_off);
		tap(_progress.menu[1]);
		waitFor(() -> __GameSection == "game");
		settle(() -> Object_gamemenu.menu[5], () -> _game.game_menu.timer_3 > 0);
	}

	/** Taps slot i (0-2) of the shown save or load screen: one sprite drawn three times, last at slot 3. */
	private static void tapSlot(int i) {
		Sprite s = Object_gamemenu.slot;
		tap(s.getX() - s.getHeight() * 1.06f * (2 - i) + s.getWidth() / 2, s.getY() + s.getHeight() / 2);
	}
}
