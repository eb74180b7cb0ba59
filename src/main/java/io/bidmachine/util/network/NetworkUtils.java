/*
 * Declares an empty final class with no fields or methods.
 */
package io.bidmachine.util.network;

public final class NetworkUtils {
}
