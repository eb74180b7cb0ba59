/*
 * Composable five-argument lambda that passes a show decision, a modifier chain and an
 * AnimatedFillBody to androidx.compose.animation.l.b. It keeps a modifier, padding and timeout
 * from construction. Each invoke casts its scope, visibility flag, RenderState, composer and
 * change bits, and folds more bits into the change value. It then either builds that content or
 * calls S() on the composer instead.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import androidx.compose.foundation.layout.FillElement;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.RenderState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.TimedRenderState;

import kotlin.jvm.functions.Function5;

public final class AnimatedFillContent implements Function5 {
    public final androidx.compose.ui.d modifier;
    public final androidx.compose.foundation.layout.g0 padding;
    /**
     * Passed unchanged to each AnimatedFillBody this lambda creates.
     */
    public final long timeout;

    public AnimatedFillContent(androidx.compose.ui.d modifier, androidx.compose.foundation.layout.g0 padding, long timeout) {
        this.modifier = modifier;
        this.padding = padding;
        this.timeout = timeout;
    }

    @Override
    public final Object invoke(Object scope, Object visible, Object state, Object composer, Object intValue) {
        androidx.compose.foundation.layout.r rVar = (androidx.compose.foundation.layout.r) scope;
        boolean booleanValue = ((Boolean) visible).booleanValue();
        RenderState renderState = (RenderState) state;
        androidx.compose.runtime.o oVar = (androidx.compose.runtime.o) composer;
        int intValue2 = ((Number) intValue).intValue();

        // Each check runs only when the caller left that argument's bits clear. It then sets one
        // of two bits from the composer's answer, for scope, visible and state in turn.
        if ((intValue2 & 6) == 0) {
            intValue2 |= ((androidx.compose.runtime.u) oVar).f(rVar) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= ((androidx.compose.runtime.u) oVar).g(booleanValue) ? 32 : 16;
        }
        if ((intValue2 & 384) == 0) {
            intValue2 |= ((androidx.compose.runtime.u) oVar).f(renderState) ? 256 : 128;
        }
        // The body is skipped only when the masked bits equal exactly 1170 and B() returns true;
        // any other combination builds the content.
        if ((intValue2 & 1171) != 1170 || !((androidx.compose.runtime.u) oVar).B()) {
            androidx.compose.runtime.p1 p1Var = androidx.compose.runtime.x.a_3;
            // Content is shown while visible is true or while a TimedRenderState still has time
            // left. For example, visible false with remaining 1500 gives true, but remaining 0
            // gives false, as does any state that is not timed.
            boolean z6 = booleanValue || ((renderState instanceof TimedRenderState) && ((TimedRenderState) renderState).remaining > 0L);
            androidx.compose.ui.o oVar2 = androidx.compose.ui.r.Companion;
            FillElement fillElement = androidx.compose.foundation.layout.n0.a;
            androidx.compose.ui.d dVar = this.modifier;
            oVar2.getClass();

            // The fill element is combined with the stored modifier through the scope first, and
            // the padding is applied to that result.
            androidx.compose.ui.d d7 = androidx.compose.foundation.layout.d0.e(rVar.a(fillElement, dVar), this.padding);
            androidx.compose.animation.l.b(z6, d7, null, null, null,
                    androidx.compose.runtime.internal.i.b(oVar, -1435522410, new AnimatedFillBody(booleanValue, renderState, this.timeout)),
                    oVar, 196608);
        } else {
            ((androidx.compose.runtime.u) oVar).S();
        }
        return kotlin.Unit.INSTANCE;
    }
}
