/*
 * Keeps one cached Wifi object per index 0 to 9 and forwards MAC address reads and writes to the
 * shared base service under the "net" name, sending the index with each request. Errors while
 * building the request or during the service call are printed and logged, then returned as null or
 * false instead of being thrown.
 */
package android.lamy.net.wifi;

import android.lamy.baseservice.BaseService;
import android.lamy.baseservice.exception.LamyException;
import android.lamy.utils.LamyLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Wifi {
    private static final String TAG = "LamyWifi";
    private static BaseService mService = BaseService.getService();
    /**
     * Accessed only inside the synchronized block in getWifi; holds at most ten entries, keyed 0
     * to 9.
     */
    private static HashMap<Integer, Wifi> mContainer = new HashMap<>();
    private static final String sSrvName = "net";

    private int mId;

    /**
     * Returns null outside 0..9; otherwise returns the same instance for the same index on every
     * call.
     */
    public static Wifi getWifi(int no) {
        if (no < 0 || no >= 10) {
            LamyLog.e(TAG, "invalid light id: " + no);
            return null;
        }
        synchronized (mContainer) {
            if (!mContainer.containsKey(no)) {
                Wifi wifi= new Wifi(no);
                mContainer.put(no, wifi);
            }
            return mContainer.get(no);
        }

    }

    private Wifi(int no) {
        mId = no;
    }

    public String getMacAddress() {
        try {
            JSONObject param = new JSONObject();
            param.put("index", mId);
            JSONObject result = mService.request(sSrvName, "getWifiMacAddress", param);
            // A reply without a macAddr string throws JSONException, which leads to the null
            // return below.
            return result.getString("macAddr");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }
        LamyLog.e(TAG, "get wifi mac address failed");

        return null;
    }

    public boolean setMacAddress(String macAddress) {
        try {
            JSONObject param = new JSONObject();
            param.put("index", mId);
            param.put("macAddr", macAddress);
            mService.request(sSrvName, "setWifiMacAddress", param);
            // Success only means the request returned without an exception; the reply itself is
            // never examined.
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }
        LamyLog.e(TAG, "set wifi mac address to " + macAddress + " failed");

        return false;
    }

    /**
     * Checks only that index 0 yields an instance; no request is sent.
     */
    public static void main(String[] args) {
        Wifi wifi = Wifi.getWifi(0);
        if (wifi == null) {
            return;
        }

        System.out.println("test pass");
    }
}
