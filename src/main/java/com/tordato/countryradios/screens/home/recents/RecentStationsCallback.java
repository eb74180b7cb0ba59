package com.tordato.countryradios.screens.home.recents;

/**
 * A class R8 merged from several made of one source and a kind: Glide's resource and URI loader
 * factories (2: an asset manager's streams, 3: resources' URIs, 4: a content resolver's file
 * descriptors) and the SDK commands its callers hand on (21, 25). The commands' bodies had no
 * source: run throws for a kind not written yet.
 */
public final class RecentStationsCallback implements com.cyleren.ei {
    public final Object source;
    public final int kind;

    public RecentStationsCallback(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("RecentStationsCallback: command " + kind + " is not written yet");
    }
}
