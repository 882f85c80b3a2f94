package com.dalrilor.game.android;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.backends.android.AndroidGraphics;

/**
 * GPU stand-in: Robolectric has no OpenGL ES device, so libGDX's check for GLES 2.0 answers true.
 * No GL frame is ever drawn.
 */
@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
