// Stand-in for the Cast framework (play-services-cast-framework, not served here). The receiver the
// app casts to.
package com.google.android.gms.cast.framework;

/**
 * The library's options also carry session, media and launch settings; this stub keeps only the
 * receiver id.
 */
public class CastOptions {
    private final String receiverApplicationId;

    CastOptions(String receiverApplicationId) {
        this.receiverApplicationId = receiverApplicationId;
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }

    public static final class Builder {
        private String receiverApplicationId = "";

        public Builder setReceiverApplicationId(String receiverApplicationId) {
            this.receiverApplicationId = receiverApplicationId;
            return this;
        }

        public CastOptions build() {
            return new CastOptions(receiverApplicationId);
        }
    }
}
