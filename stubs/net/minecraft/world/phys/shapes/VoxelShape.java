// Stand-in for Minecraft 1.20.1 (host): a shape as a list of boxes in block units; equal when they hold the same boxes.
package net.minecraft.world.phys.shapes;

import java.util.HashSet;
import java.util.List;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public List<AABB> m_83299_() {
        return boxes;
    }

    public VoxelShape m_83216_(double x, double y, double z) {
        return new VoxelShape(boxes.stream().map(b -> b.m_82386_(x, y, z)).toList());
    }

    public boolean equals(Object o) {
        return o instanceof VoxelShape s && new HashSet<>(boxes).equals(new HashSet<>(s.boxes));
    }

    public int hashCode() {
        return new HashSet<>(boxes).hashCode();
    }

    public String toString() {
        return boxes.toString();
    }
}
