// Stand-in for Google Mobile Ads (play-services-ads is not served here): a native ad of a custom
// format that Ad Manager serves. MibeFen's AdMob native adapter only looks for it in an ad by type.
package com.google.android.gms.ads.nativead;

public abstract class NativeCustomFormatAd {
}
