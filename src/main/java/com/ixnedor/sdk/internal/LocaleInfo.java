/*
 * Holds a locale's string form and a comma-joined list that starts with that locale and continues
 * with each non-null locale of the given set in iteration order; the no-argument constructor and
 * EMPTY leave both fields null.
 */
package com.ixnedor.sdk.internal;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Locale;

public final class LocaleInfo {
    public final String localeTag;
    public final String localeTags;

    public LocaleInfo(Locale locale, LinkedHashSet<Locale> linkedHashSet) {
        this.localeTag = locale.toString();
        StringBuilder sb = new StringBuilder();
        sb.append(locale);
        Iterator<Locale> it = linkedHashSet.iterator();
        while (it.hasNext()) {
            Locale next = it.next();
            // Nulls are skipped, but the primary is not removed from the set, so en_US with
            // {en_US, fr_FR} gives "en_US,en_US,fr_FR".
            if (next != null) {
                sb.append(',');
                sb.append(next);
            }
        }
        this.localeTags = sb.toString();
    }

    public LocaleInfo() {
        this.localeTag = null;
        this.localeTags = null;
    }

    public static final LocaleInfo EMPTY = new LocaleInfo();
}
