/*
 * Singleton net-error value for the failed-request case. It passes its description and code to the
 * base class and compares equal by type alone.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class ErrFailed extends NetErrorCode {

    public static final ErrFailed INSTANCE = new ErrFailed("net::ERR_FAILED", 4);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrFailed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed value stays consistent with equals, since any two instances are equal.
        return 1678282877;
    }

    @Override
    public final String toString() {
        return "ERR_FAILED";
    }

    public ErrFailed(String description, int code) {
        super(description, code);
    }
}
