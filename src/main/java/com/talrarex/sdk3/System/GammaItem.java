/*
 * Four constants, Native, G22, G24 and SGAMMA, with ordinals 0 to 3.
 */
package com.talrarex.sdk3.System;

public enum  GammaItem {
    Native,
    G22,
    G24,
    SGAMMA
}
