package com.garlano.coreprovider.location;

import org.jetbrains.annotations.NotNull;

public interface LocationSource {

    /**
     * Every reference resolves to the one shared companion instance.
     */
    @NotNull
    LocationSourceCompanion Companion = LocationSourceCompanion.INSTANCE;
}
