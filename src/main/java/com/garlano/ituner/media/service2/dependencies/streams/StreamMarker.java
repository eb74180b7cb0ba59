/*
 * Empty interface with no methods, so implementing it adds only a type.
 */
package com.garlano.ituner.media.service2.dependencies.streams;

public interface StreamMarker {
}
