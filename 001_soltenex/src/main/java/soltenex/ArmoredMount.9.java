package soltenex;

import java.util.Random;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.GameRules;

public class ArmoredMount extends Mob
{

	// Values synced to clients through the entity data manager.
	private static final DataParameter<Integer> comboCountParam = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
	private static final DataParameter<Byte> affectionParam = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
	private static final DataParameter<Byte> litterSizeKey = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
	private static final DataParameter<Byte> ageStage = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
	private static final DataParameter<Byte> attackMode = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
	private static final DataParameter<Byte> strengthParam = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
	private static final DataParameter<Boolean> sittingFlag = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> angryKey = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187198_h);
	private static final DataParameter<Byte> expressionParam = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
	private static final DataParameter<Byte> collarKey = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
	private static final DataParameter<Byte> attackKey = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
	private static final DataParameter<Byte> cooldownSync = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
	
	private byte affection = 0;
	private byte healTimer2 = 0;
	private byte variant = 0;
	private byte moodLevel = 0;
	
	private int pendingExperience = 0; 
	private byte feedCounter = 0;
	protected byte colorIndex = 0; // clamped to -100..100
	private boolean canAttackPlayers = true;
	protected byte collarColor = 2;
	
	private boolean disabled = false;
	
	public void increaseAffection(int value)
	{
		value = this.affection + value;
		// Affection is kept at 30 or less, so the cast to byte cannot wrap.
		if (value > 30) value = 30;
		this.affection = (byte) value;
		field_70180_af.func_187227_b(affectionParam, affection);
	}
	
	public void decreaseAffection(int value)
	{
		value = this.affection - value;
		if (value < 0) value = 0;
		this.affection = (byte) value;
		field_70180_af.func_187227_b(affectionParam, affection);
	}
	
	public byte getHealTimer2() { return this.healTimer2; }
	
	public void increaseStrength(int value)
	{
		value = this.healTimer2 + value;
		if (value > 4) value = 4;
		this.healTimer2 = (byte) value;
		if (!EntityHelper.isFakePlayer(this))
		{
			field_70180_af.func_187227_b(litterSizeKey, healTimer2);
		}
	}
	
	public void decreaseStrength(int value)
	{
		value = this.healTimer2 - value;
		if (value < 0) value = 0;
		this.healTimer2 = (byte) value;
		field_70180_af.func_187227_b(litterSizeKey, healTimer2);
	}
	
	public void setVariant(int pVariant)
	{
		byte ncheck = (byte) pVariant;
		// The value is compared after truncation to a byte, so 256 counts as 0. An equal value
		// skips the data manager write.
		if (ncheck == this.variant) return; // no change
		else
		{
			this.variant = ncheck;
			if (!EntityHelper.isFakePlayer(this))
			{
				field_70180_af.func_187227_b(ageStage, variant);
			}
		}
	}
	
	public byte getAgeStage() { return (Byte)this.field_70180_af.func_187225_a(ageStage); }
	
	public byte getMoodLevel() { return this.moodLevel; }
	
	public void increaseKarma(int value)
	{
		// Only positive amounts count, and mood stays within -100..100, which fits a signed byte.
		if (value > 0)
		{
			value = this.moodLevel + value;
			if (value > 100) value = 100;
			this.moodLevel = (byte) value;
			field_70180_af.func_187227_b(attackMode, moodLevel);
		}
	}
	
	public void decreaseKarma(int value)
	{
		// Like increaseKarma, this ignores zero and negative amounts.
		if (value > 0)
		{
			value = this.moodLevel - value;
			if (value < -100) value = -100;
			this.moodLevel = (byte) value;
			field_70180_af.func_187227_b(attackMode, moodLevel);
		}
	}
	
	@Override
	public byte getLevel() { return level; }
	
	@Override
	public void addExperience(int amount)
	{
		setCooldown(amount + pendingExperience);
		super.addExperience(amount);
	}
	
	public byte getFeedCounter() { return this.feedCounter; }
	public void addFeedCounter(int value) { this.feedCounter += value; }
	public void resetFeedCounter() { this.feedCounter = 0; }
	
	@Override
	public void awardExperience(int amount, boolean isFed, boolean rollIgnoranceTablet)
	{
		// Experience is only counted when this check passes; otherwise neither experience, levels,
		// nor the synced combo count change.
		if (!EntityHelper.isFakePlayer(this))
		{
			boolean flag = true;
			amount = experience + amount;
			int deduce = 0; // 升级的次数
			
			// spend the experience on as many level costs as it covers
			while (flag)
			{
				// The level stays the same inside the loop, so every pass spends the same cost.
				// With 5 stored, 30 gained and a cost of 10, three passes give deduce 3 and 5 left
				// over. A cost of zero or less would keep this loop from ending.
				int cost = Canopy.levelCost(level);
				int delta = amount - cost;
				if (delta >= 0)
				{
					amount = delta;
					++deduce;
				}
				else flag = false;
			}
			
			experience = amount;
			if (deduce > 0)
			{
				// The bonus timer is read before resetState runs. Being fed forces the state to 0,
				// so a bonus can roll even while the timer is set.
				int state = bonusTimer;
				if (isFed) state = 0;
				else resetState();
				
				Random rand = RandomHolder.rand;
				
				if (isTamed() && !disabled)
				{
					if (rollIgnoranceTablet && rand.nextInt(3) == 0)
					{
						increaseKarma(1);
					}
					
					if (world.func_82736_K().func_223586_b(GameRules.field_223602_e))
					{
						world.func_217376_c(
							new ExperienceOrbEntity(world, posX, posY + 0.4, posZ, 200 * deduce)
						);
						
						if (state <= 0)
						{
							final int cap = 100;
							
							boolean rolled = false;
							for (int i = 0; i < deduce; i++)
							{
								// higher mood raises the chance of a bonus
								int biased = (int) (((float)moodLevel / 77) * cap) + 5;
								if (rand.nextInt(cap) < biased)
								{
									// A rare bonus needs feeding and a mood above 20, and then
									// comes on one roll in three. Every other hit gives one item
									// instead.
									if (isFed && moodLevel > 20 && rand.nextInt(3) == 0)
									{
										rolled = true;
										onRareBonus();
									}
									else
									{
										rolled = true;
										EntityHelper.giveItem(this, BlockCategories.itemAW, 1);
									}
								}
							}
							
							// The timer is only set when at least one roll hit, at 100 per level
							// spent, so 3 levels give 300.
							if (rolled) bonusTimer = deduce * 100;
						}
					}
				}
				
				// addExperience, expGain and the synced score are changed between these two
				// syncState calls. Keep that order if the calls are moved.
				syncState(false, true);
				addExperience(deduce);
				expGain += deduce;
				syncExpGain += deduce * 0.5;
				setSyncedScore((float) expGain);
				syncState(true, true);
				
				func_184185_a(
					KemonoSounds.attackSound, func_70599_aP(),
					rand.nextFloat() * 0.4F + 0.9F
				);
			}
			
			// The leftover experience is synced even when no level was spent.
			field_70180_af.func_187227_b(comboCountParam, experience);
		}
	}
	
	protected void onRareBonus() { }
	
	public byte getStress() { return this.field_70180_af.func_187225_a(strengthParam); }
	
	public void adjustMoralAlignment(int value)
	{
		value = this.colorIndex + value;
		if (value > 100) value = 100;
		else if (value < -100) value = -100;
		this.colorIndex = (byte) value;
	}
	
	public boolean isSitting2() { return this.canAttackPlayers; }
	
	public void setSitting(boolean value)
	{
		this.canAttackPlayers = value;
		this.field_70180_af.func_187227_b(sittingFlag, Boolean.valueOf(value));
	}
	
	@Override
	public void setInvisible(boolean invisible)
	{
		this.invisibleFlag = invisible;
		
		if (ModState.isOnline)
		{
			field_70180_af.func_187227_b(angryKey, invisible);
			if (instance != null)
			{
				instance.stateFlag = !invisible;
			}
		}
	}
	
	public byte getExpression() { return this.expressionIndex; }
	
	public void cycleExpression()
	{
		this.expressionIndex++;
		// The expression cycles 0→1→2→0.
		if (this.expressionIndex > 2) expressionIndex = 0;
		field_70180_af.func_187227_b(expressionParam, expressionIndex);
	}
	
	public byte getPose() { return this.collarColor; }
	
	public void cycleCollarColor()
	{
		// The post-increment compares the old value, so the color cycles 0→1→2→0.
		if (collarColor++ >= 2) collarColor = 0;
		field_70180_af.func_187227_b(collarKey, collarColor);
	}
	
	@Override
	public void cycleVariant()
	{
		// This toggles between 0 and 1.
		if (this.cycleState++ >= 1) this.cycleState = 0;
		field_70180_af.func_187227_b(attackKey, this.cycleState);
	}
	
	public boolean hasPendingExperience() {
		// This side reads its own counter. Otherwise the synced byte is used, read as unsigned so
		// it covers 0..255.
		if (!EntityHelper.isFakePlayer(this))
			return pendingExperience > 0;
		
		byte unsigned = (Byte) field_70180_af.func_187225_a(cooldownSync);
		return Canopy.toUnsigned(unsigned) > 0;
	}
	
	public int getLitterSize()
	{
		// The byte is read as unsigned, so a stored -1 comes back as 255.
		byte unsigned = (Byte) field_70180_af.func_187225_a(cooldownSync);
		return Canopy.toUnsigned(unsigned);
	}
}
