/*
 * Decides which block states get dithered: a state qualifies only when it is non-null and its
 * block is in BLOCKS.
 */
package me.soldatra.blockdithering.dithering;

import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;

public class DitherBlocks {
    public static final Set<class_2248> BLOCKS = Set.of(class_2246.field_10033);

    public static boolean isTarget(class_2680 state) {
        return state != null && BLOCKS.contains(state.method_26204());
    }
}
