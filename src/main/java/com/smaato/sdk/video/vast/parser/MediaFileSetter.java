/*
 * Adapts one MediaFile.Builder setter to the generic Consumer interface, so code that only knows
 * Consumer can write a parsed value into the builder. The index is fixed at construction. Each
 * accept call casts the Object to the type that setter takes and then calls it, so one instance
 * always writes the same field.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Delivery;
import com.smaato.sdk.video.vast.model.MediaFile;

/**
 * Passes a parsed value to the {@link MediaFile.Builder} setter selected by {@code caseIndex}.
 */
public final class MediaFileSetter implements Consumer {

    /**
     * Selects the setter. Values 0 through 13 hit the explicit cases, and every other value,
     * including negatives and 14 or above, falls through to the file-size setter.
     */
    public final int caseIndex;
    /**
     * Kept as given rather than copied, so each accept writes straight into the caller's builder.
     */
    public final MediaFile.Builder builder;

    public MediaFileSetter(MediaFile.Builder builder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.builder = builder;
    }


    @Override
    public final void accept(Object value) {
        // The value must already have the runtime type of the chosen setter. For example, index 4
        // with an Integer throws ClassCastException, because the branch casts to Float.
        switch (caseIndex) {
            case 0: {
                builder.setMediaType((String) value);
                return;
            }
            case 1: {
                builder.setDelivery((Delivery) value);
                return;
            }
            case 2: {
                builder.setUrl((String) value);
                return;
            }
            case 3: {
                builder.setType((String) value);
                return;
            }
            case 4: {
                builder.setWidth((Float) value);
                return;
            }
            case 5: {
                builder.setHeight((Float) value);
                return;
            }
            case 6: {
                builder.setCodec((String) value);
                return;
            }
            case 7: {
                builder.setId((String) value);
                return;
            }
            case 8: {
                builder.setBitrate((Integer) value);
                return;
            }
            case 9: {
                builder.setMinBitrate((Integer) value);
                return;
            }
            case 10: {
                builder.setMaxBitrate((Integer) value);
                return;
            }
            case 11: {
                builder.setScalable((Boolean) value);
                return;
            }
            case 12: {
                builder.setMaintainAspectRatio((Boolean) value);
                return;
            }
            case 13: {
                builder.setApiFramework((String) value);
                return;
            }
            // Reached by 14 and by any index without its own case. The value is cast to Integer.
            default:
                builder.setFileSize((Integer) value);
        }
    }
}
