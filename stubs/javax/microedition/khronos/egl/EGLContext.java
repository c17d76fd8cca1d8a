package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

/** Device stand-in: Robolectric has no EGL. getEGL answers one config, so libGDX's OpenGL ES 2.0 check passes. */
public abstract class EGLContext {
	public static EGL getEGL() {
		return (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
			if (method.getName().equals("eglChooseConfig")) ((int[]) args[4])[0] = 1;
			// Boolean calls always succeed here, unlike real EGL.
			return method.getReturnType() == boolean.class ? true : null;
		});
	}
}
