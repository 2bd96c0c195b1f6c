// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.*;

public class BlockStateProperties {
    public static final BooleanProperty POWERED = new BooleanProperty();
    public static final Property<Direction> FACING = new Property<>(Direction.NORTH);
}
