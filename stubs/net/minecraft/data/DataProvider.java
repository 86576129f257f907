// Stand-in for Minecraft 1.20.1 (host): a data-run provider writing files through a CachedOutput.
package net.minecraft.data;

import java.util.concurrent.CompletableFuture;

public interface DataProvider {
    CompletableFuture<?> m_213708_(CachedOutput output);

    String m_6055_();
}
