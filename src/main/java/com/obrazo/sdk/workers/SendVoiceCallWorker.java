package com.obrazo.sdk.workers;

/** Sends the stored voice call metrics; the outcome comes back through {@link BaseSendWorker#onSendResult}. */
public class SendVoiceCallWorker extends BaseSendWorker {
}
