/*
 * Fading overlay: each update lowers alpha by 0.011, ignoring frameDelta, reaching zero after
 * about 91 calls; draw applies alpha and position to the sprite passed in.
 */
package com.dalrilor.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ad {
	public ad() {}
	float x = 0;
	float y = 0;
	float alpha = 1f;
	public void update(float frameDelta){
		if (alpha - 0.011>0)
			alpha -= 0.011;
		else
			alpha = 0f;
	}
	public void draw (Sprite imTexture, SpriteBatch _ctx){
		imTexture.setAlpha(alpha);
		imTexture.setPosition(x,y);
		imTexture.draw(_ctx);
	}
}
