/*
 * Names picture aspect choices: automatic, 16:9, 4:3 and ASPECT_P2P.
 */
package com.talrarex.sdk3.Picture;

public enum EnumPictureAspectMode {
	ASPECT_AUTO,
	ASPECT_16_9,
	ASPECT_4_3,
	ASPECT_P2P,
}
