/*
 * Final-field pair of an init response and the session id delivered with it, read by
 * InitResultHandler.
 */
package io.bidmachine;

import io.bidmachine.protobuf.InitResponse;

public final class InitResult {
    public final InitResponse initResponse;
    public final String sessionId;

    public InitResult(InitResponse initResponse, String sessionId) {
        this.initResponse = initResponse;
        this.sessionId = sessionId;
    }
}
