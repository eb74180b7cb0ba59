// Stand-in for the minified name io.bidmachine.iab.mraid.l0 (BidMachine not served): the log
// message of a page load error in the MRAID web view.
package io.bidmachine.iab.mraid;

import kotlin.jvm.functions.Function0;

public final class l0 implements Function0 {
    private final String url;
    private final String description;
    private final int errorCode;

    public l0(String url, String description, int errorCode) {
        this.url = url;
        this.description = description;
        this.errorCode = errorCode;
    }

    @Override
    public Object invoke() {
        return "onReceivedError: " + errorCode + " " + description + " (" + url + ")";
    }
}
