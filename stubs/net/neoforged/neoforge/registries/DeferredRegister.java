// Stand-in for NeoForge's DeferredRegister: builds and binds its entries when their registry's event fires.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
    private final Registries<T> registryKey;
    private final String namespace;
    private final List<DeferredHolder<T, ? extends T>> entries = new ArrayList<>();

    private DeferredRegister(Registries<T> registryKey, String namespace) { this.registryKey = registryKey; this.namespace = namespace; }
    public static <T> DeferredRegister<T> create(Registries<T> registryKey, String namespace) { return new DeferredRegister<>(registryKey, namespace); }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
        // Duplicate names are not rejected; NeoForge throws on them.
        DeferredHolder<T, I> holder = new DeferredHolder<>(ResourceLocation.fromNamespaceAndPath(namespace, name), factory);
        entries.add(holder);
        return holder;
    }

    public void register(IEventBus bus) {
        // A second bus is not refused, unlike NeoForge.
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistryKey() == registryKey)
                entries.forEach(holder -> event.getRegistry().put(holder.getId(), holder.bind()));
        });
    }
}
