package com.moloco.sdk.internal.ilrd;

/**
 * The state of a revenue provider whose start failed, with the failure's text.
 */
public final class ProviderErrorEvent {
    public final String message;

    public ProviderErrorEvent(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "Error(" + message + ")";
    }
}
