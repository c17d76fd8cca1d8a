package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;

/** Device stand-in: EGL10's constants make one; the real one loads native GL, which Robolectric lacks. */
public class EGLContextImpl extends EGLContext {
	/**
	 * The handle is ignored here, unlike the platform class, which keeps it.
	 */
	public EGLContextImpl(long context) {}
}
