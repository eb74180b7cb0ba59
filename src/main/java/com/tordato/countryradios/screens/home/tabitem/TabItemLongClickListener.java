/*
 * One long-press listener shared by four different targets, picked by the integer given at
 * construction. Cases 0 and 1 notify the HomeTabItemAdapter's listener on behalf of a card holder
 * or a button holder. Cases 2 and 3 forward to the static a method of one of two browser activity
 * classes and return its result. The target is typed as Object and cast inside each branch, so a
 * target that does not match its id throws ClassCastException.
 */
package com.tordato.countryradios.screens.home.tabitem;

import android.view.View;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;

import net.pubnative.lite.sdk.utils.browser.BrowserActivity;

public final class TabItemLongClickListener implements View.OnLongClickListener {
    public final int classId;
    public final Object target;

    public TabItemLongClickListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    // classId selects which of the merged listener bodies runs
    @Override
    public final boolean onLongClick(View view) {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                TabItemCardHolder tabItemCardHolder = (TabItemCardHolder) obj;
                // Both outcomes return true, so the long press is reported as consumed even when
                // the row has no position or the adapter is gone.
                if (tabItemCardHolder.getBindingAdapterPosition() != -1) {
                    HomeTabItemAdapter homeTabItemAdapter = (HomeTabItemAdapter) tabItemCardHolder.adapterRef.get();
                    if (homeTabItemAdapter != null) {
                        TabItemListener tabItemListener = homeTabItemAdapter.itemClickListener;
                        if (tabItemListener != null) {
                            // The listener is called only when the holder is bound, its adapter is
                            // still reachable and a listener is set.
                            tabItemListener.onItemLongClick();
                        }
                    }
                    return true;
                }
                return true;
            case 1:
                TabItemButtonHolder tabItemButtonHolder = (TabItemButtonHolder) obj;
                if (tabItemButtonHolder.getBindingAdapterPosition() != -1) {
                    HomeTabItemAdapter homeTabItemAdapter2 = (HomeTabItemAdapter) tabItemButtonHolder.adapterRef.get();
                    if (homeTabItemAdapter2 != null) {
                        TabItemListener tabItemListener2 = homeTabItemAdapter2.itemClickListener;
                        if (tabItemListener2 != null) {
                            tabItemListener2.onItemLongClick();
                        }
                    }
                    return true;
                }
                return true;
            case 2:
                // The press is consumed or not as decided by the browser activity's own handler.
                return SmaatoSdkBrowserActivity.a((SmaatoSdkBrowserActivity) obj, view);
            default:
                return BrowserActivity.a((BrowserActivity) obj, view);
        }
    }
}
