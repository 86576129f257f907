// Stand-in for Minecraft 1.20.1 (host): a chat text component.
package net.minecraft.network.chat;

/**
 * getString returns translation keys untranslated, whereas Minecraft translates them.
 */
public interface Component extends FormattedText {
    ComponentContents m_214077_();

    @Override
    default String getString() {
        return m_214077_().text();
    }

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(new LiteralContents(text));
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(new TranslatableContents(key));
    }
}
