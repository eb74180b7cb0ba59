// Stand-in (a helper in the served Material package): the package-private members of the served
// BottomSheetBehavior that the merged exoplayer2.upstream.v kind 1 (its settling task) reads under
// their minified names M (the view drag helper), L (the state) and D (sets the state inside).
package com.google.android.material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

public final class BottomSheetBehaviorAccess {
    private BottomSheetBehaviorAccess() {
    }

    public static ViewDragHelper M(BottomSheetBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    public static int L(BottomSheetBehavior<?> behavior) {
        return behavior.state;
    }

    public static void D(BottomSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }
}
