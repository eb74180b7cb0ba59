// Stand-in for the minified name androidx.fragment.app.p1: told the result a fragment set for a
// request key (d(result, requestKey)); the served FragmentResultListener.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface p1 extends FragmentResultListener {
    void d(Bundle result, String requestKey);

    @Override
    default void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        d(result, requestKey);
    }
}
