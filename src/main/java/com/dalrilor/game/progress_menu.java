package com.dalrilor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class progress_menu extends mainActivityGonar {
	public progress_menu(ActionResulter actionResolver) {
		super(actionResolver);
	}

	public static Sprite lite, menu_title;
	
	static {
		lite = new Sprite(new Texture("images/lite.png"));
		menu_title = new Sprite(new Texture("images/menu_title.png"));
	}
	
	public BitmapFont menu_text;
	public Sprite load_small, get_full, menu_bg, menu_bg_down, menu_bg_up, menu_target, menu_target_gonar,
		menu_planet, menu_sun_2, menu_content, menu_sun, loading_up, loading_down, loading_bar,
		ad_filfar, ad_FX, options_sound, options_vibrate, options_radio_on, options_radio_off,
		options_checkbox_sound_on, options_checkbox_sound_off, options_checkbox_vibrate_on,
		options_checkbox_vibrate_off, game_shade, bg_alone_content, end;

	public Sprite[] menu, menu_lgt;

	public char WS[];

	public float timer_1 = 0, timer_2 = 0, timer_3 = 0, timer_4 = 0,
			times_1 = 0, times_2 = 0, menuAlign = 0f;

	public boolean connecting_menu, menuEnd;

	public ad ads[];

	public String menu_changing = "none", current_changing = "menu", loading_dot = "";

	public translations STR = new translations();
	
	public options __options = read_op();

	{
		load_small = new Sprite(new Texture("images/load_small.png"));
		get_full = new Sprite(new Texture("images/get_full.png"));
		menu_bg = new Sprite(new Texture("images/menu_background.png"));
		menu_bg_down = new Sprite(new Texture("images/menu_bg_down.png"));
		menu_bg_up = new Sprite(new Texture("images/menu_bg_up.png"));
		menu_target = new Sprite(new Texture("images/menu_target.png"));
		menu_target_gonar = new Sprite(new Texture("images/menu_target_gonar.png"));
		menu_planet = new Sprite(new Texture("images/menu_planet.png"));
		menu_sun_2 = new Sprite(new Texture("images/menu_sun.png"));
		menu_content = new Sprite(new Texture("images/menu_content.png"));
		menu_sun = new Sprite(new Texture("images/menu_sun.png"));
		loading_up = new Sprite(new Texture("images/loading_up.png"));
		loading_down = new Sprite(new Texture("images/loading_down.png"));
		loading_bar = new Sprite(new Texture("images/loading_bar.png"));
		ad_filfar = new Sprite(new Texture("images/filfar.png"));
		ad_FX = new Sprite(new Texture("images/ad_FX.png"));
		options_sound = new Sprite(new Texture("images/options_sound.png"));
		options_vibrate = new Sprite(new Texture("images/options_vibrate.png"));
		options_radio_on = new Sprite(new Texture("images/options_radio_on.png"));
		options_radio_off = new Sprite(new Texture("images/options_radio_off.png"));
		options_checkbox_sound_on = new Sprite(new Texture("images/options_checkbox_on.png"));
		options_checkbox_sound_off = new Sprite(new Texture("images/options_checkbox_off.png"));
		options_checkbox_vibrate_on = new Sprite(new Texture("images/options_checkbox_on.png"));
		options_checkbox_vibrate_off = new Sprite(new Texture("images/options_checkbox_off.png"));
		game_shade = new Sprite(new Texture("images/game_shade.png"));
		bg_alone_content = new Sprite(new Texture("images/bg_alone_content.png"));
		end = new Sprite(new Texture("images/ending.png"));
		
		ads = new ad[500];
		menu = new Sprite[7];
		menu_lgt = new Sprite[7];
	}

	public void collisions (){
		Gdx.input.setInputProcessor(new InputAdapter(){
			@Override
			public boolean touchDown(int x, int y, int pointer, int button){
				// Flip y so it matches the bottom-left drawing origin
				y = (int) (y + __h - y*2);
				
				//<AD>
				if(__GameSection == "ad"){
					createMenu();
					__GameSection = "menu";
					audio.play_music("menu");
					audio.filfar.stop();
					
					switch(Gdx.app.getType()){
						case Android:
							if(!LITE){
								actionResolver.connectWithAlert();
							}
						break;
					}
					return false;
				}//</AD>
				
				//<MENU>
				if(__GameSection == "menu"){
					//<MENU BUTTONS>
					for(int i = 0; i < menu.length; i++){
						if(!(LITE && i == 3) && !(LITE && i == 4) && !(LITE && i == 6))
							if(Functions.rect_collision(menu[i].getX(), menu[i].getY(), menu[i].getWidth(),
									menu[i].getHeight(), x, y, 1, 1)){
								switch(i){
									case 0:
										if(current_changing == "menu")
											menu_changing = "end";
										else{
											menu_changing = "menu";
											times_1 = 2;
										}
									break;
									case 1:
										if(current_changing == "menu"){
											times_1 = 1000f;
											menu_changing = "about";
										}else{
											menu_changing = "GAME";
											__game_options = new game();
											progress_scenario.nextEnWave = progress_survival.nextEnWave = 0;
											switch(__gameMode){
												case 0:
													__game_options.game_mode_str = "SCENARIO";
													__game_options.game_mode = 0;
												break;
												case 1:
													__game_options.game_mode_str = "SURVIVAL";
													__game_options.game_mode = 1;
												break;
											}
										}
									break;
									case 2:
										times_1 = 1000f;
										menu_changing = "options";
									break;
									case 3:
										menu_changing = "leaderboards";
									break;
									case 4:
										times_1 = 1000f;
										menu_changing = "load_game";
									break;
									case 5:
										times_1 = 1000f;
										menu_changing = "newGame";
									break;
									case 6:
										if(read(4) != null){
											menu_changing = "GAME";
											__game_options = read(4);
											__gameMode = __game_options.game_mode;
										}
									break;
								}
							}
					}
					//</MENU BUTTONS>
					//<OPTIONS>
					if(current_changing == "options"){
						//</Music>
						if(Functions.rect_collision((float) (menu_content.getX() + menu_content.getWidth()*0.06),
								(float) (menu_content.getY() + menu_content.getHeight()*0.72 - (options_checkbox_sound_on.getHeight())/2f),
								options_checkbox_sound_on.getWidth(), options_checkbox_sound_on.getHeight(),
								x, y, 1, 1)){
							if(mainActivityGonar.__options.music){
								mainActivityGonar.__options.music = false;
								audio.pause_music_all(false);
								save_op();
							}else{
								mainActivityGonar.__options.music = true;
								audio.play_music("menu");
								save_op();
							}
						}//</Music>
						//</Sound>
						else if(Functions.rect_collision((float) (menu_content.getX() + menu_content.getWidth()*0.06),
								(float) (menu_content.getY() + menu_content.getHeight()*0.58 - (options_checkbox_sound_on.getHeight())/2f),
								options_checkbox_sound_on.getWidth(), options_checkbox_sound_on.getHeight(),
								x, y, 1, 1)){
							if(mainActivityGonar.__options.sound){
								mainActivityGonar.__options.sound = false;
								save_op();
							}else{
								mainActivityGonar.__options.sound = true;
								save_op();
							}
						}//</Sound>
						//</Vibrate>
						else if(Functions.rect_collision((float) (menu_content.getX() + menu_content.getWidth()*0.06),
								(float) (menu_content.getY() + menu_content.getHeight()*0.44 - (options_checkbox_sound_on.getHeight())/2f),
								options_checkbox_vibrate_on.getWidth(), options_checkbox_vibrate_on.getHeight(),
								x, y, 1, 1)){
							if(mainActivityGonar.__options.vibrate){
								mainActivityGonar.__options.vibrate = false;
								save_op();
							}else{
								mainActivityGonar.__options.vibrate = true;
								save_op();
							}
						}//</Vibrate>
						//</Language>
						else if(Functions.rect_collision(menu_content.getX() + menu_content.getWidth()/2f - menu_text.getBounds(langs[cur_lang]).width*2,
								menu_content.getY() + menu_content.getHeight()/7f,
								menu_text.getBounds(langs[cur_lang]).width*3,
								menu_content.getHeight()/7f,
								x, y, 1, 1)){
							if(mainActivityGonar.__options.cur_lang + 1 < langs.length){
								mainActivityGonar.__options.cur_lang++;
								cur_lang = mainActivityGonar.__options.cur_lang;
								save_op();
							}else{
								mainActivityGonar.__options.cur_lang = 0;
								cur_lang = mainActivityGonar.__options.cur_lang;
								save_op();
							}
						}//</Language>
					}
					//</OPTIONS>
					//<GAME MODES>
					else if(current_changing == "newGame"){
						//<SCENARIO>
						if(Functions.arc_collision(menu_content.getX() + (36*(__AR_w/80)), (float) (menu_content.getY() + menu_content.getHeight()*0.4), options_radio_on.getHeight()/2f,
								x, y, 1)){
							__gameMode = 0;
						}
						//</SCENARIO>
						//<SURVIVAL>
						else if(Functions.arc_collision(menu_content.getX() + (36*(__AR_w/80)), (float) (menu_content.getY() + menu_content.getHeight()*0.22), options_radio_on.getHeight()/2f,
								x, y, 1) && !LITE){
							__gameMode = 1;
						}
						//</SURVIVAL>
					}
					//</GAME MODES>
					//<LOAD GAME>
					else if(current_changing == "load_game"){
						for(int i = 0; i < 3; i++){
							if(Functions.rect_collision((float) (menu_content.getX() + menu_content.getWidth()*0.05 + (Object_gamemenu.slot.getHeight()*1.06)*i),
									(float) (menu_content.getY() + menu_content.getHeight()*0.4),
									Object_gamemenu.slot.getWidth(), Object_gamemenu.slot.getHeight(),
									x, y, 1,1)){
								if(read(i) != null){
									__game_options = read(i);
									
									_game.create_game(1);
									__GameSection = "game";
									__gameMode = __game_options.game_mode;
								}
							}
						}
					}
					//</LOAD GAME>
					//<LEADERBOARDS>
					else if(current_changing == "leaderboards"){
						if(Functions.rect_collision((float) (menu_content.getX() + menu_content.getWidth()*0.04),
								(float) (menu_content.getY() + menu_content.getHeight()*0.8 - bg_alone_content.getHeight()/2f),
								bg_alone_content.getWidth(), bg_alone_content.getHeight(),
								x, y, 1, 1)){
							switch(Gdx.app.getType()){
								case Android:
									actionResolver.getLeaderBoards("SCENARIO");
								break;
							}
						} else if(Functions.rect_collision((float) (menu_content.getX() + menu_content.getWidth()*0.04),
								(float) (menu_content.getY() + menu_content.getHeight()*0.65 - bg_alone_content.getHeight()/2f),
								bg_alone_content.getWidth(), bg_alone_content.getHeight(),
								x, y, 1, 1)){
							switch(Gdx.app.getType()){
								case Android:
									actionResolver.getLeaderBoards("SURVIVAL");
								break;
							}
						}
					}
					//</LEADERBOARDS>
					if(LITE){
						Gdx.app.log("test", "lol");
						if(Functions.rect_collision(get_full.getX(), get_full.getY(), get_full.getWidth(), get_full.getHeight(), x, y, 1,1)){
							Gdx.net.openURI(linkFullVersion);
						}
					}
				}
				//</MENU>
				
				//<END>
				else if(__GameSection == "end"){
					if(Functions.rect_collision((float) (__w/2 - __w*0.15), (float) (__h/2 - __h*0.1), (float) (__w*0.3), (float) (__h*0.2), x, y, 1,1)){
						switch(Gdx.app.getType()){
							case Android:
								actionResolver.kill();
							break;
							case iOS:
	
							break;
							default:
								Gdx.app.exit();
							break;
						}
					} else if(Functions.rect_collision((float) (__w*0.03), (float) (__h - __h*0.38), (float) (__w*0.3), (float) (__h*0.38),
							x, y, 1,1)){
						Gdx.net.openURI(linkGoogleplay);
					} else if(Functions.rect_collision((float) (__w*0.03), 0, (float) (__w*0.3), (float) (__h*0.38),
							x, y, 1,1)){
						Gdx.net.openURI(linkTwitter);
					} else if(Functions.rect_collision((float) (__w - __w*0.33), (float) (__h - __h*0.38), (float) (__w*0.3), (float) (__h*0.38),
							x, y, 1,1)){
						Gdx.net.openURI(linkWebsite);
					} else if(Functions.rect_collision((float) (__w - __w*0.33), 0, (float) (__w*0.3), (float) (__h*0.38),
							x, y, 1,1)){
						Gdx.net.openURI(linkFacebook);
					}
				}
				//</END>
				
				return false;
			}
		});
	}
	
	public void AA(){
		load_small.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		menu_bg.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		menu_bg_down.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		menu_bg_up.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		menu_target.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		menu_target_gonar.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		menu_planet.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		menu_sun_2.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		menu_title.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		menu_content.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		menu_sun.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		lite.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		get_full.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		loading_up.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		loading_down.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		loading_bar.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		ad_filfar.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		ad_FX.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		options_sound.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		options_vibrate.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		options_radio_on.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		options_radio_off.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		options_checkbox_sound_on.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		options_checkbox_sound_off.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		options_checkbox_vibrate_on.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		options_checkbox_vibrate_off.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		game_shade.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		bg_alone_content.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		end.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		menu_text.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}
	
	public void resetLights(){
		for(int i = 0; i < menu.length; i++){
			menu_lgt[i].setColor(Color.WHITE);
		}
	}
	
	public void createMenu(){
		menu_changing = "none";
		current_changing = "menu";
		if(read(3) != null){
			__game_options = read(3);
		}else{
			__game_options = new game();
		}
		if(!audio.menu.isPlaying()){
			audio.pause_music_all(true);
			audio.play_music("menu");
		}
		timer_1 = 0;
		timer_2 = 0;
		timer_3 = 0;
		timer_4 = 0;
		times_1 = 150f;
		times_2 = 60f;
		menuEnd = false;
		menuAlign = 0;
		
		menu_content.setSize(menu_content.getRegionWidth()*(__AR_w/190f), menu_content.getRegionHeight()*(__AR_h/110f));
		//<MENU OPTIONS>
			for(int i = 0; i < menu.length; i++){
				menu[i] = new Sprite(new Texture("images/menu_option.png"));
				menu[i].setSize(menu[i].getRegionWidth()*(__AR_w/200f), menu[i].getRegionHeight()*(__AR_h/124f));
				
				menu_lgt[i] = new Sprite(new Texture("images/menu_light.png"));
				menu_lgt[i].setSize(menu_lgt[i].getRegionWidth()*(__AR_w/160f), menu_lgt[i].getRegionHeight()*(__AR_w/160f));
				menu_lgt[i].setAlpha(0);
			}
		//</MENU OPTIONS>
		//<SPRITES>
			//<FONTS>
			menu_text.dispose();
			menu_text = new BitmapFont(Gdx.files.internal("fonts/calibri_36.fnt"),Gdx.files.internal("fonts/calibri_36.png"),false);
			//</FONTS>
			
			menu_text.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			
			menu_text.setScale(menu[0].getHeight()/80);
			menu_bg.setSize(__w, __h);
			menu_bg.setPosition(0, 0);
			game_shade.setPosition(0, 0);
			game_shade.setSize(__w, __h);
			game_shade.setAlpha(0);
			
			lite.setSize(menu_title.getRegionWidth()*(__AR_w/350f), menu_title.getRegionHeight()*(__AR_w/350f));
			lite.setPosition((float) (__w*0.55 - lite.getWidth()), (float) (__h - __h*0.03 - lite.getHeight()));
			
			get_full.setSize(menu_title.getRegionWidth()*(__AR_w/250f), menu_title.getRegionHeight()*(__AR_w/250f));
			get_full.setPosition((float) (__w*0.01), (float) (__h - __h*0.02 - get_full.getHeight()));
			
			menu_bg_down.setSize(menu_bg_down.getRegionWidth()*(__AR_w/190f), menu_bg_down.getRegionHeight()*(__AR_h/110f));
			menu_bg_down.setPosition(__w, (float) (__h*0.2));
			
			menu_bg_up.setSize(menu_bg_up.getRegionWidth()*(__AR_w/190f), menu_bg_up.getRegionHeight()*(__AR_h/110f));
			menu_bg_up.setPosition(__w, (float) (__h*0.2));
			
			load_small.setSize(load_small.getRegionWidth()*(__AR_w/180f), load_small.getRegionHeight()*(__AR_w/180f));
			load_small.setOriginCenter();
			
			bg_alone_content.setSize(getAD(bg_alone_content.getRegionWidth()/2), getAD(bg_alone_content.getRegionHeight()/2));
			
			menu_target.setSize(menu_target.getRegionWidth()*(__AR_w/190f), menu_target.getRegionHeight()*(__AR_w/190f));
			menu_target.setPosition((float) (__w*0.06), (float) (__h*0.04));
			
			menu_target_gonar.setSize(menu_target_gonar.getRegionWidth()*(__AR_w/190f), menu_target_gonar.getRegionHeight()*(__AR_w/190f));
			menu_target_gonar.setPosition((float) (__w*0.22), (float) (__h*0.6));
			
			menu_title.setSize(menu_title.getRegionWidth()*(__AR_w/190f), menu_title.getRegionHeight()*(__AR_w/190f));
			
			menu_planet.setSize(menu_planet.getRegionWidth()*(__AR_w/190f), menu_planet.getRegionHeight()*(__AR_w/190f));
			menu_planet.setPosition((float) (__w*-0.44), (float) (__h - menu_planet.getHeight()*0.625));
			menu_planet.setOriginCenter();
			
			menu_sun_2.setSize(menu_sun_2.getRegionWidth()*(__AR_w/190f), menu_sun_2.getRegionHeight()*(__AR_w/190f));
			menu_sun_2.setPosition((float) (__w*0.9), (float) (__h*0.75));
			menu_sun_2.setAlpha(0.8f);
			menu_sun_2.setOriginCenter();
			
			menu_sun.setSize(menu_sun.getRegionWidth()*(__AR_w/190f), menu_sun.getRegionHeight()*(__AR_w/190f));
			menu_sun.setPosition((float) (__w*0.9), (float) (__h*0.75));
			menu_sun.setOriginCenter();
			
			//<INIT OPTIONS SPRITES>
			//</SOUND>
			options_sound.setSize(menu_content.getRegionHeight()*(__AR_h/600f), menu_content.getRegionHeight()*(__AR_h/600f));
			//</SOUND>
			//</VIBRATE>
			options_vibrate.setSize(menu_content.getRegionHeight()*(__AR_h/600f), menu_content.getRegionHeight()*(__AR_h/600f));
			//</VIBRATE>
			//</RADIO ON>
			options_radio_on.setSize(menu_content.getRegionHeight()*(__AR_h/1000f), menu_content.getRegionHeight()*(__AR_h/1000f));
			//</RADIO ON>
			//</RADIO OFF>
			options_radio_off.setSize(menu_content.getRegionHeight()*(__AR_h/1000f), menu_content.getRegionHeight()*(__AR_h/1000f));
			//</RADIO OFF>
			//</CHECKBOX SOUND ON>
			options_checkbox_sound_on.setSize(menu_content.getRegionHeight()*(__AR_h/1000f), menu_content.getRegionHeight()*(__AR_h/1000f));
			//</CHECKBOX SOUND ON>
			//</CHECKBOX SOUND OFF>
			options_checkbox_sound_off.setSize(menu_content.getRegionHeight()*(__AR_h/1000f), menu_content.getRegionHeight()*(__AR_h/1000f));
			//</CHECKBOX SOUND OFF>
			//</CHECKBOX VIBRATE ON>
			options_checkbox_vibrate_on.setSize(menu_content.getRegionHeight()*(__AR_h/1000f), menu_content.getRegionHeight()*(__AR_h/1000f));
			//</CHECKBOX VIBRATE ON>
			//</CHECKBOX VIBRATE OFF>
			options_checkbox_vibrate_off.setSize(menu_content.getRegionHeight()*(__AR_h/1000f), menu_content.getRegionHeight()*(__AR_h/1000f));
			//</CHECKBOX VIBRATE OFF>
			//</INIT OPTIONS SPRITES>
			
		//</SPRITES>
	}
	public void menu(){
		if(timer_3 >= 0 && menu_changing != "none"){
			times_1 = (float) (times_1*1.2);
			timer_3 -= times_1*(__AR_w/960);
			if(menu_changing == "GAME"){
				if(1 - timer_3/(500) <= 1){
					game_shade.setAlpha(1 - timer_3/(500));
				}else{
					game_shade.setAlpha(1);
				}
			}
		}else{
			if(menu_changing != "none"){
				current_changing = menu_changing;
				resetLights();
				menu_lgt[0].setColor(Color.GREEN);
				times_1 = 130;
			}
			menu_changing = "none";
			if(timer_3 <= menu[0].getWidth()*0.89){
				times_1 = (float) (times_1*0.97);
				timer_3 += times_1*(__AR_w/1000);
			}
		}
		if(!menuEnd){
			if(timer_2 <= menu_bg_down.getWidth() && current_changing == "menu" && timer_1 > menu_title.getHeight()/1.2){
				menu_bg_down.setPosition(__w - timer_2, (float) (__h*0.04));
				menu_bg_up.setPosition(__w - timer_2, (float) (__h*0.04));
				for(int i = 0; i < menu.length; i++){
					menu_lgt[i].setAlpha(1);
					menu_lgt[i].setPosition((float) (__w + __w*0.0375 - timer_2), (float) (__h*i/9 + __h*0.07));
				}
				timer_2 += times_2*(__AR_w/1000);
			}
			if(timer_1 <= menu_title.getHeight()){
				load_small.setPosition((float) (__w*0.648), (float) (__h + load_small.getWidth()*0.388 - timer_1));
				menu_title.setPosition((float) (__w*0.57), __h - timer_1);
				times_2 = (float) (times_2*0.99);
				timer_1 += times_2*(__AR_w/1000);
			}
			menuAlign = timer_3;
			if(timer_1 > menu_title.getHeight() && timer_3 < menu[0].getWidth()){
				times_1 = (float) (times_1*0.99);
				timer_3 += times_1*(__AR_w/1000);
			}
			if(timer_1 > menu_title.getHeight()){
				timer_4++;
			}
			//<MENU LIGHTS>
			if(current_changing == "menu")
				for(int i = 0; i < menu.length; i++){
					if(timer_4 > 50 && i == 6){
						if(read(4) != null && !LITE){
							menu_lgt[i].setColor(Color.GREEN);
						}else{
							menu_lgt[i].setColor(Color.RED);
						}
					}else if(timer_4 > 60 && i == 5){
						menu_lgt[i].setColor(Color.GREEN);
					}else if(timer_4 > 70 && i == 4){
						if(LITE){
							menu_lgt[i].setColor(Color.RED);
						}else{
							if(read(0) != null || read(1) != null || read(2) != null){
								menu_lgt[i].setColor(Color.GREEN);
							}else{
								menu_lgt[i].setColor(Color.ORANGE);
							}
						}
					}else if(timer_4 > 80 && i == 3){
						switch(Gdx.app.getType()){
							case Android:
								if(actionResolver.isConnected() && !LITE){
									if(actionResolver.GPisConnected()){
										menu_lgt[i].setColor(Color.GREEN);
									}else{
										menu_lgt[i].setColor(Color.ORANGE);
									}
								}else{
									menu_lgt[i].setColor(Color.RED);
								}
							break;
							case iOS:

							break;
							default:
								menu_lgt[i].setColor(Color.RED);
							break;
						}
					}else if(timer_4 > 90 && i == 2){
						menu_lgt[i].setColor(Color.GREEN);
					}else if(timer_4 > 100 && i == 1){
						menu_lgt[i].setColor(Color.GREEN);
					}else if(timer_4 > 110 && i == 0){
						menu_lgt[i].setColor(Color.GREEN);
					}
				}
			//</MENU LIGHTS>
		}
		
		//DRAW OPERATIONS
		//<BACKGROUND>
		menu_bg.draw(_ctx);
		menu_sun.rotate(0.05f);
		menu_sun.draw(_ctx);
		menu_sun_2.rotate(-0.1f);
		menu_sun_2.draw(_ctx);
		menu_planet.setAlpha((float) Functions.random(0.95f, 1f, false));
		menu_planet.draw(_ctx);
		menu_target.setAlpha((float) Functions.random(0.9f, 1f, false));
		menu_target_gonar.setAlpha((float) Functions.random(0.9f, 1f, false));
		menu_target.draw(_ctx);
		menu_target_gonar.draw(_ctx);
		menu_title.draw(_ctx);
		load_small.rotate((float) (3 + Math.abs(Math.sin((__RUN/2f))*5)));
		load_small.draw(_ctx);
		menu_bg_down.draw(_ctx);
		//</BACKGROUND>
		//<CONTENT>
		//<MENU>
		if(current_changing == "menu")
			for(int i = 0; i < menu.length; i++){
				//</MENU OPTIONS POSITION>
				if(current_changing == "menu"){
					menuAlign = timer_3;
					if(i == 1 || i == 5){ if(timer_3 > menu[i].getWidth()*0.89){  menuAlign = (float) (menu[i].getWidth()*0.89); } }
					else if(i == 2 || i == 4){ if(timer_3 > menu[i].getWidth()*0.82){  menuAlign = (float) (menu[i].getWidth()*0.82); } }
					else if(i == 3){ if(timer_3 > menu[i].getWidth()*0.78){  menuAlign = (float) (menu[i].getWidth()*0.78); } }
				}
				//</MENU OPTIONS POSITION>
				if(!(LITE && i == 3) && !(LITE && i == 4) && !(LITE && i == 6)){
					menu[i].setAlpha(1);
					menu_text.setColor(1, 1, 1, 1);
				}else{
					menu[i].setAlpha(0.3f);
					menu_text.setColor(1, 1, 1, 0.3f);
				}
				menu[i].setPosition((float) (__w + __w*-0.4 + menu[i].getWidth() + menu[i].getWidth()*0.05 - menuAlign),
						(float) (__h*i/9 + __h*0.045));
				menu[i].draw(_ctx);
				menu_text.draw(_ctx, STR.CUR[cur_lang][0][menu.length - i - 1], (float) (__w + __w*-0.375 + menu[i].getWidth() + menu[i].getWidth()*0.05 - menuAlign), menu[i].getY() + menu[i].getHeight()/2 + menu_text.getBounds(STR.CUR[cur_lang][0][menu.length - i - 1]).height/2);
			}
		//</MENU>
		else{
			if(current_changing != "newGame"){
				menu_content.setSize(menu_content.getRegionWidth()*(__AR_w/190f), menu_content.getRegionHeight()*(__AR_h/110f));
				menu_content.setPosition((float) (__w + __w*-0.4 + menu_content.getWidth() + menu_content.getWidth()*0.05 - menuAlign),
					(float) (__h*1.1/9 + __h*0.045));
				menu_content.draw(_ctx);
				//<ABOUT>
				if(current_changing == "about"){
					menu_text.setScale(menu_content.getHeight()/400);
					menu_text.draw(_ctx, STR.CUR[cur_lang][1][0], (float) (menu_content.getX() + menu_content.getWidth()/2 - menu_text.getBounds(STR.CUR[cur_lang][1][0]).width*1.5/2), (float) (menu_content.getY() + menu_content.getHeight()*0.95));
					menu_text.setScale(menu_content.getHeight()/600);
					menu_text.draw(_ctx, STR.CUR[cur_lang][1][1], menu_content.getX() + 14*(__AR_w/80), (float) (menu_content.getY() + menu_content.getHeight()*0.88));
					//<AUTOGENERATED TEXTAREA>
					Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][1][2], (float) (menu_content.getWidth()*0.88), menu_content.getHeight()/700, menu_content.getX() + 14*(__AR_w/80), (float) (menu_content.getY() + menu_content.getHeight()*0.82), 8*(__AR_h/80), "");
					//</AUTOGENERATED TEXTAREA>
					menu_text.setScale(menu_content.getHeight()/600);
					menu_text.draw(_ctx, STR.CUR[cur_lang][1][3], menu_content.getX() + 14*(__AR_w/80), (float) (menu_content.getY() + menu_content.getHeight()*0.58));
					//<AUTOGENERATED TEXTAREA>
					Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][1][4], (float) (menu_content.getWidth()*0.88), menu_content.getHeight()/700, menu_content.getX() + 14*(__AR_w/80), (float) (menu_content.getY() + menu_content.getHeight()*0.52), 8*(__AR_h/80), "");
					//</AUTOGENERATED TEXTAREA>
				}
				//</ABOUT>
				//<LOAD GAME>
				else if(current_changing == "load_game"){
					menu_text.setScale(menu_content.getHeight()/400);
					menu_text.draw(_ctx, STR.CUR[cur_lang][13][0], (float) (menu_content.getX() + menu_content.getWidth()/2 - menu_text.getBounds(STR.CUR[cur_lang][13][0]).width*1.5/2), (float) (menu_content.getY() + menu_content.getHeight()*0.95));
					for(int i = 0; i < 3; i++){
						Object_gamemenu.slot.setSize((float) (menu_content.getWidth()*0.24), (float) (menu_content.getWidth()*0.24));
						Object_gamemenu.slot.setPosition((float) (menu_content.getX() + menu_content.getWidth()*0.05 +
								Object_gamemenu.slot.getHeight()*1.06*i), (float) (menu_content.getY() + menu_content.getHeight()*0.4));
						Object_gamemenu.slot.draw(_ctx);
						menu_text.setScale(menu[0].getHeight()/100);
						menu_text.draw(_ctx, STR.CUR[cur_lang][8][3] + " " + (i + 1),
								Object_gamemenu.slot.getX() + Object_gamemenu.slot.getWidth()/2 -
									menu_text.getBounds(STR.CUR[cur_lang][8][3] + " " + (i + 1)).width/2,
								(float) (Object_gamemenu.slot.getY() + Object_gamemenu.slot.getHeight()*1.15));
						menu_text.setScale(menu[0].getHeight()/150);
						if(read(i) == null){
							Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][8][10], (float) (Object_gamemenu.slot.getWidth()*0.7), menu[0].getHeight()/150, Object_gamemenu.slot.getX() + Object_gamemenu.slot.getWidth()/2,
								(float) (Object_gamemenu.slot.getY() + Object_gamemenu.slot.getHeight()*0.72), menu_text.getBounds(STR.CUR[cur_lang][8][10]).height/2, "center");
						}else{
							__slot_game = read(i);
							menu_text.setScale(menu_content.getHeight()/750);
							menu_text.draw(_ctx, STR.CUR[cur_lang][8][5], (float) (Object_gamemenu.slot.getX() + Object_gamemenu.slot.getWidth()*0.05),
									(float) (Object_gamemenu.slot.getY() + Object_gamemenu.slot.getHeight()*0.92));
							menu_text.draw(_ctx, String.valueOf(__slot_game.game_mode_str), (float) (Object_gamemenu.slot.getX() + Object_gamemenu.slot.getWidth()*0.05),
									(float) (Object_gamemenu.slot.getY() + Object_gamemenu.slot.getHeight()*0.80));
							
							menu_text.draw(_ctx, STR.CUR[cur_lang][8][6], (float) (Object_gamemenu.slot.getX() + Object_gamemenu.slot.getWidth()*0.05),
									(float) (Object_gamemenu.slot.getY() + Object_gamemenu.slot.getHeight()*0.61));
							menu_text.draw(_ctx, "" + __slot_game.score, (float) (Object_gamemenu.slot.getX() + Object_gamemenu.slot.getWidth()*0.05),
									(float) (Object_gamemenu.slot.getY() + Object_gamemenu.slot.getHeight()*0.49));
							
							menu_text.draw(_ctx, STR.CUR[cur_lang][8][7], (float) (Object_gamemenu.slot.getX() + Object_gamemenu.slot.getWidth()*0.05),
									(float) (Object_gamemenu.slot.getY() + Object_gamemenu.slot.getHeight()*0.32));
							menu_text.draw(_ctx, "" + __slot_game.wave, (float) (Object_gamemenu.slot.getX() + Object_gamemenu.slot.getWidth()*0.05),
									(float) (Object_gamemenu.slot.getY() + Object_gamemenu.slot.getHeight()*0.20));
						}
					}
				}
				//</LOAD GAME>
				//<LEADERBOARDS>
				else if(current_changing == "leaderboards"){
					menu_text.setScale(menu_content.getHeight()/500);
					menu_text.draw(_ctx, STR.CUR[cur_lang][0][3], (float) (menu_content.getX() + menu_content.getWidth()/2 - menu_text.getBounds(STR.CUR[cur_lang][0][3]).width*1.5/2), (float) (menu_content.getY() + menu_content.getHeight()*0.95));
					bg_alone_content.setPosition((float) (menu_content.getX() + menu_content.getWidth()*0.04),
						(float) (menu_content.getY() + menu_content.getHeight()*0.8 - bg_alone_content.getHeight()/2f));
					bg_alone_content.draw(_ctx);
					menu_text.draw(_ctx, STR.CUR[cur_lang][3][1], (float) (menu_content.getX() + menu_content.getWidth()*0.06),
						(float) (menu_content.getY() + menu_content.getHeight()*0.8 + menu_text.getBounds(STR.CUR[cur_lang][3][1]).height/2));
					bg_alone_content.setPosition((float) (menu_content.getX() + menu_content.getWidth()*0.04),
							(float) (menu_content.getY() + menu_content.getHeight()*0.65 - bg_alone_content.getHeight()/2f));
					bg_alone_content.draw(_ctx);
					menu_text.draw(_ctx, STR.CUR[cur_lang][3][3], (float) (menu_content.getX() + menu_content.getWidth()*0.06),
							(float) (menu_content.getY() + menu_content.getHeight()*0.65 + menu_text.getBounds(STR.CUR[cur_lang][3][3]).height/2));
				}
				//</LEADERBOARDS>
				//<OPTIONS>
				else if(current_changing == "options"){
					//</MUSIC>
					if(mainActivityGonar.__options.music){
						options_checkbox_sound_on.setPosition((float) (menu_content.getX() + menu_content.getWidth()*0.06),
								(float) (menu_content.getY() + menu_content.getHeight()*0.72 - options_checkbox_sound_on.getHeight()/2f));
						options_checkbox_sound_on.draw(_ctx);
					}else{
						options_checkbox_sound_off.setPosition((float) (menu_content.getX() + menu_content.getWidth()*0.06),
								(float) (menu_content.getY() + menu_content.getHeight()*0.72 - options_checkbox_sound_on.getHeight()/2f));
						options_checkbox_sound_off.draw(_ctx);
					}
					menu_text.setScale(menu_content.getHeight()/600);
					menu_text.draw(_ctx, STR.CUR[cur_lang][2][3],
							(float) (menu_content.getX() + menu_content.getWidth()*0.18),
							(float) (menu_content.getY() + menu_content.getHeight()*0.72 + options_checkbox_sound_on.getHeight()/2f - menu_text.getBounds(STR.CUR[cur_lang][2][3]).height));
					//</MUSIC>
					//</SOUND>
					if(mainActivityGonar.__options.sound){
						options_checkbox_vibrate_on.setPosition((float) (menu_content.getX() + menu_content.getWidth()*0.06),
								(float) (menu_content.getY() + menu_content.getHeight()*0.58 - options_checkbox_vibrate_on.getHeight()/2f));
						options_checkbox_vibrate_on.draw(_ctx);
					}else{
						options_checkbox_vibrate_off.setPosition((float) (menu_content.getX() + menu_content.getWidth()*0.06),
								(float) (menu_content.getY() + menu_content.getHeight()*0.58 - options_checkbox_vibrate_on.getHeight()/2f));
						options_checkbox_vibrate_off.draw(_ctx);
					}
					menu_text.setScale(menu_content.getHeight()/600);
					menu_text.draw(_ctx, STR.CUR[cur_lang][2][4],
							(float) (menu_content.getX() + menu_content.getWidth()*0.18),
							(float) (menu_content.getY() + menu_content.getHeight()*0.58 + options_checkbox_sound_on.getHeight()/2f - menu_text.getBounds(STR.CUR[cur_lang][2][4]).height));
					//</SOUND>
					//</VIBRATION>
					if(mainActivityGonar.__options.vibrate){
						options_checkbox_vibrate_on.setPosition((float) (menu_content.getX() + menu_content.getWidth()*0.06),
								(float) (menu_content.getY() + menu_content.getHeight()*0.44 - options_checkbox_vibrate_on.getHeight()/2f));
						options_checkbox_vibrate_on.draw(_ctx);
					}else{
						options_checkbox_vibrate_off.setPosition((float) (menu_content.getX() + menu_content.getWidth()*0.06),
								(float) (menu_content.getY() + menu_content.getHeight()*0.44 - options_checkbox_vibrate_on.getHeight()/2f));
						options_checkbox_vibrate_off.draw(_ctx);
					}
					menu_text.setScale(menu_content.getHeight()/600);
					menu_text.draw(_ctx, STR.CUR[cur_lang][2][5],
							(float) (menu_content.getX() + menu_content.getWidth()*0.18),
							(float) (menu_content.getY() + menu_content.getHeight()*0.44 + options_checkbox_sound_on.getHeight()/2f - menu_text.getBounds(STR.CUR[cur_lang][2][5]).height));
					menu_text.setScale(menu_content.getHeight()/400);
					menu_text.draw(_ctx, STR.CUR[cur_lang][2][0], (float) (menu_content.getX() + menu_content.getWidth()/2.3 - menu_text.getBounds(STR.CUR[cur_lang][2][0]).width/2), (float) (menu_content.getY() + menu_content.getHeight()*0.95));
					menu_text.setScale(menu_content.getHeight()/550);
					menu_text.draw(_ctx, STR.CUR[cur_lang][2][1], menu_content.getX() + 14*(__AR_w/80), (float) (menu_content.getY() + menu_content.getHeight()*0.84));
					menu_text.setScale(menu_content.getHeight()/550);
					menu_text.draw(_ctx, STR.CUR[cur_lang][2][2], menu_content.getX() + 14*(__AR_w/80), (float) (menu_content.getY() + menu_content.getHeight()*0.33));
					menu_text.setScale(menu_content.getHeight()/450);
					menu_text.draw(_ctx, langs[cur_lang], menu_content.getX() + menu_content.getWidth()/2 - menu_text.getBounds(langs[cur_lang]).width - 2, (float) (menu_content.getY() + menu_content.getHeight()/4.2));
				}
				//</OPTIONS>
				else if(current_changing == "end"){
					createEnd();
					
					__GameSection = "end";
				}else if(current_changing == "GAME"){
					_game.create_game(1);
					__GameSection = "game";
				}
				menu_text.setScale(menu[0].getHeight()/80);
				menu[0].setPosition((float) (__w + __w*-0.4 + menu[0].getWidth() + menu[0].getWidth()*0.05 - menuAlign),
						(float) (__h*0/9 + __h*0.045));
				menu[0].draw(_ctx);
				menu_text.setColor(1, 1, 1, 1);
				menu_text.draw(_ctx, String.valueOf(STR.CUR[cur_lang][0][menu.length]), (float) (__w + __w*-0.375 + menu[0].getWidth() + menu[0].getWidth()*0.05 - menuAlign), menu[0].getY() + menu[0].getHeight()/2 + menu_text.getBounds(STR.CUR[cur_lang][0][menu.length]).height/2);
			}
			//<NEW GAME>
			else{
				menu_content.setSize(menu_content.getRegionWidth()*(__AR_w/190f), menu_content.getRegionHeight()*(__AR_h/132f));
				menu_content.setPosition((float) (__w + __w*-0.4 + menu_content.getWidth() + menu_content.getWidth()*0.05 - menuAlign), (float) (__h*2.1/9 + __h*0.045));
				menu_content.draw(_ctx);
				menu_text.setScale(menu_content.getHeight()/450);
				menu_text.draw(_ctx, STR.CUR[cur_lang][3][0], (float) (menu_content.getX() + menu_content.getWidth()/2 - menu_text.getBounds(STR.CUR[cur_lang][3][0]).width*1.3/2), (float) (menu_content.getY() + menu_content.getHeight()*0.95));
				switch(__gameMode){
					case 0:
						menu_text.setScale(menu_content.getHeight()/550);
						menu_text.draw(_ctx, STR.CUR[cur_lang][3][1] + ":", menu_content.getX() + 14*(__AR_w/80), (float) (menu_content.getY() + menu_content.getHeight()*0.86));
						//<TEXTAREA>
						Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][3][2], (float) (menu_content.getWidth()*0.86), menu_content.getHeight()/600, menu_content.getX() + 14*(__AR_w/80), (float) (menu_content.getY() + menu_content.getHeight()*0.80), 8*(__AR_h/80), "");
						//</TEXTAREA>
						options_radio_on.setPosition(menu_content.getX() - options_radio_on.getWidth()/2 +
								(36*(__AR_w/80)), (float) (menu_content.getY() - options_radio_on.getHeight()/2 + menu_content.getHeight()*0.4));
						options_radio_on.draw(_ctx);
						options_radio_off.setPosition(menu_content.getX() - options_radio_on.getWidth()/2 +
								(36*(__AR_w/80)), (float) (menu_content.getY() - options_radio_on.getHeight()/2 + menu_content.getHeight()*0.22));
						options_radio_off.draw(_ctx);
					break;
					case 1:
						menu_text.setScale(menu_content.getHeight()/550);
						menu_text.draw(_ctx, STR.CUR[cur_lang][3][3] + ":", menu_content.getX() + 14*(__AR_w/80), (float) (menu_content.getY() + menu_content.getHeight()*0.86));
						//<TEXTAREA>
						Functions.makeTextarea(_ctx, menu_text, STR.CUR[cur_lang][3][4], (float) (menu_content.getWidth()*0.86), menu_content.getHeight()/600, menu_content.getX() + 14*(__AR_w/80), (float) (menu_content.getY() + menu_content.getHeight()*0.80), 8*(__AR_h/80), "");
						//</TEXTAREA>
						options_radio_off.setPosition(menu_content.getX() - options_radio_on.getWidth()/2 +
								(36*(__AR_w/80)), (float) (menu_content.getY() - options_radio_on.getHeight()/2 + menu_content.getHeight()*0.4));
						options_radio_off.draw(_ctx);
						options_radio_on.setPosition(menu_content.getX() - options_radio_on.getWidth()/2 +
								(36*(__AR_w/80)), (float) (menu_content.getY() - options_radio_on.getHeight()/2 + menu_content.getHeight()*0.22));
						options_radio_on.draw(_ctx);
					break;
				}
				menu_text.setScale(menu_content.getHeight()/550);
				menu_text.draw(_ctx, STR.CUR[cur_lang][3][1], menu_content.getX() + 54*(__AR_w/80),
						(float) (menu_content.getY() + menu_text.getBounds(STR.CUR[cur_lang][3][1]).height/2 + menu_content.getHeight()*0.40));
				menu_text.setScale(menu_content.getHeight()/550);
				menu_text.draw(_ctx, STR.CUR[cur_lang][3][3], menu_content.getX() + 54*(__AR_w/80),
						(float) (menu_content.getY() + menu_text.getBounds(STR.CUR[cur_lang][3][1]).height/2 + menu_content.getHeight()*0.22));
				menu_text.setScale(menu[0].getHeight()/80);
				menu[1].setPosition((float) (__w + __w*-0.4 + menu[1].getWidth() + menu[1].getWidth()*0.05 - menuAlign),
						(float) (__h*1/9 + __h*0.045));
				menu[1].draw(_ctx);
				menu_text.setColor(1, 1, 1, 1);
				menu_text.draw(_ctx, String.valueOf(STR.CUR[cur_lang][0][menu.length+1]), (float) (__w + __w*-0.375 + menu[1].getWidth() + menu[1].getWidth()*0.05 - menuAlign), menu[1].getY() + menu[1].getHeight()/2 + menu_text.getBounds(STR.CUR[cur_lang][0][menu.length+1]).height/2);
				menu[0].setPosition((float) (__w + __w*-0.4 + menu[0].getWidth() + menu[0].getWidth()*0.05 - menuAlign),
						(float) (__h*0/9 + __h*0.045));
				menu[0].draw(_ctx);
				menu_text.setColor(1, 1, 1, 1);
				menu_text.draw(_ctx, String.valueOf(STR.CUR[cur_lang][0][menu.length]), (float) (__w + __w*-0.375 + menu[0].getWidth() + menu[0].getWidth()*0.05 - menuAlign), menu[0].getY() + menu[0].getHeight()/2 + menu_text.getBounds(STR.CUR[cur_lang][0][menu.length]).height/2);
			}
			//</NEW GAME>
		}
		if(timer_3 >= menu[0].getWidth() && timer_2 > menu_bg_down.getWidth() && timer_1 <= menu_title.getHeight()){
			times_1 = 10;
			menuEnd = true;
		}
		menu_bg_up.draw(_ctx);
		for(int i = 0; i < menu.length; i++){
			menu_lgt[i].draw(_ctx);
		}
		
		if(LITE){
			lite.setSize(menu_title.getRegionWidth()*(__AR_w/350f), menu_title.getRegionHeight()*(__AR_w/350f));
			lite.setPosition((float) (__w*0.55 - lite.getWidth()), (float) (__h - __h*0.03 - lite.getHeight()));
			
			lite.draw(_ctx);
			
			get_full.draw(_ctx);
		}
		game_shade.draw(_ctx);
	}
	
	public void createLoading(){
		timer_3 = 0;
		menu_text = new BitmapFont(Gdx.files.internal("fonts/calibri_36.fnt"),Gdx.files.internal("fonts/calibri_36.png"),false);
		menu_text.setScale(0.65f*(__AR_w/80));
		menu_bg.setSize(__w, __h);
		menu_bg.setPosition(0, 0);
		loading_up.setSize(loading_up.getRegionWidth()*(__AR_w/190f), loading_up.getRegionHeight()*(__AR_h/110f));
		loading_up.setPosition(0, (float) (__h*0.56));
		loading_down.setSize(loading_down.getRegionWidth()*(__AR_w/190f), loading_down.getRegionHeight()*(__AR_h/110f));
		loading_down.setPosition(0, (float) ((__h*0.45) - loading_down.getHeight()/2));
		
		load_small.setSize(load_small.getRegionWidth()*(__AR_w/190f), load_small.getRegionHeight()*(__AR_w/190f));
		load_small.setPosition((__w/2 - load_small.getWidth()/2) + __AR_w*2/45, (float) (__h*0.45) - load_small.getHeight()/2);
		load_small.setOriginCenter();
		
		loading_bar.setSize(loading_bar.getRegionWidth()*(__AR_w/190f), loading_bar.getRegionHeight()*(__AR_w/190f));
		loading_bar.setPosition(-loading_bar.getWidth(), __h/2 - loading_bar.getHeight()/2 + 10*__AR_h/45);
	}
	
	public void loading(){
		menu_bg.draw(_ctx);
		loading_up.draw(_ctx);
		loading_down.draw(_ctx);
		load_small.rotate((float) (3 + Math.abs(Math.sin((__RUN/2f))*5)));
		load_small.draw(_ctx);
		if(timer_3 <= loading_bar.getWidth()){
			loading_bar.setPosition(timer_3 - loading_bar.getWidth(), __h/2 - loading_bar.getHeight()/2 + 10*__AR_h/45);
		}
		timer_3 += loadTime*__MS*(__AR_w/80);
		
		if(Math.round(timer_3)%50 > 47){
			if(loading_dot == ""){
				loading_dot = ".";
			}else{
				if(loading_dot == "."){
					loading_dot = "..";
				}else if(loading_dot == ".."){
					loading_dot = "...";
				}else{
					loading_dot = "";
				}
			}
		}
		menu_text.draw(_ctx, loading_dot + " LOADING " + loading_dot, __w/2 - menu_text.getBounds(loading_dot + " LOADING " + loading_dot).width/2, (float) (__h*0.6));
		loading_bar.draw(_ctx);
	}
	
	public void createAd(){
		timer_1 = 270;
		timer_2 = __AR_w/80;
		timer_3 = 0;
		timer_4 = 0;
		times_1 = 0;
		WS = __Website.toCharArray();
		__Website = "";
		menu_text.dispose();
		menu_text = new BitmapFont(Gdx.files.internal("fonts/calibri_36.fnt"),Gdx.files.internal("fonts/calibri_36.png"),false);
		menu_text.setScale(0.65f*(__AR_w/80));
		menu_text.setColor(1,1,1,0);
		ad_FX.setSize(ad_FX.getRegionWidth()*(__AR_w/300f), ad_FX.getRegionHeight()*(__AR_w/300f));
		ad_filfar.setAlpha(0);
		for(int i = 0; i < ads.length; i++){
			ads[i] = null;
		}
	}
	
	public void addAd(float x, float y){
		ad adding = new ad();
		adding.x = x;
		adding.y = y;
		for(int i = ads.length-1; i >= 0; i--){
			if(ads[i] != null && i + 1 < ads.length - 1){
				ads[i+1] = ads[i];
			}
		}
		ads[0] = adding;
	}
	
	public void ad(){
		ad_filfar.draw(_ctx);
		menu_text.draw(_ctx, __Website, __w/2 - menu_text.getBounds(__Website).width/2, (float) (__h*0.22));
		
		if(timer_4 > 10 && timer_1 != 270){
			times_1++;
			timer_4 = 0;
		}
		timer_4++;
		// Reveal the website text one character at a time
		if(times_1 <= WS.length){
			__Website = "";
			for(int i = 0; i < times_1; i++){
				__Website += WS[i]; 
			}
		}
		if(Functions.arc_collision(__w/2, __h/2, 100*timer_2, timer_3, (float) (__h*0.5), 1)){
			if(timer_1 >= 269){
				audio.play_sound("filfar");
			}
			if(timer_1 - 1 >= 90){
				ad_filfar.setAlpha((timer_1 - 270)/-180);
				ad_filfar.setSize(ad_filfar.getRegionWidth()*(__AR_w/100)*(timer_1 - 270)/-180, ad_filfar.getRegionHeight()*(__AR_w/100)*(timer_1 - 270)/-180);
				ad_filfar.setPosition(__w/2 - ad_filfar.getWidth()/2, __h/2 - ad_filfar.getHeight()/2);
				ad_filfar.setOriginCenter();
				ad_filfar.rotate(4);
				ad_filfar.draw(_ctx);
				menu_text.setColor(1,1,1,(timer_1 - 270)/-180);
			}
			if(timer_1 - 1 > 90){
				timer_1--;
			}else{
				timer_3 += 101*timer_2;
			}
			addAd((float) (__w/2 + Math.sin(timer_1*(Math.PI/180))*100*timer_2), (float) (__h*0.5 + Math.cos(timer_1*(Math.PI/180))*100*timer_2));
		}else{
			addAd(timer_3, (float) (__h*0.5));
			timer_3 += 3*(__AR_w/80);
		}
		if(Functions.arc_collision(__w/2, __h/2, 100*timer_2, __w - timer_3, (float) (__h*0.5), 1)){
			if(timer_1 - 1 > 90){
				timer_1--;
			}else{
				timer_3 += 101*timer_2;
			}
			addAd((float) (__w/2 - Math.sin(timer_1*(Math.PI/180))*100*timer_2), (float) (__h*0.5 - Math.cos(timer_1*(Math.PI/180))*100*timer_2));
		}else{
			addAd(__w - timer_3, (float) (__h*0.5));
		}
		for(int i = 0; i < ads.length; i++){
			if(ads[i] != null){
				if(ads[i].alpha == 0){
					ads[i] = null;
				}else{
					ads[i].update(__MS);
					ads[i].draw(ad_FX, _ctx);
				}
			}
		}
	}
	
	//<END>
	public void createEnd(){
		end.setSize(__w, __h);
		end.setPosition(0,0);
	}
	
	public void end(){
		end.draw(_ctx);
	}
	//</END>
}
