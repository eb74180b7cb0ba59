/*
 * Kotlin Function1 adapter that passes its argument to one of two BaseAdNetwork handlers, chosen
 * by kind.
 */
package p.haeg.ads;

import com.mibefen.sdk.engine.features.clickthreshold.ClickThresholdData;

import kotlin.jvm.functions.Function1;

public final class ClickThresholdInvoker implements Function1 {
    public final int kind;
    public final BaseAdNetwork handler;

    public ClickThresholdInvoker(BaseAdNetwork handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 handles a ClickThresholdItem, and any other value treats the argument as a Long
        // timestamp. An argument of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return handler.handleClickThresholdItem((ClickThresholdData.ClickThresholdItem) obj);
            default:
                return this.handler.handleClickTimestamp((Long) obj);
        }
    }
}
