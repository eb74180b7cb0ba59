// Stand-in for the Moloco SDK, not served: the outcome of its initialisation.
package com.moloco.sdk.publisher;

public enum Initialization {
    SUCCESS,
    FAILURE
}
