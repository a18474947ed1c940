/*
 * A leaves block with one-way switches for creative-tab visibility and fancy mode, which are set
 * through FancyLeaves. func_149666_a lists one stack per variant when the instance is a
 * VariantHolder, or else a single plain stack, and only when shouldShowInTab allows it. Shearing
 * yields a single ModItems.EMPTY stack.
 */
package soltenex;

import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockPlanks;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class VariantLeaves
    extends BlockLeaves
    implements FancyLeaves {
  
  /**
   * Starts visible and not fancy; the setters can only hide it and enable fancy mode, never undo
   * either.
   */
  private boolean showInTabs = true;
  private boolean fancy = false;
  @Override
  public void hideFromTabs() {
    showInTabs = false;
  }
  @Override
  public void enableFancy() {
    fancy = true;
  }
  
  @Override
  public boolean isFancy() {
    return fancy;
  }
  
  public boolean shouldShowInTab(CreativeTabs tab) {
    return showInTabs
        && EntityHelper.isVisibleInTab(tab);
  }
  
  public void func_149666_a(CreativeTabs creativeTabs, NonNullList<ItemStack> list) {
    if (this.shouldShowInTab(creativeTabs)) {
      // VariantLeaves itself does not implement VariantHolder, so this branch is taken only by
      // subclasses that do.
      if (this instanceof VariantHolder) {
        VariantHolder variants = (VariantHolder) this;
        // Uses metadata 0 to getVariants()-1; for example, 3 variants add stacks with metadata 0,
        // 1 and 2.
        for (int i = 0; i < variants.getVariants(); i++) {
          list.add(new ItemStack(this, 1, i));
        }
      } else {
        list.add(new ItemStack(this));
      }
    }
  }
  
  public BlockPlanks.EnumType func_176233_b(int meta) {
    return BlockPlanks.EnumType.func_176837_a( meta );
  }
  
  @Override
  public NonNullList<ItemStack> onSheared(ItemStack item,
                                          IBlockAccess world,
                                          BlockPos pos,
                                          int fortune) {
    // Returns a list of size one filled with ModItems.EMPTY.
    return NonNullList.func_191197_a(1, ModItems.EMPTY);
  }
  
}
