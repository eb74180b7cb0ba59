/*
 * Gives a named object a readable label that is built once and then reused.
 */
package io.bidmachine.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DebugLabel {

    @NonNull
    public final String name;
    @Nullable
    public String description;

    public DebugLabel(@NonNull String str) {
        this.name = str;
    }

    @NonNull
    @Override
    public final String toString() {
        // Built only on the first call, for example "loader @1b6d3586". Because description is
        // public, any value set before the first call is returned unchanged instead.
        if (this.description == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.name);
            sb.append(" @");
            sb.append(Integer.toHexString(hashCode()));
            this.description = sb.toString();
        }
        return this.description;
    }
}
