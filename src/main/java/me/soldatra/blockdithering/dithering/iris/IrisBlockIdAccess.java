/*
 * Lets code read and replace a buffer builder's current block id.
 */
package me.soldatra.blockdithering.dithering.iris;

public interface IrisBlockIdAccess {
    int blockdithering$getBlockId();

    void blockdithering$setBlockId(int blockId);
}
