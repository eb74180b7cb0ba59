/*
 * Removes stack frames that belong to chosen package prefixes from a throwable, from its cause and
 * from its suppressed throwables, changing each one in place. The one-argument entry sets up the
 * prefix list, starting from excludedPackages, and a fresh visited set, then hands off to the
 * worker. Every recursive call of the worker reuses that same list and set.
 */
package com.pelmelix.m2sdk.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class ThrowableCleaner {
    /**
     * Prefix list shared by every call through the one-argument entry, built from an empty array.
     */
    public static final List excludedPackages = org.chromium.support_lib_boundary.util.a.t(new String[0]);

    public static void cleanStackTrace(Throwable tr) {
        // A new visited set per top-level call means separate throwables are each cleaned, even
        // when they were cleaned before.
        cleanStackTrace(tr, kotlin.collections.s.y0(kotlin.collections.z.a, excludedPackages), new LinkedHashSet());
    }

    // Drops stack frames whose class starts with one of the given packages, then does the same
    // for the cause and suppressed throwables; already processed throwables are skipped.
    public static void cleanStackTrace(Throwable tr, List packages, LinkedHashSet processedThrowables) {
        // Throwable does not override equals, so the set compares by identity. A cause chain that
        // loops back to an earlier throwable, or a throwable reached both as a cause and as a
        // suppressed one, is visited once and the recursion ends.
        if (!processedThrowables.contains(tr)) {
            processedThrowables.add(tr);
            StackTraceElement[] stackTrace = tr.getStackTrace();
            ArrayList keptElements = new ArrayList<>();
            for (StackTraceElement element : stackTrace) {
                boolean excluded = false;
                // With an empty prefix list nothing is scanned, so every frame is kept and the
                // trace is set back unchanged.
                if (!(packages instanceof Collection) || !packages.isEmpty()) {
                    Iterator iterator = packages.iterator();
                    while (iterator.hasNext()) {
                        String prefix = (String) iterator.next();
                        if (kotlin.text.v.R(element.getClassName(), prefix, false)) {
                            excluded = true;
                            break;
                        }
                    }
                }
                if (!excluded) {
                    keptElements.add(element);
                }
            }
            // Replaces the trace on the same object, so every holder of this throwable sees the
            // shortened trace.
            tr.setStackTrace((StackTraceElement[]) keptElements.toArray(new StackTraceElement[0]));
            Throwable cause = tr.getCause();
            if (cause != null) {
                // Recursion depth grows with the length of the cause chain.
                cleanStackTrace(cause, packages, processedThrowables);
            }
            Throwable[] suppressed = tr.getSuppressed();
            for (Throwable suppressedThrowable : suppressed) {
                cleanStackTrace(suppressedThrowable, packages, processedThrowables);
            }
        }
    }
}
