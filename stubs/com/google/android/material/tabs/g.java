// Stand-in for the minified name com.google.android.material.tabs.g: a tab of the served TabLayout
// as the app's tab listeners read it (a: its text, b: its position).
package com.google.android.material.tabs;

public class g {
    public final CharSequence a;
    public final int b;

    public g(TabLayout.Tab tab) {
        this.a = tab.getText();
        this.b = tab.getPosition();
    }
}
