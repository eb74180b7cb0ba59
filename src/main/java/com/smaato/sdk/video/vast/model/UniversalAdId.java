package com.smaato.sdk.video.vast.model;

/**
 * A VAST UniversalAdId, written from its parser's setter (UniversalAdIdSetter): the builder keeps
 * the id registry, the id value and the element's text.
 */
public final class UniversalAdId {

    public static final class Builder {
        private String idRegistry;
        private String idValue;
        private String value;

        public Builder setIdRegistry(String idRegistry) {
            this.idRegistry = idRegistry;
            return this;
        }

        public Builder setIdValue(String idValue) {
            this.idValue = idValue;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }
    }
}
