package com.hikvision.dmb.network;

import com.hikvision.dmb.EthernetConfig;
import com.hikvision.dmb.WifiProbeCallback;

/**
 * Static entry points only. Each call is forwarded unchanged to the InfoNetworkManager singleton,
 * which supplies the failure values listed below.
 */
public class InfoNetworkApi {
	/**
	 * Function:获取以太网相关的配置
	 * @return
	 * ok:EthernetConfig实例
	 * err:null
	 */
	public static EthernetConfig getEthernetConfig() {
		return InfoNetworkManager.getInstance().getEthernetConfig();
	}

	/**
	 * Function:保存以太网配置
	 * @param config
	 * @return
	 * ok:0
	 * err:负数
	 */
	public static int updateEthernetConfig(EthernetConfig config) {
		return InfoNetworkManager.getInstance().updateEthernetConfig(config);
	}
	/**
	 * Function:保存以太网配置，与updateEthernetConfig相同
	 * @param config
	 * @return
	 * ok:0
	 * err:负数
	 */
	public static int updateDevInfo(EthernetConfig config) {
		return InfoNetworkManager.getInstance().updateEthernetConfig(config);
	}
	/**
	 * Function:获取IP
	 * @return
	 * ok:IP地址字符串 如192.168.1.1
	 * err:0.0.0.0
	 */
	public static String getOptimalIp() {
		return InfoNetworkManager.getInstance().getOptimalIp();
	}

	/**
	 * Function:设置以太网启动和禁止
	 * @param bEnabled
	 * @return
	 * ok:true
	 * err:false
	 */
	public static boolean setEthernetEnabled(boolean bEnabled) {
		return InfoNetworkManager.getInstance().setEthernetEnabled(bEnabled);
	}

	/**
	 * Function:虚拟接入，即刷卡获取
	 * @param cb
	 * @return
	 * ok:true
	 * err:false
	 */
	public static boolean startWifiprobeScan(WifiProbeCallback cb) {
		return InfoNetworkManager.getInstance().startWifiprobeScan(cb);
	}

	/**
	 * Returns false when the remote call fails; otherwise the service result is passed through.
	 */
	public static boolean unregisterWifiprobe(WifiProbeCallback cb) {

		return InfoNetworkManager.getInstance().unregisterWifiprobe(cb);
	}
}
