/*
 * Declares an Error subclass with no members, so it is told apart by its type alone.
 */
package com.calsavex.ads.exceptions;

public final class DIOError extends Error {
}
