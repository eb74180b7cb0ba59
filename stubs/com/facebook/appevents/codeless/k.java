// Stand-in for the minified name com.facebook.appevents.codeless.k: l(pairs) is a Bundle holding
// the pairs (androidx.core's bundleOf).
package com.facebook.appevents.codeless;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class k {
    public static Bundle l(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
