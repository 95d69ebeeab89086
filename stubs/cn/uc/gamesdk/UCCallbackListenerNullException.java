/* Stand-in for the UC game SDK's exception for a missing listener, which can't be had here. */
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
	public UCCallbackListenerNullException(String message) {
		super(message);
	}
}
