package p.haeg.ads;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Walks an ad's view tree down to a given depth and hands the views it holds (the root too) to
 * the caller as one set. A root that is not a View gives an empty set.
 */
public final class ViewTagger {

    private ViewTagger() {
    }

    /** The views under the ad container, at most maxDepth levels down, to the consumer. */
    public static void findViews(@Nullable Object root, int maxDepth, @NonNull Consumer<Set<View>> consumer) {
        consumer.accept(collect(root, maxDepth));
    }

    /** The same walk from a view, its result given to a result callback. */
    public static void scanViewTree(@Nullable View root, int maxDepth, @NonNull ResultCallback callback) {
        callback.onResult(collect(root, maxDepth));
    }

    @NonNull
    static Set<View> collect(@Nullable Object root, int maxDepth) {
        Set<View> views = new LinkedHashSet<>();
        if (root instanceof View) {
            add((View) root, 0, maxDepth, views);
        }
        return views;
    }

    private static void add(View view, int depth, int maxDepth, Set<View> views) {
        views.add(view);
        if (depth >= maxDepth || !(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            add(group.getChildAt(i), depth + 1, maxDepth, views);
        }
    }
}
