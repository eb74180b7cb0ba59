package com.obrazo.sdk.networking.beans.request;

/**
 * One video serving address that the player's web view was seen to request: when (ms since the
 * epoch), the scheme and host it asked, and the IP address that host resolved to.
 */
public class VideoServingInfo {
    public long timestamp;
    public String url;
    public String ip;

    public void timestamp(long millis) {
        this.timestamp = millis;
    }

    public void url(String url) {
        this.url = url;
    }

    public void ip(String ip) {
        this.ip = ip;
    }
}
