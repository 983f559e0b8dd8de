/*
 * Sets and reads the music stream volume as a 0-100 percentage and reports headset state. Each
 * public method first asks XbhManagerInf.isSupprotMW3 and, when it is true, hands the call to
 * UNFAudio and returns its answer. Otherwise, volume calls go through an AudioManager that is
 * fetched lazily into one shared field and scaled against the STREAM_MUSIC maximum. Headset
 * queries go to XbhManagerInf, and the step up and step down calls return false.
 */
package com.talrarex.sdk3.Audio;

import android.content.Context;
import android.media.AudioManager;
import android.security.KeyStore;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.unf.Audio.UNFAudio;
import com.talrarex.unf.client.PlatformLogUtil;

public class AudioHelper {
    public static final String TAG = "AudioHelper";

    /**
     * Stays null until the first fallback volume call. Every method that uses it fills it from the
     * application context first, so the order of calls does not matter.
     */
    private AudioManager audioManager = null;

    /**
     * Raise the volume one step.
     *
     * @return whether operation success, true success,false fail.
     */
    public boolean setVolumeUp() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAudio.getInstance().UNFSetVolumeUp();
        // Off the isSupprotMW3 path there is no stepping, so nothing changes and false is
        // returned.
        return false;
    }

    /**
     * Lower the volume one step.
     *
     * @return whether operation success, true success,false fail.
     */
    public boolean setVolumeDown() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAudio.getInstance().UNFSetVolumeDown();
        return false;
    }

    /**
     * set system volume, range 0-100
     *
     * @param value system volume for set, range 0-100
     * @return whether operation success, true success,false fail.
     */
    public boolean setVolume(int value) {

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAudio.getInstance().UNFSetVolume(value, false);

        // Filled here as well as in the stream helpers, so setStreamVolume below never sees a null
        // field.
        if (audioManager == null)
            audioManager = (AudioManager) KeyStore.getApplicationContext()
                    .getSystemService(Context.AUDIO_SERVICE);
        boolean result = false;
        try {
            // Converts percent to steps, rounding up. With a stream maximum of 15 and a value of
            // 50, 15 * 50 * 0.01 = 7.5 becomes 8. A value of 1 gives 0.15, which rounds up to 1
            // step.
            int val = (int) Math.ceil(getStreamMaxVolume() * value * 0.01);
            PlatformLogUtil.d(TAG, "setVolume value = " + value + ", val = " + val);
            // Bounds the step count to 0..100 before it reaches AudioManager, so a negative value
            // lands on 0.
            if (val <= 0) val = 0;
            if (val >= 100) val = 100;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, val, 0);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // True only if setStreamVolume returned without throwing; any exception leaves it false.
        return result;
    }

    /**
     * set system volume, range 0-100
     *
     * @param value    system volume for set, range 0-100
     * @param showUI   show ui or not while set
     * @return whether operation success, true success,false fail.
     */
    public boolean setVolume(int value, boolean showUI) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAudio.getInstance().UNFSetVolume(value, showUI);

        if (audioManager == null)
            audioManager = (AudioManager) KeyStore.getApplicationContext()
                    .getSystemService(Context.AUDIO_SERVICE);
        boolean result = false;
        try {
            int val = (int) Math.ceil(getStreamMaxVolume() * value * 0.01);
            PlatformLogUtil.d(TAG, "setVolume value = " + value + ", val = " + val);
            if (val <= 0) val = 0;
            if (val >= 100) val = 100;
            // Uses the same scaling as the one-argument overload and differs only in passing
            // FLAG_SHOW_UI when showUI is true.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, val, showUI ? AudioManager.FLAG_SHOW_UI : 0);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * get system volume, range 0-100
     *
     * @return system volume range 0-100
     */
    public int getVolume() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAudio.getInstance().UNFGetVolume();

        int volume = getStreamVolume();
        int maxVolume = getStreamMaxVolume();
        // Integer division truncates, so 8 steps of 15 read back as 800 / 15 = 53, not the 50 that
        // set them.
        int result = volume * 100 / maxVolume;
        PlatformLogUtil.d(TAG, "getVolume volume = " + volume + ", maxVolume = " + maxVolume + ",result = " + result);
        return result;
    }

    public boolean getHeadset() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAudio.getInstance().UNFGetHeadset();

        boolean val = false;
        // Exceptions from getting or calling XbhManagerInf are printed and leave the answer false.
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            val = sdk.getHeadset();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    private int getStreamMaxVolume() {
        if (audioManager == null)
            audioManager = (AudioManager) KeyStore.getApplicationContext()
                    .getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    private int getStreamVolume() {
        if (audioManager == null)
            audioManager = (AudioManager) KeyStore.getApplicationContext()
                    .getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
