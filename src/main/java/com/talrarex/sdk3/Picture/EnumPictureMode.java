/*
 * Names four picture modes: standard, dynamic, vivid and a user mode.
 */
package com.talrarex.sdk3.Picture;

public enum EnumPictureMode {
	PICMODE_STANDARD,
	PICMODE_DYNAMIC,
	PICTURE_VIVID,
	PICMODE_USER
}
