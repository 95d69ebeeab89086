/*
 * Stand-in for the Cocos2d-x engine's activity, which can't be had here. The main looper stands in
 * for the GL thread: posted work runs later, in order, when that looper runs.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
	private final Handler glThread = new Handler(Looper.getMainLooper());

	public void runOnGLThread(Runnable runnable) {
		glThread.post(runnable);
	}
}
