/*
 * Unknown-child handler for the XML deserializer: for every unexpected element it recovers no
 * values, which lets parsing of the surrounding document continue.
 */
package com.pelmelix.m2sdk.data_collection.wifi.upnp;

import java.util.Collection;
import java.util.List;

import javax.xml.namespace.QName;

import kotlin.collections.CollectionsKt;

import nl.adaptivity.xmlutil.n0;
import nl.adaptivity.xmlutil.serialization.i;
import nl.adaptivity.xmlutil.serialization.q;
import nl.adaptivity.xmlutil.serialization.structure.XmlDescriptor;

public final class EmptyChildRecovery implements q {
    // Unknown children are skipped instead of failing the parse
    @Override
    public final List handleUnknownChildRecovering(n0 input, i inputKind, XmlDescriptor descriptor, QName name,
            Collection candidates) {
        // The result is the same empty list whatever the input, name or candidates are.
        return CollectionsKt.emptyList();
    }
}
