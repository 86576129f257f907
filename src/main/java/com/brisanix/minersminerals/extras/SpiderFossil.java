/*
 * A fossil block 5 units tall, inset 1 on each side to 14 by 14, with the same shape for every
 * facing.
 */
package com.brisanix.minersminerals.extras;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class SpiderFossil extends HorizontalFossilBlock {
    protected SpiderFossil(BlockBehaviour.Properties properties) {
        super(properties, m_49796_(1.0, 0.0, 1.0, 15.0, 5.0, 15.0), m_49796_(1.0, 0.0, 1.0, 15.0, 5.0, 15.0));
    }
}
