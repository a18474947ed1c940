package soltenex;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;

/**
 * Synced values are read from the data manager on the client and from the backing fields on the
 * server, so setters write both.
 */
public class ArmoredMount extends Mob {
	
	/**
	 * Each key is registered once per class; the key's name does not decide what it carries, so
	 * hungerValue backs upgrade one and ageValue backs health.
	 */
	private static final DataParameter<ItemStack> armorDisplay = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187196_f);
	private static final DataParameter<Byte> cooldownSync = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
	private static final DataParameter<Integer> hungerValue = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
	private static final DataParameter<Integer> energyValue = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
	private static final DataParameter<Integer> happinessValue = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
	private static final DataParameter<Integer> ageValue = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
	private static final DataParameter<Integer> maxHealthSync = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
	
	private float cooldownRemaining = 0;
	private int pendingCount = 0;
	
	private int feedLevel = 0;
	
	private int cooldown = 0;
	/**
	 * The cooldown is kept within 0 to 200 before syncing, so the cast to byte never wraps a
	 * stored value above 127 into a negative byte.
	 */
	public void setCooldown(int value) {
		if(value < 0)
			value = 0;
		else if(value > 200)
			value = 200;
		this.cooldown = value;
		this.field_70180_af.func_187227_b(cooldownSync, (byte)cooldown);
	}
	
	@Override
	public int getUpgradeOne() {
		if(EntityHelper.isClientSide(this))
			return this.field_70180_af.func_187225_a(hungerValue);
		else
			return this.upgradeOne;
	}
	@Override
	public void setUpgradeOne(int value) {
		if(value < 0)
			value = 0;
		this.upgradeOne = value;
		this.field_70180_af.func_187227_b(hungerValue, this.upgradeOne);
	}
	@Override
	public int getUpgradeTwo() {
		if(EntityHelper.isClientSide(this))
			return this.field_70180_af.func_187225_a(energyValue);
		else
			return this.upgradeTwo;
	}
	@Override
	public void setUpgradeTwo(int value) {
		if(value < 0)
			value = 0;
		this.upgradeTwo = value;
		this.field_70180_af.func_187227_b(energyValue, this.upgradeTwo);
	}
	@Override
	public int getUpgradeThree() {
		if(EntityHelper.isClientSide(this))
			return this.field_70180_af.func_187225_a(happinessValue);
		else
			return this.upgradeThree;
	}
	
	@Override
	public void setUpgradeThree(int value) {
		if(value < 0)
			value = 0;
		this.upgradeThree = value;
		this.field_70180_af.func_187227_b(happinessValue, this.upgradeThree);
	}
	
	/**
	 * Nothing changes unless experience is pending; the sync lock is cleared while the cooldown
	 * and counter change and set again afterwards.
	 */
	public void applyUpgrade(int type) {
		if(hasPendingExperience()) {
			this.setSyncLock(false, true);
			// Spending a point lowers the cooldown by one, and setCooldown stops it at zero.
			this.setCooldown(this.cooldown - 1);
			switch(type) {
			case 0:
				this.setUpgradeOne(upgradeOne + 1);
				break;
			case 1:
				this.setUpgradeTwo(upgradeTwo + 1);
				break;
			case 2:
				this.setUpgradeThree(upgradeThree + 1);
				break;
			// A type outside 0 to 2 still costs one cooldown point but raises no counter.
			default:
				break;
			}
			this.setSyncLock(true, true);
		}
	}

	@Override
	public int getSyncedHealth() {
		return field_70180_af.func_187225_a(ageValue);
	}

	/**
	 * Only the upper bound is enforced here; a negative value is stored as given.
	 */
	@Override
	public void setHealth(float value) {
		if(value > maxHealth)
			value = maxHealth;
		// remember the whole-number health before the change
		this.prevHealthInt = (int)(health-health%1);
		this.health = value;
		this.field_70180_af.func_187227_b(ageValue, (int)(health-health%1));
	}
	
	@Override
	public void subtractHealth(int count) {
		this.health -= count;
		if(health < 0.0F)
			health = 0.0F;
		this.setHealth(health);
	}

	@Override
	public int getSyncedMaxHealth() {
		return field_70180_af.func_187225_a(maxHealthSync);
	}

	@Override
	public void setMaxHealth(int value) {
		this.maxHealth = value;
		this.field_70180_af.func_187227_b(maxHealthSync, value);
	}
	
	@Override
	public boolean applyEffect(EnchantRegistry.ActiveEffect effect) {
		if(canApplyEffect(effect)) {
			// Only called after canApplyEffect, so the cooldown is at least minLevel and the
			// result is never negative.
			this.setCooldown(this.cooldown - effect.getData().minLevel);
			// The effect strength is one above its level, e.g. level 2 adds strength 3.
			this.addEffect(MOVES.getMoveType(effect), 1 + effect.level);
			return true;
		}
		return false;
	}
	
	public boolean canApplyEffect(EnchantRegistry.ActiveEffect effect) {
		if(effect == null || MOVES == null)
			return false;
		EnchantRegistry.EnchantData xface = effect.getData();
		// A negative minLevel is refused, so applying an effect never raises the cooldown.
		return xface != null && xface.minLevel >= 0 && cooldown >= xface.minLevel && xface.matches(effect, this);
	}

	@Override
	protected void applyEnchantment(EnchantRegistry.ActiveEffect xface) {
		if(xface.type.kind == EnchantRegistry.HEALTH_TYPE) {
			this.updateDamageMultiplier(xface);
		}else if(xface.type.kind == EnchantRegistry.LEVEL_TYPE) {
			this.pendingCount = xface.level;
		}else if(xface.type.kind == EnchantRegistry.COOLDOWN_TYPE) {
			if(xface.level > 0)
				this.repairLevel = xface.level;
		}else if(xface.type.kind == EnchantRegistry.FEED) {
			this.feedLevel = xface.level;
		}
	}
	
	protected void updateDamageMultiplier(EnchantRegistry.ActiveEffect xface) {
		float mult = 1;
		// A null argument means the current health effect is looked up again.
		if(xface == null) {
			xface = findEffect(EnchantRegistry.HEALTH_TYPE);
		}
		// With no effect or a level of zero or below, the multiplier falls back to 1.
		if(xface != null && xface.level > 0)
			mult = xface.getEnchant().multiplier;
		this.cooldownRemaining = mult;
	}
	
	@Override
	public void func_230294_b_(DamageSource source, float amt) {
        // Each armor piece takes a quarter of the damage, at least 1; e.g. 10 gives 2.5, cast to
        // 2, and 2 gives 1.
        float dam = Math.max(amt / 4, 1);
        ArmorHolder inv = getArmorInventory();
        ItemStack its = inv.getHead();
        if(its.func_77973_b() instanceof ArmorItem) {
        	damageArmor((int)dam, this, its);
        }
        its = inv.getChest();
        if(its.func_77973_b() instanceof ArmorItem) {
        	damageArmor((int)dam, this, its);
        }
        its = inv.getLegs();
        if(its.func_77973_b() instanceof ArmorItem) {
        	damageArmor((int)dam, this, its);
        }
        its = inv.getFeet();
        if(its.func_77973_b() instanceof ArmorItem) {
        	damageArmor((int)dam, this, its);
        }
	}

	public ItemStack armorStack = ItemStack.field_190927_a;

	public void updateArmorDisplay() {
		if(!EntityHelper.isClientSide(this)) {
			updateArmorDisplay(getArmorInventory().getSyncedArmor());
		}else{
			updateArmorDisplay(field_70180_af.func_187225_a(armorDisplay));
		}
	}
	
	public void updateArmorDisplay(ItemStack check) {
		if(!BlockCategories.sameItem(check, armorStack)) {
			// An empty stack is kept as it is; any other stack is replaced by a fresh stack of the
			// same item.
			if(!check.func_190926_b())
				check = new ItemStack(check.func_77973_b());
			this.armorStack = check;
			if(!EntityHelper.isClientSide(this)) {
				// The server syncs a copy so later fixStack changes do not touch armorStack.
				ItemStack its = check.func_77946_l();
				StackUtil.fixStack(its);
				field_70180_af.func_187227_b(armorDisplay, its);
			}else{
				// slot 6 holds the displayed armor
				getArmorInventory().func_70299_a(6, check);
			}
		}
	}
	
	private double getRidingHeight() {
		return this.posY + this.height * 1.2F;
	}

}
