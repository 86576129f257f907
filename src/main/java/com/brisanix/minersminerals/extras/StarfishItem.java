/*
 * A shuriken item that can also place its block. When used on a block, it first tries placement
 * much as a block item would. Only if that result fails m_19077_ and m_41472_ is true does it fall
 * back to its own right-click use. Placement goes in this order: the block proposes a state, the
 * item checks survival and collision, writes the state, copies any BlockStateTag values from the
 * stack, plays the sound and uses up one item. The item's m_5524_ text and tooltip come from the
 * block, and it cannot be damaged or enchanted at a table.
 */
package com.brisanix.minersminerals.extras;

import com.brisanix.minersminerals.extras.shuriken.Shuriken;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class StarfishItem extends Shuriken {
    /**
     * The block this item places and takes its text and tooltip from. It is set once, in the
     * constructor.
     */
    private Block block;

    public StarfishItem(Tier mineral, Item.Properties properties, Block block) {
        super(mineral, properties);
        this.block = block;
    }

    /**
     * Called when this item is used when targetting a Block
     */
    public InteractionResult m_6225_(UseOnContext useContext) {
        // Wraps the use context, so placement uses the same clicked position and face.
        InteractionResult result = this.place(new BlockPlaceContext(useContext));
        // A FAIL from placement is returned as it is unless m_41472_ holds. In that case the
        // result is replaced by the result unwrapped from m_7203_.
        if (!result.m_19077_() && this.m_41472_()) {
            result = this.m_7203_(useContext.m_43725_(), useContext.m_43723_(), useContext.m_43724_()).m_19089_();
        }
        return result;
    }

    public InteractionResult place(BlockPlaceContext placeContext) {
        // Returns FAIL when the context's m_7059_ check is false, before any state is computed.
        if (!placeContext.m_7059_()) {
            return InteractionResult.FAIL;
        } else {
            // Null when the block offers no state or canPlace rejects it.
            BlockState state = this.getPlacementState(placeContext);
            if (state == null) {
                return InteractionResult.FAIL;
            } else if (!this.placeBlock(placeContext, state)) {
                return InteractionResult.FAIL;
            } else {
                BlockPos blockpos = placeContext.m_8083_();
                Level world = placeContext.m_43725_();
                Player player = placeContext.m_43723_();
                ItemStack itemstack = placeContext.m_43722_();
                BlockState placedState = world.m_8055_(blockpos);
                Block block = placedState.m_60734_();
                // Re-reads the state at the position. If the block there is no longer the proposed
                // one, tag copying, the block's m_6402_ callback and the criteria trigger are
                // skipped, but the sound still plays and an item is still used up.
                if (block == state.m_60734_()) {
                    // Tag values are applied before m_6402_, so the callback sees the final state.
                    placedState = this.updateBlockStateFromTag(blockpos, world, itemstack, placedState);
                    block.m_6402_(world, blockpos, placedState, player, itemstack);
                    if (player instanceof ServerPlayer serverPlayer) {
                        CriteriaTriggers.f_10591_.m_285767_(serverPlayer, blockpos, itemstack);
                    }
                }

                // Volume is halfway between the sound type's m_56773_ value and 1, and pitch is
                // 80% of m_56774_. For example, 0.5 and 1.0 give volume 0.75 and pitch 0.8.
                SoundType soundtype = placedState.getSoundType(world, blockpos, placeContext.m_43723_());
                world.m_5594_(player, blockpos, this.getPlaceSound(placedState, world, blockpos, placeContext.m_43723_()),
                        SoundSource.BLOCKS, (soundtype.m_56773_() + 1.0F) / 2.0F, soundtype.m_56774_() * 0.8F);
                // With no player, one item is always used up. With a player, one is used up unless
                // the ability flag f_35937_ is set.
                if (player == null || !player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }

                // The returned result depends on the level's f_46443_ flag.
                return InteractionResult.m_19078_(world.f_46443_);
            }
        }
    }

    /**
     * Takes the m_56777_ event from the same sound type used for volume and pitch. Overriding this
     * changes only the event.
     */
    protected SoundEvent getPlaceSound(BlockState state, Level world, BlockPos pos, Player entity) {
        return state.getSoundType(world, pos, entity).m_56777_();
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    /**
     * Called to trigger the item's "innate" right click behavior. To handle when
     * this item is used on a Block, see {@link #m_6225_}.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // Starts m_6672_ with the given hand and returns the held stack unchanged, wrapped by
        // m_19096_.
        ItemStack itemstack = player.m_21120_(hand);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment ench) {
        return false;
    }

    @Nullable
    protected BlockState getPlacementState(BlockPlaceContext context) {
        // The block's own placement hook supplies the state. For a HorizontalFossilBlock this sets
        // FACING and WATERLOGGED.
        BlockState blockstate = this.getBlock().m_5573_(context);
        return blockstate != null && this.canPlace(context, blockstate) ? blockstate : null;
    }

    private BlockState updateBlockStateFromTag(BlockPos blockPos, Level world, ItemStack itemStack,
            BlockState blockState) {
        BlockState blockstate = blockState;
        // Without a tag, the placed state is returned and nothing is written to the world.
        CompoundTag tag = itemStack.m_41783_();
        if (tag != null) {
            CompoundTag stateTag = tag.m_128469_("BlockStateTag");
            StateDefinition<Block, BlockState> stateDefinition = blockState.m_60734_().m_49965_();

            // Each key under BlockStateTag is matched by name against the placed block's
            // properties, and unknown names are skipped.
            for (String name : stateTag.m_128431_()) {
                Property<?> property = stateDefinition.m_61081_(name);
                if (property != null) {
                    String value = stateTag.m_128423_(name).m_7916_();
                    // A value that does not parse leaves the state as it was.
                    blockstate = this.updateState(blockstate, property, value);
                }
            }
        }

        // Block states are shared instances, so this identity check writes to the world, with flag
        // 2, only when at least one value actually changed.
        if (blockstate != blockState) {
            world.m_7731_(blockPos, blockstate, 2);
        }

        return blockstate;
    }

    private <T extends Comparable<T>> BlockState updateState(BlockState state, Property<T> property, String valueName) {
        // An empty result from m_6215_ keeps the original state. The type parameter ties the
        // parsed value to its property, so the set call type-checks.
        return property.m_6215_(valueName)
                .map((value) -> state.m_61124_(property, value))
                .orElse(state);
    }

    protected boolean canPlace(BlockPlaceContext context, BlockState blockState) {
        Player player = context.m_43723_();
        // With no player, the context from m_82749_ is used instead of one built from the player.
        CollisionContext collisionContext = player == null ? CollisionContext.m_82749_()
                : CollisionContext.m_82750_(player);
        // Both checks must pass: survival at the position, which a subclass can skip by making
        // mustSurvive return false, and the level's m_45752_ check of the state against the
        // collision context.
        return (!this.mustSurvive() || blockState.m_60710_(context.m_43725_(), context.m_8083_()))
                && context.m_43725_().m_45752_(blockState,
                        context.m_8083_(), collisionContext);
    }

    protected boolean mustSurvive() {
        return true;
    }

    protected boolean placeBlock(BlockPlaceContext context, BlockState state) {
        // Writes with flag 11 and returns whether the level reports that the set happened.
        return context.m_43725_().m_7731_(context.m_8083_(), state, 11);
    }

    @Override
    public String m_5524_() {
        // Takes its value from the block's m_7705_, so this text follows the block.
        return this.getBlock().m_7705_();
    }

    /**
     * Exists only in the client distribution, so server-side code must not call it.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level world, List<Component> textComponents,
            TooltipFlag tooltipFlag) {
        // The superclass's lines come first, then the block's lines are added to the same list.
        super.m_7373_(itemStack, world, textComponents, tooltipFlag);
        this.getBlock().m_5871_(itemStack, world, textComponents, tooltipFlag);
    }

    private Block getBlock() {
        return this.block;
    }
}
