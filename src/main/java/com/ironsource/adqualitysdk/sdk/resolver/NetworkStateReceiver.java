/*
 * Receives broadcasts and hands each one, with this receiver and its context, to EventBus as an
 * EventMessage, so the work happens outside onReceive. The receiver caches a connected flag behind
 * its own monitor, set through setConnected or the static updateConnected. It also keeps a set of
 * StorageListener objects that is changed under the same monitor and read through copies.
 * isNetworkConnected queries the system ConnectivityManager live and never touches the flag, and
 * decodeString rebuilds the tag and the service name at run time.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Iterator;

public final class NetworkStateReceiver extends BroadcastReceiver {

    public static int cursor = 0;
    /**
     * Built once in the static initializer and returned by getTag; isNetworkConnected logs it when
     * a connection is found.
     */
    public static final String tag;
    public static int offset = 1;

    public Context context;
    /**
     * The last state passed to setConnected; false until then.
     */
    public boolean connected;
    /**
     * Guarded by this receiver's monitor; iterate it through copyListeners rather than directly.
     */
    public HashSet listeners;

    static {
        tag = decodeString((char) (ViewConfiguration.getPressedStateDuration() >> 16), Color.blue(0),
                "", "").intern();
        int i = cursor + 27;
        offset = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Adds a listener to the set of registered listeners.
     *
     * @param listener listener to add
     */
    public final synchronized void addListener(StorageListener listener) {
        // Set semantics apply: adding a listener that is already registered leaves the set
        // unchanged.
        int i = offset + 61;
        cursor = i % 128;
        if (i % 2 == 0) {
            listeners.add(listener);
            return;
        }
        listeners.add(listener);
        throw null;
    }

    /**
     * Walks over a snapshot of the registered listeners.
     */
    public final void notifyListeners() {
        int i = offset + 9;
        cursor = i % 128;
        if (i % 2 != 0) {
            copyListeners().iterator();
            throw null;
        }
        // Iterates a copy taken under the lock, so listeners added or removed during the walk
        // cannot raise ConcurrentModificationException.
        Iterator iterator = copyListeners().iterator();
        cursor = (offset + 3) % 128;
        while (iterator.hasNext()) {
            iterator.next();
        }
        offset = (cursor + 37) % 128;
    }

    /**
     * Removes a listener from the set of registered listeners.
     *
     * @param listener listener to remove
     */
    public final synchronized void removeListener(StorageListener listener) {
        cursor = (offset + 55) % 128;
        // Removing a listener that is not registered does nothing.
        listeners.remove(listener);
        int i = cursor + 27;
        offset = i % 128;
        if (i % 2 != 0) {
            return;
        }
        throw null;
    }

    /**
     * Stores the latest connectivity state.
     */
    public final synchronized void setConnected(boolean connected) {
        int i = offset + 5;
        cursor = i % 128;
        if (i % 2 == 0) {
            this.connected = connected;
            return;
        }
        this.connected = connected;
        throw null;
    }

    /**
     * Obtain latest connected boolean
     *
     * @return internet connected boolean
     */
    public final synchronized boolean isConnected() {
        // Returns the cached flag, which can differ from a fresh isNetworkConnected result until
        // setConnected runs again.
        offset = (cursor + 31) % 128;
        boolean connected = this.connected;
        cursor = (offset + 45) % 128;
        return connected;
    }

    /**
     * Sets the flag through the synchronized setter, so this static entry also takes the
     * receiver's monitor.
     */
    public static void updateConnected(NetworkStateReceiver receiver, boolean connected) {
        int i = cursor + 23;
        offset = i % 128;
        int parity = i % 2;
        receiver.setConnected(connected);
        if (parity == 0) {
            int trap = 33 / 0;
        }
        int j = offset + 101;
        cursor = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
    }

    /**
     * Check to see if internet is connected or not.
     */
    public static boolean isNetworkConnected(Context context) {
        // Returns false when the context is null on the branch that does not throw, when there is
        // no active network, and when the active network reports it is not connected.
        int current = offset;
        cursor = (current + 25) % 128;
        NetworkInfo networkInfo;
        if (context != null) {
            // The service name passed to getSystemService is rebuilt by decodeString, and the
            // result is cast to ConnectivityManager.
            networkInfo = ((ConnectivityManager) context.getSystemService(decodeString((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), ViewConfiguration.getFadingEdgeLength() >> 16,
                    "", "").intern())).getActiveNetworkInfo();
            int i = offset + 13;
            cursor = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        } else {
            current += 49;
            cursor = current % 128;
            if (current % 2 != 0) {
                throw null;
            }
            networkInfo = null;
        }
        if (networkInfo != null) {
            int i = cursor + 81;
            offset = i % 128;
            if (i % 2 == 0) {
                networkInfo.isConnected();
                throw null;
            }
            // On success, only the tag goes to DecodeState.log before true is returned.
            if (networkInfo.isConnected()) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                decodeString(
                        (char) ((scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) - 1),
                        ViewConfiguration.getLongPressTimeout() >> 16,
                        "", "").intern();
                networkInfo.getTypeName();
                decodeString((char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                        View.getDefaultSize(0, 0) + 1474020323,
                        "", "").intern();
                DecodeState.log(tag);
                cursor = (offset + 109) % 128;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onReceive(Context context, final Intent intent) {
        // Message type 0 carries this receiver, the intent and the context, and processing happens
        // wherever EventBus runs it, not inside this callback.
        EventBus.dispatch(new EventMessage(this, intent, context, 0));
        int i = cursor + 103;
        offset = i % 128;
        if (i % 2 == 0) {
            int trap = 79 / 0;
        }
    }

    /***
     * copy listeners hashmap
     * @return copied hashmap
     */
    public final synchronized HashSet copyListeners() {
        // The copy is made under the monitor, so callers get a snapshot they can iterate without
        // holding the lock.
        HashSet hashSet = new HashSet(listeners);
        int i = offset + 81;
        cursor = i % 128;
        if (i % 2 == 0) {
            return hashSet;
        }
        throw null;
    }

    /**
     * Decodes an obfuscated string constant.
     */
    public static String decodeString(char keyMask, int stateShift, String keyText, String data) {
        char[] input = data.toCharArray();
        char[] keySource = keyText.toCharArray();
        char[] stateSource = "".toCharArray();
        // ActionDispatcher.bytesLock guards ActionDispatcher.readPosition, the shared loop index.
        synchronized (ActionDispatcher.bytesLock) {
            char[] key = keySource.clone();
            char[] state = stateSource.clone();
            // Before mixing starts, keyMask changes only the first key char and stateShift only
            // the third state char.
            key[0] = (char) (keyMask ^ key[0]);
            state[2] += (char) stateShift;
            int length = input.length;
            char[] output = new char[length];
            ActionDispatcher.readPosition = 0;
            while (true) {
                int position = ActionDispatcher.readPosition;
                if (position >= length) {
                    return new String(output);
                }
                int previousIndex = (position + 2) % 4;
                int nextIndex = (position + 3) % 4;
                // Each step multiplies a key char by 32718, adds the state char two places back
                // and reduces the sum modulo 65535. That mixed value replaces the next key char
                // and is XORed with the input char and 55153 to give the output char.
                int scaled = key[position % 4] * 32718;
                char stateChar = state[previousIndex];
                char mixed = (char) ((scaled + stateChar) % 65535);
                state[nextIndex] = (char) androidx.constraintlayout.core.widgets.d.B(key[nextIndex], 32718, stateChar, 65535);
                key[nextIndex] = mixed;
                output[position] = (char) (int) ((long) (input[position] ^ mixed) ^ 0 ^ 55153);
                position++;
                ActionDispatcher.readPosition = position;
            }
        }
    }

    public static String getTag() {
        int i = offset + 107;
        int next = i % 128;
        cursor = next;
        if (i % 2 != 0) {
            throw null;
        }
        next += 73;
        offset = next % 128;
        return tag;
    }
}
