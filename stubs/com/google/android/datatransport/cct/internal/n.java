// Stand-in for the minified name com.google.android.datatransport.cct.internal.n: the batch of log
// requests one upload posts.
package com.google.android.datatransport.cct.internal;

import java.util.List;

public final class n {
    public final List<u> a;

    public n(List<u> logRequests) {
        this.a = logRequests;
    }
}
