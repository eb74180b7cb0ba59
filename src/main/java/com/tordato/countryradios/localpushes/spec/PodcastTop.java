/*
 * Spec that picks a podcast by its position in the top podcasts list, holding just that one int.
 */
package com.tordato.countryradios.localpushes.spec;

/**
 * n-th podcast among the top podcasts
 */
public final class PodcastTop implements PushSpec {
    public final int position;

    public PodcastTop(int pos) { this.position = pos; }

    /**
     * Equality and hash depend on position alone, so two specs with equal positions are equal.
     */
    @Override public final boolean equals(Object o) { return this == o || (o instanceof PodcastTop && this.position == ((PodcastTop)o).position); }
    @Override public final int hashCode() { return Integer.hashCode(this.position); }
    @Override public final String toString() { return android.support.v4.media.m.j(this.position, "PodcastTop(position=", ")"); }
}
