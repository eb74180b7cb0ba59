/*
 * Declares an empty final class with no fields or methods.
 */
package androidx.paging.compose;

public final class b {}
