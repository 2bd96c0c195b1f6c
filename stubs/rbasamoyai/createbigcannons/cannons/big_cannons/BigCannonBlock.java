// Stand-in for the cannon mod's BigCannonBlock: joins cannon blocks along their facing axis.
package rbasamoyai.createbigcannons.cannons.big_cannons;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

import rbasamoyai.createbigcannons.cannons.big_cannons.cannon_end.*;
import rbasamoyai.createbigcannons.cannons.big_cannons.material.*;
import rbasamoyai.createbigcannons.crafting.casting.*;

public interface BigCannonBlock {
    BigCannonMaterial getCannonMaterial();
    CannonCastShape getCannonShape();
    BigCannonEnd getDefaultOpeningType();
    boolean isComplete(BlockState state);
    Direction getFacing(BlockState state);
    default boolean canConnectToSide(BlockState state, Direction side) { return side.getAxis() == getFacing(state).getAxis(); }
    default BigCannonMaterial getCannonMaterialInLevel(LevelAccessor level, BlockState state, BlockPos pos) { return getCannonMaterial(); }
    default CannonCastShape getCannonShapeInLevel(LevelAccessor level, BlockState state, BlockPos pos) { return getCannonShape(); }

    static void onPlace(Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (!(state.getBlock() instanceof BigCannonBlock block) || !(level.getBlockEntity(pos) instanceof IBigCannonBlockEntity cannon))
            return;
        for (Direction side : Direction.values()) {
            BlockPos otherPos = pos.relative(side);
            BlockState otherState = level.getBlockState(otherPos);
            if (otherState.getBlock() instanceof BigCannonBlock otherBlock
                    && level.getBlockEntity(otherPos) instanceof IBigCannonBlockEntity otherCannon
                    && otherBlock.getCannonMaterialInLevel(level, otherState, otherPos) == block.getCannonMaterialInLevel(level, state, pos)
                    && block.canConnectToSide(state, side) && otherBlock.canConnectToSide(otherState, side.getOpposite())) {
                cannon.cannonBehavior().setConnectedFace(side, true);
                otherCannon.cannonBehavior().setConnectedFace(side.getOpposite(), true);
            }
        }
    }
}
