/*
 * Lookup table from IpVersion ordinals to switch case numbers, 1 for V4 and 2 for V6; an absent
 * constant leaves its slot 0 through the caught NoSuchFieldError.
 */
package sdk.network;

import sdk.network.data.remote.doh.IpVersion;

public abstract class IpVersionMapping {
    public static final int[] $SwitchMap$sdk$network$data$remote$doh$IpVersion;

    static {
        int[] is = new int[IpVersion.values().length];
        try {
            is[IpVersion.V4.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[IpVersion.V6.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$sdk$network$data$remote$doh$IpVersion = is;
    }
}
