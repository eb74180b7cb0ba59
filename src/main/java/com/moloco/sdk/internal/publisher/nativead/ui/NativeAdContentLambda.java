/*
 * Acts as a two-argument function whose branch is fixed by mode at construction, and every branch
 * returns Unit. Each branch may first call S() and stop. Otherwise, mode 0 passes n0.b to content.
 * Mode 1 gives VastComposables.container a new mode-0 instance, wrapped by i.b, so content is
 * reached only through that instance. Any other mode calls content with just the composer.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.foundation.layout.n0;
import androidx.compose.runtime.o;
import androidx.compose.runtime.p1;
import androidx.compose.runtime.u;
import androidx.compose.runtime.x;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.r;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NativeAdContentLambda implements Function2 {
    /**
     * Chooses the branch of invoke: 0 and 1 have their own cases, and any other value, such as 2
     * or -1, takes the default.
     */
    public final int mode;
    public final androidx.compose.runtime.internal.h content;

    public NativeAdContentLambda(androidx.compose.runtime.internal.h content, int mode) {
        this.mode = mode;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        androidx.compose.runtime.internal.h content = this.content;
        switch (mode) {
            case 0: {
                o composer = (o) obj;
                // Work is skipped only when the second argument's low two bits equal 2, as for 2
                // or 6 but not 3 or 7, and B() also returns true.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    u activeComposer = (u) composer;
                    if (activeComposer.B()) {
                        activeComposer.S();
                        return unit;
                    }
                }
                p1 composerKey = x.a_3;
                androidx.compose.ui.o modifierCompanion = r.Companion;
                // n0.b is the library's FillElement, reached as the public Modifier it is.
                Modifier fillMaxSize = n0.b;
                modifierCompanion.l(fillMaxSize);
                // Content is called here with the modifier, the composer and 6, unlike the
                // two-argument call in the default branch.
                content.invoke(fillMaxSize, composer, 6);
                return unit;
            }
            case 1: {
                o composer = (o) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    u activeComposer = (u) composer;
                    if (activeComposer.B()) {
                        activeComposer.S();
                        return unit;
                    }
                }
                p1 composerKey = x.a_3;
                // The wrapped lambda is a new mode-0 instance that shares this content, so it runs
                // the fill branch above when container invokes it.
                VastComposables.container(null, null, null, androidx.compose.runtime.internal.i.b(composer, -964093233, new NativeAdContentLambda(content, 0)), composer, 3072, 7);
                return unit;
            }
            default: {
                o composer = (o) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    u activeComposer = (u) composer;
                    if (activeComposer.B()) {
                        activeComposer.S();
                        return unit;
                    }
                }
                p1 composerKey = x.a_3;
                // No modifier is passed on this path; content receives only the composer and 0.
                content.invoke(composer, 0);
                return unit;
            }
        }
    }
}
