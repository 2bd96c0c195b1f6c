// Stand-in for Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

/**
 * Look direction is given, not read from a player.
 */
public record BlockPlaceContext(Level getLevel, BlockPos getClickedPos, Direction getNearestLookingDirection) {
}
