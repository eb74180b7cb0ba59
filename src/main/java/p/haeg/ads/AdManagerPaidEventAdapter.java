package p.haeg.ads;

import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Receives the paid event listener to put on an Ad Manager ad (FunctionCallbackDispatcher 3).
 * Nothing in the tree builds one yet: it keeps the last value handed to it (see README).
 */
public class AdManagerPaidEventAdapter {
    public OnPaidEventListener value;

    public static kotlin.Unit applyPaidEventListener(AdManagerPaidEventAdapter target, OnPaidEventListener listener) {
        target.value = listener;
        return kotlin.Unit.INSTANCE;
    }
}
