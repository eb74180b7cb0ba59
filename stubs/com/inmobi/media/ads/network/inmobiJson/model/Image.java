// Stand-in for InMobi's ad JSON model of an image (InMobi not served): its url.
package com.inmobi.media.ads.network.inmobiJson.model;

public class Image {
    public final String url;

    public Image(String url) {
        this.url = url;
    }
}
