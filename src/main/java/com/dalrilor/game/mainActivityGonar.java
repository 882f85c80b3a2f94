/*
 * libGDX entry point holding the game's shared state in static fields. create builds the sprite
 * batch, the shared sprites, the menu, audio and game objects, and loads the saved game and
 * options. Each frame, render applies the viewport, caps the frame delta, runs the screen shake,
 * then sends collisions and drawing to the screen named by __GameSection, which moves from load to
 * ad to menu. Game state and options are stored as pretty-printed JSON, Base64-encoded, in local
 * files under nameOfFile. The ActionResulter methods here do nothing or return false.
 */
package com.dalrilor.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;

public class mainActivityGonar extends ApplicationAdapter implements ActionResulter {
	public mainActivityGonar(ActionResulter actionResolver) {
	      this.actionResolver = actionResolver;
	}
	////////////////////////////////////////////////////////////////////////////////
	/////////////////////////////INFORMATION ON GAME////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////
	public String __Website = "WWW.EXAMPLESTUDIO.EXAMPLE";
	/**
	 * Used as the folder name for every local save and options file.
	 */
	public String nameOfFile = "com.gonar.game";
	
	public String linkWebsite = "http://examplestudio.example";
	public String linkFacebook = "https://www.facebook.com/examplestudio";
	public String linkTwitter = "https://twitter.com/examplestudio";
	public String linkGoogleplay = "https://play.google.com/store/apps/developer?id=ExampleStudio";
	public String linkFullVersion = "https://play.google.com/store/apps/details?id=com.gonar.game.android";
	
	public ActionResulter actionResolver;
	
	/**
	 * When true, the Android build skips actionResolver.connectWithAlert after the ad screen.
	 */
	public static boolean LITE = true;
	
	public static float[][] __balls_options = {
			{200, 15, 50, 20, 50, 40},
			{180, 11, 40, 30, 40, 30},
			{220, 20, 30, 25, 60, 60},
			{250, 30, 80, 16, 70, 50},
			{300, 35, 20, 50, 37, 30},
			{340, 28, 0, 20, 0, 1},
			{420, 45, 70, 15, 80, 75},
			{750, 60, 200, 6, 70, 40},
	};
	
	public static float[][] ab_timers = {
			{0, 0, 0, 0, 0, 0, 0, 0},
			{55, 45, 70, 60, 900, 800, 800, 700},
			};
	public static int[] __abilities_max = {15, 15, 15, 15, 10, 10, 10, 10};
	public static int[] unit_img_count = {8, 8, 6};
	public static int[] unit_img_spec= {1, 6, 2, 3, 2, 4, 3, 1, 3, 4};
	////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////INFORMATION ON GAME/////////////////////////////
	////////////////////////////////////////////////////////////////////////////////
	
	
	
	////////////////////////////////GLOBAL VARIABLES////////////////////////////////
	public static int __gameMode = 0; //0-story, 1-survival
	/**
	 * Total game time since start, built from the capped frame deltas.
	 */
	public static float __RUN = 0;
	/**
	 * Current frame delta, never more than 1/60 s.
	 */
	public static float __MS=0;
	public static float __w = 0;
	public static float __h = 0;
	public static float __shakeTimer = 0;//activates viewport shaker effect
	/**
	 * Ten percent of the screen width and height.
	 */
	public static float __AR_w = 0;
	public static float __AR_h = 0;
	/**
	 * Names the active screen; render compares it with ==, so it must be assigned the same literal
	 * strings used there.
	 */
	public static String __GameSection = "load";
	public static float loadTime = 150;
	public static String[] langs = {"ENGLISH", "SLOVAK"};
	/**
	 * Index into langs; create overwrites it from saved options.
	 */
	public static int cur_lang = 0;
	
	/**
	 * Shared handle that each save and read method points at the file it touches.
	 */
	public FileHandle file;
	
	///////////////////////////////GLOBAL VARIABLES////////////////////////////////
	
	//CLASSES
	public static progress_menu _progress;
	public static progress_game _game;
	public static progress_scenario _scenario;
	public static progress_survival _survival;
	public static Audio audio;
	public static Sprite __imTexture;
	public static Sprite activated;
	public static options __options;
	public static game __game_options;
	public static game __slot_game;
	public static SpriteBatch _ctx;
	
	//CAMERA
	private Camera __camera;
	private Rectangle __viewport;
	
	@Override
	public void create(){
		_ctx = new SpriteBatch();
		
		__imTexture = new Sprite(new Texture(Gdx.files.internal("images/holes/hole_8.png")));
		activated = new Sprite(new Texture(Gdx.files.internal("images/active.png")));

		__w = Gdx.graphics.getWidth();
		__h = Gdx.graphics.getHeight();

		__AR_w = (float) (__w * 0.1);
		__AR_h = (float) (__h * 0.1);
		
		_progress = new progress_menu(actionResolver);
		_progress.createLoading();
		_progress.AA();
		
		audio = new Audio(actionResolver);
		audio.create();
		_game = new progress_game(actionResolver);
		
		__game_options = new game();
		// Slot 4 is 3 or more, so this loads continue.json, the last save written by save_game.
		if (read(4) != null) __game_options =read(4);
		
		__options = new options();
		if (read_op() != null) {
			// The saved language replaces the default only when an options file exists.
			__options = read_op(); cur_lang = __options.cur_lang;//READ OPTIONS
		}
		_scenario = new progress_scenario(actionResolver);//CREATE GAME
		_survival = new progress_survival(actionResolver);//CREATE GAME

		__camera = new OrthographicCamera(__w, __h);
	}
	/**
	 * Letterboxes the fixed __w x __h scene into the window. With __w = 800, __h = 480 and a
	 * 1000x480 window, the window is wider, so scale = 1 and crop.x = 100, giving the viewport
	 * (100, 0, 800, 480).
	 */
	@Override
	public void resize(int width, int height) {
		float aspectRatio = (float) width / (float) height;
		Vector2 crop = new Vector2(0f, 0f);
		float scale;

		if (aspectRatio > (__w / __h)) {
			scale = (float)height / __h;
			crop.x = (width - __w * scale) / 2f;
		} else if (aspectRatio < (__w / __h)) {
			scale = (float)width / __w;
			crop.y = (height - __h * scale) / 2f;
		} else {
			scale = (float)width / __w;
		}

		float wi = __w * scale;
		float hi = __h * scale;
		
		__viewport = new Rectangle(crop.x, crop.y, wi, hi);
	}
	public void shakeScreen(float width, float height){
		float shakeX = (float) Functions.random(0, 10, false);
		float shakeY = (float) Functions.random(0, 10, false);

		// Enlarges the viewport by the random shake and moves it back by half, so a shakeX of 6
		// gives x = -3 and width __w + 6, and the scene jitters around its centre.
		__viewport = new Rectangle(0-shakeX/2, 0-shakeY/2, __w+shakeX, __h+shakeY);
	}
	@Override
	public void render() {
		__camera.update();
		Gdx.gl.glViewport((int) __viewport.x, (int) __viewport.y,
				(int) __viewport.width, (int) __viewport.height);
		
		Gdx.gl.glClearColor(0, 0, 0, .1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Capping the delta keeps a long stall from advancing the game more than about 16.7 ms in
		// one frame.
		__MS = Math.min(Gdx.graphics.getDeltaTime(),(1.f/60.f));
		__RUN += __MS;
		
		if (__shakeTimer > 0){//shake the screen
			// Shake lasts at most one second however much is added, and the device vibrates on
			// every shaking frame.
			if (__shakeTimer > 1)
				__shakeTimer = 1;
			__shakeTimer-=__MS;
			shakeScreen(__w, __h);
			audio.vibrate(5);
		}
		else {
			// The -0.0001 sentinel marks that the viewport is restored, so resize runs once after
			// a shake ends; with width and height equal to __w and __h it gives scale 1 and the
			// full viewport.
			if (__shakeTimer != -0.0001f){
				__shakeTimer = -0.0001f;
				resize((int) __w, (int) __h);
			}
		}
		// Collisions run before the batch begins, so they come before any drawing this frame.
		if (__GameSection != "game")
			_progress.collisions();
		else
			_game.collisions();
		
		_ctx.enableBlending();
		_ctx.begin();
//RUN THE GAME
		if (__GameSection == "load") {
			_progress.loading();
			// Loading ends once the loading timer passes 1.2 times the loading bar width; the ad
			// screen then starts along with the menu music.
			if (_progress.timer_3 > _progress.loading_bar.getWidth() * 1.2){
				_progress.createAd();
				__GameSection = "ad";
				audio.play_music("menu");
				}
			}
		else if (__GameSection == "ad") {
			_progress.ad();
			// The ad screen ends when its timer passes 1.3 times the screen width.
			if (_progress.timer_3 > __w+(__w*.3)){
				_progress.createMenu();
				__GameSection = "menu";
				switch (Gdx.app.getType()) {
		         case Android: 
		            if (!mainActivityGonar.LITE)
		      	       actionResolver.connectWithAlert();
		            break;
		         default: break;  
		     }
			}
			}
		else if(__GameSection == "menu") _progress.menu();
		else if(__GameSection == "end") _progress.end();
		else if (__GameSection == "game"){
			// The game draws in two passes around the mode-specific logic: story for mode 0,
			// survival for mode 1.
			_game.progress("before");
			switch (__gameMode) {
				case 0: _scenario.progress(); break;
				case 1: _survival.progress(); break;
			}
			_game.progress("after");
			}
		
		// Decays Functions.active by 0.02 per frame, not per second, and clamps it at zero.
		if (Functions.active > 0){
			if (Functions.active-0.02<=0)
				Functions.active = 0;
			else
				Functions.active -= 0.02;
		}
		_ctx.end();
	}
	
	@Override
	public void dispose() {
	}
	/**
	 * Scales a size given for a 940-pixel-wide screen, so with __w = 1880, getAD(10) returns 20.
	 */
	public float getAD(float num){
		return (__w * (num/940));
	}
	public void save_op(){
		Json json = new Json();
		
		file = Gdx.files.local(nameOfFile+"/options.json");
		json.setOutputType(JsonWriter.OutputType.json);
		// false overwrites the file instead of appending, so only the latest options are kept.
		file.writeString(Base64Coder.encodeString(json.prettyPrint(__options)), false);
	}
	public options read_op(){
		Json json = new Json();
		json.setOutputType(JsonWriter.OutputType.json);
		
		file = Gdx.files.local(nameOfFile+"/options.json");
		if (file.exists())
		return json.fromJson(options.class, Base64Coder.decodeString(file.readString()));
		else
			return null;
	}
	public void save_game(game op, int slot){
		Json json = new Json();
		
		file = Gdx.files.local(nameOfFile+"/game_"+slot+".json");
		json.setOutputType(JsonWriter.OutputType.json);
		file.writeString(Base64Coder.encodeString(json.prettyPrint(op)), false);
		
		file = Gdx.files.local(nameOfFile+"/continue.json");
		// The same data is written again to continue.json, which read returns for any slot of 3 or
		// more.
		file.writeString(Base64Coder.encodeString(json.prettyPrint(op)), false);
	}
	/**
	 * Returns null when the chosen file does not exist; slots below 3, negative ones included, map
	 * to game_<slot>.json.
	 */
	public game read(int slot){
		game toBeFound = null;

		Json json = new Json();
		json.setOutputType(JsonWriter.OutputType.json);
		
		if (slot >= 3) {
		   file = Gdx.files.local(nameOfFile+"/continue.json");
			if (file.exists())
				toBeFound = json.fromJson(game.class, Base64Coder.decodeString(file.readString()));
		}
		else {
			file = Gdx.files.local(nameOfFile+"/game_"+slot+".json");
			if (file.exists())
				toBeFound = json.fromJson(game.class, Base64Coder.decodeString(file.readString()));
		}
		
		return toBeFound;
	}
	/**
	 * Saved game state written to and read from JSON; these defaults are the values of a new game.
	 */
	public static class game{
		int lives = 10;
		int exp = 0;
		int score = 0;
		int autosave = 0;
		
		int wave = 1;
		int waves = 10;
		float time = 0;
		
		int game_mode = -1;
		String game_mode_str = "none";
		
		float techProgress = 0;
		int techLevel = 0;
		
		int stable_energy = 1000;
		int stable_structure = 3000;
		int stable_stability = 60;
		
		int energy = 1000;
		int structure = 3000;
		int stability = 100;
		
		int energy_UP = 0;
		int stability_UP = 0;
		
		int gonar = 1;
		int gonar_unlock = 1;
		int gonar_side = 0;
		
		/**
		 * Eight entries, one per value in __abilities_max.
		 */
		int [] abilities = new int [8];
	}
	/**
	 * Player settings saved by save_op; AA turns on linear texture filtering.
	 */
	public static class options{
		boolean vibrate = true;
		boolean music = true;
		boolean sound = true;
		boolean AA = true;
		int cur_lang = 0;
	}

	/**
	 * ActionResulter methods here do nothing; the connection checks always report false.
	 */
	@Override
	public void getLeaderBoards(String sc){
		
	}
	@Override
	public void submitScore(String sc,long score){
		
	}
	@Override
	public boolean isConnected(){
		return false;
	}
	@Override
	public boolean GPisConnected(){
		return false;
	}
	@Override
	public void kill(){
	}
	@Override
	public void connectWithAlert(){
	}
}
