/*
 * Gives callers per-screen access to a display service: each query or setting is sent as a named
 * command through the shared BaseService request call, with the screen index under "index", and
 * the JSON reply is unpacked into a Java value. Screen objects are cached one per index, and
 * getScreen checks the index against a fresh getCount request on every call. When the JSON
 * handling or the request throws, the exception is printed and logged, and the method returns a
 * sentinel (false, -1, 0, null or an unknown enum value). Callers must therefore test return
 * values rather than catch exceptions.
 */
package android.lamy.display.screen;

import android.lamy.baseservice.BaseService;
import android.lamy.baseservice.exception.LamyException;
import android.lamy.utils.LamyLog;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Screen {
	//constants
	private static final String TAG = "LamyScreen";
	/**
	 * Service name passed as the first argument of every request in this class.
	 */
	private static final String sSrvName = "display";

	//definition
	public enum BackLightState {
		/**
		 * UNKNOW is returned when the backlight state could not be read, so it means no answer
		 * rather than a third hardware state.
		 */
		ON,OFF,UNKNOW
	}

	//static fields & methods
	private static HashMap<Integer, Screen> mScreenContainer = new HashMap<Integer, Screen>();
	/**
	 * One service handle, fetched once at class load and shared by all instances and the static
	 * methods.
	 */
	private static BaseService mService = BaseService.getService();

	public static Screen getScreen(int screenId){
		// getCount is a service request made on every lookup; when it fails it returns -1, so this
		// check rejects every id, including 0, and null comes back.
		if(screenId < 0 || screenId >=  getCount()){
			LamyLog.e(TAG, "invalid screen id: " + screenId);
			return null;
		}

		// The check and the put run under the map's lock, so two threads asking for the same new
		// id share one instance; the map is static and shared by all callers.
		synchronized(mScreenContainer){
			if(!mScreenContainer.containsKey(screenId)){
				mScreenContainer.put(screenId, new Screen(screenId));
			}
			return mScreenContainer.get(screenId);
		}
	}

	public static int getCount(){
		try {
			// No parameters are sent; the reply must carry an integer under "num" or the
			// JSONException path is taken.
			JSONObject data = mService.request(sSrvName, "getScreenNum", null);
			return data.getInt("num");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (LamyException e) {
			e.printStackTrace();
		}

		LamyLog.e(TAG, "get screen count failed");
		// -1 marks failure, so callers comparing an id against the count must treat it as no
		// screens.
		return -1;
	}

	//fields
	private int mScreenId;

	// constructors
	private Screen(int screenId){
		mScreenId = screenId;
	}

	//methods
	public ScreenRotation getRotation(){

		try {
			JSONObject param = new JSONObject();
			param.put("index", mScreenId);
			JSONObject data = mService.request(sSrvName, "getRotation", param);
			int rotation = data.getInt("rotation");
			// The service reports degrees, and only the four right angles map to a rotation: 90
			// gives D_90, while 45 is logged and gives D_Unknow.
			switch(rotation){
			case 0:
				return ScreenRotation.D_0;
			case 90:
				return ScreenRotation.D_90;
			case 180:
				return ScreenRotation.D_180;
			case 270:
				return ScreenRotation.D_270;
			default:
				LamyLog.e(TAG, "invalid rotation degree:" + rotation);
				return ScreenRotation.D_Unknow;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (LamyException e) {
			e.printStackTrace();
		}

		LamyLog.e(TAG, "getRotation failed");

		return ScreenRotation.D_Unknow;
	}
	public boolean setRotation(ScreenRotation rotation){
		// D_Unknow carries -1 as its degree, so it is refused before anything is sent to the
		// service.
		if(rotation == ScreenRotation.D_Unknow){
			LamyLog.e(TAG, "invalid rotation gived when setRotation");
			return false;
		}
		try {
			JSONObject param = new JSONObject();
			param.put("index", mScreenId);
			param.put("rotation", rotation.degree());
			// The reply is ignored; success means only that no exception was thrown.
			mService.request(sSrvName, "setRotation", param);
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (LamyException e) {
			e.printStackTrace();
		}

		LamyLog.e(TAG, "setRotation as " + rotation + " failed");
		return false;
	}
	public boolean takeShot(String pathName){
		try {
			// The path is split into a directory and a file name, sent under separate keys:
			// "/sdcard/shot.png" gives "/sdcard" and "shot.png". A bare name has no parent, and
			// putting null removes the "path" key instead of sending it.
			File file = new File(pathName);
			
			JSONObject param = new JSONObject();
			param.put("index", mScreenId);
			param.put("path", file.getParent());
			param.put("name", file.getName());
			LamyLog.d(TAG, "take screen shot path is " + file.getParent());
			mService.request(sSrvName, "takeScreenShot", param);

			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (LamyException e) {
			e.printStackTrace();
		}

		LamyLog.e(TAG, "takeShot of " + pathName + " failed");
		return false;
	}
	public boolean turnOnBackLight(){
		try {
			JSONObject param = new JSONObject();
			param.put("index", mScreenId);
			// Both backlight methods send the same setBackLight command and differ only in the
			// boolean under "on".
			param.put("on", true);
			mService.request(sSrvName, "setBackLight", param);

			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (LamyException e) {
			e.printStackTrace();
		}

		LamyLog.e(TAG, "turnOnBackLight failed");
		return false;
	}
	public boolean turnOffBackLight(){
		try {
			JSONObject param = new JSONObject();
			param.put("index", mScreenId);
			param.put("on", false);
			mService.request(sSrvName, "setBackLight", param);

			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (LamyException e) {
			e.printStackTrace();
		}

		LamyLog.e(TAG, "turnOffBackLight failed");
		return false;
	}
	public boolean isBackLightOn(){
		// UNKNOW also yields false, so here a failed read looks the same as a screen that is off;
		// getBackLightState tells the two apart.
		return getBackLightState() == BackLightState.ON;
	}
	public BackLightState getBackLightState(){
		try {
			JSONObject param = new JSONObject();
			param.put("index", mScreenId);
			JSONObject data = mService.request(sSrvName, "getBackLightState", param);

			// getBoolean throws JSONException when "on" is missing, which leads to the UNKNOW
			// return below.
			return data.getBoolean("on") ? BackLightState.ON : BackLightState.OFF;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (LamyException e) {
			e.printStackTrace();
		}

		LamyLog.e(TAG, "get backlight state failed");
		return BackLightState.UNKNOW;
	}
	public int getBackLightBrightness(){
		LamyLog.e(TAG, "get backlight state failed");
		return -1;
	}
	public boolean setBackLightBrightness(int brightness){
		LamyLog.e(TAG, "set backlight brightness to " + brightness + " failed");
		return false;
	}
	public int getWidth(){
		try {
			JSONObject param = new JSONObject();
			param.put("index", mScreenId);
			JSONObject data = mService.request(sSrvName, "getWidth", param);

			return data.getInt("width");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (LamyException e) {
			e.printStackTrace();
		}

		LamyLog.e(TAG, "get screen width failed");
		// Width and height return 0 on failure, while getCount, getType and getFirmwareVersion
		// return -1.
		return 0;
	}
	public int getHeight(){
		try {
			JSONObject param = new JSONObject();
			param.put("index", mScreenId);
			JSONObject data = mService.request(sSrvName, "gethight", param);

			return data.getInt("hight");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (LamyException e) {
			e.printStackTrace();
		}

		LamyLog.e(TAG, "get screen height failed");
		return 0;
	}
	public ScreenParameter getParameter(){
		try {
			JSONObject param = new JSONObject();
			param.put("index", mScreenId);
			JSONObject data = mService.request(sSrvName, "getScreenParameters", param);

			JSONObject json = data.getJSONObject("screenparams");
			// importFromJson returns null if any of its five keys is absent, so null here means
			// either a failed request or an incomplete reply.
			return ScreenParameter.importFromJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (LamyException e) {
			e.printStackTrace();
		}

		LamyLog.e(TAG, "get screen parameter failed");
		return null;
	}
	public boolean setParameter(ScreenParameter parameter){

		// The conversion runs before any request, so a null parameter is rejected without
		// contacting the service.
		JSONObject param = ScreenParameter.exportToJson(parameter);
		if(param == null){
			LamyLog.e(TAG, "invalid screen parameter:" + parameter);
			LamyLog.e(TAG, "set screen parameter failed");
			return false;
		}

		try {
			JSONObject params = new JSONObject();
			params.put("index", mScreenId);
			// The five fields travel as a nested object under "screenparams", the same key
			// getParameter reads back.
			params.put("screenparams", param);

			mService.request(sSrvName, "setScreenParameters", params);
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (LamyException e) {
			e.printStackTrace();
		}

		LamyLog.e(TAG, "set screen parameter failed");
		return false;
	}
	public int getType(){

		try {
			JSONObject param = new JSONObject();
			param.put("index", mScreenId);
			JSONObject data = mService.request(sSrvName, "getType", param);

			return data.getInt("type");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (LamyException e) {
			e.printStackTrace();
		}

		LamyLog.e(TAG, "get screen type failed");
		return -1;
	}
	public int getFirmwareVersion(){
		try {
			JSONObject param = new JSONObject();
			param.put("index", mScreenId);
			JSONObject data = mService.request(sSrvName, "getFwVersion", param);

			return data.getInt("version");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (LamyException e) {
			e.printStackTrace();
		}

		LamyLog.e(TAG, "get screen firmware version failed");
		return -1;
	}
	/**
	 * Manual check that screen 0 can be obtained; it returns without output when getScreen gives
	 * null.
	 */
	public static void main(String[] args){

		Screen main = Screen.getScreen(0);
		if(main == null)return;

		ScreenParameter sp = new ScreenParameter();
		sp.brightness = 50;
		sp.contrast = 49;
		sp.saturation = 48;
		sp.hue = 47;
		sp.sharpness = 46;

		System.out.println("test pass");
	}

}
