/*
 * Adapts five GPPProviderImpl string handlers to a one-argument Kotlin function. Invoke casts its
 * argument to String and passes it, with the stored provider, to the handler the selector names,
 * then returns that handler's result.
 */
package io.cloudx.sdk.internal.privacy;

import kotlin.jvm.functions.Function1;

public final class GPPStringInvoker implements Function1 {
    // Selects which string handler this shared implementation runs.
    public final int selector;
    public final GPPProviderImpl provider;

    public GPPStringInvoker(GPPProviderImpl gPPProviderImpl, int selector) {
        this.selector = selector;
        this.provider = gPPProviderImpl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // A non-String argument throws ClassCastException at this cast before any handler
                // runs; null passes the cast unchanged.
                return GPPProviderImpl.processFirstValue(this.provider, (String) obj);
            case 1:
                return GPPProviderImpl.processSecondValue(this.provider, (String) obj);
            case 2:
                return GPPProviderImpl.processThirdValue(this.provider, (String) obj);
            case 3:
                return GPPProviderImpl.processFourthValue(this.provider, (String) obj);
            default:
                return GPPProviderImpl.processFifthValue(this.provider, (String) obj);
        }
    }
}
