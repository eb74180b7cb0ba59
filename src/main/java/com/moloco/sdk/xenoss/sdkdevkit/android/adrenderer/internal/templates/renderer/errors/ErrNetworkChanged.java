/*
 * Singleton net-error value for a network change during a request, passing its description and
 * code 4 to the base class.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class ErrNetworkChanged extends NetErrorCode {

    public static final ErrNetworkChanged INSTANCE = new ErrNetworkChanged("net::ERR_NETWORK_CHANGED", 4);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrNetworkChanged)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1485714141;
    }

    @Override
    public final String toString() {
        return "ERR_NETWORK_CHANGED";
    }

    /**
     * The public constructor allows extra instances, but they stay equal to INSTANCE and share its
     * hash.
     */
    public ErrNetworkChanged(String description, int code) {
        super(description, code);
    }
}
