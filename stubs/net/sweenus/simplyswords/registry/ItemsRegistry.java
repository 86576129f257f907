// Stand-in for simplyswords (weapon mod): the per-weapon damage modifiers and attack speeds Generator reads by reflection.
package net.sweenus.simplyswords.registry;

public class ItemsRegistry {
    static float chakram_positive_modifier = 2f, chakram_negative_modifier = 1f, chakram_attackspeed = -2.0f;
    static float claymore_positive_modifier = 4f, claymore_negative_modifier = 0f, claymore_attackspeed = -3.0f;
    static float cutlass_positive_modifier = 2f, cutlass_negative_modifier = 1f, cutlass_attackspeed = -2.2f;
    static float glaive_positive_modifier = 3f, glaive_negative_modifier = 0f, glaive_attackspeed = -2.8f;
    static float greataxe_positive_modifier = 5f, greataxe_negative_modifier = 0f, greataxe_attackspeed = -3.1f;
    static float greathammer_positive_modifier = 5f, greathammer_negative_modifier = 0f, greathammer_attackspeed = -3.2f;
    static float halberd_positive_modifier = 4f, halberd_negative_modifier = 0f, halberd_attackspeed = -3.0f;
    static float katana_positive_modifier = 2f, katana_negative_modifier = 0f, katana_attackspeed = -2.2f;
    static float longsword_positive_modifier = 3f, longsword_negative_modifier = 0f, longsword_attackspeed = -2.4f;
    static float rapier_positive_modifier = 1f, rapier_negative_modifier = 0f, rapier_attackspeed = -1.8f;
    static float sai_positive_modifier = 1f, sai_negative_modifier = 1f, sai_attackspeed = -1.6f;
    static float scythe_positive_modifier = 4f, scythe_negative_modifier = 0f, scythe_attackspeed = -2.9f;
    static float spear_positive_modifier = 3f, spear_negative_modifier = 0f, spear_attackspeed = -2.7f;
    static float twinblade_positive_modifier = 2f, twinblade_negative_modifier = 0f, twinblade_attackspeed = -2.0f;
    static float warglaive_positive_modifier = 3f, warglaive_negative_modifier = 0f, warglaive_attackspeed = -2.5f;
}
