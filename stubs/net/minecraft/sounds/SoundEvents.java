// Stand-in for Minecraft 1.20.1 (host): vanilla sound events the code names, with their vanilla ids.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11677_ = create("item.armor.equip_iron");
    public static final SoundEvent f_12514_ = create("item.trident.hit");
    public static final SoundEvent f_12515_ = create("item.trident.hit_ground");
    public static final SoundEvent f_12516_ = create("item.trident.return");
    public static final SoundEvent f_12517_ = create("item.trident.riptide_1");
    public static final SoundEvent f_12518_ = create("item.trident.riptide_2");
    public static final SoundEvent f_12519_ = create("item.trident.riptide_3");
    public static final SoundEvent f_12520_ = create("item.trident.throw");
    public static final SoundEvent f_12521_ = create("item.trident.thunder");

    /**
     * Only creates the event; Minecraft also registers each one in the sound event registry.
     */
    private static SoundEvent create(String id) {
        return SoundEvent.m_262824_(new ResourceLocation(id));
    }
}
