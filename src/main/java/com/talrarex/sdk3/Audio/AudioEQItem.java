/*
 * Lists five EQ items, EQ1 through EQ5, in a fixed declaration order.
 */
package com.talrarex.sdk3.Audio;

public enum AudioEQItem {
    EQ1,
    EQ2,
    EQ3,
    EQ4,
    EQ5,
}
