/*
 * Static helpers for random numbers, rounding, angles, distances, collision tests, wrapped text
 * and indexed colors. rect_collision also records the hit rectangle in static fields and gives
 * sound and vibration feedback through the inherited audio.
 */
package com.dalrilor.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.math.BigDecimal;

public class Functions extends mainActivityGonar {
	public static float rectX = 0,rectY = 0,rectW = 0,rectH = 0;
	/**
	 * Set to 0.2 on each rect hit; menu_click plays only while it is 0.
	 */
	public static float active = 0;
	
	public Functions(ActionResulter actionResolver) {
		super(actionResolver);
	}
	
    public static double random(float min, float max, boolean round) {
		// Rounded results are whole numbers held in a double, e.g. min 1 and max 3 give 1, 2 or 3,
		// with the two ends half as likely as the middle.
		if (round)return Math.round(Math.random() * (max - min) + min);
		else return Math.random() * (max - min) + min;
    }
	public static BigDecimal decimalRound(float num,int decimals){
		// The float is widened exactly and then rounded half up, e.g. 1.25f with 1 decimal gives
		// 1.3.
		return new BigDecimal(num).setScale(decimals,BigDecimal.ROUND_HALF_UP);
	}
	public static double getAngle(float posx1,float posy1,float posx2,float posy2){
		// Returns the angle in radians of point 1 as seen from point 2, in -π..π; e.g. (1,0) seen
		// from (0,0) gives 0.
		return Math.atan2( posy1-posy2, posx1-posx2 );
	}

	public static double distance(float px1,float py1,float px2,float py2){
		float xdis = px1-px2;
		float ydis = py1-py2;
		return Math.sqrt( (xdis*xdis)+(ydis*ydis) );
	}

	public static boolean rect_collision(float x_1,float y_1,float width_1,float height_1, float x_2,float y_2,float width_2,float height_2){
		boolean coll = false;
		// The comparisons are strict, so rectangles that only share an edge still collide, e.g. x
		// 10 with width 5 against x 15.
		if(x_1 > x_2+width_2 || x_1+width_1 < x_2 || y_1 > y_2+height_2|| y_1+height_1 < y_2){
		    coll = false;
		}else{
		    coll = true;
		    rectX = x_1; rectY = y_1; rectW = width_1; rectH = height_1;
		    if(active == 0) audio.play_sound("menu_click");
		    active = 0.2f;
		    audio.vibrate(50f);
		}
		return coll;
	}   
	public static boolean arc_collision(float x_1,float y_1,float radius_1,float x_2,float y_2,float radius_2){
		// Circles that just touch, with distance equal to the sum of the radii, do not collide.
		return distance(x_1,y_1,x_2,y_2) < radius_1+radius_2;
	}
	public static void makeTextarea(SpriteBatch ctx,BitmapFont txt,String text,float width,float scale,float x,float y,float line_height,String align){
		String[] split = text.split(" ");
		String test = "";
		String[] result = {"","","","","","","","","","",};
		int num = 0;
		
		float alg = x;
		
		for(int i=0;i<split.length;i++){
	        // Greedy wrap measured at the font's current scale, before setScale runs; the text
	        // must fit in ten lines, the size of result.
	        if(txt.getBounds(test+split[i]).width > width){
	        	result[num] = test;
	        	test = split[i]+" ";
	        	num++;
	        }else{ test += split[i]+" "; }
		}
		if(test != ""){ result[num] = test; }
		num = 0;
		for(int i=0;i<result.length;i++){
			txt.setScale(scale);
			if(align != ""){
				if(align == "center"){ alg = x-(txt.getBounds(result[i]).width/2); }
				else if(align == "right"){ alg = x-txt.getBounds(result[i]).width; }
				else{ alg = x; }
			}
			// All ten slots are drawn; line i sits (height + line_height) × i below y.
			txt.draw(ctx, result[i],alg,y-((txt.getBounds(result[i]).height+line_height)*num));
			num++;
		}
	}
	public static Color randomColor(int col){
		// Maps col 1 to 6 to fixed opaque colors; any other value gets the color of 1.
		Color color;
		switch(col){
		case 1: color = Color.valueOf("ff0000ff"); break;
		case 2: color = Color.valueOf("00ff00ff"); break;
		case 3: color = Color.valueOf("ffff00ff"); break;
		case 4: color = Color.valueOf("0000ffff"); break;
		case 5: color = Color.valueOf("ff00ffff"); break;
		case 6: color = Color.valueOf("00ffffff"); break;
		default: color = Color.valueOf("ff0000ff");
		}
		return color;
	}
	
}
