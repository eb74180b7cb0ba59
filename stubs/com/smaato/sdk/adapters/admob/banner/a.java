// Stand-in for the Smaato SDK's minified com.smaato.sdk.adapters.admob.banner.a (the ad SDK is not
// served): a consumer made for a target and a kind (9: exoplayer2.upstream.v kind 13's repeated
// action), which runs the action it is handed.
package com.smaato.sdk.adapters.admob.banner;

import com.smaato.sdk.core.util.fi.Consumer;

public final class a implements Consumer<Runnable> {
    public final Object b;
    public final int a;

    public a(Object target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override
    public void accept(Runnable action) {
        action.run();
    }
}
