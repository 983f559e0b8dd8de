package com.hikvision.dmb.network;

import android.os.RemoteException;
import android.util.Log;

import com.hikvision.dmb.EthernetConfig;
import com.hikvision.dmb.IInfoNetwork;
import com.hikvision.dmb.InfoManager;
import com.hikvision.dmb.WifiProbeCallback;

public class InfoNetworkManager {
	static InfoNetworkManager mInstance;
	/**
	 * Replaced on every getService call, so it only ever holds the latest reference fetched from
	 * InfoManager.
	 */
	private static IInfoNetwork mService;
	private static final String TAG = "InfoNetworkManager";

	private InfoNetworkManager() {
	}

	public static InfoNetworkManager getInstance() {
		if (mInstance == null) {
			synchronized (InfoNetworkManager.class) {
				// The second check inside the lock stops two threads that both saw null from each
				// building an instance.
				if (mInstance == null) {
					mInstance = new InfoNetworkManager();
				}
			}
		}

		return mInstance;
	}

	private static IInfoNetwork getService() {
		mService = InfoManager.getInstance().getInfoNetwork();

		return mService;
	}

	public EthernetConfig getEthernetConfig() {
		Log.d(TAG, "getSavedConfig()");
		IInfoNetwork service = getService();
		try {
			return service.getEthernetConfig();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public int updateEthernetConfig(EthernetConfig config) {
		Log.d(TAG, "updateDevInfo()");
		IInfoNetwork service = getService();
		try {
			return service.updateEthernetConfig(config);
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public String getOptimalIp() {
		Log.d(TAG, "getOptimalIp()");
		IInfoNetwork service = getService();
		try {
			return service.getOptimalIp();
		} catch (RemoteException e) {
			e.printStackTrace();
			return "0.0.0.0";
		}
	}

	public boolean setEthernetEnabled(boolean bEnabled) {
		Log.d(TAG, "setEthernetEnabled()");
		IInfoNetwork service = getService();
		try {
			return service.setEthernetEnabled(bEnabled);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean startWifiprobeScan(WifiProbeCallback cb) {
		// The debug line reads swingCard(), so searching the log for this call needs that text.
		Log.d(TAG, "swingCard()");
		IInfoNetwork service = getService();
		try {
			return service.startWifiprobeScan(cb);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}

	public boolean unregisterWifiprobe(WifiProbeCallback cb) {
		Log.d(TAG, "unregisterWifiprobe()");
		IInfoNetwork service = getService();
		try {
			return service.unregisterWifiprobe(cb);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
}
