/*
 * Starts the game in a 1280x720 desktop window, passing null to the game's constructor and keeping
 * libGDX's other settings.
 */
package com.dalrilor.game.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.dalrilor.game.mainActivityGonar;

public class DesktopLauncher {
	public static void main (String[] arg) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = 1280;
		config.height = 720;
		new LwjglApplication(new mainActivityGonar(null), config);
	}
}
