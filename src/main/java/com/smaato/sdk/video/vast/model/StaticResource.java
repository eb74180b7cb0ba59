package com.smaato.sdk.video.vast.model;

/**
 * A VAST StaticResource (a companion's or icon's resource file), written from its parser's setter
 * (StaticResourceSetter): the builder keeps the creative type and the URI that the parser reads.
 */
public final class StaticResource {

    /** The resource's creativeType attribute, as the parser converts it. */
    public enum CreativeType {
    }

    public static final class Builder {
        private CreativeType creativeType;
        private String uri;

        public Builder setCreativeType(CreativeType creativeType) {
            this.creativeType = creativeType;
            return this;
        }

        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }
    }
}
