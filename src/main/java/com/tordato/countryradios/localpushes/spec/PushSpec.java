/*
 * Common type for push target specs; Companion hands out the one shared PushSpecParser instance.
 */
package com.tordato.countryradios.localpushes.spec;

import org.jetbrains.annotations.NotNull;

/**
 * e.g. "radio_fav" or "radio_id_..."
 */
public interface PushSpec {

    @NotNull
    PushSpecParser Companion = PushSpecParser.INSTANCE;
}
