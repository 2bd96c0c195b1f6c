// Stand-in for Minecraft's Level: the world.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class Level implements LevelAccessor {
    public final boolean isClientSide = false;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    @Override public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    @Override public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    /**
     * Only an adjacent redstone block is a signal here; Minecraft asks neighbours for their power.
     */
    public boolean hasNeighborSignal(BlockPos pos) {
        return Arrays.stream(Direction.values()).anyMatch(side -> getBlockState(pos.relative(side)).is(Blocks.REDSTONE_BLOCK));
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState oldState = getBlockState(pos);
        if (oldState.equals(state))
            return false;
        states.put(pos, state);
        if (!oldState.is(state.getBlock())) {
            blockEntities.remove(pos);
            if (state.getBlock() instanceof EntityBlock entityBlock)
                blockEntities.put(pos, entityBlock.newBlockEntity(pos, state));
        }
        state.getBlock().onPlace(state, this, pos, oldState, false);
        // Other flag bits are ignored here.
        if ((flags & Block.UPDATE_NEIGHBORS) != 0)
            for (Direction side : Direction.values()) {
                BlockState neighbor = getBlockState(pos.relative(side));
                neighbor.getBlock().neighborChanged(neighbor, this, pos.relative(side), state.getBlock(), pos, false);
            }
        return true;
    }
}
