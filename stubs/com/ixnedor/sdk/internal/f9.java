// Stand-in for the minified name com.ixnedor.sdk.internal.f9 (the SDK's keyboard info, as
// KeyboardInfoProvider reads it): a(manager, info) the subtypes enabled for that input method,
// implicitly enabled ones included, as a sequence.
package com.ixnedor.sdk.internal;

import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

public final class f9 {
    private f9() {
    }

    public static kotlin.sequences.Sequence a(InputMethodManager manager, InputMethodInfo info) {
        return kotlin.collections.CollectionsKt.asSequence(manager.getEnabledInputMethodSubtypeList(info, true));
    }
}
