// Stand-in for Minecraft's BlockItem: the item that places its block.
package net.minecraft.world.item;

import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) { super(properties); this.block = block; BY_BLOCK.put(block, this); }
    public Block getBlock() { return block; }
    /**
     * Places unconditionally; Minecraft checks placement, returning an InteractionResult.
     */
    public boolean place(BlockPlaceContext context) {
        return context.getLevel().setBlock(context.getClickedPos(), block.getStateForPlacement(context), Block.UPDATE_ALL);
    }
}
