/*
 * Wraps one NFC reader per device number and forwards card reset, block authentication, 16-byte
 * block reads and writes, and data listener registration to the native NFC service. Instances are
 * cached in a shared map, one per device number, with no range check. Each wrapped call that
 * throws LamyException records the code for getLastErrorNo and returns false. For card data, this
 * object registers itself with the service, ignores callbacks for other devices and passes the
 * rest to the caller's listener.
 */
package android.lamy.nfc;

import android.lamy.baseservice.IService;
import android.lamy.baseservice.NativeNfcService;
import android.lamy.baseservice.exception.LamyException;
import android.lamy.utils.LamyLog;

import java.util.Arrays;
import java.util.HashMap;

public class Nfc implements IService.OnNfcDataListener {
    private static final String TAG = "LamyNfc";
    private static HashMap<Integer, Nfc> mContainer = new HashMap<Integer, Nfc>();
    private NativeNfcService mService = null;
    private int mDevNo;
    private OnNfcDataListener mDataListener = null;
    /**
     * Holds the code of the most recent LamyException; it is 0 until one occurs and is not cleared
     * by later successful calls.
     */
    private int mError = 0;

    public interface OnNfcDataListener {
        void onData(int type, int status, byte[] data);
    }

    private Nfc(int dev) {
        mDevNo = dev;
        mService = NativeNfcService.getService();
    }

    /**
     * Any int, including a negative one, gets its own cached instance on first use.
     */
    public static Nfc getNfc(int dev) {
        synchronized (mContainer) {
            if (!mContainer.containsKey(dev)) {
                mContainer.put(dev, new Nfc(dev));
            }
            return mContainer.get(dev);
        }
    }

    public boolean startResetCard() {
        try {
            return mService.startResetCard(mDevNo);
        } catch (LamyException e) {
            e.printStackTrace();
            mError = e.code();
            LamyLog.e(TAG, String.format("start reset card(%d) failed", mDevNo));
        }
        return false;
    }

    public boolean stopResetCard() {
        try {
            return mService.stopResetCard(mDevNo);
        } catch (LamyException e) {
            e.printStackTrace();
            mError = e.code();
            LamyLog.e(TAG, String.format("stop reset card(%d) failed", mDevNo));
        }
        return false;
    }

    /**
     * The block, type and key are passed to the service as is, with the key possibly null.
     */
    public boolean auth(int block, int type, byte[] keyOrNull) {
        try {
            return mService.auth(mDevNo, block, type, keyOrNull);
        } catch (LamyException e) {
            e.printStackTrace();
            mError = e.code();
            LamyLog.e(TAG, String.format("auth block(%d) failed", block));
        }
        return false;
    }

    public boolean read(int block, byte[] buffer) {
        // Exactly one 16-byte block per call; any other length is rejected before the service is
        // reached, so mError keeps its earlier value.
        if (buffer.length != 16) {
            LamyLog.e(TAG, "read block must be 16 bytes each time");
            return false;
        }
        try {
            return mService.readBlock(mDevNo, block, buffer);
        } catch (LamyException e) {
            e.printStackTrace();
            mError = e.code();
            LamyLog.e(TAG, String.format("read block(%d) failed", block));
        }
        return false;
    }

    public boolean write(int block, byte[] buffer) {
        if (buffer.length != 16) {
            LamyLog.e(TAG, "write block must be 16 bytes each time");
            return false;
        }
        try {
            return mService.writeBlock(mDevNo, block, buffer);
        } catch (LamyException e) {
            e.printStackTrace();
            mError = e.code();
            LamyLog.e(TAG, String.format("write block(%d) with data %s failed", block, Arrays.toString(buffer)));
        }
        return false;
    }

    /**
     * The field is set before the service call, so it stays set even if registration throws. A
     * null listener unregisters with the service, and any other value registers this object. The
     * method is synchronized only against other calls to it on the same instance.
     */
    public synchronized boolean setDataListener(OnNfcDataListener listener) {
        mDataListener = listener;
        try {
            if (listener == null) {
                return mService.setDataListener(mDevNo, null);
            }
            return mService.setDataListener(mDevNo, this);
        } catch (LamyException e) {
            e.printStackTrace();
            mError = e.code();
            LamyLog.e(TAG, String.format("set data listener with card(%d) failed", mDevNo));
        }
        return false;
    }

    @Override
    public final void onData(int dev, int type, int status, byte[] data) {
        if (dev != mDevNo) {
            return;
        }

        // take a local copy, the listener may be replaced concurrently
        OnNfcDataListener listener = mDataListener;
        if (listener != null) {
            listener.onData(type, status, data);
        } else {
            LamyLog.w(TAG, "no data listener, skip callback data!");
        }
    }

    public int getLastErrorNo() {
        return mError;
    }
}
