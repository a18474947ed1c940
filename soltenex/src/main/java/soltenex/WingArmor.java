/*
 * An armor item with fixed durability that refuses normal equipping and instead sends the wearer a
 * notice packet, plus static helpers that each take a player and an integer type selector. The
 * instance methods gate use through checkActive: right-clicking moves a copy of the held stack
 * into the item's own slot only when checkActive passes. The static helpers adjust the event
 * objects passed to them (falls, hurt events, break speed) or change the player directly each tick
 * (updateFlight). updateFlight splits by side: the client branch reads ClientHolder state, block
 * snapshots and key bindings to change motion, and the server branch heals, resets reflected state
 * and refills air. Shared state lives in ClientHolder.state, NbtHelper mode data (its cooldown),
 * ClientHolder.ticks and FakePlayerManager.tickCounter.
 */
package soltenex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityBoat;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class WingArmor extends ArmorBase implements IArmorAbility, IAbilityItem {

  @Override
  public boolean hasEffect() {
    return false;
  }

  public WingArmor(
      ItemArmor.ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn) {
    super(materialIn, renderIndexIn, equipmentSlotIn);
  }

  /**
   * Together with getMaxDamage returning 0 and setDamage ignoring its argument, this keeps the
   * stack's damage fixed at zero whatever damage is applied.
   */
  @Override
  public int getDamage(ItemStack stack) {
    return 0;
  }

  @Override
  public int getMaxDamage(ItemStack stack) {
    return 0;
  }

  @Override
  public boolean func_77645_m() {
    return false;
  }

  /**
   * Armor enchantments are refused first, even when typeHasTokenD would accept them. Any other
   * enchantment is allowed only when typeHasTokenD returns true.
   */
  @Override
  public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
    if (EntityHelper.isArmorEnchantment(stack, enchantment)) {
      return false;
    }
    return EntityHelper.typeHasTokenD(enchantment);
  }

  @Override
  public void setDamage(ItemStack stack, int damage) {}

  @Override
  public boolean func_77616_k(ItemStack stack) {
    return true;
  }

  /**
   * Always returns false, so this check never accepts the item. For a server-side EntityPlayerMP
   * holding a WingArmor stack, it also sends an ARMOR_NOTICE packet built from the gray
   * ARMOR_MESSAGE_KEY with a ";" appended, followed by the stack's translation key plus ".name" in
   * gold bold. A null entity, the remote side or a non-player returns false before any message is
   * sent.
   */
  @Override
  public boolean isValidArmor(ItemStack stack, EntityEquipmentSlot armorType, Entity entity) {
    if (entity == null || EntityHelper.isRemote(entity) || !(entity instanceof EntityPlayer)) {
      return false;
    }
    if (stack != null
        && stack.func_77973_b() instanceof WingArmor
        && entity instanceof EntityPlayerMP) {
      EntityPlayerMP player = (EntityPlayerMP) entity;
      String playerMsg =
          EntityHelper.formatPrefix(TextFormatting.GRAY, NbtHelper.ARMOR_MESSAGE_KEY + ";")
              + EntityHelper.formatPrefix(
                  TextFormatting.GOLD,
                  EntityHelper.formatPrefix(
                      TextFormatting.BOLD, func_77667_c(stack) + ".name"));
      NetworkHandler.sendTo(new ModeMessage.Packet(ModeMessage.Kind.ARMOR_NOTICE, playerMsg), player);
    }
    return false;
  }

  @Override
  public EnumRarity func_77613_e(ItemStack stack) {
    return EnumRarity.EPIC;
  }

  @Override
  public boolean func_77636_d(ItemStack itemstack) {
    return false;
  }

  /**
   * The copy is made with func_77946_l before consumeStack runs, so the slot receives the full
   * stack while the held one is consumed. SUCCESS returns the consumed held stack; any failure of
   * checkActive leaves the held stack untouched and returns FAIL.
   */
  @Override
  public ActionResult<ItemStack> func_77659_a(
      World worldIn, EntityPlayer player, EnumHand hand) {
    ItemStack itemStackIn = player.func_184586_b(hand);
    if (checkActive(player, hand)) {
      player.func_184201_a(field_77881_a, itemStackIn.func_77946_l());
      EntityHelper.consumeStack(itemStackIn);
      return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, itemStackIn);
    }
    return new ActionResult<ItemStack>(EnumActionResult.FAIL, itemStackIn);
  }

  /**
   * The overloads fill in null for the stack and hand and default the slot to field_77881_a, so
   * every call ends in the four-argument checkActive.
   */
  public boolean checkActive(Entity entity) {
    return checkActive(null, entity, null, field_77881_a);
  }

  public boolean checkActive(ItemStack stack, Entity entity) {
    return checkActive(stack, entity, null, field_77881_a);
  }

  public boolean checkActive(Entity entity, EnumHand hand) {
    return checkActive(null, entity, hand, field_77881_a);
  }

  public boolean checkActive(
      ItemStack stack, Entity entity, EntityEquipmentSlot armorType) {
    return checkActive(stack, entity, null, armorType);
  }

  /**
   * A null slot, null entity, the remote side or a non-player gives false. The hand defaults to
   * MAIN_HAND and the stack to the item held in that hand.
   */
  public boolean checkActive(
      ItemStack stack, Entity entity, EnumHand hand, EntityEquipmentSlot armorType) {
    if (armorType == null || entity == null || EntityHelper.isRemote(entity) || !(entity instanceof EntityPlayer)) {
      return false;
    }
    EntityPlayer player = (EntityPlayer) entity;
    if (hand == null) {
      hand = EnumHand.MAIN_HAND;
    }
    if (stack == null) {
      stack = player.func_184586_b(hand);
    }
    // Returns false for any held item that is not a WingArmor before any message is sent.
    if (!(stack.func_77973_b() instanceof WingArmor)) {
      return false;
    }
    // The only path that returns true is when isPlayerStatsSuspicious holds and the target armor
    // slot is empty (func_190926_b).
    if (EntityHelper.isPlayerStatsSuspicious(player)) {
      ItemStack armorStack = player.func_184582_a(armorType);
      if (armorStack.func_190926_b()) {
        return true;
      }
    }
    // All other WingArmor cases fall through to here. Server players are sent the
    // ARMOR_SECOND_MESSAGE_KEY notice, built the same way as in isValidArmor, and the result is
    // false.
    if (entity instanceof EntityPlayerMP) {
      EntityPlayerMP playerMP = (EntityPlayerMP) entity;
      String playerMsg =
          EntityHelper.formatPrefix(TextFormatting.GRAY, NbtHelper.ARMOR_SECOND_MESSAGE_KEY + ";")
              + EntityHelper.formatPrefix(
                  TextFormatting.GOLD,
                  EntityHelper.formatPrefix(
                      TextFormatting.BOLD, func_77667_c(stack) + ".name"));
      NetworkHandler.sendTo(new ModeMessage.Packet(ModeMessage.Kind.ARMOR_NOTICE, playerMsg), playerMP);
    }
    return false;
  }

  /**
   * Particles are spawned only on the remote side, when func_175149_v is false, the armor set
   * matches, and the tick count is even with field_70173_aa % 200 above 160. Tick 162 spawns, 163
   * is odd and skips, and 360 gives 160 and skips. This leaves 19 ticks (162 to 198) in every 200.
   */
  @Override
  public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack) {
    if (!EntityHelper.isRemote(world)
        || player.func_175149_v()
        || (player.field_70173_aa % 200) <= 160
        || (player.field_70173_aa % 2) != 0
        || !EntityHelper.hasMatchingArmorSet(player)) {
      return;
    }
    EntityHelper.spawnEntityParticles2(player, 1, true);
  }

  /**
   * Always returns null; no replacement model is supplied here.
   */
  @Override
  @SideOnly(Side.CLIENT)
  public ModelBiped getArmorModel(
      EntityLivingBase entityLiving,
      ItemStack itemStack,
      EntityEquipmentSlot armorSlot,
      ModelBiped _default) {
    return null;
  }

  /**
   * The type argument is unused. With flightEnabled, field_70181_x is scaled by the float 0.05
   * widened to double. Otherwise it is multiplied by 1 plus slowFallFactor, so a factor of 0.2
   * turns 0.5 into 0.6.
   */
  public static void dampenFall(EntityPlayer player, int type) {
    if (ClientHolder.state.flightEnabled) {
      player.field_70181_x *= 0.05000000074505806;
    } else {
      player.field_70181_x *= (1.0 + ClientHolder.state.slowFallFactor);
    }
  }

  /**
   * Distances are not clamped, so the result can be negative. Types 1 and 7 turn 50 into 5 and 30
   * into -5. Type 9 always gives 0. Every other type halves and subtracts 2.5, so 10 becomes 2.5.
   */
  public static void reduceFallDistance(EntityPlayer player, int type, LivingFallEvent event) {
    switch (type) {
      case 1:
      case 7:
        {
          event.setDistance(event.getDistance() / 2.0F - 20.0F);
        }
        break;
      case 9:
        {
          event.setDistance(0.0F);
        }
        break;
      default:
        {
          event.setDistance(event.getDistance() / 2.0F - 2.5F);
        }
    }
  }

  /**
   * When ShieldState is disabled this returns true for any input, including a null source. A null
   * source otherwise gives false.
   */
  public static boolean shouldBlockDamage(
      EntityPlayer player, int type, DamageSource source, float damage) {
    if (!ShieldState.isEnabled()) {
      return true;
    }
    if (source == null) {
      return false;
    }
    // With mode data present, tiny hits (at most 0.2) and hits during a positive cooldown return
    // true. Without mode data, a nonzero field_70737_aN returns true instead. This mirrors the
    // cancel rules in reduceDamage.
    NbtHelper.PlayerModeData data = NbtHelper.getModeData(player);
    if (data != null) {
      if (damage <= 0.2F || data.cooldown > 0) {
        return true;
      }
    } else if (player.field_70737_aN != 0) {
      return true;
    }
    String srcName = source.field_76373_n;
    if (srcName == null || srcName.isEmpty()) {
      return true;
    }
    // Types without a case here return false. For type 2, the two listed sources pass only on a
    // coin flip (nextInt(2) == 0). When the flip fails they return false without the keyword
    // checks, which apply only to other sources.
    switch (type) {
      case 2:
        if (source == DamageSource.field_76372_a || source == DamageSource.field_76370_b) {
          if (RandomHolder.rand.nextInt(2) == 0) {
            return true;
          }
        } else if (srcName.indexOf("hotFloor") != -1
            || EntityHelper.containsFirstKeyword(srcName)
            || EntityHelper.containsSecondKeyword(srcName)) {
          return true;
        }
        return false;
      case 10:
        if (EntityHelper.containsThirdKeyword(srcName)) {
          return true;
        }
        return false;
      case 6:
        if (srcName.indexOf("Bush") != -1) {
          return true;
        }
        return false;
      case 5:
      case 4:
        if (EntityHelper.containsSecondKeyword(srcName)) {
          return true;
        }
        if (srcName.indexOf("Bush") != -1) {
          return true;
        }
        return false;
    }
    return false;
  }

  /**
   * The amount is cut by 25% and capped at 20, so 40 becomes 30 and then 20, and 8 becomes 6. It
   * is written back before the cancel checks, so a cancelled event still carries the reduced
   * amount.
   */
  public static void reduceDamage(EntityPlayer player, int type, LivingHurtEvent event) {
    float damage = event.getAmount() * 0.75F;
    if (damage > 20.0F) {
      damage = 20.0F;
    }
    event.setAmount(damage);
    NbtHelper.PlayerModeData data = NbtHelper.getModeData(player);
    // A hit of at most 0.2 (the negated comparison also catches NaN) or one landing during
    // cooldown cancels the event and zeroes field_70737_aN. An accepted hit starts a 10-count
    // cooldown, which shouldBlockDamage also reads.
    if (data != null) {
      if (!(damage > 0.2F) || data.cooldown > 0) {
        player.field_70737_aN = 0;
        event.setCanceled(true);
        return;
      }
      data.cooldown = 10;
    } else if (player.field_70737_aN != 0) {
      player.field_70737_aN = 0;
      event.setCanceled(true);
      return;
    }
  }

  /**
   * Both multipliers use the original speed, so type 3 replaces the triple rather than stacking on
   * it. An original speed of 2 gives 6, or 10 for type 3 when func_70090_H holds and the player is
   * not riding an EntityBoat.
   */
  public static void boostBreakSpeed(EntityPlayer player, int type, PlayerEvent.BreakSpeed event) {
    event.setNewSpeed(event.getOriginalSpeed() * 3.0F);
    switch (type) {
      case 3:
        {
          if (!player.func_70090_H() || player.func_184187_bx() instanceof EntityBoat) {
            break;
          }
          event.setNewSpeed(event.getOriginalSpeed() * 5.0F);
          break;
        }
    }
  }

  /**
   * inLiquid is only computed on the remote side, so on the server it stays false for the type 9
   * and type 8 checks below.
   */
  public static void updateFlight(EntityPlayer player, int type) {
    boolean onSlippery = false;
    boolean inLiquid = false;
    float friction = 0.6F;
    float slipp = friction;
    if (EntityHelper.isRemote(player)) {
      inLiquid = player.func_70090_H() || player.func_180799_ab();
      if (!inLiquid) {
        // Averages the base friction with snapshots that have a block state and a DOWN face. count
        // starts at 1, so the base friction is counted once and each snapshot adds slipp plus its
        // field_149765_K. Two snapshots of 0.6 give total 2.4, count 3 and slipp (0.6 + 2.4) / 3 =
        // 1.0. Any fluid or ice snapshot marks the surface slippery.
        if (!player.field_71075_bZ.field_75100_b
            && !player.func_184613_cA()
            && ClientHolder.blockSnapshots != null) {
          float total = 0.0F;
          float count = 1.0F;
          for (int i = ClientHolder.blockSnapshots.size() - 1; i >= 0; --i) {
            DeltaSnapshot bs = ClientHolder.blockSnapshots.get(i);
            if (bs.blockState != null && bs.faceY == EnumFacing.DOWN) {
              ++count;
              total += slipp + bs.blockState.func_177230_c().field_149765_K;
              if (EntityHelper.isFluidOrIce(bs.blockState)) {
                onSlippery = true;
              }
            }
          }
          if (total > 0.0F) {
            slipp = (friction + total) / count;
          }
        }
        // The push per tick is 0.04 when field_70122_E holds and 0.008 otherwise. The speed
        // ceiling starts at 1.1 and rises 0.25 per amplifier level of MobEffects.field_76424_c, so
        // amplifier 1 gives 1.35.
        float maxDist = !player.field_70122_E ? 0.008F : 0.04F;
        double minDist = 1.1;
        if (player.func_70644_a(MobEffects.field_76424_c)) {
          minDist += player.func_70660_b(MobEffects.field_76424_c).func_76458_c() * 0.25;
        }
        // On slippery ground, types 4 and 5 rescale horizontal motion by friction over slipp, and
        // divide the push by slipp and by friction cubed. With slipp 1.0, a grounded push of 0.04
        // becomes about 0.185. Other types cut the push to a tenth.
        switch (type) {
          case 5:
          case 4:
            {
              if (onSlippery) {
                player.field_70159_w = player.field_70159_w / slipp * friction;
                player.field_70179_y = player.field_70179_y / slipp * friction;
                maxDist = maxDist / slipp / friction / friction / friction;
              }
              break;
            }
          default:
            {
              if (onSlippery) {
                maxDist /= 10.0F;
              }
            }
        }
        // The push applies only while a movement key is held and horizontal speed is below the
        // ceiling. field_74351_w and field_74368_y form one pair, field_74370_x and field_74366_z
        // the other. Holding both keys of a pair adds nothing on that axis, and offsets of 180,
        // -90 and +90 degrees from field_70177_z give the other directions.
        GameSettings gameSettings = EntityHelper.getClientGameSettings(player);
        if ((gameSettings.field_74351_w.func_151470_d()
                || gameSettings.field_74368_y.func_151470_d()
                || gameSettings.field_74370_x.func_151470_d()
                || gameSettings.field_74366_z.func_151470_d())
            && Math.sqrt(
                    player.field_70159_w * player.field_70159_w
                        + player.field_70179_y * player.field_70179_y)
                < minDist) {
          if (gameSettings.field_74351_w.func_151470_d() && !gameSettings.field_74368_y.func_151470_d()) {
            Vec3d vec3d = PathHelper.directionVector(player.field_70177_z);
            player.field_70159_w += vec3d.field_72450_a * maxDist;
            player.field_70179_y += vec3d.field_72449_c * maxDist;
          } else if (gameSettings.field_74368_y.func_151470_d() && !gameSettings.field_74351_w.func_151470_d()) {
            Vec3d vec3d = PathHelper.directionVector(player.field_70177_z + 180.0F);
            player.field_70159_w += vec3d.field_72450_a * maxDist;
            player.field_70179_y += vec3d.field_72449_c * maxDist;
          }
          if (gameSettings.field_74370_x.func_151470_d() && !gameSettings.field_74366_z.func_151470_d()) {
            Vec3d vec3d = PathHelper.directionVector(player.field_70177_z - 90.0F);
            player.field_70159_w += vec3d.field_72450_a * maxDist;
            player.field_70179_y += vec3d.field_72449_c * maxDist;
          } else if (gameSettings.field_74366_z.func_151470_d() && !gameSettings.field_74370_x.func_151470_d()) {
            Vec3d vec3d = PathHelper.directionVector(player.field_70177_z + 90.0F);
            player.field_70159_w += vec3d.field_72450_a * maxDist;
            player.field_70179_y += vec3d.field_72449_c * maxDist;
          }
        }
      }
    } else if (player.field_70173_aa % 60 == 0 && player.func_110143_aJ() < player.func_110138_aP()) {
      EntityHelper.heal(player, 0.5F);
    }
    // These flags are read only by the potion loop at the end of the method.
    boolean cancelBadPotion = false;
    boolean cancelFatigue = false;
    switch (type) {
      case 8:
        {
          // Hover runs on the remote side when field_75100_b is false and waterHoverEnabled is
          // set. It calls func_189654_d with the liquid state each tick.
          if (EntityHelper.isRemote(player)
              && !player.field_71075_bZ.field_75100_b
              && ClientHolder.state.waterHoverEnabled) {
            player.func_189654_d(inLiquid);
            if (inLiquid) {
              GameSettings settings = EntityHelper.getClientGameSettings(player);
              // With none of the six keys held, vertical motion is damped by 0.6 while its size
              // exceeds 0.03. Once smaller and off the ground, func_189654_d is switched off again
              // and motion follows a sine of ClientHolder.ticks * 0.2 with amplitude 0.0075, a
              // period of about 31 ticks. Horizontal motion is damped by 0.6 either way.
              if (!settings.field_74351_w.func_151470_d()
                  && !settings.field_74368_y.func_151470_d()
                  && !settings.field_74370_x.func_151470_d()
                  && !settings.field_74366_z.func_151470_d()
                  && !settings.field_74311_E.func_151470_d()
                  && !settings.field_74314_A.func_151470_d()) {
                // no key held: slow down and hover in place
                if (Math.abs(player.field_70181_x) > 0.03) {
                  player.field_70181_x *= 0.6;
                } else if (!player.field_70122_E) {
                  player.func_189654_d(false);
                  player.field_70181_x = Math.sin(ClientHolder.ticks * 0.2) * 0.0075;
                }
                player.field_70159_w *= 0.6;
                player.field_70179_y *= 0.6;
              }
            }
          }
          break;
        }
      case 9:
        {
          // Set before any early break, so type 9 always strips field_188424_y in the potion loop.
          cancelFatigue = true;
          if (inLiquid
              || player.field_70122_E
              || player.field_71075_bZ.field_75100_b
              || player.func_184613_cA()) {
            break;
          }
          // On the server, every 21st value of FakePlayerManager.tickCounter passes 0 to
          // ReflectionHelper.updateSlot on playerMP.field_71135_a, provided
          // ClassRegistry.playerField is present. The cast assumes the server player is an
          // EntityPlayerMP. While airborne and out of liquid, field_70181_x is held at zero.
          if (!EntityHelper.isRemote(player)) {
            if (FakePlayerManager.tickCounter % 21 == 0 && ClassRegistry.playerField != null) {
              EntityPlayerMP playerMP = (EntityPlayerMP) player;
              ReflectionHelper.updateSlot(ClassRegistry.playerField, playerMP.field_71135_a, 0);
            }
            if (!player.field_70122_E
                && !player.field_71075_bZ.field_75100_b
                && !player.func_184613_cA()
                && !player.func_70090_H()
                && !player.func_180799_ab()) {
              player.field_70181_x = 0.0;
            }
            break;
          }
          // d3 is 100 times the horizontal speed squared, capped at 1, and capping also scales
          // vertical motion by 0.999. Speeds of 0.05 on both axes give 0.005 and d3 0.5. Each tick
          // adds 0.07, plus 0.01 * d3 if vertical motion is still at or below zero.
          if (ClientHolder.state.flightEnabled) {
            double d3 = player.field_70159_w * player.field_70159_w + player.field_70179_y * player.field_70179_y;
            d3 *= 100.0;
            if (d3 > 1.0) {
              d3 = 1.0;
              player.field_70181_x *= 0.999;
            }
            player.field_70181_x += 0.07;
            if (player.field_70181_x <= 0.0) {
              player.field_70181_x += 0.01 * d3;
            }
            float flyingSpeed = 0.03F;
            GameSettings settings = EntityHelper.getClientGameSettings(player);
            // Climbing or sinking by 0.03 happens only while one key of the pair is held and
            // motion is inside plus or minus 0.25. With neither or both held, a fall faster than
            // about 0.06 is damped by 0.9.
            if (settings.field_74314_A.func_151470_d() && !settings.field_74311_E.func_151470_d()) {
              if (player.field_70181_x < 0.25) {
                player.field_70181_x += flyingSpeed;
              }
            } else if (settings.field_74311_E.func_151470_d() && !settings.field_74314_A.func_151470_d()) {
              if (player.field_70181_x > -0.25) {
                player.field_70181_x -= flyingSpeed;
              }
            } else if (player.field_70181_x < -0.05999999865889549) {
              player.field_70181_x *= 0.9;
            }
            if (settings.field_74351_w.func_151470_d()
                || settings.field_74368_y.func_151470_d()
                || settings.field_74370_x.func_151470_d()
                || settings.field_74366_z.func_151470_d()) {
              // The horizontal step is 0.006 when func_70051_ag holds and 0.00375 otherwise, under
              // a ceiling of 1.0 plus 0.25 per amplifier. Here the else-if chains let
              // field_74351_w win over field_74368_y, and field_74370_x over field_74366_z, when
              // both keys of a pair are held.
              float dashSpeed = player.func_70051_ag() ? flyingSpeed * 0.2F : flyingSpeed * 0.125F;
              double dist = player.field_70159_w * player.field_70159_w + player.field_70179_y * player.field_70179_y;
              dist = Math.sqrt(dist);
              double maxDist = 1.0;
              if (player.func_70644_a(MobEffects.field_76424_c)) {
                maxDist += player.func_70660_b(MobEffects.field_76424_c).func_76458_c() * 0.25;
              }
              if (dist < maxDist) {
                if (settings.field_74351_w.func_151470_d()) {
                  Vec3d vec3d = PathHelper.directionVector(player.field_70177_z);
                  player.field_70159_w += vec3d.field_72450_a * dashSpeed;
                  player.field_70179_y += vec3d.field_72449_c * dashSpeed;
                } else if (settings.field_74368_y.func_151470_d()) {
                  Vec3d vec3d = PathHelper.directionVector(player.field_70177_z + 180.0F);
                  player.field_70159_w += vec3d.field_72450_a * dashSpeed;
                  player.field_70179_y += vec3d.field_72449_c * dashSpeed;
                }
                if (settings.field_74370_x.func_151470_d()) {
                  Vec3d vec3d = PathHelper.directionVector(player.field_70177_z - 90.0F);
                  player.field_70159_w += vec3d.field_72450_a * dashSpeed;
                  player.field_70179_y += vec3d.field_72449_c * dashSpeed;
                } else if (settings.field_74366_z.func_151470_d()) {
                  Vec3d vec3d = PathHelper.directionVector(player.field_70177_z + 90.0F);
                  player.field_70159_w += vec3d.field_72450_a * dashSpeed;
                  player.field_70179_y += vec3d.field_72449_c * dashSpeed;
                }
              }
            }
          }
          break;
        }
      default:
        break;
    }
    // types 8 and 10: liquid movement on the client, extra effects on the server
    if (type == 8 || type == 10) {
      // Liquid movement applies on the remote side when field_75100_b is false. Only type 8 gets
      // vertical control: 0.03 up with the field_74314_A key, or 0.045 down when off the ground
      // with the field_74311_E key. Either is clamped to plus or minus 2.5.
      if (EntityHelper.isRemote(player)) {
        if (!player.field_71075_bZ.field_75100_b && inLiquid) {
          float cur;
          GameSettings settings = EntityHelper.getClientGameSettings(player);
          float flyingSpeed = 0.03F;
          if (type == 8) {
            if (settings.field_74314_A.func_151470_d() && !settings.field_74311_E.func_151470_d()) {
              player.field_70181_x += flyingSpeed;
              if (player.field_70181_x > 2.5) {
                player.field_70181_x = 2.5;
              }
            } else if (!player.field_70122_E && settings.field_74311_E.func_151470_d() && !settings.field_74314_A.func_151470_d()) {
              player.field_70181_x -= (double) (flyingSpeed * 1.5F);
              if (player.field_70181_x < -2.5) {
                player.field_70181_x = -2.5;
              }
            }
          }
          if (settings.field_74351_w.func_151470_d()
              || settings.field_74368_y.func_151470_d()
              || settings.field_74370_x.func_151470_d()
              || settings.field_74366_z.func_151470_d()) {
            // The step is 0.03 on the ground and 0.015 otherwise, doubled for type 8 and raised by
            // half when func_70051_ag holds. Type 8 off the ground while func_70051_ag holds gives
            // 0.015 * 2 * 1.5 = 0.045.
            cur = player.field_70122_E ? 0.03F : 0.015F;
            if (type == 8) {
              cur *= 2.0F;
            }
            float dashSpeed = cur * (player.func_70051_ag() ? 1.5F : 1.0F);
            double dist = player.field_70159_w * player.field_70159_w + player.field_70179_y * player.field_70179_y;
            dist = Math.sqrt(dist);
            double maxDist = 1.0;
            if (player.func_70644_a(MobEffects.field_76424_c)) {
              maxDist += player.func_70660_b(MobEffects.field_76424_c).func_76458_c() * 0.25;
            }
            if (dist < maxDist) {
              if (settings.field_74351_w.func_151470_d()) {
                Vec3d vec3d = PathHelper.directionVector(player.field_70177_z);
                player.field_70159_w += vec3d.field_72450_a * dashSpeed;
                player.field_70179_y += vec3d.field_72449_c * dashSpeed;
              } else if (settings.field_74368_y.func_151470_d()) {
                Vec3d vec3d = PathHelper.directionVector(player.field_70177_z + 180.0F);
                player.field_70159_w += vec3d.field_72450_a * dashSpeed;
                player.field_70179_y += vec3d.field_72449_c * dashSpeed;
              }
              if (settings.field_74370_x.func_151470_d()) {
                Vec3d vec3d = PathHelper.directionVector(player.field_70177_z - 90.0F);
                player.field_70159_w += vec3d.field_72450_a * dashSpeed;
                player.field_70179_y += vec3d.field_72449_c * dashSpeed;
              } else if (settings.field_74366_z.func_151470_d()) {
                Vec3d vec3d = PathHelper.directionVector(player.field_70177_z + 90.0F);
                player.field_70159_w += vec3d.field_72450_a * dashSpeed;
                player.field_70179_y += vec3d.field_72449_c * dashSpeed;
              }
            }
          }
        }
      } else if (type == 10) {
        cancelBadPotion = true;
      } else if (FakePlayerManager.tickCounter % 4 != 0) {
        int air = player.func_70086_ai();
        if (air++ < 300) {
          player.func_70050_g(air);
        }
      }
    }
    // Every type removes field_76438_s and field_76440_q through the iterator. Effects matched by
    // the third keyword are only collected here and are removed after the loop with func_184589_d.
    Iterator<PotionEffect> iterator = player.func_193076_bZ().values().iterator();
    List<Potion> badPotions = new ArrayList<Potion>();
    while (iterator.hasNext()) {
      Potion potion = iterator.next().func_188419_a();
      if (potion == MobEffects.field_76438_s) {
        iterator.remove();
        continue;
      }
      if (potion == MobEffects.field_76440_q) {
        iterator.remove();
        continue;
      }
      if (cancelBadPotion && EntityHelper.containsThirdKeyword(potion.func_76393_a())) {
        badPotions.add(potion);
        continue;
      }
      if (!cancelFatigue || potion != MobEffects.field_188424_y) continue;
      iterator.remove();
    }
    for (Potion badPotion : badPotions) {
      player.func_184589_d(badPotion);
    }
  }
}
