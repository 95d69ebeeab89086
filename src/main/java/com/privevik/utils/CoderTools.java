/*
 * Static helpers that read device, package and network facts from Android system services and open
 * a link in a viewer. They keep no state and do not call each other, and most take the calling
 * Activity or Context to reach the services they read.
 */
package com.privevik.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

public class CoderTools
{
	public static String getThirdPartySDKInsertType()
	{
		return "MANUAL";
	}
	
	public static String getChannelName()
	{
		return "ANDROID-UC";
	}
	
	public static String getBundleId(Activity act)
	{
		return act.getPackageName();
	}
	
	public static String getDeviceModel()
	{
		return Build.MODEL;
	}
	
	public static String getDeviceId(Activity act)
	{
        TelephonyManager tm = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);   
        String device_id = tm.getDeviceId();
        
        // Concatenating with the empty string turns a null id into the text "null", so this method
        // never returns null.
        device_id = "" + device_id;
        return device_id;
    }
	
	public static String getMacAddress(Activity act)
	{
        String mac_addr = "";   
        WifiManager wifi = (WifiManager) act.getSystemService(Context.WIFI_SERVICE);   
        if(wifi != null)
        {  
        	WifiInfo info = wifi.getConnectionInfo();   
        	mac_addr = info.getMacAddress();
        }
        return mac_addr;
    }
	
	public static String getBundleVersion(Activity act)
	{
		String ver = "";
        try
        {
        	// Flag 0 asks for no extra package details, since only versionName is read; if the
        	// lookup fails, the trace is printed and the empty string set above is returned.
        	ver = act.getPackageManager().getPackageInfo(act.getPackageName(), 0).versionName;
        }
        catch(PackageManager.NameNotFoundException e)
        {
        	e.printStackTrace();
        }
        
		return ver;
	}
	
	public static String getOSVersion()
	{
		return Build.VERSION.RELEASE;
	}
	
	public static void openURL(Activity act, String url)
	{
		// An implicit view intent lets the system choose a handler for the URL's scheme, started
		// from the given activity.
		Intent intent = new Intent();        
        intent.setAction(Intent.ACTION_VIEW);    
        intent.setData(Uri.parse(url));
        act.startActivity(intent);
	}
	
	public static String getNetworkType(Context context)
	{
		String tag = "network_type";
		String ret = "";
		//①得到连接管理器对象
		ConnectivityManager connectivityManager = 
			(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// No active network, or one not connected, gives "UNKNOW"; a connected network whose type
		// name is neither WIFI nor MOBILE (case ignored) falls through both branches and returns
		// the empty string.
		if(activeNetworkInfo != null&&activeNetworkInfo.isConnected())
		{
			//代表手机已经连接上网络了
			String type = activeNetworkInfo.getTypeName();
			if(type.equalsIgnoreCase("WIFI")){
				Log.v(tag, "当前网络为WiFi！");
				ret = "WiFi";
			}else if(type.equalsIgnoreCase("MOBILE")){
				Log.v(tag, "当前网络为Mobile！");
				ret = "MOBILE";
			}
			
		}else{
			Log.v(tag, "未检测到网络类型！");
			ret = "UNKNOW";
		}
		return ret;
	}
}
