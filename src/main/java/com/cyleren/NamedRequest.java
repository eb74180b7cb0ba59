/*
 * GeoipFetcher subclass adding nothing; it passes name, client and resource holder straight to the
 * superclass.
 */
package com.cyleren;

public final class NamedRequest extends GeoipFetcher {
    public NamedRequest(String name, RequestClient requestClient, ResourceHolder resourceHolder) {
        super(name, requestClient, resourceHolder);
    }
}
