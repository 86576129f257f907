// Stand-in for Minecraft 1.20.1 (host): the context of a shape query (entity-independent here).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
    static CollisionContext m_82749_() {
        return new CollisionContext() {
        };
    }

    static CollisionContext m_82750_(Entity entity) {
        return m_82749_();
    }
}
