package soltenex;
import net.minecraft.client.particle.Particle;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.HoeItem;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.Hand;

/**
 * Entity ticked separately on client and server: the client side copies synced data-manager values
 * into local fields and spawns particles, the server side runs AI, timers and writes those values
 * back.
 */
public class ArmoredMount extends Mob 
{
    // DataParameter Fields synced between client and server
    private static final DataParameter<Boolean> isSitting      = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187198_h);
    /**
     * Every key here is registered against ArmoredMount.class, so each one takes the next free
     * data-manager index after those of the superclass; adding or reordering keys shifts the
     * indices on both sides together.
     */
    private static final DataParameter<Boolean> frozenKey        = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> cowerKey = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187198_h);
    private static final DataParameter<Byte> litterSizeKey = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    private static final DataParameter<Byte> ageStage = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a); 
    private static final DataParameter<Byte> particleTypeKey = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    private static final DataParameter<Byte> bedKey      = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    private static final DataParameter<Byte> moodKey      = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    private int feedLevel = 0;
    private byte bondLevel2 = 0;
    
    private byte affection = 0;

    private int attackCooldown2 = 0;
    private byte healTimer2 = 0;
    private byte stage = 0;

    
    private byte moodLevel = 0;

    protected byte particleType = 0;  // Used for updating particles

    
    private byte attackCount = 0;
    private byte feedCounter = 0;
    protected byte colorIndex = 0;
    protected byte moodThreshold = 0;

    private byte onBed = 0;
    public boolean holdingHoe = false;
    public byte petCooldown = 0;

    private int healTimer = 0;
    private int resetTimer = 0;
    private boolean cowering = false;
    private boolean isFrozen = false;

    
    protected byte colorVariant = 0;
    protected boolean isContent = true;
    protected byte collarColor = 2;
    

    private byte bondTicks = 0;
    private boolean disabled = false;
    private boolean inventoryFull = false;
    private int healCooldown = 0;
   
    private byte slowCooldown = 0;
    
    @Override
    protected void livingTick()
    {
        // Read before the side split; only the server branch uses it, to stop after serverPreTick
        // has run.
        boolean canTick = EntityHelper.canTick(this);
        if (EntityHelper.isClientSide(this))
        {
        	// Until charged, the client only refreshes the hide state and skips motion, particles
        	// and data sync.
        	if (!isCharged())
        	{
        		this.updateHideState();
            	return;
        	}
	    	// Clamp the halved position delta
	    	double limit = 0.5D;
	    	// The position delta since the previous tick is halved and then clamped to ±0.5 per
	    	// axis, e.g. a 1.4 block jump on X gives 0.7, stored as 0.5.
	    	double dx = (this.posX - this.field_70169_q) * limit;
    		double dy = (this.posY - this.field_70167_r) * limit;
    		double dz = (this.posZ - this.field_70166_s) * limit;
        	if (dx > limit) dx = limit;
        	else if (dx < -limit) dx = -limit;
    		
    		if (dy > limit) dy = limit;
        	else if (dy < -limit) dy = -limit;
        	
        	if (dz > limit) dz = limit;
    		else if (dz < -limit) dz = -limit;
	    	this.velX = dx;
	    	this.velY = dy;
	    	this.velZ = dz;	    	
	    	// Previous velocity is set equal to the new value, so the client never sees a
	    	// difference between the two within a tick.
	    	this.prevVelX = this.velX;
	    	this.prevVelY = this.velY;
	    	this.prevVelZ = this.velZ;
	        updateClientMotion();
	        updateRegion();
	        
	        // The post-increment means registerEntityId runs once, on the tick the counter reads
	        // exactly 40; later ticks pass 41, 42 and so on.
	        if (isTamed() && tamedTicks++ == 40)
	        {
	        	registerEntityId();
	        } 
	        // Effect fires on even ticks between 162 and 198 of each 200-tick cycle, and only at
	        // happiness 99 or more.
	        if (this.field_70173_aa % 200 > 160 && this.field_70173_aa % 2 == 0 && this.happiness >= 99)
	        {
	        	EntityHelper.emitEffect(this, 1, true);
	        }
	        if (controller instanceof LinkedController)
	        {
	        	if (ClientHolder.isControllerValid(controller))
	        	{
	        		syncFromDataManager();
	        	} else controller = null;
	        }
	        // Synced values are pulled every other tick rather than every tick, so local copies
	        // may lag the server by one tick.
	        if (this.field_70173_aa % 2 == 0)
	        {
		        this.cowering = this.field_70180_af.func_187225_a(cowerKey);
		        this.isFrozen = this.field_70180_af.func_187225_a(frozenKey);
		        this.onBed = this.field_70180_af.func_187225_a(bedKey);
		        this.colorVariant = this.field_70180_af.func_187225_a(moodKey);
		        this.healTimer2 = this.field_70180_af.func_187225_a(litterSizeKey);
		        // Age stage is only read while the litter-size value is positive; otherwise the
		        // last read stage is kept.
		        if (healTimer2 > 0)
		        {
		        	this.stage = this.field_70180_af.func_187225_a(ageStage);
		        }
		        this.isSwimming = this.field_70180_af.func_187225_a(swimmingKey);
		        this.isFlying = this.field_70180_af.func_187225_a(flyingKey);
		        this.sitting = this.field_70180_af.func_187225_a(isSitting);
	        }
	        if (this.field_70173_aa % 40 == 0)
			{
	        	updateArmorDisplay();
			}
			// Particle type is read every 45 ticks, while the server writes it every 40, so the
			// client picks up a change within one or two cycles.
			if (this.field_70173_aa % 45 == 0 && isTamed() && Canopy.shouldShowParticles(this))
	        {
				this.particleType = this.field_70180_af.func_187225_a(particleTypeKey);
	            if (particleType > 0)
	            {
	                Particle particle = null;
	                // X and Z are spread uniformly over ±particleSpread around the entity.
	                double px = this.posX + (double)(RandomHolder.rand.nextFloat() * particleSpread * 2.0F) - (double)particleSpread;
	                double py = this.bondTicksHeight();
	                double pz = this.posZ + (double)(RandomHolder.rand.nextFloat() * particleSpread * 2.0F) - (double)particleSpread;
	                
	                switch(particleType)
	                {
	                    case 1:
	                        particle = AnimatedBillboardParticle.createFlame(this.entityWorld, px, py, pz);
	                        break;
	                    case 2:
	                        particle = AnimatedBillboardParticle.createSpell(this.entityWorld, px, py, pz);
	                        break;
	                    case 3:
	                        particle = AnimatedBillboardParticle.createHeart(this.entityWorld, px, py, pz);
	                        break;
	                    case 4:
	                        particle = AnimatedBillboardParticle.createNote(this.entityWorld, px, py, pz);
	                        break;
	                    case 5:
	                        particle = AnimatedBillboardParticle.createSpark(this.entityWorld, px, py, pz);
	                        break;
	                    case 6:
	                        particle = AnimatedBillboardParticle.createSnowflake(this.entityWorld, px, py, pz);
	                        break;
	                    case 7:
	                        particle = AnimatedBillboardParticle.createGlow(this.entityWorld, px, py, pz);
	                        break;
	                    case 8:
	                        particle = AnimatedBillboardParticle.createCloud(this.entityWorld, px, py, pz);
	                        break;
	                    case 9:
	                        particle = AnimatedBillboardParticle.createReload(this.entityWorld, px, py, pz);
	                        break;
	                } 
	                // Also false when particleType is outside 1 to 9, since particle stays null
	                // and nothing is spawned.
	                if (particle instanceof AnimatedBillboardParticle)
	                {
	                	((AnimatedBillboardParticle)particle).followEntity(this);
	                    EntityHelper.addParticle(particle);
	                }
	            }
	        }
        		this.updateFleeState();
        }
        else
        {
        	// Until initialized, the server prepares and refreshes the hide state and runs none of
        	// the tick logic below.
        	if (!this.initialized)
        	{
        		this.prepareHide();
        		this.updateHideState();
        		return;
        	}
        	
        	// Pre-tick runs before the canTick gate, so it happens even on ticks where the rest is
        	// skipped.
        	Mob.serverPreTick(this);
        	if (!canTick)
        	{
        		return;
        	}
        	if (!this.isSettled()) this.settle();
			// Previous velocity is stored before updateMovement so it still holds last tick's
			// value afterwards.
			this.prevVelX = this.velX;
	    	this.prevVelY = this.velY;
	    	this.prevVelZ = this.velZ;

	    	this.updateMovement();
	        this.updateRotation();
	        decrementCooldown(); 
	        this.updateAI(); 
	        this.updateTasks();
	        
		    if (swingQueued) 
		    {
		    	this.func_184609_a(Hand.MAIN_HAND);
		    }
		    
		    updateEquipment();
	        
	        if (this.healthBuffer < this.healthBufferMax)
	        {
	        	this.healthBuffer += getRegenRate();
	        	// Drops the fractional part; applyHealthStep is called only when the whole-number
	        	// part changes, e.g. 3.2 to 3.9 does nothing, 3.9 to 4.1 calls it with 4.
	        	float tempInt = this.healthBuffer - (this.healthBuffer) % 1.0F;  
	        	if (tempInt != this.lastHealthStep) this.applyHealthStep(tempInt);
	        }

	        if (healCooldown > 0)
	        {
	            healCooldown--;
	        } 
	        
	        boolean tamed = isTamed();	     
	        LivingEntity entity = getOwner();
	        boolean ownerInRange = false;
	        if (entity != null)
	        {
	        	ownerInRange = EntityHelper.isOwnerInRange(this, entity);
	        }	 	        
	        // The cast is reached only when ownerInRange is true, which requires a non-null owner.
	        int ownerSpectating = ownerInRange && ((PlayerEntity)entity).func_175149_v() ? 1 : 0;

	        float ridingHeight = this.getRidingHeight();
		    // The post-decrement triggers on the tick the timer passes from 0 to -1; after that
		    // the timer keeps falling and the check retries every 200 server ticks.
		    if ((equipTimer--) == -1 || equipTimer < 0 && serverTicks % 200 == 0) 
			{
			    ItemStack stack = findUsableStack();
			    if (!stack.func_190926_b())
					{                                          
			        int slot = this.getEquipSlot(stack);
			        int targetSlot = 4;
			        // Slot 8 is left alone; any other positive slot other than 4 swings and moves
			        // the stack to slot 4 after a delay of 6, and slot 4 or a non-positive slot
			        // equips into slot 8.
			        if (slot == 8)
					{
			        	//nothing
			        } 
			        else 
			        {
			            if (slot > 0 && slot != targetSlot) 
									{
			                if (slot != targetSlot) 
											{
			                    this.func_184609_a(Hand.MAIN_HAND);                            
			                    this.equipStackWithDelay(stack, targetSlot, 6);
			                }
			            } 
									else 
									{
										    this.equipStack(stack, 8);
			            }
			        }
			    }
			}
	        
	        // Execute every second
	        if (serverTicks % 20 == 0)
	        {
	            if(attackCooldown2 > 0)
	            {
	                this.attackCooldown2--;
	            }
	
	            if (lastAttacker != null && !EntityHelper.isAlive(lastAttacker))
	            {
	                lastAttacker = null;
	            }
	
	            if (lastTarget != null && !EntityHelper.isAlive(lastTarget))
	            {
	                lastTarget = null;
	            }
	
	            if (tamed) this.updateNeedsRest();
	    
	            //Decrements the alert timer
	            if (this.alertTimer > 0)
	            {
	                this.alertTimer--;
	            }
	            updateSearchTimer();
	            // The anchor is dropped once farther than 12 blocks, as 144 is 12 squared.
	            if (this.anchor != null && EntityHelper.distanceSq(this, this.anchor) > 144.0D)
	            {
	            	this.clearAnchor();
	            }
	            else if (this.pathHelper.idle)
	            {
	            	if (tamed)
	            	{
			            if (this.recentlyHurt && ridingHeight < 0.7F) this.searching = true;
			            else this.setSearchTarget(null);
			    	}
	    			else this.searching = true;
	            }
				else if (!this.canUseTarget() && !disabled && this.getThreat() == null && this.mode == 1)
				{
		        	// && binds tighter than ||: either bond 5+ with affection 20+, or affection
		        	// under 10 with two random rolls, 1 in 4 and 1 in 8, i.e. 1 in 32.
		        	if (this.bondLevel2 >= 5 && this.affection >= 20 || RandomHolder.rand.nextInt(4) == 0 && this.affection < 10 && RandomHolder.rand.nextInt(8) == 0)
					{
			    	 	ItemStack stack = this.func_184614_ca();
			    	 	this.holdingHoe = stack.func_77973_b() instanceof HoeItem;
			    	 	if (EntityHelper.isTool(stack)) this.searching = true;
			    	 	else this.searching = false;
					}
					else this.searching = false;
				}
				else this.searching = false;
				// Cleared every second whichever branch ran, so recentlyHurt only lasts until the
				// next one-second check.
				this.recentlyHurt = false;
	        }
	        
	        if (serverTicks % 200 == 0)
	        {
	        	this.attackNearbyEntities(2);
	           
	        	if(this.slowCooldown > 0) this.slowCooldown--;

	             // disabled is recomputed only every 200 ticks and gates item pickup, searching
	             // and the armor drop until then.
	             disabled = getFearLevel(this.companion) > 0 || this.moodLevel < 0;
	             if (tamed)
	             {
	            	 if (!this.staying && ownerInRange && ownerSpectating == 0) this.followOwner();
	             }
	             else this.increaseWildness(1);
	        }
	        
	        if (serverTicks % 10 == 0)
	        {
	        	if (this.restTimer > 0)
	            {
	            	// Rest counts down only while unthreatened, on the ground and not in hurt
	            	// time; any of these failing resets it to 0 at once.
	            	if (this.getThreat() == null && this.surroundings.isOnGround() && this.field_70737_aN == 0) this.restTimer--;
	                else this.restTimer = 0;
	            }
	        }
	        
	        if (this.canMove())
	        {
	        	if (this.surroundings != null)
	        	{
	        		boolean onGround = this.surroundings.isOnGround();

	        		this.pathHelper.update(this.surroundings);

	        		byte swimState;
	        		if (this.diveChance > 0)
	        		{
	        			// For amphibious mounts diving needs both feet and head in water; others
	        			// need only the feet.
	        			if (EntityHelper.isWater(this.blockAccess, this.feetPos, this.feetState) && (!this.amphibious || EntityHelper.isWater(this.blockAccess, this.headPos, this.headState)))
	        			{
	        				if (!EntityHelper.isWater(this.blockAccess, this.headPos, this.headState) && !onGround && this.surroundings.getSurface().getTopPos().y > this.posY)
	        				{
	        					this.diveState = 0;
		        				this.diveTimer = 0;
	        				}
	        				else
	        				{
	        					if (this.diveTimer <= 0)
			        			{
			        				if (!onGround && this.pathHelper.v3D.y + 1.0D < this.posY)
			        				{
			        					// Both rolls call nextInt with maxDiveTime or maxDiveTime
			        					// / 3, which must be positive or the call throws; a
			        					// maxDiveTime below 3 makes the second bound zero.
			        					this.diveTimer = 20 + RandomHolder.rand.nextInt(this.maxDiveTime);
			        				}
			        				else if (this.serverTicks % 60 == 0 && RandomHolder.rand.nextInt(this.diveChance) == 0)
			        				{
			        					this.diveTimer = 20 + RandomHolder.rand.nextInt(this.maxDiveTime / 3);
			        				}
			        			}

			        			if (this.diveTimer > 0)
			        			{
			        				// Air supply above 100 keeps state 1; at 100 or less the mount
			        				// switches to state 2, which forces swim state 2 below.
			        				if (this.func_70086_ai() > 100) this.diveState = 1;
			        				else this.diveState = 2;
			        			}
			        			else this.diveState = 0;
	        				}
	        			}
	        			else
	        			{
	        				this.diveState = 0;
	        				this.diveTimer = 0;
	        			}
	        		}

	        		if (this.diveState == 2) swimState = 2;
	        		else if (EntityHelper.isWater(this.blockAccess, this.bodyPos, this.bodyState))
	        		{
	        			// Swim state -1 marks body in water while the mount stays above it;
	        			// amphibious mounts use it to get the 0.01 lift below.
	        			if (!amphibious && EntityHelper.isWater(this.blockAccess, this.eyePos, this.eyeState)) swimState = (byte)(!onGround ? 2 : 1);
	        			else swimState = -1;
	        		}
	        		else swimState = 0;
	        		// The synced key is written only when the value changes, to avoid resending it
	        		// every tick.
	        		if (swimState != this.isSwimming)
	        		{
	        			this.isSwimming = swimState;
	        			this.field_70180_af.func_187227_b(swimmingKey, swimState);
	        		}

	        		if (this.amphibious && this.isSwimming < 0 && !onGround) this.posY += 0.01D;
	        		
	        		if (this.canFly())
		        	{
	        			// The previous flying value is kept so it is only written when isFly is
	        			// not positive; a positive isFly recomputes it as 2 when airborne and
	        			// moving horizontally, else 1.
	        			byte isFly = this.isFly;
		        		if (!EntityHelper.isWater(this.blockAccess, this.belowPos, this.belowState) && (!onGround || !EntityHelper.isWater(this.blockAccess, this.feetPos, this.feetState)) && !this.isPerched() && !this.isLanding())
		        		{
				        	if (!this.amphibious)
				        	{
				        		if (!this.grounded) this.isFly = 1;
				        	}
				        	else
				        	{
				        		if (!onGround)
				        		{
				        			if (this.surroundings.getSurface().getTopPos().y > this.posY) this.isFly = 1;
				        		}
				        		else
				        		{
				        			this.isFly = 0;
				        		}
				        	}
		        		}
		        		else
		        		{
				        	this.isFly = 0;
		        		}
		        		
		        		if (this.isFly > 0)
				        {
		        			isFly = (byte)(!onGround && this.velX * this.velX + this.velZ * this.velZ != 0.0D ? 2 : 1);
				        }
	
				        if (isFly != this.isFlying)
				        {
				        	this.isFlying = isFly;
				        	this.field_70180_af.func_187227_b(flyingKey, isFly);
				        } 
		            }
	        	}
	        }
	        this.updateTargets();
	        if (serverTicks % 5 == 0)
	        {   
	            if (this.getThreat() != null) this.setAlarmed(true);
	
	            else this.setAlarmed(false);
	            
	            float healAmount = 0.075F;
	            if (this.func_70608_bn()) 
	            {
	                healAmount *= 5.0F;
	            }           
	            // Heals every 5 ticks: 0.075 awake or 0.375 while sleeping, i.e. 0.3 or 1.5 health
	            // per second.
	            this.func_70691_i(healAmount);
	            
	            if (healTimer2 > 0)
				{
					advanceGrowth(1);
				}
				else setGrowth(0);
	        }
	
	        //Runs once every 1200 ticks, which is once per minute
	        if (serverTicks % 1200 == 0 && this.schedule.isUpdateAvailable())
	        {   
	            if (this.primaryStock < 100.0 || this.secondaryStock < 30.0)
	            {
	            	this.requestSupplies();
	            }
	            if (tamed)
	            {
	            	if (ownerInRange)
		            {
		            	if (this.bondLevel2 > 0) this.reduceEnergy(1);
		            	if (this.affection > 0) this.decreaseAffection(RandomHolder.rand.nextInt(2));
		            }
	            	
	            	if (this.moodLevel < 0) this.increaseKarma(1);
	            }
	            else
	            {
	            	if (this.bondLevel2 > 0) this.reduceEnergy(2);
	            	if (this.affection > 0) this.decreaseAffection(RandomHolder.rand.nextInt(2));
	            }
	        }
	        
	        // This stuff should only occur when tamed
	        if (tamed)
	        {
	            if (serverTicks % 200 == 0)
	            {             
	                ItemStack stack = this.getArmorInventory().getStoredStack();
	                
	                // A non-empty stack at or above its max count sets inventoryFull to false, the
	                // opposite of the name; other code reads the flag that way.
	                if (!stack.func_190926_b() && stack.func_190916_E() >= stack.func_77976_d())
	                {
	                    inventoryFull = false;
	                }
	                else inventoryFull = true;
					
					if (RandomHolder.rand.nextInt(2) == 0 && !this.func_70608_bn())
	                {
						if (this.disabled)
						{
							EntityHelper.dropInventory
								(this.entityWorld, this.posX, this.posY, this.posZ, this.getArmorInventory());

							this.setDisplayedArmor(ItemStack.field_190927_a);
							
							if (this.moodLevel > 0) this.decreaseKarma(1);
							
							this.attach(false);
						}


						if (this.bondLevel2 <= 0)
						{
							int range = 9;
							if (this.feedLevel > 0)
							{
								// range is an int and *= truncates: feedLevel 1 gives 9 × 0.6 =
								// 5.4, stored as 5; feedLevel 2 gives 1.8, stored as 1. At
								// feedLevel 3 and above range goes to 0 or below; 0 is not caught
								// and nextInt(0) throws.
								range *= 1.0F - ((float)this.feedLevel * 10 / 25.0F);
								if (range < 0)
								{
									range = 1;
								}
							}
							// The argument falls between 10 - range + 1 and 10, e.g. 2 to 10 with
							// the full range of 9.
							this.useOffHandItem(10 - RandomHolder.rand.nextInt(range));
						}


						if (this.bondLevel2 > 0 && this.colorIndex > 0)
						{
							this.adjustMoralAlignment(-1);
						}
						else
						{
							if (this.bondLevel2 <= 0 && this.colorIndex < 100)
							{
								if (this.moodLevel > 0) this.decreaseKarma(1);
								else this.adjustMoralAlignment(1);
							}
						}						
	                }

	            }      
	            if (this.collarColor != 0 && !this.disabled)
	            {
	                this.tryPickupItem(null);
	            }
	            if (this.field_70173_aa % 20 == 0)
	            {
	            	this.updateArmorDisplay();
	                int unthreatened = this.field_70737_aN == 0 && this.getThreat() == null ? 1 : 0;
	                byte newVariant = 0;
	                // Variant stays 0 unless every condition holds; a drop in any of them resets
	                // the variant to 0 on the next check.
	                if (!this.disabled && !canUseTarget() && unthreatened != 0 && ownerInRange && ownerSpectating == 0 && !isFrozen && moodLevel >= moodThreshold * 2 && (bondLevel2 < 7 || affection < 10))
	                {   
	                	if (this.moodLevel > 50)
	                	{
	                		if (this.colorVariant == 4)
	                		{
	                			if (EntityHelper.distanceSq(this, entity) < 25.0D) newVariant = this.colorVariant; 
	                		}
	                		else
	                		{
	                			if (EntityHelper.distanceSq(this, entity) <= 1.0D)
	    	                	{
	    	                    	// From variant 1 close to the owner, the mount moves randomly
	    	                    	// to 2 or 3.
	    	                    	if (this.colorVariant == 1) newVariant = (byte)(RandomHolder.rand.nextInt(2) + 2);
	    	                    	else newVariant = this.colorVariant;
	    	                	}
	    	                	else newVariant = 1;
	                		}
	                	}
	                	else newVariant = 1;
	                }
					
					if (newVariant != this.colorVariant)
					{
						// Stats are awarded only on one in three variant changes, and only when
						// the companion is a player.
						if (RandomHolder.rand.nextInt(3) == 0 && this.companion instanceof PlayerEntity)
						{  
							if (newVariant == 1)
							{	
								((PlayerEntity)this.companion)
								.func_71029_a(ModStats.MOUNT_CALMED);
							}
							else if (newVariant >= 2)
							{
								((PlayerEntity)this.companion)
								.func_71029_a(ModStats.MOUNT_EXCITED);
							}
						}
						
						
						this.setVariant(newVariant);							
					}
					
					if (this.colorVariant != 0) this.isContent = false;
					else this.isContent = true;
					
					if (this.complainTimer > 0) this.complainTimer--;
					
					if (!EntityHelper.isAlive(this.getThreat()))
					{	
						if (this.petCooldown > 0)
						{
							this.petCooldown--;
						}
						
						if (this.feedCounter == 0)
						{
							this.attackCount = 0;					
						}
					}
					else
					{
						this.petCooldown = 0;
						if (this.sitting)
						{
							if (this.attackCount <= 0) this.attackCount = 1;
						}
						else
						{
							// The post-increment compares the old count; complaints start once it
							// passes 20 and repeat each time the count reaches a multiple of 30.
							if (this.attackCount++ > 20 && this.attackCount % 30 == 0) this.complainTimer = 15;
						}
					}
					if (this.resetTimer > 0)
					{
						this.resetTimer--;
						// healTimer is cleared only on the tick resetTimer reaches zero, not while
						// it is already zero.
						if (this.resetTimer <= 0) this.healTimer = 0; 
					}	                
	            } 
	            
	            if (this.field_70173_aa % 40 == 0)
    	        {
                	byte newParticleType = 0;
        	        boolean eager = this.moodLevel > 50 && !canUseTarget();
        	        
        	        // The order sets priority: sleeping, then liquid, then an active action, then
        	        // the mood checks; the first match wins.
        	        if (this.func_70608_bn()) newParticleType = 4;
        	        else if (this.surroundings != null && !this.surroundings.liquid.isEmpty()) newParticleType = 8;
        	        else if (this.mainAction.ticksLeft > 0 || this.offAction.ticksLeft > 0) newParticleType = 9;
                	else if (!this.isCowering() && !(ridingHeight <= 0.2F))
                	{
                		if (this.field_70737_aN != 0 || this.attackCount != 0 || ridingHeight <= 0.5F) newParticleType = 3;
                    	else if (this.petCooldown > 0 && ridingHeight >= 0.75F) newParticleType = 5;
                    	else if (this.stage == 99) newParticleType = 7;
                    	else if (this.stage % 2 == 1) newParticleType = 3;
                        else if (eager && bondLevel2 <= 7)
                        {
                            if (ownerInRange && ownerSpectating == 0) newParticleType = 2;
                            else newParticleType = 3;
                        }
                        else if (eager && this.affection < 5)
                        {
                        	if (ownerInRange && ownerSpectating == 0) newParticleType = 6;
                        	else newParticleType = 3;
                        }
                        else if (this.affection <= 0 && this.bondLevel2 <= 0) newParticleType = 3;
                        else if (this.affection >= 20 && this.bondLevel2 >= 10 && ridingHeight >= 0.75F) newParticleType = 1;
                	}
                	else newParticleType = 2;
                	
                	if (this.particleType != newParticleType)
                	{
	        	        this.particleType = newParticleType;
	        	        // Written only on change; the client copies this key every 45 ticks and
	        	        // maps 1 to 9 to a particle kind.
	        	        this.field_70180_af.func_187227_b(particleTypeKey, newParticleType);
                	}        	        
    	        }            

				if (!canUseTarget() && !disabled && getUpgradeLevel(Upgrades.EXPERIENCE_MAGNET) > 0)
				{
					this.collectExperience();
				}        
	        }
	        else if (serverTicks % 400 == 0 && this.moodLevel < 0)
	        {
	        	// Untamed mounts regain karma here; tamed ones do so in the once-a-minute block
	        	// instead.
	        	this.increaseKarma(1);
	        }
	        
	        if (this.serverTicks % 15 == 0 && ridingHeight <= 0.6F)
	        {
	        	this.useOffHandItem(0);
	        }
        }
        
    }

}
