/*
 * A facing fossil block 10 units tall and 8 by 12 across. The second shape swaps the long side
 * from the z axis to the x axis.
 */
package com.brisanix.minersminerals.extras;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class CompsognathusFossil extends HorizontalFossilBlock {

    protected CompsognathusFossil(BlockBehaviour.Properties properties) {
        super(properties, m_49796_(4.0, 0.0, 2.0, 12.0, 10.0, 14.0), m_49796_(2.0, 0.0, 4.0, 14.0, 10.0, 12.0));

    }

}
