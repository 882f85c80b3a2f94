/*
 * Draws the top bar of the game screen: a background strip stretched to the screen width, six
 * icons, the score in the middle and one value beside each icon. create loads every texture and
 * must run before AA, updateMenu or progress, which all use the sprites. updateMenu and progress
 * compute the same sizes and positions from the current background height, and progress redoes
 * this each frame before drawing. AA switches every texture to linear filtering when the options
 * allow it.
 */
package com.dalrilor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Object_gametop_menu extends progress_game {
	public Object_gametop_menu(ActionResulter actionResolver) {
		super(actionResolver);
	}
	public static Sprite gametop_menu;
	public static Sprite[] icons = new Sprite[6];
	
	@Override
	public void AA() {
		if (__options.AA)
		{
			gametop_menu.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			for (int i = 0; i < icons.length; i++)
				icons[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
	}

	@Override
	public void create () {
		gametop_menu = new Sprite(new Texture(Gdx.files.internal("images/game_top_shadow_bg.png")));
		for (int i = 0; i < icons.length; i++)
		{
			icons[i] = new Sprite(new Texture(Gdx.files.internal("images/icons/game_icon_"+(i+1)+".png")));
		}
	}
	public void updateMenu(){
		// Keeps the aspect ratio while stretching to full width: a 1000x100 texture with __w = 500
		// becomes 500x50; later calls find the width already equal to __w and leave the height
		// unchanged.
		gametop_menu.setSize(__w,gametop_menu.getHeight()*(__w/gametop_menu.getWidth()));
		gametop_menu.setPosition(0, __h-gametop_menu.getHeight());
		
		int d = 0;
		
		for (int i = 0; i < icons.length; i++)
		{
			// Icons 3 to 5 are pushed right by __w/3.5 to leave room for the centred score; with
			// __w = 800, icon 3 sits at 228 + 16 + 300 = 544.
			if (i > 2)
				d = (int) (__w/3.5);
			switch (i)
			{
			case 0: icons[0].setSize((float) (gametop_menu.getHeight()/1.8), (float) (gametop_menu.getHeight()/1.8)); break;
			case 1: icons[1].setSize((float) (gametop_menu.getHeight()/1.65), (float) (gametop_menu.getHeight()/1.65)); break;
			case 2: icons[2].setSize((float) (gametop_menu.getHeight()/1.8), (float) (gametop_menu.getHeight()/1.8)); break;
			default: icons[i].setSize(gametop_menu.getHeight()/2.f, gametop_menu.getHeight()/2.f); break;
			}
			// Centres each icon vertically on the line __h minus the bar height divided by 2.75,
			// whatever size the switch gave it.
			icons[i].setPosition(d + __w/50 + i*__w/8, (float) (__h-(gametop_menu.getHeight()/2.75) - icons[i].getHeight()/2));
		}
	}
	/**
	 * Shared buffer for the label currently being drawn; progress overwrites it for each icon.
	 */
	public static String value_text="";
	public void progress(){
		gametop_menu.draw(_ctx);
		
		calibri.setColor(Color.WHITE);
		// Centres the score horizontally by subtracting half its measured text width from the
		// screen middle.
		calibri.draw(_ctx, String.valueOf(__game_options.score), __w/2 - calibri.getBounds(String.valueOf(__game_options.score)).width/2, (float) (__h - (gametop_menu.getHeight()/2.5) + calibri.getBounds(String.valueOf(__game_options.score)).height/2));

		int d = 0;
		for (int i = 0; i < icons.length; i++)
		{
			if (i > 2)
				d = (int) (__w/3.5);
			switch (i)
			{
			case 0: icons[0].setSize((float) (gametop_menu.getHeight()/1.8), (float) (gametop_menu.getHeight()/1.8)); break;
			case 1: icons[1].setSize((float) (gametop_menu.getHeight()/1.65), (float) (gametop_menu.getHeight()/1.65)); break;
			case 2: icons[2].setSize((float) (gametop_menu.getHeight()/1.8), (float) (gametop_menu.getHeight()/1.8)); break;
			default: icons[i].setSize(gametop_menu.getHeight()/2.f, gametop_menu.getHeight()/2.f); break;
			}
			icons[i].setPosition(d + __w/50 + i*__w/8, (float) (__h-(gametop_menu.getHeight()/2.75) - icons[i].getHeight()/2));
		}
		d = 0;
		for (int i = 0; i < icons.length; i++)
		{
			if (i > 2)
				d = (int) (__w/3.5);

			icons[i].draw(_ctx);
			switch (i)
			{
				case 0: value_text = String.valueOf(__game_options.lives); break;
				case 1: value_text = String.valueOf(__game_options.exp); break;
				case 2: value_text = String.valueOf(__game_options.techLevel); break;
				case 3: value_text = String.valueOf(__game_options.wave); break;
				case 4: value_text = String.valueOf(Functions.decimalRound(__game_options.time, 1)); break;
				case 5: value_text = String.valueOf(Gdx.graphics.getFramesPerSecond()); break;
			}
			// Only the frame-rate label (index 5) is coloured: 10 or less is red, 11 to 30 yellow,
			// above 30 green; the other labels stay white. Parsing works because case 5 always
			// stores an integer.
			if (i == 5 && Integer.valueOf(value_text)<=10)
				calibri.setColor(Color.RED);
			else if (i == 5 && Integer.valueOf(value_text)<=30)
				calibri.setColor(Color.YELLOW);
			else if (i == 5 && Integer.valueOf(value_text)>30)
				calibri.setColor(Color.GREEN);
			else
				calibri.setColor(Color.WHITE);
			// Labels use an x step of __w/26 instead of the icons' __w/50, the same i*__w/8
			// spacing and the same gap d, so each label keeps a fixed offset from its icon.
			calibri.draw(_ctx, value_text, d + __w/26 + i*__w/8, (float) (__h - (gametop_menu.getHeight()/2.5) + calibri.getBounds(value_text).height/2));
		}
	}
}
