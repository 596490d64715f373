/*
 * Stand-in for FML and a dedicated server, doing for this mod what they do and no more: it constructs
 * the @Mod class found beside META-INF/neoforge.mods.toml with its mod bus and container, registers the
 * @EventBusSubscriber classes on the game bus, posts RegisterEvent, loads a world's SERVER configs and
 * lets players log in, keeping their data in <world>/playerdata. main(world, player) runs it.
 */
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileConfig;

import java.lang.invoke.MethodHandles;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public class Server {
    private static Server instance;

    public final Level level = new Level(false);
    public final ModContainer container;
    private Path world;

    public static synchronized Server get() throws Exception {
        if (instance == null)
            instance = new Server();
        return instance;
    }

    private Server() throws Exception {
        // Vanilla's registries are filled before any mod loads, as Minecraft's Bootstrap does.
        MethodHandles.lookup().ensureInitialized(Items.class);
        MethodHandles.lookup().ensureInitialized(Enchantments.class);
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        // Scans the class files under the folder holding META-INF, so the mod must sit on the
        // class path as a directory, while FML reads mod jars.
        try (Stream<Path> files = Files.walk(Path.of(ClassLoader.getSystemResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent())) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                    if (annotation.desc.equals(Type.getDescriptor(Mod.class)))
                        modClass = Class.forName(Type.getObjectType(node.name).getClassName());
                    if (annotation.desc.equals(Type.getDescriptor(EventBusSubscriber.class)))
                        subscribers.add(Class.forName(Type.getObjectType(node.name).getClassName()));
                }
            }
        }
        IEventBus modBus = BusBuilder.builder().build();
        container = new ModContainer(modClass.getAnnotation(Mod.class).value());
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        // Every subscriber goes on the game bus. NeoForge's annotation can also pick the mod bus
        // or a side.
        subscribers.forEach(NeoForge.EVENT_BUS::register);
        // A single RegisterEvent is posted, while NeoForge posts one for each registry.
        modBus.post(new RegisterEvent());
        Language.load(container.getModId());
    }

    public void loadWorld(Path world) throws Exception {
        this.world = world;
        for (ModConfig config : container.getConfigs()) {
            if (config.getType() == ModConfig.Type.SERVER)
                config.getSpec().load(world.resolve("serverconfig").resolve(config.getFileName()));
        }
    }

    private FileConfig playerFile(String name) throws Exception {
        Files.createDirectories(world.resolve("playerdata"));
        // Player data is kept as TOML, where a Minecraft server keeps it as NBT.
        FileConfig file = FileConfig.builder(world.resolve("playerdata").resolve(name + ".toml")).sync().build();
        file.load();
        return file;
    }

    public Player login(String name) throws Exception {
        Player player = new Player(level, name);
        try (FileConfig file = playerFile(name)) {
            player.getPersistentData().data.valueMap().putAll(file.getOrElse("persistent", Config.inMemory()).valueMap());
            for (String item : file.getOrElse("inventory", List.<String>of()))
                player.getInventory().add(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(item))));
        }
        level.players.add(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public void logout(Player player, String name) throws Exception {
        // No PlayerLoggedOutEvent is posted here, unlike on a NeoForge server.
        level.players.remove(player);
        try (FileConfig file = playerFile(name)) {
            file.set("persistent", player.getPersistentData().data);
            // Only item ids are saved, so counts, components and slots are lost, where Minecraft
            // saves whole stacks.
            file.set("inventory", player.getInventory().items.stream().filter(s -> !s.isEmpty()).map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).toString()).toList());
            file.save();
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = get();
        System.out.println("Items registered: " + BuiltInRegistries.ITEM.listElements().map(h -> BuiltInRegistries.ITEM.getKey(h.value()))
                .filter(id -> id.getNamespace().equals(server.container.getModId())).toList());
        Path world = Path.of(args[0]);
        server.loadWorld(world);
        for (ModConfig config : server.container.getConfigs())
            System.out.println("Loaded serverconfig/" + config.getFileName() + ":\n" + Files.readString(world.resolve("serverconfig").resolve(config.getFileName())));
        Player player = server.login(args[1]);
        List<ItemStack> items = player.getInventory().items;
        System.out.println(args[1] + " logged in. Inventory: " + items.stream().filter(s -> !s.isEmpty()).map(s -> s.getHoverName().getString()).toList());
        server.level.entities.forEach(e -> System.out.println("Dropped into the world: " + e.getItem().getHoverName().getString()));
        Item checker = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(server.container.getModId(), "config_checker"));
        player.getInventory().selected = items.indexOf(items.stream().filter(s -> s.is(checker)).findFirst().orElse(null));
        if (player.getInventory().selected >= 0) {
            System.out.println(args[1] + " uses the config checker:");
            player.getItemInHand(InteractionHand.MAIN_HAND).getItem().use(server.level, player, InteractionHand.MAIN_HAND);
        }
        server.logout(player, args[1]);
    }
}
