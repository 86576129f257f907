// Stand-in for Minecraft 1.20.1 (host): a world: blocks by position (air by default), block entities, entities, dimension type and registries.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.shapes.CollisionContext;

public class Level implements LevelAccessor {
    private static final RegistryAccess REGISTRIES;
    private static final DimensionType OVERWORLD = new DimensionType(384);

    static {
        MappedRegistry<DimensionType> types = new MappedRegistry<>(Registries.f_256787_);
        types.register(new ResourceLocation("overworld"), OVERWORLD);
        types.register(new ResourceLocation("the_nether"), new DimensionType(256));
        types.register(new ResourceLocation("the_end"), new DimensionType(256));
        REGISTRIES = new RegistryAccess.ImmutableRegistryAccess(List.of(types));
    }

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final DimensionType dimensionType;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private float thunderLevel;

    // Unknown dimension ids get the overworld type, as custom dimensions usually do.
    public Level(boolean clientSide, ResourceLocation dimension) {
        f_46443_ = clientSide;
        DimensionType type = REGISTRIES.<DimensionType>m_175515_(Registries.f_256787_).m_7745_(dimension);
        dimensionType = type != null ? type : OVERWORLD;
    }

    public DimensionType m_6042_() {
        return dimensionType;
    }

    public RegistryAccess m_9598_() {
        return REGISTRIES;
    }

    public BlockState m_8055_(BlockPos pos) {
        // Every unset position reads as plain air, even outside the build height, where Minecraft
        // returns void air instead.
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    // As vanilla: the old state's onRemove runs on the server; an EntityBlock gets its block entity.
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) {
            return false;
        }
        states.put(pos, state);
        if (!f_46443_) {
            old.m_60734_().m_6810_(old, this, pos, state, false);
        } else if (old.m_60734_() != state.m_60734_()) {
            m_46747_(pos);
        }
        if (state.m_60734_() instanceof EntityBlock block) {
            BlockEntity be = blockEntities.get(pos);
            if (be != null) {
                be.m_155250_(state);
            } else if ((be = block.m_142194_(pos, state)) != null) {
                be.m_142339_(this);
                blockEntities.put(pos, be);
            }
        }
        return true;
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) {
            be.m_7651_();
        }
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public List<Entity> entities() {
        entities.removeIf(Entity::m_213877_);
        return entities;
    }

    public List<? extends Player> m_6907_() {
        return entities().stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    public boolean m_45527_(BlockPos pos) {
        return states.entrySet().stream().noneMatch(e -> e.getKey().m_123341_() == pos.m_123341_()
                && e.getKey().m_123343_() == pos.m_123343_() && e.getKey().m_123342_() > pos.m_123342_()
                && !e.getValue().m_60795_());
    }

    // Free when no living entity stands inside the state's collision boxes at that position.
    public boolean m_45752_(BlockState state, BlockPos pos, CollisionContext context) {
        var boxes = state.m_60742_(this, pos, context).m_83216_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_83299_();
        return entities().stream().noneMatch(e -> e instanceof LivingEntity && boxes.stream().anyMatch(b ->
                b.f_82288_() <= e.m_20185_() && e.m_20185_() < b.f_82291_() && b.f_82289_() <= e.m_20186_()
                        && e.m_20186_() < b.f_82292_() && b.f_82290_() <= e.m_20189_() && e.m_20189_() < b.f_82293_()));
    }

    public boolean m_276867_(BlockPos pos) {
        return false;
    }

    /**
     * Only the stored level counts here; Minecraft scales it by the rain level and gives false
     * where the dimension has no sky light or has a ceiling.
     */
    public boolean m_46470_() {
        return thunderLevel > 0.9F;
    }

    public void m_46707_(float level) {
        thunderLevel = level;
    }

    /**
     * This and the two methods below do nothing here, though in Minecraft they play the sound or
     * send block and neighbour updates.
     */
    public void m_6269_(Player player, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public void m_46717_(BlockPos pos, Block block) {
    }
}
