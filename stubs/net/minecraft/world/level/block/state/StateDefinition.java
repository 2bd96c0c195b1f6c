// Stand-in for Minecraft's StateDefinition: a block's properties and its first state.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.level.block.state.properties.*;

public record StateDefinition<O, S>(S any) {
    public static class Builder<O, S> {
        private final Map<Property<?>, Object> defaults = new HashMap<>();

        /**
         * Adding a property twice only overwrites its default here, while Minecraft's builder
         * throws on a duplicate property.
         */
        public Builder<O, S> add(Property<?>... properties) {
            for (Property<?> property : properties)
                defaults.put(property, property.defaultValue);
            return this;
        }

        public StateDefinition<O, S> create(Function<Map<Property<?>, Object>, S> factory) { return new StateDefinition<>(factory.apply(defaults)); }
    }
}
