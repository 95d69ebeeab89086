/*
 * Checks what the channel helper passes to the SDK class and which script lines reach the game,
 * reading both back from their log tags, for the answers that UCGameSDK.setNextAnswer forces. Each
 * test first launches an activity, and its creation is expected to end in a login reported to the
 * scripts.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.uc.gamesdk.UCGameSDK;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UCChannelHelperTest {
	private static final String CANCELLED = "anysdkHelper.onUserActionResult(null, 3)";
	/**
	 * Seven comma-separated fields, which the logged payment in payAnswers shows as role id, role
	 * name, grade, amount, notify URL, transaction number and custom info.
	 */
	private static final String ORDER = "r1,Hero,10,6.00,https://game.example/notify,T100,gift";

	private static AppActivity launch() {
		AppActivity act = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Drains the login line that creation posts and clears the log, so each test starts from
		// an empty record.
		received();
		return act;
	}

	private static List<String> logs(String tag) {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	/** Lets the GL thread run and returns the scripts it evaluated since the last call. */
	private static List<String> received() {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> scripts = logs("Cocos2dxJavascriptJavaBridge");
		ShadowLog.clear();
		return scripts;
	}

	private static List<String> loggedIn() {
		// Java evaluates this before received() in each assertEquals. That works because the SDK
		// class answers synchronously and sets a new random id on each code-0 login before
		// returning.
		return List.of("anysdkHelper.onUserActionResult(null, 1, \"" + UCGameSDK.defaultSDK().getSid() + "\")");
	}

	@Test
	public void launchLogsInAndTellsTheScriptsOnTheGLThread() {
		Robolectric.buildActivity(AppActivity.class).create();
		assertEquals(List.of(), logs("Cocos2dxJavascriptJavaBridge"));
		assertEquals(loggedIn(), received());
	}

	@Test
	public void loginAnswers() {
		AppActivity act = launch();
		// With no session open, a forced -600 is expected to read as cancelled; the same -600 with
		// a session open, below, sends nothing.
		UCChannelHelper.logout();
		received();
		UCGameSDK.setNextAnswer("login", -600);
		UCChannelHelper.login(act);
		assertEquals(List.of(CANCELLED), received());

		UCChannelHelper.login(act);
		received();
		UCGameSDK.setNextAnswer("login", -600);
		UCChannelHelper.login(act);
		assertEquals(List.of(), received());

		UCGameSDK.setNextAnswer("login", -2);
		UCChannelHelper.login(act);
		assertEquals(List.of(CANCELLED), received());

		// -10 is the SDK class's answer for a login before init; the helper is expected to recover
		// and end logged in.
		UCGameSDK.setNextAnswer("login", -10);
		UCChannelHelper.login(act);
		assertEquals(loggedIn(), received());
	}

	@Test
	public void failedInitIsRetried() {
		AppActivity act = launch();
		// The SDK class only ever sets initialized and never clears it, so it stays true from
		// launch and a logged-in line is still expected.
		UCGameSDK.setNextAnswer("init", -100);
		UCChannelHelper.initSDK(act);
		assertEquals(loggedIn(), received());
	}

	@Test
	public void payAnswers() {
		AppActivity act = launch();
		// The logged payment shows amount "6.00" parsed to the float 6.0 and serverId left at 0.
		// With no forced answer the SDK class replies -2, which the scripts are expected to see as
		// 6.
		UCChannelHelper.pay(act, ORDER);
		assertEquals(List.of("pay roleId=r1, roleName=Hero, grade=10, amount=6.0, notifyUrl=https://game.example/notify,"
				+ " transactionNumCP=T100, customInfo=gift, serverId=0"), logs("UCGameSDK"));
		assertEquals(List.of("anysdkHelper.onPayResult(6)"), received());

		UCGameSDK.setNextAnswer("pay", 0);
		UCChannelHelper.pay(act, ORDER);
		assertEquals(List.of("anysdkHelper.onPayResult(0)"), received());

		UCGameSDK.setNextAnswer("pay", -500);
		UCChannelHelper.pay(act, ORDER);
		assertEquals(List.of("anysdkHelper.onPayResult(7)"), received());

		UCGameSDK.setNextAnswer("pay", -10);
		UCChannelHelper.pay(act, ORDER);
		assertEquals(loggedIn(), received());

		// Malformed orders throw while parsing, before the SDK is reached, so the SDK log stays
		// empty.
		assertThrows(NumberFormatException.class, () -> UCChannelHelper.pay(act, "r1,Hero,10,six,url,T100,gift"));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> UCChannelHelper.pay(act, "r1,Hero,10,6.00,url,T100"));
		assertEquals(List.of(), logs("UCGameSDK"));
	}

	@Test
	public void submitExtendDataSendsTheRole() {
		launch();
		UCChannelHelper.submitExtendData("r1,Hero,10,z1,Zone One");
		assertEquals(List.of("submitExtendData loginGameRole "
				+ "{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"10\",\"zoneId\":\"z1\",\"zoneName\":\"Zone One\"}"),
				logs("UCGameSDK"));
	}

	@Test
	public void showToolBarCreatesThenShowsTheButton() {
		UCChannelHelper.showToolBar(launch());
		assertEquals(List.of("createFloatButton", "showFloatButton at (100.0, 50.0) visible=true"), logs("UCGameSDK"));
	}

	@Test
	public void logoutAnswers() {
		launch();
		UCChannelHelper.logout();
		assertEquals(List.of("anysdkHelper.onUserActionResult(null, 4)"), received());
		assertNull(UCGameSDK.defaultSDK().getSid());
		UCChannelHelper.logout();
		assertEquals(List.of("anysdkHelper.onUserActionResult(null, 5)"), received());
	}

	@Test
	public void exitGoesOnPlayingWhenAsked() {
		AppActivity act = launch();
		UCChannelHelper.exitSDK(act);
		assertEquals(List.of("exitSDK -703"), logs("UCGameSDK"));
		assertEquals(List.of(), received());
	}
}
