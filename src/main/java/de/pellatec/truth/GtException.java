/*
 * A Throwable subtype with no constructors of its own, so instances carry no message and no cause.
 */
package de.pellatec.truth;

public final class GtException extends Throwable {
}
