/*
 * A client screen that draws the forge's background texture and fills several texture regions in
 * turn as the smelting progress rises. The progress shown eases toward the menu's burn progress
 * each frame rather than jumping to it, and snaps to zero when the real progress is zero. Every
 * region reads lastProgress, which is set before any region is drawn.
 */
package com.brisanix.minersminerals.extras.alloy_forge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class AlloyForgeScreen extends AbstractContainerScreen<AlloyForgeMenu> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("minersminerals", "textures/gui/container/alloy_forge.png");

	private float lastProgress;
	/**
	 * -123 means no frame has been drawn yet.
	 */
	public float position = -123;

	public AlloyForgeScreen(AlloyForgeMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
		// Centres the title on x = 126 by subtracting half its width.
		this.f_97728_ = 126 - Minecraft.m_91087_().f_91062_.m_92852_(title) / 2;
	}

	/**
	 * Draw the background layer for the GuiContainer (everything behind the items)
	 */
	@SuppressWarnings("resource")
	protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
		int i = (this.f_96543_ - this.f_97726_) / 2;
		int j = (this.f_96544_ - this.f_97727_) / 2;

		graphics.m_280218_(TEXTURE, i, j, 0, 0, this.f_97726_, this.f_97727_);

		float follow = this.f_97732_.getBurnProgress();
		if (position == -123) {
			position = follow;
		} else if (follow == 0) {
			position = 0;
		}
		// Moves 2% of the remaining gap per frame; from 0.5 toward 1 it reaches 0.51, then it is
		// clamped to 0 to 1.
		position += (follow - position) * (0.01F  * 2);
		if (position > 1) position = 1;
		if (position < 0) position = 0;

		lastProgress = position;

		// Height grows at three times the progress up to 33 * 0.45, so it is full at 15 pixels
		// from progress 0.15.
		graphics.m_280218_(TEXTURE, i + 16, j + 31, 16, 197, 20, Math.round(33 * limit(0.15F)));
		// Stays empty until three times the progress reaches 0.22 (progress about 0.073), then
		// grows to a full 15 pixels.
		graphics.m_280218_(TEXTURE, i + 30, j + 31, 30, 197, 20, Math.round(13.5F * ((limit(0.38F) - 0.22F < 0) ? 0 : limit(0.38F))));
		graphics.m_280218_(TEXTURE, i + 55, j + 31, 55, 197, 70, Math.round(7.9F * ((limit(0.65F) - 0.4F < 0) ? 0 : limit(0.65F))));

		// Starts past progress 0.14; at full progress it is 38 * 0.86 * 3, about 98 pixels wide.
		graphics.m_280218_(TEXTURE, i + 16, j + 46, 16, 212, (int) Math.round(38 * ((lastProgress - 0.14 < 0) ? 0 : lastProgress - 0.14) * 3), 2);

		// These last regions start only late, past 0.81 and 0.87; at progress 1 they are 57 pixels
		// tall and 37 pixels wide.
		graphics.m_280218_(TEXTURE, i + 92, j + 42, 92, 208, 2, (int) Math.round(((lastProgress - 0.81 < 0) ? 0 : lastProgress - 0.81) * 300));
		graphics.m_280218_(TEXTURE, i + 92, j + 62, 92, 228, (int) Math.round(42 * ((lastProgress - 0.87 < 0) ? 0 : lastProgress - 0.87) * 6.8), 10);
	}

	/**
	 * The smaller of three times the progress and three times amount, which caps each region's
	 * size.
	 */
	private float limit(float amount) {
		return (((lastProgress * 3) < (amount * 3)) ? (lastProgress * 3) : (amount * 3));
	}

	@SuppressWarnings("deprecation")
	protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
		graphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 3877140, false);
		graphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 3877140, false);
	}

	/**
	 * Render graphics
	 */
	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
		this.m_280273_(graphics);
		super.m_88315_(graphics, mouseX, mouseY, delta);
		this.m_280072_(graphics, mouseX, mouseY);
	}
}
