/*
 * Thin Java front end to a native fingerprint service. Each public call forwards its arguments to
 * the matching NativeFingerPrint method and returns that result unchanged. The one exception is
 * collectFromExImage, which packs an out-parameter and a feature array into a FeatureInfo.
 * Callback data comes through the listener registered with setDataListener, which is wrapped to
 * fit the listener type the service accepts.
 */
package android.lamy.fingerprint;

import android.lamy.baseservice.NativeFingerPrint;

public class FingerPrint { 

	public static interface OnFingerPrintDataListener { 
		void onPostIndexData(int index, int in); 
		void onPostImgData(int index, byte[] image);
		void onPostFeatureData(int index, byte[] feature);
		void onPostCollectProgressData(int index, int in_progress, int feature_index);
		void onPostCompareData(int index, int in_ret, int in_score, int feature_index);
		
	}

	private static final String TAG = "LamyFingerPrint";

	private NativeFingerPrint mService = null;

	private FingerPrint() {
		mService = NativeFingerPrint.getService();
	}

	/**
	 * Each call builds a new object, but every one of them fetches its service from
	 * NativeFingerPrint.getService.
	 */
	public static FingerPrint getFingerPrint() { 
		return new FingerPrint();
	}

	/**
	 * Pairs a feature with the index reported for it; index stays -1 until it is filled in.
	 */
	public static class FeatureInfo{
		public byte[] feature = null;
		public int index = -1;
	}

	public synchronized boolean setDataListener(OnFingerPrintDataListener listener) {
		// The listener is wrapped in a FingerPrintListenerWrapper so it matches the type the
		// native service takes; this method returns true in every case.
		FingerPrintListenerWrapper wrapper = new FingerPrintListenerWrapper(listener);
		mService.fingerprint_set_listener(wrapper);
		return true;
	}

	public boolean startDetect(int in_finger_id) {
		return mService.fingerprint_startDetect(in_finger_id);
	}

	public boolean stopDetect(int in_finger_id) {
		return mService.fingerprint_stopDetect(in_finger_id);
	}

	public boolean collect(int in_finger_id, int in_id,
			int in_index, int in_type){
		return mService.fingerprint_collect(in_finger_id, in_id, in_index, in_type);
	}

	public boolean getImage(int in_finger_id){
		return mService.fingerprint_getImage(in_finger_id);
	}

	public boolean compare(int in_finger_id){
		return mService.fingerprint_compare(in_finger_id);
	}

	//return if success
	public FeatureInfo collectFromExImage(int in_finger_id, byte[] in_img){
		// One-element array used as an out-parameter. The native call can write the feature index
		// into slot 0, and that value is copied into the result only when a feature came back.
		int[] indexOut = new int[1];
		byte[] feature = mService.fingerprint_collectFromExImage(in_finger_id, in_img, indexOut);
		if(feature != null){
			FeatureInfo info = new FeatureInfo();
			info.index = indexOut[0];
			info.feature = feature;
			return info;
		}else{
			return null;
		}
	}
	public int compareUseExFeature(int in_action,
			byte[] in_feature1, byte[] in_feature2){
		return mService.fingerprint_compareUseExFeature(in_action, in_feature1, in_feature2);
	}
	public int compareUseExImage(int in_feature1, byte[] in_img2){
		return mService.fingerprint_compareUseExImage(in_feature1, in_img2);
	}

	public byte[] getFeaturebyIndex(int in_finger_id, int in_index){
		return mService.fingerprint_getFeaturebyIndex(in_finger_id, in_index);
	}

	public boolean removeFeature(int in_finger_id, int in_index){
		return mService.fingerprint_removeFeature(in_finger_id, in_index);
	}

	public boolean removeAll(int in_finger_id){
		return mService.fingerprint_removeFeature(in_finger_id, 0xffffffff);
	}

	public int getMbNum(int in_finger_id){
		return mService.fingerprint_getMbNum(in_finger_id);
	}

	public int getLastError(){
		return mService.fingerprint_getLastError();
	}
}
