/*
 * Defines a full-cube big-cannon segment of one material that sits between cannon pieces and joins
 * or parts them by redstone. On placement and on every neighbour change it infers a facing from
 * adjacent compatible cannon blocks, pointing toward the narrower side when both ends of an axis
 * qualify, and tears down and re-links itself when that facing changes. The redstone sync only
 * changes the face opposite FACING: it is connected to its neighbour while the block is unpowered,
 * and disconnected with welds cleared while powered. Each connection change is mirrored on both
 * block entities, including the per-layer links of built-up blocks, and both sides are then told
 * to sync.
 */
package com.example.cbcseparator;

import com.mojang.serialization.MapCodec;
import com.simibubi.create.AllShapes;
import com.simibubi.create.foundation.block.IBE;

import net.createmod.catnip.math.VoxelShaper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import rbasamoyai.createbigcannons.cannons.big_cannons.BigCannonBaseBlock;
import rbasamoyai.createbigcannons.cannons.big_cannons.BigCannonBehavior;
import rbasamoyai.createbigcannons.cannons.big_cannons.BigCannonBlock;
import rbasamoyai.createbigcannons.cannons.big_cannons.BigCannonBlockEntity;
import rbasamoyai.createbigcannons.cannons.big_cannons.IBigCannonBlockEntity;
import rbasamoyai.createbigcannons.cannons.big_cannons.cannon_end.BigCannonEnd;
import rbasamoyai.createbigcannons.cannons.big_cannons.material.BigCannonMaterial;
import rbasamoyai.createbigcannons.crafting.builtup.LayeredBigCannonBlockEntity;
import rbasamoyai.createbigcannons.crafting.casting.CannonCastShape;

/**
 * Block entities are plain BigCannonBlockEntity instances of the shared separator type, so a
 * separator stores connection and weld flags the way any ordinary cannon segment does.
 */
public class SeparatingCannonBlock extends BigCannonBaseBlock implements IBE<BigCannonBlockEntity> {
    /**
     * Mirrors whether any neighbour supplies a redstone signal; it gates the link on the face
     * opposite FACING and drives the light level set in SeparatorBlocks.
     */
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

    /**
     * Reported to cannon logic as this segment's cast shape; every registered separator passes
     * MEDIUM.
     */
    private final CannonCastShape cannonShape;
    private final VoxelShaper visualShapes;
    private final VoxelShaper collisionShapes;
    private final MapCodec<? extends DirectionalBlock> codec;

    public SeparatingCannonBlock(BlockBehaviour.Properties properties, BigCannonMaterial material, CannonCastShape cannonShape) {
        super(properties, material);
        this.cannonShape = cannonShape;
        // Both shapers are built from a full block, so the outline and the collision box are the
        // same solid cube in every facing.
        this.visualShapes = new AllShapes.Builder(Shapes.block()).forDirectional();
        this.collisionShapes = new AllShapes.Builder(Shapes.block()).forDirectional();
        // simpleCodec only carries Properties, so fromSelf rebuilds the block with this instance's
        // material and cast shape.
        this.codec = this.simpleCodec(this::fromSelf);
        // NORTH and unpowered are only defaults; getStateForPlacement sets both for a block placed
        // by a player.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(POWERED, false));
    }

    private SeparatingCannonBlock fromSelf(BlockBehaviour.Properties properties) {
        return new SeparatingCannonBlock(properties, this.getCannonMaterial(), this.cannonShape);
    }

    @Override
    protected MapCodec<? extends DirectionalBlock> codec() {
        return this.codec;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // POWERED must be in the state definition before the constructor's registerDefaultState
        // sets it, because setting a property the definition lacks fails.
        builder.add(POWERED);
        super.createBlockStateDefinition(builder);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The axis implied by adjacent same-material cannon blocks wins; the player's look
        // direction decides only when no neighbour qualifies.
        Direction facing = findLikelyBarrelDirection(context.getLevel(), context.getClickedPos());
        if (facing == null)
            facing = context.getNearestLookingDirection();
        // POWERED starts from the signal already present at the clicked position, so a separator
        // placed beside a powered source is disconnected on its chamber side once onPlace syncs.
        return this.defaultBlockState()
                .setValue(FACING, facing)
                .setValue(POWERED, context.getLevel().hasNeighborSignal(context.getClickedPos()));
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.onPlace(state, level, pos, oldState, movedByPiston);
        if (!level.isClientSide) {
            // Runs only when the block itself is new at this position, not when setBlock merely
            // swaps its state, as the POWERED toggle in neighborChanged does; that path syncs the
            // connection itself.
            if (!oldState.is(state.getBlock())) {
                // The shared Create Big Cannons placement hook runs first and the redstone rule is
                // applied afterwards, so the redstone rule has the last word on the face opposite
                // FACING.
                BigCannonBlock.onPlace(level, pos);
                this.syncRedstoneConnection(state, level, pos);
            }
        }
    }

    @Override
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        super.neighborChanged(state, level, pos, neighborBlock, neighborPos, movedByPiston);
        // All state and block entity changes happen on the server only.
        if (level.isClientSide)
            return;

        // Alignment runs first so the redstone sync below finds the chamber side from the possibly
        // new facing.
        BlockState activeState = this.alignToNeighboringCannons(state, level, pos);
        boolean powered = level.hasNeighborSignal(pos);
        // Compared against the incoming state; alignment never changes POWERED, so this is the
        // same value the aligned state holds.
        if (powered != state.getValue(POWERED)) {
            activeState = activeState.setValue(POWERED, powered);
            // UPDATE_ALL notifies neighbours and clients of the new POWERED value.
            level.setBlock(pos, activeState, Block.UPDATE_ALL);
        }
        // Runs on every neighbour update even when neither facing nor power changed, so the link
        // is re-applied each time.
        this.syncRedstoneConnection(activeState, level, pos);
    }

    @Override
    public CannonCastShape getCannonShape() { return this.cannonShape; }

    @Override
    public BigCannonEnd getDefaultOpeningType() { return BigCannonEnd.OPEN; }

    @Override
    public boolean isComplete(BlockState state) {
        // Returns true for every state.
        return true;
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return this.collisionShapes.get(this.getFacing(state));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return this.visualShapes.get(this.getFacing(state));
    }

    @Override
    public Class<BigCannonBlockEntity> getBlockEntityClass() { return BigCannonBlockEntity.class; }

    @Override
    public BlockEntityType<? extends BigCannonBlockEntity> getBlockEntityType() {
        // All separator blocks share this one block entity type from SeparatorBlocks.
        return SeparatorBlocks.CANNON_SEPARATOR_BLOCK_ENTITY.get();
    }

    /**
     * Scans the six directions in enum order and checks the neighbours at both ends of each axis;
     * a neighbour counts only if it is a BigCannonBlock of this material that can connect on the
     * face touching this block. The first single compatible neighbour is kept as a fallback, but
     * the first axis with compatible blocks at both ends returns at once, favouring the side whose
     * in-level cast shape has the smaller diameter. Example: diameter 3 to the north and 5 to the
     * south gives NORTH, and equal diameters give the direction being iterated. Returns null when
     * no neighbour qualifies.
     */
    private Direction findLikelyBarrelDirection(LevelAccessor level, BlockPos pos) {
        Direction singleNeighbor = null;

        for (Direction direction : Direction.values()) {
            Direction opposite = direction.getOpposite();
            BlockPos firstPos = pos.relative(direction);
            BlockPos secondPos = pos.relative(opposite);
            BlockState firstState = level.getBlockState(firstPos);
            BlockState secondState = level.getBlockState(secondPos);
            BigCannonBlock firstBlock = firstState.getBlock() instanceof BigCannonBlock block ? block : null;
            BigCannonBlock secondBlock = secondState.getBlock() instanceof BigCannonBlock block ? block : null;

            boolean firstCompatible = firstBlock != null && this.isCompatibleNeighbor(level, firstPos, firstState, firstBlock, opposite);
            boolean secondCompatible = secondBlock != null && this.isCompatibleNeighbor(level, secondPos, secondState, secondBlock, direction);

            // Each axis is visited twice, once from each end, but the null checks keep only the
            // earliest single match; an axis with compatible blocks at both ends still overrides
            // it.
            if (firstCompatible && singleNeighbor == null)
                singleNeighbor = direction;
            if (secondCompatible && singleNeighbor == null)
                singleNeighbor = opposite;
            if (firstCompatible && secondCompatible) {
                int firstDiameter = firstBlock.getCannonShapeInLevel(level, firstState, firstPos).diameter();
                int secondDiameter = secondBlock.getCannonShapeInLevel(level, secondState, secondPos).diameter();
                if (firstDiameter < secondDiameter)
                    return direction;
                if (secondDiameter < firstDiameter)
                    return opposite;
                return direction;
            }
        }

        return singleNeighbor;
    }

    private boolean isCompatibleNeighbor(LevelAccessor level, BlockPos pos, BlockState state, BigCannonBlock block, Direction sideTowardSeparator) {
        // Material is compared by identity with this block's material, and sideTowardSeparator is
        // the neighbour's own face that touches this block.
        return block.getCannonMaterialInLevel(level, state, pos) == this.getCannonMaterial()
                && block.canConnectToSide(state, sideTowardSeparator);
    }

    private void syncRedstoneConnection(BlockState state, Level level, BlockPos pos) {
        // FACING points at the side chosen by findLikelyBarrelDirection, so only the opposite face
        // follows redstone: unpowered means connected, powered means disconnected.
        Direction chamberSide = state.getValue(FACING).getOpposite();
        this.setConnection(level, pos, state, chamberSide, !state.getValue(POWERED));
    }

    /**
     * Returns the state unchanged when no facing can be inferred or the inferred facing already
     * matches. Otherwise all six links are torn down before the facing changes, so no connection
     * from the old orientation survives; the new state is then written and the placement hook runs
     * again for it.
     */
    private BlockState alignToNeighboringCannons(BlockState state, Level level, BlockPos pos) {
        Direction inferred = this.findLikelyBarrelDirection(level, pos);
        if (inferred == null || inferred == state.getValue(FACING))
            return state;

        this.clearConnections(level, pos);
        BlockState aligned = state.setValue(FACING, inferred);
        level.setBlock(pos, aligned, Block.UPDATE_ALL);
        BigCannonBlock.onPlace(level, pos);
        return aligned;
    }

    private void clearConnections(Level level, BlockPos pos) {
        BlockEntity ownBlockEntity = level.getBlockEntity(pos);
        // Does nothing if this position holds no cannon block entity.
        if (!(ownBlockEntity instanceof IBigCannonBlockEntity ownCannon))
            return;

        // Clears the connected and welded flags on all six of this block's faces, and on the
        // touching face of any neighbouring cannon block entity regardless of its material; each
        // neighbour is synced immediately and this block once at the end.
        for (Direction direction : Direction.values()) {
            ownCannon.cannonBehavior().setConnectedFace(direction, false);
            ownCannon.cannonBehavior().setWelded(direction, false);

            BlockEntity otherBlockEntity = level.getBlockEntity(pos.relative(direction));
            if (!(otherBlockEntity instanceof IBigCannonBlockEntity otherCannon))
                continue;

            otherCannon.cannonBehavior().setConnectedFace(direction.getOpposite(), false);
            otherCannon.cannonBehavior().setWelded(direction.getOpposite(), false);
            otherCannon.cannonBehavior().blockEntity.notifyUpdate();
        }

        ownCannon.cannonBehavior().blockEntity.notifyUpdate();
    }

    private void setConnection(Level level, BlockPos pos, BlockState state, Direction direction, boolean connected) {
        BlockPos otherPos = pos.relative(direction);
        BlockState otherState = level.getBlockState(otherPos);
        BlockEntity ownBlockEntity = level.getBlockEntity(pos);
        BlockEntity otherBlockEntity = level.getBlockEntity(otherPos);
        // Silently skips unless both blocks are cannon blocks with cannon block entities, the
        // neighbour is of this material, and both touching faces accept a connection; a missing or
        // foreign neighbour leaves the face unchanged.
        if (!(state.getBlock() instanceof BigCannonBlock ownBlock)
                || !(otherState.getBlock() instanceof BigCannonBlock otherBlock)
                || !(ownBlockEntity instanceof IBigCannonBlockEntity ownCannon)
                || !(otherBlockEntity instanceof IBigCannonBlockEntity otherCannon)
                || otherBlock.getCannonMaterialInLevel(level, otherState, otherPos) != this.getCannonMaterial()
                || !ownBlock.canConnectToSide(state, direction)
                || !otherBlock.canConnectToSide(otherState, direction.getOpposite()))
            return;

        BigCannonBehavior ownBehavior = ownCannon.cannonBehavior();
        BigCannonBehavior otherBehavior = otherCannon.cannonBehavior();
        ownBehavior.setConnectedFace(direction, connected);
        otherBehavior.setConnectedFace(direction.getOpposite(), connected);
        // Disconnecting also clears the weld on both faces, while connecting leaves the weld flags
        // as they are, so this method never creates a weld.
        if (!connected) {
            ownBehavior.setWelded(direction, false);
            otherBehavior.setWelded(direction.getOpposite(), false);
        }
        // Layer links of built-up blocks are updated before the notifyUpdate calls so the synced
        // data already includes them.
        this.setLayeredConnection(ownCannon, ownBlock, state, direction, otherCannon, otherBlock, otherState, connected);
        ownBehavior.blockEntity.notifyUpdate();
        otherBehavior.blockEntity.notifyUpdate();
    }

    private void setLayeredConnection(IBigCannonBlockEntity ownCannon, BigCannonBlock ownBlock, BlockState ownState, Direction direction,
            IBigCannonBlockEntity otherCannon, BigCannonBlock otherBlock, BlockState otherState, boolean connected) {
        Direction otherDirection = direction.getOpposite();
        // When both sides are layered, each layer present on this block is linked or unlinked on
        // both sides; only this block's layer set is iterated.
        if (ownCannon instanceof LayeredBigCannonBlockEntity ownLayered && otherCannon instanceof LayeredBigCannonBlockEntity otherLayered) {
            for (CannonCastShape layer : ownLayered.getLayers().keySet()) {
                ownLayered.setLayerConnectedTo(direction, layer, connected);
                otherLayered.setLayerConnectedTo(otherDirection, layer, connected);
            }
            return;
        }

        // When only one side is layered, its layers are limited by the plain neighbour's
        // registered cast shape from getCannonShape, not by its shape in the level.
        if (ownCannon instanceof LayeredBigCannonBlockEntity ownLayeredOnly)
            this.setLayeredConnection(ownLayeredOnly, direction, otherBlock.getCannonShape(), connected);
        if (otherCannon instanceof LayeredBigCannonBlockEntity otherLayeredOnly)
            this.setLayeredConnection(otherLayeredOnly, otherDirection, ownBlock.getCannonShape(), connected);
    }

    /**
     * Example: joining to a neighbour whose shape has diameter 3 links the layers of diameter 3 or
     * less, and a skipped diameter-5 layer keeps whatever flag it had; disconnecting unlinks every
     * layer whatever its size.
     */
    private void setLayeredConnection(LayeredBigCannonBlockEntity layered, Direction direction, CannonCastShape limitingShape, boolean connected) {
        for (CannonCastShape layer : layered.getLayers().keySet()) {
            // Layers wider than the neighbouring block stay disconnected when joining
            if (connected && layer.diameter() > limitingShape.diameter())
                continue;
            layered.setLayerConnectedTo(direction, layer, connected);
        }
    }
}
