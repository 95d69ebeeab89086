/*
 * Checks each CoderTools getter against values planted in Robolectric's shadows of Build, the
 * telephony, Wi-Fi and connectivity services, and the activity's package, then checks the intent
 * openURL starts. JUnit makes a new instance for each test method, so the field initializer gives
 * each test its own activity.
 */
package com.privevik.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CoderToolsTest {
	/**
	 * setup() takes the activity through create, start and resume, so the getters see a live
	 * activity and its system services.
	 */
	private final AppActivity act = Robolectric.buildActivity(AppActivity.class).setup().get();

	/** Makes a connected network of this type the active one, as Android reports it. */
	public static void connect(Activity act, int type, String typeName) {
		// The arguments are detailed state, network type, subtype, availability and state; subtype
		// 0 and available true describe a plain connected network.
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
				NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(info, "mTypeName", typeName); // Robolectric leaves the name Android reports unset
		shadowOf((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
	}

	@Test
	public void deviceDetails() {
		ShadowBuild.setModel("Tale Phone");
		ShadowBuild.setVersionRelease("14");
		assertEquals("Tale Phone", CoderTools.getDeviceModel());
		assertEquals("14", CoderTools.getOSVersion());

		// With no device id set on the telephony shadow, the expected result is the text "null",
		// not a null reference.
		assertEquals("null", CoderTools.getDeviceId(act));
		shadowOf((TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		assertEquals("356938035643809", CoderTools.getDeviceId(act));

		WifiInfo connection = ShadowWifiInfo.newInstance();
		shadowOf(connection).setMacAddress("aa:bb:cc:dd:ee:ff");
		shadowOf((WifiManager) act.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(connection);
		assertEquals("aa:bb:cc:dd:ee:ff", CoderTools.getMacAddress(act));
	}

	@Test
	public void appDetails() {
		assertEquals("com.privevik.tale.uc", CoderTools.getBundleId(act));
		assertEquals("1.0", CoderTools.getBundleVersion(act));
		assertEquals("ANDROID-UC", CoderTools.getChannelName());
		assertEquals("MANUAL", CoderTools.getThirdPartySDKInsertType());
	}

	@Test
	public void networkType() {
		// Wi-Fi is expected back in its own spelling, WiFi, mobile as MOBILE, Ethernet as an empty
		// string, and no active network as UNKNOW.
		connect(act, ConnectivityManager.TYPE_WIFI, "WIFI");
		assertEquals("WiFi", CoderTools.getNetworkType(act));
		connect(act, ConnectivityManager.TYPE_MOBILE, "MOBILE");
		assertEquals("MOBILE", CoderTools.getNetworkType(act));
		connect(act, ConnectivityManager.TYPE_ETHERNET, "ETHERNET");
		assertEquals("", CoderTools.getNetworkType(act));
		shadowOf((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals("UNKNOW", CoderTools.getNetworkType(act));
	}

	@Test
	public void openURLStartsAView() {
		CoderTools.openURL(act, "https://example.org/news");
		// Robolectric records started activities instead of launching them, and
		// getNextStartedActivity removes and returns the oldest one recorded.
		Intent started = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("https://example.org/news"), started.getData());
	}
}
