/*
 * Static facade for device system functions, used without creating instances. Queries and settings
 * such as version strings, system info, serial number and watchdog control go as named requests to
 * the "system" service through BaseService, often with a small JSON payload, and fields are read
 * back from the JSON reply. Power, time, launcher, package install and navigation bar calls pass
 * straight to LamyProxyService, and storage sizes are measured locally with StatFs on the data
 * directory. Both service handles are fetched once when the class loads and are shared by every
 * method. The request-based methods catch service and JSON failures, print the stack trace, log,
 * and return null or false.
 */
package android.lamy.system;

import android.lamy.baseservice.BaseService;
import android.lamy.baseservice.LamyProxyService;
import android.lamy.baseservice.exception.LamyException;
import android.lamy.utils.LamyLog;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class Magicbox {
    private static final String TAG = "LamyMagicbox";
    private static final String sSrvName = "system";

    /**
     * Looked up once during class initialisation and reused by every request; nothing in this
     * class replaces them later.
     */
    private static BaseService mService = BaseService.getService();
    private static LamyProxyService mLamyProxyService = LamyProxyService.getService();

    /**
     * Only prints a line, but running it still loads the class and so performs both static service
     * lookups above.
     */
    public static void main(String args[]) {
        System.out.println("test pass");
    }

    public static String getVendor() {
        return "examplevendor";
    }

    /**
     * Sends the request with no payload and reads the "version" string of the reply; a missing key
     * throws JSONException, which, like a service error, ends in the log line and a null return.
     */
    public static String getApiVersion() {
        try {
            JSONObject json = mService.request(sSrvName, "getApiVersion", null);
            return json.getString("version");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }

        LamyLog.e(TAG, "getApiVersion failed");
        return null;
    }

    /**
     * Same flow as getApiVersion, with the request name "getSdkVersion".
     */
    public static String getSdkVersion() {
        try {
            JSONObject json = mService.request(sSrvName, "getSdkVersion", null);
            return json.getString("version");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }

        LamyLog.e(TAG, "getSdkVersion failed");
        return null;
    }

    /**
     * Goes through the full getSystemInfo call, including both StatFs measurements, to read one
     * field; null when that call fails.
     */
    public static String getAndroidVersion() {
        SystemInfo info;

        info = getSystemInfo();
        if (info != null)
            return info.androidVersion;

        LamyLog.e(TAG, "getAndroidVersion failed");
        return null;
    }

    // Size in MiB, or -1 when the data directory is unavailable
    public static float getInternalStorageTotalSpace() {
        File path = Environment.getDataDirectory();
        if (path == null)
            return -1f;

        StatFs stat = new StatFs(path.getPath());
        long totalBytes = stat.getTotalBytes();

        // 0x100000 is 1048576 bytes per MiB, so 3221225472 total bytes gives 3072.0; casting
        // before the division keeps fractional MiB.
        return (float)totalBytes / 0x100000;
    }

    // Size in MiB, or -1 when the data directory is unavailable
    public static float getInternalStorageFreeSpace() {
        File path = Environment.getDataDirectory();
        if (path == null)
            return -1f;

        StatFs stat = new StatFs(path.getPath());
        // StatFs.getFreeBytes counts every free block, including blocks reserved from ordinary
        // apps, so it can exceed what an app may write.
        long freeBytes = stat.getFreeBytes();

        return (float)freeBytes  / 0x100000;
    }

    /**
     * The reply must hold an "info" object. When importFromJson returns null because
     * "androidVersion" is absent, null is returned without the failure log below.
     */
    public static SystemInfo getSystemInfo() {
        try {
            JSONObject json = mService.request(sSrvName, "getSystemInfo", null);
            SystemInfo info = SystemInfo.importFromJson(json.getJSONObject("info"));
            if (info != null) {
                // Replaces any storage figures parsed from the reply with local measurements, so
                // the info reports -1 only when the data directory is unavailable.
                info.remainingInternalStorageCap = getInternalStorageFreeSpace();
                info.internalStorageCap = getInternalStorageTotalSpace();
            }
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }

        LamyLog.e(TAG, "getSystemInfo failed");
        return null;
    }

    /**
     * Can return null even when the request succeeds, because serialNo stays null when the reply
     * has no "serialNum" key.
     */
    public static String getSerialNo() {
        SystemInfo info;

        info = getSystemInfo();
        if (info != null)
            return info.serialNo;

        LamyLog.e(TAG, "getSerialNo failed");
        return null;
    }

    /**
     * The payload key is "sn" and the request name is "setSerialNum". True means only that the
     * request threw nothing; the reply is not inspected.
     */
    public static boolean setSerialNo(String sn) {
        try {
            JSONObject json = new JSONObject();
            json.put("sn", sn);
            mService.request(sSrvName, "setSerialNum", json);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }

        LamyLog.e(TAG, "setSerialNo as " + sn + " failed");
        return false;
    }

    /**
     * Returns the proxy's result unchanged. Like the other proxy-backed methods below, it adds no
     * exception handling or logging of its own.
     */
    public static boolean shutdown(boolean isForceClose) {
        return mLamyProxyService.shutdown(isForceClose);
    }

    public static boolean reboot(boolean isForceClose) {
        return mLamyProxyService.reboot(isForceClose);
    }

    /**
     * The text must match "yyyy-MM-dd HH:mm:ss" and is read in the device's default time zone,
     * then passed on as epoch milliseconds. SimpleDateFormat is lenient by default, so month 13
     * rolls into January of the next year instead of failing.
     */
    public static boolean enableTimmingPoweron(String absoluteTime) {
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(absoluteTime);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
            LamyLog.e(TAG, "Bad format time string: " + absoluteTime);
            return false;
        }

        return mLamyProxyService.enableTimmingPowerOn(calendar.getTimeInMillis());
    }

    public static boolean disableTimmingPoweron() {
        return mLamyProxyService.disableTimmingPowerOn();
    }

    /**
     * Enable and disable share the request name "setWatchdogEnable" and differ only in the boolean
     * "enable" value of the payload.
     */
    public static boolean enableWatchdog() {
        try {
            JSONObject json = new JSONObject();
            json.put("enable", true);
            mService.request(sSrvName, "setWatchdogEnable", json);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }

        LamyLog.e(TAG, "enable watchdog failed");
        return false;
    }

    public static boolean disableWatchdog() {
        try {
            JSONObject json = new JSONObject();
            json.put("enable", false);
            mService.request(sSrvName, "setWatchdogEnable", json);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }

        LamyLog.e(TAG, "disable watchdog failed");
        return false;
    }

    /**
     * Sends no payload and reads no reply, so only LamyException needs catching.
     */
    public static boolean feedWatchdog() {
        try {
            mService.request(sSrvName, "feedWatchdog", null);
            return true;
        } catch (LamyException e) {
            e.printStackTrace();
        }

        LamyLog.e(TAG, "feedWatchdog failed");
        return false;
    }

    public static boolean sleep() {
        return mLamyProxyService.sleep();
    }

    public static boolean wakeup() {
        return mLamyProxyService.wakeup();
    }

    public static boolean setTime(long time) {
        return mLamyProxyService.setTime(time);
    }

    /**
     * A null zone is refused here without calling the proxy; otherwise only the zone ID string,
     * such as "Europe/London", is sent.
     */
    public static boolean setTimeZone(TimeZone timeZone) {
        if (timeZone != null)
            return mLamyProxyService.setTimeZone(timeZone.getID());
        else
            return false;
    }

    public static boolean setTimeCalibrationMode(int mode) {
        return mLamyProxyService.setTimeCalibrationMode(mode);
    }

    public static boolean setDefaultLaucher(String pkgName, String className) {
        return mLamyProxyService.setDefaultLaucher(pkgName, className);
    }

    public static boolean installPackageSlient(Uri uriOfPkg) {
        return mLamyProxyService.installPackageSlient(uriOfPkg);
    }

    public static boolean installPackage(Uri uriOfPkg) {
        return mLamyProxyService.installPackage(uriOfPkg);
    }

    public static boolean showNavigationBar() {
        return mLamyProxyService.showNavigationBar();
    }

    public static boolean hideNavigationBar() {
        return mLamyProxyService.hideNavigationBar();
    }
}
