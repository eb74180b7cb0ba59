package com.moloco.sdk.internal.ilrd;

/**
 * The state a revenue provider's state flow holds before start: neither ready nor failed.
 */
public final class ProviderDefaults {
    public static final ProviderDefaults INITIAL_STATE = new ProviderDefaults();

    private ProviderDefaults() {
    }

    @Override
    public String toString() {
        return "NotStarted";
    }
}
