// Stand-in for the minified name com.google.android.datatransport.runtime.j: where a batch of
// events goes: the backend's name (a), the destination extras it carries (b, null for the
// backend's default endpoint) and its priority (c). a() starts a builder (name, priority as
// attribute, extras as payload).
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.d;

public final class j {
    public final String a;
    public final byte[] b;
    public final d c;

    public j(String backendName, byte[] extras, d priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }

    public static Builder a() {
        Builder builder = new Builder();
        builder.attribute = d.DEFAULT;
        return builder;
    }

    @Override
    public String toString() {
        return "TransportContext(" + a + ", " + c + ")";
    }

    public static final class Builder {
        private String name;
        public d attribute;
        public byte[] payload;

        public Builder setName(String name) {
            if (name == null) throw new NullPointerException("Null backendName");
            this.name = name;
            return this;
        }

        public j build() {
            if (name == null || attribute == null) {
                throw new IllegalStateException("Missing required properties:"
                        + (name == null ? " backendName" : "") + (attribute == null ? " priority" : ""));
            }
            return new j(name, payload, attribute);
        }
    }
}
