/*
 * Controls infrared lights by index through the "display" service, with one cached handle per
 * index 0 to 9. Reads send getIrLight and writes send setIrLight, and every write carries both the
 * on flag and the brightness. Because of that, setBrightness first reads the current on state, and
 * turnOn() and turnOff() first read the current brightness, costing an extra request before each
 * write. Read failures come back as -1 or LightState.UNKNOW, write failures as false; exceptions
 * are printed and logged, never thrown.
 */
package android.lamy.display.light;

import android.lamy.baseservice.BaseService;
import android.lamy.baseservice.exception.LamyException;
import android.lamy.utils.LamyLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InfraLight {
    private static final String TAG = "LamyInfraLight" ;
    private static final String sService = "display";
    
    /**
     * Keyed by index and touched only inside getLight while holding the map's own lock.
     */
    private static HashMap<Integer, InfraLight> mInfraLightContainer = new HashMap<Integer, InfraLight>();
    
    private static BaseService mService = BaseService.getService();
    private int mId = 0;
    
    /**
     * Only indices 0 to 9 are valid; any other value logs and returns null. The same index returns
     * the same cached instance.
     */
    public static InfraLight getLight(int index) {
        
        if(index < 0 || index >= 10) {
            LamyLog.e(TAG, "invalid light id: " + index);
            return null;
        }
        
        synchronized(mInfraLightContainer) {
            if(!mInfraLightContainer.containsKey(index)){
                mInfraLightContainer.put(index, new InfraLight(index));
            }
            
            return mInfraLightContainer.get(index);
        }
    }
    
    private InfraLight (int index) {
        mId = index;
    }
    
    /**
     * Shared write path for every public setter. Brightness outside 0 to 100 is rejected before
     * any request: for example, 101 returns false without contacting the service. A true result
     * means only that request did not throw.
     */
    private boolean setLight(boolean on, int brightness) {
        if(brightness < 0 || brightness > 100) {
            LamyLog.e(TAG, "invalid brightness gived when set infra light");
            return false ;
        }
            
        try {
            JSONObject params = new JSONObject();
            params.put("index", mId);
            params.put("on", on);
            params.put("brightness", brightness);
            mService.request(sService, "setIrLight", params);
            
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }  catch (LamyException e) {
            e.printStackTrace();
        }
        
        return false;
    }
    
    public boolean setBrightness(int brightness) {
        // The write also needs the on flag, so isOn() issues a getIrLight request first and its
        // result is resent with the new brightness. If that read fails, isOn() yields false, and
        // false is what gets sent.
        if (setLight(isOn(), brightness)) {
            return true ;
        }
        
        LamyLog.e(TAG, "set infra light brightness to " + brightness + " failed");
        return false ;
    }
    
    /**
     * -1 marks failure; a successful read returns whatever value the service reports under
     * "brightness".
     */
    public int getBrightness() {
        try {
            JSONObject params = new JSONObject();
            params.put("index", mId);
            JSONObject result = mService.request(sService, "getIrLight", params);
            return result.getInt("brightness");
        } catch (JSONException e) {
            e.printStackTrace();
        }  catch (LamyException e) {
            e.printStackTrace();
        }
        
        LamyLog.e(TAG, "get infra light brightness failed");
        return -1 ;
    }
    
    public boolean isOn() {
        // UNKNOW is not equal to ON, so a failed read makes this return false.
        return getState() == LightState.ON ;
    }
    
    public LightState getState() {
        try {
            JSONObject params = new JSONObject();
            params.put("index", mId);
            JSONObject result = mService.request(sService, "getIrLight", params);
            // Reads the "on" flag from the same getIrLight reply that getBrightness uses.
            return (result.getBoolean("on") ? LightState.ON : LightState.OFF)  ;
        } catch (JSONException e) {
            e.printStackTrace();
        }  catch (LamyException e) {
            e.printStackTrace();
        }
        
        LamyLog.e(TAG, "get infra light state failed");
        return LightState.UNKNOW ;
    }
     
    /**
     * Keeps the current level: it reads the brightness, stops with false if the read returned -1,
     * and otherwise switches on at that level.
     */
    public boolean turnOn() {
        int brightness = getBrightness() ;
        if (-1 == brightness) {
            LamyLog.e(TAG, "cannot determine brightness when turn on infra light") ;
            
            LamyLog.e(TAG, "turn on infra light failed");
            return false ;
        }
        
        return turnOn(brightness) ;
    }
    
    // range: 0-100
    public boolean turnOn(int brightness) {
        // Values outside 0 to 100 are rejected inside setLight, which logs its own message before
        // this one.
        if(setLight(true, brightness)) {
            return true;
        }
        
        LamyLog.e(TAG, "turn on infra light failed");
        return false;
    }
    
    /**
     * Sends on=false together with the brightness just read, so the stored level survives for a
     * later turnOn().
     */
    public boolean turnOff() {
        int brightness = getBrightness() ;
        if (-1 == brightness) {
            LamyLog.e(TAG, "cannot determine brightness when turn off infra light") ;
            
            LamyLog.e(TAG, "turn off infra light failed");
            return false ;
        }
        
        if(setLight(false, brightness)) {
            return true;
        }
        
        LamyLog.e(TAG, "turn off infra light failed");
        return false;
    }
    
    /**
     * Only checks that index 0 yields a handle.
     */
    public static void main(String[] args){
        InfraLight light = InfraLight.getLight(0);
        if(null == light){
            return ;
        }
        
        System.out.println("test pass");
    }
}
