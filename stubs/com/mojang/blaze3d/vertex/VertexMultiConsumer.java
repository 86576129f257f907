// Stand-in for Mojang's VertexMultiConsumer (host): combines two vertex sinks into one.
package com.mojang.blaze3d.vertex;

public class VertexMultiConsumer {
    public static VertexConsumer m_86168_(VertexConsumer first, VertexConsumer second) {
        return new VertexConsumer() {
        };
    }
}
