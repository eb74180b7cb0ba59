package com.obrazo.sdk.workers;

/** Sends the stored speed-test video metrics; the outcome comes back through {@link BaseSendWorker#onSendResult}. */
public class SendSpeedtestVideoWorker extends BaseSendWorker {
}
