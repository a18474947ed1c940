package soltenex;

import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public final class EntityHelper {

    public static ItemStack getEmptyResult(ItemStack stack, IInventory inventory) {
        return ModItems.EMPTY;
    }

    public static boolean simulateItemUse(AttributeHolder.ItemConfig config, ItemStack heldItem) {
        FakePlayer fakePlayer = InteractContext.lastWorld;
        InteractContext ctx = InteractContext.lastContext;
        Object oldWorld = ReflectionHelper.getFieldValue(ClassRegistry.worldField, fakePlayer);
        boolean bResult = false;
        ModItems.CooldownTracker cooldownTracker = ModItems.cooldownTracker;
        // Reset before probing, so that only cooldowns set by the calls below are measured.
        cooldownTracker.cooldownTicks = 0;
        ModConfig.FakePlayer player = InteractContext.lastPlayer;
        Item item = heldItem.field_151002_e;
        int damage = getDamageValue(heldItem);
        int count = heldItem.field_77994_a;
        ItemStack emptyResult = ModItems.EMPTY;
        AttributeHolder entity = config.holder;
        player.field_71075_bZ.field_75098_d = false;
        try {
            // hand the holder an effectively endless arrow stack while the item is probed
            ItemStack tmpItem = new ItemStack(Items.field_151032_g);
            // The count is Integer.MAX_VALUE, so no probed use can exhaust the arrow supply.
            tmpItem.field_77994_a = 2147483647;
            entity.heldItem = tmpItem;
            ReflectionHelper.setFieldValue(ClassRegistry.worldField, fakePlayer, false);
            // The limits are set to Integer.MAX_VALUE so the config does not cut off any probed
            // use.
            config.maxDamage = 2147483647;
            config.maxCount = 2147483647;
            config.maxTime = 2147483647;
            float hitX = (float) entity.field_70165_t;
            float hitY = (float) entity.field_70163_u;
            float hitZ = (float) entity.field_70161_v;
            BlockPos pos = toBlockPos(hitX, hitY, hitZ);
            player.setItemInSlot(EntityEquipmentSlot.MAINHAND, heldItem);
            // Each use call runs twice, first with simulating off and then with it on. It is
            // released at the maximum and at zero remaining ticks, so both code paths of the item
            // are exercised.
            item.func_180614_a(player, fakePlayer, pos, EnumHand.MAIN_HAND, EnumFacing.UP, hitX, hitY, hitZ);
            fakePlayer.simulating = true;
            item.func_180614_a(player, fakePlayer, pos, EnumHand.MAIN_HAND, EnumFacing.UP, hitX, hitY, hitZ);
            fakePlayer.simulating = false;
            item.func_77615_a(heldItem, fakePlayer, player, 2147483647);
            item.func_77615_a(heldItem, fakePlayer, player, 0);
            item.func_77659_a(fakePlayer, player, EnumHand.MAIN_HAND);
            fakePlayer.simulating = true;
            item.func_77659_a(fakePlayer, player, EnumHand.MAIN_HAND);
            fakePlayer.simulating = false;
            int cooldown = cooldownTracker.cooldownTicks;
            EnumAction action = item.func_77661_b(heldItem);
            boolean isBow = item instanceof ItemBow || action == EnumAction.BOW;
            boolean isConsumable = false;
            boolean isBlocking = isConsumable;
            config.isBow = isBow;
            config.isConsumable = isConsumable;
            if (item instanceof ItemShield || action == EnumAction.BLOCK) {
                isBlocking = true;
            }

            config.isBlocking = isBlocking;
            // Bows and consumables always get 25 ticks, whatever the tracker recorded.
            // isConsumable is always false here, so in practice only bows take this branch.
            if (isBow || isConsumable) {
                cooldown = 25;
            }

            // The item's own maximum use duration is used only when the cooldown tracker recorded
            // nothing during the simulated calls.
            if (cooldown <= 0) {
                cooldown = item.func_77626_a(heldItem);
            }

            // cap at 100 ticks, fall back to 10 when nothing was found
            if (cooldown > 0) {
                if (cooldown > 100) {
                    cooldown = 100;
                }
            } else {
                cooldown = 10;
            }

            config.useDuration = cooldown;
            config.maxUseDuration = cooldown;
            config.resultStack = getEmptyResult(config.stack, entity.getInventory());
            bResult = true;
            // damageChanged is assigned only for stacks where func_77984_f holds. Otherwise it
            // keeps its prior value. Bows count as damage-changing even if the probe did not wear
            // them.
            if (heldItem.func_77984_f()) {
                config.damageChanged = isBow || getDamageValue(heldItem) > damage;
            }

            // The count is read before line 111 resets it, so any consumption during the probe is
            // still seen.
            config.countDecreased = heldItem.field_77994_a < count;
        } catch (Throwable e) {
        }

        // Restores the capability flag, the world field, and the stack's count and damage to their
        // values before the probe. The holder's held item is set to the value of ModItems.EMPTY,
        // not to its previous stack.
        player.field_71075_bZ.field_75098_d = true;
        ReflectionHelper.setFieldValue(ClassRegistry.worldField, fakePlayer, oldWorld);
        heldItem.field_77994_a = count;
        setItemDamage(heldItem, damage);
        entity.heldItem = emptyResult;
        return bResult;
    }

    public static boolean useItemOnBlock(ItemStack heldItem, World world, ModConfig.FakePlayer player, InteractContext ctx) {
        boolean bResult = false;
        int damage = getDamageValue(heldItem);
        int count = heldItem.field_77994_a;

        try {
            FakePlayer fakePlayer = null;
            if (world instanceof FakePlayer) {
                fakePlayer = (FakePlayer)world;
            }

            Vec3d targetPos = ctx.getHitVec();
            Item item = heldItem.func_77973_b();
            double hitX = targetPos.field_72450_a;
            double hitY = targetPos.field_72448_b;
            double hitZ = targetPos.field_72449_c;
            BlockPos blockPos = ctx.getBlockPos();
            // Placement on the block is attempted only when the hit point lies within 40 blocks of
            // the player. The remaining use calls run regardless of distance.
            boolean canReach = distanceBetween(hitX, hitY, hitZ, player.field_70165_t, player.field_70163_u, player.field_70161_v) < 40.0D;
            player.setItemInSlot(EntityEquipmentSlot.MAINHAND, heldItem);
            if (canReach) {
                bResult = isActionSuccess(item.func_180614_a(player, world, blockPos, EnumHand.MAIN_HAND, EnumFacing.UP, (float)hitX, (float)hitY, (float)hitZ));
            }

            item.func_77615_a(heldItem, world, player, 2147483647);
            item.func_77615_a(heldItem, world, player, 0);
            ActionResult result = item.func_77659_a(world, player, EnumHand.MAIN_HAND);
            // A failed right-click is retried once with the shared random source. This applies
            // only when the world is a FakePlayer.
            if (fakePlayer != null && !isActionSuccess(result)) {
                fakePlayer.randomSource = RandomHolder.random;
                item.func_77659_a(world, player, EnumHand.MAIN_HAND);
            }

            item.func_77654_b(heldItem, world, player);
            item.onEntitySwing(player, heldItem);
        } catch (Throwable e) {
        }

        // Use calls may change the stack, so its count and damage are put back even after an
        // exception.
        heldItem.field_77994_a = count;
        setItemDamage(heldItem, damage);
        return bResult;
    }

    public static boolean isActionSuccess(Object value) {
        if (value instanceof ActionResult) {
            // Unwraps an ActionResult to its EnumActionResult, so callers can pass either type.
            value = ((ActionResult)value).func_188398_b();
        }

        return value == EnumActionResult.SUCCESS;
    }

    public static boolean isConfiguredItemAllowed(ItemStack heldItem) {
        if (isTrackedItem(heldItem)) {
            return true;
        }
        return false;
    }

    public static boolean canLoadItemConfig(AttributeHolder.ItemConfig config, ItemStack heldItem) {
        if (isTrackedItem(heldItem)) {
            return loadItemConfig(config);
        } else {
            return false;
        }
    }

    public static boolean isItemNeverAllowed(ItemStack heldItem) {
        return false;
    }

    public static boolean isTrackedItem(ItemStack itemStack) {
        // Null, empty stacks, or an unset ClassRegistry.itemClass all give false.
        if (ClassRegistry.itemClass != null && itemStack != null && !itemStack.func_190926_b()) {
            return isInstanceOf(itemStack.func_77973_b(), ClassRegistry.itemClass);
        } else {
            return false;
        }
    }

    public static boolean loadItemConfig(AttributeHolder.ItemConfig config) {
        try {
            config.maxDamage = (Integer)ReflectionHelper.getTypedFieldValue(ClassRegistry.maxDamageField, config.item, Integer.TYPE);
            config.useDuration = (Integer)ReflectionHelper.getTypedFieldValue(ClassRegistry.useDurationField, config.item, Integer.TYPE);
            config.maxStackSize = (Integer)ReflectionHelper.getTypedFieldValue(ClassRegistry.maxStackField, config.item, Integer.TYPE);
            // Any stack size of 10 or less is raised to 10.
            if (config.maxStackSize <= 10) {
                config.maxStackSize = 10;
            }

            config.volume = (Float)ReflectionHelper.getTypedFieldValue(ClassRegistry.volumeField, config.item, Float.TYPE);
            config.useSound = (SoundEvent)ReflectionHelper.getTypedFieldValue(ClassRegistry.useSoundField, config.item, SoundEvent.class);
            config.finishSound = (SoundEvent)ReflectionHelper.getTypedFieldValue(ClassRegistry.finishSoundField, config.item, SoundEvent.class);
            config.hitSound = (SoundEvent)ReflectionHelper.getTypedFieldValue(ClassRegistry.hitSoundField, config.item, SoundEvent.class);
            // These flags are set only after every reflective read succeeds. Any failure returns
            // false and leaves a partially filled config unflagged.
            config.loaded = true;
            // skipUse makes performItemUse rely on the hook alone and not swing the holder's hand.
            config.skipUse = true;
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isSupported(AttributeHolder.ItemConfig config) {
        return true;
    }

    public static void performItemUse(AttributeHolder.ItemConfig config, Entity entity, float strength, EnumHand enumHand) {
        AttributeHolder holder = config.holder;
        // Marked as in use before the hook runs, even when the hook is disabled or throws.
        ModConfig.setInUse(holder, true);
        if (ClassRegistry.hooksEnabled && config.loaded) {
            try {
                // Slot 0 of hookArgs is for the main hand, and slot 1 for any other hand.
                Object hand = ClassRegistry.hookArgs[0];
                if (enumHand != EnumHand.MAIN_HAND) {
                    hand = ClassRegistry.hookArgs[1];
                }

                ClassRegistry.hooks.onItemUse.invoke((Item)config.item, config.holder.field_70170_p, (AttributeHolder)config.holder, (ItemStack)config.stack, 0, strength, 0, enumHand, hand, entity);
            } catch (Throwable e) {
            }
        }

        if (!config.skipUse) {
            if (entity == null) {
                // without a target, use the shared player placed 6 blocks along the holder's direction
                entity = InteractContext.lastPlayer;
                PathHelper.Vector3 moveDir = getDirectionVector(holder);
                double dist = 6.0D;
                setPosition2(entity, moveDir.x * dist, moveDir.y * dist, moveDir.z * dist);
            }

            if (holder.isUseAllowed(config.stack, entity)) {
                holder.func_184609_a(enumHand);
            }

        }
    }

    public static EntityPlayer getPlayerByUuid(UUID uuid) {
        EntityPlayer result = null;
        if (uuid != null) {
            // On a server, the UUID is looked up in the player list. Otherwise it is looked up in
            // the client player's world. A null UUID, or no client player, gives null.
            if (ModConfig.server != null) {
                result = ModConfig.server.func_184103_al().func_177451_a(uuid);
            } else {
                EntityPlayer localPlayer = ModConfig.getClientPlayer();
                if (localPlayer != null) {
                    result = localPlayer.field_70170_p.func_152378_a(uuid);
                }
            }
        }

        return result;
    }
}
