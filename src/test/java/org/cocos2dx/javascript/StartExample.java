/*
 * Prints, rather than asserts, what the SDK class logs and the script lines sent for the helper's
 * pay, role, toolbar, logout and exit calls, then each CoderTools result, all against one freshly
 * created activity.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.privevik.utils.CoderTools;
import com.privevik.utils.CoderToolsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as Android would, then makes the calls that its scripts make, and prints what the
 * SDK stand-in got, each return value and each line the scripts receive.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() {
		// Set before the activity is built, so the SDK lines logged during onCreate print too.
		ShadowLog.stream = System.out;
		AppActivity act = Robolectric.buildActivity(AppActivity.class).setup().get();
		UCChannelHelper.pay(act, "r1,Hero,10,6.00,https://game.example/notify,T100,gift");
		UCChannelHelper.submitExtendData("r1,Hero,10,z1,Zone One");
		UCChannelHelper.showToolBar(act);
		UCChannelHelper.logout();
		UCChannelHelper.exitSDK(act);
		// Runs the work posted to the main looper, so the queued script lines print here in
		// posting order, after the SDK lines above.
		shadowOf(Looper.getMainLooper()).idle();

		// Without an active network the type would print UNKNOW; this makes it print WiFi.
		CoderToolsTest.connect(act, ConnectivityManager.TYPE_WIFI, "WIFI");
		System.out.println("getDeviceModel: " + CoderTools.getDeviceModel());
		System.out.println("getOSVersion: " + CoderTools.getOSVersion());
		System.out.println("getDeviceId: " + CoderTools.getDeviceId(act));
		System.out.println("getMacAddress: " + CoderTools.getMacAddress(act));
		System.out.println("getBundleId: " + CoderTools.getBundleId(act));
		System.out.println("getBundleVersion: " + CoderTools.getBundleVersion(act));
		System.out.println("getChannelName: " + CoderTools.getChannelName());
		System.out.println("getThirdPartySDKInsertType: " + CoderTools.getThirdPartySDKInsertType());
		System.out.println("getNetworkType: " + CoderTools.getNetworkType(act));
		CoderTools.openURL(act, "https://example.org/news");
		// Robolectric records the intent instead of opening anything, so it is read back to be
		// printed.
		Intent started = shadowOf(act).getNextStartedActivity();
		System.out.println("openURL started: " + started.getAction() + " " + started.getData());
	}
}
