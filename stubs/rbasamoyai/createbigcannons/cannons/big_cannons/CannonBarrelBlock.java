// Stand-in for the cannon mod's barrels: one material and cast shape, built up when given layers.
package rbasamoyai.createbigcannons.cannons.big_cannons;

import com.simibubi.create.foundation.block.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

import rbasamoyai.createbigcannons.cannons.big_cannons.cannon_end.*;
import rbasamoyai.createbigcannons.cannons.big_cannons.material.*;
import rbasamoyai.createbigcannons.crafting.builtup.*;
import rbasamoyai.createbigcannons.crafting.casting.*;

public class CannonBarrelBlock extends BigCannonBaseBlock implements IBE<BigCannonBlockEntity> {
    private final CannonCastShape cannonShape;
    private final BlockEntityType<BigCannonBlockEntity> blockEntityType;

    public CannonBarrelBlock(BigCannonMaterial material, CannonCastShape cannonShape, CannonCastShape... layers) {
        super(BlockBehaviour.Properties.of(), material);
        this.cannonShape = cannonShape;
        blockEntityType = BlockEntityType.Builder.of((pos, state) -> layers.length == 0 ? new BigCannonBlockEntity(getBlockEntityType(), pos, state)
                : new LayeredBigCannonBlockEntity(getBlockEntityType(), pos, state, layers), this).build(null);
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        if (!oldState.is(this))
            BigCannonBlock.onPlace(level, pos);
    }

    @Override public CannonCastShape getCannonShape() { return cannonShape; }
    @Override public BigCannonEnd getDefaultOpeningType() { return BigCannonEnd.OPEN; }
    @Override public boolean isComplete(BlockState state) { return true; }
    @Override public Class<BigCannonBlockEntity> getBlockEntityClass() { return BigCannonBlockEntity.class; }
    @Override public BlockEntityType<BigCannonBlockEntity> getBlockEntityType() { return blockEntityType; }
}
