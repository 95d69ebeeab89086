/*
 * Stand-in for the Cocos2d-x script bridge, which can't be had here. It evaluates nothing: it writes
 * the script it was given to the log, so a run shows what the game's scripts receive.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
	public static void evalString(String value) {
		Log.i("Cocos2dxJavascriptJavaBridge", value);
	}
}
