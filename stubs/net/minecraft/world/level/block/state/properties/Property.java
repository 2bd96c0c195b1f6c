// Stand-in for Minecraft's Property.
package net.minecraft.world.level.block.state.properties;

public class Property<T> {
    public final T defaultValue;

    public Property(T defaultValue) { this.defaultValue = defaultValue; }
}
