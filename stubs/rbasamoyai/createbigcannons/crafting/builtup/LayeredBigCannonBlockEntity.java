// Stand-in for the cannon mod's LayeredBigCannonBlockEntity: each layer keeps the faces it is joined on.
package rbasamoyai.createbigcannons.crafting.builtup;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

import rbasamoyai.createbigcannons.cannons.big_cannons.*;
import rbasamoyai.createbigcannons.crafting.casting.*;

public class LayeredBigCannonBlockEntity extends BigCannonBlockEntity {
    private final Map<CannonCastShape, Set<Direction>> layers = new EnumMap<>(CannonCastShape.class);

    public LayeredBigCannonBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, CannonCastShape... layers) {
        super(type, pos, state);
        for (CannonCastShape layer : layers)
            this.layers.put(layer, EnumSet.noneOf(Direction.class));
    }

    public Map<CannonCastShape, Set<Direction>> getLayers() { return layers; }
    public void setLayerConnectedTo(Direction side, CannonCastShape layer, boolean connected) { BigCannonBehavior.set(layers.get(layer), side, connected); }
}
