/*
 * Declares eleven bare constants, each holding only its name and an ordinal set by declaration
 * order, starting at zero.
 */
package com.talrarex.middleware.sdkprovider.contentprovider;

public enum EnumFloatProvider {
    TIME_PIC_SWITCH,
    TIME_AGING,
    WB_ERASER_WIDTH,
    WB_ERASER_HEIGHT,
    WB_STD_ERASER_FACTOR,
    WB_ERASER_MAX_WID,
    WB_SMALL_PEN_WIDTH,
    WB_SMALL_PEN_HEIGHT,
    WB_BIG_PEN_WIDTH,
    WB_BIG_PEN_HEIGHT,
    WB_SIM_ERASER_FACTOR,
}
