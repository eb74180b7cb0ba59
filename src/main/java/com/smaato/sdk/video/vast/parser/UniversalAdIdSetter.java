/*
 * Writes a parsed string into a UniversalAdId.Builder through the Consumer interface. The index
 * fixed at construction picks the target: 0 sets the registry, 1 the id value, and any other index
 * the plain value. Every branch casts to String, so non-string input throws ClassCastException.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.UniversalAdId;

public final class UniversalAdIdSetter implements Consumer {

    public final int caseIndex;
    public final UniversalAdId.Builder builder;

    public UniversalAdIdSetter(UniversalAdId.Builder builder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.builder = builder;
    }


    @Override
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                builder.setIdRegistry((String) value);
                return;
            }
            case 1: {
                builder.setIdValue((String) value);
                return;
            }
            default:
                builder.setValue((String) value);
        }
    }
}
