/*
 * Immutable value pairing a calling uid with a boolean check result. equals and hashCode both use
 * exactly those two fields, so equal pairs hash alike and can serve as map keys.
 */
package com.garlano.ituner.media.service2;

public final class CallerCheckedInfo {
    public final int callingUid;

    public final boolean result;

    public CallerCheckedInfo(int callingUid, boolean result) {
        this.callingUid = callingUid;
        this.result = result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof CallerCheckedInfo)) {
            return false;
        }

        CallerCheckedInfo other = (CallerCheckedInfo) object;

        if (this.callingUid != other.callingUid) {
            return false;
        }

        if (this.result != other.result) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Example: uid 10 with result true gives 10 * 31 + 1231 = 1541.
        return Boolean.hashCode(this.result) + Integer.hashCode(this.callingUid) * 31;
    }

    @Override
    public final String toString() {
        return "CallerCheckedInfo(callingUid=" + this.callingUid + ", result=" + this.result + ")";
    }
}
