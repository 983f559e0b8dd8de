/*
 * Holds one status light configuration as public fields and converts it to and from the JSON shape
 * the display service exchanges. That shape has top-level "on", "color" and "brightness", plus a
 * nested "blink" object holding "enable", "ontime" and "offtime". importFromJson requires every
 * key except "color", which defaults to 0. It returns null instead of throwing when a key is
 * absent or malformed. exportToJson writes all of them, so its output imports back, and isSame
 * compares all six fields.
 */
package android.lamy.display.light;

import android.lamy.utils.LamyLog;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusLightSettings {

    public boolean        on      = false;
    /**
     * Declared long, and read with optLong and written with put(long), so values beyond int range
     * round-trip intact.
     */
    public long           color   = 0 ;
    public int            brightness = 0;
    
    public boolean        blinkEnable = false ;
    public int            blinkontime = 0 ;
    public int            blinkofftime = 0 ;

    public static StatusLightSettings importFromJson(JSONObject jsonLightSettings) {
        if(jsonLightSettings == null) {
            return null ;
        }
        
        // isNull is true both for an absent key and for an explicit JSON null, so either one
        // rejects the input.
        if(jsonLightSettings.isNull("on")) {
            LamyLog.e("LightSettings", "item 'on' is not present in lightsettings json") ;
            return null ;
        }
        
        if(jsonLightSettings.isNull("brightness")) {
            LamyLog.e("LightSettings", "item 'brightness' is not present in lightsettings json") ;
            return null ;
        }
        
        if(jsonLightSettings.isNull("blink")) {
            LamyLog.e("LightSettings", "item 'blink' is not present in lightsettings json") ;
            return null ;
        }
        
        JSONObject blinkS;
        try {
            // A "blink" value that exists but is not an object makes getJSONObject throw; that is
            // caught here and gives null.
            blinkS = jsonLightSettings.getJSONObject("blink");
        } catch (JSONException e) {
            LamyLog.e("LightSettings", "get item 'blink' failed", e);
            return null ;
        }
        
        if(blinkS.isNull("enable")) {
            LamyLog.e("LightSettings", "item 'blink.enable' is not present in lightsettings json") ;
            return null ;
        }
        
        if(blinkS.isNull("ontime")) {
            LamyLog.e("LightSettings", "item 'blink.ontime' is not present in lightsettings json") ;
            return null ;
        }
        
        if(blinkS.isNull("offtime")) {
            LamyLog.e("LightSettings", "item 'blink.offtime' is not present in lightsettings json") ;
            return null ;
        }
        
        try {  
            StatusLightSettings lightsettings = new StatusLightSettings();
            lightsettings.on = jsonLightSettings.getBoolean("on") ;
            // optLong returns 0 when "color" is absent or cannot be read as a number, so a missing
            // color never rejects the input.
            lightsettings.color = jsonLightSettings.optLong("color", 0);
            // Keys that passed the isNull checks can still have the wrong type, for example
            // "on":"yes". Such values throw here and end in the logged null below.
            lightsettings.brightness = jsonLightSettings.getInt("brightness");
            
            lightsettings.blinkEnable = blinkS.getBoolean("enable");
            lightsettings.blinkontime = blinkS.getInt("ontime");
            lightsettings.blinkofftime = blinkS.getInt("offtime");
            
            return lightsettings ;
        } catch (JSONException e) {
            e.printStackTrace(); 
            
            LamyLog.e("LightSettings", "parse lightsettings json failed", e) ;
        } 
        return null ;
    }
    
    /**
     * Returns null for null input or if any put throws. Otherwise every field is written, with the
     * three blink fields nested under "blink" in the layout importFromJson expects.
     */
    public static JSONObject exportToJson(StatusLightSettings lightsettings) {
        if(lightsettings == null) {
            return null ;
        }
        
        try {
            JSONObject ledSettingsJs = new JSONObject();
            ledSettingsJs.put("on", lightsettings.on);
            ledSettingsJs.put("color", lightsettings.color);
            ledSettingsJs.put("brightness", lightsettings.brightness);
            
            JSONObject blinkJs = new JSONObject();
            blinkJs.put("enable", lightsettings.blinkEnable);
            blinkJs.put("ontime", lightsettings.blinkontime);
            blinkJs.put("offtime", lightsettings.blinkofftime);
            
            ledSettingsJs.put("blink", blinkJs) ;
            
            return ledSettingsJs ;
        } catch (JSONException e){
            LamyLog.e("LightSettings", "LightSettings exportToJson failed", e); 
            return null;
        }
    }
    
    /**
     * Two nulls count as equal, while one null against an object is unequal; otherwise all six
     * fields must match.
     */
    public static boolean isSame(StatusLightSettings lh, StatusLightSettings rh){
        if(lh == null && rh == null) {
            return true ;
        }
        
        if(lh == null || rh == null) {
            return false ;
        }

        return (lh.on == rh.on) && (lh.color == rh.color) 
            && (lh.brightness == rh.brightness) && (lh.blinkEnable == rh.blinkEnable) 
            && (lh.blinkofftime == rh.blinkofftime) && (lh.blinkontime == rh.blinkontime) ;
    }
    
    /**
     * Round-trips a sample through exportToJson and importFromJson.
     */
    public static void main(String[] args){
        StatusLightSettings settings = new StatusLightSettings();
        settings.on = true; 
        settings.brightness = 50;
        settings.color = 1;
        settings.blinkEnable = false;
        settings.blinkontime = 10;
        settings.blinkofftime = 20;
        
        JSONObject jsonConf = StatusLightSettings.exportToJson(settings); 
        
        StatusLightSettings fromJsonConf = StatusLightSettings.importFromJson(jsonConf) ;
        
    }
}
