// Stand-in for the Smaato SDK's VastSurfaceHolder (the ad SDK is not served): only the
// listener that a surface change is handed to (SurfaceChangeConsumer).
package com.smaato.sdk.video.vast.widget;

import android.view.Surface;

public interface VastSurfaceHolder {
    interface OnSurfaceChangedListener {
        void onSurfaceChanged(Surface surface, int width, int height);
    }
}
