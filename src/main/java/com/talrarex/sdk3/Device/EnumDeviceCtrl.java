/*
 * Lists device controls whose ordinals DeviceHelper sends as numeric codes, so reordering them
 * changes their meaning.
 */
package com.talrarex.sdk3.Device;

public enum EnumDeviceCtrl {
    LED_CTRL,
    SPEAKER_MUTE,
    LVDS_POWER,
    EDP_POWER,
    MIPI_PANEL_POWER,
    MIPI_PANEL_RESET,
    VBO_POWER,
    HUB_VBUS,
    HUB_RST,
    OTG_POWER,
    GPIO_OUT_VALUE,
    GPIO_IN_VALUE,
    LINE_OUT_MUTE,
}
