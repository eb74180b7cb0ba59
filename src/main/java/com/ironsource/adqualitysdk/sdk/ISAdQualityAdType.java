package com.ironsource.adqualitysdk.sdk;

/** The ad format a revenue or an event is about; the number is the one the SDK's JSON carries. */
public enum ISAdQualityAdType {
    UNKNOWN(0),
    INTERSTITIAL(1),
    REWARDED_VIDEO(2),
    BANNER(3),
    NATIVE(4);

    private final int value;

    ISAdQualityAdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** An unknown number gives UNKNOWN. */
    public static ISAdQualityAdType fromInt(int value) {
        for (ISAdQualityAdType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
