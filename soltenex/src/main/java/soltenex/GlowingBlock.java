/*
 * Defines a stone-material block that gives off light and renders on a layer chosen client-side.
 * It is not enchantable, drops only its own item, and counts as matching one block tag whatever
 * the tag data says. The default constructor fixes its properties. The second constructor lets
 * callers pass their own.
 */
package soltenex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.loot.LootContext;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.Direction;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;

public class GlowingBlock extends BaseBlock implements EnchantableBlock, ClientRenderable, ModeSelectable, LootDroppingBlock {

	@Override
	public boolean isTransparent() {
		return false;
	}
	
	@Override
	@OnlyIn(Dist.CLIENT)
	public void registerRenderLayers() {
        // When FakePlayerManager.clientStarted is false, no render layer is set here.
        if (FakePlayerManager.clientStarted) {
        	RenderTypeLookup.setRenderLayer(this, RenderType.func_228645_f_());
        }
    }

	@Override
	public boolean canEnchant(ItemStack stack) {
		return false;
	}

	@Override
	public Rarity getItemRarity(ItemStack stack) {
		return Rarity.RARE;
	}

	public GlowingBlock(){
		// The lambda passed to func_235838_a_ returns 15 for every state. The predicate passed to
		// func_235842_b_ returns true for every state and position.
		super(ModBlocks.createProperties(Material.field_151576_e, MaterialColor.field_151668_h).func_226896_b_()
		        .func_200947_a(SoundType.field_185852_e)
		        .harvestLevel(1).harvestTool(ToolType.PICKAXE)
		        .func_200948_a(4.0F, 20)
		        .func_235838_a_(state -> 15).func_235842_b_((state, reader, pos) -> {return true;}));
	}

	public GlowingBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	@Override
	public int getFlammability(int face) {
		// The flammability value of 2 is reported for every face, while canCatchFireAt returns
		// false for all inputs.
		return 2;
	}

	@Override
	public boolean canCatchFireAt(int fire) {
		return false;
	}

	@Override
	public String getShortName() {
		// Uses the first eight characters of the path. A path shorter than eight characters makes
		// substring throw StringIndexOutOfBoundsException.
		return EntityHelper.getPath(this).substring(0, 8);
	}

	@Override
	public boolean func_200122_a(BlockState self, BlockState other, Direction side){
		// The match is by type, so neighbouring subclasses of GlowingBlock also count.
		return other.func_177230_c() instanceof GlowingBlock;
	}
	
	@Override
	public boolean func_203417_a(ITag<Block> tag) {
		// Membership in this tag is answered directly, so removing the block from the tag's data
		// does not change the result. Every other tag is left to the superclass.
		if (tag == BlockTags.field_232875_ap_) {
			return true;
		}
	      return super.func_203417_a(tag);
	   }

	@Override
	public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {//getDrops
		// The loot context builder is ignored, so the result is always either one stack of this
		// block's item or an empty list.
		List<ItemStack> drops = new ArrayList<ItemStack>();
		Item i = Item.func_150898_a(this);
		if (i != Items.field_190931_a) {//no drop for air
			drops.add(new ItemStack(i));
		}
		return drops;
	}
}
