// Stand-in for Minecraft 1.20.1 (host): a server-side level (overworld by default).
package net.minecraft.server.level;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        this(new ResourceLocation("overworld"));
    }

    public ServerLevel(ResourceLocation dimension) {
        super(false, dimension);
    }
}
