/*
 * Declares two bare constants whose ordinals, zero and one, follow their declaration order.
 */
package com.talrarex.middleware.sdkprovider.contentprovider;

public enum EnumLongProvider {
    KEY_DOWN_EVENT_TIME,
    MOTION_DOWN_EVENT_TIME,
}
