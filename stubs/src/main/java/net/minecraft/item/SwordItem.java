// Stand-in for the game: a sword (1.16 name).
package net.minecraft.item;

public class SwordItem extends ItemSword {
    protected final float attackSpeed;

    public SwordItem(IItemTier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, attackDamage, properties);
        this.attackSpeed = attackSpeed;
    }

    public IItemTier func_200891_e() {
        return tier;
    }
}
