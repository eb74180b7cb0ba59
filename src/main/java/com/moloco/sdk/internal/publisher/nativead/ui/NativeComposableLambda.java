/*
 * Holds two composable bodies picked by mode, with action and content stored as Object and cast
 * per mode. NativePlaybackControls uses mode 0: it reads a Boolean, loads the pause or play
 * drawable, and passes the painter, action as the click callback and content as the description to
 * androidx.datastore.preferences.a.c. The other mode passes action's l applied to the incoming
 * modifier, plus content as a Function1, to kotlin.jvm.a.b.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.o;
import androidx.compose.runtime.p1;
import androidx.compose.runtime.u;
import androidx.compose.runtime.x;
import androidx.compose.ui.graphics.a0;
import androidx.compose.ui.r;

import com.tordato.radios.egypt.R;
import com.moloco.sdk.internal.publisher.ComposeAdUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class NativeComposableLambda implements Function3 {
    public final int mode;
    public final Object action;
    public final Object content;

    /**
     * Arguments must suit the mode: 0 needs a Function0 and a String, the other mode an r and a
     * Function1. Otherwise the casts in invoke throw ClassCastException.
     */
    public NativeComposableLambda(int mode, Object action, Object content) {
        this.mode = mode;
        this.action = action;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object content = this.content;
        Object action = this.action;
        int changedFlag = 2;
        switch (mode) {
            case 0: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                o composer = (o) obj2;
                int intValue = ((Number) obj3).intValue();
                // If the caller left the 2 and 4 bits clear, the composer's g is checked with
                // booleanValue: 4 is ORed in when it returns true, 2 otherwise.
                if ((intValue & 6) == 0) {
                    intValue |= ((u) composer).g(booleanValue) ? 4 : changedFlag;
                }
                // The mask 19 keeps the 1, 2 and 16 bits, and 18 means 2 and 16 are set while 1 is
                // clear, as with flags 18 or 50. Only then, and only if B() returns true, does S()
                // run and the body return.
                if ((intValue & 19) == 18) {
                    u activeComposer = (u) composer;
                    if (activeComposer.B()) {
                        activeComposer.S();
                        return unit;
                    }
                }
                p1 composerKey = x.a_3;
                // Pause icon while playing, play icon otherwise
                androidx.compose.ui.graphics.painter.c painter = ComposeAdUtils.loadPainter(booleanValue ? R.drawable.moloco_twotone_pause_24 : R.drawable.moloco_twotone_play_arrow_24, composer);
                Function0 onClick = (Function0) action;
                String description = (String) content;
                androidx.datastore.preferences.a.c(painter, onClick, null, false, description, a0.d, 0L, 0L, null, 0L, composer, 196608, 972);
                return unit;
            }
            default: {
                r modifier = (r) obj;
                o composer = (o) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 6) == 0) {
                    // Same flags check as mode 0, with the modifier given to f.
                    intValue |= ((u) composer).f(modifier) ? 4 : changedFlag;
                }
                if ((intValue & 19) == 18) {
                    u activeComposer = (u) composer;
                    if (activeComposer.B()) {
                        activeComposer.S();
                        return unit;
                    }
                }
                p1 composerKey = x.a_3;
                // The incoming modifier goes to action's l, and that result, together with content
                // as a Function1 and 0, goes to kotlin.jvm.a.b.
                kotlin.jvm.a.b(0, composer, ((r) action).l(modifier), (Function1) content);
                return unit;
            }
        }
    }
}
