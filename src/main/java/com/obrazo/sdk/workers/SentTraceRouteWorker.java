package com.obrazo.sdk.workers;

/** Sends the stored traceroute results; the outcome comes back through {@link BaseSendWorker#onSendResult}. */
public class SentTraceRouteWorker extends BaseSendWorker {
}
