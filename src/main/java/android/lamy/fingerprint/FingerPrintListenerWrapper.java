/*
 * Adapts a FingerPrint.OnFingerPrintDataListener to the IService.OnFingerPrintListener type so it
 * can be handed to the native service; each callback is forwarded with its arguments unchanged.
 */
package android.lamy.fingerprint;

import android.lamy.baseservice.IService;

public class FingerPrintListenerWrapper implements IService.OnFingerPrintListener {
	private FingerPrint.OnFingerPrintDataListener mDataListener = null;

	public FingerPrintListenerWrapper(FingerPrint.OnFingerPrintDataListener listener) {
		// A null listener is allowed; each callback then does nothing instead of throwing.
		mDataListener = listener;
	}

	@Override
	public void onPostIndexData(int index, int in) {
		if (mDataListener != null) {
			mDataListener.onPostIndexData(index, in);
		}
	}

	@Override
	public void onPostImgData(int index, byte[] image) {
		if (mDataListener != null) {
			mDataListener.onPostImgData(index, image);
		}
	}

	@Override
	public void onPostFeatureData(int index, byte[] feature) {
		if (mDataListener != null) {
			mDataListener.onPostFeatureData(index, feature);
		}
	}

	@Override
	public void onPostCollectProgressData(int index, int in_progress, int feature_index) {
		if (mDataListener != null) {
			mDataListener.onPostCollectProgressData(index, in_progress, feature_index);
		}
	}

	@Override
	public void onPostCompareData(int index, int in_ret, int in_score, int feature_index) {
		if (mDataListener != null) {
			mDataListener.onPostCompareData(index, in_ret, in_score, feature_index);
		}
	}
}
