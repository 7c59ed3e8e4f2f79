/*
 * Builds a DelegateLastClassLoader over dexPath that checks its own path before the parent.
 */
package app.util;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderHelper {
    public static DelegateLastClassLoader createDelegatingLoader(ClassLoader parent, String dexPath) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static void doNothing() {}
}
