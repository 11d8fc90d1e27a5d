// Stand-in for the Alipay SDK's connection kinds, which the SDK's Utils (shipped in the app) reads.
// A mobile connection is named by its Android network type code (TelephonyManager NETWORK_TYPE_*),
// so codes 1, 2 and 4 are the 2G kinds that Utils.is2G looks for.
package com.alipay.android.app.util;

public enum NetConnectionType {
    NONE(0), GPRS(1), EDGE(2), UMTS(3), CDMA(4), EVDO_0(5), EVDO_A(6), RTT1X(7), HSDPA(8),
    HSUPA(9), HSPA(10), IDEN(11), EVDO_B(12), LTE(13), EHRPD(14), HSPAP(15), WIFI(-1);

    private final int code;

    NetConnectionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** An unknown code, or 0, gives NONE. */
    public static NetConnectionType getTypeByCode(int code) {
        for (NetConnectionType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return NONE;
    }
}
