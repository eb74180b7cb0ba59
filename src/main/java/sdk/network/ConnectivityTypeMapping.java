/*
 * Lookup table from ConnectivityType ordinals to case numbers: 1 for WIFI, 2 for MOBILE, 3 for
 * NONE.
 */
package sdk.network;

import sdk.data.model.ConnectivityType;

public abstract class ConnectivityTypeMapping {
    public static final int[] $SwitchMap$sdk$data$model$ConnectivityType;

    static {
        int[] is = new int[ConnectivityType.values().length];
        // Each store has its own try, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialisation.
        try {
            is[ConnectivityType.WIFI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ConnectivityType.MOBILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ConnectivityType.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sdk$data$model$ConnectivityType = is;
    }
}
