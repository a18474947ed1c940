package soltenex;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

public class ArmoredMount extends Mob
{
	public TargetData inventory;
	
	private void updateTarget ()
	{
		if (attackTarget != null && EntityHelper.canSee(this, attackTarget))
			validTarget = attackTarget;
		else
			validTarget = null;
	}
	
	@Override
	public PlayerEntity getControllingPlayer()
	{
		LivingEntity target = attackTarget;
		// The cast below depends on the player check; otherwise control falls back to the parent
		// class.
		if (target instanceof PlayerEntity && getEffectLevel(MountEffects.CONTROL) > 0 && !disabled && !isAlive())
			return (PlayerEntity)target;
		else return super.getControllingPlayer();
	}
	
	public boolean canActAutonomously ()
	{
		return !disabled && ModState.isAutonomous();
	}
	
	public boolean isAlly (Entity target)
	{
		return ModState.inventoryHandler.isAlly(target);
	}
	
	public boolean isValidTarget (Entity target)
	{
		if (EntityHelper.isExcluded(target)) return false;
		if (EntityHelper.isSameOwner(target)) return true;
		
		if (canActAutonomously())
		{
			if (isAlly(target)) return true;
			NbtHelper.AllyInfo info = ModState.inventoryHandler.getAllyInfo(target);
			if (info != null) return info.level == 1;
		}
		
		return false;
	}
	
	private int feedLevel = 0;
	
	public void performSweepAttack ()
	{
		if (EntityHelper.isPlayerControlled(this)) return;
		
		boolean found = false;
		int origin = 2;
		// The damage is computed once, so every entity hit by this sweep takes the same amount.
		float damage = this.getAttackDamage() * getBonusDamage();
		Entity tempTarget = getPrimaryTarget();
		
		findNearbyTargets();
		List<Entity> entities = EntityHelper.getNearbyEntities(this, targetFilter, 1, 1);
		
		if (!entities.isEmpty())
		{
			// The list is walked from the end to the start, and any entry that is the primary
			// target sets found, so that target is not hit a second time below.
			for (int i = entities.size()-1; i >= 0; i--)
			{
				Entity entity = entities.get(i);
				if (entity == tempTarget) found = true;
				// The value is reset to 0 before each hit, so every entity in the sweep can be
				// struck in the same tick.
				if (entity instanceof LivingEntity) ((LivingEntity)entity).field_70737_aN = 0;
				resolveAttack(entity, origin, damage, false);
			}
		}
		
		// The primary target outside the sweep area is still hit when it is closer than 10 blocks.
		if (tempTarget != null && !found)
		{
			if (EntityHelper.distanceBetween(this, tempTarget) < 10)
			{
				if (tempTarget instanceof LivingEntity) ((LivingEntity)tempTarget).field_70737_aN = 0;
				resolveAttack(tempTarget, origin, damage);
			}
		}
		
		this.func_184185_a(KemonoSounds.sweepSound, this.func_70599_aP(), RandomHolder.rand.nextFloat() * 0.4F + 0.9F);
	}
	
	public void performSlamAttack ()
	{
		if (EntityHelper.isPlayerControlled(this)) return;
		
		boolean found = false;
		float damage = this.getAttackDamage() * getBonusDamage();
		// The leap comes before the nearby entities are gathered, so the slam hits whatever is
		// around the mount at that point.
		leap(0, true);
		
		findNearbyTargets();
		Entity tempTarget = getPrimaryTarget();
		List<Entity> entities = EntityHelper.getNearbyEntities(this, targetFilter, 12, 2);
		
		if (!entities.isEmpty())
		{
			for (int i = entities.size()-1; i >= 0; i--)
			{
				Entity entity = entities.get(i);
				if (entity == tempTarget) found = true;
				if (entity instanceof LivingEntity) ((LivingEntity)entity).field_70737_aN = 0;
				resolveAttack(entity, 6, damage, false);
			}
		}
		
		if (tempTarget != null && !found)
		{
			if (EntityHelper.distanceBetween(this, tempTarget) < 10)
			{
				if (tempTarget instanceof LivingEntity) ((LivingEntity)tempTarget).field_70737_aN = 0;
				resolveAttack(tempTarget, 6, damage);
			}
		}
		
		this.func_184185_a(KemonoSounds.slamSound, this.func_70599_aP(), RandomHolder.rand.nextFloat() * 0.4F + 0.9F);
	}
	
	public float scaleByKarma (float input)
	{
		// A karma of 0 divides to infinity or NaN.
		return input / getKarma();
	}
	
	public ItemStack findFoodStack ()
	{
		if (getEffectLevel(MountEffects.FEED) <= 0) return BlockCategories.EMPTY;
		if (!(attackTarget instanceof PlayerEntity) || EntityHelper.getWorldOf(attackTarget) != world) return BlockCategories.EMPTY;
		
		boolean proceed = false;
		
		// Cases run on without break: level 2 checks the target's health and then also does the
		// level 1 hunger check; level 1 checks hunger only; any other level leaves proceed false,
		// so nothing is returned.
		switch (feedLevel)
		{
			case 2:
				// falls through to the hunger check
				if (EntityHelper.getHealthOf(attackTarget) < attackTarget.func_110138_aP()) proceed = true;
			case 1:
				FoodStats foodStats = ((PlayerEntity)attackTarget).func_71024_bL();
				// Either condition is enough to proceed: the first food-stats check passing, or
				// the second food-stats value being zero or below.
				if (foodStats.func_75121_c() || foodStats.func_75115_e() <= 0) proceed = true;
			default:
		}
		
		if (proceed)
		{
			ItemInventory inventory = getItemInventory();
			int size = inventory.func_70302_i_();
			// The first non-empty slot whose item passes the first item check, or is a
			// CustomItemBase, is returned; the chest slot is looked at only if no slot matches.
			for (int i = 0; i < size; i++)
			{
				ItemStack stack = inventory.func_70301_a(i);
				if (!stack.func_190926_b())
				{
					Item type = stack.func_77973_b();
					if (type.func_219971_r() || type instanceof CustomItemBase) return stack;
				}
			}
			ArmorHolder armorHolder = getArmorInventory();
			ItemStack cape = armorHolder.getChestStack();
			if (!cape.func_190926_b())
			{
				// The chest slot stack is offered only when it holds more than 16 items; an empty
				// slot or a count of 16 or less gives the empty stack.
				if (cape.func_190916_E() > 16)
					return cape;
			}
		}
		
		return BlockCategories.EMPTY;
	}
	
	public void eatItem (ItemStack foodStack)
	{
		if (attackTarget == null || foodStack.func_190926_b()) return;
		Item foodItem = foodStack.func_77973_b();
		
		// When a player controls this mount, both the effect packet to nearby players and the
		// applied food effects are skipped; the item's own use call below still runs.
		if (!EntityHelper.isPlayerControlled(this))
		{
			int mountId = attackTarget.func_145782_y();
			int itemId = Item.func_150891_b(foodItem);
			List<Entity> players = getNearbyPlayers(true);
			for (Entity e : players)
			{
				if (e instanceof ServerPlayerEntity)
				{
					ServerPlayerEntity plr = (ServerPlayerEntity) e;
					PacketChannel.sendTo(new Packets.EffectMessage(Packets.EffectType.EAT, mountId, itemId), plr);
				}
			}
			
			EntityHelper.applyFoodEffects(attackTarget, foodStack);
		}
		
		foodItem.func_77654_b(foodStack, EntityHelper.getWorldOf(attackTarget), attackTarget);
		
		// The extra saturation is given only above feed level 1. An item with no positive amount
		// still counts as 1, and an item of neither kind adds 0.
		if (feedLevel > 1)
		{
			int amount = 0;
			
			if (foodItem.func_219971_r())
			{
				amount = foodItem.func_219967_s().func_221466_a();
				if (amount <= 0) amount = 1;
			}
			else if (foodItem instanceof CustomItemBase)
			{
				amount = ((CustomItemBase)foodItem).getFeedAmount(foodStack);
				if (amount <= 0) amount = 1;
			}
			
			EntityHelper.addSaturation(attackTarget, amount);
		}
		
		this.func_184609_a(Hand.MAIN_HAND);
	}
	
	public boolean isBound ()
	{
		return isTamed() && inventory != null && inventory.targetPos != null;
	}
	
	public boolean isAlerted ()
	{
		return getEffectLevel(MountEffects.ALERT) > 0;
	}
	
	public boolean isNearSound (Entity target)
	{
		return AmbientSoundManager.isNearSound(target);
	}
	
	@Override
	public void func_184185_a (SoundEvent sound, float volume, float pitch)
	{
		// The flag stays raised only while this mount's own sound is played, so the ambient sound
		// manager can tell it apart from other sounds.
		AmbientSoundManager.suppressed = true;
		world.func_184148_a(null, posX, posY, posZ, sound, this.func_184176_by(), volume, pitch);
		AmbientSoundManager.suppressed = false;
	}
	
	public BlockPos getBlockPosOf (Entity target)
	{
		return getBlockPosAt(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
	}
	
	public BlockPos getBlockPosAt (double x, double y, double z)
	{
		if (ModState.hasMountData() && EntityHelper.getWorldOf(ModState.inventoryHandler.dimensionKey) == world)
		{
			BlockPos pos = ModState.inventoryHandler.getTargetPos();
			// A stored target position is used only within 16 blocks in the same world; otherwise
			// the given coordinates are used.
			if (pos != null && EntityHelper.distanceBetween(this, pos) < 16) return EntityHelper.findSafePos(pos, this, 10);
		}
		
		return RandomHolder.defaultPos.func_189532_c(x, y, z);
	}
	
	public boolean hasTargetPos ()
	{
		if (ModState.hasMountData() && EntityHelper.getWorldOf(ModState.inventoryHandler.dimensionKey) == world)
		{
			return ModState.inventoryHandler.getTargetPos() != null;
		}
		else return false;
	}
	
	@Override
	public BlockPos getHomePosition ()
	{
		if (isTamed())
		{
			if (validTarget != null && !homeLocked)
			{
				// The casts to int drop the fraction toward zero, so -0.5 becomes 0, not -1.
				int x = (int) attackTarget.func_226277_ct_();
				int y = (int) attackTarget.func_226278_cu_();
				int z = (int) attackTarget.func_226281_cx_();
				return new BlockPos(x, y, z);
			}
			else return getFallbackHome();
		}
		else return super.getHomePosition();
	}
	
	private boolean disabled = false;
}
