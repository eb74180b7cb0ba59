package com.obrazo.sdk.workers;

/** Sends the stored device information; the outcome comes back through {@link BaseSendWorker#onSendResult}. */
public class SentDeviceInfoWorker extends BaseSendWorker {
}
