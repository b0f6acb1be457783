/*
 * Wraps method_3374 of class_778 so that, when the vertex consumer implements IrisBlockIdAccess
 * and DitherBlocks.isTarget accepts the state, the consumer's block id is the marker 31000 while
 * the original call runs. The wrapper passes every argument through unchanged to a shared helper,
 * which swaps the id in, renders, and puts the old id back.
 */
package me.soldatra.blockdithering.mixin.iris;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import me.soldatra.blockdithering.dithering.DitherBlocks;
import me.soldatra.blockdithering.dithering.iris.IrisBlockIdAccess;

import net.minecraft.class_1087;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5819;
import net.minecraft.class_778;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Priority 1500 is above Mixin's default of 1000, which orders this mixin against others on the
 * same class.
 */
@Mixin(value = class_778.class, priority = 1500)
public class VanillaBlockIdMixin {

    @WrapMethod(method = "method_3374")
    private void blockdithering$markBlockId(
        class_1920 level,
        class_1087 model,
        class_2680 state,
        class_2338 pos,
        class_4587 poseStack,
        class_4588 consumer,
        boolean checkSides,
        class_5819 random,
        long seed,
        int packedOverlay,
        Operation<Void> original
    ) {
        blockdithering$runWithMarkerId(state, consumer, () -> {
            original.call(level, model, state, pos, poseStack, consumer, checkSides, random, seed, packedOverlay);
        });
    }

    @Unique
    private static void blockdithering$runWithMarkerId(class_2680 state, class_4588 consumer, Runnable render) {
        // If either check fails, rendering runs with the id untouched.
        if (!(consumer instanceof IrisBlockIdAccess blockIdVertexConsumer) || !DitherBlocks.isTarget(state)) {
            render.run();
            return;
        }

        // Temporarily tag the rendered vertices with the marker block id, then restore the previous one
        int previous = blockIdVertexConsumer.blockdithering$getBlockId();
        blockIdVertexConsumer.blockdithering$setBlockId(31000);
        try {
            render.run();
        } finally {
            // Restoring in finally keeps the marker from leaking into later renders even if
            // rendering throws.
            blockIdVertexConsumer.blockdithering$setBlockId(previous);
        }
    }
}
