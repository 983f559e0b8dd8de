/*
 * Forwards display requests (backlight, screen type, polarity and rotation, HDMI resolution,
 * colour temperature, light sensor, status and navigation bars, pixel density, screenshots) to an
 * IInfoDisplay remote service obtained from InfoManager, through one lazily created shared
 * instance that the static methods of InfoDisplayApi reach via getInstance. Every method logs,
 * fetches the service again through getService, makes the matching remote call and returns its
 * result unchanged. A RemoteException is only printed and replaced by a fallback: -1 for most int
 * results, 0 for getInputSource, null for object results, an empty string for getResolution, true
 * for isScreenBright and false for the bar getters. Only RemoteException is caught, so any other
 * exception from the service lookup or call reaches the caller.
 */
package com.hikvision.dmb.display;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Log;

import com.hikvision.dmb.AutoBackLightConfig;
import com.hikvision.dmb.IInfoDisplay;
import com.hikvision.dmb.InfoManager;
import com.hikvision.dmb.LcdHdmiConfig;

public class InfoDisplayManager {
    private static final String TAG = "InfoDisplayManager";
    /**
     * Overwritten by every getService call; the methods declare a local of the same name, so this
     * field only ever holds the most recently fetched service and no method reads it.
     */
    private static IInfoDisplay mService ;
    /**
     * Set once by the first getInstance call and returned by every later call; the constructor is
     * private, so getInstance is the only way to obtain an instance.
     */
    static InfoDisplayManager mInstance ;
    private InfoDisplayManager() { };
    /**
     * The outer null check avoids taking the class lock once the instance exists; the second check
     * inside the lock makes two threads racing on the first call end up with a single instance.
     */
    public static InfoDisplayManager getInstance() {
        if (mInstance == null) {
            synchronized (InfoDisplayManager.class) {
                if (mInstance == null) {
                    mInstance = new InfoDisplayManager();
                }
            }
        }
        return mInstance;
    }
    // Get IInfoDisplay
    private static IInfoDisplay getService() {
        // The service is requested from InfoManager on each call instead of reusing the stored
        // field, so every manager method works with whatever InfoManager hands out at that moment.
        mService = InfoManager.getInstance().getInfoDisplay();
        return mService;
    }

    public int getInputSource() {
        Log.d(TAG, "getInputSource()1");
        IInfoDisplay mService = getService();
        try {
            // Falls back to 0 rather than -1 on a RemoteException, so a caller cannot tell a
            // failed call from an input source reported as 0.
            return mService.getInputSource();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getBacklightValue(){
        Log.d(TAG, "getBacklightValue()");
        IInfoDisplay mService = getService();
        // The liveness check only chooses which debug line to log; the remote call below runs
        // either way, and a failing call lands in the catch and yields -1.
        if(mService.asBinder().isBinderAlive()){
            Log.d(TAG,"isBinderAlive()");
        }else{
            Log.d(TAG,"1isBinderAlive()");
        }
        try {
            return mService.getBacklightValue();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int setBacklightValue(int paras_Value){
        Log.d(TAG, "setBacklightValue(), paras value = " + paras_Value);
        IInfoDisplay mService = getService();
        try {
            // The value goes to the service as given, with no check against the range from
            // getBacklightMinValue and getBacklightMaxValue.
            return mService.setBacklightValue(paras_Value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public void disableBacklight() {
        Log.d(TAG, "disableBacklight()");
        IInfoDisplay mService = getService();
        try {
            // Returns nothing, so a RemoteException here is only printed and the caller gets no
            // sign that the backlight stayed on.
            mService.disableBacklight();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void enableBacklight() {
        Log.d(TAG, "enableBacklight()");
        IInfoDisplay mService = getService();
        try {
            // As with disableBacklight, failure is only printed and not reported to the caller.
            mService.enableBacklight();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getScreenType() {
        Log.d(TAG, "getScreenType()");
        IInfoDisplay mService = getService();
        try {
            return mService.getScreenType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int setScreenType(int paras_type) {
        Log.d(TAG, "setScreenType(),paras type = " + paras_type);
        IInfoDisplay mService = getService();
        try {
            // Whatever code the service returns is passed back as is; -1 is added only when the
            // remote call itself throws.
            return mService.setScreenType(paras_type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getScreenPolar() {
        Log.d(TAG, "getScreenType()");
        IInfoDisplay mService = getService();
        try {
            return mService.getScreenPolar();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int setScreenPolar(int paras_polar) {
        Log.d(TAG, "setScreenPolar(),paras polar = " + paras_polar);
        IInfoDisplay mService = getService();
        try {
            return mService.setScreenPolar(paras_polar);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getScreenRotate() {
        Log.d(TAG, "getScreenRotate()");
        IInfoDisplay mService = getService();
        try {
            return mService.getScreenRotate();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int setScreenRotate(int paras_rotate) {
        Log.d(TAG, "setScreenRotate(),paras rotate = " + paras_rotate);
        IInfoDisplay mService = getService();
        try {
            return mService.setScreenRotate(paras_rotate);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int updateAutoBackLight(AutoBackLightConfig autoBackLightConfig) {
        Log.d(TAG, "updateAutoBackLight()");
        IInfoDisplay mService = getService();
        try {
            // The config object is handed to the service without a null check here.
            return mService.updateAutoBackLight(autoBackLightConfig);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public AutoBackLightConfig getAutoBackLight() {
        Log.d(TAG, "getAutoBackLight()");
        IInfoDisplay mService = getService();
        try {
            return mService.getAutoBackLight();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on failure, so callers of getAutoBackLight must check for null before reading the
        // config.
        return null;
    }

    public int setHdmiForceResolution(int res) {
        Log.d(TAG, "setHdmiForceResolution(),res: " + res);
        IInfoDisplay mService = getService();
        try {
            return mService.setHdmiForceResolution(res);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getHdmiForceResolution(){
        Log.d(TAG, "getHdmiForceResolution()");
        IInfoDisplay mService = getService();
        try {
            return mService.getHdmiForceResolution();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getHik4kSupport() {
        Log.d(TAG, "getScreenType()");
        IInfoDisplay mService = getService();
        try {
            return mService.getHik4kSupport();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int setHik4kSupport(int paras_type) {
        Log.d(TAG, "setScreenType(),paras type = " + paras_type);
        IInfoDisplay mService = getService();
        try {
            return mService.setHik4kSupport(paras_type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public Bitmap screenShot(int widthParas, int heightParas) {
        // Only the width is logged; both dimensions are passed to the service unchanged.
        Log.d(TAG, "screenShot(),paras wdith = " + widthParas);
        IInfoDisplay mService = getService();
        try {
            return mService.screenShot(widthParas,heightParas);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null when the remote call fails, so a caller must check the Bitmap before drawing or
        // saving it.
        return null;
    }

    public boolean isScreenBright() {
        Log.d(TAG, "isScreenBright ");
        IInfoDisplay mService = getService();
        try {
            return mService.isScreenBright();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // On failure the screen is reported as bright, the same answer as a successful call that
        // finds it bright.
        return true;
    }

    public String getResolution() {
        Log.d(TAG, "getResolution ");
        IInfoDisplay mService = getService();
        try {
            return mService.getResolution();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // An empty string, not null, marks a failed call, so callers that test only for null see
        // no failure.
        return "";
    }

    public int getColorTemp() {
        Log.d(TAG, "getColorTemp ");
        IInfoDisplay mService = getService();
        try {
            return mService.getColorTemp();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int setColorTemp(int value) {
        Log.d(TAG, "getColorTemp ");
        IInfoDisplay mService = getService();
        try {
            return mService.setColorTemp(value);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getLtr303LuxValue() {
        Log.d(TAG, "getLtr303LuxValue ");
        IInfoDisplay mService = getService();
        try {
            return mService.getLtr303LuxValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Same -1 fallback as the other int getters; a caller reading a lux value should treat -1
        // as a failed call.
        return -1;
    }

    public boolean getStatusBarEnable() {
        Log.d(TAG, "getStatusBarEnable ");
        IInfoDisplay mService = getService();
        try {
            return mService.getStatusBarEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int setStatusBarEnable(boolean enable) {
        Log.d(TAG, "setStatusBarEnable, enable = " + enable);
        IInfoDisplay mService = getService();
        try {
            // The remote call returns nothing here; this method reports 0 whenever it completes
            // without a RemoteException.
            mService.setStatusBarEnable(enable);
            // 0 means only that the request reached the service, not that the status bar actually
            // changed state.
            return 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public boolean getNavigationBarEnable() {
        Log.d(TAG, "getStatusBarEnable ");
        IInfoDisplay mService = getService();
        try {
            return mService.getNavigationBarEnable();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // False is returned on failure, which a caller cannot tell from a navigation bar that is
        // disabled.
        return false;
    }

    public int setNavigationBarEnable(boolean enable) {
        Log.d(TAG, "setNavigationBarEnable, enable = " + enable);
        IInfoDisplay mService = getService();
        try {
            // As in setStatusBarEnable, 0 just means the remote call did not throw.
            mService.setNavigationBarEnable(enable);
            return 0;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getBacklightMinValue() {
        Log.d(TAG, "getBacklightMinValue ");
        IInfoDisplay mService = getService();
        try {
            return mService.getBacklightMinValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // If both range calls fail, min and max are each -1, so code deriving a backlight range
        // from them gets -1 to -1.
        return -1;
    }

    public int getBacklightMaxValue() {
        Log.d(TAG, "getBacklightMaxValue ");
        IInfoDisplay mService = getService();
        try {
            return mService.getBacklightMaxValue();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getPixelDensity() {
        Log.d(TAG, "getPixelDensity ");
        IInfoDisplay mService = getService();
        try {
            return mService.getPixelDensity();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int setPixelDensity(int pixelDensity) {
        Log.d(TAG, "setPixelDensity ");
        IInfoDisplay mService = getService();
        try {
            // The density is passed unchanged; any validation happens in the service, and its
            // result code comes back as is.
            return mService.setPixelDensity(pixelDensity);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int setLedHdmiRes(LcdHdmiConfig lcdHdmiConfig) {
        Log.d(TAG, "setLedHdmiRes ");
        IInfoDisplay mService = getService();
        try {
            // The config is forwarded without a null check; -1 is returned only when the remote
            // call throws.
            return mService.setLedHdmiRes(lcdHdmiConfig);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public LcdHdmiConfig getLedHdmiRes() {
        Log.d(TAG, "getLedHdmiRes ");
        IInfoDisplay mService = getService();
        try {
            return mService.getLedHdmiRes();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null on failure, so callers must null-check before reading the returned configuration.
        return null;
    }

    public void closeScreen() {
        Log.d(TAG, "closeScreen ");
        IInfoDisplay mService = getService();
        try {
            // Void like the backlight switches, so a failed close is visible only in the printed
            // stack trace.
            mService.closeScreen();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

}
