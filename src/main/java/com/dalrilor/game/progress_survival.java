/*
 * Runs survival mode each frame: it adds play time, turns tech progress into tech levels and
 * experience, spawns enemy formations on a tick counter, and handles game over. Every 302nd call,
 * progress either spends one of the current wave's spawns through addEnemy or, once they are used
 * up, starts the next wave. addEnemy places a formation just past the right edge, with the tier
 * chosen by dif, the layout by num and the side from getSide. The static nextEnWave carries the
 * tier chosen after one spawn into the next spawn. On game over the result text is drawn each
 * frame, and a tap returns to the menu.
 */
package com.dalrilor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

public class progress_survival extends progress_game {

	/**
	 * Static, so it outlives this instance; a new game from the menu sets it back to 0.
	 */
	public static int nextEnWave = 0;
	public static boolean ended = false;
	/**
	 * Counts calls to progress between spawn ticks and is reset to 0 on each tick.
	 */
	public float timer_1;

	public progress_survival(ActionResulter resolver) {
		super(resolver);
		timer_1 = 0;
	}
	
	/**
	 * Maps a wave number to the side value passed with every enemy. Multiples of 5 above 10 give
	 * 1, other waves from 21 to 29 give 0, and all others give 2. For example, waves 15 and 25
	 * give 1, 22 gives 0, and 5 and 31 give 2.
	 */
	public int getSide(int wave){
		return wave%5 == 0 && wave > 10 ? 1 : wave > 20 && wave < 30 ? 0 : 2; 
	}
	
	public void progress(){
		// Play time grows by __MS per call only while in the game section with lives left, so it
		// stops at game over; the score submitted below comes from it.
		if(game_section == "game" && __game_options.lives > 0) __game_options.time += __MS;
		// At most one tech level is gained per call, and the threshold is ten times the next
		// level. At level 2, a progress of 35 passes 30, leaves 5, raises the level to 3 and adds
		// 5 exp; leftover progress carries over to later calls.
		if(__game_options.techProgress > (__game_options.techLevel+1)*10){
			__game_options.techProgress -= (__game_options.techLevel+1)*10;
			__game_options.techLevel += 1;
			__game_options.exp += 5;
			audio.play_sound("experience");
		}
		// timer_1 rises by one per call until it exceeds 300, so one call in 302 resets it and
		// does wave work instead of counting.
		if(timer_1 > 300){
			timer_1 = 0;
			// This test also passes once lives are gone, so spawns continue while game_section is
			// "game", and waves drops below zero; with lives left and waves spent, the else branch
			// starts the next wave.
			if(__game_options.waves > 0 || __game_options.lives <= 0){
				if(game_section == "game"){
					/**
					 * Добавляем врагов
					 */
					if(__game_options.wave <= 10)
						addEnemy(nextEnWave, (int) Functions.random(0, 6, true), false);
					else{
						// Waves past 10 pass spec as true, and earlier waves pass false.
						addEnemy(nextEnWave, (int) Functions.random(0, 6, true), true);
					}
					/**
					 *  Задание случайной переменной для выбора следующей волны
					 */
					if(__game_options.wave <= 3)
						nextEnWave = (int) Functions.random(0, 0, true);
					else if(__game_options.wave <= 10)
						nextEnWave = (int) Functions.random(0, 1, true);
					else if(__game_options.wave <= 20)
						nextEnWave = (int) Functions.random(0, 4, true);
					else if(__game_options.wave <= 30)
						nextEnWave = (int) Functions.random(0, 6, true);
					// The tier chosen above is used by the next spawn, not this one. Past wave 30
					// no branch matches, so nextEnWave keeps its last value. Each wave started
					// below allows three spawns.
					__game_options.waves -= 1;
				}
			}else{
				// Starting a wave uses up one tick with no spawn; the next tick can then spawn
				// into the new wave.
				__GameSection = "game";
				__game_options.wave += 1;
				__game_options.waves = 3;
			}
		}else timer_1++;
		// The game-over path is entered while lives are gone or structure is exactly 0, and it
		// runs on every call after that.
		if(__game_options.lives <= 0 || __game_options.structure == 0){
			// ball.disable makes the explosions, physics wave and score submission happen only
			// once; later calls just redraw the text.
			if(!ball.disable){
				ingame.createSmallEx(ball.x,ball.y,200,350,__w/2000f,Color.valueOf("aaaaaaff"),0.4f);
				ingame.createSmallEx(ball.x,ball.y,100,240,__w/2000f,Color.valueOf("fdaf07ff"),0f);
				ingame.physicsWave(ball.x, ball.y, 300, 30, 10, true, false, true, true);
				ball.disable = true;
				switch(Gdx.app.getType()){
					// The score is play time times 1000, truncated to int; other platforms submit
					// nothing.
					case Android: actionResolver.submitScore("SURVIVAL", (int)(__game_options.time*1000)); break;
					case Desktop: break;
				}
			}
			// Each text line is centred horizontally by subtracting half its measured width, and
			// its size follows menu[0]'s height: /40 for the heading and /80 for the other two
			// lines.
			Object_gamemenu.menu_text.setColor(Color.valueOf("efdd01ff"));
			Object_gamemenu.menu_text.setScale(Object_gamemenu.menu[0].getHeight()/40);
			Object_gamemenu.menu_text.draw(_ctx, Object_gamemenu.STR.CUR[cur_lang][7][5],
					__w/2f - Object_gamemenu.menu_text.getBounds(Object_gamemenu.STR.CUR[cur_lang][7][5]).width/2,
					(float) (((__h/3f)*2.2) - Object_gamemenu.menu_text.getBounds(Object_gamemenu.STR.CUR[cur_lang][7][5]).height/2));
			Object_gamemenu.menu_text.setScale(Object_gamemenu.menu[0].getHeight()/80);
			Object_gamemenu.menu_text.draw(_ctx, Object_gamemenu.STR.CUR[cur_lang][7][6],
					__w/2f - Object_gamemenu.menu_text.getBounds(Object_gamemenu.STR.CUR[cur_lang][7][6]).width/2,
					(float) (((__h/3f)*2.1) - getAD(100) - Object_gamemenu.menu_text.getBounds(Object_gamemenu.STR.CUR[cur_lang][7][6]).height/2));
			Object_gamemenu.menu_text.setScale(Object_gamemenu.menu[0].getHeight()/80);
			// The third line shows the label from the string table followed by the raw time value.
			Object_gamemenu.menu_text.draw(_ctx, Object_gamemenu.STR.CUR[cur_lang][7][9]+": "+__game_options.time,
					__w/2f - Object_gamemenu.menu_text.getBounds(Object_gamemenu.STR.CUR[cur_lang][7][9]+": "+__game_options.time).width/2,
					(float) (((__h/3f)*2.35) - getAD(100) - Object_gamemenu.menu_text.getBounds(Object_gamemenu.STR.CUR[cur_lang][7][9]+": "+__game_options.time).height/2));
			// A tap switches to the menu and flags every entry in ingame.enemies as nulled.
			if(ingame.tapped){
				_progress.createMenu();
				__GameSection = "menu";
				for(int i = 0;i < ingame.enemies.length;i++){
					ingame.enemies[i].nulled = true;
				}
			}
		}
		// The level-up overlay is drawn whenever exp is above zero, in or out of game over.
		if(__game_options.exp > 0) levelup.draw(_ctx);
	}
	
	/**
	 * Spawns one enemy formation. dif 0 and 1 have their own tiers, and any other value takes the
	 * default tier; num values outside 0 to 5 take each tier's default layout. Positions are
	 * offsets from x = way and y = bottomLine, scaled by enW entries and mostly mirrored above and
	 * below bottomLine.
	 */
	public void addEnemy(int dif, int num, boolean spec){
		// bottomLine is __h less the top and bottom background heights, and formation rows are
		// placed around it.
		float bottomLine = __h - game_top_bg.getHeight() - game_bottom_bg.getHeight();
		int side = getSide(__game_options.wave);
		// Enemies start 150 units beyond __w.
		float way = __w+150;
		switch(dif){
			/*
			 * Игра для простых
			 */
			case 0: {
				// This tier spaces by enW[0] and passes 1 as the fourth argument, except for the
				// centre enemy of the default layout, which gets 2.
				switch(num){
					case 0 : {
						ingame.addEnemy((float) (way + enW[0]*0.2), bottomLine + enW[0], side, 1, spec);
						ingame.addEnemy(way, bottomLine, side, 1, spec);
						ingame.addEnemy((float) (way+enW[0]*0.2), bottomLine - enW[0], side, 1, spec);
					} break;
					case 1 : {
						ingame.addEnemy((float) (way + enW[0]*0.3), bottomLine + enW[0]*2, side, 1, spec);
						ingame.addEnemy((float) (way + enW[0]*0.2), bottomLine + enW[0], side, 1, spec);
						ingame.addEnemy(way, bottomLine, side, 1, spec);
						ingame.addEnemy((float) (way+enW[0]*0.2), bottomLine - enW[0], side, 1, spec);
						ingame.addEnemy((float) (way+enW[0]*0.3), bottomLine - enW[0]*2, side, 1, spec);
					} break;
					case 2 : {
						// Ten enemies: a column of three set 1.5 enW[0] back, behind a seven-enemy
						// arrowhead that widens case 1 by one row on each side.
						ingame.addEnemy((float) (way + enW[0]*1.5), bottomLine + enW[0], side, 1, spec);
						ingame.addEnemy((float) (way + enW[0]*1.5), bottomLine, side, 1, spec);
						ingame.addEnemy((float) (way+enW[0]*1.5), bottomLine - enW[0], side, 1, spec);
						
						ingame.addEnemy((float) (way+enW[0]*0.35), bottomLine + enW[0]*3, side, 1, spec);
						ingame.addEnemy((float) (way + enW[0]*0.3), bottomLine + enW[0]*2, side, 1, spec);
						ingame.addEnemy((float) (way + enW[0]*0.2), bottomLine + enW[0], side, 1, spec);
						ingame.addEnemy(way, bottomLine, side, 1, spec);
						ingame.addEnemy((float) (way+enW[0]*0.2), bottomLine - enW[0], side, 1, spec);
						ingame.addEnemy((float) (way+enW[0]*0.3), bottomLine - enW[0]*2, side, 1, spec);
						ingame.addEnemy((float) (way+enW[0]*0.35), bottomLine - enW[0]*3, side, 1, spec);
					} break;
					case 3 : {
						ingame.addEnemy(way, bottomLine + enW[0], side, 1, spec);
						ingame.addEnemy(way, bottomLine, side, 1, spec);
						ingame.addEnemy(way, bottomLine - enW[0], side, 1, spec);
						ingame.addEnemy(way + enW[0], bottomLine + enW[0], side, 1, spec);
						ingame.addEnemy(way + enW[0], bottomLine, side, 1, spec);
						ingame.addEnemy(way + enW[0], bottomLine - enW[0], side, 1, spec);
					} break;
					case 4 : {
						// Four enemies in two pairs at rows ±2 and ±3, leaving the middle open.
						ingame.addEnemy(way + enW[0], bottomLine + enW[0]*2, side, 1, spec);
						ingame.addEnemy(way + enW[0], bottomLine + enW[0]*3, side, 1, spec);
						ingame.addEnemy(way + enW[0], bottomLine - enW[0]*3, side, 1, spec);
						ingame.addEnemy(way + enW[0], bottomLine - enW[0]*2, side, 1, spec);
					} break;
					case 5 : {
						ingame.addEnemy(way + enW[0] , bottomLine + enW[0], side, 1, spec);
						ingame.addEnemy(way +enW[0]/2, bottomLine + enW[0]*2, side, 1, spec);
						ingame.addEnemy(way + enW[0], bottomLine + enW[0]*3, side, 1, spec);
						ingame.addEnemy(way + enW[0], bottomLine - enW[0]*3, side, 1, spec);
						ingame.addEnemy(way +enW[0]/2, bottomLine - enW[0]*2, side, 1, spec);
						ingame.addEnemy(way + enW[0], bottomLine - enW[0], side, 1, spec);
					} break;
					default: {
						ingame.addEnemy(way + enW[0], bottomLine + enW[0]*2, side, 1, spec);
						ingame.addEnemy(way + enW[0], bottomLine + enW[0], side, 1, spec);
						ingame.addEnemy(way, bottomLine, side, 2, spec);
						ingame.addEnemy(way + enW[0], bottomLine - enW[0], side, 1, spec);
						ingame.addEnemy(way + enW[0], bottomLine - enW[0]*2, side, 1, spec);
					} break;
				}
			} break;
			/*
			 * Волны для средних
			 */
			case 1: {
				// This tier spaces by enW[1] but uses enW[2] for vertical spacing in case 3, case
				// 5 and default; cases 3 and 5 put a 3 in the centre instead of a 2.
				switch(num){
					case 0 : {
						ingame.addEnemy(way, bottomLine + enW[1], side, 2, spec);
						ingame.addEnemy(way, bottomLine, side, 2, spec);
						ingame.addEnemy(way, bottomLine - enW[1], side, 2, spec);
					} break;
					case 1 : {
						ingame.addEnemy(way + enW[1]/3, bottomLine + enW[1]*2, side, 2, spec);
						ingame.addEnemy(way + enW[1]/6, bottomLine + enW[1], side, 2, spec);
						ingame.addEnemy(way, bottomLine, side, 2, spec);
						ingame.addEnemy(way + enW[1]/6, bottomLine - enW[1], side, 2, spec);
						ingame.addEnemy(way + enW[1]/3, bottomLine - enW[1]*2, side, 2, spec);
					} break;
					case 2 : {
						ingame.addEnemy(way + enW[1]/3, bottomLine + enW[1]*2, side, 2, spec);
						ingame.addEnemy(way + enW[1]/3, bottomLine - enW[1]*2, side, 2, spec);
					} break;
					case 3 : {
						ingame.addEnemy(way + enW[1]/3, bottomLine + enW[2], side, 2, spec);
						ingame.addEnemy(way, bottomLine, side, 3, spec);
						ingame.addEnemy(way + enW[1]/3, bottomLine - enW[2], side, 2, spec);
					} break;
					case 4 : {
						ingame.addEnemy(way + enW[1]/4, bottomLine + enW[1], side, 2, spec);
						ingame.addEnemy(way, bottomLine, side, 2, spec);
						ingame.addEnemy(way + enW[1]/4, bottomLine - enW[1], side, 2, spec);
					} break;
					case 5 : {
						ingame.addEnemy(way + enW[1]/3, bottomLine + enW[2]*2, side, 2, spec);
						ingame.addEnemy(way + enW[1]/3, bottomLine + enW[2], side, 2, spec);
						ingame.addEnemy(way, bottomLine, side, 3, spec);
						ingame.addEnemy(way + enW[1]/3, bottomLine - enW[2], side, 2, spec);
						ingame.addEnemy(way + enW[1]/3, bottomLine - enW[2]*2, side, 2, spec);
					} break;
					default: {
						ingame.addEnemy(way + enW[1]/3, bottomLine + enW[2]*2, side, 2, spec);
						ingame.addEnemy(way, bottomLine, side, 2, spec);
						ingame.addEnemy(way + enW[1]/3, bottomLine - enW[2]*2, side, 2, spec);
					} break;
				}
			} break;
			default: {
				// The default tier passes 3 throughout and spaces by enW[2]. Case 4 repeats case
				// 1, case 5 repeats case 2, and default repeats case 3.
				switch(num){
					case 0 : {
						ingame.addEnemy(way, (float) (bottomLine + enW[2]*1.5), side, 3, spec);
						ingame.addEnemy(way, bottomLine, side, 3, spec);
						ingame.addEnemy(way, (float) (bottomLine - enW[2]*1.5), side, 3, spec);
					} break;
					case 1: {
						ingame.addEnemy(way + enW[2]/3, (float) (bottomLine + enW[2]*2.2), side, 3, spec);
						ingame.addEnemy(way + enW[2]/6, (float) (bottomLine + enW[2]*1.1), side, 3, spec);
						ingame.addEnemy(way, bottomLine, side, 3, spec);
						ingame.addEnemy(way + enW[2]/6, (float) (bottomLine - enW[2]*1.1), side, 3, spec);
						ingame.addEnemy(way + enW[2]/3, (float) (bottomLine - enW[2]*2.2), side, 3, spec);
					} break;
					case 2: {
						ingame.addEnemy(way, bottomLine + enW[2]*2, side, 3, spec);
						ingame.addEnemy(way, bottomLine - enW[2]*2, side, 3, spec);
					} break;
					case 3: {
						// Two enemies at enW[2]/1.5 above and below bottomLine; for example, an
						// enW[2] of 60 gives offsets of 40.
						ingame.addEnemy(way, (float)(bottomLine + enW[2]/1.5), side, 3, spec);
						ingame.addEnemy(way, (float)(bottomLine - enW[2]/1.5), side, 3, spec);
					} break;
					case 4 : {
						ingame.addEnemy(way + enW[2]/3, (float) (bottomLine + enW[2]*2.2), side, 3, spec);
						ingame.addEnemy(way + enW[2]/6, (float) (bottomLine + enW[2]*1.1), side, 3, spec);
						ingame.addEnemy(way, bottomLine, side, 3, spec);
						ingame.addEnemy(way + enW[2]/6, (float) (bottomLine - enW[2]*1.1), side, 3, spec);
						ingame.addEnemy(way + enW[2]/3, (float) (bottomLine - enW[2]*2.2), side, 3, spec);
					} break;
					case 5: {
						ingame.addEnemy(way, bottomLine + enW[2]*2, side, 3, spec);
						ingame.addEnemy(way, bottomLine - enW[2]*2, side, 3, spec);
					} break;
					default: {
						ingame.addEnemy(way, (float)(bottomLine + enW[2]/1.5), side, 3, spec);
						ingame.addEnemy(way, (float)(bottomLine - enW[2]/1.5), side, 3, spec);
					} break;
				}
			} break;
		}
	}
}
