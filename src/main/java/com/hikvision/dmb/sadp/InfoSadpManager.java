/*
 * Forwards SADP calls to the remote SADP service obtained from InfoManager: password checks and
 * changes, activation and online queries, start and stop, and enable switching. A single lazily
 * created instance is shared, and every method fetches the service again before its one remote
 * call. A RemoteException is printed and replaced by a fallback: false for the boolean queries and
 * null for the password. stopSadp returns nothing on failure, so a failed stop gives the caller no
 * sign.
 */
package com.hikvision.dmb.sadp;

import android.os.RemoteException;
import android.util.Log;

import com.hikvision.dmb.IInfoSadp;
import com.hikvision.dmb.InfoManager;

public class InfoSadpManager {
	static InfoSadpManager mInstance;
	/**
	 * Rewritten by every getService call, so it holds only the latest reference.
	 */
	private static IInfoSadp mService;
	private static final String TAG = "InfoSadpManager";
	private InfoSadpManager()
	{
		
	}
	public static InfoSadpManager getInstance()
	{
		if (mInstance == null)
        {
			synchronized (InfoSadpManager.class)
            {
                // Rechecked under the class lock so two racing first callers still end up sharing
                // one instance.
                if (mInstance == null)
                {
                	mInstance = new InfoSadpManager();
                }
            }
        }
		
        return mInstance;
	}
	
	private static IInfoSadp getService() 
	{
		mService = InfoManager.getInstance().getInfoSadp();
		
		return mService;
	}
	
	/**
	 * This method, like modifyPassword, getPassword, setSadpEnable and getSadpEnable, writes no
	 * debug line before the remote call.
	 */
	public int passwordVerifiers(String newPWD) 
	{
		IInfoSadp service = getService();
		try {
			return service.passwordVerifiers(newPWD);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	
	public boolean isOnline() 
	{
		Log.d(TAG, "isOnline()");
		IInfoSadp service = getService();
		try {
			return service.isOnline();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
	public boolean isActivate() 
	{
		Log.d(TAG, "isActivate()");
		IInfoSadp service = getService();
		try {
			return service.isActivate();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
	public int startSadp(String version) 
	{
		Log.d(TAG, "startSadp()  paras softVersion = " + version);
		IInfoSadp service = getService();
		try {
			return service.startSadp(version);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// -1 is the failure value for passwordVerifiers, startSadp, modifyPassword, setSadpEnable and
		// getSadpEnable.
		return -1;
	}
	
	
	public void stopSadp() 
	{
		Log.d(TAG, "stopSadp()");
		IInfoSadp service = getService();
		try {
			service.stopSadp();
		} catch (RemoteException e) {
			e.printStackTrace();
		}		
	}
	
	
	public int modifyPassword(String currPWD) 
	{
		IInfoSadp service = getService();
		try {
			return service.modifyPassword(currPWD);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	
	public boolean recovery() 
	{
		Log.d(TAG, "recoery()");
		IInfoSadp service = getService();
		try {
			return service.recovery();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
	public String getPassword() 
	{
		IInfoSadp service = getService();
		try {
			return service.getPassword();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	public int setSadpEnable(String curpasswd, boolean enabled) 
	{
		IInfoSadp service = getService();
		try {
			return service.setSadpEnable(curpasswd,enabled);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	
	public int getSadpEnable() 
	{
		IInfoSadp service = getService();
		try {
			return service.getSadpEnable();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Callers must check for -1 before treating the result as an enable state.
		return -1;
	}
}
