// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.function.*;

import com.mojang.serialization.*;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;

public class Block {
    public static final int UPDATE_NEIGHBORS = 1, UPDATE_ALL = 3;
    private final BlockBehaviour.Properties properties;
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultBlockState;

    public Block(BlockBehaviour.Properties properties) {
        this.properties = properties;
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
        createBlockStateDefinition(builder);
        // Only one state is built; Minecraft builds every property combination.
        stateDefinition = builder.create(values -> new BlockState(this, values));
        registerDefaultState(stateDefinition.any());
    }

    public static <B extends Block> MapCodec<B> simpleCodec(Function<BlockBehaviour.Properties, B> factory) { return new MapCodec<>(factory); }
    protected MapCodec<? extends Block> codec() { return simpleCodec(Block::new); }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
    protected final void registerDefaultState(BlockState state) { defaultBlockState = state; }
    public final BlockState defaultBlockState() { return defaultBlockState; }
    public BlockBehaviour.Properties properties() { return properties; }
    /**
     * A block without an item gives null here; Minecraft gives air.
     */
    public Item asItem() { return Item.BY_BLOCK.get(this); }
    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {}
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Always the outline shape here; Minecraft gives an empty shape to blocks without
        // collision.
        return getShape(state, level, pos, context);
    }
}
