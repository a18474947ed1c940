/*
 * A multi-mode tool item whose behaviour is driven by a mode byte and a range byte kept in the
 * stack's NBT under MODE_KEY and RANGE_KEY. On the client, the inventory tick turns pending hotkey
 * slots into packets that ask the server to change mode or range; setMode and setRange are the
 * writers. A right click runs performAreaShear, which ray traces a block and sizes an area from
 * player shear data and armor. For each found position it tries applyToolAction (stripping, paths,
 * tilling, crop, cane and honey harvesting) and falls back to shearBlock; harvestArea and
 * harvestBlock do the same for breaking. Drops made while BlockCategories.enabled is set go into
 * BlockCategories.GroundItemQueue and are spawned by one spawnAllInWorld call at the end of each
 * entry point, and the static silkTouchActive flag links performAreaShear to harvestBlock.
 */
package soltenex;

import java.util.List;

import erx.soltenex.HotkeyHandler;

import net.minecraft.block.BeehiveBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CactusBlock;
import net.minecraft.block.CropsBlock;
import net.minecraft.block.FarmlandBlock;
import net.minecraft.block.GrassPathBlock;
import net.minecraft.block.IGrowable;
import net.minecraft.block.NetherrackBlock;
import net.minecraft.block.ShulkerBoxBlock;
import net.minecraft.block.SpawnerBlock;
import net.minecraft.block.SugarCaneBlock;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.item.Rarity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.BeehiveTileEntity;
import net.minecraft.tileentity.MobSpawnerTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.IForgeShearable;
import net.minecraftforge.common.ToolType;

public final class MultiModeShears extends RegisteredAxeItem implements ModeSelectable, RangeSelectable, ClientRenderable {
   /**
    * Key for the mode byte in the stack's NBT, built from char codes; getMode and the "type" model
    * property read it, and setMode writes it.
    */
   public static final ChangeableText MODE_KEY = ChangeableText.of(RandomHolder.fromCodes(107, 109, 111)).setCurrent(RandomHolder.fromCodes(75, 101, 109, 111, 83, 83, 66, 84, 121, 112, 101));
   /**
    * Key for the range byte in the stack's NBT; setMode also writes 0 here whenever the mode is
    * set to 0.
    */
   public static final ChangeableText RANGE_KEY = ChangeableText.of(RandomHolder.fromCodes(107, 114, 110));
   /**
    * Static, so it is shared by every stack and instance. performAreaShear sets it on the server
    * and clears it at its end, and harvestBlock reads it to decide whether removedByPlayer runs
    * and what the last argument to setBlockState is.
    */
   public static boolean silkTouchActive = false;
   /**
    * Values reported by the "type" model property, indexed by mode byte: mode 0 gives 1.0F and
    * mode 4 gives 5.0F.
    */
   public static float[] levelMultipliers = new float[]{1.0F, 2.0F, 3.0F, 4.0F, 5.0F};

   @Override
   public boolean hasEnchantGlint() {
      return false;
   }

   @Override
   @OnlyIn(Dist.CLIENT)
   public void registerRenderLayers() {
      // The property is registered only once FakePlayerManager.clientStarted is set; without it
      // the model never sees a "type" value.
      if (FakePlayerManager.clientStarted) {
         // Maps the stored mode to a model value. A missing tag, a negative mode or a mode at or
         // past the array length gives -1; otherwise multipliers[mode] is used, so mode 3 gives
         // 4.0F.
         ItemModelsProperties.func_239418_a_(this, EntityHelper.createLocation("type"), new IItemPropertyGetter() {
            public float call(ItemStack stack, ClientWorld world, LivingEntity entity) {
               int defaultValue = -1;
               CompoundNBT nbt = stack.func_77978_p();
               if (nbt != null) {
                  byte mode = NbtHelper.getByte(nbt, MODE_KEY);
                  float[] multipliers = MultiModeShears.levelMultipliers;
                  // This guard also keeps negative bytes from being used as an array index.
                  if (mode <= defaultValue) {
                     return defaultValue;
                  } else {
                     return mode < multipliers.length ? multipliers[mode] : defaultValue;
                  }
               } else {
                  return defaultValue;
               }
            }
         });
      }

   }

   public MultiModeShears(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
      super(tier, (int)attackDamage, attackSpeed, properties);
      // The item is kept out of the creative tab from construction on.
      this.hideFromCreativeTab();
   }

   /**
    * Returns true for every block state, whatever the mode.
    */
   public boolean func_150897_b(BlockState state) {
      return true;
   }

   @Override
   public float func_150893_a(ItemStack stack, BlockState state) {
      // Any positive mode returns the inherited field_77864_a; mode 0 (combat) or a negative byte
      // returns 0.
      return getMode(stack) > 0 ? this.field_77864_a : 0.0F;
   }

   public boolean func_195938_a(BlockState state, World world, BlockPos pos, PlayerEntity entity) {
      ItemStack stack = entity.func_184586_b(Hand.MAIN_HAND);
      // Looks at the main-hand stack, not at the block. It returns false only when that stack is
      // one of these shears in mode 0, and true for any other item or mode.
      return !(stack.func_77973_b() instanceof MultiModeShears) || getMode(stack) != 0;
   }

   /**
    * Checks run in a fixed order: a weapon enchantment as judged by isWeaponEnchantment is always
    * refused, then a typeHasTokenC type is accepted in every mode, and only after that does the
    * mode decide.
    */
   public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
      if (EntityHelper.isWeaponEnchantment(stack, enchantment)) {
         return false;
      } else if (EntityHelper.typeHasTokenC(enchantment)) {
         return true;
      } else {
         // Mode 0 takes weapon or token-A types, mode 1 BREAKABLE, modes 2 and 3 DIGGER, and mode
         // 4 TRIDENT, BOW or CROSSBOW; a mode case that matches nothing falls to the final false.
         switch(getMode(stack)) {
         case 0:
            if (EntityHelper.isWeaponType(enchantment)) {
               return true;
            }

            if (EntityHelper.typeHasTokenA(enchantment)) {
               return true;
            }
            break;
         case 1:
            if (enchantment.field_77351_y == EnchantmentType.BREAKABLE) {
               return true;
            }
            break;
         case 2:
         case 3:
            if (enchantment.field_77351_y == EnchantmentType.DIGGER) {
               return true;
            }
            break;
         case 4:
            if (enchantment.field_77351_y == EnchantmentType.TRIDENT) {
               return true;
            }

            if (enchantment.field_77351_y == EnchantmentType.BOW) {
               return true;
            }

            if (enchantment.field_77351_y == EnchantmentType.CROSSBOW) {
               return true;
            }
            break;
         // Negative or out-of-range mode bytes land here and accept weapon, digger and breakable
         // enchantments.
         default:
            if (EntityHelper.isWeaponType(enchantment)) {
               return true;
            }

            if (enchantment.field_77351_y == EnchantmentType.DIGGER) {
               return true;
            }

            if (enchantment.field_77351_y == EnchantmentType.BREAKABLE) {
               return true;
            }
         }

         return false;
      }
   }

   public Rarity func_77613_e(ItemStack stack) {
      // Every stack reports EPIC rarity, whatever its mode or tag.
      return Rarity.EPIC;
   }

   @Override
   @OnlyIn(Dist.CLIENT)
   public void func_77624_a(ItemStack stack, World world, List<ITextComponent> list, ITooltipFlag flag) {
      // Nothing is added, not even the super lines, unless isLocationEnabled accepts this item.
      if (EntityHelper.isLocationEnabled(this)) {
         super.func_77624_a(stack, world, list, flag);
         // A negative mode byte adds no extra lines. For other values, ShearMode.byId maps ids
         // past 4 to COMBAT, so a stored 7 shows the combat key.
         if (getMode(stack) >= 0) {
            String translationKey = this.func_77658_a();
            TranslationTextComponent component = EntityHelper.createTranslation(translationKey + ".tooltip");
            component.func_240699_a_(TextFormatting.GRAY);
            list.add(component);
            list.add(EntityHelper.createTranslation(translationKey + ShearMode.byId(getMode(stack)).translationKey));
         }
      }
   }

   @Override
   public ActionResultType func_111207_a(ItemStack stack, PlayerEntity entity, LivingEntity target, Hand hand) {
      // On the server, a player with a positive charge count sets noFortune, and shearEntity then
      // refuses outright, so the result is FAIL.
      boolean noFortune = false;
      if (!EntityHelper.isRemote(entity)) {
         EntityPlayerMP serverPlayer = EntityHelper.getServerPlayer(entity);
         if (serverPlayer != null && NbtHelper.getCharges(serverPlayer) > 0) {
            noFortune = true;
         }
      }

      return this.shearEntity(entity, target, true, stack, getMode(stack), noFortune) ? ActionResultType.SUCCESS : ActionResultType.FAIL;
   }

   /**
    * Returns true whenever the mode is positive, noFortune is false and the target implements
    * IForgeShearable, even if isShearable then says no; only the server queues drops, and the
    * swing happens on both sides.
    */
   public boolean shearEntity(LivingEntity entity, LivingEntity target, boolean swing, ItemStack stack, byte mode, boolean noFortune) {
      if (mode > 0 && !noFortune && target instanceof IForgeShearable) {
         World world = EntityHelper.getEntityWorld(entity);
         IForgeShearable shearable = (IForgeShearable)target;
         double posX = target.func_226277_ct_();
         double posY = target.func_226278_cu_();
         double posZ = target.func_226281_cx_();
         BlockPos pos = EntityHelper.toBlockPos(posX, posY, posZ);
         if (shearable.isShearable(stack, world, pos)) {
            if (!EntityHelper.isRemote(entity)) {
               // The level of Enchantments.field_185308_t on the stack plus getBonusLevel's 5; a
               // level of 3 gives 8.
               int fortune = noFortune ? 0 : EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack) + getBonusLevel();
               boolean bonusDrop = false;
               boolean rangeLocked = false;
               if (entity instanceof PlayerEntity) {
                  EntityPlayerMP serverPlayer = EntityHelper.getServerPlayer((PlayerEntity)entity);
                  if (serverPlayer != null) {
                     NbtHelper.PlayerShearData shearData = NbtHelper.getShearData(serverPlayer);
                     if (shearData != null) {
                        bonusDrop = shearData.bonusDrop;
                        rangeLocked = shearData.rangeLocked;
                     }
                  }
               }

               // The base range of 2 is doubled by matching wing armor unless rangeLocked, and
               // doubled again by bonusDrop, so it is 2, 4 or 8.
               int range = 2;
               if (!rangeLocked && EntityHelper.hasMatchingWingArmor(entity)) {
                  range *= 2;
               }

               if (bonusDrop) {
                  range *= 2;
               }

               // Sneaking uses the full range. Otherwise the stack's range byte is used, capped at
               // range: a stored 6 with range 4 gives 4.
               int reach = range;
               if (!entity.func_225608_bj_()) {
                  reach = getRange(stack);
                  if (reach > range) {
                     reach = range;
                  }
               }

               // Every MobEntity in the target's box grown by reach is sheared, including the
               // target if it is one. The isShearable check and the drop point use the target's
               // position, not each mob's own.
               if (reach > 0) {
                  for (MobEntity nearby : EntityHelper.getEntitiesOfClass(null, MobEntity.class, world, target.func_174813_aQ().func_186662_g(reach), null)) {
                     if (nearby instanceof IForgeShearable) {
                        IForgeShearable nearbyShearable = (IForgeShearable)nearby;
                        if (nearbyShearable.isShearable(stack, world, pos)) {
                           dropSheared(world, nearbyShearable, pos, posX, posY, posZ, stack, mode, fortune);
                        }
                     }
                  }
               } else {
                  // A reach of 0 shears only the clicked target.
                  dropSheared(world, shearable, pos, posX, posY, posZ, stack, mode, fortune);
               }
            }

            if (swing) {
               entity.func_184609_a(Hand.MAIN_HAND);
            }
         }

         // Any drops queued by dropSheared are spawned here, in the same call.
         BlockCategories.enabled = false;
         BlockCategories.GroundItemQueue.spawnAllInWorld(world);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Mode 4 passes BlockCategories.EMPTY and FakePlayerManager's world data and ignores the
    * result, so nothing drops. Other modes queue the drop list several times: fortune 8 becomes 1
    * plus a random 0..8, giving 2 to 10 passes.
    */
   public static void dropSheared(World world, IForgeShearable shearable, BlockPos pos, double dropX, double dropY, double dropZ, ItemStack stack, byte mode, int fortune) {
      if (mode == 4) {
         shearable.onSheared(null, BlockCategories.EMPTY, FakePlayerManager.getWorldData(world), pos, fortune);
      } else {
         List drops = shearable.onSheared(null, stack, world, pos, fortune);
         if (fortune > 0) {
            fortune = 1 + RandomHolder.rand.nextInt(fortune + 1);
         }

         // The inclusive bound gives fortune + 1 passes, so a fortune of 0 still queues the list
         // once.
         for(int i = 0; i <= fortune; ++i) {
            for (ItemStack stack1 : (List<ItemStack>)drops) {
               BlockCategories.GroundItemQueue.addDrop(stack1, dropX, dropY, dropZ);
            }
         }

      }
   }

   /**
    * These overloads only fill in defaults: a null reader falls back to the world, and one
    * position serves as both the drop centre pos and the sheared block pos1.
    */
   public boolean shearBlock(LivingEntity entity, BlockPos pos, BlockState state, boolean swing, ItemStack stack, byte mode, boolean noFortune) {
      return this.shearBlock(entity, (IBlockReader)null, pos, pos, state, swing, stack, mode, noFortune);
   }

   public boolean shearBlock(LivingEntity entity, IBlockReader reader, BlockPos pos, BlockState state, boolean swing, ItemStack stack, byte mode, boolean noFortune) {
      return this.shearBlock(entity, reader, pos, pos, state, swing, stack, mode, noFortune);
   }

   public boolean shearBlock(LivingEntity entity, BlockPos pos, BlockPos pos1, BlockState state, boolean swing, ItemStack stack, byte mode, boolean noFortune) {
      return this.shearBlock(entity, (IBlockReader)null, pos, pos1, state, swing, stack, mode, noFortune);
   }

   /**
    * pos is the drop centre and pos1 the block that is checked, sheared and cleared, which lets an
    * area loop pile every drop at the clicked block.
    */
   public boolean shearBlock(LivingEntity entity, IBlockReader reader, BlockPos pos, BlockPos pos1, BlockState state, boolean swing, ItemStack stack, byte mode, boolean noFortune) {
      if (mode > 0) {
         Block block = state.func_177230_c();
         if (block instanceof IForgeShearable) {
            World world = EntityHelper.getEntityWorld(entity);
            IForgeShearable shearable = (IForgeShearable)block;
            if (shearable.isShearable(stack, world, pos1)) {
               if (!EntityHelper.isRemote(entity)) {
                  // With no reader the world stands in, so the block removal below goes straight
                  // to the world.
                  if (reader == null) {
                     reader = world;
                  }

                  int fortune = noFortune ? 0 : EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack) + getBonusLevel();
                  List drops = shearable.onSheared(null, stack, world, pos1, fortune);
                  // Mode 4 returns right after onSheared: the drops are thrown away, the block is
                  // not set to the replacement state here, and there is no swing or queue flush.
                  if (mode == 4) {
                     return true;
                  }

                  // Drops are centred on pos, not pos1, so area shearing gathers them at the
                  // origin block.
                  double dropX = (double)pos.func_177958_n() + 0.5D;
                  double dropY = (double)pos.func_177956_o() + 0.5D;
                  double dropZ = (double)pos.func_177952_p() + 0.5D;
                  if (fortune > 0) {
                     fortune = 1 + RandomHolder.rand.nextInt(fortune + 1);
                  }

                  // An empty drop list falls back to the block's pick-block item from a fake
                  // player moved to the entity, repeated fortune + 1 times like the normal drops.
                  if (drops.size() > 0) {
                     for(int i = 0; i <= fortune; ++i) {
                        for (ItemStack stack1 : (List<ItemStack>)drops) {
                           BlockCategories.GroundItemQueue.addDrop(stack1, dropX, dropY, dropZ);
                        }
                     }
                  } else {
                     ItemStack pickBlock = block.getPickBlock(state, RandomHolder.NO_TARGET, world, pos1, FakePlayerManager.moveFakePlayerToEntity(entity));

                     for(int i = 0; i <= fortune; ++i) {
                        BlockCategories.GroundItemQueue.addDrop(pickBlock, dropX, dropY, dropZ);
                     }
                  }

                  // Writes go through a ChunkCache when one was given, so the area pass keeps its
                  // cached view in step; otherwise straight to the world with flag 2.
                  if (reader instanceof ChunkCache) {
                     ((ChunkCache)reader).setBlockState(pos1, Blocks.field_150350_a.func_176223_P(), 2);
                  } else {
                     world.func_180501_a(pos1, Blocks.field_150350_a.func_176223_P(), 2);
                  }
               }

               if (swing) {
                  entity.func_184609_a(Hand.MAIN_HAND);
               }
            }

            // Reached even when isShearable failed, so any IForgeShearable block with a positive
            // mode gives true.
            BlockCategories.enabled = false;
            BlockCategories.GroundItemQueue.spawnAllInWorld(world);
            return true;
         }
      }

      return false;
   }

   @Override
   public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
      // Runs only on the client and only while this stack is the selected slot.
      if (EntityHelper.isRemote(world) && selected) {
         int entityId = entity.func_145782_y();
         int changed = 0;
         byte mode = getMode(stack);
         int newMode = mode;
         HotkeyHandler.HotkeySlot modeProperty = HotkeyHandler.HotkeySlot.HELD_ITEM;
         // A pending HELD_ITEM slot is used only if it is active, is that same slot, and its value
         // is in 0..maxValue-1.
         HotkeyHandler.HotkeySlot registeredMode = HotkeyHandler.consumePendingSlot(modeProperty);
         int modeValue = registeredMode.value;
         if (registeredMode.isActive() && registeredMode == modeProperty && modeValue >= 0 && modeValue < modeProperty.maxValue) {
            newMode = modeValue;
         }

         if (mode != newMode) {
            changed = 1;
            // The stack is not written here; the new mode goes to the server as an EffectMessage,
            // and getMode keeps the old value until the tag changes.
            PacketChannel.channel.sendToServer(new Packets.EffectMessage(Packets.EffectType.MODE, entityId, newMode));
         }

         byte range = getRange(stack);
         int newRange = range;
         HotkeyHandler.HotkeySlot rangeProperty = HotkeyHandler.HotkeySlot.RANGE;
         HotkeyHandler.HotkeySlot registeredRange = HotkeyHandler.consumePendingSlot(rangeProperty);
         int rangeValue = registeredRange.value;
         // Unlike the mode, the range value is sent unchecked; the 0..8 bound lives in setRange.
         if (registeredRange.isActive() && registeredRange == rangeProperty) {
            newRange = rangeValue;
         }

         if (range != newRange) {
            changed = 1;
            PacketChannel.channel.sendToServer(new Packets.EffectMessage(Packets.EffectType.RANGE, entityId, newRange));
         }

         // After either change, SHEAR_SOUND plays and, for a player, slot is written to
         // field_70461_c of field_71071_by.
         if (changed != 0) {
            ClientHolder.playSound(SoundHandle.SHEAR_SOUND);
            if (entity instanceof PlayerEntity) {
               ((PlayerEntity)entity).field_71071_by.field_70461_c = slot;
            }
         }

      }
   }

   @Override
   public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
      ItemStack stack = entity.func_184586_b(hand);
      // Acts only on the client, for the main hand holding these shears with client game settings
      // present; every other case passes. Called from here, performAreaShear sees a client world
      // and skips its server-only steps.
      if (EntityHelper.isRemote(entity) && hand == Hand.MAIN_HAND && stack.func_77973_b() instanceof MultiModeShears && EntityHelper.getClientGameSettings(entity) != null) {
         if (this.performAreaShear(entity)) {
            EntityHelper.sendPlayerAction(entity);
            return new ActionResult(ActionResultType.SUCCESS, stack);
         } else {
            return new ActionResult(ActionResultType.FAIL, stack);
         }
      } else {
         return new ActionResult(ActionResultType.PASS, stack);
      }
   }

   /**
    * Returns true only when the swing branch below ran with changed set; every path out of the
    * mode check still flushes the drop queue and clears both static flags.
    */
   public boolean performAreaShear(PlayerEntity entity) {
      World world = EntityHelper.getEntityWorld(entity);
      boolean sneaking = entity.func_225608_bj_();
      boolean harvestBonus = false;
      boolean success = false;
      boolean bonusDrop = false;
      boolean rangeLocked = false;
      Hand hand = Hand.MAIN_HAND;
      ItemStack stack = entity.func_184586_b(Hand.MAIN_HAND);
      boolean levelBonus = false;
      // Player data can stop the action: disabled data returns false at once, before the queue
      // flush and the silkTouchActive reset at the end.
      if (!EntityHelper.isRemote(world)) {
         EntityHelper.hasMatchingWingArmor(entity);
         if (EntityHelper.getServerPlayer(entity) != null) {
            NbtHelper.PlayerShearData data = NbtHelper.getShearData(entity);
            if (data != null) {
               if (data.disabled) {
                  return false;
               }

               levelBonus = data.getLevel() > 0;
               bonusDrop = data.bonusDrop;
               rangeLocked = data.rangeLocked;
               // Set only when the player's level is 0 and bonusDrop is on; harvestBlock reads it
               // later.
               silkTouchActive = !levelBonus && bonusDrop;
            }
         }

         harvestBonus = !rangeLocked && EntityHelper.hasMatchingWingArmor(entity);
      }

      // Mode 0 or a negative byte skips all block work, though the queue flush and resets below
      // still run.
      byte mode = getMode(stack);
      if (mode > 0) {
         // The ray trace reaches 2 blocks from the eyes; a miss leaves success false.
         PathHelper.TraceResult hit = EntityHelper.rayTraceFromEyes(entity, 2, true);
         if (!hit.isMiss()) {
            int range = 2;
            if (harvestBonus) {
               range *= 2;
            }

            if (bonusDrop) {
               range *= 2;
            }

            // Unlike shearEntity, sneaking does not lift the cap on reach here; it picks the cube
            // search of size range around the hit instead.
            int reach = getRange(stack);
            if (reach > range) {
               reach = range;
            }

            boolean changed = false;
            int shearedAny = 0;
            IBlockReader reader = null;
            BlockPos pos = hit.blockPos;
            EnumFacing direction = hit.facing;
            if (!EntityHelper.isRemote(world)) {
               // A level bonus zeroes fortune, skips both area branches and is passed to
               // shearBlock as noFortune, so only the single block below is tried.
               int fortune = levelBonus ? 0 : EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack) + getBonusLevel();
               if (!levelBonus) {
                  if (sneaking) {
                     // The cache spans range blocks on every axis around the hit, and the hit
                     // block's state and block are handed to findBlockPositions.
                     reader = new ChunkCache(world, pos.func_177958_n() - range, pos.func_177956_o() - range, pos.func_177952_p() - range, pos.func_177958_n() + range, pos.func_177956_o() + range, pos.func_177952_p() + range, 0, false);
                     BlockState state = reader.func_180495_p(pos);
                     List list = BlockRegistry.findBlockPositions(world, reader, pos, range, range, harvestBonus, bonusDrop, entity, state, state.func_177230_c(), 0);
                     if (!list.isEmpty()) {
                        // Destroy mode writes the default state of Blocks.field_150350_a through
                        // the cache and removes the chunk entry for each position, with no drops.
                        if (mode == 4) {
                           if (reader instanceof ChunkCache) {
                              ChunkCache cache = (ChunkCache)reader;
                              changed = true;
                              BlockState airState = Blocks.field_150350_a.func_176223_P();
                              for (BlockPos pos1 : (List<BlockPos>)list) {
                                 cache.setBlockState(pos1, airState, 2);
                                 EntityHelper.removeChunkEntry(cache, pos1);
                              }
                           }
                        } else {
                           // With enabled set, every drop is queued until the end. applyToolAction
                           // gets the first chance, and shearBlock is tried only when it changed
                           // nothing; only a shear sets shearedAny, which decides the sound.
                           BlockCategories.enabled = true;
                           for (BlockPos pos1 : (List<BlockPos>)list) {
                              BlockState blockState = reader.func_180495_p(pos1);
                              if (this.applyToolAction(stack, entity, world, reader, pos1, pos, blockState, fortune, mode)) {
                                 changed = true;
                              } else if (this.shearBlock(entity, reader, pos, pos1, blockState, false, stack, mode, levelBonus)) {
                                 changed = true;
                                 shearedAny = 1;
                              }
                           }
                        }
                     }
                  } else if (reach > 0) {
                     // Without sneaking, the area is sized by the capped stack range; a reach of 0
                     // skips it and goes to the single block below.
                     reader = new ChunkCache(world, pos, reach, false);
                     List list = BlockRegistry.findBlockPositions(world, reader, pos, reach, reach);
                     if (!list.isEmpty()) {
                        if (mode == 4) {
                           if (reader instanceof ChunkCache) {
                              ChunkCache cache = (ChunkCache)reader;
                              changed = true;
                              BlockState airState = Blocks.field_150350_a.func_176223_P();
                              for (BlockPos pos1 : (List<BlockPos>)list) {
                                 cache.setBlockState(pos1, airState, 2);
                                 EntityHelper.removeChunkEntry(cache, pos1);
                              }
                           }
                        } else {
                           BlockCategories.enabled = true;
                           for (BlockPos pos1 : (List<BlockPos>)list) {
                              BlockState blockState = reader.func_180495_p(pos1);
                              if (this.applyToolAction(stack, entity, world, reader, pos1, pos, blockState, fortune, mode)) {
                                 changed = true;
                              } else if (this.shearBlock(entity, reader, pos, pos1, blockState, false, stack, mode, levelBonus)) {
                                 changed = true;
                                 shearedAny = 1;
                              }
                           }
                        }
                     }
                  }
               }

               // When the area changed nothing or was skipped, the hit block alone is processed
               // through a cache of radius 0.
               if (!changed) {
                  if (reader == null) {
                     reader = new ChunkCache(world, pos, 0, false);
                  }

                  if (mode == 4) {
                     if (reader instanceof ChunkCache) {
                        ChunkCache cache = (ChunkCache)reader;
                        changed = true;
                        cache.setBlockState(pos, Blocks.field_150350_a.func_176223_P(), 2);
                        EntityHelper.removeChunkEntry(cache, pos);
                     }
                  } else {
                     BlockState state = reader.func_180495_p(pos);
                     if (this.applyToolAction(stack, entity, world, reader, pos, pos, state, fortune, mode)) {
                        changed = true;
                     } else if (this.shearBlock(entity, reader, pos, state, false, stack, mode, levelBonus)) {
                        changed = true;
                        shearedAny = 1;
                     }
                  }
               }

               // The sound plays once, however many blocks were sheared.
               if (shearedAny != 0) {
                  world.func_184133_a(null, pos, SoundEvents.field_187763_eJ, SoundCategory.BLOCKS, 1.0F, 1.0F);
               }

               // One durability point per use, however many blocks changed.
               if (changed) {
                  stack.func_222118_a(1, entity, (entity1) -> {
                     entity1.func_213334_d(entity.func_184600_cs());
                  });
               }
            } else {
               // On the client, mode 4 never counts as a change. Other modes call applyToolAction
               // with fortune 0, which on the client only reports whether the block is a kind it
               // handles, except that mode 1 also checks for a tool-modified state.
               if (mode == 4) {
                  changed = false;
               } else {
                  IBlockReader reader1 = new ChunkCache(world, pos, 0, false);
                  changed = this.applyToolAction(stack, entity, world, reader1, pos, pos, reader1.func_180495_p(pos), 0, mode);
               }

               // If nothing would change, the client swings and ticks block breaking on the hit
               // position.
               if (!changed) {
                  entity.func_184609_a(hand);
                  EntityHelper.tickBlockBreaking(entity, pos);
                  success = false;
               }
            }

            if (changed) {
               entity.func_184609_a(hand);
               success = true;
            }
         }
      }

      // The queue is spawned before enabled is cleared, so drops queued in either area branch
      // appear here.
      BlockCategories.GroundItemQueue.spawnAllInWorld(world);
      BlockCategories.enabled = false;
      silkTouchActive = false;
      return success;
   }

   /**
    * Overload for a direct world call: a null reader sends all reads and writes to the world.
    */
   private boolean applyToolAction(ItemStack stack, PlayerEntity entity, World world, BlockPos pos, BlockState state, int fortune, int mode) {
      return this.applyToolAction(stack, entity, world, (IBlockReader)null, pos, pos, state, fortune, mode);
   }

   /**
    * On the server it returns whether the block was changed; on the client it only predicts that
    * from the block kind.
    */
   private boolean applyToolAction(ItemStack stack, PlayerEntity entity, World world, IBlockReader reader, BlockPos pos, BlockPos pos1, BlockState state, int fortune, int mode) {
      ChunkCache cache = null;
      if (reader == null) {
         reader = world;
      } else if (reader instanceof ChunkCache) {
         cache = (ChunkCache)reader;
      }

      boolean changed = false;
      if (state == null) {
         state = reader.func_180495_p(pos);
      }

      Block block = state.func_177230_c();
      // Mode 1 first tries the Forge AXE tool-modified state. If there is one, it is written and
      // the sound plays on the server, and true is returned before any other rule.
      boolean normal = mode == 1;
      if (normal) {
         BlockState toolModifiedState = state.getToolModifiedState(world, pos, entity, stack, ToolType.AXE);
         if (toolModifiedState != null) {
            if (!EntityHelper.isRemote(world)) {
               if (cache != null) {
                  cache.setBlockState(pos, toolModifiedState, 2);
               } else {
                  world.func_180501_a(pos, toolModifiedState, 2);
               }

               world.func_184133_a(null, pos, SoundEvents.field_203255_y, SoundCategory.BLOCKS, 1.0F, 1.0F);
            }

            return true;
         }
      }

      // On the client, NetherrackBlock is always false and any BeehiveBlock true whatever its
      // honey level; otherwise the listed kinds are true.
      if (EntityHelper.isRemote(world)) {
         if (block instanceof NetherrackBlock) {
            return false;
         } else if (block instanceof BeehiveBlock) {
            return true;
         } else {
            return block == Blocks.field_196658_i || block == Blocks.field_150346_d || block == Blocks.field_196660_k || block instanceof GrassPathBlock || block instanceof FarmlandBlock || block instanceof CropsBlock || block instanceof IGrowable || block instanceof SugarCaneBlock || block instanceof CactusBlock || block instanceof IForgeShearable;
         }
      } else {
         BlockState newState = state;
         SoundEvent sound = null;
         // On the server, NetherrackBlock is never changed.
         if (block instanceof NetherrackBlock) {
            return false;
         } else {
            if (block == Blocks.field_196658_i || block == Blocks.field_150346_d || block == Blocks.field_196660_k || block == Blocks.field_196661_l || block instanceof GrassPathBlock || block instanceof FarmlandBlock) {
               // The block above is checked, so a full, solid, crop or soil block on top blocks any
               // ground conversion.
               if (this.hasSpaceAbove(reader, pos.func_177984_a())) {
                  // Mode 2 turns these ground blocks into Blocks.field_185774_da unless already a
                  // GrassPathBlock, and mode 3 into Blocks.field_150458_ak unless already a
                  // FarmlandBlock.
                  switch(mode) {
                  case 2:
                     if (!(block instanceof GrassPathBlock)) {
                        changed = true;
                        newState = Blocks.field_185774_da.func_176223_P();
                        sound = SoundEvents.field_187771_eN;
                     }
                     break;
                  case 3:
                     if (!(block instanceof FarmlandBlock)) {
                        changed = true;
                        newState = Blocks.field_150458_ak.func_176223_P();
                        sound = SoundEvents.field_187693_cj;
                     }
                     break;
                  default:
                     // Other modes cycle: field_196658_i becomes field_185774_da, FarmlandBlock
                     // becomes field_196660_k, field_150346_d becomes field_150458_ak, and
                     // field_196660_k or field_196661_l become field_150346_d. A GrassPathBlock
                     // matches no case and stays as it is.
                     if (block == Blocks.field_196658_i) {
                        changed = true;
                        newState = Blocks.field_185774_da.func_176223_P();
                        sound = SoundEvents.field_187771_eN;
                     } else if (block instanceof FarmlandBlock) {
                        changed = true;
                        newState = Blocks.field_196660_k.func_176223_P();
                        sound = SoundEvents.field_187771_eN;
                     } else if (block == Blocks.field_150346_d || block == Blocks.field_196660_k || block == Blocks.field_196661_l) {
                        if (block == Blocks.field_150346_d) {
                           changed = true;
                           newState = Blocks.field_150458_ak.func_176223_P();
                        } else {
                           changed = true;
                           newState = Blocks.field_150346_d.func_176223_P();
                        }

                        if (changed) {
                           sound = SoundEvents.field_187693_cj;
                        }
                     }
                  }
               }
            } else if (!(block instanceof CropsBlock) && !(block instanceof IGrowable)) {
               if (!(block instanceof SugarCaneBlock) && !(block instanceof CactusBlock)) {
                  // Needs a honey level of at least 5. Mode 2 gives 3 of one item; other modes
                  // halve fortune and give 1 of another, and then add 0 to fortune-1 more, so
                  // fortune 8 becomes 4 and adds 0..3.
                  if (block instanceof BeehiveBlock && (Integer)state.func_177229_b(BeehiveBlock.field_226873_c_) >= 5) {
                     ItemStack stack1;
                     if (isSilkTouch(mode)) {
                        stack1 = new ItemStack(Items.field_226635_pU_, 3);
                     } else {
                        fortune /= 2;
                        stack1 = new ItemStack(Items.field_226639_pY_);
                     }

                     if (fortune > 0) {
                        stack1.func_190920_e(stack1.func_190916_E() + RandomHolder.rand.nextInt(fortune));
                     }

                     // The honey drop spawns at once at pos1's centre, bypassing the queue, and no
                     // sound is set for this case.
                     world.func_217376_c(new ItemEntity(world, (double)pos1.func_177958_n() + 0.5D, (double)pos1.func_177956_o() + 0.5D, (double)pos1.func_177952_p() + 0.5D, stack1));
                     newState = (BlockState)state.func_206870_a(BeehiveBlock.field_226873_c_, 0);
                     changed = true;
                  }
               } else {
                  // Cane or cactus is taken only if the block below passes isReedGround or is the
                  // same block; its loot uses fortune 0 and the block becomes the default state of
                  // Blocks.field_150350_a.
                  Block block1 = reader.func_180495_p(pos.func_177977_b()).func_177230_c();
                  if (EntityHelper.isReedGround(block1) || block1 == block) {
                     EntityHelper.dropBlockLoot(entity, world, state, pos, pos1, stack, 0);
                     newState = Blocks.field_150350_a.func_176223_P();
                     sound = SoundEvents.field_187571_bR;
                     changed = true;
                  }
               }
            } else if (EntityHelper.isMature(world, pos, state)) {
               EntityHelper.dropBlockLoot(entity, world, state, pos, pos1, stack, fortune);
               newState = (BlockState)EntityHelper.getSeedlingState(state);
               if (newState == null) {
                  newState = Blocks.field_150350_a.func_176223_P();
               }

               sound = SoundEvents.field_187571_bR;
               changed = true;
            }

            if (changed) {
               if (sound != null) {
                  world.func_184133_a(null, pos, sound, SoundCategory.BLOCKS, 1.0F, 1.0F);
               }

               // Cache writes use flag 2 and pass whether this was mode 1; direct world writes use
               // flag 11.
               if (cache != null) {
                  cache.setBlockState(pos, newState, 2, normal);
               } else {
                  world.func_180501_a(pos, newState, 11);
               }
            }

            return changed;
         }
      }
   }

   /**
    * Called with the position above the ground block; it returns true unless that position holds
    * something that counts as blocking.
    */
   private boolean hasSpaceAbove(IBlockReader reader, BlockPos pos) {
      BlockState state = reader.func_180495_p(pos);
      Block block = state.func_177230_c();
      // A block counts as blocking if it is opaque with a solid top, a crop, or a soil block.
      if (state.func_200132_m() && EntityHelper.isSolidAt(reader, state, pos) || block instanceof BlockCrops || BlockRegistry.isMarked(block)) {
         return false;
      } else {
         return true;
      }
   }

   /**
    * Returns true for every break; under the Forge item contract, a true result keeps the normal
    * break from going on.
    */
   public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, PlayerEntity entity) {
      return true;
   }

   /**
    * Disabled player data stops the harvest with false; otherwise the stack's mode is used and the
    * player's bonusDrop is passed as both bonus flags.
    */
   public boolean harvestArea(World world, ItemStack stack, BlockPos pos, PlayerEntity entity, LivingEntity entity1, boolean sneaking) {
      boolean skipHarvest = false;
      boolean bonusDrop = false;
      EntityPlayerMP serverPlayer = EntityHelper.getServerPlayer(entity);
      if (serverPlayer != null) {
         NbtHelper.PlayerShearData data = NbtHelper.getShearData(entity);
         if (data != null) {
            if (data.disabled) {
               return false;
            }

            bonusDrop = data.bonusDrop;
         }
      }

      return this.harvestArea(world, stack, pos, entity, entity1, sneaking, skipHarvest, getMode(stack), bonusDrop, bonusDrop);
   }

   /**
    * All block work is server only; the client just flushes the queue and returns false.
    */
   public boolean harvestArea(World world, ItemStack stack, BlockPos pos, PlayerEntity entity, LivingEntity entity1, boolean sneaking, boolean skipHarvest, byte mode, boolean bonusDrop, boolean extraBonus) {
      boolean harvested = false;
      if (!EntityHelper.isRemote(world)) {
         int i = 0;
         boolean levelBonus = false;
         boolean playerBonusDrop = false;
         boolean rangeLocked = false;
         EntityPlayerMP serverPlayer = EntityHelper.getServerPlayer(entity);
         if (serverPlayer != null) {
            NbtHelper.PlayerShearData data = NbtHelper.getShearData(entity);
            if (data != null) {
               levelBonus = data.getLevel() > 0;
               playerBonusDrop = data.bonusDrop;
               rangeLocked = data.rangeLocked;
            }
         }

         // The range comes from the player's own data, while the bonusDrop and extraBonus
         // arguments only reach findBlockPositions.
         int range = 2;
         if (!rangeLocked && EntityHelper.hasMatchingWingArmor(entity)) {
            range *= 2;
         }

         if (playerBonusDrop) {
            range *= 2;
         }

         // Sneaking uses the full range, otherwise the stack's range byte capped at it, the same
         // rule as in shearEntity.
         int reach = range;
         if (!sneaking) {
            reach = getRange(stack);
            if (reach > range) {
               reach = range;
            }
         }

         int radius = reach;
         // The origin's state is read once, before any loop, and is used for the search filter and
         // the break effect.
         ChunkCache cache = new ChunkCache(world, pos, radius);
         BlockState state = cache.lookupBlockState(pos);
         Block block = state.func_177230_c();
         // A negative mode from the caller is replaced by the stack's mode, which may itself be
         // negative.
         if (mode < 0) {
            mode = getMode(stack);
         }

         // Only mode 2 turns on item-form drops; harvestBlock receives this as shouldDrop.
         boolean silk = isSilkTouch(mode);
         int fortune = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack) + getBonusLevel();
         if (!skipHarvest) {
            if (sneaking) {
               List list = BlockRegistry.findBlockPositions(world, cache, pos, radius, radius, bonusDrop, extraBonus, entity, state, block, 0);
               if (!list.isEmpty()) {
                  // Event 2001 with the origin's state id plays once for the whole area.
                  world.func_217379_c(2001, pos, Block.func_196246_j(state));
                  // Mode 4 clears every found position without drops and leaves harvested false,
                  // so the single-block step below also runs on the origin.
                  if (mode == 4) {
                     BlockState airState = Blocks.field_150350_a.func_176223_P();
                     for (BlockPos pos1 : (List<BlockPos>)list) {
                        cache.setBlockState(pos1, airState, 2);
                        EntityHelper.removeChunkEntry(cache, pos1);
                     }
                  } else {
                     BlockCategories.enabled = true;
                     harvested = true;
                     for (BlockPos pos1 : (List<BlockPos>)list) {
                        state = cache.lookupBlockState(pos1);
                        this.harvestBlock(stack, world, cache, pos1, pos, entity, state, silk, fortune, mode);
                     }
                  }
               }
            } else if (reach > 0) {
               List list = BlockRegistry.findBlockPositions(world, cache, pos, reach, reach, bonusDrop, extraBonus, entity, null, null, 0);
               if (!list.isEmpty()) {
                  world.func_217379_c(2001, pos, Block.func_196246_j(state));
                  if (mode == 4) {
                     BlockState airState = Blocks.field_150350_a.func_176223_P();
                     for (BlockPos pos1 : (List<BlockPos>)list) {
                        cache.setBlockState(pos1, airState, 2);
                        EntityHelper.removeChunkEntry(cache, pos1);
                     }
                  } else {
                     harvested = true;
                     BlockCategories.enabled = true;
                     BlockState airState = Blocks.field_150350_a.func_176223_P();
                     for (BlockPos pos1 : (List<BlockPos>)list) {
                        state = cache.lookupBlockState(pos1);
                        // Without sneaking, blocks that pass isClaimed are cleared with no drop.
                        if (BlockRegistry.isClaimed(state.func_177230_c())) {
                           cache.setBlockState(pos1, airState, 2);
                        } else {
                           this.harvestBlock(stack, world, cache, pos1, pos, entity, state, silk, fortune, mode);
                        }
                     }
                  }
               }
            }
         }

         // When no area harvest happened, the single block is processed only above the height
         // from EntityHelper.getZero.
         if (!harvested && pos.func_177956_o() > EntityHelper.getZero()) {
            world.func_217379_c(2001, pos, Block.func_196246_j(state));
            if (mode == 4) {
               cache.setBlockState(pos, Blocks.field_150350_a.func_176223_P(), 2);
               EntityHelper.removeChunkEntry(cache, pos);
            } else {
               this.harvestBlock(stack, world, cache, pos, pos, entity, state, silk, fortune, mode);
            }
         }

         // Durability drops by 1 per call whether or not anything was harvested, charged to the
         // player or, if null, to entity1.
         stack.func_222118_a(1, entity != null ? entity : entity1, (entity2) -> {
            entity2.func_213334_d(entity2.func_184600_cs());
         });
      }

      BlockCategories.GroundItemQueue.spawnAllInWorld(world);
      BlockCategories.enabled = false;
      return harvested;
   }

   /**
    * pos is the block being removed and pos1 the origin where drops land. shouldDrop picks the
    * explicit item-form rules below; otherwise the loot goes through dropBlockLoot.
    */
   private void harvestBlock(ItemStack stack, World world, ChunkCache cache, BlockPos pos, BlockPos pos1, PlayerEntity entity, BlockState state, boolean shouldDrop, int fortune, int mode) {
      boolean silkTouch = silkTouchActive;
      Block block = state.func_177230_c();
      // Shulker boxes always use dropBlockLoot at the origin, whatever shouldDrop is.
      if (block instanceof ShulkerBoxBlock) {
         EntityHelper.dropBlockLoot(entity, world, state, pos1, stack, fortune, shouldDrop);
      } else if (shouldDrop) {
         ItemStack drop = ItemStack.field_190927_a;
         // A spawner becomes an item of BlockRegistry.mobSpawnerBlock that carries the spawner's
         // saved NBT without "Delay". Another tile entity counts only if its NBT has both
         // "SpawnData" and "Delay".
         if (block instanceof SpawnerBlock) {
            TileEntity tile = world.func_175625_s(pos);
            if (tile instanceof MobSpawnerTileEntity) {
               drop = new ItemStack(BlockRegistry.mobSpawnerBlock);
               CompoundNBT nbt = new CompoundNBT();
               ((MobSpawnerTileEntity)tile).func_145881_a().func_189530_b(nbt);
               if (!NbtHelper.isEmpty(nbt)) {
                  if (NbtHelper.hasKey(nbt, "Delay")) {
                     NbtHelper.removeKey(nbt, "Delay");
                  }

                  drop.func_77982_d(nbt);
               }
            } else if (tile != null) {
               CompoundNBT nbt = new CompoundNBT();
               tile.func_189515_b(nbt);
               if (!NbtHelper.isEmpty(nbt) && NbtHelper.hasKey(nbt, "SpawnData") && NbtHelper.hasKey(nbt, "Delay")) {
                  NbtHelper.removeKey(nbt, "Delay");
                  drop = new ItemStack(BlockRegistry.mobSpawnerBlock);
                  drop.func_77982_d(nbt);
               }
            }
         } else if (block == Blocks.field_150420_aW) {
            drop = new ItemStack(Blocks.field_150420_aW);
         } else if (block == Blocks.field_150419_aX) {
            drop = new ItemStack(Blocks.field_150419_aX);
         } else if (block == Blocks.field_150427_aO) {
            drop = new ItemStack(Blocks.field_150427_aO);
         } else if (block == Blocks.field_150384_bq) {
            drop = new ItemStack(Blocks.field_150384_bq);
         } else if (block == Blocks.field_185775_db) {
            drop = new ItemStack(Blocks.field_185775_db);
         } else if (block instanceof BeehiveBlock) {
            TileEntity tile = world.func_175625_s(pos);
            if (tile instanceof BeehiveTileEntity && shouldDrop) {
               BeehiveTileEntity beehive = (BeehiveTileEntity)tile;
               int honeyLevel = (Integer)state.func_177229_b(BeehiveBlock.field_226873_c_);
               drop = new ItemStack(block.func_199767_j());
               if (entity != null) {
                  block.removedByPlayer(state, world, pos, entity, true, state.func_204520_s());
               }

               if (!drop.func_190926_b() && !beehive.func_226969_f_() || honeyLevel > 0) {
                  CompoundNBT nbt = new CompoundNBT();
                  if (!beehive.func_226969_f_()) {
                     CompoundNBT nbt1 = new CompoundNBT();
                     nbt1.func_218657_a("Bees", beehive.func_226974_m_());
                     nbt.func_218657_a("BlockEntityTag", nbt1);
                  }

                  if (honeyLevel > 0) {
                     CompoundNBT nbt1 = new CompoundNBT();
                     nbt1.func_74768_a("honey_level", honeyLevel);
                     nbt.func_218657_a("BlockStateTag", nbt1);
                  }

                  drop.func_77982_d(nbt);
               }
            } else {
               EntityHelper.dropBlockLoot(entity, world, state, pos1, stack, fortune, shouldDrop);
            }
         }

         // If no rule gave an item, the pick-block item is tried and then the block's item form;
         // if both are empty nothing drops.
         if (drop.func_190926_b()) {
            drop = block.getPickBlock(state, RandomHolder.NO_TARGET, world, pos, entity);
         }

         if (drop.func_190926_b()) {
            drop = new ItemStack(Item.func_150898_a(block));
         }

         if (!drop.func_190926_b()) {
            double dropX = (double)pos1.func_177958_n() + 0.5D;
            double dropY = (double)pos1.func_177956_o() + 0.5D;
            double dropZ = (double)pos1.func_177952_p() + 0.5D;
            // While enabled is set the drop is queued for the caller's flush; otherwise it spawns
            // at once.
            if (BlockCategories.enabled) {
               BlockCategories.GroundItemQueue.addDrop(drop, dropX, dropY, dropZ);
            } else {
               EntitySpawnUtil.spawnEntity(new ItemEntity(world, dropX, dropY, dropZ, drop));
            }
         }
      } else {
         EntityHelper.dropBlockLoot(entity, world, state, pos, pos1, stack, fortune, shouldDrop);
      }

      // The silk flag was read from silkTouchActive on entry, so a change made during the loop
      // does not affect this call.
      if (!silkTouch && entity != null) {
         block.removedByPlayer(state, world, pos, entity, true, state.func_204520_s());
      }

      BlockState airState = Blocks.field_150350_a.func_176223_P();
      // Blocks with a tile entity get func_196947_b with the replacement state before the cache
      // write.
      if (EntityHelper.hasTileEntity2(state)) {
         state.func_196947_b(world, pos, airState, false);
      }

      cache.setBlockState(pos, airState, 2, !silkTouch);
   }

   /**
    * Only 0..4 are accepted, and mode 0 also zeroes the range. An out-of-range request changes
    * nothing and returns the stored mode, so setMode(stack, player, 7) reports the current value.
    */
   public byte setMode(ItemStack stack, PlayerEntity entity, int mode) {
      if (mode >= 0 && mode < 5) {
         NBTTagCompound nbt = EntityHelper.getOrCreateTagCompound(stack);
         NbtHelper.putByte(nbt, MODE_KEY, (byte)mode);
         if (mode == 0) {
            NbtHelper.putByte(nbt, RANGE_KEY, (byte)0);
         }

         if (!EntityHelper.isRemote(entity)) {
            EntityPlayerMP serverPlayer = EntityHelper.getServerPlayer(entity);
            if (serverPlayer != null) {
               String modeName = getModeName(mode);
               // The message "<name> Mode" is shown only for names from getModeName that are not
               // empty.
               if (!modeName.isEmpty()) {
                  serverPlayer.func_146105_b(EntityHelper.createTranslation(modeName + " Mode"), true);
               }
            }
         }

         return (byte)mode;
      } else {
         return getMode(stack);
      }
   }

   /**
    * Returns 0 when the stack has no tag, so a fresh stack is in combat mode.
    */
   public static byte getMode(ItemStack stack) {
      byte mode = 0;
      CompoundNBT nbt = stack.func_77978_p();
      if (nbt != null) {
         mode = NbtHelper.getByte(nbt, MODE_KEY);
      }

      return mode;
   }

   /**
    * Accepts 0..8. The server message shows the value plus one, so a stored 0 reads as "Range 1".
    */
   public byte setRange(ItemStack stack, PlayerEntity entity, int range) {
      if (range >= 0 && range <= 8) {
         NbtHelper.putByte(EntityHelper.getOrCreateTagCompound(stack), RANGE_KEY, (byte)range);
         if (!EntityHelper.isRemote(entity)) {
            EntityPlayerMP serverPlayer = EntityHelper.getServerPlayer(entity);
            if (serverPlayer != null) {
               serverPlayer.func_146105_b(EntityHelper.createTranslation("Range " + ++range), true);
            }
         }

         return (byte)range;
      } else {
         return getRange(stack);
      }
   }

   public static byte getRange(ItemStack stack) {
      byte range = 0;
      CompoundNBT nbt = stack.func_77978_p();
      if (nbt != null) {
         range = NbtHelper.getByte(nbt, RANGE_KEY);
      }

      return range;
   }

   public static boolean isSilkTouch(ItemStack stack) {
      return isSilkTouch(getMode(stack));
   }

   public static boolean isSilkTouch(byte mode) {
      return isSilkTouch((int)mode);
   }

   /**
    * Only mode 2 counts, matching ShearMode.SILK_TOUCH's id.
    */
   public static boolean isSilkTouch(int mode) {
      return mode == 2;
   }

   /**
    * Added to the enchantment level in every fortune calculation in this class, unless noFortune
    * or a level bonus zeroes it.
    */
   public static int getBonusLevel() {
      return 5;
   }

   public static String getModeName(ItemStack stack) {
      return getModeName(getMode(stack));
   }

   /**
    * Gives setMode its message text; ids outside 0..4 give an empty name, which suppresses the
    * message.
    */
   public static String getModeName(int mode) {
      switch(mode) {
      case 0:
         return "Combat";
      case 1:
         return "Normal";
      case 2:
         return "Silk Touch";
      case 3:
         return "Fortune";
      case 4:
         return "Destroy";
      default:
         return "";
      }
   }

   @Override
   public boolean func_77644_a(ItemStack stack, LivingEntity entity, LivingEntity attacker) {
      // Work is done only on the server and with a non-null target; the method returns false in
      // every case.
      if (entity != null && !EntityHelper.isRemote(entity)) {
         boolean resetHurt = true;
         if (attacker instanceof PlayerEntity) {
            byte mode = getMode(stack);
            // A player attacker costs one durability point per hit.
            stack.func_222118_a(1, (PlayerEntity)attacker, (held) -> {
               held.func_213334_d(attacker.func_184600_cs());
            });
            EntityPlayerMP serverPlayer = EntityHelper.getServerPlayer((PlayerEntity)attacker);
            if (serverPlayer != null) {
               // With no charges, the target takes player damage of 30 in mode 0 or 15 in other
               // modes; with charges, it takes no damage and its fields are not reset.
               if (NbtHelper.getCharges(serverPlayer) <= 0) {
                  entity.func_70097_a(DamageSource.func_76365_a((PlayerEntity)attacker), (float)(mode != 0 ? 15 : 30));
               } else {
                  resetHurt = false;
               }
            }
         } else {
            // A non-player attacker deals a flat 20 from its own damage source.
            entity.func_70097_a(DamageSource.func_76358_a(attacker), 20.0F);
         }

         // After damage is dealt, field_70737_aN, field_70738_aO and field_70172_ad on the target
         // are zeroed.
         if (resetHurt) {
            entity.field_70737_aN = 0;
            entity.field_70738_aO = 0;
            entity.field_70172_ad = 0;
         }

         return false;
      } else {
         return false;
      }
   }

   public boolean canDisableShield(ItemStack stack, ItemStack shieldStack, LivingEntity attacker, LivingEntity target) {
      // Returns true for every shield, attacker and target.
      return true;
   }

   @Override
   public ActionResultType func_195939_a(ItemUseContext context) {
      // Use on a block always passes; right-click behaviour is handled in func_77659_a.
      return ActionResultType.PASS;
   }

   /**
    * Ids 0..4 match the stored mode bytes, and translationKey is a suffix added to the item's
    * translation key in the tooltip.
    */
   public static enum ShearMode {
      COMBAT(0, ".fun.combat"),
      NORMAL(1, ".fun.normal"),
      SILK_TOUCH(2, ".fun.silk"),
      FORTUNE(3, ".fun.fortune"),
      DESTROY(4, ".fun.destroy");

      public final int id;
      public final String translationKey;
      /**
       * Indexed by id and filled by the static block below, so each id must be unique and lie
       * within 0..values().length-1.
       */
      private static final ShearMode[] BY_ID = new ShearMode[values().length];

      private ShearMode(int id, String translationKey) {
         this.id = id;
         this.translationKey = translationKey;
      }

      /**
       * Ids outside the table fall back to index 0, which is COMBAT.
       */
      public static ShearMode byId(int id) {
         if (id < 0 || id >= BY_ID.length) {
            id = 0;
         }

         return BY_ID[id];
      }

      static {
         // Runs after the constants exist, putting each constant at the index equal to its id.
         for (ShearMode mode : values()) {
            BY_ID[mode.id] = mode;
         }

      }
   }
}
