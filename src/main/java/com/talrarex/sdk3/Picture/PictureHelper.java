/*
 * Routes backlight, status bar, navigation bar, sleep and wake requests to one of two back ends,
 * holding no state of its own. Each method asks XbhManagerInf.isSupprotMW3 with the application
 * context from KeyStore on every call; on true it calls the matching UNFPicture singleton method
 * and returns its result unchanged, otherwise it calls the same-named method on the object from
 * XbhManagerInf.getXbhManagerAPI. On that second path an exception is printed and a preset false
 * or 0 is returned, so callers cannot tell a failure from a real false or zero. Listener
 * registration happens only on the UNFPicture path.
 */
package com.talrarex.sdk3.Picture;

import android.os.RemoteException;
import android.security.KeyStore;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.unf.Picture.UNFPictrueNotifyListener;
import com.talrarex.unf.Picture.UNFPicture;

public class PictureHelper {

	/**
	 * Base class for backlight listeners: each UNFOnBacklightChanged call is forwarded to
	 * OnBacklightChanged only while isSupprotMW3 reports true, so when that check fails the event
	 * is dropped.
	 */
	public abstract static class IPictrueNotifyListener implements UNFPictrueNotifyListener{
		@Override
		public void UNFOnBacklightChanged(int value) {
			if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
				OnBacklightChanged(value);
		}

		/**
		 * Receives the backlight value exactly as passed to UNFOnBacklightChanged.
		 */
		abstract public void OnBacklightChanged(int value);
	};

	public boolean enableBacklight(boolean enable) {
		if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
			return UNFPicture.getInstance().UNFEnableBacklight(enable);
		else {
			// Preset to false so a RemoteException from the Xbh call leaves a failure value to
			// return.
			boolean result = false;
			try {
				result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).enableBacklight(enable);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return result;
		}
	}

	/**
	 * Same routing as enableBacklight, but calls the Ext backlight methods on both back ends.
	 */
	public boolean enableExtBacklight(boolean enable) {
		if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
			return UNFPicture.getInstance().UNFEnableExtBacklight(enable);
		else {
			boolean result = false;
			try {
				result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).enableExtBacklight(enable);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return result;
		}
	}

	/**
	 * Reports the state from whichever back end is chosen; on the Xbh path a RemoteException reads
	 * as disabled.
	 */
	public boolean isBacklightEnable() {
		if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
			return UNFPicture.getInstance().UNFIsBacklightEnable();
		else {
			boolean result = false;
			try {
				result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).isBacklightEnable();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return result;
		}
	}

	public boolean isExtBacklightEnable() {
		if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
			return UNFPicture.getInstance().UNFIsExtBacklightEnable();
		else {
			boolean result = false;
			try {
				result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).isExtBacklightEnable();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return result;
		}
	}

	/**
	 * The value is passed through to either back end with no range check here.
	 */
	public boolean setBacklight(int value) {
		if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
			return UNFPicture.getInstance().UNFSetBacklight(value);
		else {
			boolean result = false;
			try {
				result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setBacklight(value);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return result;
		}
	}

	/**
	 * Same as setBacklight but for the Ext backlight; a RemoteException on the Xbh path returns
	 * false.
	 */
	public boolean setExtBacklight(int value) {
		if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
			return UNFPicture.getInstance().UNFSetExtBacklight(value);
		else {
			boolean result = false;
			try {
				result = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setExtBacklight(value);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return result;
		}
	}

	public int getBacklight() {
		if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
			return UNFPicture.getInstance().UNFGetBacklight();
		else {
			// Stays 0 if the remote call throws, so 0 doubles as the error reading.
			int nBacklight = 0;
			try {
				nBacklight = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getBacklight();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return nBacklight;
		}
	}

	public int getExtBacklight() {
		if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
			return UNFPicture.getInstance().UNFGetExtBacklight();
		else {
			// As in getBacklight, 0 is returned when the Xbh call throws RemoteException.
			int nBacklight = 0;
			try {
				nBacklight = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getExtBacklight();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return nBacklight;
		}
	}

	/**
	 * set status bar
	 */
	public int setStatusBar(boolean value) {
		// Returns the int result of whichever back end runs; on the Xbh path a RemoteException
		// yields 0.
		if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
			return UNFPicture.getInstance().UNFSetStatusBar(value);
		else {
			int nRet=0;
			try {
				nRet = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setStatusBar(value);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return nRet;
		}
	}
	
	/**
	 * get status bar show or not
	 */
	public int getStatusBar() {
		if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
			return UNFPicture.getInstance().UNFGetStatusBar();
		else {
			// Starts at 0, which is also what a RemoteException from the Xbh call leaves behind.
			int nRet=0;
			try {
				nRet = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getStatusBar();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return nRet;
		}
	}

	/**
	 * set navigation bar
	 */
	public int setNavBar(boolean value) {
		if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
			return UNFPicture.getInstance().UNFSetNavBar(value);
		else {
			// Preset to 0 and returned as is if the Xbh call throws RemoteException.
			int nRet=0;
			try {
				nRet = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setNavBar(value);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return nRet;
		}
	}
	
	/**
	 * get navigation bar show or not
	 */
	public int getNavBar() {
		if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
			return UNFPicture.getInstance().UNFGetNavBar();
		else {
			// Like getStatusBar, a failed Xbh call returns 0 rather than raising.
			int nRet=0;
			try {
				nRet = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getNavBar();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return nRet;
		}
	}
	
	public boolean gotoSleep() {
		if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
			return UNFPicture.getInstance().UNFGotoSleep();
		else {
			// Unlike the backlight methods, this path catches any Exception, not only
			// RemoteException, so runtime errors also end as false.
			boolean nRet=false;
			try {
				nRet = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).gotoSleep();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return nRet;
		}
	}
	
	public boolean wakeup() {
		if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
			return UNFPicture.getInstance().UNFWakeUP();
		else {
			// As in gotoSleep, any Exception from the Xbh call is caught and reported as false.
			boolean nRet=false;
			try {
				nRet = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).wakeup();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return nRet;
		}
	}
	/**
	 * Registers only with UNFPicture and only when isSupprotMW3 is true; otherwise the listener is
	 * silently ignored.
	 */
	public void registerNotifyListener(IPictrueNotifyListener listener) {
		if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
			UNFPicture.getInstance().UNFRegisterUNFPictrueListener(listener);
	}

	/**
	 * Mirrors registerNotifyListener and likewise does nothing unless isSupprotMW3 is true at call
	 * time.
	 */
	public void unregisterNotifyListener(IPictrueNotifyListener listener) {
		if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
			UNFPicture.getInstance().UNFUnregisterUNFPictrueListener(listener);
	}

}
