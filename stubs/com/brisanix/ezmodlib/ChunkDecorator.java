// Replacement for ezmodlib: decorators run on every newly generated chunk (ChunkEvent.Load with isNewChunk).
package com.brisanix.ezmodlib;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.EventPriority;

public abstract class ChunkDecorator {
    public static final List<ChunkDecorator> decorators = new ArrayList<>();

    static {
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, ChunkEvent.Load.class, event -> {
            if (event.isNewChunk()) {
                decorators.forEach(d -> d.decorate(event.getChunk(), EzModLib.rand));
            }
        });
    }

    public abstract void decorate(ChunkAccess chunk, Random rand);
}
