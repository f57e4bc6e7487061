// Cordova stand-in: a callback that keeps what it was sent.
package org.apache.cordova;

public class CallbackContext {
	public String success, error;

	public void success(String message) {
		success = message;
	}

	public void error(String message) {
		error = message;
	}
}
