/*
 * Writes any given message to the Android error log under one fixed tag.
 */
package com.hikvision.dmb.jarlog;

import android.util.Log;

public class ControlLog {
	public static void control(String msg)  {
		Log.e("AAAA", msg);
}
}
