/*
 * Declares an empty final class with no members of its own.
 */
package androidx.navigation.internal;

public final class k {}
