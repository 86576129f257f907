// Stand-in for Minecraft 1.20.1 (host): the item of a block; using it on a block places the block through the level,
// loads the stack's BlockEntityTag into the new block entity and spends one item (not in creative).
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    @Override
    public String m_5524_() {
        return block.m_7705_();
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return m_40576_(new BlockPlaceContext(context));
    }

    public InteractionResult m_40576_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        Player player = context.m_43723_();
        BlockState state = context.m_7059_() ? block.m_5573_(context) : null;
        if (state == null || !state.m_60710_(level, context.m_8083_())
                || !level.m_45752_(state, context.m_8083_(), player == null ? CollisionContext.m_82749_() : CollisionContext.m_82750_(player))
                || !level.m_7731_(context.m_8083_(), state, 11)) {
            return InteractionResult.FAIL;
        }
        // Vanilla then also applies the stack's BlockStateTag and plays the place sound; this stub
        // does not.
        ItemStack stack = context.m_43722_();
        CompoundTag beTag = stack.m_41737_("BlockEntityTag");
        BlockEntity be = level.m_7702_(context.m_8083_());
        // Vanilla does this only server-side, merges the tag into the entity's saved data and
        // skips operator-only entities for non-operators.
        if (beTag != null && be != null) {
            be.m_142466_(beTag);
        }
        block.m_6402_(level, context.m_8083_(), level.m_8055_(context.m_8083_()), player, stack);
        if (player == null || !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
