// Stand-in for the cannon mod's BigCannonBlockEntity.
package rbasamoyai.createbigcannons.cannons.big_cannons;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class BigCannonBlockEntity extends BlockEntity implements IBigCannonBlockEntity {
    private final BigCannonBehavior cannonBehavior = new BigCannonBehavior(this);

    public BigCannonBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    @Override public BigCannonBehavior cannonBehavior() { return cannonBehavior; }
    public void notifyUpdate() {} // the game saves the block entity and sends it to the players here; this world has neither
}
