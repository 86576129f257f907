// Stand-in for Forge 47 (host): the launcher doing Forge's part: loads the mod, posts the loading events, builds tags, writes the packs.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.brisanix.ezmodlib.EzModLib;
import com.brisanix.ezmodlib.TagInjector;
import com.brisanix.ezmodlib.VirtualDatapack;
import com.brisanix.ezmodlib.VirtualResourcepack;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Builds block and item tags once, during load, whereas Minecraft rebuilds tags on every datapack
 * reload.
 */
public class Launcher {
    /** Classes whose static initialisers register the vanilla constants, in this order. */
    private static final String[] BOOTSTRAP = { "net.minecraftforge.registries.ForgeRegistries",
            "net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
            "net.minecraft.world.entity.EntityType", "net.minecraft.world.effect.MobEffects",
            "net.minecraft.world.item.enchantment.Enchantments", "net.minecraft.world.entity.ai.attributes.Attributes",
            "net.minecraft.sounds.SoundEvents", "net.minecraftforge.common.ForgeMod" };
    /** "data/<ns>" or "assets/<ns>" → number of pack files written. */
    public static final Map<String, Integer> packFiles = new TreeMap<>();
    private static boolean loaded;

    /** Usage: --dist=CLIENT|DEDICATED_SERVER --mods=a,b --out=folder --datarun=true|false [--config=folder] */
    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (arg.startsWith("--") && eq > 2) {
                options.put(arg.substring(2, eq), arg.substring(eq + 1));
            }
        }
        Dist dist = Dist.valueOf(options.getOrDefault("dist", "CLIENT"));
        Path out = Path.of(options.getOrDefault("out", "target/run"));
        Set<String> mods = Arrays.stream(options.getOrDefault("mods", "").split(",")).map(String::trim)
                .filter(s -> !s.isEmpty()).collect(Collectors.toSet());
        load(dist, mods, out, options.containsKey("config") ? Path.of(options.get("config")) : out.resolve("config"));
        if (Boolean.parseBoolean(options.get("datarun"))) {
            dataRun(out.resolve("generated"), dist == Dist.CLIENT);
        }
        System.out.println("Loaded on " + dist + " with mods " + new TreeSet<>(ModList.get().loaded));
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
            System.out.println("  " + registry.getRegistryKey().m_135782_().m_135815_() + ": " + registry.getKeys().size()
                    + " " + countBy(registry.getKeys().stream().map(ResourceLocation::m_135827_)));
        }
        if (dist == Dist.CLIENT) {
            System.out.println("  entity renderers: " + EntityRenderersEvent.entityRenderers.size()
                    + ", block entity renderers: " + EntityRenderersEvent.blockEntityRenderers.size() + ", screens: "
                    + MenuScreens.SCREENS.size());
        }
        System.out.println("  pack files in " + out.toAbsolutePath() + ": " + packFiles);
    }

    /** Loads the mod once per JVM: what Forge does from mod construction to the end of setup. */
    public static synchronized void load(Dist dist, Set<String> otherMods, Path out, Path configDir) throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        FMLEnvironment.dist = dist;
        ModList.get().loaded.addAll(otherMods);
        Files.createDirectories(configDir);
        FMLPaths.CONFIGDIR.set(configDir);
        ClassLoader loader = Launcher.class.getClassLoader();
        for (String name : BOOTSTRAP) {
            Class.forName(name, true, loader);
        }
        // Finds @Mod classes by walking the compiled class folder, not by Forge's scan of mod
        // jars, and calls their no-argument constructor.
        List<Class<?>> classes = modClasses();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        classes.stream().filter(c -> c.isAnnotationPresent(Mod.class))
                .forEach(c -> ModList.get().loaded.add(c.getAnnotation(Mod.class).value()));
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(Mod.class)) {
                c.getDeclaredConstructor().newInstance();
            }
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
            modBus.post(new RegisterEvent(registry.getRegistryKey()));
        }
        buildTags();
        ForgeRegistry<CreativeModeTab> tabs = ForgeRegistry.of(Registries.f_279569_);
        // Posts each tab's contents event once, here during load before common setup; Minecraft
        // with Forge posts it later, whenever tab contents are rebuilt in game.
        for (ResourceLocation id : tabs.getKeys()) {
            modBus.post(new BuildCreativeModeTabContentsEvent(tabs.getValue(id),
                    ResourceKey.m_135785_(Registries.f_279569_, id)));
        }
        modBus.post(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
        }
        // Forge itself writes no pack files at load; this step is particular to the launcher.
        writePacks(out);
    }

    /** Posts GatherDataEvent on the mod bus and runs the generator into the folder. */
    public static void dataRun(Path folder, boolean includeClient) throws IOException {
        DataGenerator generator = new DataGenerator(folder);
        FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(generator, includeClient, true));
        generator.run();
    }

    /**
     * Rebuilds the block and item tags from the tag files on the classpath (data/<ns>/tags/{blocks,items}),
     * the virtual datapack's tag files, TagInjector and the optional tag defaults.
     */
    @SuppressWarnings("unchecked")
    public static void buildTags() throws Exception {
        Map<String, Map<ResourceLocation, List<Object>>> tags = Map.of("blocks", new HashMap<>(), "items",
                new HashMap<>());
        Path data = root().resolve("data");
        if (Files.isDirectory(data)) {
            try (Stream<Path> files = Files.walk(data)) {
                for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                    Path rel = data.relativize(file);
                    if (rel.getNameCount() > 2) {
                        addTagFile(tags, rel.getName(0).toString(),
                                rel.subpath(1, rel.getNameCount()).toString().replace('\\', '/'), Files.readString(file));
                    }
                }
            }
        }
        VirtualDatapack.files.forEach((file, text) -> addTagFile(tags, file.m_135827_(), file.m_135815_(), text));
        TagInjector.blocks.injections.forEach((id, values) -> tags.get("blocks").computeIfAbsent(id, k -> new ArrayList<>()).addAll(values));
        TagInjector.items.injections.forEach((id, values) -> tags.get("items").computeIfAbsent(id, k -> new ArrayList<>()).addAll(values));
        ((ForgeRegistry<Block>) ForgeRegistries.BLOCKS).bindTags(tags.get("blocks"));
        ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).bindTags(tags.get("items"));
    }

    private static void addTagFile(Map<String, Map<ResourceLocation, List<Object>>> tags, String namespace, String path,
            String json) {
        String[] parts = path.split("/", 3);
        if (parts.length < 3 || !parts[0].equals("tags") || !tags.containsKey(parts[1]) || !parts[2].endsWith(".json")) {
            return;
        }
        List<Object> entries = tags.get(parts[1]).computeIfAbsent(
                new ResourceLocation(namespace, parts[2].substring(0, parts[2].length() - 5)), k -> new ArrayList<>());
        JsonObject tag = JsonParser.parseString(json).getAsJsonObject();
        if (tag.has("replace") && tag.get("replace").getAsBoolean()) {
            entries.clear();
        }
        for (JsonElement e : tag.getAsJsonArray("values")) {
            // Object entries keep only their id and the required flag is not read here; Minecraft
            // skips a missing entry marked required false.
            entries.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
        }
    }

    /** Writes the virtual packs (and EzModLib's recipes) to <out>/data/<ns>/<path> and <out>/assets/<ns>/<path>. */
    private static void writePacks(Path out) throws IOException {
        for (Map.Entry<ResourceLocation, String> file : VirtualDatapack.files.entrySet()) {
            write(out, "data", file.getKey(), file.getValue().getBytes(StandardCharsets.UTF_8));
        }
        for (Map.Entry<ResourceLocation, JsonObject> recipe : EzModLib.recipes.entrySet()) {
            ResourceLocation id = recipe.getKey();
            write(out, "data", new ResourceLocation(id.m_135827_(), "recipes/" + id.m_135815_() + ".json"),
                    recipe.getValue().toString().getBytes(StandardCharsets.UTF_8));
        }
        for (Map.Entry<ResourceLocation, java.util.function.Supplier<InputStream>> file : VirtualResourcepack.files.entrySet()) {
            try (InputStream in = file.getValue().get()) {
                write(out, "assets", file.getKey(), in.readAllBytes());
            }
        }
    }

    private static void write(Path out, String kind, ResourceLocation file, byte[] content) throws IOException {
        Path path = out.resolve(kind).resolve(file.m_135827_()).resolve(file.m_135815_());
        Files.createDirectories(path.getParent());
        Files.write(path, content);
        packFiles.merge(kind + "/" + file.m_135827_(), 1, Integer::sum);
    }

    /** The compiled classes beside this one, outside the host's packages. */
    private static List<Class<?>> modClasses() throws Exception {
        Path root = root();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(p -> p.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace('\\', '/').replace('/', '.');
                name = name.substring(0, name.length() - 6);
                if (!name.startsWith("net.minecraft") && !name.startsWith("com.mojang") && !name.startsWith("standin.")
                        && !name.endsWith("-info")) {
                    try {
                        classes.add(Class.forName(name, false, Launcher.class.getClassLoader()));
                    } catch (LinkageError e) {
                        // a class that cannot be loaded is not a mod class
                    }
                }
            }
        }
        return classes;
    }

    private static Path root() throws Exception {
        return Path.of(Launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    }

    private static Map<String, Long> countBy(Stream<String> values) {
        return values.collect(Collectors.groupingBy(Function.identity(), TreeMap::new, Collectors.counting()));
    }
}
