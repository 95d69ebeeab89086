/* Stand-in for the UC game SDK's exception for a float button not yet created, which can't be had here. */
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
	public UCFloatButtonCreateException(String message) {
		super(message);
	}
}
