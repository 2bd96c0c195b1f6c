// Stand-in for NeoForge's RegisterEvent: one for each registry, keeping what is registered to it.
package net.neoforged.neoforge.registries;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public class RegisterEvent extends Event {
    private final Registries<?> registryKey;
    private final Map<ResourceLocation, Object> registry = new LinkedHashMap<>();

    public RegisterEvent(Registries<?> registryKey) { this.registryKey = registryKey; }
    public Registries<?> getRegistryKey() { return registryKey; }
    public Map<ResourceLocation, Object> getRegistry() { return registry; }
}
