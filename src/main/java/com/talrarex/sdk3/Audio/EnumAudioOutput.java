package com.talrarex.sdk3.Audio;

/**
 * Ordinals run from DET 0 to INTERNAL 3.
 */
public enum EnumAudioOutput {
    DET,
    BOTH,
    EXTERNAL,
    INTERNAL,
}
