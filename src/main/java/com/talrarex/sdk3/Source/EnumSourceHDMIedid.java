/*
 * Names HDMI EDID choices: version 2.0, version 1.4, or automatic.
 */
package com.talrarex.sdk3.Source;

public enum EnumSourceHDMIedid {
	EDID2_0,
	EDID1_4,
	AUTO

}
