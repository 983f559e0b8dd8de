/*
 * Names four NR levels, OFF, LOW, MID and HIGH, in order.
 */
package com.talrarex.sdk3.Picture;

public enum EnumPictureNRMode {
	OFF,
	LOW,
	MID,
	HIGH,
}
