/*
 * Declares an empty final companion class with no fields or methods.
 */
package io.bidmachine.internal.version;

public final class SessionParserCompanion {
}
