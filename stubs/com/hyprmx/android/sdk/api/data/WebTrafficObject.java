// Stand-in for HyprMX's web traffic ad (an ad network's SDK, not served here), as the
// ad quality SDK reads it: the pages (URLs) that it shows.
package com.hyprmx.android.sdk.api.data;

import java.util.List;

public final class WebTrafficObject {
    private final List<String> webTrafficUrls;

    public WebTrafficObject(List<String> webTrafficUrls) {
        this.webTrafficUrls = webTrafficUrls;
    }

    public List<String> getWebTrafficUrls() {
        return webTrafficUrls;
    }
}
