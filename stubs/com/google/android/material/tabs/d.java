// Stand-in for the minified name com.google.android.material.tabs.d: the app's tab listener
// (a: a tab was selected, b: the selected tab was tapped again); the served TabLayout calls it
// through OnTabSelectedListener.
package com.google.android.material.tabs;

public interface d extends TabLayout.OnTabSelectedListener {
    void a(g tab);

    void b();

    @Override
    default void onTabSelected(TabLayout.Tab tab) {
        a(new g(tab));
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
        b();
    }
}
