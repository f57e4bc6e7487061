// Cordova stand-in: plugin base.
package org.apache.cordova;

public abstract class CordovaPlugin {
	public CordovaInterface cordova;

	/**
	 * Abstract here, whereas Cordova's default execute returns false.
	 */
	public abstract boolean execute(String action, org.json.JSONArray args, CallbackContext callbackContext);
}
