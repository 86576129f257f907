// Stand-in for Minecraft 1.20.1 (host): the vanilla blocks used here, registered under their vanilla ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(loose()));
    public static final Block f_49990_ = register("water", new Block(loose()) {
        public FluidState m_5888_(BlockState state) {
            return Fluids.f_76193_.m_76068_(false);
        }
    });
    /**
     * Lava is a plain block here whose states carry no fluid, while Minecraft's lava block reports
     * a lava source.
     */
    public static final Block f_49991_ = register("lava", new Block(loose()));
    public static final Block f_50083_ = register("fire", new Block(loose()));
    public static final Block f_50084_ = register("soul_fire", new Block(loose()));
    /**
     * Magma is plain here too and does not hurt entities standing on it as Minecraft's does.
     */
    public static final Block f_50450_ = register("magma_block", new Block(Properties.m_284310_()));
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_()));
    public static final Block f_152550_ = register("deepslate", new Block(Properties.m_284310_()));
    public static final Block f_152496_ = register("tuff", new Block(Properties.m_284310_()));
    public static final Block f_50134_ = register("netherrack", new Block(Properties.m_284310_()));
    public static final Block f_50135_ = register("soul_sand", new Block(Properties.m_284310_()));
    public static final Block f_50136_ = register("soul_soil", new Block(Properties.m_284310_()));
    public static final Block f_50137_ = register("basalt", new Block(Properties.m_284310_()));
    public static final Block f_50730_ = register("blackstone", new Block(Properties.m_284310_()));
    public static final Block f_50259_ = register("end_stone", new Block(Properties.m_284310_()));
    public static final Block f_50354_ = register("packed_ice", new Block(Properties.m_284310_()));
    public static final Block f_50568_ = register("blue_ice", new Block(Properties.m_284310_()));

    private static Properties loose() {
        return Properties.m_284310_().m_60910_().m_280170_();
    }

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}
