package com.smaato.sdk.video.vast.model;

/**
 * A VAST Tracking element, written from its parser's setter (TrackingSetter): the builder keeps the
 * event, its offset and the URL to call.
 */
public final class Tracking {

    public static final class Builder {
        private VastEvent vastEvent;
        private String offset;
        private String url;

        public Builder setVastEvent(VastEvent vastEvent) {
            this.vastEvent = vastEvent;
            return this;
        }

        public Builder setOffset(String offset) {
            this.offset = offset;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
