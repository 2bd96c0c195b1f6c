// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public record BlockState(Block getBlock, Map<Property<?>, Object> values) {
    public boolean is(Block block) { return getBlock == block; }
    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }
    public int getLightEmission() { return getBlock.properties().lightEmission.applyAsInt(this); }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        if (!hasProperty(property))
            throw new IllegalArgumentException("No such property in " + getBlock);
        return (T) values.get(property);
    }

    public <T> BlockState setValue(Property<T> property, T value) {
        getValue(property); // fails for a property the block does not have
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        // A new record each time, equal by value; Minecraft returns a shared precomputed state.
        return new BlockState(getBlock, changed);
    }
}
