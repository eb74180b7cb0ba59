// Stand-in for the minified name androidx.lifecycle.u1: the view model store that an activity's
// retained state (androidx.activity.m) keeps; a served ViewModelStore.
package androidx.lifecycle;

public class u1 extends ViewModelStore {
}
