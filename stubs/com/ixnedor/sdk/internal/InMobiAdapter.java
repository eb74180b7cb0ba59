// Stand-in for the Ixnedor SDK's video tracking adapter (the ad network is not served) that a video
// ad's details take; its callers only pass it on.
package com.ixnedor.sdk.internal;

public class InMobiAdapter {
}
