/*
 * An item hidden from the creative tab, with epic rarity and no enchant glint, whose tooltip adds
 * one gray translated line after the parent's lines.
 */
package soltenex;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class TooltipItem extends BaseCreativeItem implements ModeSelectable, RangeSelectable
{
	
	public TooltipItem(Item.Properties builder) {
		super(builder);
		this.hideFromCreativeTab();
	}
	
	@Override
	public boolean hasEnchantGlint() {
		return false;
	}
	
	@Override
	public Rarity func_77613_e(ItemStack is) {
		return Rarity.EPIC;
	}
	
	public TranslationTextComponent ttc;

	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_77624_a(ItemStack is, World worldIn, List<ITextComponent> tooltips, ITooltipFlag advanced) {
		
		// When this check fails, the method returns before the parent adds its lines, so the
		// tooltip gets nothing from here.
		if (!EntityHelper.isLocationEnabled(this)) { return; }
		
		super.func_77624_a(is, worldIn, tooltips, advanced);
		
		// The component is cached by each item the first time it builds a tooltip.
		if (ttc == null) {
			// The key is func_77658_a's result plus ".tooltip", and the same component is added
			// again on later calls.
			ttc = EntityHelper.createTranslation(this.func_77658_a() + ".tooltip");
			ttc.func_240699_a_(TextFormatting.GRAY);
		}
		
		tooltips.add(ttc);
		
	}
	
}
