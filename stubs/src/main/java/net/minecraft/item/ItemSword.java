// Stand-in for the game: a sword (1.12 name): cuts cobwebs and plants, worn by one per hit.
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.block.state.IBlockState;

/**
 * Unlike the game's 1.12 sword, which goes into the combat creative tab, this stub gives a tab to
 * neither of its constructors' properties.
 */
public class ItemSword extends Item {
    protected final IItemTier tier;
    protected final float field_150934_a;

    protected ItemSword(IItemTier tier, float attackDamage, Properties properties) {
        super(properties.func_200918_c(tier.func_200926_a()));
        this.tier = tier;
        this.field_150934_a = attackDamage + tier.func_200929_c();
    }

    public ItemSword(ToolMaterial material) {
        this(material, 3.0F, new Properties());
    }

    public float func_200894_d() {
        return field_150934_a;
    }

    @Override
    protected float destroySpeed(ItemStack stack, IBlockState state) {
        if (state.func_177230_c() == Blocks.field_196553_aF) {
            return 15.0F;
        }
        Material m = state.func_185904_a();
        return m == Material.field_151585_k || m == Material.field_151582_l || m == Material.field_151584_j ? 1.5F : 1.0F;
    }

    @Override
    protected boolean canHarvest(IBlockState state) {
        return state.func_177230_c() == Blocks.field_196553_aF;
    }

    @Override
    protected boolean hit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(1, attacker);
        return true;
    }

    @Override
    public int func_77619_b() {
        return tier.func_200927_e();
    }
}
