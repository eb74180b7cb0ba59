/*
 * Cleanup callback for a WorldPlayablesByGenreFragment; lambdaId picks the action. Id 0 drops the
 * adapter reference, and any other id clears the observing flag. Each call touches only that one
 * field and returns Unit.
 */
package com.tordato.countryradios.screens.world.bygenre;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorldPlayablesByGenreLambda implements Function0 {
    public final int lambdaId;
    public final WorldPlayablesByGenreFragment fragment;

    public WorldPlayablesByGenreLambda(WorldPlayablesByGenreFragment worldPlayablesByGenreFragment, int i) {
        this.lambdaId = i;
        this.fragment = worldPlayablesByGenreFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        WorldPlayablesByGenreFragment worldPlayablesByGenreFragment = this.fragment;
        switch (this.lambdaId) {
            case 0:
                worldPlayablesByGenreFragment.adapter = null;
                return unit;
            default:
                worldPlayablesByGenreFragment.observing = false;
                return unit;
        }
    }
}
