package com.tordato.countryradios.localpushes.spec;

/**
 * n-th radio among the top radios
 */
public final class RadioTop implements PushSpec {
    /**
     * Taken as-is from the digits of the spec string, with no range check, so 0 is kept as 0.
     * Equality and hashing use only this field.
     */
    public final int position;

    public RadioTop(int pos) { this.position = pos; }

    @Override public final boolean equals(Object o) { return this == o || (o instanceof RadioTop && this.position == ((RadioTop)o).position); }
    @Override public final int hashCode() { return Integer.hashCode(this.position); }
    @Override public final String toString() { return android.support.v4.media.m.j(this.position, "RadioTop(position=", ")"); }
}
