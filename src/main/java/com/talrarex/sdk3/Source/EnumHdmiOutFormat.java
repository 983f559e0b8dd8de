/*
 * Names HDMI output formats 480P, 1080P and 2160P, plus an automatic choice.
 */
package com.talrarex.sdk3.Source;

public enum EnumHdmiOutFormat {
	FORMAT_480P,
	FORMAT_1080P,
	FORMAT_2160P,
	FORMAT_AUTO,
}
