/*
 * Empty interface declaring no methods, so implementing it adds no behaviour.
 */
package io.bidmachine;

public interface Marker {
}
