// Stand-in for the minified name androidx.mediarouter.media.s (MediaRouteSelector; the media
// router's internals are not served): a selector of routes by control category, kept as its bundle
// (a) and its categories (b); c the empty one.
package androidx.mediarouter.media;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

public final class s {
    public static final s c = new s(new Bundle(), Collections.emptyList());

    public final Bundle a;
    public final List b;

    public s(Bundle bundle, List controlCategories) {
        this.a = bundle;
        this.b = controlCategories == null ? Collections.emptyList() : controlCategories;
    }
}
