// Stand-in for the cannon mod's BigCannonBaseBlock.
package rbasamoyai.createbigcannons.cannons.big_cannons;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

import rbasamoyai.createbigcannons.cannons.big_cannons.material.*;

public abstract class BigCannonBaseBlock extends DirectionalBlock implements BigCannonBlock {
    private final BigCannonMaterial material;

    protected BigCannonBaseBlock(BlockBehaviour.Properties properties, BigCannonMaterial material) { super(properties); this.material = material; }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING); }
    @Override public BigCannonMaterial getCannonMaterial() { return material; }
    @Override public Direction getFacing(BlockState state) { return state.getValue(FACING); }
}
