/*
 * Value type with no fields whose equality, hash and text all describe one fixed size.
 */
package com.garlano.coreprovider.ads.domain;

// Fixed 300x250 size; all instances are equal.
public final class CustomSize {

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CustomSize);
    }

    @Override
    public final int hashCode() {
        // Always 250 + 300 × 31 = 9550, so equal instances share one hash, as equals requires.
        return Integer.hashCode(250) + Integer.hashCode(300) * 31;
    }

    @Override
    public final String toString() {
        return "CustomSize(width=300, height=250)";
    }
}
