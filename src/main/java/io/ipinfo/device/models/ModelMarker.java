/*
 * Empty interface; implementers gain no methods or behavior from it.
 */
package io.ipinfo.device.models;

public interface ModelMarker {
}
