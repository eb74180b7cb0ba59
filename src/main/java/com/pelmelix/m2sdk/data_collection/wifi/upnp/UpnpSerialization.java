/*
 * Builds once, at class load, the shared XML policy whose unknown-child handler is an
 * EmptyChildRecovery.
 */
package com.pelmelix.m2sdk.data_collection.wifi.upnp;

import nl.adaptivity.xmlutil.serialization.DefaultXmlSerializationPolicy;

public abstract class UpnpSerialization {
    // Serialization policy that ignores unknown XML children
    public static final DefaultXmlSerializationPolicy defaultPolicy;

    static {
        // Every user of the policy shares this one handler instance.
        EmptyChildRecovery unknownChildHandler = new EmptyChildRecovery();
        defaultPolicy = new DefaultXmlSerializationPolicy(true, 2, unknownChildHandler, null, false, false, false);
    }
}
