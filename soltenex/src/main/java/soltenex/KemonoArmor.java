/*
 * A head-slot armor item whose name, model and texture are chosen from the stack's func_77960_j
 * value, and whose variant count comes from ItemDataRegistry.ArmorVariant. Values 1 to 10 are
 * mapped, with 4 to 6 sharing one model but each keeping its own texture; any other value, 0
 * included, yields null for both model and texture. The empty func_150895_a adds no stacks to
 * creative tabs.
 */
package soltenex;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class KemonoArmor extends WingArmor implements VariantHolder {
  
  public KemonoArmor(ItemArmor.ArmorMaterial material) {
    super(material, 4, EntityEquipmentSlot.HEAD);
    this.func_77627_a(true);
  }
  
  @Override
  public int getVariants() {
    // Equals the number of ArmorVariant constants; getVariantName resolves a value through
    // byMetadata.
    return ItemDataRegistry.ArmorVariant.values().length;
  }
  
  /**
   * The empty body leaves the list untouched, so no stack of this item is listed in any tab.
   */
  @Override
  public void func_150895_a(CreativeTabs creativeTabs, NonNullList<ItemStack> subItems) {
  }
  
  @Override
  public String getVariantName(int meta) {
    return ItemDataRegistry.ArmorVariant.byMetadata(meta).unlocalizedName;
  }
  
  @Override
  public String func_77667_c(ItemStack stack) {
    // The base name and the variant's unlocalizedName are joined with no separator.
    return super.func_77658_a()
           + this.getVariantName(stack.func_77960_j());
  }
  
  @SideOnly(Side.CLIENT)
  @Override
  public ModelBiped getArmorModel(EntityLivingBase entityLiving,
                                  ItemStack itemStack,
                                  EntityEquipmentSlot armorSlot,
                                  ModelBiped _default) {
    // Example: value 5 falls through to MODEL_4_TO_6, and value 0 reaches default and returns
    // null.
    switch (itemStack.func_77960_j()) {
      case 1:
        return ArmorAssets.MODEL_1;
      case 2:
        return ArmorAssets.MODEL_2;
      case 3:
        return ArmorAssets.MODEL_3;
      case 4:
      case 5:
      case 6:
        return ArmorAssets.MODEL_4_TO_6;
      case 7:
        return ArmorAssets.MODEL_7;
      case 8:
        return ArmorAssets.MODEL_8;
      case 9:
        return ArmorAssets.MODEL_9;
      case 10:
        return ArmorAssets.MODEL_10;
      default:
        return null;
    }
  }
  
  public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
    // Unlike the model switch, each value from 1 to 10 has its own texture, so 4, 5 and 6 share
    // geometry but look different.
    switch (stack.func_77960_j()) {
      case 1:
        return ArmorAssets.TEXTURE_1;
      case 2:
        return ArmorAssets.TEXTURE_2;
      case 3:
        return ArmorAssets.TEXTURE_3;
      case 4:
        return ArmorAssets.TEXTURE_4;
      case 5:
        return ArmorAssets.TEXTURE_5;
      case 6:
        return ArmorAssets.TEXTURE_6;
      case 7:
        return ArmorAssets.TEXTURE_7;
      case 8:
        return ArmorAssets.TEXTURE_8;
      case 9:
        return ArmorAssets.TEXTURE_9;
      case 10:
        return ArmorAssets.TEXTURE_10;
      default:
        return null;
    }
  }
  
}
