/*
 * Holds the WeChat app ID used to register with the SDK, plus an app secret.
 */
package com.renvovia.weixin;

public final class Wxkeys {
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
}
