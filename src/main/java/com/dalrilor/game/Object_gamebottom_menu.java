/*
 * Draws the in-game bottom panel as four columns across the screen. The outer columns hold a
 * two-row grid of ball slots and a two-row grid of ability icons, and the middle columns hold
 * energy and structure bars and power and stability bars. updateMenuSections must run first,
 * because updateMenuBalls and updateMenuEL size their sprites from the background sprites it
 * creates. AA then sets linear filtering on the textures those three create. progress runs each
 * frame: it regenerates energy and structure in __game_options using static timers, then positions
 * and draws everything into _ctx. Almost all state is static, so every instance shares the same
 * sprites, timers and scratch values.
 */
package com.dalrilor.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

import java.math.BigDecimal;

public class Object_gamebottom_menu extends progress_game {
	/**
	 * Created by updateMenuSections and updateMenuEL; they stay null until those methods run, so
	 * progress and AA need them called first.
	 */
	public static Sprite game_bottom_menu_energy, game_bottom_menu_power,
			game_bottom_menu_structure, game_bottom_menu_stability, game_bottom_menu,
			game_bottom_menu_slider, menu_bottom_bg_sharp, menu_bottom_bg_border;
	/**
	 * These four static sprites load their textures when the class is initialized, which in libGDX
	 * needs the graphics context to exist by then; the update methods resize them but never
	 * recreate them.
	 */
	public static Sprite game_bottom_lights = new Sprite(new Texture("images/game_bottom_lights.png"));
	/**
	 * Eight hole sprites for the ball slots and eight ability icons; progress lays each array out
	 * as two rows of four, so that layout depends on the length of 8.
	 */
	public static Sprite[] ball_change = new Sprite[8];
	public static Sprite[] abilities = new Sprite[8];
	public static Sprite game_item_selected = new Sprite(new Texture("images/game_item_selected.png"));
	public static Sprite game_item_select = new Sprite(new Texture("images/game_item_select.png"));
	public static Sprite game_item_select_disable = new Sprite(new Texture("images/game_item_select_disable.png"));
	/**
	 * Dimming overlay drawn under the disabled frame on locked ball slots and unavailable
	 * abilities; created in updateMenuBalls.
	 */
	public static Sprite ball_change_shadow;
	
	public Object_gamebottom_menu(ActionResulter actionResolver) {
		super(actionResolver);
	}
	
	/**
	 * Sizes both panel backgrounds at __w / 4.5 wide and slightly shorter than the bottom shadow,
	 * so __w and game_bottom_shadow must be set before the call; both later update methods read
	 * these sizes.
	 */
	public void updateMenuSections() {
		menu_bottom_bg_border = new Sprite(new Texture(
				"images/game_bottom_border_bg.png"));
		menu_bottom_bg_border.setSize((float) (__w / 4.5),
				(float) (game_bottom_shadow.getHeight() / 1.15));
		menu_bottom_bg_sharp = new Sprite(new Texture(
				"images/game_bottom_sharp_bg.png"));
		menu_bottom_bg_sharp.setSize((float) (__w / 4.5),
				(float) (game_bottom_shadow.getHeight() / 1.15));
	}
	
	public void updateMenuBalls() {
		// Slot frames are sized from the border height divided by 2.35, while icons and the shadow
		// use 2.8, so each frame surrounds a slightly smaller icon; for a border 115 px tall,
		// frames are about 48.9 px and icons about 41.1 px.
		game_item_select.setSize((float) (menu_bottom_bg_border.getHeight() / 2.35),
				(float) (menu_bottom_bg_border.getHeight() / 2.35));
		game_item_selected.setSize((float) (menu_bottom_bg_border.getHeight() / 2.35),
				(float) (menu_bottom_bg_border.getHeight() / 2.35));
		game_item_select_disable.setSize(
				(float) (menu_bottom_bg_border.getHeight() / 2.35),
				(float) (menu_bottom_bg_border.getHeight() / 2.35));
		ball_change_shadow = new Sprite(new Texture(
				"images/game_item_shadow.png"));
		ball_change_shadow.setSize(
				(float) (menu_bottom_bg_border.getHeight() / 2.8),
				(float) (menu_bottom_bg_border.getHeight() / 2.8));
		ball_change_shadow.setAlpha(0.8f);
		
		// Hole images are numbered from 1, so slot y loads hole_(y+1); slot 0 reads hole_1.png.
		for (int y = 0; y < ball_change.length; y++) {
			ball_change[y] = new Sprite(
					new Texture(
							"images/holes_menu/hole_" + (y + 1) + ".png"));
			ball_change[y].setSize(
					(float) (menu_bottom_bg_border.getHeight() / 2.8),
					(float) (menu_bottom_bg_border.getHeight() / 2.8));
		}
	}
	
	/**
	 * Scratch values used by progress: num holds the current bar's maximum or clamped value and is
	 * reused for each bar in turn, and Decnum holds its rounded form for the labels.
	 */
	public static float num;
	/**
	 * Frame counters for energy and structure regeneration; being static, they carry over between
	 * progress calls.
	 */
	public static float timer_1;
	public static float timer_2;
	public static BigDecimal Decnum;
	
	/**
	 * The bar frame is the sharp background's width / 1.05 and height / 2.35, and each fill is 94%
	 * of the frame's width and 35% of its height, so fills sit inside the frame; the slider is 6%
	 * wide and half the frame's height. Must follow updateMenuSections.
	 */
	public void updateMenuEL() {
		game_bottom_menu = new Sprite(new Texture(
				"images/game_bottom_menu.png"));
		game_bottom_menu.setSize(
				(float) (menu_bottom_bg_sharp.getWidth() / 1.05),
				(float) (menu_bottom_bg_sharp.getHeight() / 2.35));
		game_bottom_menu_energy = new Sprite(
				new Texture("images/game_bottom_menu_energy.png"));
		game_bottom_menu_energy.setSize(
				(float) (game_bottom_menu.getWidth() * 0.94),
				(float) (game_bottom_menu.getHeight() * 0.35));
		game_bottom_menu_power = new Sprite(
				new Texture("images/game_bottom_menu_power.png"));
		game_bottom_menu_power.setSize(
				(float) (game_bottom_menu.getWidth() * 0.94),
				(float) (game_bottom_menu.getHeight() * 0.35));
		game_bottom_menu_stability = new Sprite(
				new Texture("images/game_bottom_menu_stability.png"));
		game_bottom_menu_stability.setSize(
				(float) (game_bottom_menu.getWidth() * 0.94),
				(float) (game_bottom_menu.getHeight() * 0.35));
		game_bottom_menu_structure = new Sprite(
				new Texture("images/game_bottom_menu_structure.png"));
		game_bottom_menu_structure.setSize(
				(float) (game_bottom_menu.getWidth() * 0.94),
				(float) (game_bottom_menu.getHeight() * 0.35));
		
		game_bottom_menu_slider = new Sprite(
				new Texture("images/game_bottom_menu_slider.png"));
		
		game_bottom_menu_slider.setSize(
				(float) (game_bottom_menu.getWidth() * 0.06),
				(float) (game_bottom_menu.getHeight() * 0.5));
		
		// getRegionHeight returns an int, so the height is halved with integer division before
		// getAD is applied, while the width is divided as a floating value.
		game_bottom_lights.setSize(getAD((float) (game_bottom_lights.getRegionWidth() / 1.9)),
				getAD((game_bottom_lights.getRegionHeight() / 2)));
		
		// Ability images are numbered from 1 like the holes and sized like the ball icons.
		for (int i = 0; i < abilities.length; i++) {
			abilities[i] = new Sprite(new Texture(
					"images/abilities/ab_" + (i + 1) + ".png"));
			
			abilities[i].setSize(
					(float) (menu_bottom_bg_border.getHeight() / 2.8),
					(float) (menu_bottom_bg_border.getHeight() / 2.8));
			
		}
		
	}
	
	/**
	 * Switches the listed textures to linear min and mag filtering only when the AA option is set;
	 * when it is off nothing is touched, so filters already set stay. Every sprite used here must
	 * already exist, so the three update methods must have run.
	 */
	@Override
	public void AA() {
		if (__options.AA) {
			menu_bottom_bg_sharp.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			menu_bottom_bg_border.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			ball_change_shadow.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			game_bottom_menu.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			game_bottom_menu_energy.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			game_bottom_menu_power.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			game_bottom_menu_structure.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			game_bottom_menu_stability.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			game_bottom_menu_slider.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			game_item_select.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			game_item_selected.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			game_item_select_disable.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			game_bottom_menu_slider.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			game_bottom_lights.getTexture().setFilter(Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear);
			for (int y = 0; y < ball_change.length; y++) {
				ball_change[y].getTexture().setFilter(Texture.TextureFilter.Linear,
						Texture.TextureFilter.Linear);
			}
			for (int y = 0; y < abilities.length; y++) {
				abilities[y].getTexture().setFilter(Texture.TextureFilter.Linear,
						Texture.TextureFilter.Linear);
			}
		}
	}
	
	/**
	 * Updates regeneration, then draws the four columns centred at x = __w/8, 3__w/8, 5__w/8 and
	 * 7__w/8, all vertically around half the bottom shadow's height.
	 */
	public void progress() {
		// Each call either adds to timer_1 or, once it exceeds 2, tries one energy point and
		// resets it; with energy_UP at zero the step is 2.5, so the counter goes 0, 2.5, then a
		// point: one point per two calls.
		if (timer_1 > 2)// it means every 1 times in 2 frame 
		{
			// The cap is stable_energy raised by 3.5% per energy_UP level; for stable_energy 100
			// and energy_UP 2 it is 100 + 2 * 3.5 = 107, and a point is added only if energy stays
			// within it.
			if ((__game_options.energy + 1 <= (__game_options.stable_energy
					+ ((__game_options.energy_UP) * (__game_options.stable_energy * 0.035)))))
				__game_options.energy += 1;
			timer_1 = 0;
		} else {
			timer_1 += (2.5 + (__game_options.energy_UP) / 5);
			
		}
		
		// Structure regenerates only while non-zero, one point per three calls (timer 0, 2, 4,
		// then a point). While structure is 0 the else branch keeps raising timer_2, so the first
		// call after it turns non-zero adds a point at once.
		if (timer_2 > 2 && __game_options.structure != 0)
		{
			if ((__game_options.structure + 1 <= (
					__game_options.stable_structure)))
				__game_options.structure += 1;
			timer_2 = 0;
		} else {
			timer_2 += 2;
			
		}
		
		// Borders back the outer columns and the sharp background is drawn twice for the two bar
		// columns; dividing the height by 2.03 instead of 2 places each background slightly above
		// exact centring.
		menu_bottom_bg_border.setPosition(
				__w / 8 - menu_bottom_bg_border.getWidth() / 2,
				(float) (game_bottom_shadow.getHeight() / 2
						- menu_bottom_bg_border.getHeight() / 2.03));
		menu_bottom_bg_border.draw(_ctx);
		
		menu_bottom_bg_sharp.setPosition(
				(3 * (__w / 8)
						- menu_bottom_bg_sharp.getWidth() / 2),
				(float) (game_bottom_shadow.getHeight() / 2
						- menu_bottom_bg_sharp.getHeight() / 2.03));
		menu_bottom_bg_sharp.draw(_ctx);
		
		menu_bottom_bg_sharp.setPosition(
				(5 * (__w / 8)
						- menu_bottom_bg_sharp.getWidth() / 2),
				(float) (game_bottom_shadow.getHeight() / 2
						- menu_bottom_bg_sharp.getHeight() / 2.03));
		menu_bottom_bg_sharp.draw(_ctx);
		
		menu_bottom_bg_border.setPosition(
				7 * (__w / 8) - menu_bottom_bg_border.getWidth() / 2,
				(float) (game_bottom_shadow.getHeight() / 2
						- menu_bottom_bg_border.getHeight() / 2.03));
		menu_bottom_bg_border.draw(_ctx);
		
		// Slots 0–3 form the top row; from slot 4 down is 4, which restarts the column index (i -
		// down) and lowers the row by 4 * border height / 8.2, about half the border height, so
		// slot 5 sits in column 1 of the lower row.
		int down = 0;
		for (int i = 0; i < ball_change.length; i++) {
			if (i > 3)
				down = 4;

			// Columns step right by sharp width / 4.4 from a start border width / 2.95 left of the
			// column centre; each overlay below repeats this formula with its own size so it
			// centres on the same point.
			ball_change[i].setPosition(
					(float) ((__w / 8
							- menu_bottom_bg_border.getWidth() / 2.95)
							+ (menu_bottom_bg_sharp.getWidth() / 4.4 * (i - down))
							- ball_change[i].getWidth() / 2),
					(float) ((game_bottom_shadow.getHeight() / 2
							+ menu_bottom_bg_border.getHeight() / 4
							- ball_change[i].getHeight() / 2)
							- (menu_bottom_bg_border.getHeight() / 8.2) * down));
			
			ball_change[i].draw(_ctx);
			
			// gonar_unlock counts unlocked slots: with gonar_unlock 3, slots 0–2 are open and
			// slots 3–7 get the shadow and disabled frame over the hole.
			if (i >= __game_options.gonar_unlock) {
				ball_change_shadow.setPosition(
						(float) ((__w / 8
								- menu_bottom_bg_border.getWidth() / 2.95)
								+ (menu_bottom_bg_sharp.getWidth() / 4.4 * (i - down))
								- ball_change_shadow.getWidth() / 2),
						(float) ((game_bottom_shadow.getHeight() / 2
								+ menu_bottom_bg_border.getHeight() / 4
								- ball_change_shadow.getHeight() / 2)
								- (menu_bottom_bg_border.getHeight() / 8.2) * down));
				ball_change_shadow.draw(_ctx);
				game_item_select_disable.setPosition(
						(float) ((__w / 8
								- menu_bottom_bg_border.getWidth() / 2.95)
								+ (menu_bottom_bg_sharp.getWidth() / 4.4 * (i - down))
								- game_item_select_disable.getWidth() / 2),
						(float) ((game_bottom_shadow.getHeight() / 2
								+ menu_bottom_bg_border.getHeight() / 4
								- game_item_select_disable.getHeight() / 2)
								- (menu_bottom_bg_border.getHeight() / 8.2)
								* down));
				game_item_select_disable.draw(_ctx);
			} else {
				// gonar is the 1-based number of the chosen ball, so slot i is highlighted when
				// gonar equals i + 1.
				if (__game_options.gonar == (i + 1)) {
					game_item_selected.setPosition(
							(float) ((__w / 8
									- menu_bottom_bg_border.getWidth() / 2.95)
									+ (menu_bottom_bg_sharp.getWidth() / 4.4 * (i - down))
									- game_item_selected.getWidth() / 2),
							(float) ((game_bottom_shadow.getHeight() / 2
									+ menu_bottom_bg_border.getHeight() / 4
									- game_item_selected.getHeight() / 2)
									- (menu_bottom_bg_border.getHeight() / 8.2)
									* down));
					
					game_item_selected.draw(_ctx);
				} else {
					game_item_select.setPosition(
							(float) ((__w / 8
									- menu_bottom_bg_border.getWidth() / 2.95)
									+ (menu_bottom_bg_sharp.getWidth() / 4.4 * (i - down))
									- game_item_select.getWidth() / 2),
							(float) ((game_bottom_shadow.getHeight() / 2
									+ menu_bottom_bg_border.getHeight() / 4
									- game_item_select.getHeight() / 2)
									- (menu_bottom_bg_border.getHeight() / 8.2)
									* down));
					game_item_select.draw(_ctx);
				}
			}
		}
		
		//->Draw Menu gridients 
		game_bottom_menu.setPosition(
				3 * (__w / 8) - game_bottom_menu.getWidth() / 2,
				(game_bottom_shadow.getHeight() / 2
						+ game_bottom_menu.getHeight() / 8));
		// The energy frame sits in column 3 just above the midline, and num is the same cap used
		// for regeneration, so the fill reaches full width exactly when energy reaches the cap.
		num = (float) (__game_options.stable_energy
				+ ((__game_options.energy_UP) * (__game_options.stable_energy * 0.035)));
		// Rounding to 0 places gives a whole-number cap for the label, while num stays unrounded
		// for the fill ratio.
		Decnum = Functions.decimalRound(num, 0);
		
		// The on-screen width is the fill width times energy / num, and the source width is
		// derived from that same value, so the texture is cut off rather than squeezed; with a
		// fill 200 wide, energy 50 and cap 100, 100 is drawn.
		_ctx.draw(game_bottom_menu_energy.getTexture(),
				(3 * (__w / 8)
						- game_bottom_menu_energy.getWidth()
								/ 2),
				game_bottom_menu.getY() + game_bottom_menu.getHeight() / 8,
				1f, 1f,
				(int) game_bottom_menu_energy
						.getWidth()
						* (__game_options.energy / num),
				(int) game_bottom_menu_energy.getHeight(), 1f, 1f, 0f, 0, 0,
				(int) ((int) game_bottom_menu_energy
						.getWidth()
						* (__game_options.energy / num) / __AR_w
						* 160),
				(int) game_bottom_menu_energy.getHeight(), false, false);
		
		// The frame is drawn after the fill so it overlays the fill's edges, and before the slider
		// so the marker stays on top.
		game_bottom_menu.draw(_ctx);
		
		// Marks the selected ball's first __balls_options value on the energy scale at fill left +
		// fill width * value / num, centred there and vertically on the fill; gonar must be at
		// least 1 or the row index is negative.
		game_bottom_menu_slider.setPosition(
				(3 * (__w / 8)
						- game_bottom_menu_energy.getWidth()
								/ 2
						+ game_bottom_menu_energy
								.getWidth()
								* (__balls_options[__game_options.gonar
										- 1][0]
										/ num)
						- game_bottom_menu_slider.getWidth() / 2),
				((game_bottom_menu.getY()
						+ game_bottom_menu.getHeight() / 8
						- game_bottom_menu_slider.getHeight() / 2)
						+ (game_bottom_menu_energy.getHeight()) / 2));
		
		game_bottom_menu_slider.draw(_ctx);
		righteous.draw(_ctx, "ENERGY",
				(float) (game_bottom_menu.getX()
						+ game_bottom_menu.getWidth() * 0.05),
				(float) (game_bottom_menu.getY()
						+ game_bottom_menu.getHeight() * 0.8));
		// Right-aligned by subtracting the measured text width from the frame's right edge; the
		// shown cap is the rounded Decnum.
		righteous.draw(_ctx,
				__game_options.energy + " / " + Decnum,
				game_bottom_menu.getX() + game_bottom_menu.getWidth()
						- righteous.getBounds(__game_options.energy
								+ " / " + num).width,
				(float) (game_bottom_menu.getY()
						+ game_bottom_menu.getHeight() * 0.8));
		
		//----------------------------------->structure
		game_bottom_menu.setPosition(
				(3 * (__w / 8)
						- game_bottom_menu.getWidth() / 2),
				(game_bottom_shadow.getHeight() / 2
						- game_bottom_menu.getHeight() / 8
						- game_bottom_menu.getHeight()));
		// Structure uses the same frame placed below the midline, so the two frames sit a quarter
		// frame height apart, with stable_structure as the maximum.
		num = __game_options.stable_structure;
		Decnum = Functions.decimalRound(num, 0);
		_ctx.draw(game_bottom_menu_structure.getTexture(),
				(3 * (__w / 8)
						- game_bottom_menu_structure.getWidth()
								/ 2),
				game_bottom_menu.getY() + game_bottom_menu.getHeight() / 8,
				1f, 1f,
				(int) game_bottom_menu_structure
						.getWidth()
						* (__game_options.structure / num),
				(int) game_bottom_menu_structure.getHeight(), 1f, 1f, 0f, 0, 0,
				(int) ((int) game_bottom_menu_structure
						.getWidth()
						* (__game_options.structure / num) / __AR_w
						* 160),
				(int) game_bottom_menu_structure.getHeight(), false, false);
		game_bottom_menu.draw(_ctx);
		
		righteous.draw(_ctx, "STRUCTURE",
				(float) (game_bottom_menu.getX()
						+ game_bottom_menu.getWidth() * 0.05),
				(float) (game_bottom_menu.getY()
						+ game_bottom_menu.getHeight() * 0.8));
		righteous.draw(_ctx,
				__game_options.structure + " / " + Decnum,
				game_bottom_menu.getX() + game_bottom_menu.getWidth()
						- righteous.getBounds(__game_options.structure
								+ " / " + num).width,
				(float) (game_bottom_menu.getY()
						+ game_bottom_menu.getHeight() * 0.8));
		
		//---------------------------------------> power
		
		game_bottom_menu.setPosition(
				5 * (__w / 8) - game_bottom_menu.getWidth() / 2,
				(game_bottom_shadow.getHeight() / 2
						+ game_bottom_menu.getHeight() / 8));
		// Power is ball.dis clamped to ball.max_dis, so fill and percentage never exceed 100%;
		// with dis 30 and max_dis 60 the fill is half width and the label reads 50 %.
		if (ball.dis > ball.max_dis)
			num = ball.max_dis;
		else
			num = ball.dis;
		
		_ctx.draw(game_bottom_menu_power.getTexture(),
				(5 * (__w / 8)
						- game_bottom_menu_power.getWidth()
								/ 2),
				game_bottom_menu.getY() + game_bottom_menu.getHeight() / 8,
				1f, 1f,
				(int) ((int) game_bottom_menu_power
						.getWidth()
						* (num / ball.max_dis)),
				(int) game_bottom_menu_power.getHeight(), 1f, 1f, 0f, 0, 0,
				(int) ((int) game_bottom_menu_power
						.getWidth()
						* (num / ball.max_dis) / __AR_w
						* 160),
				(int) game_bottom_menu_power.getHeight(), false, false);
		
		game_bottom_menu.draw(_ctx);
		Decnum = Functions
				.decimalRound((num / ball.max_dis) * 100, 0);
		righteous.draw(_ctx, "POWER",
				(float) (game_bottom_menu.getX()
						+ game_bottom_menu.getWidth() * 0.05),
				(float) (game_bottom_menu.getY()
						+ game_bottom_menu.getHeight() * 0.825));
		// The measured string has three extra trailing spaces, so the percentage ends a little
		// left of the frame's right edge.
		righteous.draw(_ctx, String.valueOf(Decnum + " %"),
				game_bottom_menu.getX() + game_bottom_menu.getWidth()
						- righteous.getBounds(Decnum + " %   ").width,
				(float) (game_bottom_menu.getY()
						+ game_bottom_menu.getHeight() * 0.8));
		
		//--------------------------------------------->> stability
		
		game_bottom_menu.setPosition(
				5 * (__w / 8) - game_bottom_menu.getWidth() / 2,
				(game_bottom_shadow.getHeight() / 2
						- game_bottom_menu.getHeight() / 8
						- game_bottom_menu.getHeight()));
		// Stability reuses the clamped power value and shows its complement: the fill is full
		// width minus the power share and the label is 100 minus the power percentage, so power 75
		// % gives stability 25 %.
		if (ball.dis > ball.max_dis)
			num = ball.max_dis;
		else
			num = ball.dis;
		
		// The on-screen height is read from the power fill, which updateMenuEL sizes the same as
		// the stability fill.
		_ctx.draw(game_bottom_menu_stability.getTexture(),
				(5 * (__w / 8)
						- game_bottom_menu_stability
								.getWidth() / 2),
				game_bottom_menu.getY() + game_bottom_menu.getHeight() / 8,
				1f, 1f,
				(int) (game_bottom_menu_stability
						.getWidth()
						- (game_bottom_menu_stability
								.getWidth() * (num / ball.max_dis))),
				(int) game_bottom_menu_power.getHeight(), 1f, 1f, 0f, 0, 0,
				(int) ((int) (game_bottom_menu_stability
						.getWidth()
						- (game_bottom_menu_stability
								.getWidth() * (num / ball.max_dis))) / __AR_w
						* 160),
				(int) game_bottom_menu_stability.getHeight(), false, false);
		
		// This slider marks the selected ball's second __balls_options value against
		// stable_stability + stability_UP; it is drawn before the frame here, so the frame
		// overlays it.
		game_bottom_menu_slider.setPosition(
				(5 * (__w / 8) - game_bottom_menu_stability.getWidth() / 2
						+ game_bottom_menu_stability
								.getWidth() * ((__balls_options[__game_options.gonar - 1][1]
										/ (__game_options.stable_stability
												+ __game_options.stability_UP)))
						- game_bottom_menu_slider.getWidth() / 2),
				((game_bottom_menu.getY()
						+ game_bottom_menu.getHeight() / 8
						- game_bottom_menu_slider.getHeight() / 2)
						+ (game_bottom_menu_stability.getHeight()) / 2));
		
		game_bottom_menu_slider.draw(_ctx);
		game_bottom_menu.draw(_ctx);
		Decnum = Functions
				.decimalRound(100 - (num / ball.max_dis) * 100, 0);
		righteous.draw(_ctx, "STABILITY",
				(float) (game_bottom_menu.getX()
						+ game_bottom_menu.getWidth() * 0.05),
				(float) (game_bottom_menu.getY()
						+ game_bottom_menu.getHeight() * 0.825));
		righteous.draw(_ctx, String.valueOf(Decnum + " %"),
				game_bottom_menu.getX() + game_bottom_menu.getWidth()
						- righteous.getBounds(Decnum + " %   ").width,
				(float) (game_bottom_menu.getY()
						+ game_bottom_menu.getHeight() * 0.8));
		
		//-------------------------------------->>>>>>>>>>>>>> abilities
		
		int down_1 = 0;
		// Abilities reuse the ball grid in column 7, with down_1 moving slots 4–7 to the lower
		// row.
		for (int i = 0; i < abilities.length; i++) {
			if (i > 3)
				down_1 = 4;
			abilities[i].setPosition(
					(float) ((7 * __w / 8
							- menu_bottom_bg_border.getWidth() / 2.95)
							+ (menu_bottom_bg_sharp.getWidth() / 4.4 * (i - down_1))
							- abilities[i].getWidth() / 2),
					(float) ((game_bottom_shadow.getHeight() / 2
							+ menu_bottom_bg_border.getHeight() / 4
							- abilities[i].getHeight() / 2)
							- (menu_bottom_bg_border.getHeight() / 8.2) * down_1));
			abilities[i].draw(_ctx);
			// True for i 3 and 7, the last icon of each row, so the lights are drawn once per row
			// after that row's icons, centred on the column.
			if (i == 3 || i - down_1 == 3) {
				game_bottom_lights.setPosition(
						((7 * __w / 8)
								- game_bottom_lights.getWidth() / 2),
						(float) ((game_bottom_shadow.getHeight() / 2
								+ menu_bottom_bg_border.getHeight() / 4)
								- abilities[i].getHeight() / 3.5
								- (menu_bottom_bg_border.getHeight() / 8.2) * down_1));
				game_bottom_lights.draw(_ctx);
			}
			// An ability gets the normal frame only when its __game_options.abilities entry is
			// non-zero and its ab_timers[0] entry is not positive; otherwise it is dimmed like a
			// locked ball.
			if (__game_options.abilities[i] != 0 && !(ab_timers[0][i] > 0))
			{
				game_item_select.setPosition(
						(float) ((7 * __w / 8
								- menu_bottom_bg_border.getWidth() / 2.95)
								+ (menu_bottom_bg_sharp.getWidth() / 4.4 * (i - down_1))
								- game_item_select.getWidth() / 2),
						(float) ((game_bottom_shadow.getHeight() / 2
								+ menu_bottom_bg_border.getHeight() / 4
								- game_item_select.getHeight() / 2)
								- (menu_bottom_bg_border.getHeight() / 8.2)
								* down_1));
				game_item_select.draw(_ctx);
			} else {
				ball_change_shadow.setPosition(
						(float) ((7 * __w / 8
								- menu_bottom_bg_border.getWidth() / 2.95)
								+ (menu_bottom_bg_sharp.getWidth() / 4.4 * (i - down_1))
								- ball_change_shadow.getWidth() / 2),
						(float) ((game_bottom_shadow.getHeight() / 2
								+ menu_bottom_bg_border.getHeight() / 4
								- ball_change_shadow.getHeight() / 2)
								- (menu_bottom_bg_border.getHeight() / 8.2)
								* down_1));
				ball_change_shadow.draw(_ctx);
				game_item_select_disable.setPosition(
						(float) ((7 * __w / 8
								- menu_bottom_bg_border.getWidth() / 2.95)
								+ (menu_bottom_bg_sharp.getWidth() / 4.4 * (i - down_1))
								- game_item_select_disable.getWidth() / 2),
						(float) ((game_bottom_shadow.getHeight() / 2
								+ menu_bottom_bg_border.getHeight() / 4
								- game_item_select_disable.getHeight() / 2)
								- (menu_bottom_bg_border.getHeight() / 8.2)
								* down_1));
				game_item_select_disable.draw(_ctx);
			}
		}
		
	}
	
}
