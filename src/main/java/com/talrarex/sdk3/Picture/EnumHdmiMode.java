/*
 * Names three HDMI input modes, automatic, PC and video, in this order.
 */
package com.talrarex.sdk3.Picture;

public enum EnumHdmiMode {
	HDMIMODE_AUTO,
	HDMIMODE_PC,
	HDMIMODE_VIDEO,
}
