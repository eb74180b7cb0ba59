// Stand-in for the minified name androidx.media3.datasource.m as the outlier detection of
// androidx/core/provider/m.java reads it (R8 merged it with grpc's address tracker map): c the
// trackers by address, O how many of them are ejected.
package androidx.media3.datasource;

import java.util.HashMap;

public final class m {
    public final Object c = new HashMap<Object, io.grpc.util.k>();

    public int O() {
        int ejected = 0;
        for (Object tracker : ((HashMap) c).values()) {
            if (((io.grpc.util.k) tracker).d()) {
                ejected++;
            }
        }
        return ejected;
    }
}
