// Stand-in for simplymore (weapon mod): per-weapon damage modifiers and swing speeds.
package net.rosemarythyme.simplymore.config;

public class WeaponAttributesConfig {
    int backhandBladeDamageModifier = 1;
    int daggerDamageModifier = 0;
    int deerHornsDamageModifier = 1;
    int grandswordDamageModifier = 4;
    int greatKatanaDamageModifier = 3;
    int greatSpearDamageModifier = 3;
    int khopeshDamageModifier = 2;
    int lanceDamageModifier = 3;
    int pernachDamageModifier = 3;
    int quarterstaffDamageModifier = 1;

    public Double getBackhandBladeSwingSpeed() { return -2.0; }
    public Double getDaggerSwingSpeed() { return -1.6; }
    public Double getDeerHornsSwingSpeed() { return -2.2; }
    public Double getGrandswordSwingSpeed() { return -3.0; }
    public Double getGreatKatanaSwingSpeed() { return -2.6; }
    public Double getGreatSpearSwingSpeed() { return -2.8; }
    public Double getKhopeshSwingSpeed() { return -2.4; }
    public Double getLanceSwingSpeed() { return -2.9; }
    public Double getPernachSwingSpeed() { return -2.8; }
    public Double getQuarterstaffSwingSpeed() { return -2.2; }
}
