// Stand-in for Minecraft's CreativeModeTab: here the tab is its own builder.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class CreativeModeTab {
    private Component displayName;
    private Supplier<ItemStack> icon;
    private List<ResourceLocation> tabsBefore;
    private DisplayItemsGenerator displayItems;

    public static CreativeModeTab builder() { return new CreativeModeTab(); }
    public CreativeModeTab title(Component title) { displayName = title; return this; }
    public CreativeModeTab icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }
    public CreativeModeTab withTabsBefore(ResourceLocation... tabs) { tabsBefore = List.of(tabs); return this; }
    public CreativeModeTab displayItems(DisplayItemsGenerator generator) { displayItems = generator; return this; }
    public CreativeModeTab build() { return this; }

    public Component getDisplayName() { return displayName; }
    public ItemStack getIconItem() { return icon.get(); }
    public List<ResourceLocation> getTabsBefore() { return tabsBefore; }
    public List<Item> getDisplayItems() {
        List<Item> items = new ArrayList<>();
        // Reruns the generator on each call, with null parameters; Minecraft fills the items only
        // when the tab's contents are built.
        displayItems.accept(null, items::add);
        return items;
    }

    public interface DisplayItemsGenerator { void accept(Object parameters, Output output); }
    public interface Output { void accept(Item item); }
}
