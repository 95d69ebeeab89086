/* Stand-in for the UC game SDK's login window style setting, which can't be had here. */
package cn.uc.gamesdk;

public enum UCLoginFaceType {
	USE_WIDGET
}
