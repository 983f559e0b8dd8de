/*
 * Logs the fully qualified runtime class name of the instance, subclasses included, through
 * ControlLog.
 */
package com.hikvision.dmb.jarlog;

public class PrintLog {
	public void print(){
		ControlLog.control(getClass().getName());
	}
}
