/*
 * Firmware installer entry point whose install method returns false for every path.
 */
package android.lamy.system;

public class Upgrader {
    private static final String TAG = "LamyUpgrader";
    private static final String sSrvName = "system";

    public static boolean install(String absolutePathofFirmware) {
        return false;
    }
}
