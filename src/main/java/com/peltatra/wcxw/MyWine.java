/*
 * Static state shared process-wide: a WeChat login flag and the last login code.
 */
package com.peltatra.wcxw;

public class MyWine {
	public static boolean isWXLogin;
	public static String WX_CODE;
}
