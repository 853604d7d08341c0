package com.telriren.android.device.util;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

/**
 * An EGL display and an OpenGL ES context of the given client version, so that GLES strings can be
 * read off screen. Each failing EGL step throws IllegalStateException.
 */
public final class EglHelper {

    private final EGLDisplay display;
    private final EGLConfig config;
    private final EGLContext context;
    private EGLSurface pbuffer;

    public EglHelper(EGLContext sharedContext, int clientVersion) {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (display == null || display == EGL14.EGL_NO_DISPLAY) {
            throw new IllegalStateException("no EGL display");
        }
        int[] version = new int[2];
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw new IllegalStateException("eglInitialize failed");
        }
        int renderable = clientVersion >= 3 ? 0x40 /* EGL_OPENGL_ES3_BIT_KHR */ : EGL14.EGL_OPENGL_ES2_BIT;
        int[] attributes = {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, renderable, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] < 1 || configs[0] == null) {
            EGL14.eglTerminate(display);
            throw new IllegalStateException("no EGL config");
        }
        config = configs[0];
        int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, clientVersion, EGL14.EGL_NONE};
        context = EGL14.eglCreateContext(display, config,
                sharedContext == null ? EGL14.EGL_NO_CONTEXT : sharedContext, contextAttributes, 0);
        if (context == null || context == EGL14.EGL_NO_CONTEXT) {
            EGL14.eglTerminate(display);
            throw new IllegalStateException("eglCreateContext failed");
        }
    }

    /** Makes the context current on the surface; with no surface, on a 1x1 off-screen buffer. */
    public void makeCurrent(EGLSurface surface) {
        EGLSurface target = surface;
        if (target == null || target == EGL14.EGL_NO_SURFACE) {
            if (pbuffer == null) {
                pbuffer = EGL14.eglCreatePbufferSurface(display, config,
                        new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
                if (pbuffer == null || pbuffer == EGL14.EGL_NO_SURFACE) {
                    pbuffer = null;
                    throw new IllegalStateException("eglCreatePbufferSurface failed");
                }
            }
            target = pbuffer;
        }
        if (!EGL14.eglMakeCurrent(display, target, target, context)) {
            throw new IllegalStateException("eglMakeCurrent failed");
        }
    }

    public void release() {
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        if (pbuffer != null) {
            EGL14.eglDestroySurface(display, pbuffer);
            pbuffer = null;
        }
        EGL14.eglDestroyContext(display, context);
        EGL14.eglTerminate(display);
    }
}
