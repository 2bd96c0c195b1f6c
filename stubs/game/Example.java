// Stand-in for the game: loads the mod, fires the registry events, then places blocks as a player would.
package game;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.level.block.Block.UPDATE_ALL;

import com.example.cbcseparator.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.registries.*;

import rbasamoyai.createbigcannons.cannons.big_cannons.*;
import rbasamoyai.createbigcannons.crafting.casting.*;
import rbasamoyai.createbigcannons.index.*;

public class Example {
    public static void main(String[] args) {
        IEventBus modEventBus = BusBuilder.builder().build();
        new CBCSeparatorAddon(modEventBus);
        // Only these four registries get a RegisterEvent here, in this fixed order; NeoForge fires
        // one for every registry.
        for (Registries<?> key : new Registries<?>[] {Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.CREATIVE_MODE_TAB})
            modEventBus.post(new RegisterEvent(key));

        // A narrow cast iron barrel to the north, a wide one to the south; a player looking east places the separator between.
        Level level = new Level();
        BlockPos pos = new BlockPos(0, 64, 0);
        level.setBlock(pos.relative(NORTH), new CannonBarrelBlock(CBCBigCannonMaterials.CAST_IRON, CannonCastShape.SMALL).defaultBlockState(), UPDATE_ALL);
        level.setBlock(pos.relative(SOUTH), new CannonBarrelBlock(CBCBigCannonMaterials.CAST_IRON, CannonCastShape.LARGE).defaultBlockState(), UPDATE_ALL);
        ((BlockItem) SeparatorBlocks.CAST_IRON_CANNON_SEPARATOR.get().asItem()).place(new BlockPlaceContext(level, pos, EAST));
        print("placed", level, pos);
        level.setBlock(pos.relative(UP), Blocks.REDSTONE_BLOCK.defaultBlockState(), UPDATE_ALL);
        print("signal on", level, pos);
        level.setBlock(pos.relative(UP), Blocks.AIR.defaultBlockState(), UPDATE_ALL);
        print("signal off", level, pos);
    }

    private static void print(String step, Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        System.out.printf("%-10s facing=%s powered=%s light=%d joined=%s%n", step, state.getValue(SeparatingCannonBlock.FACING), state.getValue(SeparatingCannonBlock.POWERED),
                state.getLightEmission(), ((IBigCannonBlockEntity) level.getBlockEntity(pos)).cannonBehavior().connectedFaces());
    }
}
