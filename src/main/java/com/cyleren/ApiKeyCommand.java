package com.cyleren;

/**
 * The dispatcher's command for a task with an API key (API_KEY): the key the SDK is started with.
 * The command's own body is not in this source: it keeps what the dispatcher builds it with.
 */
public class ApiKeyCommand implements ei {
    public final d3 sdk;
    public final String apiKey;

    public ApiKeyCommand(d3 sdk, String apiKey) {
        this.sdk = sdk;
        this.apiKey = apiKey;
    }

    @Override
    public void run() {
    }
}
