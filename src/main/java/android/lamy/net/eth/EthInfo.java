/*
 * Reports the eth0 address, netmask, gateway and two DNS servers as dotted strings. Each public
 * getter first calls ethInfoLoad, which gets the ethernet manager when first needed and reads its
 * IP configuration. Depending on the assignment type, it fills the values from the dhcp.eth0.*
 * system properties or from the static configuration. The five values live in static fields, so
 * every instance shares them and a load by any instance replaces what the others return. A failed
 * load is only logged, and the getter then returns what an earlier load stored, or null if none
 * succeeded.
 */
package android.lamy.net.eth;

import android.content.Context;
import android.lamy.utils.LamyLog;
import android.net.EthernetManager;
import android.net.IpConfiguration;
import android.net.LinkAddress;
import android.net.StaticIpConfiguration;
import android.os.SystemProperties;

import java.net.InetAddress;
import java.util.ArrayList;

public class EthInfo {
    private static final String TAG = "EthInfo";
    private static final String nullIpInfo = "0.0.0.0";
    /**
     * Static, so shared by all instances; null until a load sets it.
     */
    private static String mEthIpAddress = null;
    private static String mEthNetmask = null;
    private static String mEthGateway = null;
    private static String mEthdns1 = null;
    private static String mEthdns2 = null;
    private Context mContext;
    /**
     * Fetched on the first load and reused afterwards; stays null until the service lookup
     * succeeds.
     */
    EthernetManager mEthManager;

    public EthInfo(Context context) {
        mContext = context;
    }

    private String interMask2String(int prefixlen) {
        String netmask;

        int inetmask = prefixlen / 8;
        int remainder = prefixlen % 8;
        int netmask_int =0;

        for(int i=8;i>8-remainder;i--){
            netmask_int +=Math.pow(2, i-1);
        }

        if(inetmask==0)
        	netmask = String.format("%s.0.0.0", netmask_int);
        else if(inetmask==1)
        	netmask = String.format("255.%s.0.0", netmask_int);
        else if(inetmask==2)
        	netmask = String.format("255.255.%s.0", netmask_int);
        else if(inetmask==3)
        	netmask = String.format("255.255.255.%s", netmask_int);
        else if(inetmask==4)
        	netmask = "255.255.255.255";
        else
        	netmask = null;

        return netmask;
    }
    /**
     * Only eth0 properties are read, and all five values are overwritten on every call, so nothing
     * from a previous load survives a DHCP load.
     */
    private void getEthInfoFromDhcp() {
        String tmp;

        // read each value from the dhcp system properties
        // if it's not available, use 0.0.0.0 instead
        tmp = SystemProperties.get("dhcp.eth0.ipaddress");
        if (tmp != null && !tmp.equals("")) {
            mEthIpAddress = tmp;
        } else {
            mEthIpAddress = nullIpInfo;
        }

        tmp = SystemProperties.get("dhcp.eth0.mask");
        if (tmp != null && !tmp.equals("")) {
            mEthNetmask = tmp;
        } else {
            mEthNetmask = nullIpInfo;
        }

        tmp = SystemProperties.get("dhcp.eth0.gateway");
        if (tmp != null && !tmp.equals("")) {
            mEthGateway = tmp;
        } else {
            mEthGateway = nullIpInfo;
        }

        tmp = SystemProperties.get("dhcp.eth0.dns1");
        if (tmp != null && !tmp.equals("")) {
            mEthdns1 = tmp;
        } else {
            mEthdns1 = nullIpInfo;
        }

        tmp = SystemProperties.get("dhcp.eth0.dns2");
        if (tmp != null && !tmp.equals("")) {
            mEthdns2 = tmp;
        } else {
            mEthdns2 = nullIpInfo;
        }
    }

    /**
     * A missing gateway or DNS server reads as 0.0.0.0, as in the DHCP load; a missing address
     * keeps whatever an earlier load stored. The DNS list is used without a null check.
     */
    private void getEthInfoFromStaticIp() {
        // The configuration is fetched again rather than taken from ethInfoLoad; if it, or its
        // static part, is now missing, every stored value stays as it was.
        IpConfiguration configuration = mEthManager.getConfiguration();
        if (configuration == null) {
            return;
        }

        StaticIpConfiguration staticConfig = configuration.getStaticIpConfiguration();
        if (staticConfig == null) {
            return;
        }

        LinkAddress linkAddress = staticConfig.ipAddress;
        InetAddress gw = staticConfig.gateway;
        ArrayList<InetAddress> dns = staticConfig.dnsServers;

        if (linkAddress != null) {
            mEthIpAddress = linkAddress.getAddress().getHostAddress();
            mEthNetmask = interMask2String(linkAddress.getPrefixLength());
        }
        if (gw != null) {
            mEthGateway = gw.getHostAddress();
        } else {
            mEthGateway = nullIpInfo;
        }

        if (dns.size() > 0) {
            mEthdns1 = dns.get(0).getHostAddress();
        } else {
            mEthdns1 = nullIpInfo;
        }
        if (dns.size() > 1) {
            mEthdns2 = dns.get(1).getHostAddress();
        } else {
            mEthdns2 = nullIpInfo;
        }
    }

    /**
     * Returns false only when the manager or its configuration cannot be obtained. Assignments
     * other than DHCP and STATIC leave the stored values unchanged, yet still return true.
     */
    private boolean ethInfoLoad() {
        if (mEthManager == null) {
            mEthManager = (EthernetManager) mContext.getSystemService(Context.ETHERNET_SERVICE);
            if (mEthManager == null) {
                LamyLog.e(TAG, "get ethernet manager failed");
                return false;
            }
        }

        IpConfiguration configuration = mEthManager.getConfiguration();
        if (configuration == null) {
            return false;
        }
        IpConfiguration.IpAssignment assignment = configuration.getIpAssignment();
        if (assignment == IpConfiguration.IpAssignment.DHCP) {
            getEthInfoFromDhcp();
        } else if (assignment == IpConfiguration.IpAssignment.STATIC) {
            getEthInfoFromStaticIp();
        }

        // no other case

        return true;
    }

    /**
     * Each getter reloads all five values before reading one. Reading them in turn therefore makes
     * five separate loads, and the values can come from different loads if the configuration
     * changes in between.
     */
    public String getEthInfoIpAddress() {
        if (!ethInfoLoad()) {
            LamyLog.e(TAG, "get ethernet Info failed");
        }

        return mEthIpAddress;
    }

    public String getEthInfoNetmask() {
        if (!ethInfoLoad()) {
            LamyLog.e(TAG, "get ethernet Info failed");
        }

        return mEthNetmask;
    }

    public String getEthInfoGateway() {
        if (!ethInfoLoad()) {
            LamyLog.e(TAG, "get ethernet Info failed");
        }

        return mEthGateway;
    }

    public String getEthInfoEthdns1() {
        if (!ethInfoLoad()) {
            LamyLog.e(TAG, "get ethernet Info failed");
        }

        return mEthdns1;
    }

    public String getEthInfoEthdns2() {
        if (!ethInfoLoad()) {
            LamyLog.e(TAG, "get ethernet Info failed");
        }

        return mEthdns2;
    }
}
