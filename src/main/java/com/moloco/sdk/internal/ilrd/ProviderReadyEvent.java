package com.moloco.sdk.internal.ilrd;

/**
 * The state of a revenue provider whose start subscribed to its source.
 */
public final class ProviderReadyEvent {
    public static final ProviderReadyEvent INSTANCE = new ProviderReadyEvent();

    private ProviderReadyEvent() {
    }

    @Override
    public String toString() {
        return "Ready";
    }
}
