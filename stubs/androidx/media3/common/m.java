// Minified media3 name androidx.media3.common.m (FlagSet.Builder, not served): a collects the flags
// of one event round, which the listeners are then told about.
package androidx.media3.common;

import android.util.SparseBooleanArray;

public final class m {
    public final int kind;
    public final SparseBooleanArray flags = new SparseBooleanArray();

    public m(int kind) {
        this.kind = kind;
    }

    public final void a(int flag) {
        flags.append(flag, true);
    }
}
