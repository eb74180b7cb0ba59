/*
 * Marker interface with no methods; TaggedDelegate is the one type here that implements it.
 */
package io.bidmachine.iab.mraid;

public interface MraidTag {
}
