/*
 * Immutable value that holds a timeout in hours and a floor step, with equality, hashing and a
 * text form built over both fields. Two rules are equal only when both values match.
 */
package com.garlano.coreprovider.ads.remoteconfig.internal;

public final class ChangeFloorAfterLastSessionRule {
    public final int floorStep;
    public final int timeoutHours;

    /**
     * Arguments come as timeoutHours then floorStep, the reverse of the field declaration order,
     * so swapping them compiles silently.
     */
    public ChangeFloorAfterLastSessionRule(int timeoutHours, int floorStep) {
        this.timeoutHours = timeoutHours;
        this.floorStep = floorStep;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(obj instanceof ChangeFloorAfterLastSessionRule)) {
            return false;
        }
        ChangeFloorAfterLastSessionRule changeFloorAfterLastSessionRule = (ChangeFloorAfterLastSessionRule) obj;
        return this.timeoutHours == changeFloorAfterLastSessionRule.timeoutHours && this.floorStep == changeFloorAfterLastSessionRule.floorStep;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so timeoutHours 24 and floorStep 5 hash to
        // 24*31+5 = 749.
        return Integer.hashCode(this.floorStep) + (Integer.hashCode(this.timeoutHours) * 31);
    }

    @Override
    public final String toString() {
        int hours = this.timeoutHours;
        int step = this.floorStep;
        // For timeoutHours 24 and floorStep 5 this yields
        // ChangeFloorAfterLastSessionRule(timeoutHours=24, floorStep=5).
        StringBuilder sb = new StringBuilder("ChangeFloorAfterLastSessionRule(timeoutHours=");
        sb.append(hours);
        sb.append(", floorStep=");
        sb.append(step);
        sb.append(")");
        return sb.toString();
    }
}
