package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

import kotlinx.coroutines.flow.s1;

/**
 * A rendered ad as its host drives it: pause, destroy, and the state flow it shows.
 */
public interface AdRendererHost {
    void destroy();

    void pause();

    s1 getState();
}
