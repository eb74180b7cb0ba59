/*
 * Error value carrying an integer response code. Two instances are equal exactly when their codes
 * match. The code itself is the hash, so equal errors always hash alike; for example, two errors
 * with code 404 are equal and share hash 404.
 */
package com.cyleren;

public final class EndpointError extends BundleHelper {
    public final int responseCode;

    public EndpointError(int responseCode) {
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EndpointError)) {
                return false;
            }
            if (this.responseCode != ((EndpointError) obj).responseCode) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.responseCode;
    }

    @Override
    public final String toString() {
        return android.support.v4.media.m.r(new StringBuilder("EndpointError(responseCode="), this.responseCode, ')');
    }
}
