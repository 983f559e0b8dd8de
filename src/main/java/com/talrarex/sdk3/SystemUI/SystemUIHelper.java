/*
 * Asks the UNF system UI layer to show the child lock, shutdown, shutdown Ops and reboot dialogs,
 * or to open freeze. Every method first checks MW3 support through XbhManagerInf with the
 * application context. When support is missing it returns false without calling UNF; otherwise it
 * returns the UNF call's result. The helper keeps no state between calls.
 */
package com.talrarex.sdk3.SystemUI;

import android.security.KeyStore;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.unf.SystemUI.UNFSystemUI;

public class SystemUIHelper {

	/**
	 * 弹出锁屏界面
	 * 
	 * @return 是否弹出锁屏
	 */
	public boolean showChildLockDialog() {
		// Starts false so an unsupported device reports that nothing was shown.
		Boolean isSuccess = false;
		if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
			isSuccess=UNFSystemUI.getInstance().UNFShowChildLockDialog();
		}
		return isSuccess;
	}

	/**
	 * 关机对话框
	 * 
	 * @return 是否弹出关机对话框
	 */
	public boolean showShutdownDialog() {
		Boolean isSuccess = false;
		if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
			isSuccess=UNFSystemUI.getInstance().UNFShowShutdownDialog();
		}
		return isSuccess;
	}

	/**
	 * 关机Ops对话框
	 *
	 * @return 是否弹出关机Ops对话框
	 */
	public boolean showShutdownOpsDialog() {
		Boolean isSuccess = false;
		if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
			isSuccess=UNFSystemUI.getInstance().UNFShowShutdownOpsDialog();
		}
		return isSuccess;
	}

	/**
	 * 重启对话框
	 * 
	 * @return 是否弹出重启对话框
	 */
	public boolean showRebootDialog() {
		Boolean isSuccess = false;
		if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
			isSuccess=UNFSystemUI.getInstance().UNFShowRebootDialog();
		}
		return isSuccess;
	}
	

	/**
	 * 打开冻结
	 * 
	 * @return 是否成功
	 */
	public boolean openFreeze() {
		Boolean isSuccess = false;
		if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
			isSuccess=UNFSystemUI.getInstance().UNFOpenFreeze();
		}
		return isSuccess;
	}
}
