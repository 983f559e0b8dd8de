/*
 * Declares a Binder interface for reading and setting a GPIO's value and direction by number, with
 * a Stub for the serving side and a Proxy for callers. Stub.asInterface hands back the local
 * object or a Proxy. Each Proxy method writes the interface token and arguments into a Parcel and
 * sends it under a fixed transaction code. Stub.onTransact checks the token, reads the arguments
 * in the same order, calls the implementation, and writes an exception header and a result that
 * the Proxy reads back.
 */
package com.ys.myapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IGpio extends IInterface {

    /** 读取指定GPIO的值 */
    String getGpioValue(int gpio) throws RemoteException;

    /**
     * Returns true when the remote side reports success; the boolean travels as an int, 1 or 0.
     */
    boolean setGpioValue(int gpio, String val) throws RemoteException;

    String getGpioDirection(int gpio) throws RemoteException;

    /**
     * Direction is passed as an int here but read back from getGpioDirection as a String.
     */
    boolean setGpioDirection(int gpio, int val) throws RemoteException;

    abstract class Stub extends Binder implements IGpio {
        /**
         * Both sides must use this same string, since the token written by the Proxy is checked
         * against it before any arguments are read.
         */
        private static final String DESCRIPTOR = "com.ys.myapi.IGpio";
        /**
         * Codes start at 1, the lowest user transaction code, and must match between Stub and
         * Proxy; renumbering one side breaks calls.
         */
        static final int TRANSACTION_getGpioValue = 1;
        static final int TRANSACTION_setGpioValue = 2;
        static final int TRANSACTION_getGpioDirection = 3;
        static final int TRANSACTION_setGpioDirection = 4;

        /**
         * Registering this object under the descriptor lets queryLocalInterface find it when
         * caller and service share a process.
         */
        public Stub(){
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IGpio asInterface(IBinder iBinder){
            if (iBinder == null){
                return null;
            }else {
                IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
                // A null binder yields null, and a same-process binder returns the implementation
                // itself so calls skip parceling. Any other binder is wrapped in a Proxy.
                return iInterface != null && iInterface instanceof IGpio ? (IGpio) iInterface : new Proxy(iBinder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code){
                // Answers the standard descriptor query without touching any GPIO.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return(true);
                }
                case TRANSACTION_getGpioValue:{
                    data.enforceInterface(DESCRIPTOR);
                    String val = this.getGpioValue(data.readInt());
                    // The no-exception header must precede the result, because the Proxy calls
                    // readException before reading it.
                    reply.writeNoException();
                    reply.writeString(val);
                    return(true);
                }
                case TRANSACTION_setGpioValue:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = setGpioValue(data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(result?1:0);
                    return(true);
                }
                case TRANSACTION_getGpioDirection:{
                    data.enforceInterface(DESCRIPTOR);
                    String val = this.getGpioDirection(data.readInt());
                    reply.writeNoException();
                    reply.writeString(val);
                    return(true);
                }
                case TRANSACTION_setGpioDirection:{
                    data.enforceInterface(DESCRIPTOR);
                    // Both ints are read in write order: GPIO number first, then direction.
                    boolean result = setGpioDirection(data.readInt(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result?1:0);
                    return(true);
                }
            }
            // Unknown codes fall through to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder(){
            return this;
        }

        private static  class Proxy implements IGpio{
            private IBinder mRemote;

            Proxy(IBinder binder){
                super();
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder(){
                return this.mRemote;
            }

            public String getInterfaceDescriptor(){
                return DESCRIPTOR;
            }

            @Override
            public String getGpioValue(int gpio) throws RemoteException {
                // Parcels come from a pool and go back in the finally block, even when transact or
                // readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;

                try{
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(gpio);
                    // Flags 0 makes this a blocking call that waits for the reply.
                    this.mRemote.transact(TRANSACTION_getGpioValue, _data, _reply, 0);
                    // Rethrows an exception recorded in the reply by the service side, in place of
                    // reading a result.
                    _reply.readException();
                    _result = _reply.readString();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean setGpioValue(int gpio, String val) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;

                try{
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(gpio);
                    _data.writeString(val);
                    this.mRemote.transact(TRANSACTION_setGpioValue, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public String getGpioDirection(int gpio) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;

                try{
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(gpio);
                    this.mRemote.transact(TRANSACTION_getGpioDirection, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public boolean setGpioDirection(int gpio, int val) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;

                try{
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(gpio);
                    _data.writeInt(val);
                    this.mRemote.transact(TRANSACTION_setGpioDirection, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return(_result);
            }
        }
    }
}
