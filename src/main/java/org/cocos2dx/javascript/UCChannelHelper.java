/*
 * Bridges the UC game SDK to the Cocos2d-x JavaScript layer: static methods start SDK calls, and
 * each SDK callback turns its status code into a JavaScript call string that
 * executionJavaScriptCode evaluates on the GL thread. Control starts at initSDK, whose success
 * path calls login, and the not-initialized codes from login or pay call initSDK again. Login and
 * logout outcomes go to anysdkHelper.onUserActionResult and payment outcomes to
 * anysdkHelper.onPayResult. Payment and role data arrive as single comma-separated strings read by
 * position.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public class UCChannelHelper {
	
	//pay callback type
	private final static int PC_PAY_SUCCEEDED = 0;
	/**
	 * These are the values written into the script strings, not SDK status codes; the callbacks
	 * below map SDK codes onto them.
	 */
	private final static int PC_PAY_FAILED = 6;
	private final static int PC_PAY_CANCEL = 7;

	//user action
	private final static int USER_LOGIN_FAILED = 3;
	private final static int USER_LOGIN_SUCCEEDED = 1;
	private final static int USER_LOGOUT_SUCCEEDED = 4;
	private final static int USER_LOGOUT_FAILED = 5;

	static Activity mainAct = null;
	/**
	 * Translates SDK logout results into the script callback: failure reports USER_LOGOUT_FAILED
	 * (5), success reports USER_LOGOUT_SUCCEEDED (4).
	 */
	static UCCallbackListener<String> logoutListener = new UCCallbackListener<String>() {
		@Override
		public void callback(int statuscode, String data) {
			// Codes other than -2 and 0 send nothing to the script.
			switch (statuscode) {
			case -2: // logout failed
				String logoutFailMsg = String.format("anysdkHelper.onUserActionResult(null, %d)", USER_LOGOUT_FAILED);
				executionJavaScriptCode(logoutFailMsg);
				break;
			case 0: // logout succeeded
				String logoutSuccessMsg = String.format("anysdkHelper.onUserActionResult(null, %d)", USER_LOGOUT_SUCCEEDED);
				executionJavaScriptCode(logoutSuccessMsg);
				break;
			default:
				break;
			}
		}
	};

	public static void initSDK(final Activity act) {
		GameParamInfo gpi = new GameParamInfo();
		gpi.setGameId(724426);// 游戏ID为数字
		gpi.setServerId(0);// 区服ID为数字

		try {
             // Orientation, logout listener and login UI are set before initSDK is called, so they
             // are already registered when the SDK starts.
             UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT); //横屏：UCOrientation.LANDSCAPE
             UCGameSDK.defaultSDK().setLogoutNotifyListener(logoutListener);
             UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);//USE_WIDGET（使用页游式登录界面）;USE_UC（使用UC模版式登录界面），修改横竖屏时需要查看此处。
			UCGameSDK.defaultSDK().initSDK(act, UCLogLevel.DEBUG, false, gpi,
					new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							System.out.println("msg:" + msg);
							// Code 0 starts login at once; -100 calls initSDK again with no retry
							// limit, so each failed init re-enters this method.
							switch (code) {
							case 0: // init succeeded
								login(act);
								break;
							case -100: // init failed, retry
								initSDK(act);
								break;
							default:
								break;
							}
						}
					});
			
		} catch (UCCallbackListenerNullException e) {

		}
	}
	
	/**
	 * The login result reaches the script only through the callback below, never through a return
	 * value.
	 */
	public static void login(final Activity act) {
		try {
			UCGameSDK.defaultSDK().login(act, new UCCallbackListener<String>() {
				@Override
				public void callback(int code, String msg) {
					switch (code) {
					case 0: // login succeeded
						String sid = UCGameSDK.defaultSDK().getSid();
						// The session id is embedded in quotes, e.g. sid abc gives
						// anysdkHelper.onUserActionResult(null, 1, "abc").
						String loginSuccessMsg = String.format("anysdkHelper.onUserActionResult(null, %d, \"%s\")", USER_LOGIN_SUCCEEDED, sid);
						executionJavaScriptCode(loginSuccessMsg);
						break;
					case -600: // login window closed
						String currentSid = UCGameSDK.defaultSDK().getSid(); 
					  	System.out.println("isLogined is :"+currentSid);
					  	// Closing the window counts as a failure only when no session id exists;
					  	// if one is present, nothing is sent.
					  	if(null == currentSid || "".equals(currentSid)){
							String loginCancelMsg = String.format("anysdkHelper.onUserActionResult(null, %d)", USER_LOGIN_FAILED, "login cancel");
							executionJavaScriptCode(loginCancelMsg);
						}
						break;
					case -2: // login failed
						String loginFailMsg = String.format("anysdkHelper.onUserActionResult(null, %d)", USER_LOGIN_FAILED, "login fail");
						executionJavaScriptCode(loginFailMsg);
						break;    
					case -10: // not initialized
                        // Re-initializing leads back into login, because a successful init calls
                        // login.
                        initSDK(act);
						break;
					default:
						break;
					}
				}
			});
		} catch (UCCallbackListenerNullException e) {

		}
	}
	
	public static void pay(final Activity act, String payInfo) {
		//充值
		String[] payInfoArr = payInfo.split(",");
		String roleID = payInfoArr[0];
		String roleName = payInfoArr[1];
		String grade = payInfoArr[2];
		String amount = payInfoArr[3];
		String notifyUrl = payInfoArr[4];
		String transactionNumCP = payInfoArr[5];
		String customInfo = payInfoArr[6];
		
		PaymentInfo pInfo = new PaymentInfo();
		pInfo.setRoleId(roleID);
		pInfo.setRoleName(roleName);
		pInfo.setGrade(grade);
		// A non-numeric amount throws NumberFormatException here, before the SDK is called.
		pInfo.setAmount(Float.parseFloat(amount));
		pInfo.setNotifyUrl(notifyUrl); // 充值成功的游戏服回调地址
		pInfo.setTransactionNumCP(transactionNumCP);
		pInfo.setCustomInfo(customInfo);
		pInfo.setServerId(0);// 区服ID为数字
		
		try {
			UCGameSDK.defaultSDK().pay(act, pInfo, new UCCallbackListener<OrderInfo>() {
				@Override
				public void callback(int statusCode, OrderInfo orderInfo) {
					// -10: not initialized
					if(statusCode == -10){
					    // Re-initializing starts a login on success but does not repeat this
					    // payment.
					    initSDK(act);
					}
					// Each code is tested separately; codes matched by none of these checks send
					// nothing to the script.
					if (statusCode == 0) {
						String paySuccessMsg = String.format("anysdkHelper.onPayResult(%d)", PC_PAY_SUCCEEDED);
						executionJavaScriptCode(paySuccessMsg);
					}
					if (statusCode == -2) {
						String payFailMsg = String.format("anysdkHelper.onPayResult(%d)", PC_PAY_FAILED);
						executionJavaScriptCode(payFailMsg);
					}
					// -500: payment window closed by the user
					if (statusCode == -500){
						String payCancelMsg = String.format("anysdkHelper.onPayResult(%d)", PC_PAY_CANCEL);
						executionJavaScriptCode(payCancelMsg);
					}
				}
			});
		} catch (UCCallbackListenerNullException e) {

		}
	}
	
	public static void submitExtendData(String extData) {
		// At least five fields are needed: role id, role name, level, zone id, zone name. Index
		// errors from short input arise before the try block and reach the caller.
		String[] extDataList = extData.split(",");
		String roleId = extDataList[0];
		String roleName = extDataList[1];
		String roleLevel = extDataList[2];
		String zoneId = extDataList[3];
		String zoneName = extDataList[4];
		
		System.out.println("*********游戏扩展数据**********");
		System.out.println(roleId);
		System.out.println(roleName);
		System.out.println(roleLevel);
		System.out.println(zoneId);
		System.out.println(zoneName);
		System.out.println("*********************");
		
		//角色信息上报
		try {
	    	JSONObject jsonExData = new JSONObject();
	    	jsonExData.put("roleId",roleId);
	    	jsonExData.put("roleName",roleName);
	    	jsonExData.put("roleLevel",roleLevel);
	    	jsonExData.put("zoneId",zoneId);
	    	jsonExData.put("zoneName",zoneName);
	
	    	// Values go into the JSON as strings; any exception from building or submitting it is
	    	// caught and dropped.
	    	UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
		}catch(Exception e){
			
		}
	}
	
	public static void showToolBar(final Activity act) {
		try {
			// showFloatButton follows createFloatButton in the same try block, so a creation
			// exception skips the show call.
			UCGameSDK.defaultSDK().createFloatButton(act, new UCCallbackListener<String>() {
				@Override
				public void callback(int statuscode, String data) {

				}
			});

			/**
			* 显示悬浮按钮,必须在createFloatButton()执行完毕之后才能调用此API
			* x 调用悬浮按钮时的横坐标
			* y 调用悬浮按钮时的纵坐标
			*/

          UCGameSDK.defaultSDK().showFloatButton(act, 100.0, 50.0, true);
        }catch (UCCallbackListenerNullException e) {

		}catch (UCFloatButtonCreateException e) {

		}
	}
	
	public static void logout() {
		try {
            // The outcome arrives through logoutListener, which initSDK registers, so a script
            // callback depends on initSDK having run.
            UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException e) {
		}
	}
	
	public static void exitSDK(final Activity act) {
			
			UCGameSDK.defaultSDK().exitSDK(act, new UCCallbackListener<String>() {
		                @Override
		                public void callback(int statusCode, String data) {
		                		// Only -702 ends the process, with System.exit(0); -703 and any
		                		// other code leave the game running.
		                		if( -703 == statusCode){
		                			// 继续游戏。
		               			} else if( -702 == statusCode ){
		               				// 直接退出游戏。
		               				System.exit(0);
		               			}
		    		}
			});
	}
	
	public static void executionJavaScriptCode(final String msg) {
		// evalString runs on the GL thread rather than the SDK callback thread, and
		// AppActivity.appActivity is read at call time, so it must already be assigned when a
		// callback fires.
		AppActivity.appActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString(msg);
			}
		});
	}
}
