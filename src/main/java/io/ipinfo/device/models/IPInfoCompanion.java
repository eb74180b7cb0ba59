/*
 * Exposes the shared IPInfoSerializer instance as the KSerializer for IPInfo; every call returns
 * that same object.
 */
package io.ipinfo.device.models;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class IPInfoCompanion {

    @NotNull
    public final KSerializer<IPInfo> serializer() {
        return IPInfoSerializer.INSTANCE;
    }
}
