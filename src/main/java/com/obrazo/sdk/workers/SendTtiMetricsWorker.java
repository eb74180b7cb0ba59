package com.obrazo.sdk.workers;

/** Sends the stored time-to-interactive metrics; the outcome comes back through {@link BaseSendWorker#onSendResult}. */
public class SendTtiMetricsWorker extends BaseSendWorker {
}
