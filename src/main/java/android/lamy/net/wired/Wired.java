/*
 * Mirrors the wifi wrapper for wired interfaces. It keeps one cached Wired object per index 0 to 9
 * and sends MAC address reads and writes to the "net" service as getWiredMacAddress and
 * setWiredMacAddress requests, each carrying the index. JSON or service errors are printed, logged
 * and reported as null or false.
 */
package android.lamy.net.wired;

import android.lamy.baseservice.BaseService;
import android.lamy.baseservice.exception.LamyException;
import android.lamy.utils.LamyLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Wired {
    private static final String TAG = "LamyWired";
    private static BaseService mService = BaseService.getService();
    /**
     * Holds at most ten entries; lookups and inserts happen only inside the synchronized block in
     * getWired.
     */
    private static HashMap<Integer, Wired> mWiredContainer = new HashMap<>();
    private static final String sSrvName = "net";

    private int mId;

    /**
     * An index below 0 or above 9 gets null; any other index gets a single instance, created the
     * first time it is requested.
     */
    public static Wired getWired(int no) {
        if (no < 0 || no >= 10) {
            LamyLog.e(TAG, "invalid light id: " + no);
            return null;
        }
        synchronized (mWiredContainer) {
            if (!mWiredContainer.containsKey(no)) {
                Wired wired = new Wired(no);
                mWiredContainer.put(no, wired);
            }
            return mWiredContainer.get(no);
        }
    }

    private Wired(int no) {
        mId = no;
    }

    public String getMacAddress() {
        try {
            JSONObject param = new JSONObject();
            param.put("index", mId);
            JSONObject result = mService.request(sSrvName, "getWiredMacAddress", param);
            // Returns the macAddr string from the reply; a missing key throws JSONException, which
            // ends in the null return.
            return result.getString("macAddr");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }
        LamyLog.e(TAG, "get wired mac address failed");
        return null;
    }

    public boolean setMacAddress(String macAddress) {
        try {
            JSONObject param = new JSONObject();
            param.put("index", mId);
            param.put("macAddr", macAddress);
            mService.request(sSrvName, "setWiredMacAddress", param);
            // True as soon as the request completes without throwing; no field of the reply is
            // checked.
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }
        LamyLog.e(TAG, "set wired mac address to " + macAddress + " failed");
        return false;
    }

    /**
     * Smoke check that index 0 gives an instance; no service request is made.
     */
    public static void main(String[] args) {
        Wired wired = Wired.getWired(0);
        if (wired == null) {
            return;
        }

        System.out.println("test pass");
    }
}
