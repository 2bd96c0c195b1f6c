// Stand-in for Minecraft's BlockEntityType.
package net.minecraft.world.level.block.entity;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public record BlockEntityType<T extends BlockEntity>(BiFunction<BlockPos, BlockState, T> factory, List<Block> validBlocks) {
    public T create(BlockPos pos, BlockState state) { return factory.apply(pos, state); }
    public boolean isValid(BlockState state) { return validBlocks.contains(state.getBlock()); }

    public record Builder<T extends BlockEntity>(BiFunction<BlockPos, BlockState, T> factory, Block... validBlocks) {
        public static <T extends BlockEntity> Builder<T> of(BiFunction<BlockPos, BlockState, T> factory, Block... validBlocks) {
            return new Builder<>(factory, validBlocks);
        }

        /**
         * The argument is dropped; Minecraft keeps it in the built type.
         */
        public BlockEntityType<T> build(Object dataType) { return new BlockEntityType<>(factory, List.of(validBlocks)); }
    }
}
