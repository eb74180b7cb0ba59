package com.cyleren;

/**
 * The dispatcher's command of branch 12, which reads nothing from the task's Bundle.
 * The command's own body is not in this source: it keeps what the dispatcher builds it with.
 */
public class hd implements ei {
    public final d3 sdk;

    public hd(d3 sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
    }
}
