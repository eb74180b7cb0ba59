/*
 * Singleton net-error value for a failed HTTP/2 ping, built with its prefixed description and code
 * 4. Equality, hash and text ignore those fields and depend only on the type.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class ErrHttp2PingFailed extends NetErrorCode {

    public static final ErrHttp2PingFailed INSTANCE = new ErrHttp2PingFailed("net::ERR_HTTP2_PING_FAILED", 4);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrHttp2PingFailed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 505018197;
    }

    @Override
    public final String toString() {
        // Returns the bare name without the net:: prefix that INSTANCE passes as its description.
        return "ERR_HTTP2_PING_FAILED";
    }

    public ErrHttp2PingFailed(String description, int code) {
        super(description, code);
    }
}
