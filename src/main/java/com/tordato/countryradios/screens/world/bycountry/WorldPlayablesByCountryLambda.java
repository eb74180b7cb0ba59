/*
 * Cleanup callback for a WorldPlayablesByCountryFragment; lambdaId picks the action. Id 0 drops
 * the fragment's simpleAdapter reference, and any other id sets observerAttached back to false.
 * Each call changes only that one field and returns Unit.
 */
package com.tordato.countryradios.screens.world.bycountry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorldPlayablesByCountryLambda implements Function0 {
    public final int lambdaId;
    public final WorldPlayablesByCountryFragment fragment;

    public WorldPlayablesByCountryLambda(WorldPlayablesByCountryFragment worldPlayablesByCountryFragment, int i) {
        this.lambdaId = i;
        this.fragment = worldPlayablesByCountryFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        WorldPlayablesByCountryFragment worldPlayablesByCountryFragment = this.fragment;
        switch (this.lambdaId) {
            case 0:
                worldPlayablesByCountryFragment.simpleAdapter = null;
                return unit;
            default:
                worldPlayablesByCountryFragment.observerAttached = false;
                return unit;
        }
    }
}
