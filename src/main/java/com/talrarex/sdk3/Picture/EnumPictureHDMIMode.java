/*
 * Names HDMI modes AUTO, VIDEO, PC, ordered unlike EnumHdmiMode, so ordinals differ.
 */
package com.talrarex.sdk3.Picture;

public enum EnumPictureHDMIMode {
	AUTO,
	VIDEO,
	PC,
}
