/*
 * Holds the fixed set of fragment shader identifiers to dither, containing only minecraft
 * core/terrain, with a membership check that rejects null.
 */
package me.soldatra.blockdithering.dithering;

import java.util.Set;

import net.minecraft.class_2960;

public class DitherTargets {
    public static final Set<class_2960> FRAGMENT_SHADERS = Set.of(
            class_2960.method_60655("minecraft", "core/terrain"));

    public static boolean isTarget(class_2960 fragmentShader) {
        return fragmentShader != null && FRAGMENT_SHADERS.contains(fragmentShader);
    }
}
