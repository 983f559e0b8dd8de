/*
 * Names five backlight modes, STANDARD through CUSTOM, in declaration order.
 */
package com.talrarex.sdk3.Picture;

public enum EnumPictureBacklightMode {
	STANDARD,
	AUTO,
	DYNAMIC,
	ENERGY,
	CUSTOM,
}
