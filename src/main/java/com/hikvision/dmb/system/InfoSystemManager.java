/*
 * Wraps the remote system service from InfoManager: power control, boot logo, shell commands,
 * device and version details, ADB switching, storage paths, temperature protection, file
 * replacement, upgrade, and CPU, GPU and memory usage. One lazily created instance serves all
 * callers, and every method fetches the service again, writes a debug line and makes a single
 * remote call. Only RemoteException is caught. It is printed and mapped to a fallback that differs
 * by method and is not always null or -1, so check each method before testing for failure. Void
 * methods swallow the failure, leaving callers no sign that the action did not reach the service.
 */
package com.hikvision.dmb.system;

import android.os.RemoteException;
import android.util.Log;

import com.hikvision.dmb.HighAndLowConfig;
import com.hikvision.dmb.IInfoSystem;
import com.hikvision.dmb.InfoManager;
import com.hikvision.dmb.JarVersion;
import com.hikvision.dmb.MemoryInfo;

import java.util.List;

public class InfoSystemManager {
	static InfoSystemManager mInstance;
	/**
	 * Reassigned by each getService call, so it never keeps a reference from one call to the next.
	 */
	private static IInfoSystem mService;
	private static final String TAG = "InfoSystemManager";

	private InfoSystemManager() {
	}

	public static InfoSystemManager getInstance() {
		if (mInstance == null) {
			synchronized (InfoSystemManager.class) {
				// The second null check under the lock keeps concurrent first callers from
				// creating two instances.
				if (mInstance == null) {
					mInstance = new InfoSystemManager();
				}
			}
		}

		return mInstance;
	}

	private static IInfoSystem getService() {
		mService = InfoManager.getInstance().getInfoSystem();

		return mService;
	}

	public void shutdown() {
		Log.d(TAG, "shutdown()");
		IInfoSystem service = getService();
		try {
			service.shutdown();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public void reboot() {
		Log.d(TAG, "reboot()");
		IInfoSystem service = getService();
		try {
			service.reboot();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public boolean isShutDown() {
		Log.d(TAG, "isShutDown()");
		IInfoSystem service = getService();
		try {
			return service.isShutDown();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// A failed call reads the same as "not shutting down", so false does not prove the device
		// is staying up.
		return false;
	}

	public int setLogo(int logoType) {
		Log.d(TAG, "setLogo(), paras logoType = " + logoType);
		IInfoSystem service = getService();
		try {
			return service.setLogo(logoType);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return -1;
	}

	public int getLogoStatus() {
		Log.d(TAG, "getLogoStatus()");
		IInfoSystem service = getService();
		try {
			return service.getLogoStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// A remote failure returns 0 here, not -1 as in setLogo, matching the error value
		// documented for the status.
		return 0;
	}

	public int execCommand(String command) {
		// The whole command string goes into the debug log before it is sent to the service.
		Log.d(TAG, "execCommand(), paras command = " + command);
		IInfoSystem service = getService();
		try {
			return service.execCommand(command);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return -1;
	}

	public String getMotherboardType() {
		Log.d(TAG, "getMotherboardType()");
		IInfoSystem service = getService();
		try {
			return service.getMotherboardType();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return null;
	}

	public String getHardwareInfo() {
		Log.d(TAG, "getHardwareInfo()");
		IInfoSystem service = getService();
		try {
			return service.getHardwareInfo();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return null;
	}

	public String getSystemVersion() {
		Log.d(TAG, "getSystemVersion()");
		IInfoSystem service = getService();
		try {
			return service.getSystemVersion();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return null;
	}

	public String getDeviceType() {
		Log.d(TAG, "getDeviceType()");
		IInfoSystem service = getService();
		try {
			return service.getDeviceType();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return null;
	}

	public String getSerialNumber() {
		InfoManager.getInstance().getSdkVersion().getSdkBuildTime();
		JarVersion.getJarBuildTime();
		Log.d(TAG, "getSerialNumber()");
		IInfoSystem service = getService();
		try {
			return service.getSerialNumber();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return null;
	}

	public String getBuildDesc() {
		Log.d(TAG, "getBuildDesc()");
		IInfoSystem service = getService();
		try {
			return service.getBuildDesc();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return null;
	}

	public int getAdbStatus() {
		Log.d(TAG, "getAdbStatus()");
		IInfoSystem service = getService();
		try {
			return service.getAdbStatus();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// A failure yields 0 rather than -1, the same value the API documents for its error case.
		return 0;
	}

	public void openAdb() {
		Log.d(TAG, "openAdb()");
		IInfoSystem service = getService();
		try {
			// Opening and closing ADB return nothing, so confirm the change with getAdbStatus
			// afterwards.
			service.openAdb();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	public void closeAdb() {
		Log.d(TAG, "closeAdb()");
		IInfoSystem service = getService();
		try {
			service.closeAdb();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

	}

	public String getUpgradeDirectory() {
		Log.d(TAG, "getUpgradeDirectory()");
		IInfoSystem service = getService();
		try {
			return service.getUpgradeDirectory();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return null;
	}

	public String getTemperature() {
		Log.d(TAG, "getTemperature()");
		IInfoSystem service = getService();
		try {
			return service.getTemperature();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return null;
	}

	public String getMcuVersion() {
		Log.d(TAG, "getMcuVersion()");
		IInfoSystem service = getService();
		try {
			return service.getMcuVersion();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return null;
	}

	public String getSdPath() {
		Log.d(TAG, "getSdPath()");
		IInfoSystem service = getService();
		try {
			return service.getSdPath();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return null;
	}

	public List<String> getUsbPath() {
		Log.d(TAG, "getUsbPath()");
		IInfoSystem service = getService();
		try {
			return service.getUsbPath();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// Null marks failure, so a non-null list, even an empty one, came from the service.
		return null;
	}

	public boolean isExistMcu() {
		Log.d(TAG, "isExistMcu()");
		IInfoSystem service = getService();
		try {
			return service.isExistMcu();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return false;
	}

	public String getVerificationCode() {
		Log.d(TAG, "getVerificationCode()");
		IInfoSystem service = getService();
		try {
			return service.getVerificationCode();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return null;
	}

	public int setSecAll(String secAll) {
		// Only the method name is logged and the secAll argument is left out, unlike execCommand
		// and systemUpgrade.
		Log.d(TAG, "setSecAll()");
		IInfoSystem service = getService();
		try {
			return service.setSecAll(secAll);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return -1;
	}

	public HighAndLowConfig getTemperatureProtect() {
		Log.d(TAG, "getTemperatureProtect()");
		IInfoSystem service = getService();
		try {
			return service.getTemperatureProtect();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// Null is the only failure sign, so a non-null config came back from the service.
		return null;
	}

	public int updateTemperatureProtect(HighAndLowConfig config) {
		Log.d(TAG, "updateTemperatureProtect()");
		IInfoSystem service = getService();
		try {
			return service.updateTemperatureProtect(config);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return -1;
	}

	public int replaceLogo(String path) {
		Log.d(TAG, "replaceLogo()");
		IInfoSystem service = getService();
		try {
			return service.replaceLogo(path);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// A -1 from here may be the service's own result or a failed remote call.
		return -1;
	}

	public int replaceConfigLvds(String path) {
		Log.d(TAG, "replaceConfigLvds()");
		IInfoSystem service = getService();
		try {
			return service.replaceConfigLvds(path);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return -1;
	}

	public String getSdkVersion() {
		Log.d(TAG, "getSdkVersion()");
		IInfoSystem service = getService();
		try {
			return service.getSdkVersion();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// Failure yields the literal "none" instead of null, here and in getSadpVersion, so
		// callers testing for null will not see it.
		return "none";
	}

	public String getSadpVersion() {
		Log.d(TAG, "getSadpVersion()");
		IInfoSystem service = getService();
		try {
			return service.getSadpVersion();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return "none";
	}

	public int systemUpgrade(String path) {
		// The path is logged in full before the remote upgrade call.
		Log.d(TAG, "systemUpgrade path = " + path);
		IInfoSystem service = getService();
		try {
			return service.systemUpgrade(path);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return -1;
	}

	public String getCpuUsageRate() {
		Log.d(TAG, "getCpuUsageRate");
		IInfoSystem service = getService();
		try {
			return service.getCpuUsageRate();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// A remote failure yields the string "-1.00" rather than null, here and in
		// getGpuUsageRate, so compare against it or parse and check for a negative value.
		return "-1.00";
	}

	public String getGpuUsageRate() {
		Log.d(TAG, "getGpuUsageRate");
		IInfoSystem service = getService();
		try {
			return service.getGpuUsageRate();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return "-1.00";
	}

	public MemoryInfo getMemoryUsage() {
		Log.d(TAG, "getMemoryUsage");
		IInfoSystem service = getService();
		try {
			return service.getMemoryUsage();
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// Failure yields a freshly built MemoryInfo instead of null, so this path never hands back
		// null, and its field values are MemoryInfo's own defaults.
		return new MemoryInfo();
	}
}
