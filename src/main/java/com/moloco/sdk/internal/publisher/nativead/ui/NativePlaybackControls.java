/*
 * Stateless composable body for the playback control overlay. It takes a modifier, an isPlaying
 * flag, a click callback, the composer and the changed flags. It reads two content descriptions
 * from resources and attaches the container description through a remembered semantics block. It
 * then passes isPlaying to androidx.compose.animation.l.e with a mode 0 NativeComposableLambda
 * that shows the pause or play icon.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.content.res.Resources;

import androidx.compose.foundation.layout.d0;
import androidx.compose.foundation.layout.r;
import androidx.compose.runtime.j0;
import androidx.compose.runtime.n;
import androidx.compose.runtime.o;
import androidx.compose.runtime.p1;
import androidx.compose.runtime.u;
import androidx.compose.runtime.x;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.tordato.radios.egypt.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

public final class NativePlaybackControls implements Function5 {
    public static final NativePlaybackControls INSTANCE = new NativePlaybackControls();

    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        r modifier = (r) obj;
        Boolean isPlaying = (Boolean) obj2;
        boolean booleanValue = isPlaying;
        Function0 onClick = (Function0) obj3;
        o composer = (o) obj4;
        int intValue = ((Number) obj5).intValue();
        int i = intValue;
        // Each parameter has its own pair of bits in the flags: modifier at 2/4, isPlaying at
        // 16/32 and onClick at 128/256. A pair the caller left at 0 is filled from the composer's
        // f or g check, taking the higher value when that check returns true.
        if ((intValue & 6) == 0) {
            i |= ((u) composer).f(modifier) ? 4 : 2;
        }
        int i2 = i;
        if ((intValue & 48) == 0) {
            i2 |= ((u) composer).g(booleanValue) ? 32 : 16;
        }
        int i3 = i2;
        if ((intValue & 384) == 0) {
            i3 |= ((u) composer).f(onClick) ? 256 : 128;
        }
        u uVar = (u) composer;
        // The body is skipped only when the masked value is exactly 1170, meaning the 2, 16, 128
        // and 1024 bits are set and 1 is clear, and B() also returns true. In every other case it
        // composes.
        if ((i3 & 1171) != 1170 || !uVar.B()) {
            p1 composerKey = x.a_3;
            j0 resourcesLocal = AndroidCompositionLocals_androidKt.c;
            u uVar2 = (u) composer;
            // Both strings come through the resources composition local, so they follow the
            // current configuration's locale.
            String containerDescription = ((Resources) uVar2.j(resourcesLocal))
                    .getString(R.string.moloco_playback_control_parent_content_description);
            String iconDescription = ((Resources) uVar2.j(resourcesLocal))
                    .getString(R.string.moloco_playback_control_icon_content_description);
            androidx.compose.ui.o modifierCompanion = androidx.compose.ui.r.Companion;
            androidx.compose.ui.r fillMaxSize = d0.f(modifier.a(modifierCompanion, androidx.compose.ui.c.i), 4);
            uVar2.Y(277456883);
            boolean f = uVar2.f(containerDescription);
            Object remembered = uVar2.M();
            // Recreate the semantics block when the description changed or nothing is remembered yet
            if (f || remembered == n.b) {
                remembered = new androidx.navigation.fragment.i(containerDescription, 5);
                uVar2.h0(remembered);
            }
            uVar2.r(false);
            // The expression i3 >> 3 & 0xe shifts isPlaying's pair from 16/32 down to 2/4 for the
            // callee and then ORs in 0xc00. For example, i3 = 32 gives 4 | 3072 = 3076.
            androidx.compose.animation.l.e(isPlaying, androidx.compose.ui.semantics.l.a(fillMaxSize, (Function1) remembered), null,
                    androidx.compose.runtime.internal.i.b(uVar2, 1776469658, new NativeComposableLambda(0, onClick, iconDescription)),
                    uVar2, i3 >> 3 & 0xe | 0xc00, 4);
            return Unit.INSTANCE;
        }
        uVar.S();
        return Unit.INSTANCE;
    }
}
