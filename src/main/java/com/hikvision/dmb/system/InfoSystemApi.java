package com.hikvision.dmb.system;

import com.hikvision.dmb.HighAndLowConfig;
import com.hikvision.dmb.InfoManager;
import com.hikvision.dmb.MemoryInfo;

import java.util.List;

/**
 * Static facade over the InfoSystemManager singleton. Each method returns what the manager
 * returns, including its failure fallbacks.
 */
public class InfoSystemApi {

	/**
	 * Function:关机
	 */
	public static void shutdown() {
		InfoSystemManager.getInstance().shutdown();
	}


	/**
	 * The DMB flag calls go straight to InfoManager and bypass InfoSystemManager and its logging.
	 */
	public static boolean getDMBFlag() {
		return InfoManager.getInstance().getDMBFlag();
	}

	public static void setDMBFlag(boolean flag) {
		InfoManager.getInstance().setDMBFlag(flag);
	}


	/**
	 * Function:重启
	 */
	public static void reboot() {
		InfoSystemManager.getInstance().reboot();
	}

	/**
	 * Function:是否处于关机过程
	 * @return true :正在关机 false : 没有进行关机动作
	 */
	public static boolean isShutDown() {
		return InfoSystemManager.getInstance().isShutDown();
	}

	/**
	 * Function:设置开机启动动画
	 * @param type
	 *            : 开机动画类型
	 * @return
	 * ok:0
	 * err:负数
	 */
	public static int setLogo(int type) {
		return InfoSystemManager.getInstance().setLogo(type);
	}

	/**
	 * Function:获取开机动画设置状态
	 * @return
	 * ok:1
	 * err:0	 */
	public static int getLogoStatus() {
		// The manager returns 0 when the remote call fails.
		return InfoSystemManager.getInstance().getLogoStatus();
	}

	/**
	 * Function:执行linux命令
	 * @param param
	 *            命令
	 * @return
	 * ok: 0
	 * err:负数
	 */
	public static int execCommand(String param) {
		// The command string is passed through unchanged and written to the debug log first.
		return InfoSystemManager.getInstance().execCommand(param);
	}

	/**
	 * Function:获取主板类型
	 * @return
	 * ok:字符串
	 * err:null
	 */
	public static String getMotherboardType() {
		return InfoSystemManager.getInstance().getMotherboardType();
	}

	/**
	 * Function:获取硬件版本信息
	 * @return
	 * ok:字符串
	 * err:null
	 */
	public static String getHardwareInfo() {
		return InfoSystemManager.getInstance().getHardwareInfo();
	}

	/**
	 * Function:获取系统名称和版本
	 * @return
	 * ok:字符串
	 * err:null
	 */
	public static String getSystemVersion() {
		return InfoSystemManager.getInstance().getSystemVersion();
	}

	/**
	 * Function:获取设备类型
	 * @return
	 * ok:字符串
	 * err:null
	 */
	public static String getDeviceType() {
		return InfoSystemManager.getInstance().getDeviceType();
	}

	/**
	 * Function:获取设备序列号
	 * @return
	 * ok:字符串
	 * err:null
	 */
	public static String getSerialNumber() {
		return InfoSystemManager.getInstance().getSerialNumber();
	}

	/**
	 * Function:获取编译信息
	 * @return
	 * ok:字符串
	 * err :null
	 */
	public static String getBuildDesc() {
		return InfoSystemManager.getInstance().getBuildDesc();
	}

	/**
	 * Function:adb 的状态
	 * @return
	 * ok:1
	 * err:0
	 */
	public static int getAdbStatus() {
		return InfoSystemManager.getInstance().getAdbStatus();
	}

	/**
	 * Function:打开adb
	 */
	public static void openAdb() {
		InfoSystemManager.getInstance().openAdb();
	}

	/**
	 * Function:关闭adb
	 */
	public static void closeAdb() {
		InfoSystemManager.getInstance().closeAdb();
	}


	/**
	 * Function:获取升级指定路径
	 * @return
	 * ok:字符串
	 * err:null
	 */
	public static String getUpgradeDirectory() {
		return InfoSystemManager.getInstance().getUpgradeDirectory();
	}

	/**
	 * Function:获取温度
	 * @return
	 * ok:字符串
	 * err:null
	 */
	public static String getTemperature() {
		return InfoSystemManager.getInstance().getTemperature();
	}

	/**
	 * Function:获取单片机版本
	 * @return
	 * ok:字符串
	 * err:null
	 */
	public static String getMcuVersion() {
		return InfoSystemManager.getInstance().getMcuVersion();
	}

	/**
	 * Function:获取SD卡根路径
	 * @return
	 * ok:字符串
	 * err:null
	 */
	public static String getSdPath() {
		return InfoSystemManager.getInstance().getSdPath();
	}

	/**
	 * Function:获取usb 路径列表
	 * @return
	 * ok:路径列表
	 * err:null
	 * <p>
	 * 可能有多个usb 设备插入，对挂在路径以列表的形式给出
	 */
	public static List<String> getUsbPath() {
		// A failed call yields null, not an empty list, so check for null before iterating.
		return InfoSystemManager.getInstance().getUsbPath();
	}

	/**
	 * Function:判断mcu节点是否存在
	 * @return
	 * ok:true
	 * err:false
	 */
	public static boolean isExistMcu() {
		return InfoSystemManager.getInstance().isExistMcu();
	}

	/**
	 * Function:获取验证码
	 * @return
	 * ok:字符串
	 * err:null
	 */
	public static String getVerificationCode() {
		return InfoSystemManager.getInstance().getVerificationCode();
	}

	/**
	 * @param secAll
	 * @return
	 * err:负数
	 */
	public static int setSecAll(String secAll) {
		return InfoSystemManager.getInstance().setSecAll(secAll);
	}

	/**
	 * Function:读取温度保护信息
	 * @return
	 * ok: 包含温度信息的结构体
	 * err:null
	 */
	public static HighAndLowConfig getTemperatureProtect() {
		return InfoSystemManager.getInstance().getTemperatureProtect();
	}

	/**
	 * Function:更新温度保护信息
	 * @param config
	 * @return
	 * ok:0
	 * err:负数
	 */
	public static int updateTemperatureProtect(HighAndLowConfig config) {
		return InfoSystemManager.getInstance().updateTemperatureProtect(config);
	}

	/**
	 * Function:替换logo
	 * @param path
	 * @return
	 * ok:0
	 * err:负数
	 */
	public static int replaceLogo(String path) {
		return InfoSystemManager.getInstance().replaceLogo(path);
	}

	/**
	 * Function:替换lvds配置文件
	 * @param path
	 * @return
	 * ok:0
	 * err:负数
	 */
	public static int replaceConfigLvds(String path) {
		return InfoSystemManager.getInstance().replaceConfigLvds(path);
	}

	/**
	 * @return sdk 版本号
	 */
	public static String getSdkVersion() {
		// Falls back to the string none, not null, when the remote call fails; getSadpVersion does
		// the same.
		return   InfoSystemManager.getInstance().getSdkVersion();
	}

	/**
	 * @return sadp 版本号
	 */
	public static String getSadpVersion() {
		return   InfoSystemManager.getInstance().getSadpVersion();
	}
	/**
	 * @param path
	 *            升级文件绝对路径
	 * @return
	 */
	public static int systemUpgrade(String path) {
		// Returns -1 when the remote call fails; the path is also written to the debug log.
		return InfoSystemManager.getInstance().systemUpgrade(path);
	}
	/**
	 * CPU and GPU rates come back as strings, and the failure value is -1.00.
	 */
	public static String getCpuUsageRate() {

		return InfoSystemManager.getInstance().getCpuUsageRate();
	}
	public static String getGpuUsageRate() {

		return InfoSystemManager.getInstance().getGpuUsageRate();
	}
	/**
	 * Never null after a RemoteException, because the manager then returns a newly constructed
	 * MemoryInfo.
	 */
	public static MemoryInfo getMemoryUsage() {
		return InfoSystemManager.getInstance().getMemoryUsage();
	}
}
