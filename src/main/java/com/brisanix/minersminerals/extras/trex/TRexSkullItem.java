/*
 * Makes the skull's item form a wearable head piece. In the head slot it adds 6 armor through a
 * modifier that reuses the helmet armor UUID read from ArmorItem by reflection, and the head is
 * the only slot it can be equipped in. Rendering goes through a TRexSkullItemRenderer supplied
 * with the client extensions. On placement the whole item tag is copied under TrexSkullData inside
 * BlockEntityTag, so the placed block entity receives it when the parent placement applies that
 * tag.
 */
package com.brisanix.minersminerals.extras.trex;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.brisanix.minersminerals.extras.Extras;

import java.util.EnumMap;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

public class TRexSkullItem extends BlockItem {
	private final Multimap<Attribute, AttributeModifier> defaultModifiers;

	public TRexSkullItem(Block block, Item.Properties properties) {
		super(block, properties);
		ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
		// The map is a static field, so no instance is passed as the target; the field is looked
		// up by name each time an item is constructed.
		EnumMap<ArmorItem.Type, UUID> ARMOR_MODIFIER_UUID_PER_TYPE = ObfuscationReflectionHelper.getPrivateValue(ArmorItem.class, null, "f_265987_");
		UUID uuid = ARMOR_MODIFIER_UUID_PER_TYPE.get(ArmorItem.Type.HELMET);
		builder.put(Attributes.f_22284_, new AttributeModifier(uuid, "Armor modifier", 6D, AttributeModifier.Operation.ADDITION));
		defaultModifiers = builder.build();
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			private final TRexSkullItemRenderer renderer = new TRexSkullItemRenderer();

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
	}

	@Override
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slotType) {
		// Every other slot gets the parent's modifiers, so the extra armor counts only while the
		// skull is worn.
		return slotType == EquipmentSlot.HEAD ? defaultModifiers : super.m_7167_(slotType);
	}

	@Override
	public InteractionResult m_40576_(BlockPlaceContext context) {
		ItemStack itemStack = context.m_43722_();
		if (itemStack.m_41783_() == null) {
			itemStack.m_41751_(new CompoundTag());
		}
		CompoundTag nbt = itemStack.m_41783_();
		// Any existing BlockEntityTag is dropped before copying so the copy never contains itself;
		// without this, each placement would nest the previous wrapper one level deeper.
		CompoundTag vanillaNBT = itemStack.m_41737_("BlockEntityTag");
		if (vanillaNBT != null) {
			nbt.m_128473_("BlockEntityTag");
		}
		CompoundTag tileEntityNbt = new CompoundTag();
		// Example: a tag {display:{...}} becomes {display:{...},
		// BlockEntityTag:{TrexSkullData:{display:{...}}}}, and the held stack keeps this change.
		tileEntityNbt.m_128365_("TrexSkullData", nbt.m_6426_());
		nbt.m_128365_("BlockEntityTag", tileEntityNbt);
		return super.m_40576_(context);
	}

	@Override
	public boolean canEquip(ItemStack stack, EquipmentSlot armorType, Entity entity) {
		return armorType == EquipmentSlot.HEAD;
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment ench) {
		// Table enchanting is limited to the set in Extras.skullEnchants.
		return Extras.skullEnchants.contains(ench);
	}

	public boolean isEnderMask(ItemStack stack, Player player, EnderMan endermanEntity) {
		return true;
	}

	@Override
	public boolean m_8120_(ItemStack itemStack) {
		return true;
	}

	@Override
	public int m_6473_() {
		return 5;
	}

}
