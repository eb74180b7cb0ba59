package com.cyleren;

/**
 * The dispatcher's SET_CONSENT command: whether the user gave consent (CONSENT_GIVEN).
 * The command's own body is not in this source: it keeps what the dispatcher builds it with.
 */
public class SetConsentCommand implements ei {
    public final d3 sdk;
    public final boolean consentGiven;

    public SetConsentCommand(d3 sdk, boolean consentGiven) {
        this.sdk = sdk;
        this.consentGiven = consentGiven;
    }

    @Override
    public void run() {
    }
}
