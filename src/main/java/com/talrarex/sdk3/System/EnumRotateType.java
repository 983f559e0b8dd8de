/*
 * Four rotation steps; HNAAPI sends their ordinals, 0 to 3, as the rotate argument.
 */
package com.talrarex.sdk3.System;

public enum EnumRotateType {
    ROTATION_0,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270,
}
