/*
 * Holds a RequestConfig with a mutable key and value, and offers a static teardown for an EGL14
 * display, surface and context.
 */
package io.bidmachine;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

public final class EglHelper {

    public String key;
    public String value;
    public final RequestConfig config;

    public EglHelper(RequestConfig config) {
        this.config = config;
    }

    /**
     * The display is first unbound from any surface and context, then each is destroyed, then the
     * display is terminated. A null display skips everything; a null surface or context skips only
     * its own destroy.
     */
    public static void destroyEgl(EGLDisplay eGLDisplay, EGLSurface eGLSurface, EGLContext eGLContext) {
        if (eGLDisplay != null) {
            EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
            EGL14.eglMakeCurrent(eGLDisplay, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
            if (eGLSurface != null) {
                EGL14.eglDestroySurface(eGLDisplay, eGLSurface);
            }
            if (eGLContext != null) {
                EGL14.eglDestroyContext(eGLDisplay, eGLContext);
            }
            EGL14.eglTerminate(eGLDisplay);
        }
    }

}
