/*
 * A furnace-style block that owns an AlloyForgeTileEntity and keeps a static map from resource
 * locations to heat values, filled by initConfig from the config file and then from the
 * HeatSources defaults. Using the block opens the forge's menu only when the tile entity reports a
 * valid multiblock; otherwise the player gets a red message. Removing the block for a different
 * one drops the forge's contents on the server. Ticking happens only on the server, through
 * AlloyForgeTileEntity.serverTick. The state carries a direction, two booleans and SOUL_FORGE.
 */
package com.brisanix.minersminerals.extras.alloy_forge;

import com.brisanix.minersminerals.Config;
import com.brisanix.minersminerals.extras.Extras;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraftforge.network.NetworkHooks;

public class AlloyForge extends AbstractFurnaceBlock {

	public static final BooleanProperty SOUL_FORGE = BooleanProperty.m_61465_("soul_forge");
	/**
	 * Static and mutable, shared by every forge; it holds only what initConfig has put in.
	 */
	public static Map<ResourceLocation, Integer> heatSources = new HashMap<>();
	public static Config heatSourcesConfig = new Config("alloy_forge_heat_sources");
	public static final Component invalidMultiblockMessage = Component
			.m_237115_("minersminerals.alloy_forge_invalidmultiblockmessage").m_130940_(ChatFormatting.RED);

	/**
	 * Number of synced data values; AlloyForgeMenu reads index 0 as cooking progress and index 1
	 * as total cooking time.
	 */
	public static final int DATA_SIZE = 2;

	/**
	 * Default heats, used only for locations the config does not name.
	 */
	enum HeatSources {
		FIRE(2), MAGMA_BLOCK(3), LAVA(5), SOUL_FIRE(8);

		public final int heat;
		public final ResourceLocation location;

		HeatSources(int heat) {
			this.heat = heat;
			// The name is lowercased with no namespace, so MAGMA_BLOCK gives "magma_block" in the
			// default minecraft namespace.
			location = new ResourceLocation(this.name().toLowerCase(Locale.ROOT));
		}
	}

	/**
	 * Each call adds to the map and never clears it, so a key dropped from the config keeps its
	 * earlier value; a value that is not an integer makes parseInt throw NumberFormatException.
	 */
	public static void initConfig() {
		heatSourcesConfig.load();
		for (Map.Entry<String, String> value : heatSourcesConfig.values.entrySet()) {
			heatSources.put(new ResourceLocation(value.getKey()), Integer.parseInt(value.getValue()));
		}
		// Runs after the config loop and fills only the locations the config left out, so a config
		// entry for any of these four locations is kept.
		for (HeatSources heatSource : HeatSources.values()) {
			heatSources.putIfAbsent(heatSource.location, heatSource.heat);
		}
	}

	public AlloyForge(BlockBehaviour.Properties props) {
		super(props
				.m_60953_((state) -> state.m_61143_(BlockStateProperties.f_61443_) ? 13 : 0));
		// Default state faces NORTH with both booleans false, so a new forge starts as a plain
		// forge.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_48683_,
				Direction.NORTH).m_61124_(f_48684_, false).m_61124_(SOUL_FORGE, false));
	}

	public BlockEntity m_142194_(BlockPos pos, BlockState blockState) {
		return new AlloyForgeTileEntity(pos, blockState);
	}

	protected void m_7137_(Level world, BlockPos pos, Player player) {
		BlockEntity blockentity = world.m_7702_(pos);
		if (blockentity instanceof AlloyForgeTileEntity alloyForge) {
			// The screen opens only for a valid structure; the menu itself never checks this
			// again.
			if (alloyForge.isValidMultiblock()) {
				NetworkHooks.openScreen((ServerPlayer) player, alloyForge, pos);
			} else {
				player.m_213846_(invalidMultiblockMessage);
			}
		}
	}

	/**
	 * Called when the block is replaced; drops the forge's contents if the block
	 * itself changed
	 */
	@Override
	public void m_6810_(BlockState oldBlockState, Level world, BlockPos pos, BlockState newBlockState, boolean flag) {
		// Only a change to a different block goes on from here, so a state-only change such as a
		// new boolean value skips this body, including the super call.
		if (!oldBlockState.m_60713_(newBlockState.m_60734_())) {
			BlockEntity tileEntity = world.m_7702_(pos);
			if (tileEntity instanceof AlloyForgeTileEntity alloyForge) {
				// Items are dropped only in a server level, which keeps the client from spawning
				// copies.
				if (world instanceof ServerLevel) {
					Containers.m_19002_(world, pos, alloyForge);
				}
				world.m_46717_(pos, this);
			}
			super.m_6810_(oldBlockState, world, pos, newBlockState, flag);
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level world, BlockState state,
			BlockEntityType<T> type) {
		// The client gets no ticker, so every forge update is decided on the server.
		if (world.f_46443_) { // isClientSide
			return null;
		} else {
			return m_152132_(type, Extras.alloyForgeTileEntity.get(),
					(ticklevel, pos, tickstate, entity) -> AlloyForgeTileEntity.serverTick(ticklevel, pos, tickstate, entity));
		}

	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> stateDefinitionBuilder) {
		// All three properties must be registered here, or the defaults set in the constructor
		// would fail.
		stateDefinitionBuilder.m_61104_(f_48683_, f_48684_, SOUL_FORGE);
	}

}
