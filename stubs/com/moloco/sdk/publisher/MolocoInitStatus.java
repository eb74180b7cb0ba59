// Stand-in for the Moloco SDK, not served: an initialisation outcome with its
// description.
package com.moloco.sdk.publisher;

public final class MolocoInitStatus {
    private final Initialization initialization;
    private final String description;

    public MolocoInitStatus(Initialization initialization, String description) {
        this.initialization = initialization;
        this.description = description;
    }

    public Initialization getInitialization() {
        return initialization;
    }

    public String getDescription() {
        return description;
    }
}
