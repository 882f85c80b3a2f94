package com.dalrilor.game;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.graphics.g2d.Sprite;

/** New game and the in-game menu, through the real game from its main menu. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameMenuTest extends DesktopGame {
	static progress_game g() { return mainActivityGonar._game; }
	static Object_gamemenu gm() { return mainActivityGonar._game.game_menu; }

	@BeforeClass
	public static void begin() {
		start();
		waitFor(() -> mainActivityGonar.__GameSection == "ad");
		tap(640, 360);
		menuSettled();
	}

	/** Waits for the main menu's screen to slide in. */
	static void menuSettled() {
		waitFor(() -> mainActivityGonar._progress.menu_changing == "none" && mainActivityGonar._progress.timer_4 > 110
				&& mainActivityGonar._progress.timer_3 >= mainActivityGonar._progress.menu[0].getWidth() * 0.89);
	}

	/** Waits for the in-game menu's screen to slide in. */
	static void gameMenuSettled() {
		waitFor(() -> gm().menu_changing == "none" && gm().timer_3 >= Object_gamemenu.menu[0].getWidth() * 0.89);
		frames(3);
	}

	/** NEW GAME shows the mode screen with SCENARIO, START NEW GAME loads into the pause menu. */
	static void startScenario() {
		final progress_menu p = mainActivityGonar._progress;
		tap(p.menu[5]);
		menuSettled();
		assertEquals("newGame", p.current_changing);
		assertEquals(0, mainActivityGonar.__gameMode);
		tap(p.options_radio_off); // the SURVIVAL radio: ignored in the lite edition
		assertEquals(0, mainActivityGonar.__gameMode);
		tap(p.menu[1]);
		waitFor(() -> mainActivityGonar.__GameSection == "game");
		assertTrue(g().loading_timer > 0);
		assertEquals(Object_gamemenu.STR.CUR[0][14][0], new String(g().load_text_char));
		run(() -> g().loading_timer = Math.min(g().loading_timer, 60)); // the overlay's last 60 of 300 frames (a few fps here)
		waitFor(() -> g().loading_timer < 0);
		assertEquals(0, progress_game.game_shade.getColor().a, 0);
		gameMenuSettled();
		assertEquals("stop", progress_game.game_section);
		assertEquals("menu", gm().current_changing);
		assertEquals(0, mainActivityGonar.__game_options.game_mode);
		assertEquals("SCENARIO", mainActivityGonar.__game_options.game_mode_str);
	}

	@Test
	public void a_newGameStartsScenario() {
		startScenario();
	}

	@Test
	public void b_tutorialPages() {
		tap(Object_gamemenu.menu[1]);
		assertEquals("pg", gm().tutmenu);
		frames(2);
		assertEquals(1, gm().cur_tut_page);
		tap(gm().left_arrow);
		assertEquals(1, gm().cur_tut_page);
		for (int i = 0; i < 4; i++) tap(gm().right_arrow);
		assertEquals(4, gm().cur_tut_page);
		tap(gm().left_arrow);
		assertEquals(3, gm().cur_tut_page);
		tap(gm().cancel);
		assertEquals("none", gm().tutmenu);
	}

	@Test
	public void c_gonarSide() {
		final float[] at = {0.6f, 0.75f, 0.89f}, hole = {1 / 6f, 1 / 2f, 5 / 6f};
		for (int side = 2; side >= 0; side--) {
			Sprite text = gm().game_menu_text, drawn = gm().gonarsides[mainActivityGonar.__game_options.gonar_side];
			tap(text.getX() + text.getWidth() * at[side], drawn.getY() + drawn.getHeight() / 2);
			assertEquals(side, mainActivityGonar.__game_options.gonar_side);
			Sprite h = progress_game.hole.game_hole;
			assertEquals(mainActivityGonar.__w * hole[side], h.getX() + h.getWidth() / 2, 1);
		}
	}

	/** A tap on an ability icon's centre. */
	static void tapAbility(int i) {
		Sprite s = Object_gamebottom_menu.abilities[i];
		tap(s.getX() + s.getWidth() / 2, s.getY() + s.getHeight() / 2);
	}

	@Test
	public void d_upgradeShop() {
		final mainActivityGonar.game o = mainActivityGonar.__game_options;
		tap(Object_gamemenu.menu[4]);
		gameMenuSettled();
		assertEquals("upgrades", gm().current_changing);
		run(() -> o.exp = 2);
		tapAbility(2);
		assertEquals(5, gm().cur_up);
		tap(gm().upgrade);
		assertEquals(1, o.abilities[2]);
		assertEquals(1, o.exp);
		tapAbility(3); // locked until ability 2 reaches level 5
		assertEquals(6, gm().cur_up);
		tap(gm().upgrade);
		assertEquals(0, o.abilities[3]);
		assertEquals(1, o.exp);
		tap(gm().up_3); // the next ball needs a tech level above 2*(unlocked-1)
		assertEquals(2, gm().cur_up);
		tap(gm().upgrade);
		assertEquals(1, o.gonar_unlock);
		run(() -> o.techLevel = 1);
		tap(gm().upgrade);
		assertEquals(2, o.gonar_unlock);
		assertEquals(0, o.exp);
		tap(gm().up_1);
		tap(gm().upgrade); // no exp left
		assertEquals(0, o.energy_UP);
		// Right of ability 3's box, level with its top edge: selects nothing.
		Sprite a3 = Object_gamebottom_menu.abilities[3];
		tap(a3.getX() + a3.getWidth() * 2.5f, a3.getY() + a3.getHeight() * 1.5f);
		assertEquals(0, gm().cur_up);
		tap(Object_gamemenu.menu[0]); // BACK
		gameMenuSettled();
		assertEquals("menu", gm().current_changing);
	}

	@Test
	public void e_mainMenu() {
		tap(Object_gamemenu.menu[0]);
		waitFor(() -> mainActivityGonar.__GameSection == "menu");
		assertEquals("menu", mainActivityGonar._progress.current_changing);
		menuSettled();
	}

	@Test
	public void f_playNextWave() {
		startScenario();
		tap(Object_gamemenu.menu[5]);
		waitFor(() -> progress_game.game_section == "game");
		assertEquals("game", mainActivityGonar.__GameSection);
	}
}
