package com.talrarex.sdk3.Device;

/**
 * isSupport sends ordinal(), from BLUETOOTH 0 to AP 7. Adding entries only at the end keeps the
 * existing codes unchanged.
 */
public enum EnumDeviceHardwareInterface {
    /**
     * BlueTooth
     */
    BLUETOOTH,
    /**
     * Device Temperature Sensor Junction Temperature Sensor
     */
    TEMPERATURE_SENSOR,
    /**
     * built-in microphone
     */
    ANALOG_MIC,
    /**
     * array microphone
     */
    ARRAY_MIC,
    /**
     * external video source HDMI out
     */
    HDMI_OUT,
    /**
     * Device light sensor
     */
    LIGHT_SENSOR,
    /**
     * CAM
     */
    CAMERA,
    /**
     * AP
     */
    AP,
}
