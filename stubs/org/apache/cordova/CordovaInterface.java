// Cordova stand-in: the host, with its Activity.
package org.apache.cordova;

public interface CordovaInterface {
	android.app.Activity getActivity();
}
