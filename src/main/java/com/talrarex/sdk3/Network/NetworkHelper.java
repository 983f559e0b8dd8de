/*
 * Routes network settings and status requests to one of two backends. When
 * XbhManagerInf.isSupprotMW3 accepts the context from KeyStore.getApplicationContext(), the call
 * goes to the UNFNetwork singleton; otherwise it goes to the object returned by
 * XbhManagerInf.getXbhManagerAPI. The class has no fields and repeats the check on every call, so
 * no call order is required, and a change in the check's answer takes effect on the next call. The
 * second Wi-Fi access point methods use only the UNFNetwork path and return a fixed value when the
 * check fails. Every other method catches RemoteException from the fallback, prints its stack
 * trace, and returns that same fixed value.
 */
package com.talrarex.sdk3.Network;

import android.os.RemoteException;
import android.security.KeyStore;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.unf.Network.UNFNetwork;

import java.util.List;

/**
 * The fixed reply depends on the return type: false for flags, an empty string for text, 0 for the
 * channel, and null for the list and the key-management enum. From the value alone, a caller
 * cannot tell an unsupported device from a failed call or a genuine negative reply.
 */
public class NetworkHelper {

    /**
     * Only the UNFNetwork backend can open the second access point. When the check fails, no other
     * backend is tried and false comes back at once.
     */
    public boolean openWifiAp2() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFOpenWifiAp2();
        }
        return false;
    }

    /**
     * The key-management type is sent as its enum ordinal, so the declaration order of EnumKeyMgmt
     * is part of the contract: NONE sends 0, WPA2_PSK sends 4 and FT_EAP sends 7. Reordering or
     * inserting constants changes the number sent. A null allowedKeyManagement throws
     * NullPointerException on the supported path. When the check fails it is never touched and
     * false is returned.
     */
    public Boolean enableWifiAp2State(String ssid, String password, EnumKeyMgmt allowedKeyManagement, int channel) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFEnableWifiAp2(ssid, password, allowedKeyManagement.ordinal(), channel);
        }
        return false;
    }


    /**
     * Counterpart of enableWifiAp2State, with the same single-backend rule and the same false
     * reply when the check fails.
     */
    public Boolean disableWifiAp2() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFDisableWifiAp2();
        }
        return false;
    }

    /**
     * Reports the second access point's state only through UNFNetwork. False here may mean off or
     * simply unsupported.
     */
    public boolean getWifiAp2State() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetWifiAp2State();
        }
        return false;
    }

    /**
     * The SSID and password getters both return an empty string when the check fails, so the value
     * alone cannot separate an unsupported device from an empty setting.
     */
    public String getWifiAp2SSID() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetWifiAp2SSID();
        }
        return "";
    }

    public String getWifiAp2Password() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetWifiAp2Password();
        }
        return "";
    }

    /**
     * Reverses the ordinal mapping used by enableWifiAp2State, turning the backend's integer back
     * into a constant.
     */
    public EnumKeyMgmt getWifiAp2AllowedKeyManagement() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            int settings = UNFNetwork.getInstance().UNFGetWifiAp2AllowedKeyManagement();
            try {
                // Indexes the constants by the backend's integer: 1 yields WPA_PSK and 4 yields
                // WPA2_PSK. A value outside 0 to 7, such as -1 or 8, throws
                // ArrayIndexOutOfBoundsException, which the catch prints before execution falls
                // through to null.
                return EnumKeyMgmt.values()[settings];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null covers both the unsupported case and an unknown number, so callers must check for
        // it before calling methods on the result.
        return null;
    }


    /**
     * The 0 here is the fallback for a failed check, not a channel read from the backend.
     */
    public int getWifiAp2Channel() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetWifiAp2apChannel();
        }
        return 0;
    }


    /**
     * This is the first method with two backends. The UNFNetwork path has no try block, so its
     * exceptions reach the caller, while the fallback catches only RemoteException.
     */
    public boolean setEthernetEnable(boolean enable) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFSetEthernetEnable(enable);
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setEthernetEnable(enable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Reached only after a caught RemoteException, because both branches otherwise return
        // directly.
        return false;
    }

    public boolean getEthernetEnable() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetEthernetEnable();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getEthernetEnable();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Takes no arguments, unlike setEthernetStatic, and returns the chosen backend's success flag
     * unchanged.
     */
    public boolean setEthernetDHCP() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFSetEthernetDHCP();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setEthernetDHCP();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * The five strings go unchanged, in the same order, to whichever backend is chosen. No format
     * or null check happens here, so any validation is left to the backend.
     */
    public boolean setEthernetStatic(String iAddress, String iMask, String iGate, String iDns1, String iDns2) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFSetEthernetStatic(iAddress, iMask, iGate, iDns1, iDns2);
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setEthernetStatic(iAddress, iMask, iGate, iDns1, iDns2);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Returns the backend's list as is. After a caught RemoteException the result is null rather
     * than an empty list, so iterating without a null check throws NullPointerException.
     */
    public List<String> getEthernetInfo() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetEthernetInfo();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getEthernetInfo();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Mode and address getters in this Ethernet group all return an empty string after a caught
     * RemoteException.
     */
    public String getEthernetMode() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetEthernetMode();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getEthernetMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return "";

    }


    /**
     * The MAC address comes from the same backend choice as the other getters. No caching is done,
     * so each call queries the backend again.
     */
    public String getEthernetMacAddr() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetEthernetMacAddr();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getEthernetMacAddr();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return "";
    }


    public String getEthernetIPAddress() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetEthernetIPAddress();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getEthernetIPAddress();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return "";
    }


    public String getEthernetSubnetMask() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetEthernetSubnetMask();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getEthernetSubnetMask();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return "";
    }


    public String getEthernetGateWay() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetEthernetGateWay();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getEthernetGateWay();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return "";
    }


    public String getEthernetDNS1() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetEthernetDNS1();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getEthernetDNS1();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return "";
    }


    public String getEthernetDNS2() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetEthernetDNS2();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getEthernetDNS2();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * The two backends use different method names here, UNFGetEthernetPlugin on one path and
     * getEthernetPlugState on the other, and both results are returned unchanged.
     */
    public boolean getEthernetPlugState() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetEthernetPlugin();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getEthernetPlugState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * False covers an absent module, a caught RemoteException and a false reply alike.
     */
    public boolean hasWiFiModule() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFHasWiFiModule();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).hasWiFiModule();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return false;
    }


    public boolean getWifiEnabled() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetWifiEnabled();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getWifiEnabled();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return false;
    }


    /**
     * Returns the backend's own result. It does not read getWifiEnabled back to confirm the change
     * took effect.
     */
    public boolean setWifiEnabled(boolean enabled) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFSetWifiEnabled(enabled);
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setWifiEnabled(enabled);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return false;
    }


    /**
     * Passes the pre-shared key through as returned by either backend, or an empty string after a
     * caught RemoteException.
     */
    public String getWifiPsk() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetWifiPsk();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getWifiPsk();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return "";

    }


    /**
     * Wi-Fi DHCP and static setters mirror the Ethernet ones, forwarding arguments unchanged and
     * returning false after a caught RemoteException.
     */
    public boolean setWifiDHCP() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFSetWifiDHCP();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setWifiDHCP();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return false;
    }


    /**
     * As in setEthernetStatic, the address, mask, gateway and two DNS strings are passed through
     * without checks.
     */
    public boolean setWifiStatic(String iAddress, String iMask, String iGate, String iDns1, String iDns2) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFSetWifiStatic(iAddress, iMask, iGate, iDns1, iDns2);
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setWifiStatic(iAddress, iMask, iGate, iDns1, iDns2);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return false;
    }


    /**
     * The Wi-Fi getters from here to getWifiDNS2 mirror the Ethernet getters one for one,
     * including the empty-string reply on failure.
     */
    public String getWifiMode() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetWifiMode();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getWifiMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return "";

    }


    public String getWifiMacAddr() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetWifiMacAddr();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getWifiMacAddr();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return "";

    }


    public String getWifiIPAddress() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetWifiIPAddress();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getWifiIPAddress();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return "";
    }


    public String getWifiSubnetMask() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetWifiSubnetMask();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getWifiSubnetMask();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return "";

    }


    public String getWifiGateWay() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetWifiGateWay();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getWifiGateWay();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return "";

    }


    public String getWifiDNS1() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetWifiDNS1();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getWifiDNS1();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return "";
    }


    public String getWifiDNS2() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetWifiDNS2();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getWifiDNS2();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return "";

    }


    /**
     * Unlike the second access point methods above, this query falls back to the XbhManager API.
     * It can therefore return true on a device where those methods all return their fixed values.
     */
    public Boolean isWifi2Support() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFIsWifi2Support();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).isWifi2Support();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return false;

    }


    /**
     * The state flag is forwarded unchanged to either backend, and the false reply on failure is
     * autoboxed to Boolean.
     */
    public Boolean setNetworkSharingEnable(boolean state) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFSetNetworkSharingEnable(state);
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setNetworkSharingEnable(state);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return false;
    }


    /**
     * Reports false both when sharing is off and when the fallback call throws RemoteException.
     */
    public Boolean getNetworkSharingEnable() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            return UNFNetwork.getInstance().UNFGetNetworkSharingEnable();
        } else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getNetworkSharingEnable();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return false;
    }
}
