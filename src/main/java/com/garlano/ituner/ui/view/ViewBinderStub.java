/*
 * Declares an empty final class with no fields or methods, so it holds no state.
 */
package com.garlano.ituner.ui.view;

public final class ViewBinderStub {
}
