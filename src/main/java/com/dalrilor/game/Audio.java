/*
 * Loads and plays the game's music and sound effects, checking the inherited __options flags for
 * sound, music and vibration before each one. create() must run before any play or pause method,
 * because it builds every Sound and Music and sets their volumes from global_vol. Explosions feed
 * a timer queue: play_explosions stores a delay in bg_fx through addBgFx. progressBgFx is then
 * called repeatedly, counts each delay down by __MS and plays bg_ex_fx when the delay runs out.
 * Music tracks loop, and pause_music_all pauses or stops them together.
 */
package com.dalrilor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**                                                             Methods
 * play_crash           plays one of the crash sounds at random.
 * play_explosions      plays one of the explosion sounds at random and queues the background effect.
 * play_repeatable      can play so much.
 * play_sound           it's only for single time play.
 * play_music           start a single music.
 * pause_music_all      pauses all musics or stops if parameter is true.
 * pause_sound_all      pauses all of sounds. cannot stop.
 */

public class Audio extends mainActivityGonar {
	/**
	 * Effect sounds, each loaded once in create() and played at a fixed offset from global_vol.
	 */
	public Sound filfar;
	public Sound bg_ex_fx;
	public Sound crash_1;
	public Sound crash_2;
	public Sound crash_3;
	public Sound experience;
	public Sound experience_click;
	public Sound ex_1;
	public Sound ex_2;
	public Sound ex_3;
	public Sound im;
	public Sound menu_click;
	public Sound menu_coming;
	public Sound nuke;
	public Sound projectile_col;
	public Sound projectile_start;
	public Sound projectile_starting;
	
	/**
	 * Background tracks are set to loop in create(), so each keeps playing until pause_music_all
	 * pauses or stops it.
	 */
	public Music menu;
	public Music game_scenario;
	public Music game_survival;
	public Music ingame_menu;
	
	/**
	 * Base volume, 0.4 after create(); each playback adds or subtracts a fixed offset from it,
	 * e.g. crash sounds play at 0.6 and menu_click at 0.2.
	 */
	public float global_vol;
	
	/**
	 * Pending delays before bg_ex_fx plays, one per slot; 0 marks a free slot, so at most twenty
	 * can wait at once.
	 */
	public float[] bg_fx = new float[20];
	
	public Audio(ActionResulter actionResolver) {
		super(actionResolver);
	}

	@Override
	public void create() {
		// Marks every slot free, so calling create() again drops any pending delays.
		for(int i=0;i<bg_fx.length;i++){
			bg_fx[i] = 0;
		}
		
		menu	  		 = Gdx.audio.newMusic(Gdx.files.internal("sounds/music.mp3"));
		game_scenario 	 = Gdx.audio.newMusic(Gdx.files.internal("sounds/game_music_scenario.mp3"));
		game_survival 	 = Gdx.audio.newMusic(Gdx.files.internal("sounds/game_music_survival.mp3"));
		ingame_menu	 	 = Gdx.audio.newMusic(Gdx.files.internal("sounds/ingame_menu.mp3"));

		filfar 			 = Gdx.audio.newSound(Gdx.files.internal("sounds/filfar.mp3"));
		bg_ex_fx		 = Gdx.audio.newSound(Gdx.files.internal("sounds/background_ex_fx.mp3"));
		crash_1 		 = Gdx.audio.newSound(Gdx.files.internal("sounds/crash_1.mp3"));
		crash_2 		 = Gdx.audio.newSound(Gdx.files.internal("sounds/crash_2.mp3"));
		crash_3 		 = Gdx.audio.newSound(Gdx.files.internal("sounds/crash_3.mp3"));
		experience_click = Gdx.audio.newSound(Gdx.files.internal("sounds/experience_click.mp3"));
		experience 		 = Gdx.audio.newSound(Gdx.files.internal("sounds/experience.mp3"));
		ex_1 			 = Gdx.audio.newSound(Gdx.files.internal("sounds/explosion_1.mp3"));
		ex_2 			 = Gdx.audio.newSound(Gdx.files.internal("sounds/explosion_2.mp3"));
		ex_3 			 = Gdx.audio.newSound(Gdx.files.internal("sounds/explosion_3.mp3"));
		im 				 = Gdx.audio.newSound(Gdx.files.internal("sounds/implosion.mp3"));
		menu_click 		 = Gdx.audio.newSound(Gdx.files.internal("sounds/menu_click.mp3"));
		menu_coming 	 = Gdx.audio.newSound(Gdx.files.internal("sounds/menu_coming.mp3"));
		nuke 			 = Gdx.audio.newSound(Gdx.files.internal("sounds/nuke.mp3"));
		projectile_col 	 = Gdx.audio.newSound(Gdx.files.internal("sounds/projectile_colision.mp3"));
		projectile_start = Gdx.audio.newSound(Gdx.files.internal("sounds/projectile_start.mp3"));
		projectile_starting = Gdx.audio.newSound(Gdx.files.internal("sounds/projectile_starting.mp3"));
		
		// Music volumes derive from this: menu gets 0.4-0.2 = 0.2, ingame_menu gets 0.4-0.3 = 0.1,
		// and both game tracks get 0.4.
		global_vol = 0.4f;
		menu.setVolume((float) (global_vol-0.2));
		game_scenario.setVolume(global_vol);
		game_survival.setVolume(global_vol);
		ingame_menu.setVolume((float) (global_vol-0.3));
		
		menu.setLooping(true);
		game_scenario.setLooping(true);
		game_survival.setLooping(true);
		ingame_menu.setLooping(true);
	}
	
	/**
	 * Stores num in the first free (zero) slot; if all twenty slots are busy the value is dropped,
	 * and a num of 0 or less is never counted down by progressBgFx.
	 */
	public void addBgFx(float num){
		for(int i=0;i<bg_fx.length;i++){
			if(bg_fx[i] == 0){
				bg_fx[i] = num;
				break;
			}
		}
	}
	
	/**
	 * Advances the queue on each call: every positive slot loses __MS. The call that would bring a
	 * slot to zero or below frees it and plays bg_ex_fx at 0.4+0.6 = 1.0.
	 */
	public void progressBgFx(){
		//for the explosion wait.
		for(int i=0;i<bg_fx.length;i++){
			if(bg_fx[i] > 0){
				// Example: a slot of 1.0 with __MS at 0.3 goes 0.7, 0.4, 0.1; on the next call
				// 0.1-0.3 is not above 0, so the sound fires.
				if(bg_fx[i]-__MS > 0){ bg_fx[i]-=__MS; }
				else{ bg_fx[i] = 0; bg_ex_fx.play((float) (global_vol+0.6)); }
			}
		}
	}

	public void play_crash(){
		if(__options.sound){
			// With round set, the result is Math.round(random*2): 0 comes from [0,0.5), 1 from
			// [0.5,1.5) and 2 from [1.5,2), so the middle sound is picked about half the time.
			int rand = ((int)Functions.random(0, 2, true));
			switch(rand){
			case 0:
				crash_1.play((float) (global_vol+0.2)); break;
			case 1:
				crash_2.play((float) (global_vol+0.2)); break;
			case 2:
				crash_3.play((float) (global_vol+0.2)); break;
			}
		}
	}
	public void play_explosions(){
		if(__options.sound){
			int rand = ((int)Functions.random(0, 2, true));
			switch(rand){
			case 0:
				ex_1.play((float) (global_vol+0.4));  break;
			case 1:
				ex_2.play((float) (global_vol+0.4));  break;
			case 2:
				ex_3.play((float) (global_vol+0.4));  break;
			}
			// Queues one bg_ex_fx with a delay of 1, counted down in __MS steps; it sits inside
			// the sound check, so nothing is queued while sound is off.
			addBgFx(1f);
		}
	}
	/**
	 * Plays at half the given volume, e.g. 0.8 becomes 0.4; unlike play_sound, it takes the Sound
	 * object itself rather than a name.
	 */
	public void play_repeatable(Sound sound,float volum){
		if(__options.sound) sound.play(volum/2);
	}
	public void play_sound(String sound){
		if(__options.sound){
			// A name that matches none of the branches plays nothing; offsets differ per sound,
			// e.g. nuke plays at 0.7 and projectile_start at 0.8.
			if(sound == "filfar"){ filfar.play(global_vol); }
			else if(sound == "bg_ex_fx"){ bg_ex_fx.play((float) (global_vol+0.6)); }
			else if(sound == "crash_1"){ crash_1.play(global_vol); }
			else if(sound == "crash_2"){ crash_2.play(global_vol); }
			else if(sound == "crash_3"){ crash_3.play(global_vol); }
			else if(sound == "experience"){ experience.play(global_vol); }
			else if(sound == "experience_click"){ experience_click.play(global_vol); }
			else if(sound == "ex_1"){ ex_1.play(global_vol); }
			else if(sound == "ex_2"){ ex_2.play(global_vol); }
			else if(sound == "ex_3"){ ex_3.play(global_vol); }
			else if(sound == "im"){ im.play(global_vol); }
			else if(sound == "menu_click"){ menu_click.play((float) (global_vol-0.2)); }
			else if(sound == "menu_coming"){ menu_coming.play(global_vol); }
			else if(sound == "nuke"){ nuke.play((float) (global_vol+0.3)); }
			else if(sound == "projectile_col"){ projectile_col.play((float) (global_vol-0.1)); }
			else if(sound == "projectile_start"){ projectile_start.play((float) (global_vol+0.4)); }
			else if(sound == "projectile_starting"){ projectile_starting.play(global_vol); }
		}
	}
	public void play_music(String music){
		if(__options.music){
			// Calls play() on the chosen track without stopping any other, so two tracks can sound
			// together unless pause_music_all runs first.
			if(music == "menu"){ menu.play(); }
			else if(music == "game_scenario"){ game_scenario.play(); }
			else if(music == "game_survival"){ game_survival.play(); }
			else if(music == "ingame_menu"){ ingame_menu.play(); }
		}
	}
	public void pause_music_all(boolean stop){
		// stop makes the next play() start from the beginning, while pause keeps the position;
		// only tracks that are playing right now are touched.
		if(stop){
			if(menu.isPlaying()){
				menu.stop();
			}
			if(game_scenario.isPlaying()){
				game_scenario.stop();
			}
			if(game_survival.isPlaying()){
				game_survival.stop();
			}
			if(ingame_menu.isPlaying()){
				ingame_menu.stop();
			}
		}else{
			if(menu.isPlaying()){
				menu.pause();
			}
			if(game_scenario.isPlaying()){
				game_scenario.pause();
			}
			if(game_survival.isPlaying()){
				game_survival.pause();
			}
			if(ingame_menu.isPlaying()){
				ingame_menu.pause();
			}
		}
	}
	public void pause_sound_all(){
		// Pauses every playing instance of each effect and does not check __options, so it also
		// runs when sound is off.
		filfar.pause();
		bg_ex_fx.pause();
		crash_1.pause();
		crash_2.pause();
		crash_3.pause();
		experience.pause();
		experience_click.pause();
		ex_1.pause();
		ex_2.pause();
		ex_3.pause();
		im.pause();
		menu_click.pause();
		menu_coming.pause();
		nuke.pause();
		projectile_col.pause();
		projectile_start.pause();
		projectile_starting.pause();
	}
	public void vibrate(float time){
		// Gdx.input.vibrate takes whole milliseconds, so the fraction of time is cut off, e.g.
		// 50.7 gives 50.
		if(__options.vibrate)		Gdx.input.vibrate((int)time);
	}
	
}
