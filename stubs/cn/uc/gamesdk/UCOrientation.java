/* Stand-in for the UC game SDK's screen orientation setting, which can't be had here. */
package cn.uc.gamesdk;

public enum UCOrientation {
	PORTRAIT
}
