/*
 * Manages status lights by index through the "display" service, caching one handle per index 0 to
 * 9. A light's whole configuration moves as one StatusLightSettings object. getLightSettings
 * fetches it with getStatusLight and converts it from JSON; setLightSettings converts it back and
 * sends it under "conf" with setStatusLight. Each mutator follows the same pattern: read the
 * current settings, change a few fields, and write the whole object back. These mutators are
 * synchronized on the handle, so two updates through the same handle do not interleave. Failures
 * are logged and reported as null, -1 or false.
 */
package android.lamy.display.light;

import android.lamy.baseservice.BaseService;
import android.lamy.baseservice.exception.LamyException;
import android.lamy.utils.LamyLog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusLight {
    private static final String TAG = "LamyStatusLight" ;
    private static final String sSrvName = "display";
    
    /**
     * Handle cache keyed by id, locked on the map itself in getLight.
     */
    private static HashMap<Integer, StatusLight> mContainer = new HashMap<Integer, StatusLight>(); 
    
    private static BaseService mService = BaseService.getService();
    private int mId = 0;
    
    /**
     * Ids 0 to 9 only; others log and return null. Check and insert share one lock, so one id maps
     * to one handle.
     */
    public static StatusLight getLight(int id) {
        if(id < 0 || id >= 10){
        	LamyLog.e(TAG, "invalid light id: " + id);
        	return null ;
        }
        
        synchronized(mContainer){
            if(!mContainer.containsKey(id)){
                mContainer.put(id, new StatusLight(id)) ;
            }
            
            return mContainer.get(id) ;
        }
    }
    
    private StatusLight(int id) {
        mId = id;
    }
    
    public boolean setLightSettings(StatusLightSettings settings) {
        // A null argument makes exportToJson return null, so this path logs and returns false
        // without sending a request.
        JSONObject jsettings = StatusLightSettings.exportToJson(settings) ;
        if(jsettings == null) {
            LamyLog.e(TAG, "invalid status light settings:" + settings) ;
            
            LamyLog.e(TAG, "configure status light failed");
            return false ;
        }
        
        try {
            JSONObject params = new JSONObject();
            params.put("index", mId);
            // The nested settings object goes under "conf", the same key getLightSettings reads
            // back.
            params.put("conf", jsettings);
            mService.request(sSrvName, "setStatusLight", params);
            return true ;
        } catch (JSONException e) {
            e.printStackTrace();
        }  catch (LamyException e) {
            e.printStackTrace();
        }
        
        LamyLog.e(TAG, "configure status light failed");
        return false ;
    }
    
    public StatusLightSettings getLightSettings() {
        try {
            JSONObject params = new JSONObject();
            params.put("index", mId);
            JSONObject result = mService.request(sSrvName, "getStatusLight", params);
            // A reply without a "conf" object throws JSONException and ends in the logged null
            // below.
            JSONObject lightSettings = result.getJSONObject("conf"); 
            // importFromJson may itself return null when a required key is absent. That null is
            // passed straight back, without this method's log line.
            return StatusLightSettings.importFromJson(lightSettings);
        } catch (JSONException e) {
            e.printStackTrace();
        }  catch (LamyException e) {
            e.printStackTrace();
        }
        
        LamyLog.e(TAG, "get status light's status failed");
        return null ;
    }
    
    /**
     * -1 means the settings could not be read; otherwise this is the stored long color.
     */
    public long getColor() {
        StatusLightSettings lightSettings = getLightSettings();
        if(lightSettings == null) {
            LamyLog.e(TAG, "get status light color failed");
            return -1 ;
        }
        
        return lightSettings.color ;
    }
    
    /**
     * The int argument widens to the long color field. The rest of the configuration is written
     * back unchanged.
     */
    public synchronized boolean setColor(int color) {
        StatusLightSettings settings = getLightSettings() ;
        if (settings == null) {
            LamyLog.e(TAG, "set status light color failed") ;
            
            return false ;
        }
        
        settings.color = color ;
        if(setLightSettings(settings)){
            return true;
        }
        
        LamyLog.e(TAG, "set status light color failed");
        return false;
    }
    
    public int getBrightness () {
        StatusLightSettings lightSettings = getLightSettings();
        if(lightSettings == null) {
            LamyLog.e(TAG, "get status light brightness failed");
            return -1 ;
        }
        
        return lightSettings.brightness ;
    }
    
    /**
     * No range check is made here; the value is sent to the service as given.
     */
    public synchronized boolean setBrightness(int brightness){
        StatusLightSettings settings = getLightSettings() ;
        if (settings == null) {
            LamyLog.e(TAG, "set status light brightness failed") ;
            
            return false ;
        }
        
        settings.brightness = brightness ;
        if(setLightSettings(settings)){
            return true;
        }
        
        LamyLog.e(TAG, "set status light brightness failed");
        return false;
    }
    
    /**
     * Sets on and brightness in a single write; color and the blink fields keep their current
     * values.
     */
    public synchronized boolean turnOn(int brightness) {
        StatusLightSettings settings = getLightSettings() ;
        if(settings == null) {
            LamyLog.e(TAG, "turn on status light failed");
            return false ;
        }
        
        settings.on = true ;
        settings.brightness = brightness ;
        
        if(setLightSettings(settings)) {
            return true ;
        }
        
        LamyLog.e(TAG, "turn on status light failed");
        return false ;
    }
    
    /**
     * Keeps the current brightness, color and blink settings and flips only on.
     */
    public synchronized boolean turnOn() {
        StatusLightSettings settings = getLightSettings() ;
        if(settings == null){
            LamyLog.e(TAG, "turn on status light failed");
            return false ;
        }
        
        settings.on = true ;
        
        if(setLightSettings(settings)){
            return true ;
        }
        
        LamyLog.e(TAG, "turn on status light failed");
        return false ;
    }
    
    /**
     * Also clears blinkEnable, so a later turnOn() brings the light back steady. The blink times
     * are kept.
     */
    public synchronized boolean turnOff() {
        StatusLightSettings settings = getLightSettings() ;
        if(settings == null) {
            LamyLog.e(TAG, "turn off status light failed");
            return false ;
        }
        
        settings.on = false ;
        settings.blinkEnable = false ;
        
        if(setLightSettings(settings)){
            return true ;
        }
        
        LamyLog.e(TAG, "turn off status light failed");
        return false ;
    }
    
    /**
     * Sets on=true in the same write, so this both switches the light on and starts it blinking.
     * ontime and offtime are sent unchecked.
     */
    public synchronized boolean enableBlink(int ontime, int offtime) {
        StatusLightSettings settings = getLightSettings() ;
        if(settings == null) {
            LamyLog.e(TAG, "enable status light blinking failed");
            return false ;
        }
        
        settings.on = true ;
        settings.blinkofftime = offtime ;
        settings.blinkontime = ontime ;
        settings.blinkEnable = true ;
        
        if(setLightSettings(settings)){
            return true ;
        }
        
        LamyLog.e(TAG, "enable status light blinking failed");
        return false ;
    }
    
    /**
     * Leaves on untouched, so a blinking light stays lit once blinking stops.
     */
    public synchronized boolean disableBlink() {
    	StatusLightSettings settings = getLightSettings() ;
    	if(settings == null) {
    		LamyLog.e(TAG, "disable status light blinking failed");
    		return false ;
    	}
    	
    	settings.blinkEnable = false ;
    	
    	if(setLightSettings(settings)){
            return true ;
        }
        
        LamyLog.e(TAG, "disable status light blinking failed");
        return false ;
    }
    
    /**
     * Reads the settings of id 0 and prints the message whatever the read returns.
     */
    public static void main(String[] args){

        StatusLight light = StatusLight.getLight(0);
        if(null == light){
            return ;
        }
        
        StatusLightSettings set = new StatusLightSettings();
        set.on = true;
        set.brightness = 50 ;
        set.blinkEnable = false ;
        set.blinkofftime = 10 ;
        set.blinkontime = 20 ;
        
        StatusLightSettings settings = light.getLightSettings() ;
        
        System.out.println("test pass");
    }
}
