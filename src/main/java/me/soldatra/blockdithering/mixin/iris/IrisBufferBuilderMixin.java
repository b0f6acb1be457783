/*
 * Exposes the shadowed currentBlock field of net.minecraft.class_287 through IrisBlockIdAccess, so
 * other handlers can swap the block id and later restore it.
 */
package me.soldatra.blockdithering.mixin.iris;

import me.soldatra.blockdithering.dithering.iris.IrisBlockIdAccess;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(targets = "net.minecraft.class_287", priority = 1500)
public class IrisBufferBuilderMixin implements IrisBlockIdAccess {

    @Shadow(remap = false)
    private short currentBlock;

    @Override
    public int blockdithering$getBlockId() {
        return currentBlock;
    }

    @Override
    public void blockdithering$setBlockId(int blockId) {
        // Narrowed to short: 31000 fits, but 40000 would wrap to -25536.
        currentBlock = (short) blockId;
    }
}
