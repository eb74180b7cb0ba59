/*
 * Empty final class with no members; MraidState keeps one static instance of it.
 */
package io.bidmachine.iab.mraid;

public final class MraidCompanion {
}
