// Stand-in for the minified name com.bumptech.glide.c, a helper class R8 merged from several:
// h(closeable, cause) closes a resource after a block, keeping the block's failure as the one thrown
// (the served kotlin.io closeFinally); y(fragment) is a fragment's view-lifecycle value (the app's
// AutoClearedValue) and t(fragment, block) runs the block when the fragment's view is destroyed;
// s(usage) is the number of plays a UsageStats counts (its three buckets together); a(enabled,
// onBack, composer, flags) composes a back handler (activity-compose's BackHandler).
package com.bumptech.glide;

import androidx.fragment.app.Fragment;
import com.garlano.android.fragment.AutoClearedValue;
import com.garlano.android.fragment.ViewLifecycleKt;
import com.garlano.mytunerlib.library.stats.usage.UsageStats;
import java.io.Closeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class c {
    private c() {
    }

    public static void h(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static <T> AutoClearedValue<T> y(Fragment fragment) {
        return new AutoClearedValue<>(fragment);
    }

    public static void t(Fragment fragment, Function0<?> block) {
        ViewLifecycleKt.observeOnDestroyView(fragment, () -> {
            block.invoke();
            return Unit.INSTANCE;
        });
    }

    public static int s(UsageStats usage) {
        return usage.getPrimaryCount() + usage.getSecondaryCount() + usage.getTertiaryCount();
    }

    @SuppressWarnings("unchecked")
    public static void a(boolean enabled, Function0<?> onBack, androidx.compose.runtime.o composer, int flags) {
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, (Function0<Unit>) onBack, composer.a_composer(), flags, 0);
    }
}
