/*
 * Controls white lights by index through the "display" service, with one cached handle per index 0
 * to 9. getWhiteLight returns both "on" and "brightness", and setWhiteLight always takes both.
 * Changing one value therefore means reading the other from the service first and writing the pair
 * together. Read failures show as -1 or LightState.UNKNOW and write failures as false; exceptions
 * are printed and logged.
 */
package android.lamy.display.light;

import android.lamy.baseservice.BaseService;
import android.lamy.baseservice.exception.LamyException;
import android.lamy.utils.LamyLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WhiteLight {
    private static final String TAG = "LamyWhiteLight";
	private static final String sSrvName = "display";

	private static BaseService mService = BaseService.getService();

	private int mId = 0;
	/**
	 * Cache of handles by index, accessed only in getLight while holding the map's lock.
	 */
	private static HashMap<Integer, WhiteLight> mWhiteLightContainer = new HashMap<Integer, WhiteLight>();
	
	/**
	 * Rejects indices outside 0 to 9 with a log and null; a valid index always returns the one
	 * cached instance.
	 */
	public static WhiteLight getLight(int index) {
		if(index < 0 || index >= 10) {
			LamyLog.e(TAG, "invalid light id: " + index);
			return null;
		}
		
		synchronized(mWhiteLightContainer) {
			if (!mWhiteLightContainer.containsKey(index)) {
				mWhiteLightContainer.put(index, new WhiteLight(index));
			}
			
			return mWhiteLightContainer.get(index);
		}
	}

	private WhiteLight(int index) {
		mId = index;
	}

	/**
	 * Single write path for this class. Brightness must be 0 to 100, so 150 fails before any
	 * request. True means the request did not throw.
	 */
	private boolean setLight(boolean on, int brightness) {
		if(brightness > 100 || brightness < 0) {
			LamyLog.e(TAG, "invalid brightness gived when set white light");
			return false ;
		}
		
		try {
			JSONObject params = new JSONObject();
			params.put("index", mId);
			params.put("on", on);
			params.put("brightness", brightness);
			mService.request(sSrvName, "setWhiteLight", params);
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (LamyException e) {
			e.printStackTrace();
		}

		return false;
	}

	public boolean setBrightness(int brightness) {
	    // isOn() sends a getWhiteLight request first, and a failed read makes it false. That flag
	    // is written together with the new brightness.
	    if (setLight(isOn(), brightness)) {
            return true;
        }
	    
	    LamyLog.e(TAG, "set white light brightness to " + brightness + " failed");
        return false;
	}

	/**
	 * -1 marks failure, whether the request threw or the reply lacked a numeric "brightness".
	 */
	public int getBrightness() {
		try {
			JSONObject params = new JSONObject();
			params.put("index", mId);
			JSONObject result = mService.request(sSrvName, "getWhiteLight", params);
			return result.getInt("brightness");
			
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (LamyException e) {
			e.printStackTrace();
		}
		
		LamyLog.e(TAG, "get white light brightness failed");
		return -1;
	}

	public boolean isOn() {
	    
	    return getState() == LightState.ON ;
		
	}

	/**
	 * Shares the getWhiteLight reply format with getBrightness but reads the boolean "on".
	 */
	public LightState getState() {
	    try {
            JSONObject params = new JSONObject();
            params.put("index", mId);
            JSONObject result = mService.request(sSrvName, "getWhiteLight", params);
            
            return result.getBoolean("on") ? LightState.ON : LightState.OFF;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (LamyException e) {
            e.printStackTrace();
        }
	    
	    LamyLog.e(TAG, "get white light state failed");
        return LightState.UNKNOW ;
	}

	/**
	 * Switches on at the brightness the service currently reports, so the previous level is kept.
	 * A -1 read stops before any write.
	 */
	public boolean turnOn() {
	    int brightness = getBrightness() ;
	    if (-1 == brightness) {
	        LamyLog.e(TAG, "cannot determine brightness when turn on white light") ;
	        
	        LamyLog.e(TAG, "turn on white light failed");
	        return false ;
	    }
	    
	    if(setLight(true, brightness)) {
            return true;
        }
	    
	    LamyLog.e(TAG, "turn on white light failed");
        return false;
	}

	// range: 0-100
	public boolean turnOn(int brightness) {
		// -1 is the value getBrightness returns on failure. It is caught here with its own message
		// before setLight would reject it as out of range.
		if(-1 == brightness) {
		    LamyLog.e(TAG, "cannot determine brightness when turn on white light");

		    LamyLog.e(TAG, "turn on white light failed");
		    return false ;
		}

		if(setLight(true, brightness)) {
		    return true;
		}

		LamyLog.e(TAG, "turn on white light failed");
		return false;
	}
	
	/**
	 * Writes on=false with the brightness just read, keeping that level for a later turnOn().
	 */
	public boolean turnOff() {
	    int brightness = getBrightness();
	    if (-1 == brightness) {
	        LamyLog.e(TAG, "cannot determine brightness when turn off white light");
	        
	        LamyLog.e(TAG, "turn off white light failed");
	        return false ;
	    }
	    
	    if(setLight(false, brightness)) {
            return true ;
        }
	    
	    LamyLog.e(TAG, "turn off white light failed");
        return false ;
	}

	/**
	 * Only checks that index 0 yields a handle.
	 */
	public static void main(String[] args) {
		WhiteLight light = WhiteLight.getLight(0);
        if(null == light){
            return ;
        }
		
        System.out.println("test pass");
	}
}
