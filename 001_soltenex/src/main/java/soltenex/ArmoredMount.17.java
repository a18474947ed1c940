package soltenex;

import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.GameRules;

/**
 * Mount with a bond level, affection, mood and eight per-spot mood thresholds. onInteract always
 * returns false except when a sneaking owner uses the Items.field_151057_cb item, so the caller
 * never treats the click as consumed.
 */
public class ArmoredMount extends Mob
{
	private byte bondLevel2 = 0;
	private byte affection = 0;
	private byte healTimer2 = 0;
	private byte healTimer3 = 0;
	private byte moodLevel = 0;
	protected byte colorIndex = 0;
	private int healTimer = 0;
	private int resetTimer = 0;
	protected boolean idleAllowed = true;
	protected byte colorVariant = 0;
	private boolean disabled = false;
	protected boolean dropAllowed = true;
	protected boolean canCarry = true;
	protected byte thresholdA = 20;
	protected byte thresholdB = -5;
	protected byte thresholdC = 10;
	protected byte thresholdD = -8;
	protected byte thresholdE = 50;
	protected byte thresholdF = 50;
	protected byte thresholdG = -8;
	protected byte thresholdH = -12;

	@Override
	public boolean onInteract(PlayerEntity player, Hand hand, int scrollData) {
		if(!this.func_70089_S() || this.func_175446_cd())
		{
			return false;
		}
		NbtHelper.MountInteraction interactionInfo = EntityHelper.checkInteraction(player, 6.0, this);
		ItemStack stack = player.func_184586_b(hand);
		Item item = stack.func_77973_b();
		if(this.isTamed())
		{
			boolean owner = this.isOwner(player);
			// Sneaking owner: use the held item on the mount, or toggle attachment with an empty hand
			if(owner && player.func_225608_bj_())
			{
				if(!EntityHelper.isBlocked(this))
				{
					if(!stack.func_190926_b())
					{
						item.func_111207_a(stack, player, this, hand);
						if(item == Items.field_151057_cb)
						{
							return true;
						}
						EntityHelper.sendFeedback((ServerPlayerEntity)player, this.getPickupGoal(player), this.func_145782_y());
					}
					else
					{
						if(!this.skipUnequip)
							EntityHelper.sendFeedback((ServerPlayerEntity)player, this.getPickupGoal(player), this.func_145782_y());
						this.attemptAttach(!skipUnequip);
					}
				}
				return false;
			}
			// Empty hand: petting, the reaction depends on where the mount is touched
			if(stack.func_190926_b())
			{
				if(interactionInfo != null)
				{
					int reactionId = -1;
					boolean petted = false;
					boolean sensitive = false;
					if(owner)
					{
						player.func_184609_a(Hand.MAIN_HAND);
						if(!EntityHelper.isBlocked(this))
						{
							if(this.canUseTarget())
							{
								// While canUseTarget holds, the owner's petting is refused with
								// reaction 99, whatever spot is touched.
								reactionId = 99;
								petted = false;
							}
							else
							{
								if(interactionInfo.kind == NbtHelper.MountInteraction.KIND_A)
								{
									petted = true;
									if(interactionInfo.variant == NbtHelper.MountInteraction.VARIANT_A)
									{
										reactionId = 2;
										// A negative threshold flips the rule: if mood is below
										// its magnitude the petting is refused with reaction 99
										// and no petting. A non-negative threshold instead marks
										// the spot sensitive while mood is below it. With
										// thresholdA = 20 and mood 5 the spot is sensitive; with
										// thresholdB = -5 and mood 3 the petting is refused.
										if(this.thresholdA < 0)
										{
											if(this.moodLevel < -this.thresholdA)
											{
												reactionId = 99;
												petted = false;
											}
										}
										else if(this.moodLevel < this.thresholdA)
											sensitive = true;
									}
									else
									{
										reactionId = 4;
										if(this.thresholdB < 0)
										{
											if(this.moodLevel < -this.thresholdB)
											{
												reactionId = 99;
												petted = false;
											}
										}
										else if(this.moodLevel < this.thresholdB)
											sensitive = true;
									}
								}
								else if(interactionInfo.kind == NbtHelper.MountInteraction.KIND_B)
								{
									petted = true;
									if(interactionInfo.variant == NbtHelper.MountInteraction.VARIANT_A)
									{
										reactionId = 6;
										if(this.thresholdC < 0)
										{
											if(this.moodLevel < -this.thresholdC)
											{
												reactionId = 99;
												petted = false;
											}
										}
										else if(this.moodLevel < this.thresholdC)
											sensitive = true;
									}
									else
									{
										reactionId = 8;
										if(this.thresholdD < 0)
										{
											if(this.moodLevel < -this.thresholdD)
											{
												reactionId = 99;
												petted = false;
											}
										}
										else if(this.moodLevel < this.thresholdD)
											sensitive = true;
									}
								}
								else if(interactionInfo.kind == NbtHelper.MountInteraction.KIND_C)
								{
									petted = true;
									if(interactionInfo.variant == NbtHelper.MountInteraction.VARIANT_A)
									{
										reactionId = 10;
										if(this.thresholdE < 0)
										{
											if(this.moodLevel < -this.thresholdE)
											{
												reactionId = 99;
												petted = false;
											}
										}
										else if(this.moodLevel < this.thresholdE)
											sensitive = true;
									}
									else
									{
										reactionId = 12;
										if(this.thresholdF < 0)
										{
											if(this.moodLevel < -this.thresholdF)
											{
												reactionId = 99;
												petted = false;
											}
										}
										else if(this.moodLevel < this.thresholdF)
											sensitive = true;
									}
								}
								else if(interactionInfo.kind == NbtHelper.MountInteraction.KIND_D)
								{
									petted = true;
									if(interactionInfo.variant == NbtHelper.MountInteraction.VARIANT_A)
									{
										reactionId = 14;
										if(this.thresholdG < 0)
										{
											if(this.moodLevel < -this.thresholdG)
											{
												reactionId = 99;
												petted = false;
											}
										}
										else if(this.moodLevel < this.thresholdG)
											sensitive = true;
									}
									else
									{
										reactionId = 16;
										if(this.thresholdH < 0)
										{
											if(this.moodLevel < -this.thresholdH)
											{
												reactionId = 99;
												petted = false;
											}
										}
										else if(this.moodLevel < this.thresholdH)
											sensitive = true;
									}
								}
								else if(interactionInfo.kind == NbtHelper.MountInteraction.NULL || interactionInfo.kind == NbtHelper.MountInteraction.KIND_E || interactionInfo.kind == NbtHelper.MountInteraction.KIND_F)
								{
									petted = true;
									reactionId = 0;
								}
								// a sensitive spot uses the following reaction
								if(sensitive)
									reactionId++;
							}
						}
					}
					else if(interactionInfo.kind == NbtHelper.MountInteraction.NULL || interactionInfo.kind == NbtHelper.MountInteraction.KIND_E || interactionInfo.kind == NbtHelper.MountInteraction.KIND_F)
					{
						player.func_184609_a(Hand.MAIN_HAND);
						if(!EntityHelper.isBlocked(this) && (this.healTimer2 <= 0 || this.healTimer3 <= 0))
						{
							this.startAction(2);
							reactionId = 0;
						}
					}
					// -1 means no reaction was chosen, so nothing plays.
					if(reactionId >= 0)
						this.playReaction(reactionId);
					if(!EntityHelper.isBlocked(this) && petted)
					{
						this.startAction(2);
						// A disabled mount answers any petting by attacking. The player's hurt and
						// invulnerability timers are zeroed first so the 4.0 damage is not
						// swallowed by a recent hit.
						if(this.disabled)
						{
							this.attacking = true;
							this.setPassive(false);
							this.func_184609_a(Hand.MAIN_HAND);
							player.field_70737_aN = 0;
							player.field_70738_aO = 0;
							player.field_70172_ad = 0;
							player.func_70097_a(ModDamageSources.create(5, this, player), 4.0F);
							this.func_184185_a(SoundEvents.field_187721_dT, this.func_70599_aP(), this.func_70647_i());
						}
						else
						{
							this.reactionCooldown = (byte)(6 + SharedRandom.rand.nextInt(3));
							if(this.colorVariant > 0 && this.colorVariant < 4)
								this.setColorVariant((byte)4);
							boolean reacted = false;
							boolean lookAt = false;
							// The post-increment means the check sees the old value, so a reaction
							// is forced on the tenth petting in a row at the latest. Before that
							// the chance is 1 in (6 + affection) once bondLevel2 is over 4, and 1
							// in (6 + 2 * affection) otherwise. Affection 10 gives 1 in 16, or 1
							// in 26 at a low bond. If affection were below -6 the bound would not
							// be positive and nextInt would throw.
							if(this.healTimer++ >= 9 || SharedRandom.rand.nextInt(6 + (this.bondLevel2 > 4 ? this.affection : this.affection * 2)) == 0)
							{
								this.healTimer = 0;
								this.resetTimer = 0;
								// At bond above 4 with affection from 10 to 25 a reaction always
								// happens. Otherwise a sensitive carry mount always reacts, and a
								// mount with affection below 30 reacts three times in four.
								if(this.bondLevel2 > 4 && this.affection <= 25 && this.affection >= 10)
								{
									int choice = SharedRandom.rand.nextInt(2);
									if(this.canCarry && sensitive)
									{
										this.performCarryReaction(choice);
									}
									else
									{
										this.performReaction(choice);
										lookAt = true;
									}
									reacted = true;
								}
								else if(this.canCarry && sensitive || this.affection < 30 && SharedRandom.rand.nextInt(4) < 3)
								{
									int choice = 0;
									// choice is 0 two times in three. Otherwise it is 0 or 1
									// evenly, so choice 1 comes about one time in six.
									if(SharedRandom.rand.nextInt(3) == 0)
										choice = SharedRandom.rand.nextInt(2);
									if(this.canCarry && sensitive)
									{
										this.performCarryReaction(choice);
									}
									else
									{
										this.performReaction(choice);
										if(choice > 0)
											lookAt = true;
									}
									reacted = true;
								}
								if(lookAt)
									this.reactToPlayer(player);
								if(reacted)
								{
									// amount ranges over 5 to 10 inclusive.
									int amount = 5 + SharedRandom.rand.nextInt(6);
									if(sensitive)
									{
										// The hit is skipped unless drops are allowed, affection
										// is at most 0 and a coin flip lands on 0.
										if(this.dropAllowed && this.affection <= 0 && SharedRandom.rand.nextInt(2) == 0)
										{
											player.func_71029_a(MountStats.TAME_ARMORED);
											this.func_184609_a(Hand.MAIN_HAND);
											player.field_70737_aN = 0;
											player.field_70738_aO = 0;
											player.field_70172_ad = 0;
											player.func_70097_a(ModDamageSources.create(5, this, player), 2.0F);
											this.func_184185_a(SoundEvents.field_187721_dT, this.func_70599_aP(), this.func_70647_i());
										}
										this.attacking = true;
										this.setPassive(false);
										this.increaseStress(amount);
										if(this.canCarry)
											this.broadcastEffect(this.func_145782_y(), 2);
									}
									else
									{
										this.increaseAffection(amount);
										this.broadcastEffect(this.func_145782_y(), 0);
									}
								}
							}
						}
					}
				}
				return false;
			}
			if(!this.canUseTarget())
			{
				if(!EntityHelper.isBlocked(this))
				{
					if(item == ModItems.itemAX)
					{
						if(interactionInfo != null && (interactionInfo.kind == NbtHelper.MountInteraction.NULL || interactionInfo.kind == NbtHelper.MountInteraction.KIND_E && interactionInfo.variant == NbtHelper.MountInteraction.VARIANT_A))
						{
							this.consumeItem(stack, 0);
							this.applyStats(false, true);
							// The item is applied only on the NULL spot or the KIND_E spot with
							// VARIANT_A. Stats are removed with the old values before the three
							// upgrades rise by 5 and applied again afterwards, so the bonus is not
							// counted twice.
							this.upgradeOne += 5;
							this.upgradeTwo += 5;
							this.upgradeThree += 5;
							this.applyStats(true, true);
							if(!player.field_71075_bZ.field_75098_d)
								stack.func_190918_g(1);
						}
						return false;
					}
					boolean foodItem = this.canUseItem(stack);
					if(foodItem || this.isValidItem(stack))
					{
						if(interactionInfo != null && (interactionInfo.kind == NbtHelper.MountInteraction.NULL || interactionInfo.kind == NbtHelper.MountInteraction.KIND_E && interactionInfo.variant == NbtHelper.MountInteraction.VARIANT_A))
						{
							boolean foodItem2 = item instanceof MultiFoodItem && EntityHelper.getItemVariant(stack) == 7;
							// Feeding is refused, keeping the item, once bond is at getMaxEnergy
							// and health is full.
							if(this.bondLevel2 < this.getMaxEnergy() || this.getHealthValue() < this.func_110138_aP())
							{
								float scale = 0.0F;
								int scale3 = 0;
								int effect = 0;
								if(owner)
								{
									// Higher bond gives a smaller base and a smaller orb value.
									// From 20 up the base is 5 and effect 2, from 8 to 19 it is 10
									// and effect 5, and from 5 to 7 it is 50 and effect 10, with a
									// 1.5 to 2.5 multiplier for the type-7 food. Below 5 the base
									// is 1.0 and no orb drops.
									if(this.bondLevel2 >= 20)
									{
										scale = 5.0F + Canopy.getScale(this.tier) * (SharedRandom.rand.nextFloat() * 0.1F);
										effect = 2;
									}
									else if(this.bondLevel2 > 7)
									{
										scale = 10.0F + Canopy.getScale(this.tier) * (SharedRandom.rand.nextFloat() * 0.2F);
										effect = 5;
										// nextInt(1) always returns 0. Its only effect is to
										// advance the shared random.
										SharedRandom.rand.nextInt(1);
									}
									else if(this.bondLevel2 >= 5)
									{
										scale = 50.0F + Canopy.getScale(this.tier) * (SharedRandom.rand.nextFloat() * 0.77F + 0.2F);
										if(foodItem2)
											scale *= 1.5F + SharedRandom.rand.nextFloat();
										effect = 10;
										scale3 = 1;
									}
									else
										scale = 1.0F;
									if(this.disabled)
										scale3 = 0;
									// Food items award a fifth, so a base of 50 becomes 10.
									if(foodItem)
										scale /= 5.0F;
									if(scale > 0.0F)
										this.awardExperience(scale, foodItem2, true);
								}
								this.consumeItem(stack, 0);
								this.broadcastShake(this);
								this.addEnergy(10);
								if(!this.disabled)
								{
									this.increaseAffection(2 + SharedRandom.rand.nextInt(4));
									// The orb is worth effect * 5 experience, for example 50 at
									// effect 10. It spawns only when the game rule at
									// GameRules.field_223602_e is on.
									if(effect > 0 && this.world.func_82736_K().func_223586_b(GameRules.field_223602_e))
										this.world.func_217376_c(new ExperienceOrbEntity(this.world, posX, posY, posZ, effect * 5));
								}
								player.func_71029_a(MountStats.FEED_ARMORED);
								if(!player.field_71075_bZ.field_75098_d)
									stack.func_190918_g(1);
							}
						}
						return false;
					}
					if(owner)
					{
						this.attemptAttach(!this.isSitting());
					}
				}
				return false;
			}
		}
		// Taming attempt with a held item
		if(!EntityHelper.isBlocked(this))
		{
			NbtHelper.PlayerShearData shearData = NbtHelper.getShearData(player);
			// Taming needs a held item, no shear lock, no owner yet, karma of at least 0 and no
			// rider.
			if(!shearData.shearLocked && !stack.func_190926_b() && !this.isTamed() && this.getKarma() >= 0 && this.getRider() == null)
			{
				boolean validItem = this.canAcceptItem(stack);
				if(validItem || this.bondLevel2 <= 20 && this.isValidItem(stack) || this.canUseItem(stack))
				{
					// Taming items divide the odds by 4, so scrollData 20 becomes 5, a 1 in 5
					// chance. A scrollData of 0 or less always succeeds.
					if(validItem)
						scrollData /= 4;
					if(interactionInfo != null && (interactionInfo.kind == NbtHelper.MountInteraction.NULL || interactionInfo.kind == NbtHelper.MountInteraction.KIND_E && interactionInfo.variant == NbtHelper.MountInteraction.VARIANT_A))
					{
						boolean doFavor = shearData.shearReady && !this.idleAllowed;
						int tamedType = this.getTargetId(player);
						if(tamedType > 0 || doFavor)
						{
							this.attacking = true;
						}
						else
						{
							MountMessages.sendFailMessage();
						}
						// A pending favor never tames, even though it sets attacking.
						if(!doFavor && (scrollData <= 0 || SharedRandom.rand.nextInt(scrollData) == 0))
						{
							this.colorIndex = 0;
							this.moodLevel = 0;
							this.setSitting(false);
							this.setTamed(true);
							this.wasTamed = true;
							this.setOwnerUuid(player.func_110124_au());
							this.onPlayerTouch(player);
							this.refreshState();
							if(tamedType > 0)
							{
								player.func_71029_a(MountStats.TAME_ARMORED);
								this.broadcastEffect(this.func_145782_y(), 2);
							}
							else
							{
								// A tame with no target id starts at affection 5 and full health.
								this.affection = 5;
								this.wasTamed = true;
								this.func_70606_j(this.func_110138_aP());
								player.func_71029_a(MountStats.FAIL_ARMORED);
								EffectHelper.applyEffect(player, EffectHelper.effectType);
								this.broadcastEffect(this.func_145782_y(), 0);
							}
						}
						else
						{
							this.broadcastEffect(this.func_145782_y(), 1);
						}
						// Taming items are not consumed as food and add no energy. All items lose
						// one from the stack outside creative mode.
						if(!validItem)
						{
							this.addEnergy(10);
							this.consumeItem(stack, 0);
						}
						if(!player.field_71075_bZ.field_75098_d)
							stack.func_190918_g(1);
					}
				}
			}
			return false;
		}
		return false;
	}

}
