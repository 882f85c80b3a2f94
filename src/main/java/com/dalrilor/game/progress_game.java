/*
 * Builds and runs the in-game screen of a libGDX game: create_game loads fonts and textures,
 * preallocates object pools, sizes every sprite relative to the screen, resets the round state,
 * and must run before progress or collisions touch the shared statics. Each frame the caller runs
 * progress("before") to draw the background, hole, fading balls and ingame world, then
 * progress("after") to draw the ball, bars and menus, apply per-frame drag hover, and play the
 * loading overlay. collisions installs an input processor: touchDown routes a tap by game_section
 * and survival_options and may arm mDownActivated, touchDragged only records the pointer, and
 * touchUp carries out the armed action and disarms it.
 */
package com.dalrilor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class progress_game extends mainActivityGonar {
	
	/**
	 * Static sprites are created when the class is initialized, so the first access must happen on
	 * a thread with a live GL context; every instance shares these textures.
	 */
	public static Sprite game_bg = new Sprite(new Texture("images/game_bg.png")), game_bottom_bg= new Sprite(new Texture("images/game_bottom_bg.png")), 
	game_top_bg = new Sprite(new Texture("images/game_top_bg.png")),
	game_shade = new Sprite(new Texture("images/game_shade.png")), game_way = new Sprite(new Texture("images/game_way.png")),
	game_bottom_shadow = new Sprite(new Texture("images/game_bottom_shadow_bg.png")), ex = new Sprite(new Texture("images/ex_par.png")),
	levelup = new Sprite(new Texture("images/levelup.png")), load_small = new Sprite(new Texture("images/load_small.png"));
	
	
	public static BitmapFont calibri,righteous;
	
	public static Object_game_hole hole;
	
	public static Object_gametop_menu top_menu;
	
	public static Sprite[] ab_active = new Sprite[8];
	public static Sprite[] ab_active_fx = new Sprite[2];
	
	public static Object_gamebottom_menu bottom_menu;
	
	/**
	 * Filled by create_game as __w times texture width over 1920, scaling art drawn for a
	 * 1920-wide screen; a 120px unit on a 1280-wide screen gives 80.
	 */
	public static float[] enW = new float[3]; //default unit's width (cached)
	
	/**
	 * -1 means nothing is armed, 0 means the ball was pressed on the hole, and 1 to 8 mean ability
	 * slot index value-1 was pressed; touchDown sets it and touchUp consumes it and resets it to
	 * -1.
	 */
	public int mDownActivated = -1;
	
	/**
	 * Only "stop" and "game" are tested here; "stop" routes taps to the menu branch and "game" to
	 * play, and create_game resets it to "stop".
	 */
	public static String game_section = "stop";
	
	public static float active_ball_timer = 300;
	    
	/**
	 * Entries may be null; every loop over it in touchDown and touchUp checks for null first.
	 */
	public static Object_game_hole.progress_ball[] balls = new Object_game_hole.progress_ball[5];
	/**
	 * Pool of 100 reused slots; create_game fills every entry so progress can read the enable flag
	 * without null checks.
	 */
	public static Object_game_hole.fading_ball[] fades = new Object_game_hole.fading_ball[100];
	public static Object_game_hole.starting_ball ball = new Object_game_hole.starting_ball();
	
	public static Object_ingame ingame;
	
	/**
	 * 0 is normal play; releasing ability slot 3 sets 1 (drag an enemy) and slot 4 sets 2 (drag a
	 * ball). The next press marks the first hit target as moving, and the release after that stops
	 * it and restarts that ability's cooldown.
	 */
	public int otherAbs = 0;
	
	public Object_gamemenu game_menu;
	
	/**
	 * Typewriter source: create_game moves the text into load_text_char and empties load_text, and
	 * progress appends one character at a time, with timer_2 as the next index and timer_1
	 * counting frames since the last append.
	 */
	public String load_text = "LOADING...";
	/**
	 * Counts down once per "after" frame; from 300 down to 50 the spinner and text show, and below
	 * 50 the shade fades out with alpha loading_timer/50.
	 */
	public float loading_timer = 300;
	public char[] load_text_char;
	
	public float timer_1 = 0, timer_2 = 0;
	
	public static float moveX,moveY;
	
	public float[] store_velocity = {0,0};
	
	/**
	 * True while the survival upgrade panel is open; it makes touchDown use the menu branch even
	 * during "game", and it closes when exp reaches 0 after an upgrade or when menu button 0 is
	 * pressed.
	 */
	public boolean survival_options = false;
	
	public progress_game(ActionResulter actionResolver) {
		super(actionResolver);
	}
	
	/**
	 * cases == 1 is the reload path taken after a save slot is loaded: it skips the immediate
	 * music start and restarts the loading overlay; any other value starts the menu music at once.
	 */
	public void create_game(int cases) {
		

		// Must come first, since the pool loops below create inner instances through ingame.new.
		ingame = new Object_ingame(actionResolver);
		
		enW[0] = __w*(new Sprite(new Texture("images/units/1_1.png")).getWidth()/1920f); //default unit's width (cached)
		enW[1] = __w*(new Sprite(new Texture("images/units/2_1.png")).getWidth()/1920f); //default unit's width (cached)
		enW[2] = __w*(new Sprite(new Texture("images/units/3_1.png")).getWidth()/1920f); //default unit's width (cached)

		
		calibri = new BitmapFont(Gdx.files.internal("fonts/calibri_36.fnt"),Gdx.files.internal("fonts/calibri_36.png"),false);
		righteous = new BitmapFont(Gdx.files.internal("fonts/righteous.fnt"),Gdx.files.internal("fonts/righteous.png"),false);
		
		
		// Preallocated so drawing can toggle the enable flag instead of allocating during play.
		for (int i=0;i<fades.length;i++) {
			fades[i] = new Object_game_hole.fading_ball();
		}
		hole = new Object_game_hole(actionResolver);
		hole.updateGonar();
		// Applies the currently chosen ball type from the options to the new hole.
		hole.updateGonarBall(__game_options.gonar);
		ball = new Object_game_hole.starting_ball();
		
		top_menu = new Object_gametop_menu(actionResolver);
		top_menu.create();
		
		bottom_menu = new Object_gamebottom_menu(actionResolver);
		
		for (int i=0;i<ab_active.length;i++) {
			ab_active[i] = new Sprite(new Texture("images/abilities/ab_"+(i+1)+"_active.png"));
		}
		
		for (int i=0;i<ab_active_fx.length;i++) {
			ab_active_fx[i] = new Sprite(new Texture("images/abilities/ab_"+(i+5)+"_active_fx.png"));
		}
		
		// Every enemy slot gets a Unit marked nulled, with count set to its index, so the enemy
		// array never holds null.
		for (int i=0;i<ingame.enemies.length;i++) {
			Object_ingame.Unit e = ingame.new Unit();
			e.count = i;
			e.nulled = true;
			ingame.enemies[i] = e;
		}
		
		for (int i=0;i<ingame.smallExplosions.length;i++) {
			ingame.smallExplosions[i] = ingame.new SmallExplosion();
		}
		
		for (int i=0;i<ingame.radialExplosions.length;i++) {
			ingame.radialExplosions[i] = ingame.new RadialExplosion();
		}
		
		for (int i=0;i<ingame.radialImplosions.length;i++) {
			ingame.radialImplosions[i] = ingame.new RadialImplosion();
		}
		
		for (int i=0;i<ingame.structureAbilities.length;i++) {
			ingame.structureAbilities[i] = ingame.new StructureAbilities();
		}
		
		game_menu = new Object_gamemenu(actionResolver);
		

		// All music is paused first; for cases == 1 the overlay in progress starts the menu music
		// once the fade begins.
		audio.pause_music_all(true);
		
		if (cases != 1) {
			audio.play_music("ingame_menu");
		}

		ingame.tapped = false;

		// Gives 20 exp to a mode-1 game that has zero exp and zero levels in all eight abilities
		// and both upgrades; after the grant exp is 20, so later calls skip this.
		if ((__game_options.abilities[0] == 0 && __game_options.abilities[1] == 0 && __game_options.abilities[2] == 0 && __game_options.abilities[3] == 0 && __game_options.abilities[4] == 0 && __game_options.abilities[5] == 0 && __game_options.abilities[6] == 0 && __game_options.abilities[7] == 0) &&
		    	(__game_options.exp == 0 && __game_options.stability_UP == 0 && __game_options.energy_UP == 0) && (__game_options.game_mode == 1)) {
			
			__game_options.exp+=20;
			
		} 
		
		// Restarts the loading overlay from the top with the localized text, restarts the
		// typewriter at index 0, and makes the shade fully opaque.
		if (cases == 1) {
			loading_timer = 300;
			load_text = Object_gamemenu.STR.CUR[cur_lang][14][0];
			timer_2 = 0;
			game_shade.setAlpha(1f);
		}

		// Width is 1.05 times __w, but height keeps the aspect of __w; a 1920x200 region on a
		// 1280-wide screen becomes 1344x133.3, anchored to the top edge.
		game_top_bg.setSize((float)(__w+(__w*0.05)),game_top_bg.getRegionHeight()*(__w/game_top_bg.getRegionWidth()));
		game_top_bg.setPosition(0,__h-game_top_bg.getHeight());
		
		game_bottom_bg.setSize((float)(__w+(__w*0.05)),game_bottom_bg.getRegionHeight()*(__w/game_bottom_bg.getRegionWidth()));
		// Shifted 1% of the screen left and down so the oversized bar overhangs the bottom-left
		// edges.
		game_bottom_bg.setPosition((float)(-__w*0.01),(float)(-__h*0.01));
				
		game_bottom_shadow.setSize(__w,game_bottom_shadow.getRegionHeight()*(__w/game_bottom_shadow.getRegionWidth()));
		game_bottom_shadow.setPosition(0,0);
		
		// Fonts always get linear filtering here, whatever __options.AA says.
		calibri.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Scale follows __AR_h, so text keeps its proportion across screen heights.
		calibri.setScale(__AR_h/120f);
    	calibri.setColor(0.2f, 1, 1, 1);
    	
    	righteous.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    	righteous.setScale(__AR_h/150f);
    	righteous.setColor(0.2f, 1, 1, 1);
		
		game_bg.setPosition(0,0);
		game_bg.setSize(__w,__h);
			
		// Each new or reloaded game begins in the menu state.
		game_section = "stop";
		
		hole.AA();
		
		levelup.setSize(getAD(257f),getAD(20f));
		levelup.setPosition((float)(__w*0.05),(float)(__h*0.85));
		
		top_menu.updateMenu();
		top_menu.AA();
		
		bottom_menu.updateMenuSections();
		bottom_menu.updateMenuBalls();
		bottom_menu.updateMenuEL();
		bottom_menu.AA();
		
		// Icons 0 to 3 are sized from their own texture width divided by 2.2 through getAD; icons
		// 4 to 7 match the fx sprites at the bottom menu border height divided by 2.8, so the
		// bottom menu must be built before this loop.
		for (int i=0;i<ab_active.length;i++) {
			if (i < 4) {
				ab_active[i].setSize(getAD((float)(ab_active[i].getWidth()/2.2)),getAD((float)(ab_active[i].getWidth()/2.2)));
			} else {
				ab_active[i].setSize((float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.8),(float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.8));
			}
			ab_active[i].setOriginCenter();
		}
		
		for (int i=0;i<ab_active_fx.length;i++) {
			ab_active_fx[i].setSize((float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.8),(float)(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2.8));
			ab_active_fx[i].setOriginCenter();
		}
		
		game_menu.createMenu();
		game_menu.AA();
		
		game_way.setSize(game_way.getRegionWidth()*(__AR_h/80f), game_way.getRegionHeight()*(__AR_h/80f));
		game_way.setOriginCenter();
		
		load_small.setSize(load_small.getRegionWidth()*(__AR_w/220f), load_small.getRegionHeight()*(__AR_w/220f));
		load_small.setPosition(load_small.getWidth()/2f,(float)(__h-load_small.getWidth()*1.5));
		load_small.setOriginCenter();
		
		game_shade.setPosition(0,0);
		game_shade.setSize(__w,__h);
		
		// load_text is emptied after the split so the typewriter starts from a blank line.
		load_text_char = load_text.toCharArray();
		load_text = "";
		
		this.AA();
	}
	
	/**
	 * Only when __options.AA is true, sets linear min and mag filters on each sprite texture
	 * declared in this class; when false nothing is changed, so filters set earlier stay in place.
	 */
	public void AA() {
		if (__options.AA) {
			for (int i=0;i<ab_active_fx.length;i++) {
				ab_active_fx[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			}
			
			for (int i=0;i<ab_active.length;i++) {
				ab_active[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			}
			
			game_bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			game_bottom_bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			game_top_bg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			
			game_shade.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			
			game_way.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			game_bottom_shadow.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			
			levelup.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			load_small.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			
			ex.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
	}
	
	/**
	 * Expects "before" or "after"; "before" returns right after drawing the world, and any other
	 * value draws nothing.
	 */
	public void progress(String cases) {

		if (cases == "before") {
			
			audio.progressBgFx();
			
			game_bg.draw(_ctx);
			
			// In the lite build a badge is sized from the menu title region at __AR_w/450 and
			// pinned near the top left.
			if (LITE) {
				progress_menu.lite.setSize(progress_menu.menu_title.getRegionWidth()*(__AR_w/450f),progress_menu.menu_title.getRegionHeight()*(__AR_w/450f));
				progress_menu.lite.setPosition((float)(__w*0.02),(float)(__h-(__h*0.08)-progress_menu.lite.getHeight()));
				progress_menu.lite.draw(_ctx);
			}
			
			// The hole turns one degree clockwise per frame, so its speed follows the frame rate.
			hole.game_hole.rotate(-1f);
			hole.game_hole.draw(_ctx);
			
			for (int i=0;i<fades.length;i++) {
				if (fades[i].enable) {
					// A fade ends once its alpha is within 0.025 of zero; alpha 0.02 gives -0.005
					// and disables the slot for reuse.
					if ((fades[i].alpha-0.025) >= 0.0) {
						fades[i].draw();
					} else {
						fades[i].enable = false;
					}
				}
			}

			// Runs the world after the hole and fades so it draws over them.
			ingame.progress();
			
			return;
			
		} else if (cases == "after") {
			
			// Drawn after the world, so the launch ball appears on top of enemies.
			if (!ball.disable) {
				ball.draw();
			}
		    
		    // Called after the ball is drawn and before the bars, so the bars cover anything that
		    // moves under them.
		    hole.updateBallProgress();
			
			game_top_bg.draw(_ctx);
			
			game_bottom_bg.draw(_ctx);
			game_bottom_shadow.draw(_ctx);
			
			bottom_menu.progress();
			
			top_menu.progress();
			
			// The survival panel is drawn only during play; in the menu state the game menu
			// handles it.
			if (_game.survival_options && game_section == "game") {
				_game.game_menu.survival_upgrade(); //survival upgrades
			}
			
			game_menu.menu_progress();
			
			// While a press is held, the stored pointer drives either the ball drag (0) or the
			// hover preview of the pressed ability, whose index is slot-1; slots 3 and 4 have no
			// hover because their release only switches otherAbs.
			if (mDownActivated != -1 && mDown) {
				switch (mDownActivated) {
				case 0:
					ball.update(moveX,moveY,false);
				break;
				case 1:
					ingame.ab_hover(moveX,moveY,0);
				break;
				case 2:
					ingame.ab_hover(moveX,moveY,1);
				break;
				case 5:
					ingame.ab_hover(moveX,moveY,4);
				break;
				case 6:
					ingame.ab_hover(moveX,moveY,5);
				break;
				case 7:
					ingame.ab_hover(moveX,moveY,6);
				break;
				case 8:
					ingame.ab_hover(moveX,moveY,7);
				break;
				}
			}
			
			// With the usual 300 start, frames 300 to 50 show spinner and text and frames 49 to 0
			// fade the shade; the timer steps by whole units, so the > 48 test fires only at 49
			// and the sound and music play once.
			if (loading_timer>=0) {
				game_shade.draw(_ctx);
				
				if (loading_timer < 50) {
					if (loading_timer>48) {
						audio.play_sound("menu_coming");
						audio.play_music("ingame_menu");
					}
					
					game_shade.setAlpha(loading_timer/50f);
					loading_timer--;
				} else {
					// A character is appended every 21 frames, so the 10 characters of
					// "LOADING..." take about 210 of the 250 text frames.
					if (timer_1>20 && timer_2<load_text_char.length) {
						load_text += load_text_char[(int)timer_2];
						timer_2++;
						timer_1 = 0;
					}
					
					calibri.setColor(0.2f, 1, 1, 1);
					// The text baseline is offset by half the text height so it lines up with the
					// spinner centre.
					calibri.draw(_ctx, load_text, (float)(load_small.getWidth()*1.7), (__h-load_small.getWidth())+(calibri.getBounds(load_text).height) /2f);
					
					load_small.setPosition(load_small.getWidth()/2f,(float)(__h-load_small.getWidth()*1.5));
					// Spins between 3 and 8 degrees per frame, varying with the sine of __RUN.
					load_small.rotate((float)(3f+Math.abs(Math.sin(__RUN/2.0f)*5.0f)));
					load_small.draw(_ctx);
					
					loading_timer--;
					timer_1++;
				}
				
			}
			
		}
		
	}
	
	/**
	 * Stores the last pointer position for the per-frame hover in progress and for touchUp.
	 */
	public void updateMoveXY(int x, int y) {
		moveX = x;
		moveY = y;
	}
	
	/**
	 * Replaces whatever input processor was set; call it after create_game, since the handlers
	 * read the hole, menus and sprites it builds.
	 */
	public void collisions() {
		
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int x, int y, int pointer, int button) {
				// flip to a bottom-left origin
				y = (int) (y+__h-(y*2));
				
				updateMoveXY(x,y);
								
				// Once lives or structure run out, or the scenario has ended, a tap only sets
				// ingame.tapped and nothing else is handled.
				if (__game_options.lives <= 0 || __game_options.structure <= 0 || _scenario.ended) {
					ingame.tapped = true;
					return true;
				}
				
				// During play the first match wins, in this order: level-up button, the hole, the
				// left bottom panel (ball choice), the right bottom panel (abilities), then taps
				// in the world.
				if (game_section == "game" && !survival_options) {
					// Opens the survival panel only in mode 1 with unspent exp; the three menu
					// timers are set to 1000.
					if (__game_options.game_mode == 1 && __game_options.exp > 0 && Functions.rect_collision(levelup.getX(),levelup.getY(),levelup.getWidth(),levelup.getHeight(),x,y,1,1)) {
					    survival_options = true;
					    // Arms a ball drag only when energy is above the chosen ball's cost, entry
					    // 0 of __balls_options[gonar-1], and the tap is inside a circle of radius
					    // a quarter of the hole height at the hole centre.
					    _game.game_menu.timer_1 = 1000f; _game.game_menu.timer_2 = 1000f; _game.game_menu.timer_3 = 1000f;
					} else if (ball.active && __game_options.energy > __balls_options[__game_options.gonar-1][0] && Functions.arc_collision(hole.game_hole.getX()+(hole.game_hole.getWidth()/2f),hole.game_hole.getY()+(hole.game_hole.getHeight()/2f),hole.game_hole.getHeight()/4f,x,y,1)) {
						mDown = true;
						mDownActivated = 0;
					} else if ((Functions.rect_collision((__w/8f)-(Object_gamebottom_menu.menu_bottom_bg_border.getWidth()/2f), (game_bottom_shadow.getHeight()/2f)-(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2f), Object_gamebottom_menu.menu_bottom_bg_border.getWidth(), Object_gamebottom_menu.menu_bottom_bg_border.getHeight(),x,y,1,1))) {
						
						// A ball can be picked only while gonar_unlock > i, so gonar_unlock 3
						// allows icons 0 to 2; picking one stores i+1 and resets the ball.
						for (int i=0;i<Object_gamebottom_menu.ball_change.length;i++) {
							if (Functions.rect_collision(Object_gamebottom_menu.ball_change[i].getX(), Object_gamebottom_menu.ball_change[i].getY(), Object_gamebottom_menu.ball_change[i].getWidth(),Object_gamebottom_menu.ball_change[i].getHeight(),x,y,1,1) && __game_options.gonar_unlock > i) {
								__game_options.gonar = (i+1);
								hole.updateGonarBall(__game_options.gonar);
								ball.reset();
							}
						}
						
					} else if ((Functions.rect_collision((7f*(__w/8f))-(Object_gamebottom_menu.menu_bottom_bg_border.getWidth()/2f), (game_bottom_shadow.getHeight()/2f)-(Object_gamebottom_menu.menu_bottom_bg_border.getHeight()/2f), Object_gamebottom_menu.menu_bottom_bg_border.getWidth(), Object_gamebottom_menu.menu_bottom_bg_border.getHeight(),x,y,1,1))) {
						
						// Arms ability i only if its level is above 0 and its cooldown
						// ab_timers[0][i] is exactly 0; it fires later in touchUp.
						for (int i=0;i<Object_gamebottom_menu.abilities.length;i++) {
							if (Functions.rect_collision(Object_gamebottom_menu.abilities[i].getX(), Object_gamebottom_menu.abilities[i].getY(), Object_gamebottom_menu.abilities[i].getWidth(),Object_gamebottom_menu.abilities[i].getHeight(),x,y,1,1) && __game_options.abilities[i] > 0 && ab_timers[0][i] == 0) {
								mDown = true;
								mDownActivated = i+1;
							}
						}
						
					} else {
						
						// In drag mode only the first hit target is marked moving, and the early
						// return keeps the same tap from also collecting a pickup.
						if (otherAbs != 0) {
							if (otherAbs == 1) {
								for (int i=0;i<ingame.enemies.length;i++) {
									if (Functions.arc_collision(x, y, 1f, ingame.enemies[i].x, ingame.enemies[i].y, ingame.enemies[i].imgwh[0])) {
										ingame.enemies[i].moving = true;
										break;
									}
								}
							} else {
								for (int i=0;i<balls.length;i++) {
									if (balls[i] != null && Functions.arc_collision(x, y, 1f, balls[i].x, balls[i].y, balls[i].type.getHeight()/2f)) {
										balls[i].moving = true;
										break;
									}
								}
							}
							return true;
						}
						
						// Each hit pickup applies the effect chosen by its count and is then set
						// to null; the hit radius is the pickup sprite height divided by 1.5.
						if (ingame.pickups.length > 0) {
							for (int i=0;i<ingame.pickups.length;i++) {
								if (ingame.pickups[i] != null && Functions.arc_collision(ingame.pickups[i].x,ingame.pickups[i].y,(float)(Object_gamemenu.pickup[ingame.pickups[i].count].getHeight()/1.5),x,y,1)) {
									
									switch (ingame.pickups[i].count) {
									case 0:
										for (int m=0;m<ab_timers[0].length;m++) {
											ab_timers[0][m] = 0f;
										}
									break;
									case 1:
										// Refills energy to stable_energy times (1 + 0.035 per
										// energy_UP); 1000 with energy_UP 4 gives 1140.
										__game_options.energy = (int) (__game_options.stable_energy+(__game_options.energy_UP*(__game_options.stable_energy*0.035))); //energy
									break;
									case 2:
										__game_options.structure = __game_options.stable_structure;
									break;
									case 3:
										Object_game_hole.speed_timer = 10f;
									break;
									case 4:
										ingame.createSmallEx(ingame.pickups[i].x, ingame.pickups[i].y, 200, 350f, __w/2000f, Color.valueOf("aaaaaaff"), 0.4f);
										ingame.createSmallEx(ingame.pickups[i].x, ingame.pickups[i].y, 100, 240f, __w/2000f, Color.valueOf("fdaf07ff"), 0);
										ingame.physicsWave(ingame.pickups[i].x,ingame.pickups[i].y,300f,30f,10f,true,false,true,true);
										audio.play_sound("nuke");
									break;
									case 5:
										__game_options.exp++;
									break;
									case 6:
										Object_game_hole.speed_stability = 10f;
									break;
									}
									
									// Pickup 4 already played its own sound, so only the others
									// play the click.
									if (ingame.pickups[i].count != 4) {
										audio.play_sound("experience_click");
									}
									
									ingame.createSmallEx(ingame.pickups[i].x, ingame.pickups[i].y, 20, 300f, getAD(0.07f), Color.valueOf("0000ddff"), 0);
									
									ingame.pickups[i] = null;
								}
							}
						}
					}
					
				} else if (game_section == "stop" || survival_options) {
					
					// Save, load and page submenus take taps first, and the cancel button closes
					// whichever one is open.
					if (game_menu.tutmenu != "none") {
						if (game_menu.tutmenu == "save") {
							
							// Slots start at 6% of the menu width and step by 1.06 slot heights; a
							// tap on slot i saves to that slot.
							for (int i=0;i<3;i++) {
								if (Functions.rect_collision((float)((Object_gamemenu.game_menu_bg.getWidth()*0.06)+((Object_gamemenu.slot.getHeight()*1.06)*(i))),(float)(Object_gamemenu.game_menu_bg.getY()+(Object_gamemenu.game_menu_bg.getHeight()*0.05)),Object_gamemenu.slot.getWidth(),Object_gamemenu.slot.getHeight(),x,y,1,1)) {
									save_game(__game_options,i);
								}
							}
							
							// slotChosen stops the autosave "off" circle from also matching a tap that
							// already chose a slot. autosave 1-3 selects a slot, 0 turns it off.
							boolean slotChosen = false;
							
							for (int i=0;i<3;i++) {
								if (Functions.arc_collision((float)((Object_gamemenu.game_menu_bg.getWidth()*0.06)+((Object_gamemenu.slot.getHeight()*1.06)*(i))+((Object_gamemenu.slot.getWidth()*0.63)+(game_menu.options_radio_on.getHeight()/2f))),(float)(Object_gamemenu.game_menu_bg.getY()+(Object_gamemenu.game_menu_bg.getHeight()*0.05)+Object_gamemenu.slot.getHeight()+(game_menu.options_radio_on.getHeight()/2f)),game_menu.options_radio_on.getHeight()/2f,x,y,game_menu.options_radio_on.getHeight()/2f)) {
									__game_options.autosave = (i+1);
									slotChosen = true;
									break;
								}
							}
							
							// The off circle sits to the right of the localized label text,
							// measured with menu_text bounds.
							if (!slotChosen && Functions.arc_collision((float)(Object_gamemenu.game_menu_bg.getX()+(Object_gamemenu.menu_text.getBounds(String.valueOf(Object_gamemenu.STR.CUR[cur_lang][8][2])).width*1.1)+(game_menu.options_radio_on.getHeight()/2f)),(float)(Object_gamemenu.game_menu_bg.getY()+(Object_gamemenu.game_menu_bg.getHeight()*0.66)+(game_menu.options_radio_on.getHeight()/2f)),game_menu.options_radio_on.getHeight()/2f,x,y,game_menu.options_radio_on.getHeight()/2f)) {
								__game_options.autosave = 0;
							}
							
						} else if (game_menu.tutmenu == "load") {
							
							for (int i=0;i<3;i++) {
								if (Functions.rect_collision((float)((Object_gamemenu.game_menu_bg.getWidth()*0.06)+((Object_gamemenu.slot.getHeight()*1.06)*(i))),(float)(Object_gamemenu.game_menu_bg.getY()+(Object_gamemenu.game_menu_bg.getHeight()*0.2)),Object_gamemenu.slot.getWidth(),Object_gamemenu.slot.getHeight(),x,y,1,1)) {
									// Loading replaces the whole options object, copies its game
									// mode, and rebuilds the screen through create_game(1), which
									// restarts the loading overlay.
									if (read(i) != null) {
										__game_options = read(i);
										__gameMode = __game_options.game_mode;
										_game.create_game(1);
									}
								}
							}
							
						} else if (game_menu.tutmenu == "pg") {
							
							if (Functions.rect_collision(game_menu.left_arrow.getX(),game_menu.left_arrow.getY(),game_menu.left_arrow.getWidth(),game_menu.left_arrow.getHeight(),x,y,1,1)) {
								// Tutorial pages stay within 1 to 4.
								if (game_menu.cur_tut_page != 1) {
									game_menu.cur_tut_page--;
								}
							} else if (Functions.rect_collision(game_menu.right_arrow.getX(),game_menu.right_arrow.getY(),game_menu.right_arrow.getWidth(),game_menu.right_arrow.getHeight(),x,y,1,1)) {
								if (game_menu.cur_tut_page != 4) {
									game_menu.cur_tut_page++;
								}
							}
							
						}
						
						if (Functions.rect_collision(game_menu.cancel.getX(),game_menu.cancel.getY(),game_menu.cancel.getWidth(),game_menu.cancel.getHeight(),x,y,1,1)) {
							game_menu.tutmenu = "none";
						}
					}
					
					// Any hit menu button closes open submenus; buttons 0, 1 and 4 act differently
					// depending on whether current_changing is "menu", and a hit on any index
					// above 5 makes touchDown return false.
					for (int i=0;i<Object_gamemenu.menu.length;i++) {
						if (Functions.rect_collision(Object_gamemenu.menu[i].getX(),Object_gamemenu.menu[i].getY(),Object_gamemenu.menu[i].getWidth(),Object_gamemenu.menu[i].getHeight(),x,y,1,1)) {
							game_menu.tutmenu = "none";
							switch (i) {
							case 0:
								if (game_menu.current_changing == "menu") {
									game_menu.menu_changing = "mainmenu";
								} else {
									if (survival_options) {
										survival_options = false;
									} else {
										game_menu.menu_changing = "menu";
										game_menu.times_1 = 2f;
									}
								}
							break;
							case 1:
								if (game_menu.current_changing == "menu") {
									game_menu.times_1 = 1000f;
									game_menu.tutmenu = "pg";
								} else {
									game_menu.menu_changing = "game";
								}
							break;
							case 2:
								if (!LITE) {
									game_menu.times_1 = 1000f;
									game_menu.tutmenu = "load";
								}
							break;
							case 3:
								if (!LITE) {
									game_menu.times_1 = 1000f;
									game_menu.tutmenu = "save";
								}
							break;
							case 4:
								if (game_menu.current_changing == "menu") {
									game_menu.times_1 = 1000f;
									game_menu.menu_changing = "upgrades";
								} else {
									game_menu.menu_changing = "menu";
								}
							break;
							case 5:
								game_menu.menu_changing = "game";
							break;
							default:
								return false;
							}
						}
					}
					
					// cur_up 0 to 2 select energy, stability and ball unlock; 3 to 10 select
					// ability cur_up-3.
					if ((game_menu.current_changing == "upgrades" && game_menu.tutmenu == "none") || survival_options) {
						// Each hit box is twice the sprite size and centred on it: it starts half
						// a width left and half a height below.
						if (Functions.rect_collision(game_menu.up_1.getX()-(game_menu.up_1.getWidth()/2f),game_menu.up_1.getY()-(game_menu.up_1.getHeight()/2f),game_menu.up_1.getWidth()*2f,game_menu.up_1.getHeight()*2f,x,y,1f,1f)) {
							game_menu.cur_up = 0;
						} else if (Functions.rect_collision(game_menu.up_2.getX()-(game_menu.up_2.getWidth()/2f),game_menu.up_2.getY()-(game_menu.up_2.getHeight()/2f),game_menu.up_2.getWidth()*2f,game_menu.up_2.getHeight()*2f,x,y,1f,1f)) {
							game_menu.cur_up = 1;
						} else if (Functions.rect_collision(game_menu.up_3.getX()-(game_menu.up_3.getWidth()/2f),game_menu.up_3.getY()-(game_menu.up_3.getHeight()/2f),game_menu.up_3.getWidth()*2f,game_menu.up_3.getHeight()*2f,x,y,1f,1f)) {
							game_menu.cur_up = 2;
						} else if (Functions.rect_collision(game_menu.upgrade.getX(),game_menu.upgrade.getY(),game_menu.upgrade.getWidth(),game_menu.upgrade.getHeight(),x,y,1,1)) { //upgrade button
							if (__game_options.exp > 0) {
								if (game_menu.cur_up < 3) {
									
									switch (game_menu.cur_up) {
									case 0:
										__game_options.energy_UP++;
										__game_options.exp--;
									break;
									case 1:
										__game_options.stability_UP++;
										__game_options.exp--;
									break;
									case 2:
										// Unlocking the next ball needs techLevel above twice the
										// current unlock minus one, up to 8; at gonar_unlock 3
										// techLevel must be at least 5. When this fails no exp is
										// spent.
										if (__game_options.techLevel > ((__game_options.gonar_unlock-1)*2) && __game_options.gonar_unlock < 8) {
											__game_options.gonar_unlock++;
											__game_options.exp--;
										}
									break;
									}
									
								} else {
									// An ability rises only below its __abilities_max cap and when
									// its flag in Object_gamemenu.abilities is 1.
									if (__abilities_max[game_menu.cur_up-3] > __game_options.abilities[game_menu.cur_up-3] && Object_gamemenu.abilities[game_menu.cur_up-3] == 1) {
										__game_options.abilities[game_menu.cur_up-3]++;
										__game_options.exp--;
									}
								}
								
								// The survival panel closes by itself once the last exp is spent.
								if (_game.survival_options && __game_options.exp == 0) {
									_game.survival_options = false;
								}
							}
						} else {
							// checkSel is a field: a match in the first four icons skips the
							// second loop and is cleared at once, so it never carries over to the
							// next tap.
							for (int i=0;i<4;i++) {
								if (Functions.rect_collision(Object_gamebottom_menu.abilities[i].getX()-(Object_gamebottom_menu.abilities[i].getWidth()/2f),Object_gamebottom_menu.abilities[i].getY()-(Object_gamebottom_menu.abilities[i].getHeight()/2f),Object_gamebottom_menu.abilities[i].getWidth()*2f,Object_gamebottom_menu.abilities[i].getHeight()*2f,x,y,1,1)) {
									game_menu.cur_up = i+3;
									checkSel = true;
								}
							}
							if (!checkSel) {
								for (int i=4;i<8;i++) {
									if (Functions.rect_collision(Object_gamebottom_menu.abilities[i].getX()-(Object_gamebottom_menu.abilities[i].getWidth()/2f),Object_gamebottom_menu.abilities[i].getY()-(Object_gamebottom_menu.abilities[i].getHeight()/2f),Object_gamebottom_menu.abilities[i].getWidth()*2f,Object_gamebottom_menu.abilities[i].getHeight()*2f,x,y,1,1)) {
										game_menu.cur_up = i+3;
									}
								}
							} else {
								checkSel = false;
							}
						}
					} else if (game_menu.current_changing == "menu" && game_menu.tutmenu == "none") {
						// Three side circles sit at 60%, 75% and 89% of the menu text width;
						// choosing one updates the hole and replaces the launch ball.
						if (Functions.arc_collision((float)(game_menu.game_menu_text.getX()+(game_menu.game_menu_text.getWidth()*0.6)),(float)(game_menu.game_menu_text.getY()+(game_menu.game_menu_text.getHeight()*0.42)+(game_menu.gonarsides[0].getHeight()/2f)+(game_menu.gonarsides[0].getHeight()/1.1)),game_menu.gonarsides[0].getHeight()/4f,x,y,1)) {
							__game_options.gonar_side = 0;
							hole.updateGonar();
							ball = new Object_game_hole.starting_ball();
						} else if (Functions.arc_collision((float)(game_menu.game_menu_text.getX()+(game_menu.game_menu_text.getWidth()*0.75)),(float)(game_menu.game_menu_text.getY()+(game_menu.game_menu_text.getHeight()*0.42)+(game_menu.gonarsides[0].getHeight()/2f)+(game_menu.gonarsides[0].getHeight()/1.1)),game_menu.gonarsides[0].getHeight()/4f,x,y,1)) {
							__game_options.gonar_side = 1;
							hole.updateGonar();
							ball = new Object_game_hole.starting_ball();
						} else if (Functions.arc_collision((float)(game_menu.game_menu_text.getX()+(game_menu.game_menu_text.getWidth()*0.89)),(float)(game_menu.game_menu_text.getY()+(game_menu.game_menu_text.getHeight()*0.42)+(game_menu.gonarsides[0].getHeight()/2f)+(game_menu.gonarsides[0].getHeight()/1.1)),game_menu.gonarsides[0].getHeight()/4f,x,y,1)) {
							__game_options.gonar_side = 2;
							hole.updateGonar();
							ball = new Object_game_hole.starting_ball();
						}
					}
					
				}

				return true;
			}
			
			@Override
			public boolean touchUp(int x, int y, int pointer, int button) {
				// Same flip as touchDown, giving __h - y; with __h 720, a raw y of 100 becomes
				// 620.
				y = (int) (y+__h-(y*2));
				
				updateMoveXY(x,y);

				// This block ends the drag mode set by an earlier release: a target marked moving
				// stops, and the ability's cooldown restarts from its full value in ab_timers[1].
				// otherAbs returns to 0 even if nothing was hit.
				if (otherAbs != 0) {
					if (otherAbs == 1) {
						for (int i=0;i<ingame.enemies.length;i++) {
							if (ingame.enemies[i].moving) {
								ingame.enemies[i].moving = false;
								ab_timers[0][2] = ab_timers[1][2];
							}
						}
					} else {
						for (int i=0;i<balls.length;i++) {
							if (balls[i] != null && balls[i].moving) {
								balls[i].moving = false;
								ab_timers[0][3] = ab_timers[1][3];
							}
						}
					}
					otherAbs = 0;
					ingame.help_message = "";
				}
				// Carries out whatever touchDown armed; with -1 no case matches.
				switch (mDownActivated) {
				case 0:
					ball.start();
				break;
				case 1:
					// Waves may only be placed above 80% of the bottom bar's height; each uses the
					// other icon's width as radius, and slot 2 passes a negated strength.
					if (moveY > game_bottom_bg.getY()+(game_bottom_bg.getHeight()*0.8)) {
						ingame.physicsWave(moveX,moveY,ab_active[1].getWidth(),0f,(__game_options.abilities[0]/2),false,false,true,true);
						ab_timers[0][0] = ab_timers[1][0];
						ingame.help_message = "";
					} else {
						ingame.help_message = Object_gamemenu.STR.CUR[cur_lang][7][0];
					}
				break;
				case 2:
					if (moveY > game_bottom_bg.getY()+(game_bottom_bg.getHeight()*0.8)) {
						ingame.physicsWave(moveX,moveY,ab_active[0].getWidth(),0f,(-__game_options.abilities[1]/2),false,false,true,false);
						ab_timers[0][1] = ab_timers[1][1];
						ingame.help_message = "";
					} else {
						ingame.help_message = Object_gamemenu.STR.CUR[cur_lang][7][0];
					}
				break;
				case 3:
					otherAbs = 1;
					ingame.help_message = Object_gamemenu.STR.CUR[cur_lang][7][1];
				break;
				case 4:
					otherAbs = 2;
					ingame.help_message = Object_gamemenu.STR.CUR[cur_lang][7][2];
				break;
				// Structures cost their ab_timers[1] value in energy and are placed only between
				// the bottom of the top bar and the top of the bottom bar; otherwise help message
				// 3 (placement) or 4 (energy) is shown.
				case 5: case 6: case 7: case 8:
					if (__game_options.energy > ab_timers[1][(mDownActivated-1)]) {
						if (y < game_top_bg.getY() && y > game_bottom_bg.getY()+game_bottom_bg.getHeight()) {
							ingame.add_structure(x,y,(mDownActivated-1));
							__game_options.energy-=ab_timers[1][(mDownActivated-1)];
						} else {
							ingame.help_message = Object_gamemenu.STR.CUR[cur_lang][7][3];
						}
					} else {
						ingame.help_message = Object_gamemenu.STR.CUR[cur_lang][7][4];
					}
				break;
				}
				// Always disarms, so the next press starts clean.
				mDown = false;
				mDownActivated = -1;
				return true;
			}
			
			@Override
			public boolean touchDragged(int x, int y, int pointer) {
				y = (int) (y+__h-(y*2));
				
				updateMoveXY(x,y);
				
				return true;
			}
			
		});
		
	}
	
	/**
	 * Set only within one touchDown pass to skip the second ability loop.
	 */
	public boolean checkSel = false;
	
	/**
	 * True from an armed press until its release.
	 */
	public boolean mDown = false;

}
