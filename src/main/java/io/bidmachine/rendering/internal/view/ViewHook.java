/*
 * Empty marker type; TimeoutRunnable casts a hook to a concrete class to reach its AdController.
 */
package io.bidmachine.rendering.internal.view;

public interface ViewHook {
}
