/*
 * Gives callers typed access to the fingerprint binder service registered under the name
 * "lamyfingerprint". Each forwarding method first calls checkPrepare(), which reuses the cached
 * proxy while its binder is alive and otherwise looks the service up again, and then makes one
 * remote call. An unavailable service or a RemoteException is reported as false for boolean
 * methods and -1 for int methods rather than thrown. The cached proxy and its death recipient
 * belong to the instance, so the shared instance from getService() and any instance built with the
 * public constructor each bind on their own.
 */
package android.lamy.fingerprint;

import android.lamy.utils.LamyLog;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

public class LamyFingerPrintManager {

    private final static String TAG = LamyFingerPrintManager.class.getSimpleName();

    /**
     * Null until the first successful lookup and again after release(). Every forwarding method
     * reads it only after checkPrepare() has returned true.
     */
    private IFingerprintManagerService mFingerprintManagerService = null;

    /**
     * On binder death the cached proxy is unlinked but not cleared, so a call already past
     * checkPrepare() gets a RemoteException; checkPrepare() sees the dead binder and fetches a
     * fresh one rather than reusing it.
     */
    private IBinder.DeathRecipient mDeathNotify = new IBinder.DeathRecipient() {

        @Override
        public void binderDied() {
            LamyLog.d(TAG, "lamyfingerprint Died");
            mFingerprintManagerService.asBinder().unlinkToDeath(mDeathNotify, 0);
        }
    };

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the shared instance, only
     * once and only on the first getService() call.
     */
    private static class BaseFingerprintManagerServiceInstance {
        private static final LamyFingerPrintManager instance = new LamyFingerPrintManager();
    }

    /**
     * Binding here is only a first attempt. If the service is not registered yet, the failure is
     * logged and each later call retries through checkPrepare().
     */
    public LamyFingerPrintManager() {
        this.checkPrepare();
    }

    /**
     * Returns true when a live proxy is cached or was just obtained. If linkToDeath throws, the
     * proxy stays cached and true is still returned, so the next remote call surfaces the failure
     * as a RemoteException, and the call after it binds again.
     */
    private boolean checkPrepare() {
        if (mFingerprintManagerService == null || !mFingerprintManagerService.asBinder().isBinderAlive()) {
            IBinder service = ServiceManager.getService("lamyfingerprint");
            if (service != null) {
                mFingerprintManagerService = IFingerprintManagerService.Stub.asInterface(service);
            } else {
                LamyLog.e(TAG, "Can't get lamyfingerprint");
            }

            if (mFingerprintManagerService != null) {
                try {
                    service.linkToDeath(mDeathNotify, 0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                LamyLog.e(TAG, "FingerprintManagerService init failed, NOT get lamyfingerprint");
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Unlinks before clearing so the recipient is not left attached to the dropped proxy, and the
     * next forwarding call binds again. On the shared instance this affects every caller of
     * getService().
     */
    public void release() {
        if (mFingerprintManagerService != null) {
            mFingerprintManagerService.asBinder().unlinkToDeath(mDeathNotify, 0);
            mFingerprintManagerService = null;
        }
    }

    public static LamyFingerPrintManager getService() {
        return BaseFingerprintManagerServiceInstance.instance;
    }

    /**
     * A null listener returns false without looking up the service. Otherwise the service's own
     * result is returned, and false also stands for an unavailable service or a failed remote
     * call.
     */
    public boolean registerFingerPrintDataListener(IFingerPrintDataListener IFPDListener) {
        if (null != IFPDListener && checkPrepare()) {
            try {
                return mFingerprintManagerService.registerFingerPrintDataListener(IFPDListener);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }

    /**
     * Same contract as registration: false for a null listener, an unavailable service or a
     * RemoteException, and otherwise the service's answer.
     */
    public boolean unregisterFingerPrintDataListener(IFingerPrintDataListener IFPDListener) {
        if (null != IFPDListener && checkPrepare()) {
            try {
                return mFingerprintManagerService.unregisterFingerPrintDataListener(IFPDListener);
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }

    /**
     * Forwards with no arguments, so a false result cannot tell a refused start from an
     * unreachable service.
     */
    public boolean startFingerPrintDevice() {
        if (checkPrepare()) {
            try {
                return mFingerprintManagerService.startFingerPrintDevice();
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean stopFingerPrintDevice() {
        if (checkPrepare()) {
            try {
                return mFingerprintManagerService.stopFingerPrintDevice();
            } catch (RemoteException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Always sends the fixed arguments 1, 0, 0, so callers cannot choose them.
     */
    public boolean collectFingerPrint() {
    	if (checkPrepare()) {
    		try {
				return mFingerprintManagerService.collectFingerPrint(1, 0, 0);
			} catch (RemoteException e) {
				e.printStackTrace();
				return false;
			}
        } else {
            return false;
        }
    }
    
    /**
     * The -1 used for an unavailable service or a RemoteException is the same value the service
     * itself might return, so callers cannot tell these cases apart by the result alone.
     */
    public int getVersionId(byte[] info) {
    	if (checkPrepare()) {
    		try {
				return mFingerprintManagerService.mxGetVersionId(info);
			} catch (RemoteException e) {
				e.printStackTrace();
				return -1;
			}
        } else {
            return -1;
        }
    }
    
    /**
     * Hands image, featureData and featureLen to mxGetTz512From256X360Id unchanged, and returns -1
     * on any local failure.
     */
    public int getCharacteristicFrom256Image(byte[] image, byte[] featureData, int featureLen) {
    	if (checkPrepare()) {
    		try {
				return mFingerprintManagerService.mxGetTz512From256X360Id(image, featureData, featureLen);
			} catch (RemoteException e) {
				e.printStackTrace();
				return -1;
			}
        } else {
            return -1;
        }
    }
    
    /**
     * Private counterpart that forwards to mxGetTz512From152X200Id with the same argument order
     * and the same -1 convention.
     */
    private int getCharacteristicFrom152Image(byte[] image, byte[] featureData, int featureLen) {
    	if (checkPrepare()) {
    		try {
				return mFingerprintManagerService.mxGetTz512From152X200Id(image, featureData, featureLen);
			} catch (RemoteException e) {
				e.printStackTrace();
				return -1;
			}
        } else {
            return -1;
        }
    }
    
    /**
     * Passes the three inputs and mergeModel straight through to mxGetMB512Id in this order.
     */
    public int getModelFromThreeChara(byte[] inFinger1, byte[] inFinger2, byte[] inFinger3, byte[] mergeModel) {
    	if (checkPrepare()) {
    		try {
				return mFingerprintManagerService.mxGetMB512Id(inFinger1, inFinger2, inFinger3, mergeModel);
			} catch (RemoteException e) {
				e.printStackTrace();
				return -1;
			}
        } else {
            return -1;
        }
    }
    
    /**
     * Overloaded with the private version below: an int third argument selects mxFingerMatch512Id,
     * and an int[] selects mxFingerMatch512ScoreId.
     */
    public int matchCharacteristic(byte[] feature1, byte[] feature2, int level) {
    	if (checkPrepare()) {
    		try {
				return mFingerprintManagerService.mxFingerMatch512Id(feature1, feature2, level);
			} catch (RemoteException e) {
				e.printStackTrace();
				return -1;
			}
        } else {
            return -1;
        }
    }
    
    private int matchCharacteristic(byte[] feature1, byte[] feature2, int[] score) {
    	if (checkPrepare()) {
    		try {
				return mFingerprintManagerService.mxFingerMatch512ScoreId(feature1, feature2, score);
			} catch (RemoteException e) {
				e.printStackTrace();
				return -1;
			}
        } else {
            return -1;
        }
    }
    
    /**
     * Overloaded by parameter types: (byte[], int, byte[], int) reaches mxFingerUsersMatch512Id,
     * while (String, int, byte[], int) below reaches compareFingerPrintFeature2.
     */
    public int matchCharacteristicModel(byte[] feature, int userId, byte[] matchedId, int level) {
    	if (checkPrepare()) {
    		try {
				return mFingerprintManagerService.mxFingerUsersMatch512Id(feature, userId, matchedId, level);
			} catch (RemoteException e) {
				e.printStackTrace();
				return -1;
			}
        } else {
            return -1;
        }
    } 

    public int matchCharacteristicModel(String matchId, int model, byte[] szBufWaitMatch, int light) {
    	if (checkPrepare()) {
    		try {
				return mFingerprintManagerService.compareFingerPrintFeature2(matchId, model, szBufWaitMatch, light);
			} catch (RemoteException e) {
				e.printStackTrace();
				return -1;
			}
        } else {
            return -1;
        }
    }

    /**
     * szOutMsg and szOutMsgSize are forwarded together. The service's return value is passed back,
     * or -1 on a local failure.
     */
    public int init(byte[] szOutMsg, int szOutMsgSize) {
        if (checkPrepare()) {
            try {
                return mFingerprintManagerService.init(szOutMsg, szOutMsgSize);
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Makes only the remote close call; the cached proxy and its death link stay in place until
     * release() removes them.
     */
    public int close() {
        if (checkPrepare()) {
            try {
                return mFingerprintManagerService.close();
            } catch (RemoteException e) {
                e.printStackTrace();
                return -1;
            }
        } else {
            return -1;
        }
    }

    public int getFingerErrorCode() {
        return -1;
    }

    public int getFingerPrintNum() {
        return -1;
    }

    public boolean startCompareFingerPrint() {
        return false;
    }

    public boolean getFingerPrintImage() {
        return false;
    }

    public FingerPrintFeatureInfo collectFromExImage(byte[] imagedata) {
        return null;
    }

    public int compareFingerPrintImage(byte[] feature) {
        return -1;
    }

    public int compareFingerPrintFeature(byte[] feature, byte[] result) {
        return -1;
    }

    public byte[] getFeaturebyFingerPrintId(int fingerid) {
        return null;
    }

    public boolean removeFingerPrintById(int fingerid) {
        return false;
    }

    public boolean removeAllFingerPrint() {
        return false;
    }

}
