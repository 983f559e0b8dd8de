/*
 * Carries a fingerprint feature and its index across Android process boundaries as a Parcelable;
 * both sides write and read the fields in one fixed order.
 */
package android.lamy.fingerprint;

import android.os.Parcel;
import android.os.Parcelable;

public class FingerPrintFeatureInfo implements Parcelable{
	public byte[] feature = null;
	public int index = -1;
	
	public FingerPrintFeatureInfo() {
		
	}
	
	public static final Parcelable.Creator<FingerPrintFeatureInfo> CREATOR = new Creator<FingerPrintFeatureInfo>() {
		
		@Override
		public FingerPrintFeatureInfo[] newArray(int size) {
			return new FingerPrintFeatureInfo[size];
		}
		
		@Override
		public FingerPrintFeatureInfo createFromParcel(Parcel source) {
			return new FingerPrintFeatureInfo(source);
		}
	};
	
	public FingerPrintFeatureInfo(Parcel source) {
		if (source != null) {
			//get feature array
			int featureLength = source.readInt();
			// A length of -1, written for a null feature, leaves feature null. Otherwise the array
			// is pre-sized, because readByteArray fills an existing array whose length must match.
			if (featureLength >= 0) {
				feature = new byte[featureLength];
				source.readByteArray(feature);
			}
			index = source.readInt();
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (dest != null) {
			if (feature != null) {
				dest.writeInt(feature.length);//write array length
				dest.writeByteArray(feature);//write array
			} else {
				dest.writeInt(-1);//no array
			}
			// The index must come after the feature in both methods so that reads stay aligned
			// with writes.
			dest.writeInt(index);
		}
	}
}
