/*
 * Defines a Binder interface to a fingerprint service, plus the Stub and Proxy code that let a
 * client in one process drive the service in another. The calls cover device start and stop,
 * capture, feature extraction, matching, stored templates and listener registration. A client
 * turns an IBinder into this interface with Stub.asInterface; for a remote service this returns a
 * Proxy that writes the interface token and arguments into a Parcel, sends them under a fixed
 * transaction code, and reads back the results. The service subclasses Stub, whose onTransact
 * reads the same fields in the same order, calls its own implementation and writes the reply. For
 * every call, the Proxy and Stub must agree on codes, field order and encoding.
 */
package android.lamy.fingerprint;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each method is a blocking remote call when reached through a Proxy, and throws RemoteException
 * when the Binder transaction fails.
 */
public interface IFingerprintManagerService extends IInterface
{
	public boolean registerFingerPrintDataListener(IFingerPrintDataListener listener) throws RemoteException;
	public boolean unregisterFingerPrintDataListener(IFingerPrintDataListener listener) throws RemoteException;
	public boolean startFingerPrintDevice() throws RemoteException;
	public boolean stopFingerPrintDevice() throws RemoteException;
	/**
	 * The three ints travel in this order: timeout, tryfingerTimes, iscancel.
	 */
	public boolean collectFingerPrint(int timeout, int tryfingerTimes, int iscancel ) throws RemoteException;
	public boolean getFingerPrintImage() throws RemoteException;
	public boolean startCompareFingerPrint() throws RemoteException;
	/**
	 * Returns null when the service produced no feature; the Stub encodes that case as a 0
	 * presence flag.
	 */
	public FingerPrintFeatureInfo collectFromExImage(byte[] fingerImageData) throws RemoteException;
	public int compareFingerPrintFeature(byte[] savedFeature, byte[] newFeature) throws RemoteException;
	public int compareFingerPrintImage(byte[] savedFingerImage) throws RemoteException;
	public byte[] getFeaturebyFingerPrintId(int fingerPrintId) throws RemoteException;
	public boolean removeFingerPrintById(int fingerPrintId) throws RemoteException;
	public boolean removeAllFingerPrint( ) throws RemoteException;
	public int getFingerPrintNum( ) throws RemoteException;
	public int getFingerErrorCode( ) throws RemoteException;
	public int mxGetVersionId(byte[] version) throws RemoteException;
	/**
	 * feature512 is an output buffer, filled in place through the length-only out-parameter path
	 * in the Stub and Proxy.
	 */
	public int mxGetTz512From256X360Id(byte[] feature256X36, byte[] feature512, int Areatype) throws RemoteException;
	public int mxGetTz512From152X200Id(byte[] feature152X20, byte[] feature512, int Areatype) throws RemoteException;
	public int mxGetMB512Id(byte[] feature512, byte[] feature512_t, byte[] featureMB, byte[] verMsg) throws RemoteException;
	public int mxFingerMatch512Id(byte[] feature1, byte[] feature2, int Maxmatchscore) throws RemoteException;
	/**
	 * matchscore is sent to the service and then overwritten in place from the reply.
	 */
	public int mxFingerMatch512ScoreId(byte[] feature1, byte[] feature2, int[] matchscore) throws RemoteException;
	public int mxFingerUsersMatch512Id(byte[] feature1, int mode, byte[] contanerCol, int contanerColLen) throws RemoteException;
	public int compareFingerPrintFeature2(String savedFeature, int gFingerPrintID,byte[] newFeature, int size) throws RemoteException;
	public int init(byte[] savedFeature, int gFingerPrintID) throws RemoteException;
	public int close() throws RemoteException;
	
	public abstract class Stub extends Binder implements IFingerprintManagerService
	{
		/**
		 * Interface token that the Proxy writes first into every request and that each Stub call
		 * case checks with enforceInterface. It is also the key under which attachInterface
		 * registers the local object, which is how asInterface finds it in the same process.
		 */
		private static final String DESCRIPTOR = "android.lamy.fingerprint.IFingerprintManagerService";
		/**
		 * Transaction codes are offsets from FIRST_CALL_TRANSACTION in declaration order, and both
		 * Proxy and Stub use these constants. Inserting or reordering an entry changes the code of
		 * every later call, so both ends of a connection must be built from the same list.
		 */
		static final int
			TRANSACTION_registerFingerPrintDataListener = 		(FIRST_CALL_TRANSACTION + 0),
			TRANSACTION_unregisterFingerPrintDataListener = 	(FIRST_CALL_TRANSACTION + 1),
			TRANSACTION_startFingerPrintDevice = 				(FIRST_CALL_TRANSACTION + 2),
			TRANSACTION_stopFingerPrintDevice = 				(FIRST_CALL_TRANSACTION + 3),
			TRANSACTION_collectFingerPrint = 					(FIRST_CALL_TRANSACTION + 4),
			TRANSACTION_getFingerPrintImage = 					(FIRST_CALL_TRANSACTION + 5),
			TRANSACTION_startCompareFingerPrint = 				(FIRST_CALL_TRANSACTION + 6),
			TRANSACTION_collectFromExImage = 					(FIRST_CALL_TRANSACTION + 7),
			TRANSACTION_compareFingerPrintFeature = 			(FIRST_CALL_TRANSACTION + 8),
			TRANSACTION_compareFingerPrintImage = 				(FIRST_CALL_TRANSACTION + 9),
			TRANSACTION_getFeaturebyFingerPrintId = 			(FIRST_CALL_TRANSACTION + 10),
			TRANSACTION_removeFingerPrintById = 				(FIRST_CALL_TRANSACTION + 11),
			TRANSACTION_removeAllFingerPrint = 					(FIRST_CALL_TRANSACTION + 12),
			TRANSACTION_getFingerPrintNum = 					(FIRST_CALL_TRANSACTION + 13),
			TRANSACTION_getFingerErrorCode = 					(FIRST_CALL_TRANSACTION + 14),
			TRANSACTION_mxGetVersionId = 						(FIRST_CALL_TRANSACTION + 15),
			TRANSACTION_mxGetTz512From256X360Id = 				(FIRST_CALL_TRANSACTION + 16),
			TRANSACTION_mxGetTz512From152X200Id = 				(FIRST_CALL_TRANSACTION + 17),
			TRANSACTION_mxGetMB512Id = 							(FIRST_CALL_TRANSACTION + 18),
			TRANSACTION_mxFingerMatch512Id = 					(FIRST_CALL_TRANSACTION + 19),
			TRANSACTION_mxFingerMatch512ScoreId = 				(FIRST_CALL_TRANSACTION + 20),
			TRANSACTION_mxFingerUsersMatch512Id = 				(FIRST_CALL_TRANSACTION + 21),
			TRANSACTION_compareFingerPrintFeature2 = 			(FIRST_CALL_TRANSACTION + 22),
			TRANSACTION_init = 									(FIRST_CALL_TRANSACTION + 23),
			TRANSACTION_close = 								(FIRST_CALL_TRANSACTION + 24);

		/**
		 * Registering this object as the local implementation for DESCRIPTOR lets
		 * queryLocalInterface in asInterface return it directly instead of wrapping it in a Proxy.
		 */
		public Stub()
		{
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns null for a null binder. Returns the object itself when the binder lives in the
		 * calling process and implements this interface. Otherwise returns a new Proxy that
		 * forwards each call across Binder.
		 */
		public static IFingerprintManagerService asInterface(IBinder obj)
		{
			if(obj == null)
			{
				return null;
			}
			// Finds an implementation registered in this process through attachInterface; for a
			// remote binder the lookup yields null.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if(iin != null && iin instanceof IFingerprintManagerService)
			{
				return (IFingerprintManagerService)iin;
			}
			// A new Proxy is built on each call, and it holds nothing but the binder.
			return new Proxy(obj);
		}

		/**
		 * For a service in the same process, the binder is this object itself.
		 */
		@Override
		public IBinder asBinder()
		{
			return this;
		}

		/**
		 * Dispatches an incoming call by code. Each call case checks the token and reads arguments
		 * in exactly the order the matching Proxy method wrote them. It then invokes the
		 * implementation and writes a no-exception header followed by the results. Returning true
		 * marks the code as handled.
		 */
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			switch(code)
			{
			// Answers the descriptor query without an interface check, because this query is how a
			// caller learns which interface the binder implements.
			case INTERFACE_TRANSACTION:		
				reply.writeString(DESCRIPTOR);
				return true;
			case TRANSACTION_registerFingerPrintDataListener:	
				{
					data.enforceInterface(DESCRIPTOR);
					// The listener arrives as a raw binder, and asInterface turns it into a usable
					// listener, local or proxied depending on where it lives. A null binder yields
					// a null listener.
					IFingerPrintDataListener arg0 = IFingerPrintDataListener.Stub.asInterface(data.readStrongBinder());
					boolean result = this.registerFingerPrintDataListener(arg0);
					reply.writeNoException();
					// Booleans cross the wire as ints, 1 for true and 0 for false; the Proxy reads
					// any non-zero value as true.
					reply.writeInt((result ? 1 : 0));
					return true;
				}
			case TRANSACTION_unregisterFingerPrintDataListener:
				{
					data.enforceInterface(DESCRIPTOR);
					IFingerPrintDataListener arg0 = IFingerPrintDataListener.Stub.asInterface(data.readStrongBinder());
					boolean result = this.unregisterFingerPrintDataListener(arg0);
					reply.writeNoException();
					reply.writeInt((result?1:0));
					return true;
				}
			case TRANSACTION_startFingerPrintDevice:
				{
					data.enforceInterface(DESCRIPTOR);					
					boolean result = this.startFingerPrintDevice();
					reply.writeNoException();
					reply.writeInt((result?1:0));
					return true;
				}
			case TRANSACTION_stopFingerPrintDevice:
				{
					data.enforceInterface(DESCRIPTOR);
					boolean result = this.stopFingerPrintDevice();
					reply.writeNoException();
					reply.writeInt((result?1:0));
					return true;
				}
			case TRANSACTION_collectFingerPrint:
				{
					data.enforceInterface(DESCRIPTOR);
					// Java evaluates arguments left to right, so the three reads fill timeout,
					// tryfingerTimes and iscancel in the order the Proxy wrote them. Reordering
					// the parameters here without changing the Proxy would swap their values.
					boolean result = this.collectFingerPrint(data.readInt(), data.readInt(), data.readInt());
					reply.writeNoException();
					reply.writeInt((result?1:0));
					return true;
				}
				
			case TRANSACTION_getFingerPrintImage:
				{
					data.enforceInterface(DESCRIPTOR);
					boolean result = this.getFingerPrintImage();
					reply.writeNoException();
					reply.writeInt((result?1:0));
					return true;
				}

			case TRANSACTION_startCompareFingerPrint:
				{
					data.enforceInterface(DESCRIPTOR);
					boolean result = this.startCompareFingerPrint();
					reply.writeNoException();
					reply.writeInt((result?1:0));
					return true;
				}

			case TRANSACTION_collectFromExImage:
				{
					data.enforceInterface(DESCRIPTOR);
					// createByteArray returns null when the Proxy sent a null array as length -1,
					// so the implementation may receive null here.
					byte[] fingerImageData = data.createByteArray();
					FingerPrintFeatureInfo result = this.collectFromExImage(fingerImageData);
					reply.writeNoException();
					// A presence flag precedes the parcelable: 1 followed by the object's fields,
					// or 0 alone for null. The Proxy reads this flag to decide whether to
					// unparcel.
					if(result != null)
					{
						reply.writeInt(1);
						// The flag value 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which
						// marks the object as a return value.
						result.writeToParcel(reply, 1);
					}
					else
					{
						reply.writeInt(0);
					}
					return true;					
				}

			case TRANSACTION_compareFingerPrintFeature:
				{
					data.enforceInterface(DESCRIPTOR);
					byte[] savedFeature = data.createByteArray();
					byte[] newFeature = data.createByteArray();
					int result = this.compareFingerPrintFeature(savedFeature, newFeature);
					reply.writeNoException();
					reply.writeInt(result);
					return true;					
				}

			case TRANSACTION_compareFingerPrintImage:
				{
					data.enforceInterface(DESCRIPTOR);
					byte[] savedFingerImage = data.createByteArray();
					int result = this.compareFingerPrintImage(savedFingerImage);
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}

			// A null feature from the implementation is written as length -1, and the Proxy's
			// createByteArray turns it back into null.
			case TRANSACTION_getFeaturebyFingerPrintId:
				{
					data.enforceInterface(DESCRIPTOR);
					int fingerPrintId = data.readInt();
					byte[] result = this.getFeaturebyFingerPrintId(fingerPrintId);
					reply.writeNoException();
					reply.writeByteArray(result);
					return true;
				}

			case TRANSACTION_removeFingerPrintById:
				{
					data.enforceInterface(DESCRIPTOR);
					int fingerPrintId = data.readInt();
					boolean result = this.removeFingerPrintById(fingerPrintId);
					reply.writeNoException();
					reply.writeInt((result?1:0));
					return true;
				}

			case TRANSACTION_removeAllFingerPrint:
				{
					data.enforceInterface(DESCRIPTOR);
					boolean result = this.removeAllFingerPrint();
					reply.writeNoException();
					reply.writeInt((result?1:0));
					return true;
				}

			case TRANSACTION_getFingerPrintNum:
				{
					data.enforceInterface(DESCRIPTOR);
					int result = this.getFingerPrintNum();
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}

			case TRANSACTION_getFingerErrorCode:
				{
					data.enforceInterface(DESCRIPTOR);
					int result = this.getFingerErrorCode();
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
			// verMsg is an in-out buffer: its contents arrive from the caller, the implementation
			// may fill it, and it is sent back after the result code. The Proxy then copies it
			// into the caller's own array.
			case TRANSACTION_mxGetVersionId:
				{
					data.enforceInterface(DESCRIPTOR);
					byte[] verMsg = data.createByteArray();
					int result = this.mxGetVersionId(verMsg);
					reply.writeNoException();
					reply.writeInt(result);
					// Written after the int result, and the Proxy reads the two in that same
					// order.
					reply.writeByteArray(verMsg);
					return true;
				}
			// Uses the out-parameter pattern: the caller's output array is not sent, only its
			// length, with -1 standing for null. A fresh buffer of that length is allocated here,
			// filled by the implementation and returned after the result code. For example, a
			// 512-byte caller array sends 512, the service gets new byte[512], and 512 bytes come
			// back.
			case TRANSACTION_mxGetTz512From256X360Id:
				{
					data.enforceInterface(DESCRIPTOR);
					byte[] feature256X36 = data.createByteArray();
					int len = data.readInt();
					// A negative length stands for a null output array, so the implementation
					// receives null rather than an empty array.
					byte ret_feature512[]=len<0?null:new byte[len];
					int Areatype = data.readInt();
					int result = this.mxGetTz512From256X360Id(feature256X36, ret_feature512, Areatype);
					reply.writeNoException();
					reply.writeInt(result);
					reply.writeByteArray(ret_feature512);
					return true;
				}
			// Same layout as the 256X360 case: input array, output length, then the area type int.
			case TRANSACTION_mxGetTz512From152X200Id:
				{
					data.enforceInterface(DESCRIPTOR);
					byte[] feature30400 = data.createByteArray();
					int len = data.readInt();
					byte ret_feature512[]=len<0?null:new byte[len];
					int Areatype = data.readInt();
					int result = this.mxGetTz512From152X200Id(feature30400, ret_feature512, Areatype);
					reply.writeNoException();
					reply.writeInt(result);
					reply.writeByteArray(ret_feature512);
					return true;
				}
			// Reads three input arrays, then the output length. The third input array is passed as
			// the third argument and the fresh output buffer as the fourth, matching the positions
			// the Proxy wrote them in.
			case TRANSACTION_mxGetMB512Id:
				{
					data.enforceInterface(DESCRIPTOR);
					byte[] feature512 = data.createByteArray();
					byte[] feature512_t = data.createByteArray(); 
					byte[] verMsg = data.createByteArray();
					int len = data.readInt();
					byte ret_featureMB[]=len<0?null:new byte[len];
					int result = this.mxGetMB512Id(feature512, feature512_t, verMsg, ret_featureMB);
					reply.writeNoException();
					reply.writeInt(result);
					reply.writeByteArray(ret_featureMB);
					return true;
				}
			// Compares two arrays under an int limit, and only the int result comes back.
			case TRANSACTION_mxFingerMatch512Id:
				{
					data.enforceInterface(DESCRIPTOR);
					byte[] feature512_1  = data.createByteArray();
					byte[] feature512_2 = data.createByteArray();
					int Maxmatchscore = data.readInt();
					int result = this.mxFingerMatch512Id(feature512_1, feature512_2, Maxmatchscore);
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
			// matchscore travels both ways as an int array. The caller's values are sent, the
			// implementation may write into them, and the array is written back after the result
			// code.
			case TRANSACTION_mxFingerMatch512ScoreId:
				{
					data.enforceInterface(DESCRIPTOR);
					byte[] feature512_1  = data.createByteArray();
					byte[] feature512_2 = data.createByteArray();
					int[] matchscore = data.createIntArray();
					int result = this.mxFingerMatch512ScoreId(feature512_1, feature512_2, matchscore);
					reply.writeNoException();
					reply.writeInt(result);
					reply.writeIntArray(matchscore);
					return true;
				}
			// Field order is array, int, array, int; the trailing int is passed to the
			// implementation as received.
			case TRANSACTION_mxFingerUsersMatch512Id:
				{
					data.enforceInterface(DESCRIPTOR);
					byte[] feature512  = data.createByteArray();
					int gFingerPrintID = data.readInt();
					byte[] contanerCol = data.createByteArray();
					int contanerColLen = data.readInt();
					int result = this.mxFingerUsersMatch512Id(feature512, gFingerPrintID, contanerCol, contanerColLen);
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
			// The saved feature travels as a String, followed by an id int, the new feature array
			// and a size int.
			case TRANSACTION_compareFingerPrintFeature2:
				{
					data.enforceInterface(DESCRIPTOR);
					String savedFeature = data.readString();
					int gFingerPrintID = data.readInt();
					byte[] newFeature = data.createByteArray();
					int size = data.readInt();
					int result = this.compareFingerPrintFeature2(savedFeature, gFingerPrintID, newFeature, size);
					reply.writeNoException();
					reply.writeInt(result);
					return true;					
				}
			// Reads a byte array and an id, and replies with the implementation's int status.
			case TRANSACTION_init:
				{
					data.enforceInterface(DESCRIPTOR);
					byte[] savedFeature = data.createByteArray();
					int gFingerPrintID = data.readInt();
					int result = this.init(savedFeature, gFingerPrintID);
					reply.writeNoException();
					reply.writeInt(result);
					return true;					
				}
			case TRANSACTION_close:
				{
					data.enforceInterface(DESCRIPTOR);					
					int result = this.close();
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
			}
			// Codes not listed above, including those the framework reserves, fall through to
			// Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}
		
		/**
		 * Client-side implementation, used when the service lives in another process. Each method
		 * obtains a request Parcel and a reply Parcel, writes the token and arguments, and makes a
		 * blocking transact. It then rethrows any exception the reply carries and reads the
		 * results. Both Parcels are recycled in finally, so they return to the pool even when the
		 * call fails.
		 */
		private static class Proxy implements IFingerprintManagerService
		{
			/**
			 * The remote service's binder; every call goes through it, and asBinder hands it back.
			 */
			private IBinder mRemote;

			Proxy(IBinder remote)
			{
				mRemote = remote;
			}

			@Override
			public IBinder asBinder()
			{
				return mRemote;
			}

			/**
			 * Returns the same descriptor the Stub enforces on each incoming call.
			 */
			public String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}

			@Override
			public boolean registerFingerPrintDataListener(
					IFingerPrintDataListener listener) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				boolean result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					// A null listener is sent as a null binder, which the Stub's asInterface turns
					// back into null.
					_data.writeStrongBinder((listener != null ? listener.asBinder() : null));
					// Flags 0 make this a synchronous call that waits for the reply, unlike
					// FLAG_ONEWAY.
					mRemote.transact(TRANSACTION_registerFingerPrintDataListener,
							_data,
							_reply,
							0);
					// Must run before any result is read: it consumes the header the Stub writes
					// with writeNoException, and throws if the reply carries an exception instead.
					_reply.readException();
					result = (0 != _reply.readInt());
				}
				finally
				{
					// Recycling happens only after the results are copied out, since a Parcel must
					// not be read once it is back in the pool.
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}

			@Override
			public boolean unregisterFingerPrintDataListener(
					IFingerPrintDataListener listener) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				boolean result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder((listener != null ? listener.asBinder() : null));
					mRemote.transact(TRANSACTION_unregisterFingerPrintDataListener,
							_data,
							_reply,
							0);
					_reply.readException();
					result = (0 != _reply.readInt());
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}

			@Override
			public boolean startFingerPrintDevice() throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				boolean result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_startFingerPrintDevice,
							_data,
							_reply,
							0);
					_reply.readException();
					result = (0 != _reply.readInt());
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}

			@Override
			public boolean stopFingerPrintDevice() throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				boolean result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_stopFingerPrintDevice,
							_data,
							_reply,
							0);
					_reply.readException();
					result = (0 != _reply.readInt());
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}

			@Override
			public boolean collectFingerPrint(int timeout, int tryfingerTimes, int iscancel) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				boolean result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					// Written in the order the Stub's three readInt calls consume them.
					_data.writeInt(timeout);
					_data.writeInt(tryfingerTimes);
					_data.writeInt(iscancel);
					mRemote.transact(TRANSACTION_collectFingerPrint,
							_data,
							_reply,
							0);
					_reply.readException();
					result = (0 != _reply.readInt());
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}

			@Override
			public boolean getFingerPrintImage() throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				boolean result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);					
					mRemote.transact(TRANSACTION_getFingerPrintImage,
							_data,
							_reply,
							0);
					_reply.readException();
					result = (0 != _reply.readInt());
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}

			@Override
			public boolean startCompareFingerPrint() throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				boolean result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(TRANSACTION_startCompareFingerPrint,
							_data,
							_reply,
							0);
					_reply.readException();
					result = (0 != _reply.readInt());
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}

			@Override
			public FingerPrintFeatureInfo collectFromExImage( byte[] fingerImageData)throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				FingerPrintFeatureInfo result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeByteArray(fingerImageData);
					mRemote.transact(TRANSACTION_collectFromExImage,
							_data,
							_reply,
							0);
					_reply.readException();
					// Reads the presence flag the Stub wrote. Non-zero means a
					// FingerPrintFeatureInfo follows, and it is rebuilt through its CREATOR.
					if(_reply.readInt() != 0)
						result = FingerPrintFeatureInfo.CREATOR.createFromParcel(_reply);
					else
						result = null;
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}

			@Override
			public int compareFingerPrintFeature(byte[] savedFeature,
					byte[] newFeature) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);					
					_data.writeByteArray(savedFeature);
					_data.writeByteArray(newFeature);
					mRemote.transact(TRANSACTION_compareFingerPrintFeature,
							_data,
							_reply,
							0);
					_reply.readException();
					result = _reply.readInt();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}

			@Override
			public int compareFingerPrintImage(byte[] savedFingerImage)	throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);					
					_data.writeByteArray(savedFingerImage);
					mRemote.transact(TRANSACTION_compareFingerPrintImage,
							_data,
							_reply,
							0);
					_reply.readException();
					result = _reply.readInt();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}

			@Override
			public byte[] getFeaturebyFingerPrintId(int fingerPrintId)throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				byte[] result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(fingerPrintId);
					mRemote.transact(TRANSACTION_getFeaturebyFingerPrintId,
							_data,
							_reply,
							0);
					_reply.readException();
					// Returns a new array, or null if the Stub wrote a null one.
					result = _reply.createByteArray();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}

			@Override
			public boolean removeFingerPrintById(int fingerPrintId)throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				boolean result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(fingerPrintId);
					mRemote.transact(TRANSACTION_removeFingerPrintById,
							_data,
							_reply,
							0);
					_reply.readException();
					result = (0 != _reply.readInt());
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}

			@Override
			public boolean removeAllFingerPrint() throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				boolean result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);					
					mRemote.transact(TRANSACTION_removeAllFingerPrint,
							_data,
							_reply,
							0);
					_reply.readException();
					result = (0 != _reply.readInt());
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}

			@Override
			public int getFingerPrintNum() throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);					
					mRemote.transact(TRANSACTION_getFingerPrintNum,
							_data,
							_reply,
							0);
					_reply.readException();
					result = _reply.readInt();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}

			@Override
			public int getFingerErrorCode() throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);					
					mRemote.transact(TRANSACTION_getFingerErrorCode,
							_data,
							_reply,
							0);
					_reply.readException();
					result = _reply.readInt();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}
			/**
			 * verMsg is sent to the service, then overwritten with the array the Stub returns.
			 */
			@Override
			public int mxGetVersionId(byte[] verMsg)throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int result;
				try
				{	
					_data.writeInterfaceToken(DESCRIPTOR);					
					_data.writeByteArray(verMsg);
					mRemote.transact(TRANSACTION_mxGetVersionId,
							_data,
							_reply,
							0);
					_reply.readException();
					result = _reply.readInt();
					// readByteArray copies into the existing array, and Parcel throws unless the
					// returned length equals verMsg.length. The service must therefore send back
					// an array of the same size.
					_reply.readByteArray(verMsg);
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}
			/**
			 * Sends only the length of feature512, or -1 when it is null, so the Stub can allocate
			 * a matching buffer. After the call, the filled buffer is copied back into feature512.
			 */
			@Override
			public int mxGetTz512From256X360Id(byte[] feature256X36, byte[] feature512, int Areatype)throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);					
					_data.writeByteArray(feature256X36);
					if(feature512 == null)
					{
						_data.writeInt(-1);
					}
					else
					{
						_data.writeInt(feature512.length);
					}
					_data.writeInt(Areatype);
					mRemote.transact(TRANSACTION_mxGetTz512From256X360Id,
							_data,
							_reply,
							0);
					_reply.readException();
					result = _reply.readInt();
					// Copies the returned buffer into feature512 in place. Because the Stub
					// allocated that buffer from the length sent here, the sizes match for a
					// non-null array.
					_reply.readByteArray(feature512);
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}
			/**
			 * Same request shape as mxGetTz512From256X360Id, with a different input array.
			 */
			@Override
			public int mxGetTz512From152X200Id(byte[] feature152X20, byte[] feature512, int Areatype)throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int result;
				try
				{	
					_data.writeInterfaceToken(DESCRIPTOR);					
					_data.writeByteArray(feature152X20);
					if(feature512 == null)
					{
						_data.writeInt(-1);
					}
					else
					{
						_data.writeInt(feature512.length);
					}
					_data.writeInt(Areatype);
					mRemote.transact(TRANSACTION_mxGetTz512From152X200Id,
							_data,
							_reply,
							0);
					_reply.readException();
					result = _reply.readInt();
					_reply.readByteArray(feature512);
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}
			/**
			 * The first three arrays are inputs. featureMB is the output: the Stub learns only its
			 * length and fills it in place through the reply.
			 */
			@Override
			public int mxGetMB512Id(byte[] feature512, byte[] feature512_t, byte[] verMsg, byte[] featureMB)throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeByteArray(feature512);
					_data.writeByteArray(feature512_t);
					_data.writeByteArray(verMsg);
					if(featureMB == null)
					{
						_data.writeInt(-1);
					}
					else
					{
						_data.writeInt(featureMB.length);
					}
					mRemote.transact(TRANSACTION_mxGetMB512Id,
							_data,
							_reply,
							0);
					_reply.readException();
					result = _reply.readInt();
					// Copies the buffer the Stub returned into featureMB, which relies on the
					// lengths matching.
					_reply.readByteArray(featureMB);
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}
			@Override
			public int mxFingerMatch512Id(byte[] feature512_1, byte[] feature512_2, int Maxmatchscore)throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int result;
				try
				{	
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeByteArray(feature512_1);
					_data.writeByteArray(feature512_2);
					_data.writeInt(Maxmatchscore);
					mRemote.transact(TRANSACTION_mxFingerMatch512Id,
							_data,
							_reply,
							0);
					_reply.readException();
					result = _reply.readInt();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}
			/**
			 * matchscore is sent in full, then overwritten in place from the reply. readIntArray
			 * likewise needs the returned length to match the caller's array.
			 */
			@Override
			public int mxFingerMatch512ScoreId(byte[] feature512_1,	byte[] feature512_2, int[] matchscore)throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeByteArray(feature512_1);
					_data.writeByteArray(feature512_2);
					_data.writeIntArray(matchscore);
					mRemote.transact(TRANSACTION_mxFingerMatch512ScoreId,
							_data,
							_reply,
							0);
					_reply.readException();
					result = _reply.readInt();
					_reply.readIntArray(matchscore);
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}
			/**
			 * contanerCol is sent whole and contanerColLen separately, and nothing beyond the int
			 * result is read back.
			 */
			@Override
			public int mxFingerUsersMatch512Id(byte[] feature512,int gFingerPrintID, byte[] contanerCol, int contanerColLen)throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int result;
				try
				{	
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeByteArray(feature512);
					_data.writeInt(gFingerPrintID);
					_data.writeByteArray(contanerCol);
					_data.writeInt(contanerColLen);
					mRemote.transact(TRANSACTION_mxFingerUsersMatch512Id,
							_data,
							_reply,
							0);
					_reply.readException();
					result = _reply.readInt();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}
			/**
			 * The field order (String, int, byte array, int) must match the reads in the Stub's
			 * compareFingerPrintFeature2 case.
			 */
			@Override
			public int compareFingerPrintFeature2(String savedFeature, int gFingerPrintID,byte[] newFeature,int size) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);					
					_data.writeString(savedFeature);
					_data.writeInt(gFingerPrintID);
					_data.writeByteArray(newFeature);
					_data.writeInt(size);
					mRemote.transact(TRANSACTION_compareFingerPrintFeature2,
							_data,
							_reply,
							0);
					_reply.readException();
					result = _reply.readInt();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}
			/**
			 * Sends the saved feature and the id, and returns the service's int reply unchanged.
			 */
			@Override
			public int init(byte[] savedFeature, int gFingerPrintID) throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int result;
				try
				{
					_data.writeInterfaceToken(DESCRIPTOR);					
					_data.writeByteArray(savedFeature);
					_data.writeInt(gFingerPrintID);
					mRemote.transact(TRANSACTION_init,
							_data,
							_reply,
							0);
					_reply.readException();
					result = _reply.readInt();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}
			/**
			 * Sends nothing but the token, and returns the service's int status.
			 */
			@Override
			public int close() throws RemoteException
			{
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int result;
				try
				{	
					_data.writeInterfaceToken(DESCRIPTOR);					
					mRemote.transact(TRANSACTION_close,
							_data,
							_reply,
							0);
					_reply.readException();
					result = _reply.readInt();
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}
				return result;
			}
		}
	}
}
