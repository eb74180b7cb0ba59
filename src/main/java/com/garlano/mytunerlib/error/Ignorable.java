/*
 * Marker interface with no members, so implementing it adds nothing to a class.
 */
package com.garlano.mytunerlib.error;

public interface Ignorable {
}
