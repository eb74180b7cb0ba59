/*
 * Adapts the platform cell-info listener to a Kotlin Function1: each onCellInfoChanged call passes
 * the received list, unchanged, to the ListForwarder given at construction.
 */
package com.garlano.mytunerlib.store.telephony.flow;

import android.telephony.TelephonyCallback;

import com.garlano.mytunerlib.device.ListForwarder;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CellInfoCallback extends TelephonyCallback implements TelephonyCallback.CellInfoListener {
    public final Function1 callback;

    public CellInfoCallback(ListForwarder callback) {
        this.callback = callback;
    }

    @Override
    public final void onCellInfoChanged(List list) {
        callback.invoke(list);
    }
}
