/*
 * Exposes device-level system controls as plain Java calls: power scheduling and power state,
 * version and identity queries, screenshots, debug switches, rotation, storage and CPU figures,
 * and log-service settings. Most methods first ask XbhManagerInf.isSupprotMW3, using the
 * application context obtained from KeyStore. When that returns true they call the UNFSystem
 * singleton; otherwise they call the remote API from XbhManagerInf.getXbhManagerAPI and catch
 * exceptions, so a failure returns the method's default value. Key and local-OTA progress events
 * from UNFSystem reach registered SystemNotifyListener objects through one bridge listener, with
 * the listener list guarded by a static lock. Log settings are checked by the nested
 * LogConfiguration parser before being sent to a log service by Intent.
 */
package com.talrarex.sdk3.System;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.RemoteException;
import android.security.KeyStore;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.JsonReader;
import android.util.Log;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.sdk3.Utils;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.System.UNFSystem;
import com.talrarex.unf.System.UNFSystemNotifyListener;
import com.talrarex.unf.client.PlatformLogUtil;
import com.talrarex.unf.client.UNF_CB_ID;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Keeps no state besides the listener list and its bridge, so separate instances keep separate
 * listener lists while still sharing the one static lock.
 */
public class SystemHelper {
    private static final String TAG = "XBH-SDK-SystemHelper";

    /**
     * Acts only when the MW3 check passes; otherwise nothing is called and false comes back, so a
     * false result can mean either an unsupported path or a rejected request. The two leading zero
     * arguments are passed unchanged ahead of day through second.
     */
    public boolean setAlarmTime(int day,int hour,int minute,int second,boolean enable){
        boolean ret = false;

        // The support check is repeated on every call rather than cached, so the backend chosen
        // always follows whatever isSupprotMW3 reports at that moment.
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFSetAlarmTime(0,0,day,hour,minute,second,enable);
        }

        return ret;
    }

    /**
     * Single-value overload: time is handed to UNFSetAlarmTime without conversion, and false is
     * returned when the MW3 check fails.
     */
    public boolean setAlarmTime(int time){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFSetAlarmTime(time);
        }

        return ret;
    }

    /**
     * The three arrays go to the backend unchanged, and any pairing of their entries by index is
     * left to the callee. Unlike most methods here, the remote branch catches only
     * RemoteException, so any other runtime exception from getXbhManagerAPI or the call itself
     * reaches the caller.
     */
    public boolean setPowerOnOffWithWeekly(int[] hours,int[] minutes,int[] weeksOfDay){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {

            ret = UNFSystem.getInstance().UNFSetPowerOnOffWithWeekly(hours,minutes,weeksOfDay);

        }else {

            try {

                // The remote API handle is fetched fresh for each call; the object keeps no
                // reference to it between calls.
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setPowerOnOffWithWeekly(hours,minutes,weeksOfDay);

                Log.i(TAG, "setPowerOnOffWithWeekly: result=" + ret);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * MW3-only. setTimingSwitchMachine reaches this with arrays built by string2int, either of
     * which may be null when parsing fails.
     */
    public boolean setPowerOnOffWithDate(int[] hours,int[] minutes){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {

            ret = UNFSystem.getInstance().UNFSetPowerOnOffWithDate(hours,minutes);
        }

        return ret;
    }

    /**
     * Counterpart of setPowerOnOffWithWeekly that calls UNFSystem's add entry point instead of the
     * set one. It has no remote branch, so it returns false when the MW3 check fails.
     */
    public boolean addPowerOnOffWithWeekly(int[] hours,int[] minutes,int[] weeksOfDay){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {

            ret = UNFSystem.getInstance().UNFAddPowerOnOffWithWeekly(hours,minutes,weeksOfDay);
        }

        return ret;
    }

    /**
     * Date-based counterpart of addPowerOnOffWithWeekly. It is also MW3-only and also returns
     * false without MW3.
     */
    public boolean addPowerOnOffWithDate(int[] hours,int[] minutes){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {

            ret = UNFSystem.getInstance().UNFAddPowerOnOffWithDate(hours,minutes);
        }

        return ret;
    }

    /**
     * Returns the weekly schedule as the JSON text UNFSystem produces, or "" when the MW3 check
     * fails. An empty string therefore does not by itself mean that no schedule exists.
     */
    public String getPowerOnOffWithWeeklyJson(){
        String ret = "";

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {

            ret = UNFSystem.getInstance().UNFGetPowerOnOffWithWeeklyJson();
        }

        return ret;
    }

    /**
     * Same as the weekly getter but for the date-based schedule, again "" without MW3.
     */
    public String getPowerOnOffWithDateJson(){
        String ret = "";

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {

            ret = UNFSystem.getInstance().UNFGetPowerOnOffWithDateJson();
        }

        return ret;
    }

    /**
     * Clears the weekly schedule through UNFSystem only; without MW3 nothing is cleared and false
     * is returned.
     */
    public boolean cleanPowerOnOffWithWeeklyData(){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {

            ret = UNFSystem.getInstance().UNFCleanPowerOnOffWithWeeklyData();
        }

        return ret;
    }

    /**
     * setTimingSwitchMachine calls this whenever its enable argument is anything but the exact
     * string "true".
     */
    public boolean cleanPowerOnOffWithDateData(){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {

            ret = UNFSystem.getInstance().UNFCleanPowerOnOffWithDateData();
        }

        return ret;
    }

    /**
     * Returns nothing; the backend's outcome is only written to the log. The MW3 branch makes the
     * same UNF call as setPowerOnOffWithDate, while the remote branch calls addPowerOnOffWithDate.
     * Like setPowerOnOffWithWeekly, it catches only RemoteException.
     */
    public void setPowerOnOff(int[] hours , int[] minutes){

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {

            boolean ret = UNFSystem.getInstance().UNFSetPowerOnOffWithDate(hours, minutes);

            Log.i(TAG, "setPowerOnOff: result=" + ret);

        }else {
            try {
                boolean ret =
                        XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).addPowerOnOffWithDate(hours, minutes);

                Log.i(TAG, "setPowerOnOff: result=" + ret);

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取当前API版本
     */
    public String getAPIVersion(){
        String ret = "";
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // On MW3 the version prefix comes from UNFGetPlatformInfo rather than from a dedicated
            // version call.
            ret = UNFSystem.getInstance().UNFGetPlatformInfo();
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getAPIVersion();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The fixed build suffix is appended after either branch. A failed or unsupported lookup
        // therefore returns the suffix alone rather than an empty string.
        ret += "V3.0.0.64_202209261144";

        return ret;
    }

    /**
     * 获取安卓系统型号
     * @return
     */
    public String getAndroidModel(){
        String ret = "";

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // On MW3 the model comes from the ro.product.model system property, read through
            // DatabaseHelper with "" as the default, instead of from UNFSystem.
            ret = DatabaseHelper.getStringSystemProperties("ro.product.model","");
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getAndroidModel();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 获取安卓系统版本
     * @return
     */
    public String getAndroidVersion(){
        String ret = "";
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // On MW3 this uses the framework's Build.VERSION.RELEASE directly, so no middleware
            // call is made.
            ret = Build.VERSION.RELEASE;
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getAndroidVersion();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 获取内核版本
     * @return
     */
    public String getKernelVersion(){
        String ret = "";

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // The kernel string is returned exactly as UNFSystem or the remote API reports it; ""
            // means the call failed.
            ret = UNFSystem.getInstance().UNFGetKernelVersion();
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getKernelVersion();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 获取display id
     * @return
     */
    public String getAndroidDisplayId(){
        String ret = "";
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // Same property-lookup approach as getAndroidModel, here for ro.build.display.id.
            ret = DatabaseHelper.getStringSystemProperties("ro.build.display.id","");
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getAndroidDisplayId();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 获取当前编译时间
     * @return
     */
    public String getCurrentBuildTime(){
        String ret = "";

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // The build-time text is passed through unparsed, so its format is whatever the
            // backend emits.
            ret = UNFSystem.getInstance().UNFGetCurrentBuildTime();
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getCurrentBuildTime();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }


    /**
     * 获取终端型号
     * @return
     */
    public String getCurrentModelName(){
        String ret = "";
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // Model name and user code below follow the same two-branch pattern, returning "" when
            // the remote call throws.
            ret = UNFSystem.getInstance().UNFGetCurrentModelName();
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getCurrentModelName();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 获取用户编号
     * @return
     */
    public String getCurrentUserCode(){
        String ret = "";
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFGetCurrentUserCode();
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getCurrentUserCode();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Static, so one lock is shared by every SystemHelper instance even though each instance has
     * its own listener list. It guards both changes to the list and event dispatch.
     */
    private static final Object object = new Object();
    /**
     * Per-instance list of client listeners. registerNotifyListener keeps it free of duplicates by
     * removing before adding, and dispatch walks it in insertion order.
     */
    private List<SystemNotifyListener> mSystemNotifyListenerList = new ArrayList<>();
    /**
     * One bridge object registered with UNFSystem for both callback ids. It passes each event on
     * to every listener in the list.
     */
    private UNFSystemNotifyListener mUNFSystemNotifyListener = new UNFSystemNotifyListener(){
        @Override
        public void notifyMessage(int message, int arg1, int arg2, int arg3, List<String> obj) {
            // An event is dropped if the MW3 check fails at the moment the callback arrives, even
            // when registration succeeded earlier.
            if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
                switch (message){
                    // Key events pass only arg1 and arg2 to onKeyEventCallBack; arg3 and obj are
                    // not passed on.
                    case UNF_CB_ID.CALLBACK_SYSTEM_USERKEY_KEYEVENT://按键事件回调
                        // Listeners run while the lock is held, so a slow listener delays register
                        // and unregister calls made on other threads.
                        synchronized (object) {
                            if (!mSystemNotifyListenerList.isEmpty()) {
                                for (SystemNotifyListener listener : mSystemNotifyListenerList) {
                                    listener.onKeyEventCallBack(arg1,arg2);
                                }
                            }
                        }
                        break;
                    // Local OTA progress passes arg1 and the string list obj on. Message ids other
                    // than these two fall through the switch and are ignored.
                    case UNF_CB_ID.CALLBACK_CUSTOMER_LOCAL_OTA_CHECK_PROGRESS_START://本地OTA检测进度回调
                        synchronized (object) {
                            if (!mSystemNotifyListenerList.isEmpty()) {
                                for (SystemNotifyListener listener : mSystemNotifyListenerList) {
                                    listener.onLocalOtaCheckProgress(arg1,obj);
                                }
                            }
                        }
                        break;
                }
            }
        }
    };

    /**
     * 注册各种回调监听
     *
     * @param listener
     * @return
     */
    public boolean registerNotifyListener(SystemNotifyListener listener){
        // Returns false without touching the list when the MW3 check fails.
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            synchronized (object) {
                // Removing first means that registering the same listener twice leaves a single
                // entry, moved to the end of the dispatch order.
                mSystemNotifyListenerList.remove(listener);
                mSystemNotifyListenerList.add(listener);
            }
            // The bridge is registered for both ids on every call. Because && short-circuits, a
            // false result from the key-event registration skips the OTA registration, yet the
            // listener stays in the list.
            ret = UNFSystem.getInstance().UNFRegisterNotifyListener(UNF_CB_ID.CALLBACK_SYSTEM_USERKEY_KEYEVENT, mUNFSystemNotifyListener)
                    && UNFSystem.getInstance().UNFRegisterNotifyListener(UNF_CB_ID.CALLBACK_CUSTOMER_LOCAL_OTA_CHECK_PROGRESS_START, mUNFSystemNotifyListener);
        }

        return ret;
    }

    /**
     * 注销各种回调监听
     *
     * @param listener
     * @return
     */
    public boolean unregisterNotifyListener(SystemNotifyListener listener) {
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            synchronized (object) {
                // The list field is assigned at construction and never reassigned in this class,
                // so this branch is not reached through the code here.
                if (null == mSystemNotifyListenerList) {
                    PlatformLogUtil.d(TAG, "unregisterNotifyListener [ERROR]: mSystemNotifyListenerList is null.");
                    return false;
                }
                // Removing a listener that was never added still ends with a true result.
                mSystemNotifyListenerList.remove(listener);

                // When the last listener leaves, the bridge is unregistered from UNFSystem. A
                // later registerNotifyListener call registers it again for both ids.
                if (mSystemNotifyListenerList.size() == 0) {
                    UNFSystem.getInstance().UNFUnregisterNotifyListener(mUNFSystemNotifyListener);
                }
                ret = true;
            }
        }
        return ret;
    }

    /**
     * 执行shellcmd
     *
     * @param cmd	命令
     * @return		返回结果
     */
    public String executeCommand(String cmd){
        // The command string goes unchanged to UNFExecuteCommand or to the remote executeCommand.
        // The text returned is whatever that backend produced, or "" if the call threw.
        String ret = "";

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFExecuteCommand(cmd);
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).executeCommand(cmd);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 系统升级
     *
     * @param imgPath	升级文件路径
     * @return	返回结果
     */
    public boolean updateSystem(String imgPath){
        // The image path is handed to the backend as given; this method does not check whether the
        // file exists.
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFUpdateSystem(imgPath);
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).updateSystem(imgPath);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 关机
     *
     * @return	返回结果
     */
    public boolean powerOff(){
        // A true result only reports what the backend returned; the device may still be running
        // when this method returns.
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFPowerOff();
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).powerOff();


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 关机
     *
     * @param timeout
     * @return	返回结果
     */
    public boolean powerOff(int timeout){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFPowerOff(timeout);
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).powerOff();


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 重启
     *
     * @return	返回结果
     */
    public boolean reboot(){
        // Same shape as powerOff: the backend's result is passed through, false on failure.
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFReboot();
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).reboot();


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 获取开机模式设置
     *
     * @param
     * @return	返回枚举开机模式
     */
    public EnumSystemPowerOnMode getPowerOnMode(){
        // -1 is only a placeholder; the returned value always comes from powerOnMode.
        int ret = -1;
        // Default returned when the remote call throws: the first constant of
        // EnumSystemPowerOnMode.
        EnumSystemPowerOnMode powerOnMode = EnumSystemPowerOnMode.values()[0];

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFGetPowerOnMode();
            // The backend's int is used as an index into values(), so it must equal the ordinal
            // that setPowerOnMode sent. For example, a stored 1 maps back to the second constant.
            powerOnMode = EnumSystemPowerOnMode.values()[ret];
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getPowerOnMode();
                powerOnMode = EnumSystemPowerOnMode.values()[ret];

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return powerOnMode;
    }

    /**
     * 设置开机模式
     *
     * @param powerOnMode
     * @return
     */
    public boolean setPowerOnMode(EnumSystemPowerOnMode powerOnMode){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // Sends the enum's ordinal, which getPowerOnMode turns back into a constant.
            // Reordering EnumSystemPowerOnMode's constants changes what values already stored
            // mean.
            ret = UNFSystem.getInstance().UNFSetPowerOnMode(powerOnMode.ordinal());
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setPowerOnMode(powerOnMode.ordinal());


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 	设置是否开启SNTP服务

     * @param status
     * @return
     */
    public boolean setSntpServerEnable(boolean status){
        boolean ret = false;


        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // Enable flag for the SNTP service; getSntpServerEnable reads the same setting back,
            // defaulting to false on failure.
            ret = UNFSystem.getInstance().UNFSetSntpServerEnable(status);

        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setSntpServerEnable(status);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 	是否开启SNTP服务
     * @return
     */
    public boolean getSntpServerEnable() {
        boolean status = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            status = UNFSystem.getInstance().UNFGetSntpServerEnable();

        }else {
            try {
                status = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getSntpServerEnable();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return status;
    }

    /**
     * 截取目定目录截图
     *
     * @param destPath String 目定目录
     */
    public String screenShotWithDirectory(String destPath) {
        String ret = "";
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // Returns the backend's string for the saved screenshot, or "" on failure. destPath is
            // passed on without checks.
            ret = UNFSystem.getInstance().UNFScreenShotWithDirectory(destPath);
        } else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).screenShotWithDirectory(destPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 截图，返回Bitmap
     *
     */
    public Bitmap screenShot() {
        Bitmap ret = null;
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // On MW3 the image arrives encoded as a string, and Utils.utilConvertStringToBitmap
            // rebuilds the Bitmap from it. The remote branch returns a Bitmap directly.
            String bitmapStr = UNFSystem.getInstance().UNFScreenShot();
            ret = Utils.utilConvertStringToBitmap(bitmapStr);
        } else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).screenShot();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // null here means unsupported, failed, or a string that could not be converted; callers
        // must check before drawing.
        return ret;
    }

    /**
     * 清理截图文件
     *
     * @param imgPath	图的绝对路径
     * @return	返回执行结果
     */
    public boolean cleanScreenShot(String imgPath){
        boolean ret = false;
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // The absolute path is handed to the backend for deletion; the result is its report,
            // not a check made here.
            ret = UNFSystem.getInstance().UNFCleanScreenShot(imgPath);
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).cleanScreenShot(imgPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 获取UART调试状态
     *
     * @param
     * @return	UART调试状态
     */
    public boolean getUartDebugStatus(){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // UART debug state; on failure both getter and setter return false, which is
            // indistinguishable from "off".
            ret = UNFSystem.getInstance().UNFGetUartDebugStatus();
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getUartDebugStatus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 设置UART调试状态
     *
     * @param status
     * @return	设置结果
     */
    public boolean setUartDebugStatus(boolean status){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFSetUartDebugStatus(status);
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setUartDebugStatus(status);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 开启、关闭CEC功能
     *
     * @param status
     * @return	设置结果
     */
    public boolean setCecEnable(boolean status){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // CEC toggle. The getter below shares the false default, so an error reads as
            // "disabled".
            ret = UNFSystem.getInstance().UNFSetCecEnable(status);
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setCecEnable(status);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 获取CEC功能开启状态
     *
     * @param
     * @return	功能开启状态
     */
    public boolean getCecEnable(){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFGetCecEnable();
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getCecEnable();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 获取CPU使用率
     *
     * @param
     * @return
     */
    public int getCPUUsage(){
        int cpuUsage = 0;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // The cast to int drops any fractional part of the UNF value, so a reading of 37.9 is
            // returned as 37.
            cpuUsage = (int)UNFSystem.getInstance().UNFGetCPUUsage();
        }else {
            try {
                cpuUsage = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getCPUUsage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return cpuUsage;
    }

    /**
     * 获取内存使用率
     *
     * @param
     * @return	返回内存使用率
     */
    public float getMemoryUsage(){
        float memUsage = 0f;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // Memory usage keeps its fractional value as a float; 0f is returned on failure or
            // when unsupported.
            memUsage = UNFSystem.getInstance().UNFGetMemoryUsage();
        }else {
            try {
                memUsage = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getMemoryUsage();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return memUsage;
    }

    /**
     * 获取运行内存
     *
     * @return	运行内存
     */
    public String getRunningMemory(){
        String memStr = "";

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // The running-memory text is returned as the backend formats it, with no conversion
            // here.
            memStr = UNFSystem.getInstance().UNFGetRunningMemory();
        }else {
            try {
                memStr = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getRunningMemory();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return memStr;
    }

    /**
     * 获取存储空间
     *
     * @param
     * @return		存储空间
     */
    public String getInternalStorageMemory(){
        String memStr = "";

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // The MW3 value is cast to long and formatted by Formatter.formatShortFileSize into a
            // short localized size string. Both branches therefore return text, and the units
            // follow the platform's formatting rules.
            long mem = (long)UNFSystem.getInstance().UNFGetInternalStorageMemory();
            memStr = Formatter.formatShortFileSize(KeyStore.getApplicationContext(),mem);

        }else {
            try {
                memStr = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getInternalStorageMemory();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return memStr;
    }

    /**
     * 获取剩余存储空间
     *
     * @param
     * @return	剩余存储空间
     */
    public float getFreeStorageCapacity(){
        float freeCapacity = 0f;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // Free capacity is a float in whatever unit the backend uses; 0f on failure.
            freeCapacity = UNFSystem.getInstance().UNFGetFreeStorageCapacity();
        }else {
            try {
                freeCapacity = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getFreeStorageCapacity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return freeCapacity;
    }

    /**
     * 开启关闭ADB
     *
     * @param status
     * @return	操作结果
     */
    public boolean enableADB(boolean status){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // Turns ADB on or off through the backend; isADBEnable reads the state back,
            // defaulting to false.
            ret = UNFSystem.getInstance().UNFEnableADB(status);
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).enableADB(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 获取ADB状态
     *
     * @param
     * @return
     */
    public boolean isADBEnable() {
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFIsADBEnable();
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).isADBEnable();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 获取屏控制状态
     *
     * @param
     * @return	返回关/开
     */
    public boolean getTouchControl(){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // Touch control state; false is also the default when the call fails.
            ret = UNFSystem.getInstance().UNFGetTouchControl();
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getTouchControl();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 关闭/开启触摸屏功能
     *
     * @param enable
     * @return
     */
    public boolean setTouchControl(boolean enable){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFSetTouchControl(enable);
        }else {

            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setTouchControl(enable);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 获取CPU温度
     *
     * @param
     * @return	CPU温度
     */
    public int getCpuTemperature(){
        int temperature = 0;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // Temperature is returned as the backend's int, 0 on failure or without MW3 support.
            temperature = UNFSystem.getInstance().UNFGetCpuTemperature();
        }else {
            try {
                temperature = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getCpuTemperature();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return temperature;
    }

    /**
     * 设置自动开机时间
     *
     * @param year
     * @param month
     * @param week
     * @param day
     * @param hour
     * @param status
     * @return
     */
    public boolean setPowerOnTime(int year,int month,int week,int day,int hour,boolean status){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {


            // A false status stores "" under TIMING_POWER_ON, which is how the power-on schedule
            // is cleared; getPowerOnTime then returns that empty string.
            if(status == true) {
                // Fields are joined with '-' in year-month-week-day-hour order, so 5, 6, 0, 3, 8
                // becomes "5-6-0-3-8". getPowerOnTime hands this string back without parsing it.
                String str = String.format("%d-%d-%d-%d-%d",
                        year, month, week, day, hour);

                // On MW3 the schedule is only written to the string provider through
                // DatabaseHelper; no UNFSystem call is made here.
                ret = DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, str);
            } else {
                ret = DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON,"");
            }
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext())
                        .setPowerOnTime(year,month,week,day,hour,status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 获取自动开机时间
     *
     * @return 年-月-周-天-小时
     */
    public String getPowerOnTime(){
        String ret = "";

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {

            // Reads back the string written by setPowerOnTime, or "" after it was cleared.
            ret = DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON);

        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getPowerOnTime();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 设置自动关机时间
     *
     * @param year
     * @param month
     * @param week
     * @param day
     * @param hour
     * @param status
     * @return
     */
    public boolean setPowerOffTime(int year,int month,int week,int day,int hour,boolean status){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {

            // Mirrors setPowerOnTime, using the TIMING_POWER_OFF key; a false status clears it to
            // "".
            if(status == true) {
                // Same '-' joined five-field format as the power-on string, for example
                // "5-6-0-3-20".
                String str = String.format("%d-%d-%d-%d-%d",
                        year, month, week, day, hour);

                ret = DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, str);

            } else {
                ret = DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF,"");
            }
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext())
                        .setPowerOffTime(year,month,week,day,hour,status);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 获取自动关机时间
     *
     * @return 年-月-周-天-小时
     */
    public String getPowerOffTime(){
        String ret = "";

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {

            // Returns the stored power-off string unparsed, "" when it was cleared.
            ret = DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF);

        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getPowerOffTime();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 获取Sleep时间
     *
     * @param
     * @return	获取Sleep时间
     */
    public int getSleepTime(){
        int ret = 0;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // Sleep time in the backend's own unit; 0 is returned on failure and cannot be told
            // apart from a stored 0.
            ret = UNFSystem.getInstance().UNFGetSleepTime();
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getSleepTime();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 设置系统休眠时间
     *
     * @param time
     * @return	设置结果
     */
    public boolean setSleepTime(int time){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // The time value is passed through unchanged; range checks, if any, belong to the
            // backend.
            ret = UNFSystem.getInstance().UNFSetSleepTime(time);
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setSleepTime(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 恢复用户配置
     *
     * @param
     * @return	设置结果
     */
    public boolean restoreUserSettings(){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // User-settings restore and factory restore below both just pass on the backend's
            // boolean.
            ret = UNFSystem.getInstance().UNFRestoreUserSettings();
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).restoreUserSettings();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 恢复系统出厂设置
     *
     * @param
     * @return	设置结果
     */
    public boolean restoreSystemSettings(){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFRestoreSystemSettings();
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).restoreSystemSettings();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 设置U盘挂载接口
     *
     * @param on
     * @return	设置结果
     */
    public boolean setUdiskEnable(boolean on){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // On MW3 the disk mount switch maps to UNFSetUsbEnable, and the getter to
            // UNFGetUsbEnable.
            ret = UNFSystem.getInstance().UNFSetUsbEnable(on);
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setUdiskEnable(on);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 获取U盘挂载状态
     *
     * @param
     * @return	返回U盘挂载状态
     */
    public boolean getUdiskEnable(){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFGetUsbEnable();
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getUdiskEnable();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 设置开机运行时间
     *
     * @param time	系统已运行的运行时间
     * @return	设置结果
     */
    public boolean setSystemRuntime(long time){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // Stores the given runtime value in the backend; getSystemRuntime returns it, or 0 on
            // failure.
            ret = UNFSystem.getInstance().UNFSetSystemRuntime(time);
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setSystemRuntime(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 获取系统开机运行时间
     *
     * @param
     * @return	返回开机运行时间
     */
    public long getSystemRuntime(){
        long ret = 0;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFGetSystemRuntime();
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getSystemRuntime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 设置系统时间
     *
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @param seconds
     */
    public void setTime(int year, int month, int day, int hour, int minute, int seconds){

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {

            // java.util.Calendar months are zero-based, so month goes in as-is: 0 is January and
            // 11 is December.
            Calendar calendar = Calendar.getInstance();

            // set() leaves the millisecond field alone, so the resulting time keeps the current
            // millisecond.
            calendar.set(year,month,day,hour,minute,seconds);

            long longtime = calendar.getTimeInMillis();

            // Only the epoch milliseconds, computed in the default time zone, reach UNFSetTime.
            // The remote branch instead sends the six fields without conversion.
            UNFSystem.getInstance().UNFSetTime(longtime);

        }else {
            try {
                XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setTime(year,month,day,hour,minute,seconds);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置OTA服务器自定义地址
     *
     * @param address
     * @return	设置结果
     */
    public boolean setOTAServerCustomAddress(String address){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // The address string is stored by the backend as given; getOTAServerCustomAddress
            // reads it back, "" on failure.
            ret = UNFSystem.getInstance().UNFSetOTAServerAddress(address);
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setOTAServerCustomAddress(address);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 获取OTA服务器自定义地址
     *
     * @param
     * @return	返回OTA服务器自定义地址
     */
    public String getOTAServerCustomAddress(){
        String ret = "";

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFGetOTAServerCustomAddress();
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getOTAServerCustomAddress();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 获取OTA服务器列表
     *
     * @return	返回OTA服务器列表
     */
    public ArrayList<String> getFixedOTAServerList(){
        List<String> list = new ArrayList<>();

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {

            // 以"_"分隔的服务器列表
            String alist = UNFSystem.getInstance().UNFGetFixedOTAServerList();
            // split drops trailing empty pieces, so "a_b_" yields [a, b], and an empty string
            // yields an empty list.
            if (!alist.isEmpty()) {
                list.addAll(Arrays.asList(alist.split("_")));
            }
        }
        else {
            try {
                // On the remote path the list object comes straight from the API and replaces the
                // empty one.
                list = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getFixedOTAServerList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return (ArrayList<String>)list;
    }

    /**
     * 获取WOS状态
     *
     * @param
     * @return
     */
    public boolean getWOSStatus(){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // MW3-only; false without support.
            ret = UNFSystem.getInstance().UNFGetWOSStatus();
        }

        return ret;
    }

    /**
     * 让设备进入睡眠状态
     *
     * @param
     * @return
     */
    public boolean gotoSleep(){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // gotoSleep and wakeup are also reachable through setAPMCommand codes 3 and 4.
            ret = UNFSystem.getInstance().UNFGotoSleep();
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).gotoSleep();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 唤醒设备
     *
     * @param
     * @return
     */
    public boolean wakeup() {
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFWakeUP();
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).wakeup();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 获取电源状态
     *
     * @param
     * @return
     */
    public int getPowerStatus(){
        // Defaults to 1 rather than 0, and that 1 is also returned when the remote call throws.
        int ret = 1;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFGetPowerStatus();
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getPowerStatus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 设置数据库修改事件监听器
     *
     * @param classify
     * @param listener
     * @return
     */
    public boolean setOnDatabaseChangeListenner(int classify, UNFSystemNotifyListener listener) {
        boolean ret = false;
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // Registers the caller's listener directly with UNFSystem under the given classify id,
            // bypassing the SystemNotifyListener list, so unregisterNotifyListener does not remove
            // it.
            ret = UNFSystem.getInstance().UNFRegisterNotifyListener(classify, listener);
        }
        return ret;
    }

    /**
     * 设置无线显示认证码
     *
     * @param position
     * @param code			认证码
     * @return	True为成功 False为失败
     */
    public boolean setScreenCastActivationCode(int position,String code){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // position selects which code slot the backend writes; getScreenCastActivationCode
            // reads the same slot back.
            ret = UNFSystem.getInstance().setScreenCastActivationCode(position,code);
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setScreenCastActivationCode(position,code);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    public String getSerialNumber() {
        String ret = "";
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // The serial-number getter and setter use both branches, while the device-id pair
            // below is MW3-only.
            ret = UNFSystem.getInstance().UNFGetSerialNumber();
        } else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getSerialNumber();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public boolean setSerialNumber(String deviceId) {
        boolean ret = false;
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFSetSerialNumber(deviceId);
        } else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setSerialNumber(deviceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public String getDeviceId() {
        String ret = "";
        // Without MW3 this returns "", and setDeviceId returns false.
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFGetDeviceId();
        }
        return ret;
    }

    public boolean setDeviceId(String deviceId) {
        boolean ret = false;
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFSetDeviceId(deviceId);
        }
        return ret;
    }

    public String getAuthId() {
        String ret = "";
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // Auth id uses the same two-branch pattern as the serial number.
            ret = UNFSystem.getInstance().UNFGetAuthId();
        } else {

            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getAuthId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public boolean setAuthId(String authId) {
        boolean ret = false;
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFSetAuthId(authId);
        } else {

            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setAuthId(authId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public String getPanelResolution() {
        String ret = "";
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFGetPanelResolution();
        } else {

            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getPanelResolution();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public boolean rotate(EnumRotateType enumRotateType) {
        boolean ret = false;
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // MW3 receives the enum ordinal, while the remote API receives degrees.
            ret = UNFSystem.getInstance().UNFRotate(enumRotateType.ordinal()); //rotate ui
        } else {

            try {
                int type = 0;
                // Degree mapping: ROTATION_90 gives 90, ROTATION_180 gives 180, ROTATION_270 gives
                // 270, and any other constant stays 0.
                if (enumRotateType  == EnumRotateType.ROTATION_90) {
                    type = 90;
                } else if (enumRotateType  == EnumRotateType.ROTATION_180) {
                    type = 180;
                } else if (enumRotateType  == EnumRotateType.ROTATION_270) {
                    type = 270;
                }
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).rotate(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public String getExtPanelResolution() {
        String ret = "";
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFGetExtPanelResolution();
        } else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getExtPanelResolution();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public boolean extRotate(EnumRotateType enumRotateType) {
        boolean ret = false;
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // The external panel uses the same ordinal-versus-degrees split and the same mapping
            // as rotate.
            ret = UNFSystem.getInstance().UNFExtRotate(enumRotateType.ordinal());
        } else {
            try {
                int type = 0;
                if (enumRotateType  == EnumRotateType.ROTATION_90) {
                    type = 90;
                } else if (enumRotateType  == EnumRotateType.ROTATION_180) {
                    type = 180;
                } else if (enumRotateType  == EnumRotateType.ROTATION_270) {
                    type = 270;
                }
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).extRotate(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public boolean setSystemLog(boolean status) {
        boolean ret = false;
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // Toggles the system log through the backend and returns its boolean.
            ret = UNFSystem.getInstance().UNFSetSystemLog(status);
        } else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setSystemLog(status);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 设置定时开关机
     *
     * @param time_str
     * @param mode
     * @param enable      "true"时设置，否则清除
     */
    public void setTimingSwitchMachine(String time_str, String mode, String enable){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {

            // Only the exact string "true" sets a schedule. Anything else, including "TRUE" or
            // null, clears the date-based data instead.
            if (Boolean.TRUE.toString().equals(enable)){

                // mode is parsed into the first array and time_str into the second, each expected
                // as five space-separated integers. Either array may be null if string2int rejects
                // its input, and the UNF result is discarded.
                int month[] = string2int(mode,5);

                setPowerOnOffWithDate(month,string2int(time_str,5));
            }else {
                cleanPowerOnOffWithDateData();
            }

        }else {
            try {
                XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setTimingSwitchMachine(time_str,mode,enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 字符串转数组，按空格切割
     * @param timer_str    例："18 42 0 0 0"
     * @param arrayLength
     * @return
     */
    public int[] string2int(String timer_str,int arrayLength){
        // Null or empty input returns null rather than an empty array.
        if (TextUtils.isEmpty(timer_str)){
            return null;
        }

        // Splitting on a single space means doubled spaces produce empty tokens, which fail
        // parseInt and make the whole result null. For example, "18  42" returns null.
        String timerItems[] = timer_str.split(" ");
        // The array is sized by arrayLength, not by token count, so "18 42" with length 5 gives
        // [18, 42, 0, 0, 0]. Callers must pass no more tokens than arrayLength, because an extra
        // token indexes past the array and that error is not caught here.
        int[] timers = new int[arrayLength];

        int itemIndex = 0;
        for (String item:timerItems){
            try {
                timers[itemIndex] = Integer.parseInt(item);
                ++itemIndex;
            }catch(NumberFormatException e){
                e.printStackTrace();

                return null;
            }
        }

        return timers;
    }

    public String getScreenCastActivationCode(int position){
        String ret = "";

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().getScreenCastActivationCode(position);
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getScreenCastActivationCode(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    public int getCurPanelIndex(){
        int ret = 0;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFGetCurPanelIndex();
        }else {
            try {
                ret = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getCurPanelIndex();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    public boolean stopSerialThread(){
        boolean ret = false;

        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            ret = UNFSystem.getInstance().UNFStopSerialThread();
        }

        return ret;
    }

    public void setAPMCommand(int command){

        // Maps 1 to reboot, 2 to powerOff, 3 to gotoSleep and 4 to wakeup. Any other number does
        // nothing, and the results of the called methods are discarded.
        switch (command){
            case 1:
                reboot();
                break;
            case 2:
                powerOff();
                break;
            case 3:
                gotoSleep();
                break;
            case 4:
                wakeup();
                break;
        }
    }

    public boolean setLogConfiguration(Context context,String json) {
        LogConfiguration logConfiguration = null;

        try {
            // The JSON is parsed only to check that it is well formed. A parse IOException returns
            // false before anything is sent.
            logConfiguration = LogConfiguration.fromJson(json);
        } catch (IOException ioException) {
            return false;
        }

        if(logConfiguration == null) {
            return false;
        }

        Intent intent = new Intent();
        // An explicit component plus an action string addresses the log service directly.
        intent.setComponent(new ComponentName("com.talrarex.logservice","com.talrarex.logservice.XbhLogService"));
        intent.setAction("ACTION_SET_LOG_CONFIG");
        // The raw JSON text, not the parsed object, is what the service receives.
        intent.putExtra("EXTRA_JSON_CONFIG", json);

        // True is returned once startService is called; whether the service applies the settings
        // is not reported back.
        context.startService(intent);

        return true;
    }

    public String getLogConfiguartion(){
        String confPath = "/sdcard/.xbh_log_service_config.json";
        String result = null;
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        
        // Returns null when the config file is absent, so callers must handle null as well as
        // content.
        File confFile = new File(confPath);

        if(!confFile.exists()) {

            Log.e(TAG,"File not found: " + confPath);

            return result;
        }

        StringBuilder sb = new StringBuilder();
        
        Log.i(TAG, "readSysfs path:" + confPath);

        try {
            fileReader = new FileReader(confPath);
            bufferedReader = new BufferedReader(fileReader);

            try {
                String tempString;
                
                // Lines are appended without separators, so the result is the file's text with its
                // line breaks removed.
                while ((tempString = bufferedReader.readLine()) != null) {
                    if(tempString != null) {
                        sb.append(tempString);
                    }
                }

                fileReader.close();
                bufferedReader.close();
                
                result = sb.toString();
            } catch (IOException e) {
                // A read failure discards any partial content and returns null.
                result = null;
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            result = null;
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Unlike most methods here, these four call UNFSystem directly, with no MW3 check and no
     * exception handling.
     */
    public int getRotation() {
        return UNFSystem.getInstance().UNFGetRotation();
    }

    public int getExtRotation() {
        return UNFSystem.getInstance().UNFGetExtRotation();
    }

    public boolean setBootLogo(String path) {
        return UNFSystem.getInstance().UNFSetBootLogo(path);
    }

    public boolean setBootAnimation(String path) {
        return UNFSystem.getInstance().UNFSetBootAnimation(path);

    }

    /**
     * Holds the fields of one log-service JSON object; setLogConfiguration uses it only to confirm
     * that the JSON parses.
     */
    static class LogConfiguration {
        public boolean enable;
        public long storageMaxBytes;
        public String storagePath;
        public boolean radioEnable;
        public String logLevel;
        public String externalCommand;

        /**
         * Wraps the string in a StringReader so the same parse routine serves both strings and
         * files.
         */
        static LogConfiguration fromJson(String json) throws  IOException {
            return parse(new JsonReader(new StringReader(json)));
        }

        /**
         * Reads the JSON from a file path through the shared parse routine.
         */
        static LogConfiguration fromFile(String file) throws IOException {
            return parse(new JsonReader(new FileReader(file)));
        }

        /**
         * Requires the top-level value to be a JSON object; beginObject throws otherwise.
         */
        static LogConfiguration parse(JsonReader jsonReader) throws  IOException{
            if(jsonReader == null) {
                return null;
            }

            LogConfiguration result = new LogConfiguration();

            jsonReader.beginObject();

            while(jsonReader.hasNext()) {
                String name = jsonReader.nextName();

                // Keys map to fields: switch to enable, sizeKb to storageMaxBytes (stored
                // unchanged), path to storagePath, netSwitch to radioEnable, level to logLevel and
                // command to externalCommand. Each value must have the expected JSON type, or the
                // typed next call throws.
                if(name.equals("switch")) {
                    result.enable = jsonReader.nextBoolean();
                } else if (name.equals("sizeKb")) {
                    result.storageMaxBytes = jsonReader.nextLong();
                } else if (name.equals("path")) {
                    result.storagePath = jsonReader.nextString();
                } else if (name.equals("netSwitch")) {
                    result.radioEnable = jsonReader.nextBoolean();
                } else if (name.equals("level")) {
                    result.logLevel= jsonReader.nextString();
                } else if(name.equals("command")) {
                    result.externalCommand = jsonReader.nextString();
                } else {
                    // Unknown keys are skipped whole, including nested values, so extra settings
                    // don't break parsing. Keys missing from the JSON leave their fields at false,
                    // 0 or null.
                    jsonReader.skipValue();
                }
            }

            // Consumes the closing brace; nothing after the object is read.
            jsonReader.endObject();

            return result;
        }
    }
}
