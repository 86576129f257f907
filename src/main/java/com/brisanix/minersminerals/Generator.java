/*
 * Generates, for every loaded mod among simplyswords, simplymore and spartanweaponry, one weapon
 * per mineral and weapon kind. Each weapon reuses that mod's own iron, gold or aluminum files as
 * templates for its attributes, recipe and models, and gets a texture tinted with the mineral's
 * color. When Thermal Expansion or Apotheosis is present, it also writes pulverizer recipes and
 * loot and gear-set files. generateData gathers every display name into one JSON string and writes
 * it as the English lang file only at the very end, so each section adds its names before that
 * step. createRecipe, genTexture and genFiles are helpers shared by these sections, and gatherData
 * separately adds a language provider to data generation.
 */
package com.brisanix.minersminerals;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.oblivioussp.spartanweaponry.api.WeaponMaterial;
import com.oblivioussp.spartanweaponry.api.tags.ModWeaponTraitTags;
import com.oblivioussp.spartanweaponry.util.WeaponArchetype;
import com.oblivioussp.spartanweaponry.util.WeaponFactory;
import com.oblivioussp.spartanweaponry.util.WeaponType;
import com.brisanix.ezmodlib.EzModLib;
import com.brisanix.ezmodlib.TagInjector;
import com.brisanix.ezmodlib.VirtualDatapack;
import com.brisanix.ezmodlib.VirtualResourcepack;
import com.brisanix.ezmodlib.util.Supplier;
import com.brisanix.ezmodlib.util.Util;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import net.minecraft.data.DataGenerator;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.rosemarythyme.simplymore.config.WeaponAttributesConfig;
import net.rosemarythyme.simplymore.config.WrapperConfig;
import net.rosemarythyme.simplymore.item.normal.GrandSwordItem;
import net.rosemarythyme.simplymore.item.normal.LanceItem;
import net.rosemarythyme.simplymore.item.normal.SimplyMoreSwordItem;
import net.rosemarythyme.simplymore.registry.ModItemsRegistry;
import net.sweenus.simplyswords.item.SimplySwordsSwordItem;
import net.sweenus.simplyswords.registry.ItemsRegistry;

@Mod.EventBusSubscriber(modid = "minersminerals", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Generator {
    private static final Gson gson = new Gson();
    /**
     * Suffixes of the six hand-held item kinds. The Apotheosis gear sets append each one to a
     * mineral's lower name to list its mainhand entries, so every mineral adds six mainhand items.
     */
    private static final String[] fileTypesHand = new String[] { "_axe", "_pickaxe", "_shovel", "_sword", "_spear",
            "_greatsword" };
    /**
     * All ten armor and hand-held suffixes. genFiles writes one affix loot entry per suffix, so
     * every mineral passed to it yields ten files.
     */
    private static final String[] fileTypes = new String[] { "_boots", "_chestplate", "_helmet", "_leggings", "_axe",
            "_pickaxe", "_shovel", "_sword", "_spear", "_greatsword" };
    /**
     * createRecipe compares template ingredient values against these primitives with equals, which
     * for Gson primitives compares the string contents, so an ingredient matches only when its
     * value is exactly this id.
     */
    private static JsonPrimitive gold_ingot = new JsonPrimitive("minecraft:gold_ingot");
    private static JsonPrimitive iron_nugget = new JsonPrimitive("minecraft:iron_nugget");
    private static JsonPrimitive golden_sword = new JsonPrimitive("minecraft:golden_sword");

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        // The language provider is added only when the event includes client outputs, because lang
        // files are client resources.
        if (event.includeClient())
            registerClientProviders(event.getGenerator(), event);
    }

    private static void registerClientProviders(DataGenerator generator, GatherDataEvent event) {
        // The first argument true makes the provider run for every gathering pass that reaches
        // this call.
        generator.addProvider(true, new GeneratorLanguage(generator));
    }

    /**
     * Each section below runs only if its mod is loaded. All sections share one try block, so an
     * exception in one section skips every later section and the final lang file, and is only
     * printed.
     */
    public static void generateData() {
        try {

            // lang gathers raw "key": "value",\n lines and is closed into a JSON object at the
            // end. Values are inserted without escaping, so generated names are assumed to contain
            // no quotes or backslashes.
            String lang = "{\n";
            if (ModList.get().isLoaded("simplyswords")) {
                // Hide Simply Swords
                EzModLib.init("simplyswords");
                // Registers a creative tab for the generated Simply Swords items and keeps its key
                // for Main.tab. The icon lambda looks up simplyswords:adamantium_scythe in the
                // item registry only when it is invoked, not at registration.
                var creativeTab = Main.TABS.register("minersminerals.simplyswords", () -> CreativeModeTab
                        .builder().m_257941_(Component.m_237115_("itemGroup.minersminerals.simplyswords"))
                        .m_257737_(() -> new ItemStack(ForgeRegistries.ITEMS
                                .getValue(new ResourceLocation("simplyswords:adamantium_scythe"))))
                        .m_257652_())
                        .getKey();
                lang += "\"itemGroup.minersminerals.simplyswords\": \"Simply Swords: Miner's Minerals\",\n";

                // Each id here must prefix three static fields of ItemsRegistry
                // (_positive_modifier, _negative_modifier, _attackspeed). Those fields are read
                // reflectively with a null instance, so a missing one ends generateData through
                // the outer catch.
                var weapons = new String[] { "chakram", "claymore", "cutlass", "glaive", "greataxe", "greathammer",
                        "halberd",
                        "katana", "longsword", "rapier", "sai", "scythe", "spear", "twinblade", "warglaive" };
                for (String weapon : weapons) {
                    // The reflective value comes back as an Object, and the cast unboxes it to
                    // float. The modifiers are read once per weapon kind and shared by every
                    // mineral in the inner loop.
                    float positive_modifier = (float) ObfuscationReflectionHelper
                            .getPrivateValue(ItemsRegistry.class, null, weapon + "_positive_modifier");
                    float negative_modifier = (float) ObfuscationReflectionHelper
                            .getPrivateValue(ItemsRegistry.class, null, weapon + "_negative_modifier");
                    float attackspeed = (float) ObfuscationReflectionHelper.getPrivateValue(ItemsRegistry.class, null,
                            weapon + "_attackspeed");
                    for (Mineral m : Mineral.values()) {
                        var mineralColor = m.getColor();
                        // A color of -1 marks a mineral that gets no weapon here. The check comes
                        // before any name, file or item is produced, so such a mineral leaves no
                        // trace in this section.
                        if (mineralColor == -1) {
                            continue;
                        }
                        // Item ids take the form <mineral>_<weapon>, for example copper_katana for
                        // a mineral named copper. The display name is that id with its underscores
                        // turned into spaces, passed through toFirstCharUpperAll.
                        String combinedName = m.m_6082_() + "_" + weapon;
                        lang += "\"item.simplyswords." + combinedName + "\": \""
                                + Main.toFirstCharUpperAll(combinedName.replace('_', ' ')) + "\",\n";

                        // Weapon Attributes
                        var weaponAttribute = Util.readFileFromOtherMod("simplyswords",
                                "/data/simplyswords/weapon_attributes/iron_" + weapon + ".json");
                        // The iron variant's weapon attributes are copied unchanged under the new
                        // item's name. If the template is missing (null), the item simply gets no
                        // attributes file.
                        if (weaponAttribute != null) {
                            VirtualDatapack.addFile("weapon_attributes", "simplyswords",
                                    "weapon_attributes/" + combinedName + ".json", weaponAttribute);
                        }

                        // Tool Item
                        var sword = HiddenSimplySword.makeSword(m,
                                (int) (m.m_6631_() + positive_modifier - negative_modifier), attackspeed,
                                new String[] { "minersminerals:" + m.m_6082_() + (m.gem ? "" : "_ingot") });
                        Main.tab(creativeTab, sword);
                        // The item is passed as a supplier, so the SimplySwordsSwordItem is built
                        // only when the registration code reads it.
                        EzModLib.register("simplyswords", combinedName, sword, "DONT_INJECT", true);

                        // Models and textures are needed only on the client, so a dedicated server
                        // skips reading and tinting them.
                        if (FMLEnvironment.dist == Dist.CLIENT) {
                            // Model
                            var model = Util.readFileFromOtherMod("simplyswords",
                                    "/assets/simplyswords/models/item/iron_" + weapon + ".json");
                            // replaceAll treats "iron" as a regex. It has no special characters,
                            // so every occurrence is swapped, turning texture references such as
                            // iron_katana into the mineral's own texture name.
                            model = model.replaceAll("iron", m.m_6082_());
                            VirtualResourcepack.addFile("simplyswords", "models/item/" + combinedName + ".json", model);
                            // Texture
                            genTexture(mineralColor, weapon, m, "simplyswords", 1f, 1.5f, 1.2f);
                        }

                        // Recipe
                        var recipe = Util.readFileFromOtherMod("simplyswords",
                                "/data/simplyswords/recipes/gold_" + weapon + ".json");

                        // The gold recipe is the template because createRecipe replaces its gold
                        // ingot, iron nugget and golden sword ingredients with the mineral's
                        // equivalents.
                        createRecipe(recipe, "simplyswords", m, combinedName);
                    }
                }

            }

            if (ModList.get().isLoaded("simplymore")) {

                // Hide Simply More
                EzModLib.init("simplymore");
                // Same tab setup as above, with simplymore:adamantium_deer_horns as the looked-up
                // item.
                var creativeTab = Main.TABS.register("minersminerals.simplymore", () -> CreativeModeTab
                        .builder().m_257941_(Component.m_237115_("itemGroup.minersminerals.simplymore"))
                        .m_257737_(() -> new ItemStack(ForgeRegistries.ITEMS
                                .getValue(new ResourceLocation("simplymore:adamantium_deer_horns"))))
                        .m_257652_())
                        .getKey();
                lang += "\"itemGroup.minersminerals.simplymore\": \"Simply More: Miner's Minerals\",\n";
                var weapons = new String[] { "backhand_blade", "dagger", "deer_horns", "grandsword", "great_katana",
                        "great_spear", "khopesh", "lance", "pernach", "quarterstaff" };
                // The mod's config object is read from a private static field of ModItemsRegistry.
                // Its weaponAttributes member supplies every per-weapon value below.
                WrapperConfig config = ObfuscationReflectionHelper.getPrivateValue(ModItemsRegistry.class, null,
                        "config");

                for (String weapon : weapons) {
                    // For the field and getter names to resolve, pascalName must be the weapon name
                    // in PascalCase. For example, backhand_blade must become BackhandBlade, giving
                    // backhandBladeDamageModifier and getBackhandBladeSwingSpeed.
                    String pascalName = Main.toFirstCharUpperAll(weapon.replaceAll("_", " ")).replaceAll(" ", "");
                    String camelName = ("" + pascalName.charAt(0)).toLowerCase(Locale.ROOT) + pascalName.substring(1);
                    // The damage modifier is read from a field named <camelName>DamageModifier on
                    // the config's attributes, for example daggerDamageModifier.
                    int damageModifier = (int) ObfuscationReflectionHelper.getPrivateValue(WeaponAttributesConfig.class,
                            config.weaponAttributes, camelName + "DamageModifier");
                    Method meth = ObfuscationReflectionHelper.findMethod(WeaponAttributesConfig.class,
                            "get" + pascalName + "SwingSpeed");
                    // The getter returns a boxed Double, which is unboxed to double and then
                    // narrowed to float.
                    float swingSpeed = (float) (double) meth.invoke(config.weaponAttributes);

                    for (Mineral m : Mineral.values()) {
                        var mineralColor = m.getColor();
                        if (mineralColor == -1) {
                            continue;
                        }
                        String combinedName = m.m_6082_() + "_" + weapon;
                        lang += "\"item.simplymore." + combinedName + "\": \""
                                + Main.toFirstCharUpperAll(combinedName.replace('_', ' ')) + "\",\n";
                        // Weapon Attributes
                        var weaponAttribute = Util.readFileFromOtherMod("simplymore",
                                "/data/simplymore/weapon_attributes/iron_" + weapon + ".json");
                        if (weaponAttribute != null) {
                            VirtualDatapack.addFile("weapon_attributes", "simplymore",
                                    "weapon_attributes/" + combinedName + ".json", weaponAttribute);
                        }
                        // Final attack damage is the config's modifier plus a fixed 3, so a
                        // modifier of 4 gives 7. The weapon name decides which Simply More item
                        // class is built.
                        var moreItem = HiddenSimplyMore.makeSword(weapon, m, damageModifier + 3, swingSpeed,
                                new String[] { "minersminerals:" + m.m_6082_() + (m.gem ? "" : "_ingot") });
                        Main.tab(creativeTab, moreItem);
                        EzModLib.register("simplymore", combinedName, moreItem, "DONT_INJECT", true);

                        if (FMLEnvironment.dist == Dist.CLIENT) {
                            // Model
                            var model = Util.readFileFromOtherMod("simplymore",
                                    "/assets/simplymore/models/item/iron_" + weapon + ".json");
                            // The template model points at textures under <weapon>/iron. Swapping
                            // that whole substring for combinedName makes, for a mineral named
                            // copper, "dagger/iron" become "copper_dagger", the flat file name
                            // genTexture writes.
                            model = model.replaceAll(weapon + "/iron", combinedName);
                            VirtualResourcepack.addFile("simplymore", "models/item/" + combinedName + ".json", model);
                            // Texture
                            genTexture(mineralColor, weapon, m, "simplymore", 1f, 1.5f, 1.2f);

                        }
                        // Recipe
                        var recipe = Util.readFileFromOtherMod("simplymore",
                                "/data/simplymore/recipes/" + weapon + "/gold_" + weapon + ".json");
                        // Unlike Simply Swords, Simply More keeps its recipes in one subfolder per
                        // weapon.
                        createRecipe(recipe, "simplymore", m, combinedName);
                    }
                }
            }

            // Spartan Weaponry gets no lang-style ordering issue: its tab name is added first and
            // its item names follow per weapon and mineral.
            if (ModList.get().isLoaded("spartanweaponry")) {
                EzModLib.init("spartanweaponry");
                lang += "\"itemGroup.minersminerals.spartanweaponry\": \"Spartan Weaponry: Miner's Minerals\",\n";
                var creativeTab = Main.TABS.register("minersminerals.spartanweaponry", () -> CreativeModeTab
                        .builder().m_257941_(Component.m_237115_("itemGroup.minersminerals.spartanweaponry"))
                        .m_257737_(() -> new ItemStack(ForgeRegistries.ITEMS
                                .getValue(new ResourceLocation("spartanweaponry:adamantium_greatsword"))))
                        .m_257652_())
                        .getKey();
                // Every declared field of WeaponFactory is treated as a static WeaponFunction
                // named after a weapon kind. Apart from HEAVY_CROSSBOW and LONGBOW, each one also
                // needs a field of the same name in WeaponArchetype.
                for (Field field : WeaponFactory.class.getDeclaredFields()) {
                    var fieldName = field.getName();
                    var weaponName = fieldName.toLowerCase(Locale.ROOT);
                    // The first entry is always the plain weapon name. The texture mapping further
                    // down relies on that position and on the order of the variants added next.
                    List<String> models = new ArrayList<>(Arrays.asList(weaponName));
                    // Bows get three pulling models. The heavy crossbow also gets loaded and
                    // firing, so its list runs weapon, pulling_0, pulling_1, pulling_2, loaded,
                    // firing.
                    if (fieldName.equals("HEAVY_CROSSBOW") || fieldName.equals("LONGBOW")) {
                        for (int i = 0; i < 3; i++) {
                            models.add(weaponName + "_pulling_" + i);
                        }
                        if (fieldName.equals("HEAVY_CROSSBOW")) {
                            models.add(weaponName + "_loaded");
                            models.add(weaponName + "_firing");
                        }
                    } else {
                        models.add(weaponName + "_throwing");
                        // The archetype is read from the static field with the same name. Only
                        // melee archetypes have a blocking model.
                        var archetype = (WeaponArchetype) WeaponArchetype.class.getDeclaredField(fieldName).get(null);
                        if (archetype.getType() == WeaponType.MELEE) {
                            models.add(weaponName + "_blocking");
                        }
                    }
                    var oilableWeapons = Util.readFileFromOtherMod("spartanweaponry",
                            "/data/spartanweaponry/tags/items/oilable_weapons.json");
                    JsonArray values = JsonParser.parseString(oilableWeapons).getAsJsonObject()
                            .getAsJsonArray("values");
                    // A weapon kind counts as oilable when Spartan's oilable_weapons tag lists
                    // that kind's plural tag, for example #spartanweaponry:longswords.
                    boolean oilable = values.contains(new JsonPrimitive("#spartanweaponry:" + weaponName + "s"));
                    // The static factory field is read with a null instance. The same function
                    // then builds the item for every mineral below.
                    WeaponFactory.WeaponFunction<?> weaponFunction = (WeaponFactory.WeaponFunction<?>) field.get(null);
                    for (Mineral m : Mineral.values()) {
                        var materialName = m.m_6082_();
                        var path = "tags/spartanweaponry/weapon_traits";
                        var file = path + "/materials/" + materialName + ".json";
                        // The existence of Spartan's own trait file for this material name decides
                        // whether the mineral is added. Its content is not used.
                        var fileContent = Util.readFileFromOtherMod("spartanweaponry", "data/spartanweaponry/" + file);
                        var tag = ModWeaponTraitTags.create("materials/" + materialName);
                        // Only add materials that Spartan Weaponry doesn't already define
                        if (fileContent == null) {
                            var mineralColor = m.getColor();
                            if (mineralColor == -1) {
                                continue;
                            }
                            String combinedName = materialName + "_" + weaponName;
                            lang += "\"item.spartanweaponry." + combinedName + "\": \""
                                    + Main.toFirstCharUpperAll(combinedName.replace('_', ' ')) + "\",\n";
                            // Material
                            VirtualDatapack.addFile(path, "spartanweaponry", file,
                                    "{\"values\":[]}");
                            // The empty traits file written just above gives the material's trait
                            // tag an empty list. The material is built lazily, using the mineral
                            // as tier, the mineral's item tag m.tag as repair ingredient and that
                            // trait tag.
                            var weaponMaterial = Supplier.S(() -> new WeaponMaterial(materialName,
                                    "minersminerals",
                                    m, ItemTags.create(new ResourceLocation(m.tag)), tag));

                            // Tool Item
                            var item = Supplier.S(() -> weaponFunction.create(weaponMaterial.get(), new Item.Properties()));
                            Main.tab(creativeTab, item);
                            if (oilable) {
                                // The item goes into oilable_weapons only for oilable kinds. Every
                                // item also joins its kind's plural tag, forge:weapons and a
                                // per-material weapons tag.
                                TagInjector.items.inject("spartanweaponry:oilable_weapons", item);
                            }
                            TagInjector.items.inject("spartanweaponry:" + weaponName + "s", item);
                            TagInjector.items.inject("forge:weapons", item);
                            TagInjector.items.inject("spartanweaponry:" + materialName + "_weapons", item);
                            EzModLib.register("spartanweaponry", combinedName, item, "DONT_INJECT", true);

                            // Weapon Attributes
                            var weaponAttribute = Util.readFileFromOtherMod("spartanweaponry",
                                    "/data/spartanweaponry/weapon_attributes/aluminum_" + weaponName + ".json");
                            // Attributes are copied from the aluminum variant unchanged. If none
                            // exists, the weapon gets no attributes file.
                            if (weaponAttribute != null) {
                                VirtualDatapack.addFile("weapon_attributes", "spartanweaponry",
                                        "weapon_attributes/" + combinedName + ".json", weaponAttribute);
                            }

                            // Recipe
                            var recipe = Util.readFileFromOtherMod("spartanweaponry",
                                    "/data/spartanweaponry/recipes/aluminum_" + weaponName + ".json");
                            // This tag swap must run before the general aluminum replacement
                            // below. Otherwise ingots/aluminum would already be rewritten and this
                            // pattern would never match. The recipe reads the mineral's own tag,
                            // the one its ingot or gem is set under.
                            recipe = recipe.replaceAll("spartanweaponry:ingots/aluminum", m.tag);
                            // After the tag swap above, every remaining "aluminum" (result id,
                            // item ids) becomes the material name.
                            recipe = recipe.replaceAll("aluminum", materialName);
                            var recipeObject = JsonParser.parseString(recipe).getAsJsonObject();
                            // Dropping "conditions" stops the template's load conditions from
                            // gating the generated recipe. The recipe is then registered directly
                            // under the minersminerals namespace.
                            recipeObject.remove("conditions");
                            EzModLib.recipes.put(new ResourceLocation("minersminerals", combinedName), recipeObject);

                            if (FMLEnvironment.dist == Dist.CLIENT) {
                                // One model file is written for each entry of models, each copied
                                // from the matching aluminum model with the material name swapped
                                // in.
                                for (var model : models) {
                                    // Models
                                    var jsonModel = Util.readFileFromOtherMod("spartanweaponry",
                                            "/assets/spartanweaponry/models/item/aluminum_" + model + ".json");
                                    jsonModel = jsonModel.replaceAll("aluminum", materialName);
                                    VirtualResourcepack.addFile("spartanweaponry",
                                            "models/item/" + materialName + "_" + model + ".json", jsonModel);
                                    // The texture name can differ from the model name. For bows,
                                    // the plain model's texture is <weapon>_standby, and the heavy
                                    // crossbow's firing model reuses the pulling_2 texture
                                    // (models.get(3)). Every other weapon uses the plain weapon
                                    // texture for all of its models.
                                    if (fieldName.equals("HEAVY_CROSSBOW") || fieldName.equals("LONGBOW")) {
                                        if (model.equals(models.get(0))) {
                                            model += "_standby";
                                        } else if (model.contains("_firing")) {
                                            model = models.get(3);
                                        }
                                    } else {
                                        model = models.get(0);
                                    }
                                    // Textures
                                    genTexture(mineralColor, model, m, "spartanweaponry", 1.22f, 1.5f, 1.2f);
                                }
                            }
                        }
                    }
                }
            }
            // The pulverizer recipes point at dust items, so they are written only when the
            // enable_dusts setting is on, which defaults to off.
            if (ModList.get().isLoaded("thermal_expansion")) {
                if (Config.settings.getBoolean("enable_dusts", false)) {
                    EzModLib.mods.add("thermal");
                    for (Mineral m : Mineral.values()) {
                        // Gems have no dust, so they get no pulverizer recipes.
                        if (!m.gem) {
                            // A mineral with zero minimum and maximum drops counts as an alloy: it
                            // gets only the ingot recipe and no ore or raw-ore recipes.
                            boolean alloy = m.minDrops == 0 && m.maxDrops == 0;
                            String dust = "minersminerals:" + m.m_6082_() + "_dust";
                            // Any item in the mineral's tag pulverizes into one dust, with the
                            // energy_mod value set to 0.5.
                            var pulverizedIngot = """
                                    	{
                                    	  "type": "thermal:pulverizer",
                                    	  "ingredient": {
                                    	    "tag": "%s"
                                    	  },
                                    	  "result": [
                                    	    {
                                    	      "item": "%s",
                                    	      "count": 1
                                    	    }
                                    	  ],
                                    	  "energy_mod": 0.5
                                    	}
                                    """.formatted(m.tag, dust);
                            VirtualDatapack.addFile("recipes", "thermal",
                                    "recipes/machines/pulverizer/pulverizer_" + m.m_6082_() + "_ingot_to_dust.json",
                                    pulverizedIngot);
                            if (!alloy) {
                                // The ore name is taken at the same index as the base block, so
                                // the two arrays from Ores.ores must line up and the ore array
                                // needs at least as many entries as baseBlocks.
                                for (int i = 0; i < m.baseBlocks.size(); i++) {
                                    ResourceLocation base = m.baseBlocks.get(i);
                                    String ore = Ores.ores.get(m).getSecond()[i];
                                    // The dust chance is minDrops plus maxDrops, for example 1 and
                                    // 3 give 4. The second output is the base block at chance 0.2,
                                    // with minecraft:stone swapped for minecraft:gravel.
                                    var pulverizedOre = """
                                            	{
                                            	  "type": "thermal:pulverizer",
                                            	  "ingredient": {
                                            	    "item": "%s"
                                            	  },
                                            	  "result": [
                                            	    {
                                            	      "item": "%s",
                                            	      "chance": %s
                                            	    },
                                            	    {
                                            	      "item": "%s",
                                            	      "chance": 0.2
                                            	    }
                                            	  ],
                                            	  "experience": 0.2
                                            	}
                                            """.formatted("minersminerals:" + ore, dust,
                                            m.minDrops + m.maxDrops,
                                            base.toString().replaceAll("minecraft:stone", "minecraft:gravel"));
                                    VirtualDatapack.addFile("recipes", "thermal",
                                            "recipes/machines/pulverizer/pulverizer_" + ore + "_ore.json",
                                            pulverizedOre);
                                }
                                // The raw-ore chance is the ore chance divided by 1.25, so drops
                                // of 1 and 3 give 4 / 1.25 = 3.2. The ingredient is the
                                // forge:raw_materials tag for the mineral.
                                var pulverizedRawOre = """
                                        	{
                                        	  "type": "thermal:pulverizer",
                                        	  "ingredient": {
                                        	    "tag": "forge:raw_materials/%s"
                                        	  },
                                        	  "result": [
                                        	    {
                                        	      "item": "%s",
                                        	      "chance": %s
                                        	    }
                                        	  ],
                                        	  "experience": 0.1
                                        	}
                                        """.formatted(m.m_6082_(), dust,
                                        (m.minDrops + m.maxDrops) / 1.25);

                                VirtualDatapack.addFile("recipes", "thermal",
                                        "recipes/machines/pulverizer/pulverizer_raw_" + m.m_6082_() + ".json",
                                        pulverizedRawOre);
                            }

                        }
                    }
                } else {
                    // Without dusts nothing for Thermal is generated, and the skip is reported on
                    // standard output.
                    System.out.println(
                            "[Miner's Minerals] Thermal Expansion was detected but dusts are disabled. Failed to add pulverizer recipes.");
                }

            }

            if (ModList.get().isLoaded("apotheosis")) {

                // The three lists decide which minerals Apotheosis can roll in each dimension.
                // COBALT and MYTHRIL appear in both the nether and end lists, so they get files in
                // both dimension folders.
                Mineral[] overworld = new Mineral[] { Mineral.JET, Mineral.RHODONITE, Mineral.BRONZITE, Mineral.COPPER,
                        Mineral.TIN, Mineral.ALUMINUM, Mineral.BRASS, Mineral.NICKEL, Mineral.BRONZE, Mineral.LEAD,
                        Mineral.ELECTRUM, Mineral.OSMIUM, Mineral.MAGNETITE, Mineral.BISMUTH, Mineral.ZINC,
                        Mineral.ANTIMONY, Mineral.JASPER, Mineral.SELENITE, Mineral.GARNET, Mineral.RUBY,
                        Mineral.AMETHYST, Mineral.SAPPHIRE, Mineral.QUARTZ, Mineral.ZIRCON, Mineral.PRISMARINE,
                        Mineral.TOPAZ, Mineral.OLIVINE, Mineral.AMBER, Mineral.SALT };
                Mineral[] nether = new Mineral[] { Mineral.SILVER, Mineral.TITANIUM, Mineral.TUNGSTEN, Mineral.PLATINUM,
                        Mineral.STEEL, Mineral.PALLADIUM, Mineral.COBALT, Mineral.MYTHRIL, Mineral.SILICON,
                        Mineral.URANIUM, Mineral.SPINEL, Mineral.TOURMALINE, Mineral.TIGERS_EYE, Mineral.PERIDOT,
                        Mineral.OPAL, Mineral.MOSS_AGATE, Mineral.JADE, Mineral.SUNSTONE, Mineral.ONYX,
                        Mineral.BLOOD_STONE, Mineral.SERPENTINE, Mineral.NITINOL, Mineral.ROSE_METAL };
                Mineral[] end = new Mineral[] { Mineral.COBALT, Mineral.MYTHRIL, Mineral.UNBIHEXIUM, Mineral.HEDERAIUM,
                        Mineral.SHROOMITE, Mineral.DEUTERIUM, Mineral.ADAMANTIUM, Mineral.SPACE_ROCK, Mineral.CHAROITE,
                        Mineral.COBALLOY };

                // Affix Loot Entries
                genFiles(overworld, new ResourceLocation("minecraft:overworld"), 0);
                // The last argument picks the rarity band: 0 is common to rare, 1 is uncommon to
                // epic and 2 is rare to mythic.
                genFiles(nether, new ResourceLocation("minecraft:the_nether"), 1);
                genFiles(end, new ResourceLocation("minecraft:the_end"), 2);

                String[] dimensions = { "overworld", "the_nether", "the_end" };
                for (String dimension : dimensions) {
                    var filePath = "gear_sets/" + dimension + "/mixed_gear.json";
                    // Each dimension name picks its mineral list, with the overworld list as the
                    // fallback.
                    var dimensionMinerals = overworld;
                    if (dimension.equals("the_nether"))
                        dimensionMinerals = nether;
                    else if (dimension.equals("the_end"))
                        dimensionMinerals = end;
                    // All three gear sets share weight 70.
                    String json = "{\n\t\"weight\": 70,\n";
                    if (dimension.equals("overworld")) {
                        // Only the overworld gear set gets a quality
                        json += "\t\"quality\": 5,\n";
                    }
                    json += "\t\"mainhands\": [";
                    for (Mineral m : dimensionMinerals) {
                        for (String handItem : fileTypesHand) {
                            // Every mineral adds its six hand-held items at weight 1. For the 29
                            // overworld minerals that is 174 mainhand entries.
                            json += """
                                    {
                                    \t\t\t"weight": 1,
                                    \t\t\t"stack": {
                                    \t\t\t\t"item": "minersminerals:%s"
                                    \t\t\t}
                                    \t\t},""".formatted(m.getLowerName() + handItem);
                        }
                    }
                    // Drops the comma after the last entry. This relies on dimensionMinerals being
                    // non-empty; otherwise it would cut off the opening bracket instead.
                    json = json.substring(0, json.length() - 1);
                    // Offhands stay empty, and the armor arrays follow, each with one entry per
                    // mineral.
                    json += "\n\t],\n\t\"offhands\": [],\n\t\"boots\": [";
                    for (Mineral m : dimensionMinerals) {
                        json += """
                                {
                                \t\t"weight": 1,
                                \t\t"stack": {
                                \t\t\t"item": "minersminerals:%s"
                                \t\t}
                                \t},""".formatted(m.getLowerName() + "_boots");
                    }
                    // Each armor array closes with the same trailing-comma trim as the mainhands,
                    // so the same non-empty rule holds.
                    json = json.substring(0, json.length() - 1);
                    json += "],\n\t\"leggings\": [";
                    for (Mineral m : dimensionMinerals) {
                        json += """
                                {
                                \t\t"weight": 1,
                                \t\t"stack": {
                                \t\t\t"item": "minersminerals:%s"
                                \t\t}
                                \t},""".formatted(m.getLowerName() + "_leggings");
                    }
                    json = json.substring(0, json.length() - 1);
                    json += "],\n\t\"chestplates\": [";
                    for (Mineral m : dimensionMinerals) {
                        json += """
                                {
                                \t\t"weight": 1,
                                \t\t"stack": {
                                \t\t\t"item": "minersminerals:%s"
                                \t\t}
                                \t},""".formatted(m.getLowerName() + "_chestplate");
                    }
                    json = json.substring(0, json.length() - 1);
                    json += "],\n\t\"helmets\": [";
                    for (Mineral m : dimensionMinerals) {
                        json += """
                                {
                                \t\t"weight": 1,
                                \t\t"stack": {
                                \t\t\t"item": "minersminerals:%s"
                                \t\t}
                                \t},""".formatted(m.getLowerName() + "_helmet");
                    }
                    json = json.substring(0, json.length() - 1);
                    // Tagging the set with the dimension name ties it to that dimension's entries.
                    json += "],\n\t\"tags\": [\n\t\t\"" + dimension + "\"\n\t]\n}";
                    // Written at gear_sets/<dimension>/mixed_gear.json in the minersminerals
                    // namespace.
                    VirtualDatapack.addFile("gear_sets", "minersminerals", filePath, json);
                }

            }

            // Add lang
            if (lang.endsWith(",\n")) {
                // The last pair is the only one with a trailing comma to drop. If no section added
                // a name, lang stays "{\n" and becomes "{\n}", an empty but valid object.
                lang = lang.substring(0, lang.length() - 2); // Remove trailing comma
            }
            lang += "}";

            // The lang file is written once, after every section has added its names.
            VirtualResourcepack.addFile("minersminerals", "lang/en_us.json", lang);
        } catch (Exception ex) {
            // The exception is printed and generation stops. Content already added to the virtual
            // packs before the failure stays.
            ex.printStackTrace();
        }

    }

    /**
     * Rewrites a parsed gold-based template recipe for the mineral and stores it in
     * EzModLib.recipes under id:combinedName. Only the "key" and "result" top-level entries are
     * touched, and the recipe string must parse as a JSON object.
     */
    private static void createRecipe(String recipe, String id, Mineral m, String combinedName) {
        var recipeObject = JsonParser.parseString(recipe).getAsJsonObject();
        var map = recipeObject.asMap();
        for (var entry : map.entrySet()) {
            // Each key symbol maps to an ingredient object, and its values are compared with the
            // three template ids.
            if (entry.getKey().equals("key")) {
                JsonObject keys = (JsonObject) entry.getValue();
                for (var key : keys.entrySet()) {
                    JsonObject keyObject = (JsonObject) key.getValue();
                    for (var ingredient : keyObject.entrySet()) {
                        // The gold ingot becomes the mineral's item tag, so any item in that tag
                        // is accepted.
                        if (ingredient.getValue().equals(gold_ingot)) {
                            keyObject.remove("item");
                            keyObject.add("tag", new JsonPrimitive(m.tag));
                        } else if (ingredient.getValue().equals(iron_nugget)) {
                            // Gems have no nuggets and keep the iron nugget. Metals use
                            // forge:nuggets/<name>.
                            if (!m.gem) {
                                keyObject.remove("item");
                                keyObject.add("tag", new JsonPrimitive("forge:nuggets/" + m.m_6082_()));
                            }
                        } else if (ingredient.getValue().equals(golden_sword)) {
                            // The golden sword becomes this mod's sword for the mineral, for
                            // example minersminerals:copper_sword for a mineral named copper.
                            keyObject.remove("item");
                            keyObject.add("item", new JsonPrimitive("minersminerals:" + m.m_6082_() + "_sword"));
                        }
                    }
                }
            } else if (entry.getKey().equals("result")) {
                // The result's item is replaced with the generated item's id, while other fields
                // such as count stay as in the template.
                JsonObject resultObject = (JsonObject) entry.getValue();
                resultObject.remove("item");
                resultObject.add("item", new JsonPrimitive(id + ":" + combinedName));
            }
        }
        EzModLib.recipes.put(new ResourceLocation(id, combinedName), recipeObject);
    }

    /**
     * Tints a grayscale-style base texture with the mineral's color and keeps the handle's own
     * pixels. The result is stored in the virtual resource pack as
     * textures/item/<name>_<weapon>.png. Each step is applied per pixel in order: contrast, tint
     * with brightness, then saturation.
     */
    private static void genTexture(int mineralColor, String weapon, Mineral m, String modId, float contrast,
            float brightness, float saturation) {
        // Both images are loaded from this mod's classpath, under the other mod's asset path. The
        // handle image is read at every base coordinate, so it must be at least as large as the
        // base.
        String imagePath = "/assets/" + modId + "/textures/item/" + weapon + ".png";
        String handlePath = "/assets/" + modId + "/textures/item/" + weapon + "_handle.png";
        try (InputStream base = m.getClass().getResourceAsStream(imagePath);
                InputStream handle = m.getClass().getResourceAsStream(handlePath)) {
            BufferedImage baseImage = ImageIO.read(base);
            BufferedImage handleImage = ImageIO.read(handle);
            for (int x = 0; x < baseImage.getWidth(); x++) {
                for (int y = 0; y < baseImage.getHeight(); y++) {
                    int color = baseImage.getRGB(x, y);
                    // area where handle is
                    int handleAlpha = (handleImage.getRGB(x, y) & 0xFF000000) >> 24;
                    int alpha = (color & 0xFF000000) >> 24;
                    // Pixels that are transparent in both images stay as they are.
                    if (alpha == 0 && handleAlpha == 0) {
                        continue;
                    }
                    int r = (color & 0xFF0000) >> 16;
                    int g = (color & 0xFF00) >> 8;
                    int b = (color & 0xFF);
                    // Increase contrast
                    r = Math.min(255, Math.max(0, (int) ((r - 128) * contrast + 128)));
                    g = Math.min(255, Math.max(0, (int) ((g - 128) * contrast + 128)));
                    b = Math.min(255, Math.max(0, (int) ((b - 128) * contrast + 128)));
                    // Tint the image
                    int mr = (mineralColor & 0xFF0000) >> 16;
                    int mg = (mineralColor & 0xFF00) >> 8;
                    int mb = (mineralColor & 0xFF);
                    // Each channel is scaled by brightness and by the mineral's channel as a
                    // fraction of 255. With 215, brightness 1.5 and a mineral red of 128, the
                    // result is 0.843 * 1.5 * 0.502 * 255 ≈ 162. Bright inputs can exceed 255.
                    int tintedR = Math.round(r / 255f * brightness * (mr / 255f) * 255);
                    int tintedG = Math.round(g / 255f * brightness * (mg / 255f) * 255);
                    int tintedB = Math.round(b / 255f * brightness * (mb / 255f) * 255);
                    // Recalculate saturation
                    float[] hsb = Color.RGBtoHSB(tintedR > 255 ? 255 : tintedR, tintedG > 255 ? 255 : tintedG,
                            tintedB > 255 ? 255 : tintedB, null);
                    // Saturation is scaled and capped at 1, while hue and brightness are kept.
                    hsb[1] = Math.min(1f, hsb[1] * saturation);
                    int rgb = Color.HSBtoRGB(hsb[0], hsb[1], hsb[2]);
                    tintedR = (rgb & 0xFF0000) >> 16;
                    tintedG = (rgb & 0xFF00) >> 8;
                    tintedB = (rgb & 0xFF);
                    // Overwrite the original color with the new color
                    int combined = (0xFF << 24) | (tintedR << 16) | (tintedG << 8) | tintedB;
                    baseImage.setRGB(x, y, combined);
                    // Where the handle image has any alpha, its pixel replaces the tinted one, so
                    // handles keep their own colors.
                    if (handleAlpha != 0) {
                        // Overwrite the handle with the original handle
                        baseImage.setRGB(x, y, handleImage.getRGB(x, y));
                    }
                }
            }
            // Save the tinted image
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The supplier wraps the captured bytes in a fresh stream on each call, so the texture
            // can be read more than once.
            if (ImageIO.write(baseImage, "PNG", baos)) {
                VirtualResourcepack.addFile(modId, "textures/item/" + m.m_6082_() + "_" + weapon + ".png",
                        () -> new ByteArrayInputStream(baos.toByteArray()));
            }
        } catch (Exception e) {
            // A missing or unreadable image loses only this one texture, and generation continues.
            System.out.println("Failed to generate " + m.m_6082_() + " " + weapon + " texture.");
            e.printStackTrace();
        }
    }

    /**
     * Writes ten Apotheosis affix loot entries per mineral, one for each suffix in fileTypes, into
     * a folder named by dimension.m_135815_(). Each entry uses the dimension id and the rarity
     * band chosen by rarity (0, 1 or 2).
     */
    private static void genFiles(Mineral[] minerals, ResourceLocation dimension, int rarity)
            throws IOException {
        for (Mineral m : minerals) {
            for (int i = 0; i < fileTypes.length; i++) {
                String name = m.getLowerName() + fileTypes[i];
                String filePath = "affix_loot_entries/" + dimension.m_135815_() + "/" + name + ".json";
                // Quality is the mineral's m_6604_ value plus 3, for example 2 gives 5.0.
                float quality = m.m_6604_() + 3f;
                // Weight grows with frequency and size, for example frequency 4 and size 6 give 4
                // + 30 = 34.
                int weight = m.frequency + m.size * 5;
                // A mineral sized like JET, or with size 0, uses a flat 80 instead of the formula.
                if (m.size == Mineral.JET.size || m.size == 0) {
                    weight = 80; // Minerals sized like jet, or without a size, show up a lot more
                }
                if (fileTypes[i].equals("_greatsword")) {
                    // Integer halving, so 34 becomes 17, 80 becomes 40 and 1 becomes 0.
                    weight /= 2; // Half as likely to show up
                }
                // This check runs after the halving, so a greatsword that halves down to 0 also
                // gets 10.
                if (weight == 0) {
                    weight = 10; // prevent 0
                }
                String item = "minersminerals:" + name;
                // The same rarity value picks both ends of the band. For example, rarity 1 gives
                // apotheosis:uncommon as minimum and apotheosis:epic as maximum.
                String json = """
                        {
                            "dimensions": [
                                "%s"
                            ],
                            "min_rarity": "%s:%s",
                            "max_rarity": "%s:%s",
                            "weight": %s,
                            "quality": %s,
                            "stack": {
                                "item": "%s",
                                "count": 1,
                                "nbt": {
                                    "Damage": 0
                                }
                            }
                        }
                        """.formatted(dimension,
                        "apotheosis", rarity == 0 ? "common" : (rarity == 1 ? "uncommon" : "rare"),
                        "apotheosis", rarity == 0 ? "rare" : (rarity == 1 ? "epic" : "mythic"), weight, quality, item);
                // All files go to the minersminerals namespace under
                // affix_loot_entries/<dimension>/<mineral><suffix>.json.
                VirtualDatapack.addFile("affix_loot_entries", "minersminerals", filePath, json);
            }
        }
    }

    /**
     * Wraps construction in a supplier, so no SimplySwordsSwordItem is created until the supplier
     * is invoked.
     */
    private static class HiddenSimplySword {
        public static Supplier<Item> makeSword(Tier m, int attackDamage, float attackSpeed,
                String[] repairMaterials) {
            return Supplier.S(() -> new SimplySwordsSwordItem(m, attackDamage, attackSpeed, repairMaterials));
        }
    }

    private static class HiddenSimplyMore {
        public static Supplier<Item> makeSword(String weapon, Tier m, int attackDamage, float attackSpeed,
                String[] repairMaterials) {

            // lance and grandsword have their own item classes. Every other Simply More weapon is
            // a SimplyMoreSwordItem, and each class gets fresh default Item.Properties.
            if (weapon.equals("lance")) {
                return Supplier.S(() -> new LanceItem(m, attackDamage, attackSpeed, new Item.Properties(),
                        repairMaterials));
            } else if (weapon.equals("grandsword")) {
                return Supplier.S(() -> new GrandSwordItem(m, attackDamage, attackSpeed, new Item.Properties(),
                        repairMaterials));
            } else {
                return Supplier.S(() -> new SimplyMoreSwordItem(m, attackDamage, attackSpeed, new Item.Properties(),
                        repairMaterials));
            }

        }
    }

}
