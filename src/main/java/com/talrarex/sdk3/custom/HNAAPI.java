/*
 * Static entry points for device control: power off and reboot, clock, screenshots, screen sleep,
 * scheduled power times, hardware watchdog, system update, silent app install, Ethernet and Wi-Fi
 * settings, and rotation. Each method first runs UserAPI initialization if no earlier attempt has
 * succeeded. It then asks XbhManagerInf whether MW3 is supported, and only in that case calls the
 * matching UNF singleton. Without support, actions do nothing, string getters return an empty
 * string and the two static-address setters return false. Scheduled power times are not sent to
 * UNF; they are stored as strings through DatabaseHelper.
 */
package com.talrarex.sdk3.custom;

import android.security.KeyStore;
import android.text.TextUtils;
import android.util.Log;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.sdk3.System.EnumRotateType;
import com.talrarex.sdk3.client.UserAPI;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.AppComm.UNFAppCommon;
import com.talrarex.unf.Device.UNFDevice;
import com.talrarex.unf.Network.UNFNetwork;
import com.talrarex.unf.System.UNFSystem;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class HNAAPI {
    /**
     * Set only from UserAPI.init's result, so it stays false while init keeps failing and every
     * public call tries init again; once true, init is never repeated.
     */
    private static boolean initUserApi=false;
    public static final String TAG = "HNAAPI";
    private static void initUserApi(){
        initUserApi= UserAPI.getInstance().init(KeyStore.getApplicationContext());
    }
    /**
     * 关闭设备
     */
    public static void shutdown(){
        // Init and the MW3 check are separate: a failed init does not stop the MW3 check or the
        // call that follows it.
        if(!initUserApi) initUserApi();
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) UNFSystem.getInstance().UNFPowerOff();
    }

    /**
     * 重启设备
     */
    public static void reboot(){

        if(!initUserApi) initUserApi();
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) UNFSystem.getInstance().UNFReboot();
    }


    /**
     * 设置设备时间
     * @param date 时间
     */
    public static void systemTimeSetting(Date date) {
        if(!initUserApi) initUserApi();
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            // Calendar only carries the Date across, so the millisecond value equals
            // date.getTime(); a null date throws at setTime.
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            UNFSystem.getInstance().UNFSetTime(cal.getTimeInMillis());
        }

    }


    /**
     * 截屏，并将截图移动到指定路径
     * @param filepath (保存路径)
     */
    public static void screencap(String filepath) {
        if(!initUserApi) initUserApi();
        boolean isSupportMW3= XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
        // The screenshot is requested in the target's parent directory; for a bare name such as
        // "shot.png", getParent returns null and that null is passed on.
        File file = new File(filepath);
        // Empty by default, so without MW3 the rename step below is skipped.
        String downloadPath="";
        if(isSupportMW3) downloadPath = UNFSystem.getInstance().UNFScreenShotWithDirectory(file.getParent());
        // A null or empty path from UNF means there is no file to move.
        if(downloadPath!=null&&!TextUtils.isEmpty(downloadPath)){
            File downloadFile=new File(downloadPath);
            // The captured file is renamed to the requested path; renameTo's boolean is not
            // checked, so the caller gets no sign of whether the move happened.
            if(downloadFile.exists()) downloadFile.renameTo(file);
        }
    }

    /**
     * 进入休眠
     * */
    public static void screenSleep(){
        if(!initUserApi) initUserApi();
        // False turns the screen off; screenWakeUp passes true to the same call.
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) UNFDevice.getInstance().UNFSetScreenOnOff(false);
    }

    /**
     * 退出休眠
     * */
    public static void screenWakeUp(){
        if(!initUserApi) initUserApi();
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) UNFDevice.getInstance().UNFSetScreenOnOff(true);
    }

    /**
     * 设置定时开关机，数组依次为年、月、日、时、分
     * */
    public  static void setPowerOnOff(int[] timeOffInts, int[] timeOnInts) {
        if(!initUserApi) initUserApi();
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // Both arrays must be non-null and hold exactly five ints, with the off times first in
            // the parameter list; otherwise only a log line is written and nothing is stored.
            if(timeOnInts==null||timeOnInts.length!=5||timeOffInts==null||timeOffInts.length!=5) Log.i(TAG, "xp: onTime/offTime is null or onTime/offTime is not size 5");
            else {
                int nOnYear = timeOnInts[0];
                int nOnMonth = timeOnInts[1];
                int nOnDay = timeOnInts[2];
                int nOnHour = timeOnInts[3];
                int nOnMinuts = timeOnInts[4];
                Log.d(TAG, "xp: time on: " + nOnYear + "-" + nOnMonth + "-" + nOnDay + " " + nOnHour + ":" + nOnMinuts);
                // Fields are joined by hyphens without padding or range checks, so hour 8 and
                // minute 5 end as "-8-5" rather than "-08-05".
                String strTimePowerOn = String.format("%d-%d-%d-%d-%d", nOnYear, nOnMonth, nOnDay, nOnHour, nOnMinuts);
                // The on time is stored before the off time, in two separate provider writes.
                DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, strTimePowerOn);

                int nOffYear = timeOffInts[0];
                int nOffMonth = timeOffInts[1];
                int nOffDay = timeOffInts[2];
                int nOffHour = timeOffInts[3];
                int nOffMinuts = timeOffInts[4];
                Log.d(TAG, "xp: time off: " + nOffYear + "-" + nOffMonth + "-" + nOffDay + " " + nOffHour + ":" + nOffMinuts);
                String strTimePowerOff = String.format("%d-%d-%d-%d-%d", nOffYear, nOffMonth, nOffDay, nOffHour, nOffMinuts);
                DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, strTimePowerOff);
            }
        }
    }
    /**
     * 打开看门狗
     * */
    public static void openWatchDog(){
        if(!initUserApi) initUserApi();
        // True enables the hardware watchdog; closeWatchDog passes false to the same call.
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) UNFDevice.getInstance().UNFSetHwWatchDogEnable(true);
    }
    /**
     * 喂狗
     * */
    public static void feedWatchDog(){
        if(!initUserApi) initUserApi();
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) UNFDevice.getInstance().UNFHwWatchDogFeed();
    }
    /**
     * 关闭看门狗
     * */

    public static void closeWatchDog(){
        if(!initUserApi) initUserApi();
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) UNFDevice.getInstance().UNFSetHwWatchDogEnable(false);
    }

    /**
     * 系统升级包升级
     * @param localPath （升级包地址）
     */
    public static void otaUpdateSystem(String localPath){
        if(!initUserApi) initUserApi();
        // The path is forwarded as given; whether the file exists is not checked here.
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) UNFSystem.getInstance().UNFUpdateSystem(localPath);
    }

    /**
     * 应用包静默安装
     * @param localPath （文件地址）
     */
    public static void slienceInstallApp(String localPath){
        if(!initUserApi) initUserApi();
        // As with the system update, the path is not checked before the UNF call.
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) UNFAppCommon.getInstance().UNFSilentInstallApp(localPath);
    }
    /**
     * 以太网开启或关闭
     * @param isEnable (是否开启)
     * */
    public static void ethernetState(boolean isEnable){
        if(!initUserApi) initUserApi();
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) UNFNetwork.getInstance().UNFSetEthernetEnable(isEnable);
    }

    /**
     * 获取以太网IP地址
     * */
    public static String getEthernetAdd(){
        if(!initUserApi) initUserApi();
        // Without MW3 support an empty string comes back, which callers cannot tell apart from an
        // empty address; the other getters below follow the same rule.
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) return UNFNetwork.getInstance().UNFGetEthernetIPAddress();
        return  "";
    }

    /**
     * 获取以太网网关地址
     * */
    public static String getEthernetGateWay(){
        if(!initUserApi) initUserApi();
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) return UNFNetwork.getInstance().UNFGetEthernetGateWay();
        return  "";
    }
    /**
     * 获取以太网子网掩码
     * */
    public static String getEthernetNetMask(){
        if(!initUserApi) initUserApi();
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) return UNFNetwork.getInstance().UNFGetEthernetSubnetMask();
        return  "";
    }
    /**
     * 获取以太网DNS地址
     * */
    public static String getEthernetDNS(){
        if(!initUserApi) initUserApi();
        // Only the first DNS server is returned.
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) return UNFNetwork.getInstance().UNFGetEthernetDNS1();
        return  "";
    }
    /**
     * 设置以太网IP地址
     * @param ip (IP地址)
     * @param netmask (子网掩码)
     * @param gw (网关)
     * @param dns (DNS)
     * @return ret:false 失败  true 成功
     * */
    public static boolean setEthernetAdd(String ip,String netmask,String gw,String dns){
        if(!initUserApi) initUserApi();
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) return UNFNetwork.getInstance().UNFSetEthernetStatic(ip, netmask, gw, dns, "8.8.8.8");
        return false;
    }

    /**
     * 屏幕旋转
     * @param angle (角度)
     * */
    public static void setScreenRotation(int angle){
        if(!initUserApi) initUserApi();
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            // Only 0, 90, 180 and 270 are mapped, to enum ordinals 0 to 3 (180 sends 2); any other
            // angle, such as 45 or -90, sends nothing. Reordering EnumRotateType would change the
            // values sent.
            if(angle==0) UNFSystem.getInstance().UNFRotate(EnumRotateType.ROTATION_0.ordinal());
            else if(angle==90) UNFSystem.getInstance().UNFRotate(EnumRotateType.ROTATION_90.ordinal());
            else if(angle==180) UNFSystem.getInstance().UNFRotate(EnumRotateType.ROTATION_180.ordinal());
            else if(angle==270) UNFSystem.getInstance().UNFRotate(EnumRotateType.ROTATION_270.ordinal());
        }
    }

    /**
     * wifi开启或关闭
     * @param enable (是否开启)
     * */
    public static void wifiState(Boolean enable){
        if(!initUserApi) initUserApi();
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) UNFNetwork.getInstance().UNFSetWifiEnabled(enable);
    }

    /**
     * 获取wifi IP地址
     * */
    public static String getWifiAdd(){
        if(!initUserApi) initUserApi();
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) return UNFNetwork.getInstance().UNFGetWifiIPAddress();
        return  "";
    }
    /**
     * 获取wifi网关地址
     * */
    public static String getWifiGateWay(){
        if(!initUserApi) initUserApi();
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) return UNFNetwork.getInstance().UNFGetWifiGateWay();
        return  "";
    }

    /**
     * 获取wifi子网掩码
     * */
    public static String getWifiNetMask(){
        if(!initUserApi) initUserApi();
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) return UNFNetwork.getInstance().UNFGetWifiSubnetMask();
        return  "";
    }

    /**
     * 获取wifi DNS地址
     * */
    public static String getWifiDNS(){
        if(!initUserApi) initUserApi();
        // Like the Ethernet getter, only the first DNS server is returned.
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) return UNFNetwork.getInstance().UNFGetWifiDNS1();
        return  "";
    }
    /**
     * 设置wifi IP地址
     * @param ip (IP地址)
     * @param netmask (子网掩码)
     * @param gw (网关)
     * @param dns (DNS)
     * @return ret:false 失败  true 成功
     * */
    public static boolean setWifiAdd(String ip,String netmask,String gw,String dns){
        if(!initUserApi) initUserApi();
        // Same fixed fifth argument as setEthernetAdd.
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) return UNFNetwork.getInstance().UNFSetWifiStatic(ip, netmask, gw, dns, "8.8.8.8");
        return false;
    }
}
