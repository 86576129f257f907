/*
 * A facing fossil block 8 units tall and 8 by 12 across. The long side turns with the facing.
 */
package com.brisanix.minersminerals.extras;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class FishFossil extends HorizontalFossilBlock {

    public FishFossil(BlockBehaviour.Properties properties) {
        super(properties, m_49796_(4.0, 0.0, 2.0, 12.0, 8.0, 14.0), m_49796_(2.0, 0.0, 4.0, 14.0, 8.0, 12.0));
    }

}
