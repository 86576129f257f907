/*
 * Runs a four-slot alloy forge block entity: slots 0 to 2 hold ingredients and slot 3 holds the
 * output. serverTick does real work on only one call in eleven. That call finds the first Recipe
 * whose ingredient counts match the input slots, confirms the structure with isValidMultiblock and
 * advances cookingProgress. When cookingProgress reaches cookingTotalTime, it takes one item from
 * each input slot, adds ingredientCount result items to slot 3 and pushes slot 3 into an
 * AlloyReceptacleTileEntity directly below. isValidMultiblock also sets cookingTotalTime from the
 * heat source and can rewrite the SOUL_FORGE state, so cooking always depends on it having run.
 * cookingProgress and cookingTotalTime reach the menu through dataAccess and are saved as CookTime
 * and CookTimeTotal.
 */
package com.brisanix.minersminerals.extras.alloy_forge;

import com.brisanix.ezmodlib.util.Supplier;
import com.brisanix.minersminerals.Mineral;
import com.brisanix.minersminerals.extras.Extras;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.StackedContentsCompatible;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.tuple.MutablePair;

public class AlloyForgeTileEntity extends BaseContainerBlockEntity
    implements WorldlyContainer, StackedContentsCompatible {

  /**
   * Block tag for frame blocks; isValidMultiblock requires it at nearly every frame position of
   * the 3x3x3 structure.
   */
  private static final TagKey<Block> blockBase = TagKey.m_203882_(Registries.f_256747_,
      new ResourceLocation("minersminerals", "bronzite"));

  /**
   * Looked up lazily from the block registry; a receptacle may stand in for the frame block
   * directly below the forge.
   */
  private static final Supplier<Block> alloyReceptacle = Supplier
      .S(() -> ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minersminerals", "alloy_receptacle")));
  /**
   * Every face exposes all four slots; m_7155_ and m_7157_ decide direction per slot.
   */
  private static final int[] SLOTS = new int[] { 0, 1, 2, 3 };
  /**
   * serverTick proceeds only when updateDelay has reached this limit, so with 10 it works on one
   * call in eleven.
   */
  private int updateDelayLimit = 10;
  private int updateDelay = 0;


  /**
   * Replaced by a four-slot list in the constructor and rebuilt at m_6643_() size on load.
   */
  protected NonNullList<ItemStack> items = NonNullList.m_122780_(3, ItemStack.f_41583_);
  int cookingProgress;
  /**
   * Set only by isValidMultiblock as 400 divided by the heat source value, so it stays 0 until a
   * structure check has run.
   */
  int cookingTotalTime;
  private static final int baseCookTime = 400;

  /**
   * Menu sync bridge: index 0 is cookingProgress and every other index is cookingTotalTime, for
   * both reads and writes.
   */
  protected final ContainerData dataAccess = new ContainerData() {
    public int m_6413_(int index) {
      if(index == 0) {
        return AlloyForgeTileEntity.this.cookingProgress;
      } else {
        return AlloyForgeTileEntity.this.cookingTotalTime;
      }
    }

    public void m_8050_(int index, int value) {
      if(index == 0) {
        AlloyForgeTileEntity.this.cookingProgress = value;
      } else {
        AlloyForgeTileEntity.this.cookingTotalTime = value;
      }

    }

    public int m_6499_() {
      return AlloyForge.DATA_SIZE;
    }
  };

  public AlloyForgeTileEntity(BlockPos pos, BlockState state) {
    super(Extras.alloyForgeTileEntity.get(), pos, state);
    // Index 3 is the output slot that serverTick, m_7013_ and the side checks treat specially.
    this.items = NonNullList.m_122780_(4, ItemStack.f_41583_);
  }

  public boolean isValidMultiblock() {
    // All offsets below are relative to this facing; the forge is the centre of the front 3x3
    // face.
    Direction direction = this.m_58900_().m_61143_(BlockStateProperties.f_61374_);
    BlockState below = this.f_58857_.m_8055_(this.f_58858_.m_7495_()); // Below
    BlockState above = this.f_58857_.m_8055_(this.f_58858_.m_7494_()); // Above
    BlockState left = this.f_58857_.m_8055_(this.f_58858_.m_121945_(direction.m_122427_())); // Left
    BlockState right = this.f_58857_.m_8055_(this.f_58858_.m_121945_(direction.m_122428_())); // Right
    BlockState bottomLeft = this.f_58857_.m_8055_(this.f_58858_.m_121945_(direction.m_122427_()).m_7495_());
    BlockState bottomRight = this.f_58857_.m_8055_(this.f_58858_.m_121945_(direction.m_122428_()).m_7495_());
    BlockState topLeft = this.f_58857_.m_8055_(this.f_58858_.m_121945_(direction.m_122427_()).m_7494_());
    BlockState topRight = this.f_58857_.m_8055_(this.f_58858_.m_121945_(direction.m_122428_()).m_7494_());

    /*
     * Check for the frame
     */
    if ((below.m_204336_(blockBase) || below.m_60734_() == alloyReceptacle.get()) // Below is Frame base or Receptacle
        && above.m_204336_(blockBase) // Above is Frame base:
        && left.m_204336_(blockBase) // Left is Frame base:
        && right.m_204336_(blockBase) // Right is Frame base:
        && bottomLeft.m_204336_(blockBase) // Bottom Left is Frame base:
        && bottomRight.m_204336_(blockBase) // Bottom Right is Frame base:
        && topLeft.m_204336_(blockBase) // Top Left is Frame base:
        && topRight.m_204336_(blockBase)) { // Top Right is Frame base:

      /*
       * Check for the heat source
       */
      BlockPos center = this.f_58858_.m_121945_(direction.m_122424_());
      // The heat source is the block directly behind the forge, in the middle layer of the 3x3x3
      // structure.
      BlockState heatSource = this.f_58857_.m_8055_(center);
      boolean foundHeatSource = false;
      // Matched by registry location against AlloyForge.heatSources; the loop stops at the first
      // match.
      for (Map.Entry<ResourceLocation, Integer> validHeatSource : AlloyForge.heatSources.entrySet()) {
        if (heatSource.m_60734_().m_204297_().m_203373_(validHeatSource.getKey())) {
          // Must be a valid Heat source:
          foundHeatSource = true;
          // Integer division: a heat value of 2 gives 400 / 2 = 200 progress steps, each taken on
          // one serverTick call in eleven.
          cookingTotalTime = baseCookTime / validHeatSource.getValue();
          boolean isSoul = this.m_58900_().m_61143_(AlloyForge.SOUL_FORGE);
          boolean shouldBeSoul = validHeatSource.getKey().equals(AlloyForge.HeatSources.SOUL_FIRE.location);
          // The SOUL_FORGE property must be true exactly when the heat source is soul fire; a
          // mismatch rewrites the block state in the world and marks the entity changed.
          if (isSoul != shouldBeSoul) {
            m_155250_(this.m_58900_().m_61124_(AlloyForge.SOUL_FORGE, shouldBeSoul));
            this.f_58857_.m_7731_(this.m_58899_(), this.m_58900_(), 3);
            this.m_155232_(this.f_58857_, this.m_58899_(), this.m_58900_());

          }
          break;
        }
      }
      if (!foundHeatSource) {
        return false;
      }
      /*
       * Check for the floor
       */
      BlockState belowCenter = f_58857_.m_8055_(center.m_7495_());
      // Floor under the heat source may be a frame block or carry either of two block tags.
      if (!(belowCenter.m_204336_(blockBase) // is Frame
          || belowCenter.m_204336_(BlockTags.f_13058_)
          || belowCenter.m_204336_(BlockTags.f_13085_))) {
        return false;
      }

      /*
       * Check for the ceiling (Must be air, a trapdoor, or not closed off)
       */
      BlockState aboveCenter = f_58857_.m_8055_(center.m_7494_());
      // Accepted when the block is air or a trapdoor, or when it neither has the boolean property
      // set nor a sturdy top or bottom face; anything that closes the top fails.
      if ((aboveCenter.m_60795_())
          || (aboveCenter.m_60734_() instanceof TrapDoorBlock)
          || !((aboveCenter.m_61148_().containsKey(BlockStateProperties.f_61362_) && // Has the property
              aboveCenter.m_61143_(BlockStateProperties.f_61362_)) // and it is set
              || (aboveCenter.m_60783_(f_58857_, center.m_7494_(), Direction.UP)) // Top face is sturdy
              || (aboveCenter.m_60783_(f_58857_, center.m_7494_(), Direction.DOWN)))) { // Bottom face is sturdy
        // Ceiling is valid
      } else {
        return false; // If the ceiling is not valid we can stop right here
      }

      BlockState leftCenter = f_58857_.m_8055_(center.m_121945_(direction.m_122427_()));
      BlockState rightCenter = f_58857_.m_8055_(center.m_121945_(direction.m_122428_()));
      BlockState bottomLeftCenter = f_58857_.m_8055_(center.m_121945_(direction.m_122427_()).m_7495_());
      BlockState bottomRightCenter = f_58857_.m_8055_(center.m_121945_(direction.m_122428_()).m_7495_());
      BlockState topLeftCenter = f_58857_.m_8055_(center.m_121945_(direction.m_122427_()).m_7494_());
      BlockState topRightCenter = f_58857_.m_8055_(center.m_121945_(direction.m_122428_()).m_7494_());
      // Middle layer: the four edge and corner positions beside the heat source must all be frame.
      if (!(leftCenter.m_204336_(blockBase) // Left is Frame:
          && rightCenter.m_204336_(blockBase) // Right is Frame:
          && bottomLeftCenter.m_204336_(blockBase) // Bottom Left is Frame:
          && bottomRightCenter.m_204336_(blockBase) // Bottom Right is Frame:
          && topLeftCenter.m_204336_(blockBase) // Top Left is Frame:
          && topRightCenter.m_204336_(blockBase))) { // Top Right is Frame:
        return false;
      }

      // Back layer is two steps behind the forge; all nine of its blocks must be frame.
      BlockPos back = this.f_58858_.m_121945_(direction.m_122424_()).m_121945_(direction.m_122424_());

      BlockState backCenter = f_58857_.m_8055_(back);
      BlockState belowBack = f_58857_.m_8055_(back.m_7495_());
      BlockState aboveBack = f_58857_.m_8055_(back.m_7494_());
      BlockState leftBack = f_58857_.m_8055_(back.m_121945_(direction.m_122427_()));
      BlockState rightBack = f_58857_.m_8055_(back.m_121945_(direction.m_122428_()));
      BlockState bottomLeftBack = f_58857_.m_8055_(back.m_121945_(direction.m_122427_()).m_7495_());
      BlockState bottomRightBack = f_58857_.m_8055_(back.m_121945_(direction.m_122428_()).m_7495_());
      BlockState topLeftBack = f_58857_.m_8055_(back.m_121945_(direction.m_122427_()).m_7494_());
      BlockState topRightBack = f_58857_.m_8055_(back.m_121945_(direction.m_122428_()).m_7494_());
      // The back side:
      if (backCenter.m_204336_(blockBase) // Center is Frame:
          && belowBack.m_204336_(blockBase) // Below is Frame:
          && aboveBack.m_204336_(blockBase) // Above is Frame:
          && leftBack.m_204336_(blockBase) // Left is Frame:
          && rightBack.m_204336_(blockBase) // Right is Frame:
          && bottomLeftBack.m_204336_(blockBase) // Bottom Left is Frame:
          && bottomRightBack.m_204336_(blockBase) // Bottom Right is Frame:
          && topLeftBack.m_204336_(blockBase) // Top Left is Frame:
          && topRightBack.m_204336_(blockBase)) { // Top Right is Frame:
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  protected Component m_6820_() {
    return Component.m_237115_("container.minersminerals.alloy_forge");
  }

  /**
   * Without a complete structure no menu is built and null is returned.
   */
  protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
    if (isValidMultiblock()) {
      return new AlloyForgeMenu(containerId, inventory, this, this.dataAccess);
    }
    return null;
  }

  private boolean isLit() {
    // Lit here means cooking is in progress, not the block state's property.
    return this.cookingProgress > 0;
  }

  @Override
  public void m_142466_(CompoundTag nbt) {
    super.m_142466_(nbt);
    // Rebuilt before reading so that slots missing from the tag end up empty rather than keeping
    // old stacks.
    this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
    ContainerHelper.m_18980_(nbt, this.items);
    this.cookingProgress = nbt.m_128451_("CookTime");
    this.cookingTotalTime = nbt.m_128451_("CookTimeTotal");
  }

  @Override
  protected void m_183515_(CompoundTag nbt) {
    super.m_183515_(nbt);
    nbt.m_128405_("CookTime", this.cookingProgress);
    nbt.m_128405_("CookTimeTotal", this.cookingTotalTime);
    ContainerHelper.m_18973_(nbt, this.items);
  }

  public static void serverTick(Level world, BlockPos pos, BlockState blockState,
      AlloyForgeTileEntity alloyForgeEnt) {
    // Throttle: calls with updateDelay 0 to 9 only count up; the eleventh resets the counter and
    // runs the tick.
    if (alloyForgeEnt.updateDelay < alloyForgeEnt.updateDelayLimit) {
      alloyForgeEnt.updateDelay++;
      return;
    } else {
      alloyForgeEnt.updateDelay = 0;
    }

    // Captured before any change, so the later comparison sees whether this tick started or
    // stopped cooking.
    boolean wasLit = alloyForgeEnt.isLit();
    boolean hasItemInSmeltSlots = !alloyForgeEnt.items.get(0).m_41619_()
        || !alloyForgeEnt.items.get(1).m_41619_()
        || !alloyForgeEnt.items.get(2).m_41619_();
    boolean resultSlotHasSpaceForValidRecipe = false;
    boolean anIngredientIsTooLow = false;
    // Starts true so that ticks where no recipe matches never count as a broken structure.
    boolean isValidMultiblock = true;
    if (alloyForgeEnt.isLit() || hasItemInSmeltSlots) {
      MutablePair<Tier, Integer>[] ingredients;
      for (Recipe recipe : Recipe.values()) {
        // One pair per recipe ingredient holding its tier and how many input slots match it.
        ingredients = new MutablePair[recipe.ingredients.size()];
        int ingredientCount = 0;
        int i = 0;
        for (Map.Entry<Tier, Integer> entry : recipe.ingredients.entrySet()) {
          ingredients[i] = MutablePair.of(entry.getKey(), 0);
          // Jet does not count toward the output amount
          if (entry.getKey() != Mineral.JET) {
            ingredientCount += entry.getValue();
          }
          i++;
        }
        // Get ingredient quantities in the alloyForge
        for (int slotIndex = 0; slotIndex < 3; slotIndex++) {
          ItemStack alloyForgeItem = alloyForgeEnt.items.get(slotIndex);
          for (int ingredientIndex = 0; ingredientIndex < recipe.ingredients.size(); ingredientIndex++) {
            if (recipe.checkIngredient(ingredientIndex, alloyForgeItem)) {
              MutablePair<Tier, Integer> pair = ingredients[ingredientIndex];
              pair.right = pair.right + 1;
            }
          }
        }

        // Check if this recipe should trigger if so, cook
        i = 0;
        boolean hasAllIngredients = true;
        for (Map.Entry<Tier, Integer> entry : recipe.ingredients.entrySet()) {
          MutablePair<Tier, Integer> ingredient = ingredients[i];
          // Each ingredient must be matched by exactly as many slots as the recipe asks, no more
          // and no fewer.
          if (entry.getKey() == ingredient.left && entry.getValue() == ingredient.right) {
          } else {
            hasAllIngredients = false;
            break;
          }
          i++;
        }

        ItemStack resultSlot = alloyForgeEnt.items.get(3);
        // Slot 3 must be empty or hold this recipe's result, with room for the output.
        boolean resultSlotHasSpace = (resultSlot.m_41619_() || resultSlot.m_41720_() == recipe.result())
            && resultSlot.m_41613_() + ingredientCount <= resultSlot.m_41741_();

        if (hasAllIngredients && resultSlotHasSpace) {
          // The structure is checked only when a recipe can actually run, which also refreshes
          // cookingTotalTime before the comparison below.
          isValidMultiblock = alloyForgeEnt.isValidMultiblock();
          if (isValidMultiblock) {
            alloyForgeEnt.cookingProgress += 1;

            // Cooking done
            if (alloyForgeEnt.cookingProgress >= alloyForgeEnt.cookingTotalTime) {
              alloyForgeEnt.cookingProgress = 0;
              Item item = recipe.result();

              ItemStack slot0 = alloyForgeEnt.items.get(0);
              ItemStack slot1 = alloyForgeEnt.items.get(1);
              ItemStack slot2 = alloyForgeEnt.items.get(2);
              // If any input slot holds its last item it will be empty after this cook, which
              // later stops and resets cooking.
              anIngredientIsTooLow = (slot0.m_41613_() == 1 || slot1.m_41613_() == 1 || slot2.m_41613_() == 1);
              // Each of the three input slots loses exactly one item, whatever the recipe counts.
              slot0.m_41764_(slot0.m_41613_() - 1);
              slot1.m_41764_(slot1.m_41613_() - 1);
              slot2.m_41764_(slot2.m_41613_() - 1);

              // If slot 3 already holds the result it grows by ingredientCount; otherwise a new
              // stack is created only when the slot is empty.
              if (resultSlot.m_220173_().m_203373_(recipe.result().m_204114_().m_205785_().m_135782_())) {
                resultSlot.m_41764_(resultSlot.m_41613_() + ingredientCount);
              } else {
                if (resultSlot.m_41619_()) {
                  alloyForgeEnt.items.set(3, new ItemStack(item, ingredientCount));
                }
              }
            }
            // Move any items it can into the receptacle
            resultSlot = alloyForgeEnt.items.get(3);
            if (!resultSlot.m_41619_()) {
              BlockEntity ent = world.m_7702_(pos.m_7495_());
              if (ent instanceof AlloyReceptacleTileEntity receptacle) {
                // Walks the nine receptacle slots in order, topping up matching stacks first and
                // stopping at the first empty slot, which takes the whole remainder.
                for (int j = 0; j < 9; j++) {
                  ItemStack recItem = receptacle.m_8020_(j);
                  // Match the item and it isn't full
                  if (recItem.m_41720_() == resultSlot.m_41720_() && recItem.m_41613_() < recItem.m_41741_()) {
                    if (recItem.m_41613_() + resultSlot.m_41613_() <= recItem.m_41741_()) { // If it can all go in this
                                                                                            // slot
                      alloyForgeEnt.items.set(3, ItemStack.f_41583_); // Clear the alloyForge slot
                      recItem.m_41764_(recItem.m_41613_() + resultSlot.m_41613_());
                      break;
                    } else { // If it has to spill into other slots
                      // Example: a receptacle slot at 60/64 and 6 in slot 3 leaves difference 4,
                      // so that slot becomes 64, slot 3 keeps 2 and the loop moves on.
                      int difference = recItem.m_41741_() - recItem.m_41613_();
                      resultSlot.m_41764_(resultSlot.m_41613_() - difference);
                      recItem.m_41764_(recItem.m_41741_());
                    }
                  } else if (recItem.m_41619_()) {
                    receptacle.m_6836_(j, resultSlot);
                    alloyForgeEnt.items.set(3, ItemStack.f_41583_);
                    break;
                  }
                }
              }
            }
          }
          // Recomputed after the transfer so that emptying slot 3 into the receptacle lets the
          // next cook proceed.
          resultSlotHasSpaceForValidRecipe = resultSlot.m_41613_() + ingredientCount <= resultSlot.m_41741_();
          // Only the first recipe whose ingredient counts match is handled each tick.
          break;
        }
      }
    }
    // Re-read after the cook consumed items, so emptied inputs stop further cooking.
    hasItemInSmeltSlots = !alloyForgeEnt.items.get(0).m_41619_()
        || !alloyForgeEnt.items.get(1).m_41619_()
        || !alloyForgeEnt.items.get(2).m_41619_();
    boolean willCookSomeMore = hasItemInSmeltSlots && resultSlotHasSpaceForValidRecipe
        && !anIngredientIsTooLow;
    // Progress drops to 0 whenever the structure breaks, nothing is left to cook, the output lacks
    // room or an input just ran out.
    if (!isValidMultiblock || !willCookSomeMore || !hasItemInSmeltSlots) {
      alloyForgeEnt.cookingProgress = 0;
    }

    boolean shouldBeLit = (alloyForgeEnt.isLit() || willCookSomeMore) && isValidMultiblock;
    // The block state is written only when this comparison changes, avoiding a world update on
    // every tick.
    if (wasLit != shouldBeLit) {
      blockState = blockState.m_61124_(AbstractFurnaceBlock.f_48684_, shouldBeLit);
      world.m_7731_(pos, blockState, 3);
      m_155232_(world, pos, blockState);
    }

  }

  public int m_6643_() {
    return this.items.size();
  }

  public boolean m_7983_() {
    for (ItemStack itemstack : this.items) {
      if (!itemstack.m_41619_()) {
        return false;
      }
    }

    return true;
  }

  public ItemStack m_8020_(int slot) {
    return this.items.get(slot);
  }

  /**
   * Splits up to amount items off the stack in the slot through ContainerHelper.
   */
  public ItemStack m_7407_(int slot, int amount) {
    return ContainerHelper.m_18969_(this.items, slot, amount);
  }

  public ItemStack m_8016_(int slot) {
    return ContainerHelper.m_18966_(this.items, slot);
  }

  /**
   * Only stacks matching some recipe ingredient, or an empty stack that clears the slot, are
   * stored. Any other stack leaves the slot unchanged.
   */
  public void m_6836_(int slot, ItemStack itemStack) {
    for (Recipe recipe : Recipe.values()) {
      for (int i = 0; i < recipe.ingredients.size(); i++) {
        if (itemStack.m_41619_() || recipe.checkIngredient(i, itemStack)) {
          this.items.set(slot, itemStack);
        }
      }
    }
  }

  @Override
  public boolean m_6542_(Player player) {
    return Container.m_272074_(this, player);
  }

  public boolean m_7013_(int slot, ItemStack itemToInsert) {
    // The output slot never accepts insertion; other slots accept any stack that satisfies any
    // ingredient of any recipe.
    if (slot == 3) {
      return false;
    } else {
      for (Recipe recipe : Recipe.values()) {
        for (int i = 0; i < recipe.ingredients.size(); i++) {
          if (recipe.checkIngredient(i, itemToInsert)) {
            return true;
          }
        }
      }
    }

    return false;
  }

  public void m_6211_() {
    this.items.clear();
  }

  public void m_5809_(StackedContents contents) {
    for (ItemStack itemstack : this.items) {
      contents.m_36491_(itemstack);
    }

  }

  /**
   * One wrapper per Direction, indexed by ordinal so getCapability can pick the wrapper for a
   * face.
   */
  LazyOptional<? extends IItemHandler>[] handlers = SidedInvWrapper.create(this, Direction.values());

  @Override
  public int[] m_7071_(Direction face) {
    return SLOTS;
  }

  /**
   * Can place item in the given slot
   * 
   * @param slot  = Slot id
   * @param stack = Itemstack
   * @param dir   = side
   */
  @Override
  public boolean m_7155_(int slot, ItemStack stack, Direction dir) {
    return slot != 3 && m_7013_(slot, stack);
  }

  /**
   * Can pull item from the given slot
   * 
   * @param slot  = Slot id
   * @param stack = Itemstack
   * @param dir   = side
   */
  @Override
  public boolean m_7157_(int slot, ItemStack stack, Direction dir) {
    return slot == 3;
  }

  @Override
  public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction facing) {
    // A null facing, or f_58859_ being set, falls through to the superclass.
    if (capability == ForgeCapabilities.ITEM_HANDLER && facing != null && !this.f_58859_) {
      return handlers[facing.ordinal()].cast();
    }
    return super.getCapability(capability, facing);
  }

  @Override
  public void invalidateCaps() {
    super.invalidateCaps();
    // Each per-face handler is invalidated; reviveCaps later builds a new array.
    for (LazyOptional<? extends IItemHandler> handler : handlers)
      handler.invalidate();
  }

  @Override
  public void reviveCaps() {
    super.reviveCaps();
    handlers = SidedInvWrapper.create(this, Direction.values());
  }

}
