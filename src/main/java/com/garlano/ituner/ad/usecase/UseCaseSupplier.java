/*
 * Chooses its result by the selector fixed at construction. Three selectors build a w for banner,
 * MREC or interstitial, and every other selector reads isMibeFenEnabled.
 */
package com.garlano.ituner.ad.usecase;

import androidx.appcompat.widget.w;

import com.garlano.ituner.ad.usecase.localdefaults.DefaultBanners;
import com.garlano.ituner.ad.usecase.localdefaults.DefaultInterstitials;

/**
 * Behaviour depends on selector. Selectors 0, 2 and 3 build a w from the banner, MREC and
 * interstitial defaults. Every other value returns owner.mibeFenEnabled boxed.
 */
public final class UseCaseSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Read on each invoke, so the result reflects the owner's state at that moment.
     */
    public final AdUseCaseViewModel owner;
    public final int selector;

    public UseCaseSupplier(AdUseCaseViewModel owner, int i) {
        this.selector = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Autoboxed to Boolean when returned as Object.
        boolean prefilledAllowed;
        switch (this.selector) {
            case 0: {
                AdUseCaseViewModel adUseCase = this.owner;
                // The nested supplier is invoked later, so mibeFenEnabled is read when needed,
                // not when the w is built.
                return new w(adUseCase.getDefaultKeyValueParams(),
                        adUseCase.get_kvpBanner().getConfigurations(),
                        adUseCase.get_kvpBanner().getDefaultNetworksOrder(),
                        new UseCaseSupplier(adUseCase, 8), 4);
            }
            // Selector 1, 4 to 8 and default run the same read, so any of them gives the same
            // answer.
            case 1: {
                prefilledAllowed = owner.isMibeFenEnabled();
                break;
            }
            case 2: {
                AdUseCaseViewModel app = this.owner;
                DefaultBanners b = app.get_kvpMrec();
                return new w(app.getDefaultKeyValueParams(),
                        b.getConfigurations(),
                        b.getDefaultNetworksOrder(),
                        new UseCaseSupplier(app, 4), 4);
            }
            // Example: new UseCaseSupplier(vm, 3).invoke() returns a w whose nested supplier has
            // selector 9. Selector 9 has no case, falls to default and returns
            // vm.isMibeFenEnabled().
            case 3: {
                AdUseCaseViewModel app = owner;
                DefaultInterstitials kvpInterstitialDefaults = app.get_kvpInstance();
                return new w(app.getDefaultKeyValueParams(),
                        kvpInterstitialDefaults.getConfigurations(),
                        kvpInterstitialDefaults.getDefaultNetworksOrder(),
                        new UseCaseSupplier(app, 9), 5);
            }
            case 4: {
                prefilledAllowed = owner.isMibeFenEnabled();
                break;
            }
            case 5: {
                prefilledAllowed = owner.isMibeFenEnabled();
                break;
            }
            case 6: {
                prefilledAllowed = owner.isMibeFenEnabled();
                break;
            }
            case 7: {
                prefilledAllowed = owner.isMibeFenEnabled();
                break;
            }
            case 8: {
                prefilledAllowed = owner.isMibeFenEnabled();
                break;
            }
            // Also reached by negative or unlisted selectors, such as 9.
            default: {
                prefilledAllowed = owner.isMibeFenEnabled();
            }
        }

        return prefilledAllowed;
    }
}
