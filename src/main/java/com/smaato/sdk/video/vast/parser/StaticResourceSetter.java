/*
 * Routes a parsed value into a StaticResource.Builder through the Consumer interface. Index 0
 * casts the value to CreativeType and sets the creative type. Every other index casts it to String
 * and sets the URI.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.StaticResource;

public final class StaticResourceSetter implements Consumer {

    public final int caseIndex;
    public final StaticResource.Builder builder;

    public StaticResourceSetter(StaticResource.Builder builder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.builder = builder;
    }


    @Override
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                builder.setCreativeType((StaticResource.CreativeType) value);
                return;
            }
            default:
                builder.setUri((String) value);
        }
    }
}
