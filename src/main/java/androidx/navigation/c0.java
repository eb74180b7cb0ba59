/*
 * Pairs a d0 with a Bundle and ranking values, and orders instances by the root flag, then depth,
 * then whether arguments are present, then argument count, then the primary flag, then sequence.
 * Each later key decides only when every earlier key ties.
 */
package androidx.navigation;

import android.os.Bundle;

public final class c0 implements Comparable {
    public final d0 a;
    public final Bundle b;
    public final boolean c;
    public final int d;
    public final boolean e;
    public final int f;

    public c0(d0 destination, Bundle arguments, boolean isRoot, int depth, boolean isPrimary, int sequence) {
        this.a = destination;
        this.b = arguments;
        this.c = isRoot;
        this.d = depth;
        this.e = isPrimary;
        this.f = sequence;
    }

    /**
     * The parameter is the other instance, despite its name. A positive result means this one
     * ranks higher: with equal root flags, depths 2 and 1 give 1.
     */
    public final int a(c0 thisPositionData) {
        boolean otherPrimary = thisPositionData.e;
        boolean otherRoot = thisPositionData.c;
        Bundle otherArguments = thisPositionData.b;
        boolean root = this.c;
        if (root && !otherRoot) {
            return 1;
        }
        if (!root && otherRoot) {
            return -1;
        }
        int depthDiff = this.d - thisPositionData.d;
        if (depthDiff > 0) {
            return 1;
        }
        if (depthDiff < 0) {
            return -1;
        }
        Bundle arguments = this.b;
        if (arguments != null && otherArguments == null) {
            return 1;
        }
        if (arguments == null && otherArguments != null) {
            return -1;
        }
        // The two checks above guarantee that both bundles are non-null here, so reading the other
        // bundle's size cannot hit null.
        if (arguments != null) {
            int sizeDiff = arguments.size() - otherArguments.size();
            if (sizeDiff > 0) {
                return 1;
            }
            if (sizeDiff < 0) {
                return -1;
            }
        }
        boolean primary = this.e;
        if (primary && !otherPrimary) {
            return 1;
        }
        if (!primary && otherPrimary) {
            return -1;
        }
        // This is the last tie-break, where the larger sequence ranks higher: 5 against 3 gives 2.
        return this.f - thisPositionData.f;
    }

    @Override
    public final int compareTo(Object object) {
        return this.a((c0) object);
    }
}
