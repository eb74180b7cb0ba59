// Stand-in for the IAB Open Measurement SDK (partner build "cloudxio"), which no registry serves.
// No measurement vendor runs here: sessions keep their state and the events they were sent.
package com.iab.omid.library.cloudxio.adsession;

public enum FriendlyObstructionPurpose {
    VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER
}
