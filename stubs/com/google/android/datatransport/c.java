// Stand-in for the minified name com.google.android.datatransport.c (the transport library is not
// served here): the name of a payload's encoding ("proto", "json"); two with one name are equal.
package com.google.android.datatransport;

public final class c {
    public final String a;

    public c(String name) {
        if (name == null) throw new NullPointerException("name is null");
        this.a = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c && a.equals(((c) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + a + "\"}";
    }
}
