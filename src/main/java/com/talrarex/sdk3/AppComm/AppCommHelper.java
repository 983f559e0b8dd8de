package com.talrarex.sdk3.AppComm;

import android.security.KeyStore;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.AppComm.UNFAppCommon;

/**
 * Each operation uses UNFAppCommon when isSupprotMW3 is true, and XbhManagerInf otherwise; on that
 * path any exception is printed and the method returns false.
 */
public class AppCommHelper {
    /**
     * The setter and both getters share these two property keys.
     */
    private static final String PROP_XBH_KEEPALIVE_PKG = "persist.lgo.nooperateStartPkg";
    private static final String PROP_XBH_KEEPALIVE_TIME = "persist.lgo.keepNopAliveTimeSec";
    /**
     * Silent install apk
     *
     * @param apkPath The absolute path of the apk to be installed.
     * @return Return true if the operation succeeded.
     */
    public boolean silentInstallApp(String apkPath) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAppCommon.getInstance().UNFSilentInstallApp(apkPath);
        boolean val = false;
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            val = sdk.silentInstallApp(apkPath, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Silent install apk
     *
     * @param apkPath The absolute path of the apk to be installed.
     * @param startAfterInstall start the apk after install finished
     * @return Return true if the operation succeeded.
     */
    public boolean silentInstallAppStart(String apkPath, boolean startAfterInstall) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAppCommon.getInstance().UNFSilentInstallAppStart(apkPath, startAfterInstall);

        boolean val = false;
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            val = sdk.silentInstallApp(apkPath, startAfterInstall);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Silent uninstall app
     *
     * @param packageName The package name of the app to be uninstalled.
     * @return Return true if the operation succeeded.
     */
    public boolean silentUninstallApp(String packageName) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAppCommon.getInstance().UNFSilentUninstallApp(packageName);

        boolean val = false;
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            val = sdk.silentUninstallApp(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * kill running app
     *
     * @param packageName The package name of the app to be killed.
     * @return Return true if the operation succeeded.
     */
    public boolean killRunningApp(String packageName) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAppCommon.getInstance().UNFKillRunningApp(packageName);

        boolean val = false;
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            val = sdk.killRunningApp(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Clear the app's cache
     *
     * @param packageName The package name of the app.
     * @return Return true if the operation succeeded.
     */
    public boolean clearApplicationCacheData(String packageName) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAppCommon.getInstance().UNFClearApplicationCacheData(packageName);

        boolean val = false;
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            val = sdk.clearApplicationCacheData(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Clear the app's data
     *
     * @param packageName The package name of the app.
     * @return Return true if the operation succeeded.
     */
    public boolean clearApplicationUserData(String packageName) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAppCommon.getInstance().UNFClearApplicationUserData(packageName);

        boolean val = false;
        try {
            XbhManagerInf sdk = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext());
            val = sdk.clearApplicationUserData(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Has an effect only when isSupprotMW3 is true; otherwise nothing is written. A null argument
     * leaves that property as it is, so either value can be updated alone. The time text is stored
     * without any check.
     */
    public void setAppProtect(String pkgName, String time) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            if (pkgName != null)
                DatabaseHelper.setSystemProperties(PROP_XBH_KEEPALIVE_PKG, pkgName);
            if (time != null)
                DatabaseHelper.setSystemProperties(PROP_XBH_KEEPALIVE_TIME, time);
        }
    }

    /**
     * Returns null, not "", when isSupprotMW3 is false. When the property is unset it returns "",
     * so callers must handle both.
     */
    public String getAppProtectPackageName() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return DatabaseHelper.getStringSystemProperties(PROP_XBH_KEEPALIVE_PKG, "");
        }
        return null;
    }

    /**
     * Unlike the package-name getter, this reads the property whatever isSupprotMW3 returns, with
     * "" as the default.
     */
    public String getAppProtectTime() {
        return DatabaseHelper.getStringSystemProperties(PROP_XBH_KEEPALIVE_TIME, "");
    }
}
