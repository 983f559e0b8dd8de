/*
 * Names colour temperature presets: standard, warm, cold and a user setting.
 */
package com.talrarex.sdk3.Picture;

public enum EnumPictureColorTemp {
	STANDARD,
	WARM,
	COLD,
	USER,
}
