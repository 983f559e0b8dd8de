/*
 * Holds five integer picture settings for a screen and converts them to and from the flat JSON
 * object that Screen sends and receives under "screenparams". A null-aware, field-by-field
 * equality check is also provided.
 */
package android.lamy.display.screen;

import android.lamy.utils.LamyLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenParameter {
	public int brightness = 0;
	public int contrast = 0;
	public int sharpness = 0;
	public int saturation = 0;
	public int hue = 0;


	public static ScreenParameter importFromJson(JSONObject json){
		if(json == null)return null;
		// isNull is true both for a missing key and for an explicit JSON null, so either case
		// stops the import with null before any field is read.
		if(json.isNull("brightness")){
			LamyLog.e("ScreenParameter", "item 'brightness' is not present in screenparams json");
			return null;
		}
		if(json.isNull("contrast")){
			LamyLog.e("ScreenParameter", "item 'contrast' is not present in screenparams json");
			return null;
		}
		if(json.isNull("sharpness")){
			LamyLog.e("ScreenParameter", "item 'sharpness' is not present in screenparams json");
			return null;
		}
		if(json.isNull("saturation")){
			LamyLog.e("ScreenParameter", "item 'saturation' is not present in screenparams json");
			return null;
		}
		if(json.isNull("hue")){
			LamyLog.e("ScreenParameter", "item 'hue' is not present in screenparams json");
			return null;
		}
		// getInt can still throw when a key holds a non-numeric value such as "bright"; that
		// failure is logged and null is returned.
		try {
			ScreenParameter output = new ScreenParameter();
			output.brightness = json.getInt("brightness");
			output.contrast = json.getInt("contrast");
			output.sharpness = json.getInt("sharpness");
			output.saturation = json.getInt("saturation");
			output.hue = json.getInt("hue");

			return output;
		} catch (JSONException e) {
			LamyLog.e("ScreenParameter", "parse ScreenParameter json failed", e);
		}
		return null;
	}

	/**
	 * Returns null for a null input, which Screen.setParameter treats as an invalid parameter.
	 */
	public static JSONObject exportToJson(ScreenParameter param){
		if(param == null)return null;

		try {
			JSONObject output = new JSONObject();
			output.put("brightness", param.brightness);
			output.put("contrast", param.contrast);
			output.put("sharpness", param.sharpness);
			output.put("saturation", param.saturation);
			output.put("hue", param.hue);

			return output;
		} catch (JSONException e) {
			LamyLog.e("ScreenParameter", "ScreenParameter exportToJson failed", e);
		}
		return null;
	}
	
	/**
	 * Two nulls compare equal and one null compares unequal; otherwise all five fields must match.
	 */
	public static boolean isSame(ScreenParameter p1, ScreenParameter p2){
		if(p1 == null && p2 == null){
			return true;
		}
		if(p1 == null || p2 == null){
			return false;
		}
		if(p1.brightness != p2.brightness ||
				p1.contrast != p2.contrast ||
				p1.sharpness != p2.sharpness ||
				p1.saturation != p2.saturation ||
				p1.hue != p2.hue){
			return false;
		}
		return true;
	}
}
