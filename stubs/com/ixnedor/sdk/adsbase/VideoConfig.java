// Stand-in for the Ixnedor SDK's video settings (the ad network is not served) that a video ad's
// details take; its callers only pass it on.
package com.ixnedor.sdk.adsbase;

public class VideoConfig {
}
