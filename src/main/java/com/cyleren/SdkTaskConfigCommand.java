package com.cyleren;

/**
 * The dispatcher's command for a task configuration (SDK_TASK_CONFIG), as its text.
 * The command's own body is not in this source: it keeps what the dispatcher builds it with.
 */
public class SdkTaskConfigCommand implements ei {
    public final d3 sdk;
    public final String config;

    public SdkTaskConfigCommand(d3 sdk, String config) {
        this.sdk = sdk;
        this.config = config;
    }

    @Override
    public void run() {
    }
}
