package com.brisanix.minersminerals;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.LanguageProvider;

public class GeneratorLanguage extends LanguageProvider {

    public GeneratorLanguage(DataGenerator gen) {
        // Mod id and locale pick the output file, assets/minersminerals/lang/en_us.json.
        super(gen, "minersminerals", "en_us");
    }

    @Override
    protected void addTranslations() {
    }
}
