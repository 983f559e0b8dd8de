/*
 * Defines a fingerprint callback interface that can be called across processes through Android
 * Binder. Stub is the receiving side: a local implementation extends it, and onTransact decodes
 * each incoming call by its transaction code and invokes the matching method. Proxy is the sending
 * side: each method packs the interface token and the arguments into a Parcel, sends it under the
 * same code, and waits for the reply. asInterface chooses between the two, so both sides must
 * agree on the descriptor, the codes and the order of arguments.
 */
package android.lamy.fingerprint;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFingerPrintDataListener extends IInterface {

	abstract class Stub extends Binder implements IFingerPrintDataListener{
		/**
		 * Token that Proxy writes before every call and that enforceInterface checks in
		 * onTransact; both ends must use the same string.
		 */
		private static final String DESCRIPTOR = "android.lamy.fingerprint.IFingerPrintDataListener";
		/**
		 * The five callbacks are numbered upward from FIRST_CALL_TRANSACTION, and Stub and Proxy
		 * share these constants, so renumbering one affects both sides.
		 */
		static final int TRANSACTION_onFingerPrintId = IBinder.FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_onFingerPrintImgData = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_onFingerPrintFeature = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_onFingerPrintCollectProgress = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_onFingerPrintCompareData = IBinder.FIRST_CALL_TRANSACTION + 4;

		public Stub() {
			// Registers this object under the descriptor, so queryLocalInterface on it returns the
			// object itself.
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IFingerPrintDataListener asInterface(IBinder obj) {
			if(obj == null){
				return null;
			}

			// In the same process queryLocalInterface finds the Stub, which is returned directly
			// with no marshalling; otherwise a Proxy wraps the remote binder.
			IInterface i = obj.queryLocalInterface(DESCRIPTOR);
			if(i != null && i instanceof IFingerPrintDataListener){
				return (IFingerPrintDataListener)i;
			}

			return new Proxy(obj);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {

			switch(code){
			case TRANSACTION_onFingerPrintId:
				// enforceInterface rejects a call whose token does not match, throwing
				// SecurityException before any argument is read.
				data.enforceInterface(DESCRIPTOR);
				//get param
				int _index = data.readInt();
				this.onFingerPrintId(_index);
				//write result to reply
				reply.writeNoException();
				return true;
			case TRANSACTION_onFingerPrintImgData:
				data.enforceInterface(DESCRIPTOR);
				//get param
				byte[] image = data.createByteArray();
				// The array was read with createByteArray, which takes the length and bytes
				// written by writeByteArray and gives null when a null array was sent.
				this.onFingerPrintImgData(image);
				//write result to reply
				reply.writeNoException();
				return true;
			case TRANSACTION_onFingerPrintFeature:
				data.enforceInterface(DESCRIPTOR);
				//get param
				byte[] feature = data.createByteArray();
				this.onFingerPrintFeature(feature);
				//write result to reply
				reply.writeNoException();
				return true;
			case TRANSACTION_onFingerPrintCollectProgress:
				data.enforceInterface(DESCRIPTOR);
				//get param
				int _fingerPrintId = data.readInt();
				// The ints are read in the order the Proxy wrote them; swapping the two reads
				// would swap the arguments.
				int _fingerPrintFeatureIndex = data.readInt();
				this.onFingerPrintCollectProgress(_fingerPrintId, _fingerPrintFeatureIndex);
				//write result to reply
				reply.writeNoException();
				return true;
			case TRANSACTION_onFingerPrintCompareData:
				data.enforceInterface(DESCRIPTOR);
				//get param
				int _fingerPrintResult = data.readInt();
				int _fingerPrintScore = data.readInt();
				int _fingerPrintCompareFeatureIndex = data.readInt();
				this.onFingerPrintCompareData(_fingerPrintResult, _fingerPrintScore, _fingerPrintCompareFeatureIndex);
				//write result to reply
				reply.writeNoException();
				return true;
			case IBinder.INTERFACE_TRANSACTION:
				// Answers the standard descriptor query without checking a token.
				reply.writeString(DESCRIPTOR);
				return true;
			}

			// Codes not listed above go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		private static class Proxy implements IFingerPrintDataListener {

			private IBinder mRemote = null;
			Proxy(IBinder obj){
				mRemote = obj;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public void onFingerPrintId(int index) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try{
					//set up interface token
					data.writeInterfaceToken(Stub.DESCRIPTOR);
					//set up param
					data.writeInt(index);
					// Flags 0 makes a two-way call, so this blocks until the receiving side
					// returns and its reply can be read.
					mRemote.transact(Stub.TRANSACTION_onFingerPrintId, data, reply, 0);
					//read result
					reply.readException();
				} finally {
					// Both parcels come from a shared pool and are recycled in finally, so they
					// are released even when transact or readException throws; readException
					// rethrows any exception the other side wrote into the reply.
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void onFingerPrintImgData(byte[] image) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try{
					//set up interface token
					data.writeInterfaceToken(Stub.DESCRIPTOR);
					//set up param
					data.writeByteArray(image);
					mRemote.transact(Stub.TRANSACTION_onFingerPrintImgData, data, reply, 0);
					//read result
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}

			}

			@Override
			public void onFingerPrintFeature(byte[] feature) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try{
					//set up interface token
					data.writeInterfaceToken(Stub.DESCRIPTOR);
					//set up param
					data.writeByteArray(feature);
					mRemote.transact(Stub.TRANSACTION_onFingerPrintFeature, data, reply, 0);
					//read result
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}

			}

			@Override
			public void onFingerPrintCollectProgress(int in_ret, int feature_index)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try{
					//set up interface token
					data.writeInterfaceToken(Stub.DESCRIPTOR);
					//set up param
					data.writeInt(in_ret);
					data.writeInt(feature_index);
					mRemote.transact(Stub.TRANSACTION_onFingerPrintCollectProgress, data, reply, 0);
					//read result
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void onFingerPrintCompareData(int in_ret, int in_score,
					int in_compare_score) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try{
					//set up interface token
					data.writeInterfaceToken(Stub.DESCRIPTOR);
					//set up param
					data.writeInt(in_ret);
					data.writeInt(in_score);
					data.writeInt(in_compare_score);
					// The three ints reach Stub in this order and are read there as result, score
					// and feature index.
					mRemote.transact(Stub.TRANSACTION_onFingerPrintCompareData, data, reply, 0);
					//read result
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public String getInterfaceDescriptor() {
				return Stub.DESCRIPTOR;
			}
		}
	}
	
	void onFingerPrintId(int index) throws RemoteException;
    void onFingerPrintImgData(byte[] image) throws RemoteException;
    void onFingerPrintFeature(byte[] feature) throws RemoteException;
    void onFingerPrintCollectProgress(int in_ret, int feature_index) throws RemoteException;
    void onFingerPrintCompareData(int in_ret, int in_score, int in_compare_score) throws RemoteException;
}
