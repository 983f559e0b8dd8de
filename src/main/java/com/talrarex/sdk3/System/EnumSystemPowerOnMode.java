package com.talrarex.sdk3.System;

/**
 * Selects how the system starts when power is applied.
 */
public enum EnumSystemPowerOnMode {
    ON,//开机上电模式
    STANDBY,//待机上电模式
    MEMORY,//上一刻上电模式
}
