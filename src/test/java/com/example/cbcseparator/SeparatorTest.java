/*
 * Runs the mod against the stub game. start gives the addon a bus, posts a RegisterEvent for four
 * registries and keeps each event's map in REGISTRIES, which all tests share; a holder is bound
 * only by its registry's event. Helpers build scenes around one position in a per-test Level:
 * barrels, the cast iron separator placed by its item, and a redstone block above as the signal.
 * Assertions read FACING, POWERED, light and the behaviours' joined and welded faces.
 */
package com.example.cbcseparator;

import static net.minecraft.core.Direction.*;
import static net.minecraft.core.registries.Registries.*;
import static org.junit.jupiter.api.Assertions.*;
import static rbasamoyai.createbigcannons.crafting.casting.CannonCastShape.*;
import static rbasamoyai.createbigcannons.index.CBCBigCannonMaterials.*;

import java.io.*;
import java.util.*;

import org.junit.jupiter.api.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.registries.*;

import rbasamoyai.createbigcannons.cannons.big_cannons.*;
import rbasamoyai.createbigcannons.cannons.big_cannons.material.*;
import rbasamoyai.createbigcannons.crafting.builtup.*;
import rbasamoyai.createbigcannons.crafting.casting.*;

/** Drives the mod as the game does: a bus, the registry events, a world, the separator's item and redstone blocks. */
class SeparatorTest {
    /**
     * Each inner map is the event's LinkedHashMap, so its values keep registration order.
     */
    private static final Map<Registries<?>, Map<ResourceLocation, Object>> REGISTRIES = new HashMap<>();
    /**
     * JUnit's default lifecycle gives each test method a new instance and so a new Level; tests
     * reassign it to start over within one test.
     */
    private Level level = new Level();
    private final BlockPos pos = new BlockPos(0, 64, 0);

    @BeforeAll
    static void start() {
        IEventBus modEventBus = BusBuilder.builder().build();
        // Must run before the events are posted, as only listeners already on the bus see them.
        new CBCSeparatorAddon(modEventBus);
        for (Registries<?> key : List.of(BLOCK, ITEM, BLOCK_ENTITY_TYPE, CREATIVE_MODE_TAB))
            REGISTRIES.put(key, modEventBus.post(new RegisterEvent(key)).getRegistry());
    }

    /**
     * Gives null for an unregistered id; the caller's cast still passes and the failure comes
     * later.
     */
    private static Object registered(Registries<?> key, String path) {
        return REGISTRIES.get(key).get(CBCSeparatorAddon.id(path));
    }

    private void barrel(Direction side, BigCannonMaterial material, CannonCastShape shape, CannonCastShape... layers) {
        // UPDATE_ALL notifies all six neighbours, so a barrel set beside an already placed
        // separator reaches its neighborChanged.
        level.setBlock(pos.relative(side), new CannonBarrelBlock(material, shape, layers).defaultBlockState().setValue(SeparatingCannonBlock.FACING, side), Block.UPDATE_ALL);
    }

    // A cast iron separator between a wide barrel to the north and a narrow one to the south
    private void placeBetweenBarrels(CannonCastShape... northLayers) {
        // Barrels first, so placement sees them; looking east, across their line, leaves the
        // facing to the barrels.
        barrel(NORTH, CAST_IRON, LARGE, northLayers);
        barrel(SOUTH, CAST_IRON, SMALL);
        place(EAST);
    }

    private void place(Direction look) {
        ((BlockItem) registered(ITEM, "cast_iron_cannon_separator")).place(new BlockPlaceContext(level, pos, look));
    }

    /**
     * Setting air where air already is changes nothing and sends no update.
     */
    private void signal(boolean on) {
        level.setBlock(pos.relative(UP), (on ? Blocks.REDSTONE_BLOCK : Blocks.AIR).defaultBlockState(), Block.UPDATE_ALL);
    }

    private Direction facing() {
        // Throws when the block at pos has no FACING, such as air.
        return level.getBlockState(pos).getValue(SeparatingCannonBlock.FACING);
    }

    private BigCannonBehavior behavior(Direction side) {
        // A null side means the separator itself; with no block entity there, cannonBehavior
        // throws.
        return ((IBigCannonBlockEntity) level.getBlockEntity(side == null ? pos : pos.relative(side))).cannonBehavior();
    }

    private static String read(String path) throws IOException {
        // The leading slash reads from the classpath root; a missing file fails the assertion,
        // naming its path.
        try (InputStream in = SeparatorTest.class.getResourceAsStream("/" + path)) {
            assertNotNull(in, path);
            return new String(in.readAllBytes());
        }
    }

    @Test
    void startRegistersSixSeparatorsSharingOneBlockEntityType() {
        String[] names = {"log", "wrought_iron", "cast_iron", "bronze", "steel", "nethersteel"};
        BigCannonMaterial[] materials = {LOG, WROUGHT_IRON, CAST_IRON, BRONZE, STEEL, NETHERSTEEL};
        // Exactly six: nothing but separators is registered as a block.
        assertEquals(6, REGISTRIES.get(BLOCK).size());
        for (int i = 0; i < 6; i++) {
            String id = names[i] + "_cannon_separator";
            BlockItem item = (BlockItem) registered(ITEM, id);
            assertSame(materials[i], ((SeparatingCannonBlock) item.getBlock()).getCannonMaterial());
            assertSame(registered(BLOCK, id), item.getBlock());
            // Three apart, so no separator gets another's neighbour updates.
            item.place(new BlockPlaceContext(level, new BlockPos(3 * i, 0, 0), NORTH));
            // The stub BlockEntity constructor throws unless the type lists this block.
            assertSame(registered(BLOCK_ENTITY_TYPE, "cannon_separator"), level.getBlockEntity(new BlockPos(3 * i, 0, 0)).getType());
        }
    }

    @Test
    void creativeTabShowsTheSixSeparatorsAfterTheCannonTab() {
        CreativeModeTab tab = (CreativeModeTab) registered(CREATIVE_MODE_TAB, "separators");
        assertEquals("itemGroup.cbcseparator.separators", tab.getDisplayName().key());
        assertSame(registered(ITEM, "cast_iron_cannon_separator"), tab.getIconItem().item());
        // All registered items, in registration order.
        assertEquals(List.copyOf(REGISTRIES.get(ITEM).values()), tab.getDisplayItems());
        assertEquals("[createbigcannons:base]", tab.getTabsBefore().toString());
    }

    @Test
    void placedBetweenBarrelsFacesTheNarrowerAndJoinsBothUnlessASignalOpensTheChamberSide() {
        placeBetweenBarrels();
        // LARGE to the north, SMALL to the south: it faces the narrower, and each barrel joins
        // only its face toward pos.
        assertEquals(SOUTH, facing());
        assertEquals(Set.of(NORTH, SOUTH), behavior(null).connectedFaces());
        assertEquals(Set.of(SOUTH), behavior(NORTH).connectedFaces());
        assertEquals(Set.of(NORTH), behavior(SOUTH).connectedFaces());

        level = new Level();
        // Redstone first, so the separator is powered from the moment it is placed.
        signal(true);
        placeBetweenBarrels();
        assertTrue(level.getBlockState(pos).getValue(SeparatingCannonBlock.POWERED));
        assertEquals(Set.of(SOUTH), behavior(null).connectedFaces());
        assertEquals(Set.of(), behavior(NORTH).connectedFaces());
    }

    @Test
    void signalOpensTheChamberSideAndItsWeldAndLosingItJoinsItAgainWithoutAWeld() {
        placeBetweenBarrels();
        BigCannonBehavior separator = behavior(null), chamber = behavior(NORTH);
        // Both sides of the north joint are welded by hand before any signal.
        separator.setWelded(NORTH, true);
        separator.setWelded(SOUTH, true);
        chamber.setWelded(SOUTH, true);
        signal(true);
        assertEquals(8, level.getBlockState(pos).getLightEmission());
        assertEquals(List.of(Set.of(SOUTH), Set.of(SOUTH), Set.of(), Set.of()),
                List.of(separator.connectedFaces(), separator.weldedFaces(), chamber.connectedFaces(), chamber.weldedFaces()));
        // Rejoins north on both sides, but neither north weld returns.
        signal(false);
        assertEquals(0, level.getBlockState(pos).getLightEmission());
        assertEquals(List.of(Set.of(NORTH, SOUTH), Set.of(SOUTH), Set.of(SOUTH), Set.of()),
                List.of(separator.connectedFaces(), separator.weldedFaces(), chamber.connectedFaces(), chamber.weldedFaces()));
    }

    @Test
    void loneSeparatorFacesWhereThePlayerLooksThenTurnsTowardABarrelPlacedLater() {
        // Without barrels, the look direction decides.
        place(UP);
        assertEquals(UP, facing());
        // This barrel's neighbour update turns the separator west.
        barrel(WEST, CAST_IRON, SMALL);
        assertEquals(WEST, facing());
        assertEquals(Set.of(WEST), behavior(null).connectedFaces());
        assertEquals(Set.of(EAST), behavior(WEST).connectedFaces());
    }

    @Test
    void builtUpChamberBarrelJoinsOnlyLayersNoWiderThanTheSeparatorAndOpensThemAll() {
        placeBetweenBarrels(MEDIUM, LARGE);
        LayeredBigCannonBlockEntity chamber = (LayeredBigCannonBlockEntity) level.getBlockEntity(pos.relative(NORTH));
        assertEquals(Map.of(MEDIUM, Set.of(SOUTH), LARGE, Set.of()), chamber.getLayers());
        // Joined by hand, so the signal is seen opening a layer the separator never joined.
        chamber.setLayerConnectedTo(SOUTH, LARGE, true);
        signal(true);
        assertEquals(Map.of(MEDIUM, Set.of(), LARGE, Set.of()), chamber.getLayers());
    }

    @Test
    void facingRulesForEqualDiametersSingleNeighboursAndOtherMaterials() {
        barrel(SOUTH, CAST_IRON, MEDIUM);
        barrel(NORTH, CAST_IRON, MEDIUM);
        place(EAST);
        // NORTH precedes SOUTH in Direction's declared order.
        assertEquals(NORTH, facing(), "equal diameters face the first direction");

        level = new Level();
        barrel(EAST, CAST_IRON, SMALL);
        barrel(NORTH, CAST_IRON, SMALL);
        place(UP);
        // NORTH precedes EAST in that order.
        assertEquals(NORTH, facing(), "with single neighbours the first found is used");

        level = new Level();
        barrel(NORTH, STEEL, SMALL);
        place(SOUTH);
        assertEquals(SOUTH, facing(), "a barrel of another material is ignored");
        assertEquals(Set.of(), behavior(null).connectedFaces());
    }

    @Test
    void everySeparatorHasItsBlockstateItemModelDropAndName() throws IOException {
        String lang = read("assets/cbcseparator/lang/en_us.json");
        for (ResourceLocation id : REGISTRIES.get(BLOCK).keySet()) {
            read("assets/cbcseparator/blockstates/" + id.path() + ".json");
            read("assets/cbcseparator/models/item/" + id.path() + ".json");
            // toString gives namespace:path, so the loot table must name the full quoted id.
            assertTrue(read("data/cbcseparator/loot_table/blocks/" + id.path() + ".json").contains("\"" + id + "\""), id.path());
            assertTrue(lang.contains("\"block.cbcseparator." + id.path() + "\""), id.path());
        }
    }
}
