/*
 * Routes typed key-value storage and Android system-property reads and writes to one of two back
 * ends, chosen anew on every call by XbhManagerInf.isSupprotMW3 with the context from
 * KeyStore.getApplicationContext(). When that check is true, each call forwards to the UNFDatabase
 * singleton. Otherwise the provider-style calls do nothing and return a fixed fallback, while the
 * system-property calls reach android.os.SystemProperties through reflection. Provider keys are
 * enum constant names, and EnumProperties keys are first turned into property-name strings by
 * getPropKeyByEnum. No state is kept between calls, so they can be made in any order.
 */
package com.talrarex.sdk3.database;

import android.security.KeyStore;
import android.text.TextUtils;
import android.util.Log;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumBooleanProvider;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumFloatProvider;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumIntegerProvider;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumLongProvider;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.middleware.sdkprovider.systemproperties.EnumProperties;
import com.talrarex.unf.Dao.UNFDatabase;

import java.lang.reflect.Method;

/**
 * Data store and system property access, backed by UNFDatabase on MW3 devices.
 */
public final class DatabaseHelper {
    /**
     * Log tag for the errors logged by the reflection paths; each message carries only the method
     * name, never the key or the exception detail.
     */
    private static final String TAG = "XBH-SDK-DatabaseHelper";

    /**
     * Stores a boolean under name.name(), so the key is the constant's declared name and renaming
     * a constant changes which stored value is used. When the isSupprotMW3 check passes, the
     * result is UNFDatabase's own success flag; otherwise nothing is written and false is
     * returned.
     */
    public static boolean setBooleanDataFromProvider(EnumBooleanProvider name, boolean value) {
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFDatabase.getInstance().UNFSetBooleanDataFromProvider(name.name(),value);
        }else{
            // do nothing
            return false;
        }
    }

    /**
     * Reads the boolean stored under name.name(), and UNFDatabase applies defValue when the check
     * passes. Without that support defValue is ignored and false is returned, so a caller passing
     * true as the default still gets false there.
     */
    public static boolean getBooleanDataFromProvider(EnumBooleanProvider name, boolean defValue) {
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFDatabase.getInstance().UNFGetBooleanDataFromProvider(name.name(), defValue) ;
        }else{
            // do nothing
            return false;
        }
    }

    /**
     * Float counterpart of setBooleanDataFromProvider, with the same key rule; false means either
     * an unsupported device or whatever failure UNFDatabase reports.
     */
    public static boolean setFloatDataFromProvider(EnumFloatProvider name, float value) {
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFDatabase.getInstance().UNFSetFloatDataFromProvider(name.name(), value);
        }else{
            // do nothing
            return false;
        }
    }

    /**
     * Returns UNFDatabase's value, or its handling of defValue, when supported; otherwise it
     * returns 0.0f whatever defValue is, so callers cannot tell an unsupported device from a
     * stored zero.
     */
    public static float getFloatDataFromProvider(EnumFloatProvider name, float defValue) {
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFDatabase.getInstance().UNFGetFloatDataFromProvider(name.name(), defValue);
        }else{
            // do nothing
            return 0.0f;
        }
    }

    /**
     * Writes an int under the constant's name through UNFDatabase; on an unsupported device
     * nothing is stored and the result is false.
     */
    public static boolean setIntDataFromProvider(EnumIntegerProvider name, int value) {
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFDatabase.getInstance().UNFSetIntDataFromProvider(name.name(), value);
        }else{
            // do nothing
            return false;
        }
    }

    /**
     * Same fallback pattern as the float getter: defValue reaches only UNFDatabase, and the
     * unsupported path returns 0.
     */
    public static int getIntDataFromProvider(EnumIntegerProvider name, int defValue) {
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFDatabase.getInstance().UNFGetIntDataFromProvider(name.name(), defValue);
        }else{
            // do nothing
            return 0;
        }
    }

    /**
     * Passes value through unchanged to UNFDatabase under the constant's name; on an unsupported
     * device the result is false.
     */
    public static boolean setStringDataFromProvider(EnumStringProvider name, String value) {
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFDatabase.getInstance().UNFSetStringDataFromProvider(name.name(), value);
        }else{
            // do nothing
            return false;
        }
    }

    /**
     * One-argument form with no default. The supported path returns whatever UNFDatabase gives for
     * the key, and the unsupported path returns the empty string rather than null.
     */
    public static String getStringDataFromProvider(EnumStringProvider name) {
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFDatabase.getInstance().UNFGetStringDataFromProvider(name.name());
        }else{
            // do nothing
            return "";
        }
    }

    /**
     * Two-argument form. defValue is honoured only by UNFDatabase; the unsupported path still
     * returns the empty string, not defValue.
     */
    public static String getStringDataFromProvider(EnumStringProvider name, String defValue) {
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFDatabase.getInstance().UNFGetStringDataFromProvider(name.name(), defValue);
        }else{
            // do nothing
            return "";
        }
    }

    /**
     * Writes a long under the constant's name; unsupported devices get false and nothing is
     * stored.
     */
    public static boolean setLongDataFromProvider(EnumLongProvider name, long value) {
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFDatabase.getInstance().UNFSetLongDataFromProvider(name.name(), value);
        }else{
            // do nothing
            return false;
        }
    }

    /**
     * No-default long read. The supported path defers entirely to UNFDatabase, and the unsupported
     * path returns 0.
     */
    public static long getLongDataFromProvider(EnumLongProvider name) {
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFDatabase.getInstance().UNFGetLongDataFromProvider(name.name());
        }else{
            // do nothing
            return 0;
        }
    }

    /**
     * Long read with a default. The default reaches only UNFDatabase, and the unsupported path
     * returns 0 even when defValue is, say, 100.
     */
    public static long getLongDataFromProvider(EnumLongProvider name, long defValue) {
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFDatabase.getInstance().UNFGetLongDataFromProvider(name.name(), defValue);
        }else{
            // do nothing
            return 0;
        }
    }

    /**
     * Writes a string system property. Here the support check is negated, so the reflection path
     * sits first and UNFDatabase is in the else branch, but the split matches the other methods.
     * The result is true after a successful reflective set, UNFDatabase's result when supported,
     * and false after a caught exception.
     */
    public static boolean setSystemProperties(String key, String value){
        if(!XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            try {
                @SuppressWarnings("rawtypes")
                Class properties = KeyStore.getApplicationContext().getClassLoader().loadClass("android.os.SystemProperties");
                Method set = properties.getMethod("set", String.class, String.class);
                // set is static, so Method.invoke ignores the Class object passed as the receiver.
                // new String throws NullPointerException for a null key or value, and any
                // exception raised inside set arrives wrapped in InvocationTargetException; both
                // end in the generic catch and a false return.
                set.invoke(properties, new String(key), new String(value));
                return true;
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "setSystemProperties Illegal err");
            } catch (Exception e) {
                Log.e(TAG, "setSystemProperties other err");
            }        
        }else{
            // Supported devices store the property through UNFDatabase and return its result
            // directly, with no reflection.
            return UNFDatabase.getInstance().UNFSetStringSystemProperties(key,value);
        }
        // Reached only after one of the handlers on the reflection path has logged an exception.
        return false;
    }
    
    /**
     * No-default read. The supported path asks UNFDatabase for the value, and the other path
     * delegates to the two-argument overload with an empty default, so an unset property yields
     * the empty string there.
     */
    public static String getStringSystemProperties(String key){
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFDatabase.getInstance().UNFGetStringSystemProperties(key);
        }else{
            return getStringSystemProperties(key, "");
        }
    }
    
    /**
     * Reads a string property with a default. On the reflection path SystemProperties.get(String,
     * String) returns defValue when the property is unset, but any exception makes this method
     * return the empty string instead of defValue.
     */
    public static String getStringSystemProperties(String key, String defValue){
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFDatabase.getInstance().UNFGetStringSystemProperties(key,defValue);
        }else{
            try {
                @SuppressWarnings("rawtypes")
                Class properties = KeyStore.getApplicationContext().getClassLoader().loadClass("android.os.SystemProperties");
                Method get = properties.getMethod("get", String.class, String.class);
                // A null key or defValue makes new String throw before invoke, so the call ends in
                // the generic catch and returns the empty string.
                return (String)get.invoke(properties, new String(key), new String(defValue));
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "getStringSystemProperties Illegal err");
            } catch (Exception e) {
                Log.e(TAG, "getStringSystemProperties other err");
            }
            // Fallback after a logged reflection failure; defValue is not used here.
            return "";
        }
    }
    
    /**
     * Reads an int property through SystemProperties.getInt(String, int), which returns defValue
     * when the key is missing. For example, a key holding 42 gives 42, an unset key with defValue
     * 5 gives 5, and a failed class lookup gives 0 whatever defValue is.
     */
    public static int getIntSystemProperties(String key, int defValue){
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFDatabase.getInstance().UNFGetIntSystemProperties(key,defValue);
        }else{
            try {
                @SuppressWarnings("rawtypes")
                Class properties = KeyStore.getApplicationContext().getClassLoader().loadClass("android.os.SystemProperties");
                Method get = properties.getMethod("getInt", String.class, int.class);
                // new Integer boxes defValue so that it can be passed to invoke for the int.class
                // parameter. The returned Integer is unboxed inside the try, so a failure there
                // also ends in the catch blocks.
                return (Integer)get.invoke(properties, new String(key), new Integer(defValue));
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "getIntSystemProperties Illegal err");
            } catch (Exception e) {
                Log.e(TAG, "getIntSystemProperties other err");
            }
            // Reflection failure result; it is 0 rather than defValue.
            return 0;
        }
    }
    
    /**
     * Long version of getIntSystemProperties. SystemProperties.getLong supplies defValue for a
     * missing key, and any reflection failure returns 0L.
     */
    public static long getLongSystemProperties(String key, long defValue){
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFDatabase.getInstance().UNFGetLongSystemProperties(key,defValue);
        }else{
            try {
                @SuppressWarnings("rawtypes")
                Class properties = KeyStore.getApplicationContext().getClassLoader().loadClass("android.os.SystemProperties");
                Method get = properties.getMethod("getLong", String.class, long.class);
                // defValue is boxed to Long to be passed to invoke for the long.class parameter;
                // the result is cast back and unboxed inside the try.
                return (Long)get.invoke(properties, new String(key), new Long(defValue));
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "getLongSystemProperties Illegal err");
            } catch (Exception e) {
                Log.e(TAG, "getLongSystemProperties other err");
            }
            return 0L;
        }
    }

    /**
     * Reads a boolean property through SystemProperties.getBoolean, which falls back to defValue
     * for a missing key. A reflection failure returns false, so with defValue true a failed lookup
     * still reads as false.
     */
    public static boolean getBooleanSystemProperties(String key, boolean defValue){
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFDatabase.getInstance().UNFGetBooleanSystemProperties(key,defValue);
        }else{
            try {
                @SuppressWarnings("rawtypes")
                Class properties = KeyStore.getApplicationContext().getClassLoader().loadClass("android.os.SystemProperties");
                Method get = properties.getMethod("getBoolean", String.class, boolean.class);
                return (Boolean)get.invoke(properties, new String(key), new Boolean(defValue));
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "getBooleanSystemProperties Illegal err");
            } catch (Exception e) {
                Log.e(TAG, "getBooleanSystemProperties other err");
            }
            return false;
        }
    }

    /**
     * Writes a property named by an enum constant. getPropKeyByEnum maps the constant first; an
     * unmapped constant gives the empty string, and the call returns false without touching either
     * back end. For example, PERSIST_SYS_TIMEZONE with a value becomes a write of
     * persist.sys.timezone.
     */
    public static boolean setStringSystemProperties(EnumProperties key, String value) {
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            String keyString = getPropKeyByEnum(key);
            if(TextUtils.isEmpty(keyString)){
                return false;
            }
            return UNFDatabase.getInstance().UNFSetStringSystemProperties(keyString,value);
        }else{
            String keyString = getPropKeyByEnum(key);
            if(TextUtils.isEmpty(keyString)){
                return false;
            }
            // setSystemProperties runs the support check again on its own; when it is still false
            // it writes by reflection, returning true on success or false after a logged
            // exception.
            return setSystemProperties(keyString,value);
        }
    }
    
    /**
     * Reads a property named by an enum constant, with a default. An unmapped constant returns
     * null, not defValue and not the empty string, so callers must handle null here even though
     * the reflection failures of the string-keyed overloads return the empty string.
     */
    public static String getStringSystemProperties(EnumProperties key, String defValue) {
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            String keyString = getPropKeyByEnum(key);
            if(TextUtils.isEmpty(keyString)){
                return null;
            }
            return UNFDatabase.getInstance().UNFGetStringSystemProperties(keyString,defValue);
        }else{
            String keyString = getPropKeyByEnum(key);
            if(TextUtils.isEmpty(keyString)){
                return null;
            }
            // Delegates to the string-keyed overload, which runs the support check again and reads
            // by reflection.
            return getStringSystemProperties(keyString,defValue);
        }
    }

    /**
     * Maps each EnumProperties constant to its property-name string through a fixed switch. The
     * string is the literal key passed to the back ends and is not derived from the constant's
     * name. A constant with no case here falls to default, and both callers then treat it as
     * unmapped.
     */
    private static String getPropKeyByEnum(EnumProperties key) {
        String propKey = "";
        // Switching on a null key throws NullPointerException, which neither caller catches.
        switch (key){
            case RO_PRODUCT_DEF_AP_NAME :  propKey = "ro.product.def.ap_name";
                                            break;
            case RO_PRODUCT_DEF_AP_PASSWORD :  propKey = "ro.product.def.ap_password";
                                            break;
            // The key string need not mirror the constant name: this constant reads and writes
            // ro.product.customer.ver.
            case RO_PRODUCT_CUSTOMER_CODE :  propKey = "ro.product.customer.ver";
                                            break;
            case RO_PRODUCT_OTA_SERVER :  propKey = "ro.product.ota.server";
                                            break;
            case RO_PRODUCT_CHIP_TYPE :  propKey = "ro.product.chip.type";
                                            break;
            case RO_BACKLIGHT_AUTO_UI_ENABLE :  propKey = "ro.backlight.auto.ui.enable";
                                            break;
            case RO_LANGO_SOURCE_HDMI4 :  propKey = "ro.lango.SOURCE_HDMI4";
                                            break;
            case RO_PRODUCT_BOARD_TYPE :  propKey = "ro.product.board.type";
                                            break;
            case RO_NAVITIMER_ALARM_SOUND :  propKey = "ro.navitimer.alarm.sound";
                                            break;
            case SYS_OTA_BOOT_FIRST :  propKey = "sys.ota.boot.first";
                                            break;
            case SYS_KEY_LOCK_MODE :  propKey = "sys.key.lock.mode";
                                            break;
            case SYS_HOTKEY_INTERCEPT :  propKey = "sys.hotkey.intercept";
                                            break;
            case SYS_LANGO_FATT_MODE :  propKey = "sys.lango.fatt.mode";
                                            break;
            case SYS_TVPLAYER_SHOWN :  propKey = "sys.tvplayer.shown";
                                            break;
            case SYS_USB_SWITCH_STATUS :  propKey = "sys.usb.switch.status";
                                            break;
            case SYS_DP_RES_STATUS :  propKey = "sys.dp.res.status";
                                            break;
            case SYS_CONTROLPANEL_RESUME :  propKey = "sys.controlpanel.resume";
                                            break;
            case SYS_SOURCEMENU_RESUME :  propKey = "sys.sourcemenu.resume";
                                            break;
            case SYS_POWER_POWERDIALOGSHOW :  propKey = "sys.power.PowerDialogShow";
                                            break;
            case SYS_XBH_TIMER_TIME :  propKey = "sys.xbh.timer.time";
                                            break;
            case SYS_SCREEN_FREEZE_STATUS :  propKey = "sys.screen.freeze.state";
                                            break;
            // Keys with the persist. prefix follow Android's convention of system properties kept
            // across reboots, unlike the sys. keys above.
            case PERSIST_BOOT_DEFOPENAP :  propKey = "persist.boot.defOpenAp";
                                            break;
            case PERSIST_XBH_TWOFINGER_SLEEP :  propKey = "persist.xbh.twofinger.sleep";
                                            break;
            case PERSIST_STANDBY_ENABLE :  propKey = "persist.standby.enable";
                                            break;
            case PERSIST_STANDBY_TIMEOUT :  propKey = "persist.standby.timeout";
                                            break;
            case PERSIST_LOCKSCREEN_TIMEOUT :  propKey = "persist.lockscreen.timeout";
                                            break;
            case PERSIST_HARDWARE_WAKEUP :  propKey = "persist.hardware.wakeup";
                                            break;
            case PERSIST_XBH_DATE_FORMAT :  propKey = "persist.xbh.date.format";
                                            break;
            case PERSIST_XBH_TIME_FORMAT :  propKey = "persist.xbh.time.format";
                                            break;
            case PERSIST_SYS_AGING_VIDEO :  propKey = "persist.sys.aging.video";
                                            break;
            case PERSIST_SETUPWIZARD_COMPLETE :  propKey = "persist.setupwizard.complete";
                                            break;
            case PERSIST_PRODUCT_CHILDLOCK :  propKey = "persist.product.childLock";
                                            break;
            case PERSIST_SYS_STANDARD_MODE :  propKey = "persist.sys.standard_mode";
                                            break;
            case PERSIST_SYS_DISPLAY_4K2K :  propKey = "persist.sys.display.4k2k";
                                            break;
            case PERSIST_ENABLE_ORIGINAL_HANDWRITING :  propKey = "persist.enable.original.handwriting";
                                            break;
            case PERSIST_VENDOR_GPU_TE :  propKey = "persist.vendor.gpu.te";
                                            break;
            case PERSIST_SYS_XBH_ERASER_WIDTH :  propKey = "persist.sys.xbh.eraser_width";
                                            break;
            case PERSIST_SYS_XBH_ERASER_HEIGHT :  propKey = "persist.sys.xbh.eraser_height";
                                            break;
            case PERSIST_SYS_XBH_ERASER_FACTOR :  propKey = "persist.sys.xbh.eraser_factor";
                                            break;
            case PERSIST_SYS_XBH_ERASER_MAX_WID :  propKey = "persist.sys.xbh.eraser_max_wid";
                                            break;
            case PERSIST_THRESHOLD_SMALL_PENCIL_WIDTH :  propKey = "persist.threshold.small.pencil_width";
                                            break;
            case PERSIST_THRESHOLD_SMALL_PENCIL_HEIGHT :  propKey = "persist.threshold.small.pencil_height";
                                            break;
            case PERSIST_THRESHOLD_BIG_PENCIL_WIDTH :  propKey = "persist.threshold.big.pencil_width";
                                            break;
            case PERSIST_THRESHOLD_BIG_PENCIL_HEIGHT :  propKey = "persist.threshold.big.pencil_height";
                                            break;
            case PERSIST_SYS_STD_TOUCH_POINT :  propKey = "persist.sys.std_touch.point";
                                            break;
            case PERSIST_SYS_SIM_TOUCH_POINT :  propKey = "persist.sys.sim_touch.point";
                                            break;
            case PERSIST_SYS_EVENTDRAW :  propKey = "persist.sys.eventdraw";
                                            break;
            case PERSIST_SYS_STANDARD_BIG_SMALL_ENABLE :  propKey = "persist.sys.standard.big_small.enable";
                                            break;
            case PERSIST_SYS_QRCODE_IP :  propKey = "persist.sys.qrcode.ip";
                                            break;
            case PERSIST_SIMPLE_ERASER_FACTOR :  propKey = "persist.simple.eraser_factor";
                                            break;
            case PERSIST_SYS_WB_MAX_NUM :  propKey = "persist.sys.wb.max.num";
                                            break;
            case PERSIST_SYS_WB_SHOW_SIMPLEMODE :  propKey = "persist.sis.wb.show.simplemode";
                                            break;
            case PERSIST_SYS_LAUNCH_BROWSER :  propKey = "persist.sys.launch.browser";
                                            break;
            case PERSIST_SYS_LAUNCH_CALCULATOR :  propKey = "persist.sys.launch.calculator";
                                            break;
            case PERSIST_SYS_LAUNCH_CALENDAR :  propKey = "persist.sys.launch.calendar";
                                            break;
            case PERSIST_SYS_LAUNCH_GALLERY :  propKey = "persist.sys.launch.gallery";
                                            break;
            case PERSIST_SUS_LAUNCH_SCREENCAST :  propKey = "persist.sys.launch.screencast";
                                            break;
            case PERSIST_TIMEOUT_OPS_SHUTDOWN :  propKey = "persist.timeout.ops.shutdown";
                                            break;
            case PERSIST_TEMPTHRESHOLD_ENABLEFAN :  propKey = "persist.tempThreshold.enableFan";
                                            break;
            case PERSIST_CONTROLFAN_CHECKCOUNT :  propKey = "persist.controlFan.checkCount";
                                            break;
            case PERSIST_XBH_WARNING_TEMP :  propKey = "persist.xbh.warning.temp";
                                            break;
            case PERSIST_XBH_STANDBY_TEMP :  propKey = "persist.xbh.standby.temp";
                                            break;
            case PERSIST_LAUNCHER_MARQUEE_TYPE :  propKey = "persist.launcher.marquee.type";
                                            break;
            case PERSIST_SYS_TIMEZONE :  propKey = "persist.sys.timezone";
                                            break;
            case PERSIST_CUSTOM_OPS_SAVE :  propKey = "persist.custom.ops.save";
                                            break;
            case PERSIST_CUSTOM_LIGHT_SAVE :  propKey = "persist.custom.light.save";
                                            break;
            case PERSIST_SYS_POWER_EVENT :  propKey = "persist.sys.power.event";
                                            break;
            case PERSIST_SYS_MUTE_STATE :  propKey = "persist.sys.mute.state";
                                            break;
            case PERSIST_SYS_DEFSUBJECT :  propKey = "persist.sys.defsubject";
                                            break;
            case PERSIST_XBH_APP_LOG_ENABLE :  propKey = "persist.xbh.app_log.enable";
                                            break;
            case PERSIST_XBH_APP_LOGFILE_ENABLE :  propKey = "persist.xbh.app_logfile.enable";
                                            break;
            case PERSIST_XBH_APP_CATCH_ENABLE :  propKey = "persist.xbh.app_catch.enable";
                                            break;
            case PERSIST_SYS_NAVI_AUTOHIDE :  propKey = "persist.sys.navi.autohide";
                                            break;
            case PERSIST_SYS_NAVI_AUTOHIDEMODEL :  propKey = "persist.sys.navi.autohidemodel";
                                            break;
            case PERSIST_PRODUCT_SLIDEBARANIMATION :  propKey = "persist.product.slidebarAnimation";
                                            break;
            case PERSIST_XBH_NAVIGATION_ENABLE :  propKey = "persist.xbh.navigation.enable";
                                            break;
            case PERSIST_LISTENALONE_STATUS :  propKey = "persist.listenalone.status";
                                            break;
            case PERSIST_SYS_OFFBLACKBOARDLIGHT :  propKey = "persist.sys.offblackboardlight";
                                            break;
            case PERSIST_SYS_DISABLETV :  propKey = "persist.sys.disabletv";
                                            break;
            case PERSIST_XBH_FLOATBALL_ENABLE :  propKey = "persist.xbh.floatball.enable";
                                            break;
            case PERSIST_XBH_PWD_GUARD_ENABLE :  propKey = "persist.xbh.pwd_guard.enable";
                                            break;
            case TEMP_DISABLE_TOUCH_INDUCTION :  propKey = "temp.disable.touch.induction";
                                            break;
            case SYSTEM_DRAWBOARD_ACTIVITY_ISSHOW :  propKey = "system.drawboard_activity.isshow";
                                            break;
                                            
            // This key has no dotted prefix; it is passed to the back ends exactly as written.
            case ENABLE_MUTE_BY_OFF_BLACK_BOARD : propKey = "enableMuteByOffBlackBoard";
                                            break;                                            
            // Any constant without a case ends here, and the empty string is the signal both
            // callers test with TextUtils.isEmpty.
            default : propKey = "";
                        break;
        }
        return propKey;
    }
}
