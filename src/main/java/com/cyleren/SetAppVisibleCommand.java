package com.cyleren;

/**
 * The dispatcher's SET_APP_VISIBLE command: whether the app is in the foreground (APP_VISIBLE).
 * The command's own body is not in this source: it keeps what the dispatcher builds it with.
 */
public class SetAppVisibleCommand implements ei {
    public final d3 sdk;
    public final boolean appVisible;

    public SetAppVisibleCommand(d3 sdk, boolean appVisible) {
        this.sdk = sdk;
        this.appVisible = appVisible;
    }

    @Override
    public void run() {
    }
}
