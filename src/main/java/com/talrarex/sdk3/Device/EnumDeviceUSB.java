package com.talrarex.sdk3.Device;

/**
 * setUsbPower sends ordinal(): OTG 0, ON_BOARD 1, EXT 2, SD 3.
 */
public enum EnumDeviceUSB {
    /**
     * OTG USB port
     */
    OTG,

    /**
     * On board IC
     */
    ON_BOARD,

    /**
     * External USB ports
     */
    EXT,

    /**
     * SD card slot for indication
     */
    SD,
}
