/*
 * Controls laser lights by index through the "display" service, with one cached handle per index 0
 * to 9. getLaserLight replies carry both "on" and "brightness", and setLaserLight always sends
 * both values together. For that reason each single-value change first reads the other value from
 * the service and writes the pair back. Failures are printed and logged, then returned as -1,
 * LightState.UNKNOW or false.
 */
package android.lamy.display.light;

import android.lamy.baseservice.BaseService;
import android.lamy.baseservice.exception.LamyException;
import android.lamy.utils.LamyLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LaserLight {
    private static final String TAG = "LamyLaserLight" ;
    private static final String sSrvName = "display";
    
    /**
     * Handle cache by index; only getLight reads or writes it, and always under the map's own
     * lock.
     */
    private static HashMap<Integer, LaserLight> mLaserLightContainer = new HashMap<Integer, LaserLight>(); 
    
    private int mId = 0;
    /**
     * Instance field, unlike the static copies in the sibling classes, so each handle fetches it
     * once when constructed.
     */
    private BaseService mService = BaseService.getService();
    
    /**
     * Indices 0 to 9 only; any other value logs and returns null. Repeated calls with the same
     * index return one shared handle.
     */
    public static LaserLight getLight(int index) {
        if(index < 0 || index >= 10) {
            LamyLog.e(TAG, "invalid light id: " + index);
            return null;
        }
        
        synchronized(mLaserLightContainer) {
            if(!mLaserLightContainer.containsKey(index)) {
                mLaserLightContainer.put(index, new LaserLight(index));
            }
            
            return mLaserLightContainer.get(index);
        }
    }
    
    private LaserLight (int id) {
        mId = id;
    }
    
    /**
     * Every write funnels through here. Brightness is checked against 0 to 100 first: for example,
     * -5 fails with no request sent. True means request completed without an exception.
     */
    private boolean setLight(boolean on, int brightness) {
        if(brightness < 0 || brightness > 100) {
            LamyLog.e(TAG, "invalid brightness gived when set laser light");
            return false ;
        }
        
        try {
            JSONObject params = new JSONObject();
            params.put("index", mId);
            params.put("on", on);
            params.put("brightness", brightness);
            mService.request(sSrvName, "setLaserLight", params);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean setBrightness (int brightness) {
        // isOn() costs a getLaserLight request. A failed read counts as off, and that value is
        // written along with the new brightness.
        if(setLight(isOn(), brightness)) {
            return true;
        }
        
        LamyLog.e(TAG, "set laser light brightness to " + brightness + " failed");
        return false;
    }
    
    /**
     * -1 is the failure value; getInt also throws, and so fails here, when "brightness" is missing
     * or not numeric.
     */
    public int getBrightness() {
        try {
            JSONObject params = new JSONObject();
            params.put("index", mId);
            JSONObject result = mService.request(sSrvName, "getLaserLight", params);
            return result.getInt("brightness");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }
        
        LamyLog.e(TAG, "get laser light brightness failed");
        return -1;
    }
    
    /**
     * True only for a successful read reporting on; both OFF and UNKNOW give false.
     */
    public boolean isOn() {
        return getState() == LightState.ON;
    }
    
    public LightState getState () {
        try {
            JSONObject params = new JSONObject();
            params.put("index", mId);
            JSONObject result = mService.request(sSrvName, "getLaserLight", params);
            // A missing or non-boolean "on" throws JSONException, which turns into UNKNOW below.
            return result.getBoolean("on") ? LightState.ON : LightState.OFF;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }
        
        LamyLog.e(TAG, "get laser light state failed");
        return LightState.UNKNOW;
    }
    
    /**
     * Reads the current brightness so switching on keeps the previous level; a -1 read aborts
     * before any write.
     */
    public boolean turnOn () {
        int brightness = getBrightness() ;
        if (-1 == brightness) {
            LamyLog.e(TAG, "cannot determine brightness when turn on laser light") ;
            
            LamyLog.e(TAG, "turn on laser light failed");
            return false ;
        }
        
        return turnOn(brightness) ;
    }
    
    //range: 0-100
    public boolean turnOn (int brightness) {
        // Out-of-range brightness is refused by setLight without a request.
        if(setLight(true, brightness)) {
            return true;
        }
        
        LamyLog.e(TAG, "turn on laser light failed");
        return false;
    }
    
    /**
     * Writes on=false with the brightness just read, so the level is preserved for the next
     * turnOn().
     */
    public boolean turnOff () {
        int brightness = getBrightness() ;
        if (-1 == brightness) {
            LamyLog.e(TAG, "cannot determine brightness when turn off laser light") ;
            
            LamyLog.e(TAG, "turn off laser light failed");
            return false ;
        }
        
        if(setLight(false, brightness)) {
            return true;
        }
        
        LamyLog.e(TAG, "turn off laser light failed");
        return false;
    }

    
    /**
     * Only checks that index 0 yields a handle.
     */
    public static void main(String[] args){

        LaserLight light = LaserLight.getLight(0);
        if(null == light){
            return ;
        }
        
        System.out.println("test pass");
    }
}
