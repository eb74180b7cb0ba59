// Stand-in for the Moloco SDK, not served: told the outcome of the initialisation.
package com.moloco.sdk.publisher;

public interface MolocoInitializationListener {
    void onMolocoInitializationStatus(MolocoInitStatus initStatus);
}
