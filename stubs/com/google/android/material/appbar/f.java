// Stand-in for the minified name com.google.android.material.appbar.f: the app's app-bar offset
// listener (a); the served AppBarLayout calls it through OnOffsetChangedListener.
package com.google.android.material.appbar;

public interface f extends AppBarLayout.OnOffsetChangedListener {
    void a(AppBarLayout appBarLayout, int verticalOffset);

    @Override
    default void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        a(appBarLayout, verticalOffset);
    }
}
