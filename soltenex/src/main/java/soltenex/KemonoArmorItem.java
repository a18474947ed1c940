/*
 * Defines an armor item that never loses durability, along with static hooks that use a level
 * number to change fall distance, incoming damage, block-breaking speed and player movement.
 * canEquip refuses every slot-based equip. Right-clicking goes through isActive, which decides
 * whether a copy of the held stack is placed in the item's armor slot; otherwise a server player
 * gets a notice. shouldBlockDamage and reduceDamage read the same per-player shear data, and only
 * reduceDamage sets its cooldown. applyMovementBoost works on local copies of the motion, using
 * client collider lists and key state, and writes the result back in one setVelocity call.
 */
package soltenex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.SweetBerryBushBlock;
import net.minecraft.client.GameSettings;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.BoatEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class KemonoArmorItem extends BaseArmorItem
        implements ModeSelectable, RangeSelectable
{
    /**
     * Reports that range selection does not apply to this armor.
     */
    @Override
    public boolean isRangeSelectable()
    {
        return false;
    }

    public KemonoArmorItem(IArmorMaterial materialIn, EquipmentSlotType slot, Item.Properties properties)
    {
        super(materialIn, slot, properties);
    }

    // The armor never takes durability damage.
    @Override
    public int getDamage(ItemStack stack)
    {
        return 0;
    }

    /**
     * A max damage of 0, with getDamage returning 0 and setDamage doing nothing, leaves the stack
     * no durability to lose.
     */
    @Override
    public int getMaxDamage(ItemStack stack)
    {
        return 0;
    }

    /**
     * Reports the item as not damageable, so durability handling is skipped for it.
     */
    @Override
    public boolean func_77645_m()
    {
        return false;
    }

    /**
     * An enchantment that EntityHelper.isArmorEnchantment matches for this stack is refused at the
     * table. Any other enchantment is allowed only when EntityHelper.typeHasTokenD accepts it.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment)
    {
        if (EntityHelper.isArmorEnchantment(stack, enchantment)) return false;
        return EntityHelper.typeHasTokenD(enchantment);
    }

    /**
     * Ignores damage writes, so nothing written through this item changes the stack's damage.
     */
    @Override
    public void setDamage(ItemStack stack, int i)
    {
    }

    /**
     * Marks the item as enchantable at all; canApplyAtEnchantingTable then filters which
     * enchantments qualify.
     */
    @Override
    public boolean func_77616_k(ItemStack stack)
    {
        return true;
    }

    @Override
    public boolean canEquip(ItemStack stack, EquipmentSlotType armorType, Entity entity)
    {
        // Equipping through the slot is never allowed; server players get a notice instead.
        if (entity != null && !EntityHelper.isRemote(entity))
        {
            if (entity instanceof PlayerEntity && stack != null)
            {
                if (stack.func_77973_b() instanceof KemonoArmorItem)
                {
                    if (entity instanceof ServerPlayerEntity)
                    {
                        ServerPlayerEntity player = (ServerPlayerEntity)entity;
                        
                        // The notice text is the gray equip message key and a semicolon, followed
                        // by the stack's translation key in gold bold.
                        String message = EntityHelper.formatPrefix(TextFormatting.GRAY, NbtHelper.EQUIP_MESSAGE_KEY + ";") +
                                EntityHelper.formatPrefix(TextFormatting.GOLD, EntityHelper.formatPrefix(TextFormatting.BOLD, func_77667_c(stack)));
                        PacketChannel.sendTo(new Packets.EffectMessage(Packets.Kind.NOTICE, message), player);
                    }
                }
            }
        }
        // Returning false on both sides and for every entity blocks slot-based equipping. The item
        // reaches its armor slot only through the right-click path below.
        return false;
    }

    @Override
    public Rarity func_77613_e(ItemStack stack)
    {
        return Rarity.EPIC;
    }

    /**
     * Turns off the enchantment glint even when the stack carries enchantments.
     */
    @Override
    public boolean func_77636_d(ItemStack stack)
    {
        return false;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn)
    {
        // Puts a copy into this item's armor slot when allowed.
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        // isActive reads the stack from this same hand and may send the player a notice. Only when
        // it returns true is a copy written to the slot held in field_77881_a, the held stack
        // cleared and a success result returned.
        if (isActive(playerIn, handIn))
        {
            playerIn.func_184201_a(field_77881_a, itemstack.func_77946_l());
            EntityHelper.clearStack(itemstack);
            return ActionResult.func_226248_a_(itemstack);
        }
        // In every other case the unchanged stack comes back with a failing result.
        return ActionResult.func_226251_d_(itemstack);
    }

    /**
     * These overloads fill a missing stack or hand with null and a missing slot with this item's
     * own armor slot, field_77881_a. The four-argument form then resolves the nulls.
     */
    public boolean isActive(Entity user)
    {
        return this.isActive(null, user, null, field_77881_a);
    }

    public boolean isActive(ItemStack stack, Entity user)
    {
        return this.isActive(stack, user, null, field_77881_a);
    }

    public boolean isActive(Entity user, Hand hand)
    {
        return this.isActive(null, user, hand, field_77881_a);
    }

    public boolean isActive(ItemStack stack, Entity user, EquipmentSlotType slotType)
    {
        return this.isActive(stack, user, null, slotType);
    }

    public boolean isActive(ItemStack stack, Entity user, Hand hand, EquipmentSlotType slotType)
    {
        // Returns false at once for a null slot, a null user, the client side or a non-player
        // entity.
        if (slotType == null || user == null || EntityHelper.isRemote(user) || !(user instanceof PlayerEntity))
            return false;

        PlayerEntity player = (PlayerEntity)user;
        // A null hand means the main hand, and a null stack means whatever that hand holds.
        // Example: isActive(player) with a diamond in the main hand resolves to the diamond, fails
        // the class check and returns false without sending a notice.
        if (hand == null) hand = Hand.MAIN_HAND;
        if (stack == null) stack = player.func_184586_b(hand);
        if (stack.func_77973_b() instanceof KemonoArmorItem)
        {
            // The only path to true: isPlayerStatsSuspicious reports true and the target armor
            // slot is empty. Otherwise a server player holding this item gets the use notice and
            // the method returns false.
            if (EntityHelper.isPlayerStatsSuspicious(player))
            {
                if (player.func_184582_a(slotType).func_190926_b()) return true;
            }
            if (user instanceof ServerPlayerEntity)
            {
                ServerPlayerEntity serverPlayer = (ServerPlayerEntity)user;
                String message = EntityHelper.formatPrefix(TextFormatting.GRAY, NbtHelper.USE_MESSAGE_KEY + ";") +
                        EntityHelper.formatPrefix(TextFormatting.GOLD, EntityHelper.formatPrefix(TextFormatting.BOLD, func_77667_c(stack)));
                PacketChannel.sendTo(new Packets.EffectMessage(Packets.Kind.NOTICE, message), serverPlayer);
            }
        }

        return false;
    }

    @Override
    public void onArmorTick(ItemStack stack, World world, PlayerEntity player)
    {
        // Client-only particles, skipped for spectators. Example: ticksExisted 362 gives 362 % 200
        // = 162, which is above 160 and even, so particles spawn if matching wing armor is worn;
        // 358 gives 158 and is skipped.
        if (EntityHelper.isRemote(world) && !player.func_175149_v()
                && player.field_70173_aa % 200 > 160 && player.field_70173_aa % 2 == 0)
        {
            if (EntityHelper.hasMatchingWingArmor(player))
                EntityHelper.spawnEntityParticles(player, 1, true);
        }
    }

    @OnlyIn(value = Dist.CLIENT)
    @Override
    public BipedModel getArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlotType armorSlot, BipedModel _default)
    {
        // The model is chosen from the armor slot together with the value
        // EntityHelper.getItemDamage returns for the stack.
        return ArmorTextureRegistry.getModel(armorSlot, EntityHelper.getItemDamage(itemStack));
    }

    public static void setFlightMotion(PlayerEntity player, int level)
    {
        // x and z are passed as Double.MAX_VALUE. The vertical value is 0.05 when flightEnabled is
        // set in the client config, and 1 plus the configured flightBoost otherwise.
        if (ClientHolder.config.flightEnabled)
            EntityHelper.setMotion(player, Double.MAX_VALUE, 0.05D, Double.MAX_VALUE);
        else
            EntityHelper.setMotion(player, Double.MAX_VALUE, 1D + ClientHolder.config.flightBoost, Double.MAX_VALUE);
    }

    public static void reduceFallDistance(PlayerEntity player, int level, LivingFallEvent event)
    {
        // Levels 1 and 7 halve the distance and subtract 20, level 9 zeroes it, and every other
        // level halves it and subtracts 2.5. Example: a 30-block fall at level 3 becomes 30 / 2 -
        // 2.5 = 12.5; at level 1 it becomes 15 - 20 = -5.
        switch (level)
        {
            case 1:
            case 7:
                event.setDistance((event.getDistance() / 2.0F) - 20.0F);
                break;
            case 9:
                event.setDistance(0.0F);
                break;
            default:
                event.setDistance((event.getDistance() / 2.0F) - 2.5F);
                break;
        }
    }
    
    public static boolean shouldBlockDamage(PlayerEntity player, int level, DamageSource damageSource, float amount)
    {
        // Checks run in order: a disabled mod blocks every hit, then a null source blocks none,
        // then the cooldown or hurt timer, then an empty type name, and last the level-specific
        // source tests.
        if (!ModStatus.isEnabled()) return true;
        if (damageSource == null) return false;
        
        NbtHelper.PlayerShearData data = NbtHelper.getShearData(player);
        // With shear data, a hit of at most 0.2, or any hit while the cooldown is above zero, is
        // blocked. Without shear data, any hit while the hurt timer field_70737_aN is nonzero is
        // blocked. These are the same conditions reduceDamage uses to cancel.
        if (data != null)
        {
            if (amount <= 0.2F || data.cooldown > 0)
                return true;
        }
        else if (player.field_70737_aN != 0)
        {
            return true;
        }

        String type = damageSource.field_76373_n;
        if (type == null || type.isEmpty()) return true;

        switch (level)
        {
            case 2:
                // For the two fire sources, nextInt(2) yields 0 or 1, so about half the hits are
                // blocked. The rest break out to false without reaching the keyword checks.
                if (damageSource == DamageSource.field_76372_a
                        || damageSource == DamageSource.field_76370_b)
                {
                    if (RandomHolder.rand.nextInt(2) == 0) return true;
                    break;
                }
                if (type.indexOf("hotFloor") != -1 || EntityHelper.containsFirstKeyword(type)
                        || EntityHelper.containsSecondKeyword(type))
                {
                    return true;
                }
                break;
            // Levels 4 and 5 have no break after their keyword test, so they fall through into the
            // Bush test of level 6. Level 6 runs only the Bush test.
            case 4:
            case 5:
                if (EntityHelper.containsSecondKeyword(type)) return true;
            case 6:
                if (type.indexOf("Bush") != -1) return true;
                break;
            case 10:
                // Level 10 blocks a source only when its type name matches the third keyword.
                if (EntityHelper.containsThirdKeyword(type)) return true;
                break;
            default:
                break;
        }
        return false;
    }

    public static void reduceDamage(PlayerEntity player, int level, LivingHurtEvent event)
    {
        // Scales the hit to three quarters and then caps it at 20. A 40-point hit becomes 30 and
        // then 20; an 8-point hit becomes 6.
        float amount = event.getAmount() * 0.75F;
        if (amount > 20.0F) amount = 20.0F;
        event.setAmount(amount);

        NbtHelper.PlayerShearData data = NbtHelper.getShearData(player);
        if (data != null)
        {
            // With shear data, a hit above 0.2 while there is no cooldown goes through and starts
            // a cooldown of 10. Any other hit resets the hurt timer and cancels the event.
            if (amount > 0.2F && data.cooldown <= 0)
                data.cooldown = 10;
            else
            {
                player.field_70737_aN = 0;
                event.setCanceled(true);
            }
        }
        else if (player.field_70737_aN != 0)
        {
            // Without shear data, a nonzero hurt timer is reset and the event is cancelled.
            player.field_70737_aN = 0;
            event.setCanceled(true);
        }
    }

    public static void boostBreakSpeed(PlayerEntity player, int level, PlayerEvent.BreakSpeed event)
    {
        // Both multipliers use the original speed, so they replace each other rather than stack.
        // An original speed of 2.0 gives 6.0, or 10.0 at level 3 when in water and not riding a
        // boat.
        event.setNewSpeed(event.getOriginalSpeed() * 3F);
        switch (level)
        {
            case 3:
                if (player.func_70090_H() && !(player.func_184187_bx() instanceof BoatEntity))
                    event.setNewSpeed(event.getOriginalSpeed() * 5F);
                break;
            default:
                break;
        }
    }

    public static void applyMovementBoost(PlayerEntity player, int level)
    {
        // Motion is read through reflection and the method returns early if that fails. Later
        // steps mostly edit the local x, y and z copies, which are written back only by
        // setVelocity near the end.
        Vector3d motion = ReflectionHelper.getFieldValue(ReflectFieldKeys.MOTION, player, Vector3d.class);
        if (motion == null) return;
        double x = motion.field_72450_a;
        double y = motion.field_72448_b;
        double z = motion.field_72449_c;

        boolean attached = false;
        boolean sticky = false;
        boolean inWater = false;
        final float walkFactor = 0.6F;
        float walkSlowdown = walkFactor;
        // Only the client runs the collider, friction and key logic. The server instead runs the
        // periodic heal below.
        if (EntityHelper.isRemote(player))
        {
            inWater = player.func_70090_H() || player.func_180799_ab();
            boolean isFlying = player.field_71075_bZ.field_75100_b || player.func_184613_cA();
            if (!inWater)
            {
                if (!isFlying)
                {
                    if (ClientHolder.downwardColliders != null)
                    {
                        // Do a cumulative fetch, and not just the first one.
                        int count = 1;
                        // count starts at 1 to represent walkFactor itself, and walkSlowdown stays
                        // 0.6 throughout the loop. Example: one downward stone entry with
                        // slipperiness 0.6 gives slip 1.2 and walkSlowdown (0.6 + 1.2) / 2 = 0.9;
                        // ice at 0.98 gives (0.6 + 1.58) / 2 = 1.09.
                        float slip = 0.0F;
                        for (int i = ClientHolder.downwardColliders.size() - 1; i >= 0; --i)
                        {
                            final CollidableEntity entry = ClientHolder.downwardColliders.get(i);
                            if (entry.state == null) continue;

                            Block supportBlock = entry.state.func_177230_c();
                            // Downward-facing entries feed the average and can mark the player
                            // attached to fluid or ice. Other entries are only checked for a sweet
                            // berry bush.
                            if (entry.faceY == Direction.DOWN)
                            {
                                count += 1;
                                slip += walkSlowdown + supportBlock.func_208618_m();

                                if (EntityHelper.isFluidOrIce(entry.state))
                                    attached = true;
                            }
                            else
                            {
                                if (supportBlock instanceof SweetBerryBushBlock)
                                    sticky = true;
                            }
                        }
                        if (slip > 0.0F) walkSlowdown = (walkFactor + slip) / count;
                    }

                    // Boundary colliders only set sticky, when one of them is a sweet berry bush.
                    if (ClientHolder.boundaryColliders != null)
                    {
                        for (int i = ClientHolder.boundaryColliders.size() - 1; i >= 0; --i)
                        {
                            final CollidableEntity entry = ClientHolder.boundaryColliders.get(i);
                            if (entry.state == null) continue;

                            Block block = entry.state.func_177230_c();
                            if (block instanceof SweetBerryBushBlock)
                                sticky = true;
                        }
                    }
                }

                // Per-key acceleration is 0.04 on the ground and 0.008 in the air. The 1.1 speed
                // cap rises by 0.25 per Speed amplifier, so amplifier 1 gives 1.35.
                float friction = player.func_233570_aj_() ? 0.04F : 0.008F;
                double maxPopSpeed = 1.1D;
                if (player.func_70644_a(Effects.field_76424_c))
                    maxPopSpeed += player.func_70660_b(Effects.field_76424_c).func_76458_c() * 0.25;

                switch (level)
                {
                    case 4:
                    case 5:
                        // Rescales horizontal motion by 0.6 / walkSlowdown, about 55 percent with
                        // the ice value 1.09. friction becomes friction / (walkSlowdown * 0.216),
                        // so ground friction 0.04 becomes about 0.17.
                        if (attached)
                        {
                            x = x / walkSlowdown * walkFactor;
                            z = z / walkSlowdown * walkFactor;
                            friction = (friction / walkSlowdown / walkFactor) / walkFactor / walkFactor;
                        }
                    // Levels 4 and 5 fall through to here. Touching a berry bush writes the zero
                    // vector into the field behind ReflectFieldKeys.VELOCITY.
                    case 6:
                        if (sticky)
                        {
                            ReflectionHelper.setFieldValue(ReflectFieldKeys.VELOCITY, player, Vector3d.field_186680_a);
                        }
                        break;
                    default:
                        // At other levels, contact with fluid or ice cuts acceleration to a tenth.
                        if (attached) friction /= 10F;
                        break;
                }

                // Keys push only while horizontal speed is below the cap. Holding forward and back
                // together adds nothing on that axis, and likewise left and right. Back, left and
                // right use the yaw offsets +180, -90 and +90.
                GameSettings settings = EntityHelper.getClientGameSettings(player);
                if ((settings.field_74351_w.func_151470_d() || settings.field_74368_y.func_151470_d()
                        || settings.field_74370_x.func_151470_d() || settings.field_74366_z.func_151470_d())
                        && Math.sqrt(x * x + z * z) < maxPopSpeed)
                {
                    if (settings.field_74351_w.func_151470_d() && !settings.field_74368_y.func_151470_d())
                    {
                        Vector3d look = Canopy.rotationVector(player.field_70177_z);
                        x += look.field_72450_a * friction;
                        z += look.field_72449_c * friction;
                    }
                    else if (settings.field_74368_y.func_151470_d() && !settings.field_74351_w.func_151470_d())
                    {
                        Vector3d look = Canopy.rotationVector(player.field_70177_z + 180F);
                        x += look.field_72450_a * friction;
                        z += look.field_72449_c * friction;
                    }

                    if (settings.field_74370_x.func_151470_d() && !settings.field_74366_z.func_151470_d())
                    {
                        Vector3d look = Canopy.rotationVector(player.field_70177_z - 90F);
                        x += look.field_72450_a * friction;
                        z += look.field_72449_c * friction;
                    }
                    else if (settings.field_74366_z.func_151470_d() && !settings.field_74370_x.func_151470_d())
                    {
                        Vector3d look = Canopy.rotationVector(player.field_70177_z + 90F);
                        x += look.field_72450_a * friction;
                        z += look.field_72449_c * friction;
                    }
                }
            }
        }
        else if (player.field_70173_aa % 60 == 0
                && player.func_110143_aJ() < player.func_110138_aP())
        {
            // The server heals a player below max health by 0.5 whenever ticksExisted is a
            // multiple of 60, for example at ticks 60, 120 and 180.
            EntityHelper.heal(player, 0.5F);
        }

        // The level switches below set shell and flightMode, and the effect loop at the end reads
        // them.
        boolean shell = false;
        boolean flightMode = false;
        switch (level)
        {
            case 8:
                // Hover runs only on the client, with creative flight off and hoverEnabled set.
                // Gravity is then turned off exactly while in water.
                if (EntityHelper.isRemote(player) && !player.field_71075_bZ.field_75100_b
                        && ClientHolder.config.hoverEnabled)
                {
                    player.func_189654_d(inWater);
                    if (inWater)
                    {
                        GameSettings settings = EntityHelper.getClientGameSettings(player);
                        // With no movement key held, settle in place.
                        if (!settings.field_74351_w.func_151470_d() && !settings.field_74368_y.func_151470_d()
                                && !settings.field_74370_x.func_151470_d()
                                && !settings.field_74366_z.func_151470_d()
                                && !settings.field_74314_A.func_151470_d()
                                && !settings.field_228046_af_.func_151470_d())
                        {
                            // Vertical speed above 0.03 shrinks by 0.6 per call. Once it is small
                            // and the player is off the ground, gravity is turned back on and y
                            // becomes a sine bob of at most 0.0075 either way. Horizontal drift
                            // also shrinks by 0.6 per call.
                            if (Math.abs(y) > 0.03)
                            {
                                y *= 0.6;
                            }
                            else if (!player.func_233570_aj_())
                            {
                                player.func_189654_d(false);
                                y = Math.sin(ClientHolder.ticks * 0.2) * 0.0075;
                            }
                            x *= 0.6;
                            z *= 0.6;
                        }
                    }
                }
                break;
            case 9:
                // flightMode is set before the airborne checks, so at level 9 levitation is
                // stripped whether or not the player is airborne.
                flightMode = true;
                if (!inWater && !player.func_233570_aj_() && !player.field_71075_bZ.field_75100_b
                        && !player.func_184613_cA())
                {
                    if (EntityHelper.isRemote(player))
                    {
                        if (ClientHolder.config.flightEnabled)
                        {
                            // speed is 100 times the squared horizontal speed, clamped to 1; x =
                            // 0.05 with z = 0 gives 0.25. Clamping also damps y by 0.999. Then
                            // 0.07 is added to y, plus 0.01 * speed if y is still not positive.
                            double speed = 100.0 * (x * x + z * z);
                            if (speed > 1.0)
                            {
                                speed = 1.0;
                                y *= 0.999;
                            }
                            y += 0.07;
                            if (y <= 0.0)
                            {
                                y += 0.01 * speed;
                            }
                            float lift = 0.03F;
                            GameSettings settings = EntityHelper.getClientGameSettings(player);
                            // Jump adds 0.03 while y is below 0.25, and sneak subtracts 0.03 while
                            // y is above -0.25. With neither key held, a descent faster than about
                            // -0.06 decays by 0.9 per call.
                            if (settings.field_74314_A.func_151470_d() && !settings.field_228046_af_.func_151470_d())
                            {
                                if (y < 0.25) y += (double) lift;
                            }
                            else if (settings.field_228046_af_.func_151470_d()
                                    && !settings.field_74314_A.func_151470_d())
                            {
                                if (y > -0.25) y -= (double) lift;
                            }
                            else if (y < -0.05999999865889549)
                            {
                                y *= 0.9;
                            }
                            if (settings.field_74351_w.func_151470_d() || settings.field_74368_y.func_151470_d()
                                    || settings.field_74370_x.func_151470_d()
                                    || settings.field_74366_z.func_151470_d())
                            {
                                // The push is 0.006 when sprinting and 0.00375 otherwise, applied
                                // only below a cap of 1 plus 0.25 per Speed amplifier. Unlike the
                                // ground branch, forward wins over back and left wins over right
                                // when both are held.
                                float push = lift * (player.func_70051_ag() ? 0.2F : 0.125F);
                                double horizontal = Math.sqrt(x * x + z * z);
                                double maxSpeed = 1.0;
                                if (player.func_70644_a(Effects.field_76424_c))
                                    maxSpeed += player.func_70660_b(Effects.field_76424_c).func_76458_c() * 0.25;
                                if (horizontal < maxSpeed)
                                {
                                    if (settings.field_74351_w.func_151470_d())
                                    {
                                        Vector3d look = Canopy.rotationVector(player.field_70177_z);
                                        x += look.field_72450_a * push;
                                        z += look.field_72449_c * push;
                                    }
                                    else if (settings.field_74368_y.func_151470_d())
                                    {
                                        Vector3d look = Canopy.rotationVector(player.field_70177_z + 180F);
                                        x += look.field_72450_a * push;
                                        z += look.field_72449_c * push;
                                    }
                                    if (settings.field_74370_x.func_151470_d())
                                    {
                                        Vector3d look = Canopy.rotationVector(player.field_70177_z - 90F);
                                        x += look.field_72450_a * push;
                                        z += look.field_72449_c * push;
                                    }
                                    else if (settings.field_74366_z.func_151470_d())
                                    {
                                        Vector3d look = Canopy.rotationVector(player.field_70177_z + 90F);
                                        x += look.field_72450_a * push;
                                        z += look.field_72449_c * push;
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        // Periodically reset the connection's floating counter while airborne.
                        if (FakePlayerManager.tickCounter % 21 == 0 && ReflectFieldKeys.FLOATING_TICKS != null)
                        {
                            ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;
                            ReflectionHelper.setFieldValue(ReflectFieldKeys.FLOATING_TICKS, serverPlayer.field_71135_a, 0);
                        }
                        // On the server, a player airborne outside water and lava, and neither in
                        // creative flight nor on an elytra, has the vertical component zeroed.
                        if (!player.func_233570_aj_() && !player.field_71075_bZ.field_75100_b
                                && !player.func_184613_cA() && !player.func_70090_H() && !player.func_180799_ab())
                        {
                            y = 0.0;
                        }
                    }
                }
                break;
            default:
                break;
        }

        // On the client, levels 8 and 10 share in-water swimming. On the server, level 10 only
        // sets shell and level 8 refills air.
        if (level == 8 || level == 10)
        {
            if (EntityHelper.isRemote(player))
            {
                if (!player.field_71075_bZ.field_75100_b && inWater)
                {
                    GameSettings settings = EntityHelper.getClientGameSettings(player);
                    float lift = 0.03F;
                    if (level == 8)
                    {
                        // At level 8, jump raises y by 0.03 up to 2.5. Sneak while off the ground
                        // lowers it by 0.045 down to -2.5.
                        if (settings.field_74314_A.func_151470_d() && !settings.field_228046_af_.func_151470_d())
                        {
                            y += (double) lift;
                            if (y > 2.5) y = 2.5;
                        }
                        else if (!player.func_233570_aj_() && settings.field_228046_af_.func_151470_d()
                                && !settings.field_74314_A.func_151470_d())
                        {
                            y -= lift * 1.5;
                            if (y < -2.5) y = -2.5;
                        }
                    }

                    if (settings.field_74351_w.func_151470_d()
                            || settings.field_74368_y.func_151470_d()
                            || settings.field_74370_x.func_151470_d()
                            || settings.field_74366_z.func_151470_d())
                    {
                        // Base push is 0.015 off the ground and 0.03 on it, doubled at level 8 and
                        // multiplied by 1.5 when sprinting. Example: level 8, off the ground,
                        // sprinting gives 0.015 * 2 * 1.5 = 0.045.
                        float push = !player.func_233570_aj_() ? 0.015F : 0.03F;
                        if (level == 8) push *= 2.0F;
                        float sprintPush = push * (player.func_70051_ag() ? 1.5F : 1.0F);
                        double horizontal = Math.sqrt(x * x + z * z);
                        double maxSpeed = 1.0;
                        if (player.func_70644_a(Effects.field_76424_c))
                            maxSpeed += player.func_70660_b(Effects.field_76424_c).func_76458_c() * 0.25;

                        if (horizontal < maxSpeed)
                        {
                            if (settings.field_74351_w.func_151470_d())
                            {
                                Vector3d look = Canopy.rotationVector(player.field_70177_z);
                                x += look.field_72450_a * sprintPush;
                                z += look.field_72449_c * sprintPush;
                            }
                            else if (settings.field_74368_y.func_151470_d())
                            {
                                Vector3d look = Canopy.rotationVector(player.field_70177_z + 180F);
                                x += look.field_72450_a * sprintPush;
                                z += look.field_72449_c * sprintPush;
                            }

                            if (settings.field_74370_x.func_151470_d())
                            {
                                Vector3d look = Canopy.rotationVector(player.field_70177_z - 90F);
                                x += look.field_72450_a * sprintPush;
                                z += look.field_72449_c * sprintPush;
                            }
                            else if (settings.field_74366_z.func_151470_d())
                            {
                                Vector3d look = Canopy.rotationVector(player.field_70177_z + 90F);
                                x += look.field_72450_a * sprintPush;
                                z += look.field_72449_c * sprintPush;
                            }
                        }
                    }
                }
            }
            else if (level == 10)
            {
                shell = true;
            }
            else if (FakePlayerManager.tickCounter % 4 != 0)
            {
                // Compares the old air value before adding one, so air rises by at most 1 per
                // qualifying call and stops at 300. This runs on three of every four tickCounter
                // values.
                int airTicks = player.func_70086_ai();
                if (airTicks++ < 300)
                    player.func_70050_g(airTicks);
            }
        }

        // Changes made to x, y and z above take effect only at this call.
        EntityHelper.setVelocity(player, x, y, z);

        // Removal goes through the iterator so the active effect map can be changed while it is
        // walked; the effects the shell cures are ended through the player after the walk.
        Iterator<EffectInstance> itr = player.func_193076_bZ().values().iterator();
        List<Effect> badEffects = new ArrayList<Effect>();
        while (itr.hasNext())
        {
            EffectInstance effect = itr.next();
            Effect potion = effect.func_188419_a();
            if (potion == null) continue;
            // Hunger and blindness are removed at every level. An effect whose name key matches
            // the third keyword is collected only when shell is set, and levitation is removed
            // only when flightMode is set.
            if (potion == Effects.field_76438_s)
                itr.remove();
            else if (potion == Effects.field_76440_q)
                itr.remove();
            else if (shell && EntityHelper.containsThirdKeyword(potion.func_76393_a()))
                badEffects.add(potion);
            else if (flightMode && potion == Effects.field_188424_y)
                itr.remove();
        }
        // Calling func_195063_d inside the loop would change the map behind the iterator, so
        // collected effects are ended only after the walk finishes.
        for (Effect badEffect : badEffects)
            player.func_195063_d(badEffect);
    }
}
