/*
 * Hooks Forge events and static calls from other code to add mod behaviour: using items on living
 * entities through MultiFoodItem and MobInteractBlock, wing-armour effects on falls, hurts and
 * mining speed, area harvesting with MultiModeShears, custom anvil repair and combining, extra
 * loot pools, AI goals for vanilla mobs, and per-player shear data kept through login, respawn and
 * dimension changes. The handlers are instance methods marked with SubscribeEvent, so an instance
 * must be registered on the event bus; the static methods are called directly from elsewhere. Most
 * handlers run at LOWEST priority, and several also receive cancelled events, so they get the last
 * word on the result. The class itself has no fields. Shared state lives in collaborators such as
 * FakePlayerManager's tick counter and serverStarted flag and the player data handled by
 * NbtHelper.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;

import net.minecraft.client.gui.screen.inventory.CreativeScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.passive.GolemEntity;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.loot.ItemLootEntry;
import net.minecraft.loot.LootPool;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.LootTables;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.functions.SetCount;
import net.minecraft.pathfinding.FlyingPathNavigator;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Every handler reads its inputs from the event or from static helpers, so one registered instance
 * carries no state of its own.
 */
public final class KemonoEventHandler
{
    /**
     * LOWEST priority with receiveCanceled lets this run after all other handlers, even ones that
     * cancelled the event, so a successful item use still sets the final result.
     */
    @SubscribeEvent(
        priority = EventPriority.LOWEST,
        receiveCanceled = true
    )
    public void onEntityInteractSpecific(final PlayerInteractEvent.EntityInteractSpecific event)
    {
        // Only a PlayerEntity can trigger item use. When useItemOnEntity reports a hit, the result
        // becomes SUCCESS and the event is cancelled, so the default interaction for that click
        // does not follow.
        if (event.getEntityLiving() instanceof PlayerEntity && KemonoEventHandler.useItemOnEntity(event.getItemStack(), (PlayerEntity)event.getEntityLiving(), event.getTarget(), event.getHand()))
        {
            event.setCancellationResult(ActionResultType.SUCCESS);
            event.setCanceled(true);
        }
    }

    /**
     * Same logic for the plain entity-interact event. Both interact events route through
     * useItemOnEntity, so any change to the feeding rules belongs there rather than here.
     */
    @SubscribeEvent(
        priority = EventPriority.LOWEST,
        receiveCanceled = true
    )
    public void onEntityInteract(final PlayerInteractEvent.EntityInteract event)
    {
        if (event.getEntityLiving() instanceof PlayerEntity && KemonoEventHandler.useItemOnEntity(event.getItemStack(), (PlayerEntity)event.getEntityLiving(), event.getTarget(), event.getHand()))
        {
            event.setCancellationResult(ActionResultType.SUCCESS);
            event.setCanceled(true);
        }
    }

    /**
     * Returns true only when an item took the interaction: either a MultiFoodItem whose feedEntity
     * accepts the living target, or a BlockItem whose block is a MobInteractBlock whose feedEntity
     * accepts it. A null player or a non-living target gives false. The stack is read without a
     * null check, so callers must pass one.
     */
    public static boolean useItemOnEntity(final ItemStack stack, final PlayerEntity player, final Entity targetEntity, final Hand hand)
    {
        if (player != null)
        {
            final Item item = stack.func_77973_b();

            if (targetEntity instanceof LivingEntity)
            {
                // When the item is a MultiFoodItem and feedEntity refuses, the else-if means the
                // block path is never tried, and the method falls through to false.
                if (item instanceof MultiFoodItem)
                {
                    if (((MultiFoodItem)item).feedEntity(stack, player, (LivingEntity)targetEntity))
                    {
                        return true;
                    }
                }
                else if (item instanceof BlockItem && ((BlockItem)item).func_179223_d() instanceof MobInteractBlock && ((MobInteractBlock)((BlockItem)item).func_179223_d()).feedEntity(stack, player, (LivingEntity)targetEntity))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public static void applyPlayerPulse(final PlayerEntity player)
    {
        // The pull runs only while UpdateChecker.isUpdateAvailable() is true; otherwise this
        // method does nothing.
        if (!UpdateChecker.isUpdateAvailable())
        {
            return;
        }
        // The distance 5.0 and EntityHelper.pulseEffect are handed to pullNearbyItems together, so
        // the radius of the pull is set here and not by the caller.
        EntityHelper.pullNearbyItems(player, 5.0, EntityHelper.pulseEffect);
    }

    /**
     * Regeneration runs only on the server and only when the shared counter is a multiple of 400,
     * once every 400 counts of that counter.
     */
    public static void tickHeadEquipment(final LivingEntity entity)
    {
        if (!EntityHelper.isRemote(entity) && FakePlayerManager.tickCounter % 400 == 0)
        {
            EntityHelper.tickPetRegen(entity);
        }
        // The head-slot stack's value from EntityHelper.getItemDamage is handed to the movement
        // boost. This part has no side check, unlike the regeneration above, so it runs wherever
        // the method is called.
        if (entity instanceof PlayerEntity && EntityHelper.hasMatchingWingArmor(entity))
        {
            KemonoArmorItem.applyMovementBoost((PlayerEntity)entity, EntityHelper.getItemDamage(entity.func_184582_a(EquipmentSlotType.HEAD)));
        }
    }

    public static void tickPlayerHeadEquipment(final LivingEntity entity)
    {
        // Flight motion is set only where EntityHelper.isRemote reports true, which is the
        // opposite side from the regeneration in tickHeadEquipment. It also needs a player with
        // matching wing armour.
        if (entity instanceof PlayerEntity && EntityHelper.isRemote((PlayerEntity)entity) && EntityHelper.hasMatchingWingArmor((PlayerEntity)entity))
        {
            KemonoArmorItem.setFlightMotion((PlayerEntity)entity, EntityHelper.getItemDamage(((PlayerEntity)entity).func_184582_a(EquipmentSlotType.HEAD)));
        }
    }

    @SubscribeEvent(
        priority = EventPriority.LOWEST
    )
    public void onLivingFall(final LivingFallEvent event)
    {
        // The fall is changed only for players that wear the matching armour. Other living
        // entities keep their vanilla fall.
        if (event.getEntityLiving() instanceof PlayerEntity && EntityHelper.hasMatchingWingArmor((PlayerEntity)event.getEntityLiving()))
        {
            // The event itself is passed on, so reduceFallDistance can alter its values in place.
            // At LOWEST priority it sees values already changed by other handlers.
            KemonoArmorItem.reduceFallDistance((PlayerEntity)event.getEntityLiving(), EntityHelper.getItemDamage(event.getEntityLiving().func_184582_a(EquipmentSlotType.HEAD)), event);
        }
    }

    /**
     * Returns true when the hit should be ignored. For a player, a source that is not a
     * KemoDamageSource is blocked if its causing entity is an ArmoredMount whose getRider is not
     * that player, or if it is a FakePlayer. After that, wing armour decides alone; without the
     * armour, a shear-data count above zero blocks. For any other living target, damage is blocked
     * when the attacker, or the attacker's owner, equals the target's owner and that owner's
     * func_225608_bj_ is false.
     */
    public static boolean isDamageBlocked(final LivingEntity target, final DamageSource damageSource, final float damage)
    {
        if (target instanceof PlayerEntity)
        {
            if (!(damageSource instanceof KemoDamageSource))
            {
                Entity causingEntity = damageSource.func_76346_g();

                if (causingEntity instanceof ArmoredMount)
                {
                    // A mount hitting its own rider does not return here. That case falls through
                    // to the armour and shear rules below.
                    if (target != ((ArmoredMount)causingEntity).getRider())
                    {
                        return true;
                    }
                }
                else if (causingEntity instanceof FakePlayerManager.FakePlayer)
                {
                    return true;
                }
            }
            // With matching wing armour, the answer from shouldBlockDamage is final, so shear data
            // is never consulted for such players.
            if (EntityHelper.hasMatchingWingArmor((PlayerEntity)target))
            {
                return KemonoArmorItem.shouldBlockDamage((PlayerEntity)target, EntityHelper.getItemDamage(target.func_184582_a(EquipmentSlotType.HEAD)), damageSource, damage);
            }
            final NbtHelper.PlayerShearData shearData = NbtHelper.getShearData((PlayerEntity)target);

            // A null record, or a count of zero or less, lets the damage through.
            if (shearData != null && shearData.count > 0)
            {
                return true;
            }
        }
        else
        {
            // The owner found by getLivingOwner is cast to LivingEntity. A target with no owner
            // gets null and is never blocked by this branch.
            final LivingEntity ownerEntity = (LivingEntity)EntityHelper.getLivingOwner(target);

            if (ownerEntity != null)
            {
                Entity causingEntityOwner;

                // A KemoDamageSource carries its own attacker field, and that field is used
                // instead of the source's func_76346_g result.
                if (damageSource instanceof KemoDamageSource)
                {
                    causingEntityOwner = ((KemoDamageSource)damageSource).attacker;
                }
                else
                {
                    causingEntityOwner = damageSource.func_76346_g();
                }
                // A non-player attacker that has an owner is replaced by that owner. As a result,
                // one owned creature hitting another creature of the same owner counts as the
                // owner's own hit.
                if (!(causingEntityOwner instanceof PlayerEntity))
                {
                    final Entity owner = EntityHelper.getLivingOwner(causingEntityOwner);

                    if (owner != null)
                    {
                        causingEntityOwner = owner;
                    }
                }
                // The attacker must be the same entity as the target's owner by equals. Even then
                // the hit is blocked only while the owner's func_225608_bj_ is false; when that
                // value is true the hit goes through.
                if (causingEntityOwner != null && causingEntityOwner.equals(ownerEntity) && !ownerEntity.func_225608_bj_())
                {
                    return true;
                }
            }
        }
        return false;
    }

    @SubscribeEvent(
        priority = EventPriority.LOWEST
    )
    public void onLivingHurt(final LivingHurtEvent event)
    {
        // reduceDamage gets the event so it can change the hurt amount after every other handler.
        // Because receiveCanceled is not set, a hurt event cancelled elsewhere never reaches it.
        if (event.getEntityLiving() instanceof PlayerEntity && EntityHelper.hasMatchingWingArmor((PlayerEntity)event.getEntityLiving()))
        {
            KemonoArmorItem.reduceDamage((PlayerEntity)event.getEntityLiving(), EntityHelper.getItemDamage(event.getEntityLiving().func_184582_a(EquipmentSlotType.HEAD)), event);
        }
    }

    @SubscribeEvent(
        priority = EventPriority.LOWEST
    )
    public void onBreakSpeed(final PlayerEvent.BreakSpeed event)
    {
        // boostBreakSpeed gets the whole event so it can change the speed after other handlers
        // have set theirs. The value passed in is taken from the head-slot stack, as in the other
        // armour handlers.
        if (event.getEntityLiving() instanceof PlayerEntity && EntityHelper.hasMatchingWingArmor((PlayerEntity)event.getEntityLiving()))
        {
            KemonoArmorItem.boostBreakSpeed((PlayerEntity)event.getEntityLiving(), EntityHelper.getItemDamage(event.getEntityLiving().func_184582_a(EquipmentSlotType.HEAD)), event);
        }
    }

    public static void drawCreativeOverlay(final Object gui, final int x, final int y, final Object matrixStack)
    {
        // gui and matrixStack arrive as Object and are type-checked here, so a call with any other
        // types draws nothing.
        if (gui instanceof CreativeScreen && matrixStack instanceof MatrixStack)
        {
            final CreativeScreen creativeGui = (CreativeScreen)gui;

            // Drawing happens only while the creative screen's func_147056_g value equals
            // RandomHolder.kemonoTab.func_78021_a(). The tab is stored in ClientHolder before
            // drawing, so code reading it afterwards sees this tab as active.
            if (creativeGui.func_147056_g() == RandomHolder.kemonoTab.func_78021_a())
            {
                ClientHolder.setActiveTab(RandomHolder.kemonoTab);
                GlStateManager.func_227722_g_();
                // Drawn 8 to the right and 6 down from x and y, with source 0, 0 and the screen's
                // getXSize and getYSize as the size.
                creativeGui.func_238474_b_((MatrixStack)matrixStack, x + 8, y + 6, 0, 0, creativeGui.getXSize(), creativeGui.getYSize());
            }
        }
    }

    /**
     * HIGHEST priority runs this before other break handlers, and receiveCanceled makes it act
     * even on a break that another handler has already cancelled.
     */
    @SubscribeEvent(
        priority = EventPriority.HIGHEST,
        receiveCanceled = true
    )
    public void onBlockBreak(final BlockEvent.BreakEvent event)
    {
        if (event.getPlayer() != null)
        {
            final PlayerEntity player = event.getPlayer();
            final ItemStack stack = player.func_184614_ca();

            // When the stack from func_184614_ca is MultiModeShears, the normal break is replaced.
            // The event is cancelled in every case, and the area harvest runs only when the
            // player's field_75098_d flag is false.
            if (stack.func_77973_b() instanceof MultiModeShears)
            {
                // The player is passed as two separate arguments to harvestArea, and its
                // func_225608_bj_ value is passed as the last one.
                if (!player.field_71075_bZ.field_75098_d)
                {
                    ((MultiModeShears)stack.func_77973_b()).harvestArea(EntityHelper.getEntityWorld(player), stack, event.getPos(), player, player, player.func_225608_bj_());
                }
                // Cancelling even when no harvest ran means that, with the flag set, a player
                // holding these shears breaks nothing through this event.
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent(
        priority = EventPriority.LOWEST
    )
    public void onEnchantmentLevelSet(final EnchantmentLevelSetEvent event)
    {
        // The eight types checked below are exactly the KemonoArmorItem branch plus the second
        // branch of onAnvilUpdate. A new type added to one list should also be added to the other,
        // so that both places clear its repair cost.
        final ItemStack stack = event.getItem();
        final Item item = stack.func_77973_b();

        // The repair cost is cleared whenever the enchanting level is set for these item types,
        // so they never grow dearer at the anvil. The level itself is not changed.
        if (item instanceof KemonoArmorItem || item instanceof ScytheItem || item instanceof RareTierItem || item instanceof SickleItem || item instanceof RareSwordItem || item instanceof SandstarSwordItem || item instanceof SandstarSwordPlusItem || item instanceof MultiModeShears)
        {
            EntityHelper.clearRepairCost(stack);
        }
    }

    @SubscribeEvent(
        priority = EventPriority.LOWEST,
        receiveCanceled = true
    )
    public void onAnvilUpdate(final AnvilUpdateEvent event)
    {
        // an empty output blocks the vanilla result for unsupported materials
        final ItemStack output = BlockCategories.EMPTY;
        // Left is the stack being worked on, and right is the material or second item. The
        // branches are chosen by the left item's type alone.
        final ItemStack input = event.getLeft();
        final ItemStack material = event.getRight();
        final Item inputItem = input.func_77973_b();
        final Item materialItem = material.func_77973_b();

        // A left item matching none of the branches leaves the event untouched, so vanilla anvil
        // handling applies to it.
        if (inputItem instanceof KemonoArmorItem)
        {
            // enchanted books are left to vanilla
            if (materialItem == Items.field_151134_bR)
                return;

            // Armour can only be combined with another KemonoArmorItem; no material repairs it.
            // Enchantments from the right stack are merged into the stack returned by
            // input.func_77946_l().
            if (materialItem instanceof KemonoArmorItem)
            {
                ItemStack newStack = input.func_77946_l();
                final ItemStack enchantedStack = EnchantmentUtil.combineEnchantments(newStack, event.getRight());

                // When combineEnchantments returns an empty stack, newStack keeps the stack it
                // held before the call and is still used as the output.
                if (!enchantedStack.func_190926_b())
                {
                    newStack = enchantedStack;
                }
                // Level cost and material cost are both fixed at 1, whatever the size of the right
                // stack.
                event.setOutput(newStack);
                event.setCost(1);
                event.setMaterialCost(1);
                // The repair cost is cleared after setOutput on the same stack object, so the output
                // shown carries none.
                EntityHelper.clearRepairCost(newStack);
            }
            else if (!material.func_190926_b())
            {
                // Reached only for a non-empty right stack that is neither a field_151134_bR item
                // nor another armour piece. An empty right slot sets no output at all.
                event.setOutput(output);
            }
        }
        else if (inputItem instanceof ScytheItem || inputItem instanceof RareTierItem || inputItem instanceof SickleItem || inputItem instanceof RareSwordItem || inputItem instanceof SandstarSwordItem || inputItem instanceof SandstarSwordPlusItem || inputItem instanceof MultiModeShears)
        {
            // Same early return for field_151134_bR as in the armour branch, taken before any
            // output is set.
            if (materialItem == Items.field_151134_bR)
                return;

            final ItemStack compoundIngot = new ItemStack(BlockCategories.compoundIngot);

            // Accepted right items are the compoundIngot stack, matched by isSameItemAndDamage, or
            // any tool of the same seven types. A tool also merges its enchantments; an ingot only
            // repairs.
            if (BlockCategories.isSameItemAndDamage(compoundIngot, event.getRight()) || materialItem instanceof ScytheItem || materialItem instanceof RareTierItem || materialItem instanceof SickleItem || materialItem instanceof RareSwordItem || materialItem instanceof SandstarSwordItem || materialItem instanceof SandstarSwordPlusItem || materialItem instanceof MultiModeShears)
            {
                ItemStack newStack = input.func_77946_l();

                if (materialItem instanceof ScytheItem || materialItem instanceof RareTierItem || materialItem instanceof SickleItem || materialItem instanceof RareSwordItem || materialItem instanceof SandstarSwordItem || materialItem instanceof SandstarSwordPlusItem || materialItem instanceof MultiModeShears)
                {
                    final ItemStack enchantedStack = EnchantmentUtil.combineEnchantments(newStack, event.getRight());

                    if (!enchantedStack.func_190926_b())
                    {
                        newStack = enchantedStack;
                    }
                }
                // Each right item takes 1000 off the value read by func_77952_i, and at most one
                // item more than the whole thousands is charged. Example: with a value of 2500 and
                // a right stack of 5, min is 1 + 2 = 3 and actualCost is 3. Then 2500 - 3000
                // clamps to 0, and both costs are 3.
                final int durabilityPerItem = 1000;
                // min is never below 1, so a stack whose value is 0 still charges one right item.
                final int min = 1 + newStack.func_77952_i() / durabilityPerItem;
                int actualCost = event.getRight().func_190916_E();

                if (actualCost > min)
                {
                    actualCost = min;
                }
                int newDamage = newStack.func_77952_i() - durabilityPerItem * actualCost;

                if (newDamage < 0)
                {
                    newDamage = 0;
                }
                newStack.func_196085_b(newDamage);
                event.setOutput(newStack);
                // Here the level cost equals the number of items used. The cell, tungsten, carbide
                // and steel branches instead derive it from func_82838_A.
                event.setCost(actualCost);
                event.setMaterialCost(actualCost);
                // Cleared after setOutput, on the same object, as in the armour branch, so each
                // result of this branch carries no repair cost of its own.
                EntityHelper.clearRepairCost(newStack);
            }
            else if (!material.func_190926_b())
            {
                event.setOutput(output);
            }
        }
        else if (inputItem instanceof CellSwordItem || inputItem instanceof CellAxeItem || inputItem instanceof ShearingHoeItem || inputItem instanceof CellPickaxeItem)
        {
            if (materialItem == Items.field_151134_bR)
                return;

            // Cell tools accept the cellienPiece variant 0 item, or another cell tool of the four
            // listed types.
            final ItemStack cellienPiece = new ItemStack(BlockCategories.getVariantItem(BlockCategories.cellienPiece, 0));

            if (BlockCategories.isSameItemAndDamage(cellienPiece, event.getRight()) || materialItem instanceof CellSwordItem || materialItem instanceof CellAxeItem || materialItem instanceof ShearingHoeItem || materialItem instanceof CellPickaxeItem)
            {
                ItemStack newStack = input.func_77946_l();
                if (materialItem instanceof CellSwordItem || materialItem instanceof CellAxeItem || materialItem instanceof ShearingHoeItem || materialItem instanceof CellPickaxeItem)
                {
                    final ItemStack enchantedStack2 = EnchantmentUtil.combineEnchantments(newStack, event.getRight());

                    if (!enchantedStack2.func_190926_b())
                    {
                        newStack = enchantedStack2;
                    }
                }
                // Same charging rule with 200 per item. Example: a value of 450 with one right
                // item gives min 1 + 2 = 3, actualCost 1, and a new value of 450 - 200 = 250.
                final int durabilityPerItem = 200;
                final int min = 1 + newStack.func_77952_i() / durabilityPerItem;
                int actualCost2 = event.getRight().func_190916_E();

                if (actualCost2 > min)
                {
                    actualCost2 = min;
                }
                // newCost first holds the new value for func_196085_b, and is reused below for the
                // level cost.
                int newCost = newStack.func_77952_i() - durabilityPerItem * actualCost2;

                if (newCost < 0)
                {
                    newCost = 0;
                }
                newStack.func_196085_b(newCost);
                event.setOutput(newStack);
                event.setMaterialCost(actualCost2);
                // The level cost grows from the stack's func_82838_A value k and is written back
                // through func_82841_c. Example: k = 4 gives 4 + (0.4 + 2.0) = 6.4, cast to 6; k
                // of 0 or less gives 1. Since the grown value stays on the result, the next repair
                // of the same stack starts from 6 and costs 8.
                final int k = newStack.func_82838_A();
                newCost = k <= 0 ? 1 : (int)(k + (k * 0.1F + 2.0F));
                newStack.func_82841_c(newCost);
                event.setCost(newCost);
            }
            else if (!material.func_190926_b())
            {
                event.setOutput(output);
            }
        }
        else if (inputItem instanceof TungstenSwordItem || inputItem == BlockCategories.tungstenPickaxe || inputItem instanceof TungstenAxeItem || inputItem instanceof TungstenSpadeItem || inputItem instanceof TungstenHoeItem)
        {
            // Tungsten tools are repaired only by the ingot variant 3 item. This branch has no
            // field_151134_bR check and no empty-output case, so any other right item leaves the
            // event unset.
            final ItemStack test2 = new ItemStack(BlockCategories.getVariantItem(BlockCategories.ingot, 3));

            if (BlockCategories.isSameItemAndDamage(test2, event.getRight()))
            {
                final ItemStack newStack2 = input.func_77946_l();
                final int dmgLeft = newStack2.func_77952_i();
                // 100 per ingot. Example: a value of 250 with 5 ingots gives maxDmgUsing 1 + 2 =
                // 3; then 250 - 300 clamps to 0, and 3 ingots are charged.
                final int durabilityPerDamage = 100;
                final int maxDmgUsing = 1 + dmgLeft / durabilityPerDamage;
                int actualDmgUsing = event.getRight().func_190916_E();

                if (actualDmgUsing > maxDmgUsing)
                {
                    actualDmgUsing = maxDmgUsing;
                }
                int dmgRemaining = dmgLeft - durabilityPerDamage * actualDmgUsing;

                if (dmgRemaining < 0)
                {
                    dmgRemaining = 0;
                }
                newStack2.func_196085_b(dmgRemaining);
                event.setOutput(newStack2);
                event.setMaterialCost(actualDmgUsing);
                final int k2 = newStack2.func_82838_A();
                // The repair cost doubles on each repair: k2 = 3 gives 6, and the next repair
                // gives 12. A k2 of 0 or less starts it at 1.
                final int newCost = k2 <= 0 ? 1 : k2 * 2;
                newStack2.func_82841_c(newCost);
                event.setCost(newCost);
            }
        }
        else if (inputItem instanceof TungstenCarbideSwordItem || inputItem instanceof TungstenCarbidePickaxeItem || inputItem instanceof TungstenCarbideAxeItem || inputItem instanceof TungstenCarbideSpearItem)
        {
            if (materialItem == Items.field_151134_bR)
                return;

            // Carbide tools accept ingot variant 4, the stack built directly from
            // BlockCategories.cellienPiece, or another carbide tool of the four listed types.
            final ItemStack test3 = new ItemStack(BlockCategories.getVariantItem(BlockCategories.ingot, 4));
            final ItemStack cellienPiece = new ItemStack(BlockCategories.cellienPiece);

            if (BlockCategories.isSameItemAndDamage(test3, event.getRight()) || BlockCategories.isSameItemAndDamage(cellienPiece, event.getRight()) || materialItem instanceof TungstenCarbideSwordItem || materialItem instanceof TungstenCarbidePickaxeItem || materialItem instanceof TungstenCarbideAxeItem || materialItem instanceof TungstenCarbideSpearItem)
            {
                ItemStack newStack2 = input.func_77946_l();
                if (materialItem instanceof TungstenCarbideSwordItem || materialItem instanceof TungstenCarbidePickaxeItem || materialItem instanceof TungstenCarbideAxeItem || materialItem instanceof TungstenCarbideSpearItem)
                {
                    final ItemStack enchantedStack2 = EnchantmentUtil.combineEnchantments(newStack2, event.getRight());

                    if (!enchantedStack2.func_190926_b())
                    {
                        newStack2 = enchantedStack2;
                    }
                }
                // 250 per item. Example: a value of 600 with a right stack of 4 gives min 1 + 2 =
                // 3, so 3 items are charged and 600 - 750 clamps to 0.
                final int durabilityPerItem = 250;
                final int min = 1 + newStack2.func_77952_i() / durabilityPerItem;
                int actualCost2 = event.getRight().func_190916_E();

                if (actualCost2 > min)
                {
                    actualCost2 = min;
                }
                int newCost = newStack2.func_77952_i() - durabilityPerItem * actualCost2;

                if (newCost < 0)
                {
                    newCost = 0;
                }
                newStack2.func_196085_b(newCost);
                event.setOutput(newStack2);
                event.setMaterialCost(actualCost2);
                final int k = newStack2.func_82838_A();
                // Cost rule k + (k * 0.5 + 2): k = 4 gives 8, and k = 5 gives 9.5, cast to 9. A k
                // of 0 or less gives 1.
                newCost = k <= 0 ? 1 : (int)(k + (k * 0.5F + 2.0F));
                newStack2.func_82841_c(newCost);
                event.setCost(newCost);
            }
            else if (!material.func_190926_b())
            {
                event.setOutput(output);
            }
        }
        else if (inputItem instanceof TungstenSteelSwordItem || inputItem instanceof TungstenSteelPickaxeItem || inputItem instanceof TungstenSteelAxeItem || inputItem instanceof TungstenSteelSpearItem)
        {
            if (materialItem == Items.field_151134_bR)
                return;

            // Tungsten steel tools accept ingot variant 5, cellienPiece variant 0, or another
            // tungsten steel tool of the four listed types.
            final ItemStack test3 = new ItemStack(BlockCategories.getVariantItem(BlockCategories.ingot, 5));
            final ItemStack cellienPiece = new ItemStack(BlockCategories.getVariantItem(BlockCategories.cellienPiece, 0));

            if (BlockCategories.isSameItemAndDamage(test3, event.getRight()) || BlockCategories.isSameItemAndDamage(cellienPiece, event.getRight()) || materialItem instanceof TungstenSteelSwordItem || materialItem instanceof TungstenSteelPickaxeItem || materialItem instanceof TungstenSteelAxeItem || materialItem instanceof TungstenSteelSpearItem)
            {
                ItemStack newStack2 = input.func_77946_l();
                if (materialItem instanceof TungstenSteelSwordItem || materialItem instanceof TungstenSteelPickaxeItem || materialItem instanceof TungstenSteelAxeItem || materialItem instanceof TungstenSteelSpearItem)
                {
                    final ItemStack enchantedStack2 = EnchantmentUtil.combineEnchantments(newStack2, event.getRight());

                    if (!enchantedStack2.func_190926_b())
                    {
                        newStack2 = enchantedStack2;
                    }
                }
                // 500 per item. Example: a value of 1200 with one right item gives min 1 + 2 = 3,
                // actualCost 1, and a new value of 700.
                final int durabilityPerItem = 500;
                final int min = 1 + newStack2.func_77952_i() / durabilityPerItem;
                int actualCost2 = event.getRight().func_190916_E();

                if (actualCost2 > min)
                {
                    actualCost2 = min;
                }
                int newCost = newStack2.func_77952_i() - durabilityPerItem * actualCost2;

                if (newCost < 0)
                {
                    newCost = 0;
                }
                newStack2.func_196085_b(newCost);
                event.setOutput(newStack2);
                event.setMaterialCost(actualCost2);
                final int k = newStack2.func_82838_A();
                // Same growth as the carbide branch, but adding 1 instead of 2: k = 4 gives 7.
                newCost = k <= 0 ? 1 : (int)(k + (k * 0.5F + 1.0F));
                newStack2.func_82841_c(newCost);
                event.setCost(newCost);
            }
            else if (!material.func_190926_b())
            {
                event.setOutput(output);
            }
        }
    }

    @SubscribeEvent(
        priority = EventPriority.LOWEST
    )
    public void onPlayerClone(final PlayerEvent.Clone event)
    {
        if (event.getPlayer() instanceof PlayerEntity)
        {
            // copyShearData runs before saveShearData(true). The same pair, in the same order,
            // runs on login and respawn.
            NbtHelper.copyShearData((PlayerEntity)event.getPlayer());
            NbtHelper.saveShearData((PlayerEntity)event.getPlayer(), true);
        }
    }

    @SubscribeEvent(
        priority = EventPriority.LOWEST
    )
    public void onPlayerLoggedIn(final PlayerEvent.PlayerLoggedInEvent event)
    {
        if (event.getPlayer() instanceof PlayerEntity)
        {
            NbtHelper.copyShearData((PlayerEntity)event.getPlayer());
            NbtHelper.saveShearData((PlayerEntity)event.getPlayer(), true);
        }
    }

    @SubscribeEvent(
        priority = EventPriority.LOWEST
    )
    public void onPlayerLoggedOut(final PlayerEvent.PlayerLoggedOutEvent event)
    {
        if (event.getPlayer() instanceof PlayerEntity)
        {
            // Logout is the only handler that passes false to saveShearData.
            NbtHelper.saveShearData((PlayerEntity)event.getPlayer(), false);
        }
    }

    @SubscribeEvent(
        priority = EventPriority.LOWEST
    )
    public void onPlayerRespawn(final PlayerEvent.PlayerRespawnEvent event)
    {
        if (event.getPlayer() instanceof PlayerEntity)
        {
            NbtHelper.copyShearData((PlayerEntity)event.getPlayer());
            NbtHelper.saveShearData((PlayerEntity)event.getPlayer(), true);
        }
    }

    @SubscribeEvent(
        priority = EventPriority.LOWEST
    )
    public void onPlayerChangedDimension(final PlayerEvent.PlayerChangedDimensionEvent event)
    {
        if (event.getPlayer() instanceof PlayerEntity)
        {
            // This handler only saves; unlike clone, login and respawn, it does not call
            // copyShearData first.
            NbtHelper.saveShearData((PlayerEntity)event.getPlayer(), true);
        }
    }

    @SubscribeEvent(
        priority = EventPriority.LOWEST,
        receiveCanceled = true
    )
    public void onEntityJoinWorld(final EntityJoinWorldEvent event)
    {
        final Entity entity = event.getEntity();

        if (entity instanceof PlayerEntity)
        {
            if (EntityHelper.isRemote((PlayerEntity)entity))
            {
            }
        }
        else if (entity instanceof Mob)
        {
            // On the server, a beast that cannot yet prepare its hide is set up and its spawn
            // cancelled. After this branch the event is always uncancelled again.
            final Mob beast = (Mob)entity;

            if (!EntityHelper.isRemote(beast))
            {
                if (!beast.canPrepareHide())
                {
                    beast.prepareHide();
                    beast.updateHideState();
                    event.setCanceled(true);
                    return;
                }
                // Once a beast passes the hide check on the server, its sitting state is reset to
                // false on each join.
                EntityHelper.setSittingState(beast, false);
            }
            event.setCanceled(false);
        }
        else if (!event.isCanceled() && !EntityHelper.isRemote(entity) && entity instanceof MobEntity)
        {
            // Villagers get an AvoidEntityGoal for PetTargetSelector at priority 1, with distance
            // 12.0 and speeds 0.8. Golems get a NearestAttackableTargetGoal for it at priority 3
            // on field_70715_bh. Creepers avoid both ProjectileEntity2 and SpitEntity at priority
            // 1, with speeds 1.1.
            if (entity instanceof VillagerEntity)
            {
                ((VillagerEntity)entity).field_70714_bg.func_75776_a(1, new AvoidEntityGoal((VillagerEntity)entity, PetTargetSelector.class, 12.0f, 0.8, 0.8));
            }
            else if (entity instanceof GolemEntity)
            {
                ((GolemEntity)entity).field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal((MobEntity)entity, PetTargetSelector.class, true));
            }
            else if (entity instanceof CreeperEntity)
            {
                ((CreeperEntity)entity).field_70714_bg.func_75776_a(1, new AvoidEntityGoal((CreeperEntity)entity, ProjectileEntity2.class, 12.0f, 1.1, 1.1));
                ((CreeperEntity)entity).field_70714_bg.func_75776_a(1, new AvoidEntityGoal((CreeperEntity)entity, SpitEntity.class, 12.0f, 1.1, 1.1));
            }
            // The navigator check runs for every mob reaching this point, including villagers,
            // golems and creepers, but only cows, chickens and sheep gain a goal from it.
            PathNavigator navi = ((MobEntity)entity).func_70661_as();

            if (navi instanceof GroundPathNavigator || navi instanceof FlyingPathNavigator)
            {
                // Cows, chickens and sheep are each given a TemptGoal at priority 3 for the WHEAT
                // variant 0 item, at speeds 1.35, 1.1 and 1.2, each with the same false argument.
                if (entity instanceof CowEntity)
                {
                    ((CowEntity)entity).field_70714_bg.func_75776_a(3, new TemptGoal((CowEntity)entity, 1.35, Ingredient.func_199804_a(ModBlocks.getVariantItem(BlockRegistry.WHEAT, 0)), false));
                }
                else if (entity instanceof ChickenEntity)
                {
                    ((ChickenEntity)entity).field_70714_bg.func_75776_a(3, new TemptGoal((ChickenEntity)entity, 1.1, Ingredient.func_199804_a(ModBlocks.getVariantItem(BlockRegistry.WHEAT, 0)), false));
                }
                else if (entity instanceof SheepEntity)
                {
                    ((SheepEntity)entity).field_70714_bg.func_75776_a(3, new TemptGoal((SheepEntity)entity, 1.2, Ingredient.func_199804_a(ModBlocks.getVariantItem(BlockRegistry.WHEAT, 0)), false));
                }
            }
        }
    }

    @SubscribeEvent
    public void onLootTableLoad(final LootTableLoadEvent event)
    {
        // Tables loaded while FakePlayerManager.serverStarted is false get no extra pools.
        if (!FakePlayerManager.serverStarted)
            return;

        final ResourceLocation res = event.getName();

        // Each name is checked in its own if rather than else-if. Five tables receive the crop
        // pools, and one table each receives the misc, metal, rare and cookie pools.
        if (res.equals(LootTables.field_186420_b))
        {
            this.addMiscLoot(event.getTable());
        }
        if (res.equals(LootTables.field_186422_d))
        {
            this.addCropLoot(event.getTable());
        }
        if (res.equals(LootTables.field_215814_e))
        {
            this.addMetalLoot(event.getTable());
        }
        if (res.equals(LootTables.field_215815_f))
        {
            this.addRareLoot(event.getTable());
        }
        if (res.equals(LootTables.field_186427_i))
        {
            this.addCropLoot(event.getTable());
        }
        if (res.equals(LootTables.field_186428_j))
        {
            this.addCropLoot(event.getTable());
        }
        if (res.equals(LootTables.field_186429_k))
        {
            this.addCropLoot(event.getTable());
        }
        if (res.equals(LootTables.field_191192_o))
        {
            this.addCropLoot(event.getTable());
        }
        if (res.equals(LootTables.field_186431_m))
        {
            this.addCookieLoot(event.getTable());
        }
    }

    /**
     * Adds three pools, one per item. Every pool built in these methods holds a single entry for
     * its item, with the two numbers given to func_216086_a and func_216085_b, and a SetCount
     * stack size drawn from its RandomValueRange, such as 8 to 24 for the first pool here.
     */
    private void addMiscLoot(final LootTable table)
    {
        final Item item = Items.field_151015_O;
        // Pool names are "loot_" followed by the item's full name, so the pools added to one table
        // keep distinct names only while their items differ.
        final LootPool.Builder poolSeeds = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(item));
        poolSeeds.func_216045_a(ItemLootEntry.func_216168_a(item).func_216086_a(7).func_216085_b(4).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(8.0f, 24.0f))));
        table.addPool(poolSeeds.func_216044_b());

        final Item ironPiece = BlockCategories.getVariantItem(BlockCategories.material, 0);
        final LootPool.Builder poolIronPiece = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(ironPiece));
        poolIronPiece.func_216045_a(ItemLootEntry.func_216168_a(ironPiece).func_216086_a(35).func_216085_b(5).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(2.0f, 8.0f))));
        table.addPool(poolIronPiece.func_216044_b());

        final Item bronzePiece = BlockCategories.getVariantItem(BlockCategories.material, 1);
        final LootPool.Builder poolBronzePiece = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(bronzePiece));
        poolBronzePiece.func_216045_a(ItemLootEntry.func_216168_a(bronzePiece).func_216086_a(35).func_216085_b(5).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(2.0f, 8.0f))));
        table.addPool(poolBronzePiece.func_216044_b());
    }

    /**
     * Adds nine pools. Because this method runs for five tables, each of those tables gets its own
     * copy of these nine pools.
     */
    private void addCropLoot(final LootTable table)
    {
        final Item bonusBone = BlockCategories.getVariantItem(BlockCategories.material, 8);
        final LootPool.Builder poolBonusBone = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(bonusBone));
        poolBonusBone.func_216045_a(ItemLootEntry.func_216168_a(bonusBone).func_216086_a(12).func_216085_b(3).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(4.0f, 8.0f))));
        table.addPool(poolBonusBone.func_216044_b());

        final Item critBone = BlockCategories.getVariantItem(BlockCategories.material, 7);
        final LootPool.Builder poolCritBone = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(critBone));
        poolCritBone.func_216045_a(ItemLootEntry.func_216168_a(critBone).func_216086_a(8).func_216085_b(3).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(1.0f, 2.0f))));
        table.addPool(poolCritBone.func_216044_b());

        final Item originBerries = BlockCategories.getVariantItem(ModBlocks.ORIGIN_BERRIES, 0);
        final LootPool.Builder poolOriginBerries = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(originBerries));
        poolOriginBerries.func_216045_a(ItemLootEntry.func_216168_a(originBerries).func_216086_a(15).func_216085_b(3).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(1.0f, 4.0f))));
        table.addPool(poolOriginBerries.func_216044_b());

        final Item onion = ModBlocks.getVariantItem(BlockRegistry.ONION, 0);
        final LootPool.Builder poolOnion = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(onion));
        poolOnion.func_216045_a(ItemLootEntry.func_216168_a(onion).func_216086_a(15).func_216085_b(3).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(1.0f, 4.0f))));
        table.addPool(poolOnion.func_216044_b());

        final Item rice = ModBlocks.getVariantItem(BlockRegistry.RICE, 0);
        final LootPool.Builder poolRice = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(rice));
        poolRice.func_216045_a(ItemLootEntry.func_216168_a(rice).func_216086_a(15).func_216085_b(3).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(1.0f, 4.0f))));
        table.addPool(poolRice.func_216044_b());

        final Item berryJuice = BlockCategories.getVariantItem(BlockCategories.berryJuice, 0);
        final LootPool.Builder poolBerryJuice = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(berryJuice));
        poolBerryJuice.func_216045_a(ItemLootEntry.func_216168_a(berryJuice).func_216086_a(15).func_216085_b(3).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(2.0f, 4.0f))));
        table.addPool(poolBerryJuice.func_216044_b());

        final Item curryBox = BlockCategories.getVariantItem(BlockCategories.curryBox, 0);
        final LootPool.Builder poolCurryBox = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(curryBox));
        // Ranges that start at 0.0, as here and for flovores, can roll a count of zero.
        poolCurryBox.func_216045_a(ItemLootEntry.func_216168_a(curryBox).func_216086_a(10).func_216085_b(3).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(0.0f, 2.0f))));
        table.addPool(poolCurryBox.func_216044_b());

        final Item flovores = BlockCategories.getVariantItem(BlockCategories.flovores, 0);
        final LootPool.Builder poolFlovores = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(flovores));
        poolFlovores.func_216045_a(ItemLootEntry.func_216168_a(flovores).func_216086_a(4).func_216085_b(3).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(0.0f, 2.0f))));
        table.addPool(poolFlovores.func_216044_b());

        // meatFragments is the compoundIngot variant 0 item, the same item that addRareLoot names
        // meatIngot.
        final Item meatFragments = BlockCategories.getVariantItem(BlockCategories.compoundIngot, 0);
        final LootPool.Builder poolMeatFragments = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(meatFragments));
        poolMeatFragments.func_216045_a(ItemLootEntry.func_216168_a(meatFragments).func_216086_a(1).func_216085_b(3).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(4.0f, 16.0f))));
        table.addPool(poolMeatFragments.func_216044_b());
    }

    private void addMetalLoot(final LootTable table)
    {
        // Adds five pools: cellienPiece variant 0 and four cell tools. Each tool rolls a count
        // from 0 to 1, so it may yield nothing.
        final Item cellPiece = BlockCategories.getVariantItem(BlockCategories.cellienPiece, 0);
        final LootPool.Builder poolCellPiece = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(cellPiece));
        poolCellPiece.func_216045_a(ItemLootEntry.func_216168_a(cellPiece).func_216086_a(25).func_216085_b(3).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(5.0f, 10.0f))));
        table.addPool(poolCellPiece.func_216044_b());

        final Item cellSword = BlockCategories.getVariantItem(BlockCategories.cellSword, 0);
        final LootPool.Builder poolCellSword = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(cellSword));
        poolCellSword.func_216045_a(ItemLootEntry.func_216168_a(cellSword).func_216086_a(5).func_216085_b(3).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(0.0f, 1.0f))));
        table.addPool(poolCellSword.func_216044_b());

        final Item cellPickaxe = BlockCategories.getVariantItem(BlockCategories.cellPickaxe, 0);
        final LootPool.Builder poolCellPickaxe = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(cellPickaxe));
        poolCellPickaxe.func_216045_a(ItemLootEntry.func_216168_a(cellPickaxe).func_216086_a(5).func_216085_b(3).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(0.0f, 1.0f))));
        table.addPool(poolCellPickaxe.func_216044_b());

        final Item cellAxe = BlockCategories.getVariantItem(BlockCategories.cellAxe, 0);
        final LootPool.Builder poolCellAxe = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(cellAxe));
        poolCellAxe.func_216045_a(ItemLootEntry.func_216168_a(cellAxe).func_216086_a(5).func_216085_b(3).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(0.0f, 1.0f))));
        table.addPool(poolCellAxe.func_216044_b());

        final Item cellSpear = BlockCategories.getVariantItem(BlockCategories.cellSpear, 0);
        final LootPool.Builder poolCellSpear = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(cellSpear));
        poolCellSpear.func_216045_a(ItemLootEntry.func_216168_a(cellSpear).func_216086_a(5).func_216085_b(3).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(0.0f, 1.0f))));
        table.addPool(poolCellSpear.func_216044_b());
    }

    private void addRareLoot(final LootTable table)
    {
        // Adds six pools. The scylleGem and ryuuRyuuGem pools roll from 0 to 1, so they can yield
        // nothing.
        final Item ichorGem = BlockCategories.getVariantItem(BlockCategories.ichorGem, 0);
        final LootPool.Builder poolIchorGem = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(ichorGem));
        poolIchorGem.func_216045_a(ItemLootEntry.func_216168_a(ichorGem).func_216086_a(45).func_216085_b(4).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(4.0f, 8.0f))));
        table.addPool(poolIchorGem.func_216044_b());

        // resin is cellienPiece variant 1, not the variant 0 used as an anvil material.
        final Item resin = BlockCategories.getVariantItem(BlockCategories.cellienPiece, 1);
        final LootPool.Builder poolResin = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(resin));
        poolResin.func_216045_a(ItemLootEntry.func_216168_a(resin).func_216086_a(30).func_216085_b(4).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(1.0f, 24.0f))));
        table.addPool(poolResin.func_216044_b());

        final Item meatIngot = BlockCategories.getVariantItem(BlockCategories.compoundIngot, 0);
        final LootPool.Builder poolMeatIngot = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(meatIngot));
        poolMeatIngot.func_216045_a(ItemLootEntry.func_216168_a(meatIngot).func_216086_a(10).func_216085_b(4).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(1.0f, 10.0f))));
        table.addPool(poolMeatIngot.func_216044_b());

        final Item powderIngot = BlockCategories.getVariantItem(BlockCategories.powderIngot, 0);
        final LootPool.Builder poolPowderIngot = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(powderIngot));
        poolPowderIngot.func_216045_a(ItemLootEntry.func_216168_a(powderIngot).func_216086_a(15).func_216085_b(4).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(2.0f, 8.0f))));
        table.addPool(poolPowderIngot.func_216044_b());

        final Item scylleGem = BlockCategories.getVariantItem(BlockCategories.scylleGem, 0);
        final LootPool.Builder poolScylleGem = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(scylleGem));
        poolScylleGem.func_216045_a(ItemLootEntry.func_216168_a(scylleGem).func_216086_a(5).func_216085_b(4).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(0.0f, 1.0f))));
        table.addPool(poolScylleGem.func_216044_b());

        final Item ryuuRyuuGem = BlockCategories.getVariantItem(BlockCategories.ryuuRyuuGem, 0);
        final LootPool.Builder poolRyuuRyuuGem = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(ryuuRyuuGem));
        poolRyuuRyuuGem.func_216045_a(ItemLootEntry.func_216168_a(ryuuRyuuGem).func_216086_a(1).func_216085_b(4).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(0.0f, 1.0f))));
        table.addPool(poolRyuuRyuuGem.func_216044_b());
    }

    private void addCookieLoot(final LootTable table)
    {
        // Adds five pools. fiber's range of 16 to 64 is the largest added by any of these methods.
        final Item cookie = BlockCategories.getVariantItem(BlockCategories.cookie, 0);
        final LootPool.Builder poolCookie = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(cookie));
        poolCookie.func_216045_a(ItemLootEntry.func_216168_a(cookie).func_216086_a(60).func_216085_b(6).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(6.0f, 12.0f))));
        table.addPool(poolCookie.func_216044_b());

        final Item meatA = BlockCategories.getVariantItem(BlockCategories.meat, 0);
        final LootPool.Builder poolMeatA = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(meatA));
        poolMeatA.func_216045_a(ItemLootEntry.func_216168_a(meatA).func_216086_a(30).func_216085_b(6).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(2.0f, 8.0f))));
        table.addPool(poolMeatA.func_216044_b());

        final Item meatB = BlockCategories.getVariantItem(BlockCategories.meat, 1);
        final LootPool.Builder poolMeatB = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(meatB));
        poolMeatB.func_216045_a(ItemLootEntry.func_216168_a(meatB).func_216086_a(30).func_216085_b(6).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(8.0f, 32.0f))));
        table.addPool(poolMeatB.func_216044_b());

        final Item meatSoup = BlockCategories.getVariantItem(BlockCategories.meat, 2);
        final LootPool.Builder poolMeatSoup = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(meatSoup));
        poolMeatSoup.func_216045_a(ItemLootEntry.func_216168_a(meatSoup).func_216086_a(45).func_216085_b(6).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(2.0f, 16.0f))));
        table.addPool(poolMeatSoup.func_216044_b());

        final Item fiber = BlockCategories.getVariantItem(BlockCategories.fiber, 0);
        final LootPool.Builder poolFiber = LootPool.func_216096_a().name("loot_" + EntityHelper.getFullName(fiber));
        poolFiber.func_216045_a(ItemLootEntry.func_216168_a(fiber).func_216086_a(10).func_216085_b(6).func_212841_b_(SetCount.func_215932_a(new RandomValueRange(16.0f, 64.0f))));
        table.addPool(poolFiber.func_216044_b());
    }

    /**
     * The player asked for the server's state: the player's data is bound to this player object,
     * and a player on the server is sent the synced settings.
     */
    public static void requestSync(final PlayerEntity player)
    {
        // This is the same copy call that comes before saving in the clone, login and respawn
        // handlers.
        NbtHelper.copyShearData(player);
        EntityHelper.syncToPlayer(player);
    }

    /**
     * Handles a message of the given kind about the entity with id a and value b as if it had come
     * over the network: from the player arg on the server, on the client when arg is no server
     * player.
     */
    public static void forwardEvent(final Object eventType, final int a, final int b, final Object arg)
    {
        // eventType is cast to Packets.EffectType, so any other object throws ClassCastException
        // before anything is handled.
        final Packets.EffectMessage message = new Packets.EffectMessage((Packets.EffectType)eventType, a, b);
        // Only a ServerPlayerEntity selects onServer; a null arg also falls to onClient.
        if (arg instanceof net.minecraft.entity.player.ServerPlayerEntity)
        {
            message.onServer((net.minecraft.entity.player.ServerPlayerEntity)arg);
        }
        else
        {
            message.onClient();
        }
    }
}
