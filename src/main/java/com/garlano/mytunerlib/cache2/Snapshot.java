/*
 * Final-field holder for an item list, start, end and duration times, a history list and an
 * enabled flag.
 */
package com.garlano.mytunerlib.cache2;

import java.util.ArrayList;
import java.util.List;

public final class Snapshot {

    public final List items;
    public final long startMillis;
    public final long endMillis;
    public final long durationMillis;
    public final ArrayList history;
    public final boolean enabled;

    /**
     * Lists are kept as passed, and the times are not checked against each other.
     */
    public Snapshot(List list, long j3, long j4, long j5, ArrayList arrayList, boolean z3) {
        this.items = list;
        this.startMillis = j3;
        this.endMillis = j4;
        this.durationMillis = j5;
        this.history = arrayList;
        this.enabled = z3;
    }
}
