/*
 * Hooks two block model rendering methods: one runs each whole render inside
 * DitherMarker.runMarked with the block state, the other rewrites the alpha argument of a quad
 * call to 254/255 whenever DitherMarker.isMarked() reports true. The two injectors share state
 * only through DitherMarker.
 */
package me.soldatra.blockdithering.mixin.render;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import me.soldatra.blockdithering.dithering.DitherMarker;

import net.minecraft.class_1087;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5819;
import net.minecraft.class_778;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * No priority is set, so this uses the default of 1000 and is ordered relative to
 * VanillaBlockIdMixin at 1500.
 */
@Mixin(class_778.class)
public class ModelBlockRendererMixin {

    /**
     * The wrapper stands in for the whole method, so original.call must still run once or nothing
     * from the original method is drawn.
     */
    @WrapMethod(method = "method_3374")
    private void blockdithering$markTargetBlock(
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
        // Every argument is forwarded unchanged. Only the block state is handed to DitherMarker
        // alongside the original render.
        DitherMarker.runMarked(state, () -> {
            original.call(level, model, state, pos, poseStack, consumer, checkSides, random, seed, packedOverlay);
        });
    }

    /**
     * Index 6 counts from zero over the target's parameters: pose entry, quad, float array, then
     * the fourth plain float.
     */
    @ModifyArg(
            method = "method_23073",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_4588;method_22920(Lnet/minecraft/class_4587$class_4665;Lnet/minecraft/class_777;[FFFFF[II)V"
            ),
            index = 6
    )
    private float blockdithering$markAlpha(float alpha) {
        // 254/255F is about 0.996, which scales back to 254 rather than 255, so marked quads sit
        // one step below full alpha while unmarked calls keep their own value.
        return DitherMarker.isMarked() ? 254 / 255F : alpha;
    }
}
