// Stand-in for Google Mobile Ads (play-services-ads, not served here): an ad's media (video or main
// image). The stand-in's placeholder ads have none.
package com.google.android.gms.ads;

public interface MediaContent {
}
