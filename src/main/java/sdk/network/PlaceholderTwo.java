/*
 * Empty final class that holds no state and defines no behaviour.
 */
package sdk.network;

public final class PlaceholderTwo {
}
