/*
 * Singleton net-error value for an HTTP/2 protocol error. INSTANCE hands its description and code
 * 4 to the base class.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class ErrHttp2ProtocolError extends NetErrorCode {

    public static final ErrHttp2ProtocolError INSTANCE = new ErrHttp2ProtocolError("net::ERR_HTTP2_PROTOCOL_ERROR", 4);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only the type is checked, so instances built with other descriptions or codes still
        // compare equal to INSTANCE.
        if (!(o instanceof ErrHttp2ProtocolError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1437709814;
    }

    @Override
    public final String toString() {
        return "ERR_HTTP2_PROTOCOL_ERROR";
    }

    public ErrHttp2ProtocolError(String description, int code) {
        super(description, code);
    }
}
