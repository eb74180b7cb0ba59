/*
 * Wraps one kotlinx.coroutines.channels.u instance in a final field.
 */
package com.garlano.ituner.media.service2.dependencies.metadata;

import kotlinx.coroutines.channels.u;

public final class MetadataChannelHolder {
    public final u channel;

    public MetadataChannelHolder(u channel) {
        this.channel = channel;
    }
}
