// Stand-in for the Ixnedor SDK's ad (the ad network is not served): what an ad tells about its
// state, for error messages.
package com.ixnedor.sdk.adsbase;

public class Ad {
    public enum AdType { REWARDED_VIDEO }

    public String errorMessage;
    public Object state;
    public Object type;
    public boolean isReady;
    public boolean isTiedToAdm;
    public String notDisplayedReason;
}
