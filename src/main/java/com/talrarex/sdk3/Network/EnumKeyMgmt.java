package com.talrarex.sdk3.Network;

/**
 * Ordinals are sent as ints and read back by index, so keep this order and only append.
 */
public enum EnumKeyMgmt {
    /**< WPA is not used; plaintext or static WEP could be used. */
    NONE,
    /**< WPA pre-shared key. */
    WPA_PSK,
    /**<  Wi-Fi Protected Access (WPA) and IEEE 802.11i/RSN (Robust Secure Network) authentication.  */
    WPA_EAP,
    /**<IEEE 802.1X using Extensible Authentication Protocol (EAP).  */
    IEEE8021X,
    /**< Wi-Fi Protected Access 2 (WPA2) pre-shared key. */
    WPA2_PSK,
    /**< Optimized Network Support */
    OSEN,
    FT_PSK,
    FT_EAP
}
