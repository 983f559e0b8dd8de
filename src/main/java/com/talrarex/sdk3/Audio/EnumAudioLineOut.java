package com.talrarex.sdk3.Audio;

/**
 * Ordinals are EARPHONE 0 and LINE_OUT 1.
 */
public enum EnumAudioLineOut {
    /**
     * Headset pin
     */
    EARPHONE,
    /**
     * audio lineout
     */
    LINE_OUT,
}
