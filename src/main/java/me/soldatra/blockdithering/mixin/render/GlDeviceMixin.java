/*
 * Wraps the shader-source get call inside method_68379 of the targeted class so fragment sources
 * for dithering targets are returned patched, while every other source passes through untouched.
 */
package me.soldatra.blockdithering.mixin.render;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.blaze3d.shaders.ShaderType;

import me.soldatra.blockdithering.dithering.DitherTargets;
import me.soldatra.blockdithering.dithering.DitherVanillaPatcher;

import net.minecraft.class_12289;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(targets = "net.minecraft.class_10865")
public class GlDeviceMixin {

    @WrapOperation(
            method = "method_68379",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_12289;get(Lnet/minecraft/class_2960;Lcom/mojang/blaze3d/shaders/ShaderType;)Ljava/lang/String;"
            )
    )
    private String blockdithering$injectDitheringSource(class_12289 instance, class_2960 id, ShaderType type, Operation<String> original) {
        // The wrapped lookup always runs first, so patching only ever edits the source it returns.
        String source = original.call(instance, id, type);

        // Null sources, non-fragment types and non-target identifiers skip patching; a fragment
        // request for minecraft core/terrain gets the patched text.
        if (source != null && type == ShaderType.FRAGMENT && DitherTargets.isTarget(id)) {
            return DitherVanillaPatcher.patchFragment(source);
        }

        return source;
    }
}
