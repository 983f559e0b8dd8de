package android.lamy.baseservice;

import android.lamy.baseservice.exception.LamyException;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Wraps the NFC calls so that any nonzero native code becomes a LamyException. The boolean results
 * are therefore always true. It also fans one native data callback out to per-card listeners.
 */
public class NativeNfcService implements IService.OnNfcDataListener {
	private static final String TAG = "NativeNfcService";
	/**
	 * Static, so every instance shares one listener table. It is keyed by card serial number, and
	 * each serial holds at most one listener.
	 */
	private static ConcurrentHashMap<Integer, IService.OnNfcDataListener> mListeners = new ConcurrentHashMap<>();

	IService mService = new NativeService();

	public static NativeNfcService getService() {
		return NativeNfcServiceInstance.inst;
	}

	private static class NativeNfcServiceInstance {
		private static final NativeNfcService inst = new NativeNfcService();
	}

	/**
	 * A return of 0 means success. Any other value becomes a LamyException carrying that code.
	 */
	public boolean startResetCard(int timeout) throws LamyException {
		int code = mService.nfc_start_reset_card(timeout);
		if (code != 0) {
			throw new LamyException(code);
		}
		return true;
	}

	public boolean stopResetCard(int timeout) throws LamyException {
		int code = mService.nfc_stop_reset_card(timeout);
		if (code != 0) {
			throw new LamyException(code);
		}
		return true;
	}
	
	/**
	 * Authenticate block of nfc mifare card.
	 * 
	 * @param cardsn Card serial number
	 * @param sector Sector to be authenticated.
	 * @param blockofsector Target block of sector to be authenticated.
	 * @param key The password of sector specified.
	 */
	public boolean auth(int cardsn, int sector, int blockofsector, byte[] key) throws LamyException {
		int code = mService.nfc_auth_block(cardsn, sector, blockofsector, key);
		if (code != 0) {
			throw new LamyException(code);
		}
		return true;
	}

	/**
	 * Read block of nfc mifare card.
	 * 
	 * @param cardsn Card serial number
	 * @param blockidx Target block of sector to be read.
	 * @param data Buffer data.
	 */
	public boolean readBlock(int cardsn, int blockidx, byte[] data) throws LamyException {
		int code = mService.nfc_read_block(cardsn, blockidx, data);
		if (code != 0) {
			throw new LamyException(code);
		}
		return true;
	}

	/**
	 * Write block of nfc mifare card.
	 * 
	 * @param cardsn Card serial number
	 * @param blockidx Target block of sector to be write;
	 * @param data Buffer data.
	 */
	public boolean writeBlock(int cardsn, int blockidx, byte[] data) throws LamyException {
		int code = mService.nfc_write_block(cardsn, blockidx, data);
		if (code != 0) {
			throw new LamyException(code);
		}
		return true;
	}

	/**
	 * Must be called to receive nfc data notification.
	 * 
	 * @param cardsn Card serial number.
	 * @param listener Notify callback, or null to remove the one for this card.
	 * 
	 * NOTE: Important!!! DON'T forget remove the listener.
     *
     * @throws LamyException
	 */
	public synchronized boolean setDataListener(int cardsn, IService.OnNfcDataListener listener) throws LamyException {
		// Registers this object with native code only on the empty-to-non-empty transition. Native
		// registration runs before the put, so a failure leaves the map empty and the next call
		// tries again.
		if (listener != null) {
			if (mListeners.isEmpty()) {
				int code = mService.nfc_set_data_listener(this);
				if (code != 0) {
					throw new LamyException(code);
				}
			}
			// An existing listener for the same card is replaced.
			mListeners.put(cardsn, listener);
		} else {
			if (!mListeners.isEmpty()) {
				mListeners.remove(cardsn);
			}
			// Unregisters natively once the last listener is gone. This also happens when the map
			// was already empty. If unregistering fails, the map is still empty and the exception
			// is thrown.
			if (mListeners.isEmpty()) {
				int code = mService.nfc_set_data_listener(null);
				if (code != 0) {
					throw new LamyException(code);
				}
			}
		}
		return true;
	}

	/**
	 * Synchronized like setDataListener, so delivery never overlaps a registration change. Data
	 * for a card with no listener is dropped.
	 */
	@Override
	public synchronized void onData(int id, int type, int state, byte[] data) {
		for (Integer key : mListeners.keySet()) {
			if (key.intValue() == id ) {
				mListeners.get(key).onData(id, type, state, data);
			}
		}
	}
}
