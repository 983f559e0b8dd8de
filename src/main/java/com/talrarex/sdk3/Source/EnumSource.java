package com.talrarex.sdk3.Source;

/**
 * Thirty constants, ATV at ordinal 0 and TYPEC at 29; adding sources at the end keeps existing
 * ordinals.
 */
public enum EnumSource {

	ATV,				//analog tv
	DVBC,				//digital tv
	DTMB,				//digital tv
	CVBS1,				//cvbs
	CVBS2,				//cvbs
	VGA1,				//vga
	VGA2,				//vga
	YPBPR1,				//y pb pr
	YPBPR2,				//y pb pr
	HDMI1,				//hdmi
	HDMI2,				//hdmi
	HDMI3,				//hdmi
	HDMI4,				//hdmi
	HDMI5,				//hdmi
	HDMI6,				//hdmi
	F_HDMI1,			//hdmi
	F_HDMI2,			//hdmi
	DP1,				//DP
	DP2,				//DP
	OPS1,				//OPS1
	OPS2,				//OPS2
	ANDROID,			//android
	MEDIA2,				//media player
	SCART1,				//video
	SCART2,				//video
	DVBT,				//digital tv
	ATSC,				//digital tv
	DVBS,				//digital tv
	ISDBT,				//digital tv
	TYPEC,				//typeC
}
