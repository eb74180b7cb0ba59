package com.obrazo.sdk.workers;

/** Sends the stored page load metrics; the outcome comes back through {@link BaseSendWorker#onSendResult}. */
public class SendPageLoadMetricsWorker extends BaseSendWorker {
}
