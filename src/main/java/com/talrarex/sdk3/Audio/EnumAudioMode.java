package com.talrarex.sdk3.Audio;

/**
 * Ordinals run from CLASSROOM 0 to USER 4; STANDARD is 3, not the first entry.
 */
public enum EnumAudioMode {
    CLASSROOM, // Classroom mode
    MEETING, // Meeting mode
    MOVIE, // Outdoor (Movie)
    STANDARD, // default standard
    USER, // user-defined mode
}
