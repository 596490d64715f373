/* Stand-in for NeoForge's DeferredRegister: items created and put in the item registry on RegisterEvent. */
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    public static Items createItems(String namespace) { return new Items(namespace); }

    public static class Items extends DeferredRegister<Item> {
        private final String namespace;
        private final List<Runnable> entries = new ArrayList<>();

        private Items(String namespace) { this.namespace = namespace; }

        public <I extends Item> DeferredItem<I> register(String name, Supplier<I> factory) {
            DeferredItem<I> holder = new DeferredItem<>(ResourceLocation.fromNamespaceAndPath(namespace, name));
            entries.add(() -> {
                I item = factory.get();
                BuiltInRegistries.ITEM.register(holder.getId(), item);
                holder.bind(item);
            });
            return holder;
        }

        /**
         * Runs every entry on each RegisterEvent posted, where NeoForge runs them only for the
         * event of the item registry.
         */
        public void register(IEventBus bus) { bus.addListener(RegisterEvent.class, event -> entries.forEach(Runnable::run)); }
    }
}
