/*
 * Draws the receptacle menu on the client: a background texture centred on the screen, a
 * horizontally centred title, and both labels in one colour value. Rendering dims the world first,
 * then draws the parent's content, and then calls m_280072_ last so its output lands on top.
 */
package com.brisanix.minersminerals.extras.alloy_forge;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class AlloyReceptacleScreen extends AbstractContainerScreen<AlloyReceptacleMenu> {
    private static final ResourceLocation CONTAINER_LOCATION =
            new ResourceLocation("minersminerals", "textures/gui/container/alloy_receptacle.png");
    
    public AlloyReceptacleScreen(AlloyReceptacleMenu menu, Inventory inventory, Component component) {
        super(menu, inventory, component);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Titles are drawn automatically, but the position of the titles can be set here
        this.f_97728_ = (this.f_97726_  - this.f_96547_.m_92852_(this.f_96539_)) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics); // dims the world behind the screen
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics blitter, float partialTicks, int mouseX, int mouseY) {
        // Top-left corner that centres the panel, e.g. a screen 320 wide and a panel 176 wide give
        // (320 - 176) / 2 = 72.
        int midX = (this.f_96543_ - this.f_97726_) / 2;
        int midY = (this.f_96544_ - this.f_97727_) / 2;

        blitter.m_280218_(CONTAINER_LOCATION,
                midX, midY,
                0, 0,
                this.f_97726_, this.f_97727_);
    }

    protected void m_280003_(GuiGraphics blitter, int mouseX, int mouseY) {
       // Title and inventory label share colour 3877140 with no shadow, at the label positions
       // kept in the fields.
       blitter.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 3877140, false);
       blitter.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 3877140, false);
    }
}
