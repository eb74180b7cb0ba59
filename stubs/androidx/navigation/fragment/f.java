// Stand-in for the minified name androidx.navigation.fragment.f: the lifecycle observer the fragment
// navigator puts on a fragment's lifecycle (and takes off it again, as androidx.lifecycle.s.c).
package androidx.navigation.fragment;

import androidx.lifecycle.LifecycleObserver;

public interface f extends LifecycleObserver {
}
