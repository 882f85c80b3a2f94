/*
 * Runs one round of scenario play per progress() call. The call adds play time and tech levels,
 * and counts timer_1 up to a limit set by the wave. When the limit is reached it spawns a
 * formation through addEnemy, which lays the group out past the right edge with ingame.addEnemy.
 * Each wave spawns the number of groups held in waves; when those are spent and every enemy slot
 * is nulled, the next wave is set up, up to wave 30. The static nextEnWave carries the tier picked
 * at one spawn into the next, and ended links the wave-end check to the end-of-scenario screen.
 * When lives or structure run out, or wave 30 is cleared, progress() also draws the end text and
 * goes back to the menu on a tap.
 */
package com.dalrilor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

public class progress_scenario extends progress_game {
		
	/**
	 * Tier of the next group to spawn, picked one spawn ahead. It is static, so the constructor
	 * does not reset it; a new game from the menu sets it back to 0.
	 */
	public static int nextEnWave = 0;
	
	/**
	 * Counts progress() calls since the last spawn or wave-end check, and is reset to 0 by each of
	 * them.
	 */
	public float timer_1 = 0;
	
	/**
	 * Set when no enemy slot is live after a wave's groups are spent. It stays true after wave 30,
	 * so the end screen below keeps showing until a tap clears it.
	 */
	public boolean ended = false;
	
	/**
	 * Derives from the wave number the side value that every enemy of a formation gets. Multiples
	 * of 5 above 10 give 1, waves 21 to 29 that are not such multiples give 0, and all other waves
	 * give 2. For example, wave 15 gives 1 and wave 22 gives 0. Wave 25 gives 1 because the first
	 * test wins, and wave 10 gives 2.
	 */
	public int getSide(int i){
		int side = 2;
		if (i%5==0 && i>10){
			side = 1;
		}else if (i>20 && i<30){
			side = 0;
		}
		return side;
	}
	
	public progress_scenario(ActionResulter actionResulter){
		super(actionResulter);
	}
	
	/**
	 * Advances the scenario by one step and draws any end screen, so the end text only shows while
	 * this keeps being called. Play time grows only in the game section, with lives and structure
	 * left and the run not ended.
	 */
	public void progress(){
		if (game_section == "game" && __game_options.lives > 0 && __game_options.structure > 0 && !ended) __game_options.time += __MS;
    	
    	// Each tech level costs 20 more than the one before. At level 0 the threshold is 20, so
    	// progress 25 becomes 5 and the level rises to 1. The excess carries over, and at most one
    	// level is gained per call.
    	if (__game_options.techProgress > (__game_options.techLevel+1)*20){
    		__game_options.techProgress -= (__game_options.techLevel+1)*20;
    		__game_options.techLevel ++;
    		__game_options.exp += 5;
    		audio.play_sound("experience");
    	}
    	
    	// The spawn interval shrinks by 20 calls per wave: wave 1 waits until timer_1 passes 880,
    	// and wave 30 until it passes 300. The same interval also paces the wave-end check below.
    	if (timer_1 > (900-(__game_options.wave*20))){
			timer_1 = 0;
			boolean spec = true;
			// Groups keep spawning while any remain, and also once lives are gone.
			if (__game_options.waves > 0 || __game_options.lives <=0){
				if (game_section == "game"){		
					// Formations in waves 1 to 10 spawn with isSpec false; later waves pass true.
					if(__game_options.wave <=10){
						spec = false;
					}
					// Uses the tier picked at the previous spawn and a random order. Any order
					// outside 0 to 5 falls to that tier's default layout.
					addEnemy(nextEnWave,(int)(Functions.random(0, 6, true)),spec);
					// Picks the tier for the next spawn from a range that widens with the wave.
					// Tier 0 is the medium branch of addEnemy, 1 the big branch, and any higher
					// value the elite branch. Past wave 30 no branch matches, so nextEnWave keeps
					// its last value.
					if(__game_options.wave <=3){
						nextEnWave = (int)(Functions.random(0, 0, true));
					}else if(__game_options.wave <=10){
						nextEnWave = (int)(Functions.random(0, 1, true));
					}else if(__game_options.wave <=20){
						nextEnWave = (int)(Functions.random(0, 4, true));
					}else if(__game_options.wave <=30){
						nextEnWave = (int)(Functions.random(0, 6, true));
					}
					__game_options.waves --;
				}
			}else {
				// Assumes the wave is over, then clears the flag again if any enemy slot is still
				// live.
				ended = true;
				for (int i=0;i<ingame.enemies.length;i++){
					if (!ingame.enemies[i].nulled){
						ended = false;
					}
				}if (ended){
					// Waves run up to 30. Finishing wave 30 leaves ended true so the end text
					// below shows.
					if (__game_options.wave+1 <= 30){
						_game.create_game(0);
						__GameSection = "game";	
						__game_options.wave ++;
						__game_options.lives = 10;
						// Each wave spawns two more groups than the one before: wave 5 gets 10 +
						// 5*2 = 20 groups.
						__game_options.waves = 10+(__game_options.wave*2);
						
						if (__game_options.autosave != 0){
							// autosave holds the slot number plus one, so 0 means no autosave and
							// 1 saves to slot 0.
							save_game(__game_options,__game_options.autosave-1);
						}
						ended= false;
					}else{
						switch (Gdx.app.getType()) {
						case Android:
							// Scores are submitted only on Android and only when LITE is false.
							if (!LITE) actionResolver.submitScore("SCENARIO", __game_options.score);
							break;
						default: break;
						}
						
					}
				}
			}
		}else timer_1++;
		
		if (__game_options.lives > 0 && __game_options.structure != 0){ // CONTINUE
			if (__game_options.wave+1 > 30 && ended){ // all waves cleared
				if(_game.survival_options)_game.survival_options = false;
				// ball.disable also serves as a once-only guard, so this branch submits the score
				// on the first frame of the end screen and not on later frames.
				if (!ball.disable){
					ball.disable = true;
					switch (Gdx.app.getType()) {
					case Android:
						if (!LITE) actionResolver.submitScore("SCENARIO", __game_options.score);
						break;
					default: break;
					}
				}
				Object_gamemenu.menu_text.setColor(Color.valueOf("efdd01ff"));
				// Text size follows the height of the first menu graphic: the title uses height/40
				// and the lines below use height/80, half that size. Each string is centred on x
				// by subtracting half its measured width, and placed on y at a fraction of the
				// screen height.
				Object_gamemenu.menu_text.setScale((Object_gamemenu.menu[0].getHeight()/40f));
				Object_gamemenu.menu_text.draw(_ctx, Object_gamemenu.STR.CUR[cur_lang][7][10], __w/2f - Object_gamemenu.menu_text.getBounds(Object_gamemenu.STR.CUR[cur_lang][7][10]).width/2f, (float) (__h/3f*2.2 - Object_gamemenu.menu_text.getBounds(Object_gamemenu.STR.CUR[cur_lang][7][10]).height/2f));
				Object_gamemenu.menu_text.setScale((Object_gamemenu.menu[0].getHeight()/80f));
				Object_gamemenu.menu_text.draw(_ctx, Object_gamemenu.STR.CUR[cur_lang][7][6], __w/2f - Object_gamemenu.menu_text.getBounds(Object_gamemenu.STR.CUR[cur_lang][7][6]).width/2f, (float) (__h/3f*2.1 - getAD(100f) - Object_gamemenu.menu_text.getBounds(Object_gamemenu.STR.CUR[cur_lang][7][6]).height/2f));
				Object_gamemenu.menu_text.setScale((Object_gamemenu.menu[0].getHeight()/80f));
				Object_gamemenu.menu_text.draw(_ctx, Object_gamemenu.STR.CUR[cur_lang][7][8]+": "+__game_options.score, __w/2f - Object_gamemenu.menu_text.getBounds(Object_gamemenu.STR.CUR[cur_lang][7][8]+": "+__game_options.score).width/2f, (float) (__h/3f*2.35 - getAD(100f) - Object_gamemenu.menu_text.getBounds(Object_gamemenu.STR.CUR[cur_lang][7][8]+": "+__game_options.score).height/2f));
				// A tap returns to the menu and nulls every enemy slot, so the next game starts
				// with an empty field.
				if (ingame.tapped){
					_progress.createMenu();
					__GameSection = "menu";
					for (int i=0;i<ingame.enemies.length;i++) ingame.enemies[i].nulled = true;
					// Clearing ended lets time and the wave-end check run again in the next game.
					ended = false;
				}
			}
		}else{ // GAME OVER
			if(_game.survival_options)_game.survival_options = false;
			// The explosions, physics wave, sound and score submission happen once, on the first
			// game-over frame, because ball.disable is set here.
			if (!ball.disable){
				ingame.createSmallEx(ball.x, ball.y, 200, 350f,__w/2000f, Color.valueOf("aaaaaaff"),0.4f);
				ingame.createSmallEx(ball.x, ball.y, 100, 240f,__w/2000f, Color.valueOf("fdaf07ff"),0f);	
				ingame.physicsWave(ball.x,ball.y,300, 30, 10, true, false, true,true);
				audio.play_sound("nuke");
				ball.disable = true;
				switch (Gdx.app.getType()) {
				case Android:
					if (!LITE) actionResolver.submitScore("SCENARIO", __game_options.score);
					break;
				default: break;
				}
			}
			Object_gamemenu.menu_text.setColor(Color.valueOf("efdd01ff"));
			Object_gamemenu.menu_text.setScale((Object_gamemenu.menu[0].getHeight()/40f));
			Object_gamemenu.menu_text.draw(_ctx, Object_gamemenu.STR.CUR[cur_lang][7][5], __w/2f - Object_gamemenu.menu_text.getBounds(Object_gamemenu.STR.CUR[cur_lang][7][5]).width/2f, (float) (__h/3f*2.2 - Object_gamemenu.menu_text.getBounds(Object_gamemenu.STR.CUR[cur_lang][7][5]).height/2f));				
			Object_gamemenu.menu_text.setScale((Object_gamemenu.menu[0].getHeight()/80f));
			Object_gamemenu.menu_text.draw(_ctx, Object_gamemenu.STR.CUR[cur_lang][7][6], __w/2f - Object_gamemenu.menu_text.getBounds(Object_gamemenu.STR.CUR[cur_lang][7][6]).width/2f, (float) (__h/3f*2.1 - getAD(100f) - Object_gamemenu.menu_text.getBounds(Object_gamemenu.STR.CUR[cur_lang][7][6]).height/2f));		
			Object_gamemenu.menu_text.setScale((Object_gamemenu.menu[0].getHeight()/80f));
			Object_gamemenu.menu_text.draw(_ctx, Object_gamemenu.STR.CUR[cur_lang][7][8]+": "+__game_options.score, __w/2f - Object_gamemenu.menu_text.getBounds(Object_gamemenu.STR.CUR[cur_lang][7][8]+": "+__game_options.score).width/2f, (float) (__h/3f*2.35 - getAD(100f) - Object_gamemenu.menu_text.getBounds(Object_gamemenu.STR.CUR[cur_lang][7][8]+": "+__game_options.score).height/2f));
			if (ingame.tapped){
				_progress.createMenu();
				__GameSection = "menu";
				for (int i=0;i<ingame.enemies.length;i++) ingame.enemies[i].nulled = true;
				return;
			}
		}
	}
	/**
	 * Places one formation for tier en and layout order, starting at x = __w + 150. Each
	 * ingame.addEnemy call gets a position, the side from getSide, an enemy type from 1 to 3, and
	 * isSpec. Offsets are multiples of the widths in enW, mirrored above and below the base y, so
	 * every layout is symmetric about it.
	 */
	public void addEnemy(int en,int order,boolean isSpec){
		float x,y;
		x = __w + 150;
		// The base y is the screen height minus the heights of the top and bottom backgrounds.
		y = __h-(game_top_bg.getHeight())-game_bottom_bg.getHeight();
		int side = getSide(__game_options.wave);
	 	// MEDIUM ENEMIES
		if (en == 0){
			// Medium layouts have 3, 5, 10, 6, 4 and 6 members for orders 0 to 5, all of type 1.
			switch(order){
			case 0:
				ingame.addEnemy((float)(x+(0.2*enW[0])), y+enW[0], side, 1, isSpec);
				ingame.addEnemy(x, y, side, 1, isSpec);
				ingame.addEnemy((float)(x+(0.2*enW[0])), y-enW[0], side, 1, isSpec);
			break;
			case 1:
				ingame.addEnemy((float)(x+(0.3*enW[0])), y+(enW[0]*2), side, 1, isSpec);
				ingame.addEnemy((float)(x+(0.2*enW[0])), y+enW[0], side, 1, isSpec);
				ingame.addEnemy(x, y, side, 1, isSpec);
				ingame.addEnemy((float)(x+(0.2*enW[0])), y-enW[0], side, 1, isSpec);
				ingame.addEnemy((float)(x+(0.3*enW[0])), y-(enW[0]*2), side, 1, isSpec);
			break;
			case 2:
				ingame.addEnemy((float)(x+(1.5*enW[0])), y+enW[0], side, 1, isSpec);
				ingame.addEnemy((float)(x+(1.5*enW[0])), y, side, 1, isSpec);
				ingame.addEnemy((float)(x+(1.5*enW[0])), y-enW[0], side, 1, isSpec);
				ingame.addEnemy((float)(x+(0.35*enW[0])), y+(enW[0]*3), side, 1, isSpec);
				ingame.addEnemy((float)(x+(0.3*enW[0])), y+(enW[0]*2), side, 1, isSpec);
				ingame.addEnemy((float)(x+(0.2*enW[0])), y+enW[0], side, 1, isSpec);
				ingame.addEnemy(x, y, side, 1, isSpec);
				ingame.addEnemy((float)(x+(0.2*enW[0])), y-enW[0], side, 1, isSpec);
				ingame.addEnemy((float)(x+(0.3*enW[0])), y-(enW[0]*2), side, 1, isSpec);
				ingame.addEnemy((float)(x+(0.35*enW[0])), y-(enW[0]*3), side, 1, isSpec);
			break;
			case 3:
				ingame.addEnemy(x, y+(enW[0]), side, 1, isSpec);
				ingame.addEnemy(x, y, side, 1, isSpec);
				ingame.addEnemy(x, y-(enW[0]), side, 1, isSpec);
				ingame.addEnemy(x+(enW[0]), y+(enW[0]), side, 1, isSpec);
				ingame.addEnemy(x+(enW[0]), y, side, 1, isSpec);
				ingame.addEnemy(x+(enW[0]), y-(enW[0]), side, 1, isSpec);
			break;
			case 4:
				ingame.addEnemy(x+(enW[0]), y+(enW[0]*2), side, 1, isSpec);
				ingame.addEnemy(x+(enW[0]), y+(enW[0]*3), side, 1, isSpec);
				ingame.addEnemy(x+(enW[0]), y-(enW[0]*3), side, 1, isSpec);
				ingame.addEnemy(x+(enW[0]), y-(enW[0]*2), side, 1, isSpec);
			break; 
			case 5:
				ingame.addEnemy(x+(enW[0]), y+(enW[0]), side, 1, isSpec);
				ingame.addEnemy(x+(enW[0])/2f, y+(enW[0]*2), side, 1, isSpec);
				ingame.addEnemy(x+(enW[0]), y+(enW[0]*3), side, 1, isSpec);
				ingame.addEnemy(x+(enW[0]), y-(enW[0]*3), side, 1, isSpec);
				ingame.addEnemy(x+(enW[0])/2f, y-(enW[0]*2), side, 1, isSpec);
				ingame.addEnemy(x+(enW[0]), y-(enW[0]), side, 1, isSpec);
			break;
			default:
				ingame.addEnemy(x+(enW[0]), y+(enW[0]*2), side, 1, isSpec);
				ingame.addEnemy(x+(enW[0]), y+(enW[0]), side, 1, isSpec);
				// The default layout puts a single type 2 enemy at the centre among four type 1
				// enemies.
				ingame.addEnemy(x, y, side, 2, isSpec);
				ingame.addEnemy(x+(enW[0]), y-(enW[0]), side, 1, isSpec);
				ingame.addEnemy(x+(enW[0]), y-(enW[0]*2), side, 1, isSpec);
				break;
			}
		}
		// BIG ENEMIES
		else if (en == 1){
			// Big layouts use type 2 and have 3, 5, 2, 3, 3 and 5 members for orders 0 to 5, with
			// 3 in the default. Orders 3 and 5 put a type 3 enemy at the centre, and some vertical
			// gaps use the elite width enW[2].
			switch(order){
			case 0:
				ingame.addEnemy(x, y+(enW[1]), side, 2, isSpec);
				ingame.addEnemy(x, y, side, 2, isSpec);
				ingame.addEnemy(x, y-(enW[1]), side, 2, isSpec);
				break;
			case 1:
				ingame.addEnemy(x+(enW[1])/3f, y+(enW[1]*2), side, 2, isSpec);
				ingame.addEnemy(x+(enW[1])/6f, y+(enW[1]), side, 2, isSpec);
				ingame.addEnemy(x, y, side, 2, isSpec);
				ingame.addEnemy(x+(enW[1])/6f, y-(enW[1]), side, 2, isSpec);
				ingame.addEnemy(x+(enW[1])/3f, y-(enW[1]*2), side, 2, isSpec);
				break;
			case 2:
				ingame.addEnemy(x+(enW[1])/3f, y+(enW[1]*2), side, 2, isSpec);
				ingame.addEnemy(x+(enW[1])/3f, y-(enW[1]*2), side, 2, isSpec);
				break;
			case 3:
				ingame.addEnemy(x+(enW[1])/3f, y+(enW[2]), side, 2, isSpec);
				ingame.addEnemy(x, y, side, 3, isSpec);
				ingame.addEnemy(x+(enW[1])/3f, y-(enW[2]), side, 2, isSpec);
				break;
			case 4:
				ingame.addEnemy(x+(enW[1])/4f, y+(enW[1]), side, 2, isSpec);
				ingame.addEnemy(x, y, side, 2, isSpec);
				ingame.addEnemy(x+(enW[1])/4f, y-(enW[1]), side, 2, isSpec);
				break;
			case 5:
				ingame.addEnemy(x+(enW[1])/3f, y+(enW[2]*2), side, 2, isSpec);
				ingame.addEnemy(x+(enW[1])/3f, y+(enW[2]), side, 2, isSpec);
				ingame.addEnemy(x, y, side, 3, isSpec);
				ingame.addEnemy(x+(enW[1])/3f, y-(enW[2]), side, 2, isSpec);
				ingame.addEnemy(x+(enW[1])/3f, y-(enW[2]*2), side, 2, isSpec);
				break;
			default:
				ingame.addEnemy(x+(enW[1])/3f, y+(enW[2]*2), side, 2, isSpec);
				ingame.addEnemy(x, y, side, 2, isSpec);
				ingame.addEnemy(x+(enW[1])/3f, y-(enW[2]*2), side, 2, isSpec);
				break;
			}
		}
		// ELITE ENEMIES
		else {
			// Elite layouts are all type 3. Order 4 repeats the five positions of order 1, order 5
			// the pair of order 2, and the default the pair of order 3.
			switch(order){
			case 0:
				ingame.addEnemy(x, (float)(y+(enW[2]*1.5)), side, 3, isSpec);
				ingame.addEnemy(x, y, side, 3, isSpec);
				ingame.addEnemy(x, (float)(y-(enW[2]*1.5)), side, 3, isSpec);
				break;
			case 1:
				ingame.addEnemy(x+(enW[2])/3f, (float)(y+(enW[2]*2.2)), side, 3, isSpec);
				ingame.addEnemy(x+(enW[2])/6f, (float)(y+(enW[2]*1.1)), side, 3, isSpec);
				ingame.addEnemy(x, y, side, 3, isSpec);
				ingame.addEnemy(x+(enW[2])/6f, (float)(y-(enW[2]*1.1)), side, 3, isSpec);
				ingame.addEnemy(x+(enW[2])/3f, (float)(y-(enW[2]*2.2)), side, 3, isSpec);
				break;
			case 2:
				ingame.addEnemy(x, y+(enW[2]*2),side, 3, isSpec);
				ingame.addEnemy(x, y-(enW[2]*2), side, 3, isSpec);
				break;
			case 3: 
				ingame.addEnemy(x, (float)(y+(enW[2]/1.5)), side, 3, isSpec);
				ingame.addEnemy(x, (float)(y-(enW[2]/1.5)), side, 3, isSpec);
				break;
			case 4:
				ingame.addEnemy(x+(enW[2])/3f, (float)(y+(enW[2]*2.2)), side, 3, isSpec);
				ingame.addEnemy(x+(enW[2])/6f, (float)(y+(enW[2]*1.1)), side, 3, isSpec);
				ingame.addEnemy(x, y, side, 3, isSpec);
				ingame.addEnemy(x+(enW[2])/6f, (float)(y-(enW[2]*1.1)), side, 3, isSpec);
				ingame.addEnemy(x+(enW[2])/3f, (float)(y-(enW[2]*2.2)), side, 3, isSpec);
				break;
			case 5:
				ingame.addEnemy(x, y+(enW[2]*2),side, 3, isSpec);
				ingame.addEnemy(x, y-(enW[2]*2), side, 3, isSpec);
				break;
			default:
				ingame.addEnemy(x, (float)(y+(enW[2]/1.5)), side, 3, isSpec);
				ingame.addEnemy(x, (float)(y-(enW[2]/1.5)), side, 3, isSpec);
				break;
			}
		}
	}
}
