package com.hikvision.dmb.display;

import android.graphics.Bitmap;

import com.hikvision.dmb.AutoBackLightConfig;
import com.hikvision.dmb.LcdHdmiConfig;

/**
 * Static facade over the InfoDisplayManager singleton. Every method forwards its arguments
 * unchanged and checks none of them, so the failure values documented in InfoDisplayManager reach
 * callers as they are.
 */
public class InfoDisplayApi {

    /** <p>Info: InputSource Disply Control Api For Applications>
     * @return int
    */
    public static int getInputSource(){
        // Falls back to 0, not -1, when the remote call throws RemoteException.
        return InfoDisplayManager.getInstance().getInputSource();
    }

    /** <p>Info: Get Brightness>
     * @return int
    */
    public static int getBacklightValue(){
        return InfoDisplayManager.getInstance().getBacklightValue();
    }

    /** <p>Info: Set Brightness>
     * @param _bright int The Brightness Value
     * @return int
    */
    public static int setBacklightValue(int _bright){
        // No range check is made here. getBacklightMinValue and getBacklightMaxValue report the
        // bounds the service uses. Returns -1 on RemoteException.
        return InfoDisplayManager.getInstance().setBacklightValue(_bright);
    }

    /** <p>Info: Close Backlight>
    */
    public static void disableBacklight(){
        // RemoteException is swallowed, so the caller gets no sign that the backlight state did
        // not change.
        InfoDisplayManager.getInstance().disableBacklight();
    }

    /** <p>Info: Open Backlight>
    */
    public static void enableBacklight(){
        InfoDisplayManager.getInstance().enableBacklight();
    }

    /** <p>Info: Get Screen Type>
     * @return int
    */
    public static int getScreenType(){
        return InfoDisplayManager.getInstance().getScreenType();
    }

    /** <p>Info: Set Screen Type>
     * @param _screentype int
     * @return int
    */
    public static int setScreenType(int _screentype){
        return InfoDisplayManager.getInstance().setScreenType(_screentype);
    }

    /** <p>Info: Get Screen Polar>
     * @return int
    */
    public static int getScreenPolar(){
        return InfoDisplayManager.getInstance().getScreenPolar();
    }

    /** <p>Info: Set Screen Polar>
     * @param _screenpolar
     * @return int
    */
    public static int setScreenPolar(int _screenpolar){
        return InfoDisplayManager.getInstance().setScreenPolar(_screenpolar);
    }

    /** <p>Info: Get Screen Rotate>
     * @return int
    */
    public static int getScreenRotate(){
        return InfoDisplayManager.getInstance().getScreenRotate();
    }

    /** <p>Info: Set Screen Rotate>
     * @param _screenrotate
     * @return int
    */
    public static int setScreenRotate(int _screenrotate){
        return InfoDisplayManager.getInstance().setScreenRotate(_screenrotate);
    }

    /** <p>Info: Set Auto Backlight>
     * @param _autobacklight
     * @return int
    */
    public static int updateAutoBackLight(AutoBackLightConfig _autobacklight){
        return InfoDisplayManager.getInstance().updateAutoBackLight(_autobacklight);
    }

    /** <p>Info: Get Auto Backlight>
     * @return AutoBackLightConfig
    */
    public static AutoBackLightConfig getAutoBackLight(){
        // Null when the remote call fails, so check the result before reading fields from it.
        return InfoDisplayManager.getInstance().getAutoBackLight();
    }

    /** <p>Info: Set Hdmi Force Res>
     * @param _hdmires
     * @return int
    */
    public static int setHdmiForceResolution(int _hdmires){
        return InfoDisplayManager.getInstance().setHdmiForceResolution(_hdmires);
    }

    /** <p>Info: Get Hdmi Force Res>
     * @return int
    */
    public static int getHdmiForceResolution(){
        return InfoDisplayManager.getInstance().getHdmiForceResolution();
    }

    /** <p>Info: Get Hik 4k mode Flag>
     * @return int
    */
    public static int getHik4kSupport(){
        return InfoDisplayManager.getInstance().getHik4kSupport();
    }

    /** <p>Info: Set Hik4k mode Flag>
     * @param _mode int
     * @return int
    */
    public static int setHik4kSupport(int _mode){
        return InfoDisplayManager.getInstance().setHik4kSupport(_mode);
    }

    /** <p>Info: ScreenShot >
     * @param _screenWidth  Width  ScreenShot Resolution Width
     * @param _screenHeight Height ScreenShot Resolution Height
     * @return Bitmap
    */
    public static Bitmap screenShot(int _screenWidth, int _screenHeight){
        // Null when the remote call fails.
        return InfoDisplayManager.getInstance().screenShot(_screenWidth, _screenHeight);
    }

    /** <p>Info: Get IsScreen Bright Flag >
     * @return boolean
    */
    public static boolean isScreenBright(){
        // Reports true (bright) when the remote call fails, not false.
        return InfoDisplayManager.getInstance().isScreenBright();
    }

    /** <p>Info: Get Resolution >
     * @return String
    */
    public static String getResolution(){
        // Returns an empty string rather than null when the remote call fails.
        return InfoDisplayManager.getInstance().getResolution();
    }

    /** <p>Info: Get Color Temperature >
     * @return int
    */
    public static int getColorTemp(){
        return InfoDisplayManager.getInstance().getColorTemp();
    }

    /** <p>Info: Set Color Temperature >
     * @param _temperature int
     * @return int
    */
    public static int setColorTemp(int _temperature){
        return InfoDisplayManager.getInstance().setColorTemp(_temperature);
    }

    /** <p>Info: LoadLtr303 >
     * @return int
    */
    public static int getLtr303LuxValue(){
        return InfoDisplayManager.getInstance().getLtr303LuxValue();
    }

    /** <p>Info: GetStatusBar>
     * @return boolean
    */
    public static boolean getStatusBarEnable(){
        // False when the remote call fails, which looks the same as a disabled bar.
        return InfoDisplayManager.getInstance().getStatusBarEnable();
    }

    /** <p>Info: SetStatusBar>
     * @param  _enable boolean
     * @return int
    */
    public static int setStatusBarEnable(boolean _enable){
        // Returns 0 whenever the remote call completes, whatever the service did with the request.
        // Returns -1 only on RemoteException. setNavigationBarEnable behaves the same way.
        return InfoDisplayManager.getInstance().setStatusBarEnable(_enable);
    }

    /** <p>Info: GetNavigationBar>
     * @return boolean
    */
    public static boolean getNavigationBarEnable(){
        return InfoDisplayManager.getInstance().getNavigationBarEnable();
    }

    /** <p>Info: SetNavigationBar>
     * @param  _enable boolean
     * @return int
    */
    public static int setNavigationBarEnable(boolean _enable){
        return InfoDisplayManager.getInstance().setNavigationBarEnable(_enable);
    }

    /** <p>Info: GetBacklightMinValue>
     * @return int
    */
    public static int getBacklightMinValue(){
        return InfoDisplayManager.getInstance().getBacklightMinValue();
    }

    /** <p>Info: GetBacklightMaxValue>
     * @return int
    */
    public static int getBacklightMaxValue(){
        return InfoDisplayManager.getInstance().getBacklightMaxValue();
    }

    /** <p>Info: GetPixelDensity>
     * @return int
    */
    public static int getPixelDensity(){
        return InfoDisplayManager.getInstance().getPixelDensity();
    }

    /** <p>Info: SetPixelDensity>
     * @param  _density int
     * @return int
    */
    public static int setPixelDensity(int _density){
        return InfoDisplayManager.getInstance().setPixelDensity(_density);
    }

    /** <p>Info: SetLedHdmiRes>
     * @param  _hdmires ,LcdHdmiConfig
     * @return int
    */
    public static int setLedHdmiRes(LcdHdmiConfig _hdmires){
        return InfoDisplayManager.getInstance().setLedHdmiRes(_hdmires);
    }

    /** <p>Info: GetLedHdmiRes>
     * @return LcdHdmiConfig
    */
    public static LcdHdmiConfig getLedHdmiRes(){
        // Null when the remote call fails.
        return InfoDisplayManager.getInstance().getLedHdmiRes();
    }

    /** <p>Info: CloseScreen>
    */
    public static void closeScreen(){
        // Void, and failures are not reported back.
        InfoDisplayManager.getInstance().closeScreen();
    }
}
