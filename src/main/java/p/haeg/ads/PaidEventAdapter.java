package p.haeg.ads;

import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Receives the paid event listener to put on an ad (FunctionCallbackDispatcher 0).
 * Nothing in the tree builds one yet: it keeps the last value handed to it (see README).
 */
public class PaidEventAdapter {
    public OnPaidEventListener value;

    public static kotlin.Unit applyPaidEventListener(PaidEventAdapter target, OnPaidEventListener listener) {
        target.value = listener;
        return kotlin.Unit.INSTANCE;
    }
}
