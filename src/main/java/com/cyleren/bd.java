package com.cyleren;

/**
 * The video test's collector and information lookup as the test builds it (see i6).
 */
public class bd extends i6 {
    public bd(String videoId, w9 service, long timeoutMs) {
        super(videoId, service, timeoutMs);
    }
}
