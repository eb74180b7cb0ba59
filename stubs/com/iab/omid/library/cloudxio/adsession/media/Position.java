// Stand-in for the IAB Open Measurement SDK (partner build "cloudxio"), which no registry serves.
// No measurement vendor runs here: sessions keep their state and the events they were sent.
package com.iab.omid.library.cloudxio.adsession.media;

public enum Position {
    PREROLL, MIDROLL, POSTROLL, STANDALONE
}
