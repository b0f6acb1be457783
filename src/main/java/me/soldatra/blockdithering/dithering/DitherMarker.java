/*
 * Keeps a per-thread flag telling whether the block now rendering is a dithering target; runMarked
 * sets it around a render callback and isMarked reads it.
 */
package me.soldatra.blockdithering.dithering;

import net.minecraft.class_2680;

public class DitherMarker {
    private static final ThreadLocal<Boolean> MARKED = ThreadLocal.withInitial(() -> false);

    public static void runMarked(class_2680 state, Runnable render) {
        boolean previous = MARKED.get();
        MARKED.set(DitherBlocks.isTarget(state));
        try {
            render.run();
        } finally {
            // Restoring the prior value, even on an exception, lets nested calls unwind to the
            // outer block's flag.
            MARKED.set(previous);
        }
    }

    public static boolean isMarked() {
        return MARKED.get();
    }
}
