// Stand-in for Forge 47 (host): marks members present on one side only; a marker here.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
