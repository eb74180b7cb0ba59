package p.haeg.ads;

import android.view.View;
import android.view.ViewGroup;

/**
 * Hands a container's child changes on to a listener until release(), after which it hands on
 * nothing (the container may still hold it).
 */
public final class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    private volatile ViewGroup.OnHierarchyChangeListener delegate;

    private HierarchyListener(ViewGroup.OnHierarchyChangeListener delegate) {
        this.delegate = delegate;
    }

    public static HierarchyListener wrap(ViewGroup.OnHierarchyChangeListener delegate) {
        return new HierarchyListener(delegate);
    }

    public void release() {
        delegate = null;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        ViewGroup.OnHierarchyChangeListener listener = delegate;
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        ViewGroup.OnHierarchyChangeListener listener = delegate;
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}
