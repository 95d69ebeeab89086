/*
 * Stand-in for the UC game SDK, a sign-in and billing service that can't be had here. It shows no
 * window and calls no server: each call writes what it was given to the log and answers at once.
 * Payments always answer unpaid (-2); only a test's own call to setNextAnswer says otherwise.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

public class UCGameSDK {
	private static final String TAG = "UCGameSDK";
	private static final UCGameSDK sdk = new UCGameSDK();

	private final Map<String, Integer> nextAnswers = new HashMap<String, Integer>();
	private UCCallbackListener<String> logoutListener;
	private boolean initialized;
	private boolean floatButtonCreated;
	private String sid;

	public static UCGameSDK defaultSDK() {
		return sdk;
	}

	/** For tests only: the next call of this kind ("init", "login", "pay", "exit") answers code, once. */
	public static void setNextAnswer(String call, int code) {
		sdk.nextAnswers.put(call, code);
	}

	private int answer(String call, int usual) {
		Integer code = nextAnswers.remove(call);
		return code == null ? usual : code;
	}

	private static void need(Object listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException("listener is null");
		}
	}

	public void setOrientation(UCOrientation orientation) {
		Log.i(TAG, "setOrientation " + orientation);
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		need(listener);
		logoutListener = listener;
	}

	public void setLoginUISwitch(UCLoginFaceType faceType) {
		Log.i(TAG, "setLoginUISwitch " + faceType);
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debugMode, GameParamInfo gameParams,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		need(listener);
		Log.i(TAG, "initSDK " + logLevel + " debug=" + debugMode + " " + gameParams);
		int code = answer("init", 0);
		initialized |= code == 0;
		listener.callback(code, "init " + code);
	}

	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		need(listener);
		int code = initialized ? answer("login", 0) : -10;
		if (code == 0) {
			sid = UUID.randomUUID().toString();
		}
		Log.i(TAG, "login " + code);
		listener.callback(code, "login " + code);
	}

	public String getSid() {
		return sid;
	}

	public void pay(Context context, PaymentInfo payment, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		need(listener);
		Log.i(TAG, "pay " + payment);
		int code = initialized ? answer("pay", -2) : -10;
		listener.callback(code, code == 0 ? new OrderInfo() : null);
	}

	public void submitExtendData(String type, JSONObject data) {
		Log.i(TAG, "submitExtendData " + type + " " + data);
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		need(listener);
		floatButtonCreated = true;
		Log.i(TAG, "createFloatButton");
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible)
			throws UCFloatButtonCreateException {
		if (!floatButtonCreated) {
			throw new UCFloatButtonCreateException("createFloatButton was not called");
		}
		Log.i(TAG, "showFloatButton at (" + x + ", " + y + ") visible=" + visible);
	}

	public void logout() throws UCCallbackListenerNullException {
		need(logoutListener);
		int code = sid == null ? -2 : 0;
		sid = null;
		Log.i(TAG, "logout " + code);
		logoutListener.callback(code, "logout " + code);
	}

	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		int code = answer("exit", -703);
		Log.i(TAG, "exitSDK " + code);
		listener.callback(code, "exit " + code);
	}
}
