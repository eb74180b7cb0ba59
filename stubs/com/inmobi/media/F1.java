// Stand-in (the InMobi ad SDK, not served; ad services are not rebuilt) for the minified name
// com.inmobi.media.F1: the SDK's app set id listener; a keeps the id and its scope.
package com.inmobi.media;

import com.google.android.gms.appset.AppSetIdInfo;

public final class F1 {
    public static volatile String appSetId;
    public static volatile int appSetIdScope;

    private F1() {
    }

    public static kotlin.Unit a(AppSetIdInfo info) {
        appSetId = info.getId();
        appSetIdScope = info.getScope();
        return kotlin.Unit.INSTANCE;
    }
}
