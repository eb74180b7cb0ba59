/*
 * Routes back events to back-press callbacks. onBackPressed and onBackCancelled use the pending
 * callback in field c, or else the enabled entry nearest the end of the callback list.
 * onBackPressed runs the fallback runnable when neither exists. updateEnabledCallbacks recomputes
 * whether any callback is enabled and, on API 33 and later, calls d. As a result, the platform
 * back callback is registered while one is enabled and unregistered otherwise. addCallback ties a
 * callback to a lifecycle and wires its enabled-change hook back to updateEnabledCallbacks.
 */
package androidx.activity;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class OnBackPressedDispatcher {
    public final Runnable fallbackOnBackPressed;
    /**
     * Last result of updateEnabledCallbacks; it is compared against the new result so that d runs
     * only on a change.
     */
    public boolean hasEnabledCallbacks;
    /**
     * Created only on API 33 and later. Below that it stays null, which makes d return without
     * acting.
     */
    public OnBackInvokedCallback onBackInvokedCallback;
    public final kotlin.collections.o onBackPressedCallbacks;
    /**
     * While null, d returns without registering anything.
     */
    public OnBackInvokedDispatcher invokedDispatcher;
    /**
     * Tracks whether onBackInvokedCallback is currently registered, so d never registers or
     * unregisters it twice in a row.
     */
    public boolean backInvokedCallbackRegistered;
    /**
     * When non-null, the next onBackPressed or onBackCancelled uses this callback instead of
     * searching the list, then clears it.
     */
    public OnBackPressedCallback c;

    public OnBackPressedDispatcher(Runnable runnable) {
        this.fallbackOnBackPressed = runnable;
        this.onBackPressedCallbacks = new kotlin.collections.o();
        if (Build.VERSION.SDK_INT >= 33) {
            // API 34 and later get one callback type built from four handlers; API 33 gets another
            // type built from one.
            this.onBackInvokedCallback = Build.VERSION.SDK_INT >= 34 ? new g0(new d0(this, 0), new d0(this, 1), new e0(this, 0), new e0(this, 1)) : new f0(new e0(this, 2), 0);
        }
    }

    public final void addCallback(LifecycleOwner owner, OnBackPressedCallback onBackPressedCallback) {
        Lifecycle lifecycle = owner.getLifecycle();
        // A destroyed owner gets nothing attached, not even the enabled-change hook.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        onBackPressedCallback.addCancellable(new h0(this, lifecycle, onBackPressedCallback));
        // Recomputes the enabled summary at once rather than waiting for the callback's first
        // enabled change.
        updateEnabledCallbacks();
        // The hook passed here names updateEnabledCallbacks as its target.
        onBackPressedCallback.setEnabledChangedCallback$activity_release(new j0(0, this, OnBackPressedDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 0));
    }

    public final void onBackCancelled() {
        Object candidate;
        OnBackPressedCallback callback = this.c;
        if (callback == null) {
            List callbacks = this.onBackPressedCallbacks;
            // Walks backward from the end, so the enabled entry nearest the end wins; e.g. entries
            // [A enabled, B disabled, C enabled] pick C.
            ListIterator listIterator = callbacks.listIterator(callbacks.size());
            while (true) {
                if (listIterator.hasPrevious()) {
                    candidate = listIterator.previous();
                    if (((OnBackPressedCallback) candidate).isEnabled()) {
                        break;
                    }
                } else {
                    candidate = null;
                    break;
                }
            }
            callback = (OnBackPressedCallback) candidate;
        }
        // Cleared before dispatch so a pending callback serves one event only.
        this.c = null;
        if (callback != null) {
            // With no candidate nothing runs; unlike onBackPressed, cancel has no fallback.
            callback.handleOnBackCancelled();
        }
    }

    public final void onBackPressed() {
        Object candidate;
        OnBackPressedCallback callback = this.c;
        if (callback == null) {
            kotlin.collections.o callbacks = this.onBackPressedCallbacks;
            // Same backward search as onBackCancelled, starting from the position d() returns on
            // the list.
            ListIterator listIterator = callbacks.listIterator(callbacks.d());
            while (true) {
                if (listIterator.hasPrevious()) {
                    candidate = listIterator.previous();
                    if (((OnBackPressedCallback) candidate).isEnabled()) {
                        break;
                    }
                } else {
                    candidate = null;
                    break;
                }
            }
            callback = (OnBackPressedCallback) candidate;
        }
        this.c = null;
        if (callback != null) {
            callback.handleOnBackPressed();
        } else {
            // With no enabled callback, the runnable given to the constructor handles the press.
            this.fallbackOnBackPressed.run();
        }
    }

    public final void d(boolean enabled) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = this.invokedDispatcher;
        OnBackInvokedCallback onBackInvokedCallback = this.onBackInvokedCallback;
        // Below API 33 the callback is null, and without a dispatcher there is nothing to register
        // with.
        if (onBackInvokedDispatcher == null || onBackInvokedCallback == null) {
            return;
        }
        // There are four cases. Enabled and unregistered registers, and disabled and registered
        // unregisters. The other two leave the state untouched.
        if (enabled && !this.backInvokedCallbackRegistered) {
            k.w(onBackInvokedDispatcher, onBackInvokedCallback);
            this.backInvokedCallbackRegistered = true;
        } else if (enabled || !this.backInvokedCallbackRegistered) {
        } else {
            k.y(onBackInvokedDispatcher, onBackInvokedCallback);
            this.backInvokedCallbackRegistered = false;
        }
    }

    public final void updateEnabledCallbacks() {
        boolean hasEnabled;
        boolean wasEnabled = this.hasEnabledCallbacks;
        kotlin.collections.o callbacks = this.onBackPressedCallbacks;
        Iterable iterable = callbacks;
        // An empty list counts as having no enabled callbacks; otherwise the scan stops at the
        // first enabled entry.
        if (callbacks != null && callbacks.isEmpty()) {
            hasEnabled = false;
        } else {
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    hasEnabled = false;
                    break;
                } else if (((OnBackPressedCallback) it.next()).isEnabled()) {
                    hasEnabled = true;
                    break;
                }
            }
        }
        this.hasEnabledCallbacks = hasEnabled;
        // Only a flip reaches d. For example, false to true registers the platform callback once,
        // and a repeated true result does nothing more.
        if (hasEnabled != wasEnabled && Build.VERSION.SDK_INT >= 33) {
            d(hasEnabled);
        }
    }
}
