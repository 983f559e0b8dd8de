/*
 * Bridges the IService contract to the native library lamybase_jni, which is loaded when the class
 * is initialized. Display, system, misc and network requests are turned into JSON text and sent to
 * one native invoke method per area. The returned string is parsed back into a JSONObject, and
 * null stands for either no reply or a reply that could not be parsed. NFC and fingerprint calls
 * hand their primitives and arrays straight to matching native methods. The svsh wrappers check
 * mSvshContent first; the Java code of this class never assigns that field.
 */
package android.lamy.baseservice;

import android.lamy.utils.LamyLog;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeService implements IService {
	static {
		// Runs once at class initialization. If the library cannot be found, loadLibrary throws
		// UnsatisfiedLinkError and the class fails to initialize, so no native method is reachable
		// without this step.
		System.loadLibrary("lamybase_jni");
	}

	/**
	 * Raw svsh session handle. A value of 0 means no session, and getURL, verify and close then
	 * return early instead of calling native code.
	 */
	private long mSvshContent;

	/*
	 * Display service
	 */
	private final native String native_display_invoke(String req);

	@Override
	public JSONObject display_request(JSONObject req) {
		try {
			// req.toString() yields compact JSON text. A null req throws NullPointerException
			// here, which the JSONException catch does not handle.
			String _res = native_display_invoke(req.toString());
			if (_res != null) {
				// A non-null reply that is not valid JSON makes this constructor throw
				// JSONException, which is logged and becomes the null return below.
				return new JSONObject(_res);
			}
		} catch (JSONException e) {
			LamyLog.e("NativeService", "parse response to json failed", e);
		}
		// Null covers both a null native reply and a parse failure, so callers cannot tell the two
		// apart.
		return null;
	}

	/*
	 * System service
	 */
	private final native String native_system_invoke(String req);

	@Override
	public JSONObject system_request(JSONObject req) {
		try {
			String _res = native_system_invoke(req.toString());
			if (_res != null) {
				return new JSONObject(_res);
			}
		} catch (JSONException e) {
			LamyLog.e("NativeService", "parse response to json failed", e);
		}
		return null;
	}

	/*
	 * Misc service
	 */
	private final native String native_misc_invoke(String req);

	@Override
	public JSONObject misc_request(JSONObject req) {
		try {
			String _res = native_misc_invoke(req.toString());
			if (_res != null) {
				return new JSONObject(_res);
			}
		} catch (JSONException e) {
			LamyLog.e("NativeService", "parse response to json failed", e);
		}
		return null;
	}

	/**
	 * Declared with an Object parameter, so the compiler checks nothing about the type of cmds.
	 */
	private final native int native_misc_run_shell(Object cmds);

	@Override
	public int misc_run_shell(Object cmds) {
		return native_misc_run_shell(cmds);
	}

	private final native int native_misc_svsh_open(int timeout);

	@Override
	public int misc_svsh_open(int timeout) {
		return native_misc_svsh_open(timeout);
	}

	private final native String native_misc_svsh_get_URL();

	@Override
	public String misc_svsh_getURL() {
		// Returns null without calling native code when no session handle is set.
		if (mSvshContent == 0) {
			LamyLog.e("NativeService", "misc_svsh_getURL svsh handler is null!");
			return null;
		}
		return native_misc_svsh_get_URL();
	}

	private final native int native_misc_svsh_verify(String code);

	@Override
	public int misc_svsh_verify(String code) {
		if (mSvshContent == 0) {
			LamyLog.e("NativeService", "misc_svsh_verify svsh handler is null!");
			// Returns 0 when no session handle is set; because the native result is passed through
			// unchanged, this 0 cannot be told apart from a native 0.
			return 0;
		}
		return native_misc_svsh_verify(code);
	}

	private final native int native_misc_svsh_close();

	@Override
	public int misc_svsh_close() {
		if (mSvshContent == 0) {
			LamyLog.e("NativeService", "misc_svsh_close svsh handler is null!");
			// Uses -1 to signal a missing session, unlike the null returned by getURL and the 0
			// returned by verify.
			return -1;
		}
		return native_misc_svsh_close();
	}

	/*
	 * Networks service
	 */
	private final native String native_net_invoke(String req);

	@Override
	public JSONObject net_request(JSONObject req) {
		try {
			String _res = native_net_invoke(req.toString());
			if (_res != null) {
				return new JSONObject(_res);
			}
		} catch (JSONException e) {
			LamyLog.e("NativeService", "parse response to json failed", e);
		}
		return null;
	}

	/*
	 * Nfc service
	 */
	private final native String native_nfc_invoke(String req);
	
	@Override
	public int nfc_start_reset_card(int timeout) {
		return native_nfc_start_reset_card(timeout);
	}

	private final native int native_nfc_start_reset_card(int timeout);

	@Override
	public int nfc_stop_reset_card(int timeout) {
		return native_nfc_stop_reset_card(timeout);
	}

	private final native int native_nfc_stop_reset_card(int timeout);

	@Override
	public int nfc_auth_block(int cardsn, int blocksector,
			int blockidx, byte[] data) {
		// NativeNfcService.auth passes sector, block-of-sector and the sector key in these three
		// slots, and it treats any nonzero result as an error.
		return native_nfc_auth_block(cardsn, blocksector, blockidx, data);
	}

	private final native int native_nfc_auth_block(int cardsn, int blocksector,
			int blockidx, byte[] data);

	@Override
	public int nfc_read_block(int cardsn, int blockidx, byte[] data) {
		return native_nfc_read_block(cardsn, blockidx, data);
	}

	private final native int native_nfc_read_block(int cardsn, int blockidx, byte[] data);

	@Override
	public int nfc_write_block(int cardsn, int blockidx, byte[] data) {
		return native_nfc_write_block(cardsn, blockidx, data);
	}

	private final native int native_nfc_write_block(int cardsn, int blockidx, byte[] data);

	@Override
	public int nfc_set_data_listener(OnNfcDataListener listener) {
		// NativeNfcService passes itself here when the first per-card listener is added, and
		// passes null once the last one is removed.
		return native_nfc_set_data_listener(listener);
	}
	
	private final native int native_nfc_set_data_listener(Object listener);

	/*
	 * FingerPrint service 
	 */
	private final native void native_fingerprint_set_listener(Object listener);
	@Override
	public void fingerprint_set_listener(OnFingerPrintListener listener){
		// The typed listener is widened to Object to match the native signature.
		native_fingerprint_set_listener(listener);
	}

	private final native boolean native_fingerprint_startDetect(int flags);
	@Override
	public boolean fingerprint_startDetect(int flags){
		return native_fingerprint_startDetect( flags);
	}

	private final native boolean native_fingerprint_stopDetect(int flags);
	@Override
	public boolean fingerprint_stopDetect(int flags){
		return native_fingerprint_stopDetect( flags);
	}

	private final native boolean native_fingerprint_collect(
		int index, int total, int timeout, int flags);
	@Override
	public boolean fingerprint_collect(
		int index, int total, int timeout, int flags) {
		return native_fingerprint_collect(index, total, timeout, flags);
	}

	private final native boolean native_fingerprint_getImage(int timeout);
	@Override
	public boolean fingerprint_getImage(int timeout){
		return native_fingerprint_getImage(timeout);
	}

	private final native boolean native_fingerprint_compare(int timeout);
	@Override
	public boolean fingerprint_compare(int timeout){
		return native_fingerprint_compare(timeout);
	}

	private final native byte[] native_fingerprint_collectFromExImage(
		int timeout, byte[] background_image, int[] feature_size);
	@Override
	public byte[] fingerprint_collectFromExImage(
		int timeout, byte[] background_image, int[] feature_size) {
		return native_fingerprint_collectFromExImage(timeout, background_image, feature_size);
	}

	private final native int native_fingerprint_compareUseExFeature(
		int timeout, byte[] input_feature, byte[] background_image);

	@Override
	public int fingerprint_compareUseExFeature(
		int timeout, byte[] input_feature, byte[] background_image) {
		return native_fingerprint_compareUseExFeature(timeout, input_feature, background_image);
	}

	private final native int native_fingerprint_compareUseExImage(
		int timeout, byte[] background_image);
	@Override public int fingerprint_compareUseExImage(
		int timeout, byte[] background_image) {
		return native_fingerprint_compareUseExImage(timeout, background_image);
	}

	private final native byte[] native_fingerprint_getFeaturebyIndex(
		int index, int timeout);

	@Override
	public byte[] fingerprint_getFeaturebyIndex(int index, int timeout) {
		return native_fingerprint_getFeaturebyIndex(index, timeout);
	}

	private final native boolean native_fingerprint_removeFeature(
		int index, int timeout);
	
	@Override
	public boolean fingerprint_removeFeature(int index, int timeout) {
		return native_fingerprint_removeFeature(index, timeout);
	}

	private final native int native_fingerprint_getMbNum(int timeout);
	@Override
	public int fingerprint_getMbNum(int flags) {
		// Forwards this single int unchanged to native_fingerprint_getMbNum, whose parameter is
		// named timeout.
		return native_fingerprint_getMbNum(flags);
	}

	private final native int native_fingerprint_getLastError();
	@Override
	public int fingerprint_getLastError(){
		return native_fingerprint_getLastError();
	}

}
