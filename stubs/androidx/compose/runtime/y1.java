// Stand-in for the minified name androidx.compose.runtime.y1: a group of functions of no arguments
// (lazy initializers) that capture one value, which R8 merged into one class; the callers build it
// with that value and the number of the function (selector). The functions' bodies were not in the
// source: each is written here with the file that creates it.
package androidx.compose.runtime;

public final class y1 implements kotlin.jvm.functions.a<Object> {
    public final Object b_3;
    public final int a;

    public y1(Object captured, int selector) {
        this.b_3 = captured;
        this.a = selector;
    }

    @Override
    public Object invoke() {
        switch (a) {
            // SearchFragment: the back stack entry of the search graph, whose store keeps the
            // search view model that the screen and its two results lists share.
            case 5:
                return androidx.navigation.fragment.NavHostFragment.findNavController((androidx.fragment.app.Fragment) b_3)
                        .getBackStackEntry(com.tordato.radios.egypt.R.id.cr_nav_search_graph);
            // WorldPlayablesByCountryFragment: its own back stack entry (the main graph's destination
            // that the world tab's category list opens), whose store keeps the screen's view model.
            case 7:
                return androidx.navigation.fragment.NavHostFragment.findNavController((androidx.fragment.app.Fragment) b_3)
                        .getBackStackEntry(com.tordato.radios.egypt.R.id.worldPlayablesByCountryFragment);
            default:
                throw new UnsupportedOperationException("androidx.compose.runtime.y1: function " + a + " is not written yet");
        }
    }
}
