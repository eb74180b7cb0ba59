// Stand-in for the IAB Open Measurement SDK (partner build "appodeal"), which no registry serves:
// the kinds of error a session reports.
package com.iab.omid.library.appodeal.adsession;

public enum ErrorType {
    GENERIC, VIDEO
}
