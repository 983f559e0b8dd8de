/*
 * Exposes fingerprint operations through one shared instance that forwards every call unchanged to
 * a NativeService and returns its result as is. Callers reach it through getService(). The holder
 * class builds that instance on first use. Building it creates a NativeService, which initializes
 * that class and loads its native library if this has not already happened.
 */
package android.lamy.baseservice;

public class NativeFingerPrint {
	private static final String TAG = "NativeFingerPrintService";

	/**
	 * Typed as IService, so the forwarding methods depend only on that interface; it is assigned
	 * once when the instance is built.
	 */
	IService mService = new NativeService();

	public static NativeFingerPrint getService() {
		return NativeFingerPrintInstance.inst;
	}

	/**
	 * Holder idiom: the JVM initializes this nested class only when getService first reads inst,
	 * so the instance is created lazily and exactly once, even if the first calls arrive together.
	 */
	private static class NativeFingerPrintInstance {
		private static final NativeFingerPrint inst = new NativeFingerPrint();
	}

	public void fingerprint_set_listener(IService.OnFingerPrintListener listener) {
		mService.fingerprint_set_listener(listener);
	}

	public boolean fingerprint_startDetect(int flag) {
		return mService.fingerprint_startDetect(flag);
	}

	public boolean fingerprint_stopDetect(int flag) {
		return mService.fingerprint_stopDetect(flag);
	}

	public boolean fingerprint_collect(
		int flag, int index, int total, int timeout) {
		return mService.fingerprint_collect(flag, index, total, timeout);
	}

	public boolean fingerprint_getImage(int timeout) {
		return mService.fingerprint_getImage(timeout);
	}

	public boolean fingerprint_compare(int timeout) {
		return mService.fingerprint_compare(timeout);
	}

	public byte[] fingerprint_collectFromExImage(
		int index, byte[] backimage, int[] feature_size) {
		return mService.fingerprint_collectFromExImage(index, backimage, feature_size);
	}

	public int fingerprint_compareUseExFeature(
		int feat_size, byte[] input_feature, byte[] buffer) {
		return mService.fingerprint_compareUseExFeature(feat_size, input_feature, buffer);
	}

	public int fingerprint_compareUseExImage(int feat_size, byte[] backimage) {
		return mService.fingerprint_compareUseExImage(feat_size, backimage);
	}

	public byte[] fingerprint_getFeaturebyIndex(int index, int feat_size) {
		return mService.fingerprint_getFeaturebyIndex(index, feat_size);
	}

	public boolean fingerprint_removeFeature(int index,int timeout) {
		return mService.fingerprint_removeFeature(index, timeout);
	}

	public int fingerprint_getMbNum(int timeout) {
		return mService.fingerprint_getMbNum(timeout);
	}

	/**
	 * Forwards the native last-error query; the boolean-returning calls here carry no error code
	 * of their own.
	 */
	public int fingerprint_getLastError() {
		return mService.fingerprint_getLastError();
	}
}
