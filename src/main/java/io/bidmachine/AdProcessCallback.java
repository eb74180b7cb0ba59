package io.bidmachine;

import io.bidmachine.utils.a;

/**
 * What an ad's process reports to its owner: loaded or failed, shown or failed to show, clicked
 * (and the click verified), finished, closed, expired.
 */
public interface AdProcessCallback {
    void processLoadSuccess();

    void processLoadFail(a error);

    void processShown();

    void processShowFail(a error);

    void processClicked();

    void processClickVerified();

    void processFinished();

    void processClosed();

    void processExpired();
}
