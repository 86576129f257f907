// Stand-in for Minecraft 1.20.1 (host): a block reader that knows its dimension and registries.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.dimension.DimensionType;

public interface LevelReader extends BlockGetter {
    DimensionType m_6042_();

    RegistryAccess m_9598_();

    default int m_141928_() {
        return m_6042_().f_156648_();
    }
}
