// Stand-in for the Ixnedor SDK's video ad data (the ad network is not served): the video's size in
// pixels, null when the server gave none.
package com.ixnedor.sdk.internal;

public class VideoAdData {
    public Integer width;
    public Integer height;
}
