package com.obrazo.sdk.workers;

/** Sends the stored traffic profile results; the outcome comes back through {@link BaseSendWorker#onSendResult}. */
public class SendTrafficProfileWorker extends BaseSendWorker {
}
