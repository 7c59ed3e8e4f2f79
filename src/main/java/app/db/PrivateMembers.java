/*
 * Reads, writes and invokes members by name through reflection, opening each one with
 * setAccessible before use. Any reflective failure, including an exception thrown by the invoked
 * method itself, leaves as an IllegalStateException that wraps the cause.
 */
package app.db;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches the private and protected Room members that the switching classes work on.
 */
final class PrivateMembers {
    private PrivateMembers() {
    }

    /**
     * Only fields declared on owner itself are found, not inherited ones, so owner must be the
     * declaring class. target is the instance whose value is read.
     */
    static Object get(Object target, Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object target, Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Calls the method of that name and argument count; an override in target's class runs.
     */
    static Object call(Object target, Class<?> owner, String name, Object... args) {
        // Matching uses only the name and the argument count. When two same-named methods take the
        // same number of arguments, the one picked depends on getDeclaredMethods order, which the
        // platform does not fix.
        try {
            for (Method method : owner.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            }
            throw new NoSuchMethodException(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
