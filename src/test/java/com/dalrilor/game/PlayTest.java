package com.dalrilor.game;

import static com.dalrilor.game.progress_game.*;
import static org.junit.Assert.*;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlayTest extends DesktopGame {
	@BeforeClass
	public static void begin() {
		start();
		waitFor(() -> __GameSection == "ad");
		tap(640, 360);
	}

	/** Taps a sprite once its screen is ready and the sprite has stopped sliding. */
	private static void tapStill(Callable<Boolean> ready, Callable<Sprite> s) {
		settle(s, ready);
		tap(on(s));
	}

	/** Main menu: NEW GAME, START NEW GAME; then the pause menu's PLAY NEXT WAVE. */
	private static void newScenario() {
		tapStill(() -> __GameSection == "menu" && _progress.menu_changing == "none" && _progress.current_changing == "menu"
				&& _progress.timer_3 > _progress.menu[5].getWidth() * 0.89, () -> _progress.menu[5]);
		tapStill(() -> _progress.menu_changing == "none" && _progress.current_changing == "newGame"
				&& _progress.timer_3 > _progress.menu[1].getWidth() * 0.89, () -> _progress.menu[1]);
		playNextWave();
		assertEquals(0, (int) on(() -> __game_options.game_mode));
	}

	private static void playNextWave() {
		tapStill(() -> __GameSection == "game" && game_section == "stop" && _game.game_menu.menu_changing == "none"
				&& _game.game_menu.current_changing == "menu" && _game.game_menu.timer_3 >= Object_gamemenu.menu[5].getWidth(),
				() -> Object_gamemenu.menu[5]);
		waitFor(() -> game_section == "game");
	}

	private static void drag(float x, float y) {
		run(() -> Gdx.input.getInputProcessor().touchDragged((int) x, (int) (__h - y), 0));
	}

	private static Object_ingame.Unit alive(int n) {
		for (Object_ingame.Unit u : ingame.enemies) if (!u.nulled && u.size == 1 && n-- == 0) return u;
		return null;
	}

	@Test
	public void a_ballsAbilityDropKillEscape() {
		newScenario();
		// PLAY NEXT WAVE spawns the first group at once; keep two of it, hold the next.
		waitFor(() -> alive(1) != null);
		final Object_ingame.Unit t = on(() -> alive(0)), e = on(() -> alive(1));
		run(() -> {
			_scenario.timer_1 = 0;
			for (Object_ingame.Unit u : ingame.enemies) u.nulled = u != t && u != e;
			__game_options.gonar_unlock = 2;
			__game_options.abilities[0] = 4;
			t.x = 640; t.y = 400; t.vx = t.vy = 0;
			e.x = 1000; e.y = 300;
		});
		// Ball choice: a locked ball does nothing, an unlocked one is taken.
		tap(Object_gamebottom_menu.ball_change[2]);
		assertEquals(1, (int) on(() -> __game_options.gonar));
		tap(Object_gamebottom_menu.ball_change[1]);
		assertEquals(2, (int) on(() -> __game_options.gonar));
		// Ability 1: pressed in the bar, released on the field by the enemy: it pushes it and cools down.
		Sprite ab = Object_gamebottom_menu.abilities[0];
		down(ab.getX() + ab.getWidth() / 2, ab.getY() + ab.getHeight() / 2);
		up(610, 400);
		assertTrue("pushed, cooling down", on(() -> t.vx > 0 && ab_timers[0][0] > 50));
		down(ab.getX() + ab.getWidth() / 2, ab.getY() + ab.getHeight() / 2);
		assertEquals("cooling down", -1, (int) on(() -> _game.mDownActivated));
		up(ab.getX() + ab.getWidth() / 2, ab.getY() + ab.getHeight() / 2);
		// A drop of kind 0, tapped, clears every cooldown and leaves its slot.
		int p = on(() -> { ingame.addPickup(640, 250, 0); for (int i = 0;; i++) if (ingame.pickups[i] != null && ingame.pickups[i].y == 250) return i; });
		tap(640, 250);
		assertTrue("drop taken", on(() -> ingame.pickups[p] == null && ab_timers[0][0] == 0));
		// Launch: press on the hole, pull half the way left, release: energy paid, ball flies right.
		waitFor(() -> ball.active);
		final float hx = Object_game_hole.game_hole.getX() + Object_game_hole.game_hole.getWidth() / 2;
		final float hy = Object_game_hole.game_hole.getY() + Object_game_hole.game_hole.getHeight() / 2;
		final float pull = on(() -> ball.max_dis / 2);
		down(hx, hy);
		drag(hx - pull, hy);
		frames(3);
		assertEquals(180, (int) on(() -> {
			int before = __game_options.energy;
			Gdx.input.getInputProcessor().touchUp((int) (hx - pull), (int) (__h - hy), 0, 0);
			return before - __game_options.energy;
		}));
		final Object_game_hole.progress_ball b = on(() -> { for (Object_game_hole.progress_ball x : balls) if (x != null) return x; return null; });
		assertEquals(2, b.gonar);
		frames(5);
		assertTrue("flies", on(() -> b.x > hx - pull + 10 && Math.abs(b.y - hy) < 1));
		// An enemy in its path, left with the ball's damage as life: the hit kills it for score,
		// and its tech point passes level 0's 20, giving level 1 and 5 exp.
		final int[] was = on(() -> {
			t.x = b.x + 150; t.y = b.y; t.vx = t.vy = 0; t.life = 40;
			_scenario.timer_1 = 0;
			__game_options.techProgress = 20;
			return new int[] { __game_options.score, __game_options.exp };
		});
		waitFor(() -> t.nulled);
		assertEquals((int) (was[0] + t.imgwh[1] / 2), (int) on(() -> __game_options.score));
		assertTrue("level up", on(() -> __game_options.techLevel == 1 && __game_options.exp == was[1] + 5 && __game_options.techProgress == 1));
		// An enemy past the left edge escapes and costs a life.
		run(() -> { e.x = getAD(-300) + 0.1f; e.y = 400; });
		waitFor(() -> e.nulled);
		assertEquals(9, (int) on(() -> __game_options.lives));
	}

	/** Structures 5 and 6 act on live enemies only, not on the freed slots where dead ones stood. */
	@Test
	public void b_structuresIgnoreFreedSlots() {
		if (on(() -> __GameSection != "game")) newScenario();
		run(() -> {
			_scenario.timer_1 = 0;
			for (Object_ingame.StructureAbilities s : ingame.structureAbilities) s.enable = false;
			for (Object_ingame.Unit u : ingame.enemies) { u.nulled = true; u.x = 640; u.y = 400; u.imgwh[0] = 50; }
			ingame.add_structure(640, 400, 5);
			ingame.add_structure(640, 400, 6);
		});
		frames(3);
		assertEquals("800.0 800.0", on(() -> ingame.structureAbilities[0].life + " " + ingame.structureAbilities[1].life));
	}

	/** A spawn into a freed slot and a small blast leave the number of loaded textures as it was. */
	@Test
	public void c_spawnsAndBlastsLoadNoTextureEachTime() {
		if (on(() -> __GameSection != "game")) newScenario();
		assertEquals(0, (int) on(() -> {
			_scenario.timer_1 = 0;
			for (Object_ingame.Unit u : ingame.enemies) u.nulled = true;
			ingame.addEnemy(100, 400, 2, 1, false);
			int before = Texture.getNumManagedTextures();
			for (int i = 0; i < 10; i++) {
				ingame.enemies[0].nulled = true;
				ingame.addEnemy(100, 400, 2, 1, false);
				for (Object_ingame.SmallExplosion x : ingame.smallExplosions) x.enable = false;
				ingame.createSmallEx(640, 400, 5, 300, 0, Color.WHITE, 0);
			}
			return Texture.getNumManagedTextures() - before;
		}));
	}

	private static float getAD(float n) {
		return game.getAD(n);
	}

	private static void clearWave(int wave) {
		run(() -> {
			__game_options.wave = wave;
			__game_options.waves = 0;
			for (Object_ingame.Unit u : ingame.enemies) u.nulled = true;
			_scenario.timer_1 = 10000;
		});
	}

	@Test
	public void d_nextWaveVictoryGameOver() {
		if (on(() -> __GameSection != "game")) newScenario();
		// Wave 1 cleared: wave 2 with 14 groups, lives refilled, autosaved to slot 2 (game_1.json).
		run(() -> { __game_options.autosave = 2; __game_options.lives = 4; });
		clearWave(1);
		waitFor(() -> __game_options.wave == 2);
		assertTrue("next wave", on(() -> __game_options.lives == 10 && __game_options.waves == 14 && game_section == "stop" && !_scenario.ended));
		assertEquals(2, (int) on(() -> game.read(1).wave));
		playNextWave();
		// Wave 30 cleared: victory, and a tap returns to the main menu.
		clearWave(30);
		waitFor(() -> _scenario.ended && ball.disable);
		assertEquals("game", on(() -> __GameSection));
		tap(640, 360);
		waitFor(() -> __GameSection == "menu");
		// The next game's PLAY NEXT WAVE must still respond: the scenario's end is cleared.
		newScenario();
		// Lives gone: game over, and a tap returns to the main menu.
		run(() -> __game_options.lives = 0);
		waitFor(() -> ball.disable);
		assertEquals("game", on(() -> __GameSection));
		tap(640, 360);
		waitFor(() -> __GameSection == "menu");
	}
}
