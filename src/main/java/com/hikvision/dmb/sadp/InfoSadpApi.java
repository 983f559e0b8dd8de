package com.hikvision.dmb.sadp;

/**
 * Static facade over the InfoSadpManager singleton. Return values come straight from it, including
 * its fallbacks when the remote call fails.
 */
public class InfoSadpApi {

	/**
	 * Function:密码设置的时候，需要检验当前设置的密码是否合法
         *
	 * @param newPWD
	 * @return
	 * ok:0
	 * err:负数
	 */
	public static int passwordVerifiers(String newPWD)
	{
		return InfoSadpManager.getInstance().passwordVerifiers(newPWD);
	}
	/**
	 * Function:是否检测到联机SADP工具在线
	 * @return
	 * ok:true
	 * err:false
	 */
	public static boolean isOnline() {
		return InfoSadpManager.getInstance().isOnline();
	}

	/**
	 * Function:判断密码设置后，密码是否被激活
	 * @return
	 * ok:true
	 * err:false
	 */
	public static boolean isActivate() {
		return InfoSadpManager.getInstance().isActivate();
	}
	/**
	 * Function:启动sadp功能
	 * @param version
	 * @return
	 * ok:0
	 * err:负数
	 */
	public static int startSadp(String version) {
		return InfoSadpManager.getInstance().startSadp(version);
	}

	/**
	 * Function:停止sadp功能
	 */
	public static void stopSadp() {
		InfoSadpManager.getInstance().stopSadp();
	}
	/**
	 * Function:修改密码
	 * @param currPWD
	 * @return
	 * ok:0
	 * err:负数
	 */
	public static int modifyPassword(String currPWD) {
		return InfoSadpManager.getInstance().modifyPassword(currPWD);
	}
	/**
	 * Function:重置密码
	 * @return
	 * ok:true
	 * err:false
	 */
	public static boolean recovery() {
		return InfoSadpManager.getInstance().recovery();
	}
	/**
	 * Function:获取已经设置的密码
	 * @return
	 * ok:密码字符串
	 * err:null
	 */
	public static String getPassword() {
		return InfoSadpManager.getInstance().getPassword();
	}

	/**
	 * Function:使能或者禁用SADP 功能，需要验证密码
	 * @param curpasswd
	 *            ：当前有效密码
	 * @param enabled
	 *            ： 如果为true，则打开SADP功能；为false，则禁用SADP。
	 * @return
	 * ok：0
	 * err：负数
	 */
	public static int setSadpEnable(String curpasswd, boolean enabled) {

		return InfoSadpManager.getInstance().setSadpEnable(curpasswd,enabled);
	}
	/**
	 * Function:读取SADP 功能是否使能
	 * @return
	 * SADP使能状态，出错时返回-1
	 */
	public static int getSadpEnable() {

		return InfoSadpManager.getInstance().getSadpEnable();
	}

}
