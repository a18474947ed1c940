// Stand-in for the game: a mining tool of a tier (1.12 name; the 1.16 tools extend it): faster on the
// blocks it is made for, worn by mining and hitting.
package net.minecraft.item;

import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.block.state.IBlockState;

public class ItemTool extends Item {
    private final Set<Block> effectiveBlocks;
    protected final IItemTier tier;
    protected float field_77864_a;
    protected float field_77865_bY;
    protected float attackSpeed;

    protected ItemTool(float attackDamage, float attackSpeed, IItemTier tier, Set<Block> effectiveBlocks, Properties properties) {
        super(properties.func_200918_c(tier.func_200926_a()));
        this.tier = tier;
        this.effectiveBlocks = effectiveBlocks;
        this.field_77864_a = tier.func_200928_b();
        this.field_77865_bY = attackDamage + tier.func_200929_c();
        this.attackSpeed = attackSpeed;
    }

    protected ItemTool(float attackDamage, float attackSpeed, ToolMaterial material, Set<Block> effectiveBlocks) {
        this(attackDamage, attackSpeed, material, effectiveBlocks, new Properties());
    }

    protected ItemTool(ToolMaterial material, Set<Block> effectiveBlocks) {
        this(0.0F, 0.0F, material, effectiveBlocks);
    }

    public IItemTier func_200891_e() {
        return tier;
    }

    // Whether the tool is made for this kind of block (beyond its list of blocks).
    protected boolean madeFor(IBlockState state) {
        // Always false here; Forge's tools are also fast on blocks whose harvest tool matches
        // their tool class.
        return false;
    }

    @Override
    protected float destroySpeed(ItemStack stack, IBlockState state) {
        return effectiveBlocks.contains(state.func_177230_c()) || madeFor(state) ? field_77864_a : 1.0F;
    }

    @Override
    protected boolean hit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(2, attacker);
        return true;
    }

    @Override
    public int func_77619_b() {
        return tier.func_200927_e();
    }
}
