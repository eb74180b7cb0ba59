/*
 * Writes a parsed value into a Tracking.Builder through the Consumer interface, choosing the
 * setter by the index given at construction. Index 0 sets the VastEvent, 1 sets the offset string,
 * and any other index sets the URL. Each branch casts the value first, so a value of the wrong
 * type throws ClassCastException.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;

public final class TrackingSetter implements Consumer {

    public final int caseIndex;
    public final Tracking.Builder builder;

    public TrackingSetter(Tracking.Builder builder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.builder = builder;
    }


    @Override
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                builder.setVastEvent((VastEvent) value);
                return;
            }
            case 1: {
                builder.setOffset((String) value);
                return;
            }
            default:
                builder.setUrl((String) value);
        }
    }
}
