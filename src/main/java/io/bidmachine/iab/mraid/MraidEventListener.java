/*
 * Callback contract for an MRAID view's lifecycle (closed, failed, loaded with a model state,
 * opened, ready, resized and shown), plus three methods that register, unregister and execute a
 * named command with a result callback.
 */
package io.bidmachine.iab.mraid;

import io.bidmachine.iab.MraidEvent;
import io.bidmachine.iab.utils.MraidResultCallback;
import io.bidmachine.rendering.model.ModelState;

public interface MraidEventListener {

    void onClosed(MraidView view);

    void onFailed(MraidEvent event);

    void onLoaded(MraidView view, ModelState state);

    void onOpened(MraidEvent event);

    void onReady(MraidView view);

    void onResized(MraidEvent event);

    void onShown();

    void registerCommand(String command, MraidResultCallback callback);

    void unregisterCommand(String command, MraidResultCallback callback);

    void executeCommand(String command, MraidResultCallback callback);
}
