// Stand-in for Minecraft 1.20.1 (host): the six block faces with their steps and horizontal index.
package net.minecraft.core;

import java.util.Locale;

public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final int x, y, z, data2d;

    Direction(int x, int y, int z, int data2d) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.data2d = data2d;
    }

    public static Direction m_122407_(int i) {
        return BY_2D[Math.abs(i % 4)];
    }

    public int m_122416_() {
        return data2d;
    }

    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    /**
     * UP and DOWN give SOUTH (-1 + 1 = 0) and NORTH below (-1 + 3 = 2); Minecraft throws for both.
     */
    public Direction m_122427_() {
        return m_122407_(data2d + 1);
    }

    public Direction m_122428_() {
        return m_122407_(data2d + 3);
    }

    public int m_122429_() {
        return x;
    }

    public int m_122430_() {
        return y;
    }

    public int m_122431_() {
        return z;
    }

    public Axis m_122434_() {
        return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z;
    }

    public float m_122435_() {
        return (data2d & 3) * 90;
    }

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }

    public enum Axis {
        X, Y, Z;

        public boolean m_122479_() {
            return this != Y;
        }
    }
}
