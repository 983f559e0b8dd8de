/*
 * Gives per-index handles for Bluetooth adapters and forwards MAC address reads and writes to the
 * "net" service as JSON requests tagged with the handle's index. One handle is cached per index 0
 * to 9 in a static map. Each request goes through the single BaseService shared by all handles.
 * JSON errors and service exceptions are printed and logged, then returned as null or false
 * instead of being thrown.
 */
package android.lamy.bluetooth;

import android.lamy.baseservice.BaseService;
import android.lamy.baseservice.exception.LamyException;
import android.lamy.utils.LamyLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Bluetooth {
    private static final String TAG = "LamyBluetooth" ;
    private static final String sSrvName = "net";
    
    /**
     * Obtained once, when the class is first initialised, and shared by every handle.
     */
    private static BaseService mService = BaseService.getService();
    
    private int mId = 0;
    
    /**
     * Guarded by locking on the map itself inside getBluetooth, so every lookup and insert for the
     * same index sees the same instance.
     */
    private static HashMap<Integer, Bluetooth> mBluetoothContainer = new HashMap<Integer, Bluetooth>();
    
    /**
     * Only indices 0 to 9 are accepted: for example, 10 or -1 logs an error and returns null. The
     * check and the insert run under one lock, so two threads asking for index 3 end up with a
     * single instance.
     */
    public static Bluetooth getBluetooth(int index){
        if(index < 0 || index >= 10) {
            LamyLog.e(TAG, "invalid light id: " + index);
            return null;
        }
        
        synchronized(mBluetoothContainer) {
            if(!mBluetoothContainer.containsKey(index)) {
                mBluetoothContainer.put(index, new Bluetooth(index));
            }
            
            return mBluetoothContainer.get(index);
        }
    }
    
    private Bluetooth(int index){
        mId = index;
    }
    
    public String getMacAddress() {
        try {
            JSONObject params = new JSONObject();
            params.put("index", mId);
            JSONObject result = mService.request(sSrvName, "getBluetoothMacAddress", params);
            // A reply without a string "macAddr" makes getString throw JSONException, which falls
            // through to the logged null below.
            return result.getString("macAddr");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }
        
        LamyLog.e(TAG, "get bluetooth mac address failed");
        return null ;
    }
    
    public boolean setMacAddress(String mac) {
        try {
            JSONObject params = new JSONObject();
            params.put("index", mId);
            params.put("macAddr", mac);
            // Success means only that request returned without throwing; the reply is not read.
            mService.request(sSrvName, "setBluetoothMacAddress", params);
            return true ;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }
        
        LamyLog.e(TAG, "set bluetooth mac address to " + mac + " failed");
        return false ;
    }
    
    /**
     * Only checks that index 0 yields a handle; no service request is made.
     */
    public static void main(String[] args){
        if(null == Bluetooth.getBluetooth(0)) {
            return ;
        }
        
        System.out.println("test pass");
    }
}
