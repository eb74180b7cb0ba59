// Stand-in for the Tappx SDK, not served: an ad request, which keeps the name of the
// mediation platform that makes it.
package com.tappx.sdk.android;

public class AdRequest {
    private String mediator;

    public AdRequest mediator(String mediator) {
        this.mediator = mediator;
        return this;
    }
}
