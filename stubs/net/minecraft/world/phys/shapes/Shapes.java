// Stand-in for Minecraft 1.20.1 (host): shape factories and union.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;

public class Shapes {
    public static VoxelShape m_83040_() {
        return new VoxelShape(List.of());
    }

    public static VoxelShape m_83144_() {
        return m_166049_(0, 0, 0, 1, 1, 1);
    }

    // As in the host: an empty shape where any max - min < 1e-7.
    public static VoxelShape m_166049_(double x1, double y1, double z1, double x2, double y2, double z2) {
        if (x2 - x1 < 1.0E-7 || y2 - y1 < 1.0E-7 || z2 - z1 < 1.0E-7) {
            return m_83040_();
        }
        return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2)));
    }

    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) {
        return m_83124_(a, b);
    }

    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) {
        // Boxes are only appended, so overlapping parts stay separate and the same volume can
        // compare unequal, while vanilla joins the shapes into one merged shape.
        List<AABB> boxes = new ArrayList<>(first.m_83299_());
        for (VoxelShape s : others) {
            boxes.addAll(s.m_83299_());
        }
        return new VoxelShape(boxes);
    }
}
