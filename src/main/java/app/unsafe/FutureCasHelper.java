/*
 * Swaps a field of the future only if it still holds expect, retrying while it does.
 */
package app.unsafe;

import com.google.common.util.concurrent.AbstractFuture;

import sun.misc.Unsafe;

public abstract class FutureCasHelper {
    public static boolean casField(Unsafe u, AbstractFuture future, long offset, Object expect, Object update) {
        while(true) {
            if (u.compareAndSwapObject(future, offset, expect, update)) {
                return true;
            }

            // A failed swap returns false only once the field visibly holds another value.
            // Otherwise the loop tries again.
            if (u.getObject(future, offset) != expect) {
                return false;
            }
        }
    }
}
