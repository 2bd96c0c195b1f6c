// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

/**
 * Bare identity keys, not Minecraft's ResourceKeys.
 */
public final class Registries<T> {
    public static final Registries<Block> BLOCK = new Registries<>();
    public static final Registries<Item> ITEM = new Registries<>();
    public static final Registries<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registries<>();
    public static final Registries<CreativeModeTab> CREATIVE_MODE_TAB = new Registries<>();
}
