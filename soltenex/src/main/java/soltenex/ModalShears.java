/*
 * Implements a multi-mode shears item whose behaviour depends on a mode byte and a range byte kept
 * in the stack's tag. getModeName reads those modes as 0 combat, 1 normal, 2 silk touch, 3 fortune
 * and 4 destroy. While the item is held, the client polls hotkeys and sends mode or range changes
 * to the server as ModeMessage packets. Right-click on air runs activateMode, which traces a block
 * and tills, harvests, shears or clears it, alone or across a radius seen through a SpotWorldView;
 * harvestBlock and mineArea break an area through breakBlock. Drops go into
 * BlockCategories.GroundItemQueue while the shared BlockCategories.enabled flag is set, and the
 * entry points flush that queue before they return.
 */
package soltenex;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCactus;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.BlockGrassPath;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockMobSpawner;
import net.minecraft.block.BlockReed;
import net.minecraft.block.BlockShulkerBox;
import net.minecraft.block.IGrowable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Per-stack state lives only in the stack's tag, while bonusActive and modeValues are static and
 * so shared by every instance and every player.
 */
public final class ModalShears extends BaseModalTool implements IModalTool, IAbilityItem, IBlockBreaker {
  /**
   * initModal runs after the super constructor, and the two inherited fields are then set to 0 and
   * 96, replacing whatever either of those steps gave them.
   */
  public ModalShears(ToolMaterial material) {
    super(material);
    initModal();
    field_77865_bY = 0;
    field_185065_c = 96;
  }

  /**
   * Returns false for every stack, so this check never allows a repair.
   */
  @Override
  public boolean isRepairable() {
    return false;
  }

  /**
   * The getter is registered under the "type" location only when ModConfig.MODE_PROPERTY_ENABLED
   * is set. It maps the stored mode byte through modeValues, so mode 2 reports 3.0. A stack with
   * no tag, a negative mode, or a mode at or past modeValues.length reports -1.
   */
  @Override
  public void addModeProperty(Item item) {
    if (ModConfig.MODE_PROPERTY_ENABLED) {
      item.func_185043_a(EntityHelper.createLocation("type"), new IItemPropertyGetter() {
        public float func_185085_a(ItemStack stack, World world, EntityLivingBase entity) {
          int defaultValue = -1;
          NBTTagCompound tags = stack.func_77978_p();
          if (tags != null) {
            byte mode = NbtHelper.getByte(tags, MODE_TAG);
            // The static array is read on every call, so later changes to modeValues show up
            // without registering the getter again.
            float[] values = modeValues;
            if (mode <= defaultValue) return defaultValue;
            else if (mode < values.length) return values[mode];
          }
          return defaultValue;
        }
      });
    }
  }

  /**
   * Key for the mode byte, built by ChangeableText from character codes, with a second sequence
   * given through setCurrent. getMode and setMode both use this object, so changing it changes
   * where the mode is stored.
   */
  public static final ChangeableText MODE_TAG = ChangeableText.of(RandomHolder.chars(0x6B, 0x6D, 0x6F)).setCurrent(RandomHolder.chars(0x4B, 0x65, 0x6D, 0x6F, 0x53, 0x53, 0x42, 0x54, 0x79, 0x70, 0x65));
  /**
   * Key for the range byte. getRange reads it, setRange writes it, and setMode resets it to 0 when
   * switching to mode 0.
   */
  public static final ChangeableText RANGE_TAG = ChangeableText.of(RandomHolder.chars(0x6B, 0x72, 0x6E));
  /**
   * activateMode sets this from the player's mode data and clears it at each return after the ray
   * trace. breakBlock reads it to skip the removal calls on the broken block.
   */
  public static boolean bonusActive = false;
  /**
   * Indexed by the mode byte in the property getter; its five entries line up with the five
   * ToolMode constants.
   */
  public static float[] modeValues = {1, 2, 3, 4, 5};

  /**
   * The body is empty, so nothing is added to the supplied list for any tab.
   */
  @Override
  public void func_150895_a(CreativeTabs tabs, NonNullList<ItemStack> items) {
  }

  /**
   * Returns true for every block state.
   */
  public boolean func_150897_b(IBlockState state) {
    return true;
  }

  /**
   * Returns field_77864_a for any mode above 0 and 0.0 otherwise, so combat mode, or a negative
   * stored byte, gets nothing from this method.
   */
  @Override
  public float func_150893_a(ItemStack stack, IBlockState state) {
    return getMode(stack) > 0 ? this.field_77864_a : 0.0F;
  }

  /**
   * Only modes above 0 allow destroying blocks in creative; combat mode answers false.
   */
  public boolean canDestroyBlockInCreative(World world, BlockPos pos, ItemStack stack, EntityPlayer player) {
    return getMode(stack) > 0;
  }

  /**
   * The checks run in order. A weapon enchantment per isWeaponEnchantment is refused in every
   * mode, then typeHasTokenC accepts regardless of mode, and only after that does the mode choose
   * the accepted types. In mode 2, a DIGGER enchantment passes while a BOW one falls through to
   * false. A stored mode below 0 or above 4 takes the default branch, which accepts weapon, DIGGER
   * and BREAKABLE types.
   */
  public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
    if (EntityHelper.isWeaponEnchantment(stack, enchantment)) return false;
    if (EntityHelper.typeHasTokenC(enchantment)) return true;
    switch (getMode(stack)) {
      case 0:
        if (EntityHelper.isWeaponType(enchantment) || EntityHelper.typeHasTokenA(enchantment)) return true;
        break;
      case 1:
        if (enchantment.field_77351_y == EnumEnchantmentType.BREAKABLE) return true;
        break;
      case 2:
      case 3:
        if (enchantment.field_77351_y == EnumEnchantmentType.DIGGER) return true;
        break;
      case 4:
        if (enchantment.field_77351_y == EnumEnchantmentType.BOW) return true;
        break;
      default:
        if (EntityHelper.isWeaponType(enchantment)) return true;
        else if (enchantment.field_77351_y == EnumEnchantmentType.DIGGER) return true;
        else if (enchantment.field_77351_y == EnumEnchantmentType.BREAKABLE) return true;
        break;
    }
    return false;
  }

  /**
   * Returns EPIC for every stack.
   */
  public EnumRarity func_77613_e(ItemStack stack) {
    return EnumRarity.EPIC;
  }

  /**
   * Adds nothing when EntityHelper.isTooltipEnabled is false. Otherwise it appends the base
   * tooltip, then the translation of the unlocalized name plus ".tooltip", then a line for the
   * mode.
   */
  @Override
  @SideOnly(Side.CLIENT)
  public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced) {
    if (!EntityHelper.isTooltipEnabled(this)) {
      return;
    } else {
      super.func_77624_a(stack, world, tooltip, advanced);
      tooltip.add(ClientHolder.translate(func_77658_a() + ".tooltip"));

      // A negative stored byte leaves out the mode line; a stack with no tag reads as mode 0 and
      // gets the combat line.
      if (getMode(stack) >= 0) tooltip.add(getTooltipMode(stack));
    }
  }

  /**
   * The key is the unlocalized name plus the ToolMode suffix. byMetadata maps out-of-range modes
   * to COMBAT, so a stored 7 shows the ".fun.combat" text.
   */
  private String getTooltipMode(ItemStack stack) {
    return ClientHolder.translate(this.func_77658_a() + ToolMode.byMetadata(getMode(stack)).langSuffix);
  }

  /**
   * On the server, a player whose NbtHelper.getPlayerLevel is above 0 counts as debuffed, which
   * makes shearEntity return false at once. On the client debuffed stays false, and only the mode
   * and the target decide.
   */
  @Override
  public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target, EnumHand hand) {
    boolean debuffed = false;
    if (!EntityHelper.isRemote(player)) {
      EntityPlayerMP serverPlayer = EntityHelper.getServerPlayer(player);
      if (serverPlayer != null) {
        if (NbtHelper.getPlayerLevel(serverPlayer) > 0) debuffed = true;
      }
    }
    return shearEntity(player, target, true, stack, getMode(stack), debuffed);
  }

  /**
   * Returns false for a mode of 0 or less, a debuffed player, or a target that is not IShearable.
   * Past that check it returns true even when isShearable refuses. On the server it shears either
   * every IShearable living entity in a box around the target, or the target alone, and then
   * flushes the drop queue.
   */
  public boolean shearEntity(EntityLivingBase player, EntityLivingBase target, boolean swing, ItemStack stack, byte mode, boolean debuffed) {
    if (mode <= 0 || debuffed || !(target instanceof IShearable)) return false;


    World world = EntityHelper.getEntityWorld(player);
    IShearable block = (IShearable) target;
    double x = target.field_70165_t;
    double y = target.field_70163_u;
    double z = target.field_70161_v;
    // This one block position, from the target's coordinates, is passed to isShearable and
    // onSheared for every entity handled below, and all drops are queued at the target's
    // coordinates.
    BlockPos pos = EntityHelper.toBlockPos(x, y, z);

    if (block.isShearable(stack, world, pos)) {
      if (!EntityHelper.isRemote(player)) {
        // silkLevel is the stack's level of Enchantments.field_185308_t plus getBonusLevel's 5, so
        // an unenchanted stack gets 5. A debuffed player gets 0.
        int silkLevel = debuffed ? 0 : EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack) + getBonusLevel();

        boolean extended = false;
        boolean lacksArmorSet = false;
        if (player instanceof EntityPlayer) {
          EntityPlayerMP serverPlayer = EntityHelper.getServerPlayer((EntityPlayer) player);
          if (serverPlayer != null) {
            NbtHelper.PlayerModeData modeData = NbtHelper.getModeData(serverPlayer);
            if (modeData != null) {
              extended = modeData.extendedRange;
              lacksArmorSet = modeData.armorBonusDisabled;
            }
          }
        }

        // The radius starts at 2. It doubles when the armor bonus is not disabled and the player
        // wears a matching set, and doubles again with extended range, giving 2, 4 or 8.
        int vacuumRadius = 2;
        if (!lacksArmorSet && EntityHelper.hasMatchingArmorSet(player)) vacuumRadius *= 2;
        if (extended) vacuumRadius *= 2;

        // A sneaking player uses the full radius; otherwise the stack's range byte is used, capped
        // at the radius. When not sneaking with range 0, xRange is 0 and only the target itself is
        // sheared.
        int xRange = vacuumRadius;
        if (!player.func_70093_af()) {
          xRange = getRange(stack);
          if (xRange > vacuumRadius) xRange = vacuumRadius;
        }

        if (xRange > 0) {
          @SuppressWarnings("unchecked")
          List<EntityLiving> entities = EntityHelper.getEntitiesOfClass(null, EntityLiving.class, world, target.func_174813_aQ().func_186662_g(xRange), null);
          for (EntityLiving entity : entities) {
            if (entity instanceof IShearable) {
              IShearable shearable = (IShearable) entity;
              if (shearable.isShearable(stack, world, pos)) {
                dropSheared(world, shearable, pos, x, y, z, stack, mode, silkLevel);
              }
            }
          }
        } else dropSheared(world, block, pos, x, y, z, stack, mode, silkLevel);
      }
      // The swing runs on both client and server, but only when the target accepted shearing.
      if (swing) player.func_184609_a(EnumHand.MAIN_HAND);
    }
    // Runs on both sides and even when nothing was sheared: it clears the shared flag and spawns
    // whatever dropSheared queued.
    BlockCategories.enabled = false;
    BlockCategories.GroundItemQueue.spawnAllInWorld(world);
    return true;
  }

  /**
   * In mode 4, onSheared gets BlockCategories.EMPTY and a block-access view of the world, and its
   * result is discarded, so nothing drops. In other modes the drops are queued at the given
   * coordinates, repeated according to the silk-level roll.
   */
  public static void dropSheared(World world, IShearable block, BlockPos pos, double x, double y, double z, ItemStack stack, byte mode, int silkLevel) {
    if (mode == 4) block.onSheared(BlockCategories.EMPTY, ModConfig.toBlockAccess(world), pos, silkLevel);
    else {
      List<ItemStack> drops = block.onSheared(stack, world, pos, silkLevel);

      // silkLevel becomes 1 plus nextInt(silkLevel + 1). With silkLevel 5 and a roll of 3 it
      // becomes 4, and the loop queues each drop 5 times. At silkLevel 0 this step is skipped and
      // each drop is queued once.
      if (silkLevel > 0) silkLevel = 1 + RandomHolder.rand.nextInt(silkLevel + 1);
      for (int duplicate = 0; duplicate <= silkLevel; ++duplicate) {
        for (ItemStack drop : drops) {
          BlockCategories.GroundItemQueue.addDrop(drop, x, y, z);
        }
      }
    }
  }

  /**
   * Passes a null access, so the entity's world is used, and the same position as both drop origin
   * and target.
   */
  public boolean shearBlock(EntityLivingBase player, BlockPos pos, IBlockState state, boolean swing, ItemStack stack, byte mode, boolean debuffed) {
    return shearBlock(player, (IBlockAccess) null, pos, pos, state, swing, stack, mode, debuffed);
  }

  /**
   * Uses the same position as both drop origin and target.
   */
  public boolean shearBlock(EntityLivingBase player, IBlockAccess world, BlockPos pos, IBlockState state, boolean swing, ItemStack stack, byte mode, boolean debuffed) {
    return shearBlock(player, world, pos, pos, state, swing, stack, mode, debuffed);
  }

  /**
   * Passes a null access, so the entity's world is used for reads and writes.
   */
  public boolean shearBlock(EntityLivingBase player, BlockPos source, BlockPos target, IBlockState state, boolean swing, ItemStack stack, byte mode, boolean debuffed) {
    return shearBlock(player, (IBlockAccess) null, source, target, state, swing, stack, mode, debuffed);
  }

  //Source: position the drops spawn at; target: position of the sheared block
  public boolean shearBlock(EntityLivingBase player, IBlockAccess accessAligned, BlockPos source, BlockPos target, IBlockState state, boolean swing, ItemStack stack, byte mode, boolean debuffed) {
    // Returns true whenever the mode is above 0 and the block is IShearable, even if isShearable
    // then refuses; otherwise it returns false. On the server, onSheared drops are queued at the
    // centre of source, repeated by the silk-level roll, and target is overwritten with
    // field_150350_a's default state.
    if (mode > 0) {
      Block block = state.func_177230_c();
      if (block instanceof IShearable) {
        World world = EntityHelper.getEntityWorld(player);
        IShearable shearable = (IShearable) block;
        if (shearable.isShearable(stack, world, target)) {
          if (!EntityHelper.isRemote(player)) {
            IBlockAccess accessBase = world;
            // A null access falls back to the entity's world, so the write below goes straight to
            // the world.
            if (accessAligned == null) accessAligned = accessBase;
            int silkLevel = debuffed ? 0 : EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack) + getBonusLevel();
            List<ItemStack> drops = shearable.onSheared(stack, world, target, silkLevel);
            // Mode 4 returns right after onSheared, so its drops are discarded and target is not
            // overwritten here. The flag reset and queue flush at the end of this method do not
            // run on this path.
            if (mode == 4) return true;
            // Drops land at the centre of source rather than target, so in an area pass every drop
            // gathers at the traced block.
            double x = source.func_177958_n() + 0.5D;
            double y = source.func_177956_o() + 0.5D;
            double z = source.func_177952_p() + 0.5D;

            if (silkLevel > 0) silkLevel = 1 + RandomHolder.rand.nextInt(silkLevel + 1);
            for (int duplicate = 0; duplicate <= silkLevel; ++duplicate) {
              for (ItemStack drop : drops) {
                BlockCategories.GroundItemQueue.addDrop(drop, x, y, z);
              }
            }
            // When a SpotWorldView was supplied, the write goes through the view; otherwise it is
            // set on the world with flag 2.
            if (accessAligned instanceof SpotWorldView) ((SpotWorldView) accessAligned).setBlockState(target, Blocks.field_150350_a.func_176223_P(), 2);
            else world.func_180501_a(target, Blocks.field_150350_a.func_176223_P(), 2);
          }
          if (swing) player.func_184609_a(EnumHand.MAIN_HAND);
        }
        // Runs on both sides whenever the block is IShearable, including when isShearable refused.
        BlockCategories.enabled = false;
        BlockCategories.GroundItemQueue.spawnAllInWorld(world);
        return true;
      }
    }
    return false;
  }

  /**
   * Runs only on the client while the stack is held. For the HELD_ITEM and RANGE hotkey slots, a
   * slot that resolves to itself, is active, and has a value in 0..maxValue-1 different from the
   * stored byte sends a ModeMessage with the entity id to the server. The stack's own tag is not
   * written here.
   */
  @Override
  public void func_77663_a(ItemStack stack, World world, Entity entity, int invSlot, boolean holding) {
    if (EntityHelper.isRemote(world) && holding) {
      int id = entity.func_145782_y();
      boolean sent = false;

      byte mode = getMode(stack);
      int newMode = mode;
      Hotkeys.HotkeySlot hotkey = Hotkeys.HotkeySlot.HELD_ITEM;
      Hotkeys.HotkeySlot slot = Hotkeys.resolve(hotkey);
      int value = slot.value;
      // With stored mode 1 and HELD_ITEM resolving to itself, active with value 3 below maxValue,
      // newMode becomes 3 and a MODE message carrying 3 is sent.
      if (slot.isActive() && slot == hotkey && value >= 0 && value < hotkey.maxValue) newMode = value;
      if (mode != newMode) {
        sent = true;
        NetworkHandler.channel.sendToServer(new ModPackets.ModeMessage(ModPackets.Kind.MODE, id, newMode));
      }

      byte range = getRange(stack);
      int newRange = range;
      hotkey = Hotkeys.HotkeySlot.RANGE;
      slot = Hotkeys.resolve(hotkey);
      value = slot.value;
      if (slot.isActive() && slot == hotkey && value >= 0 && value < hotkey.maxValue) newRange = value;
      if (range != newRange) {
        sent = true;
        NetworkHandler.channel.sendToServer(new ModPackets.ModeMessage(ModPackets.Kind.RANGE, id, newRange));
      }

      // After either message, the switch sound plays and, for a player,
      // field_71071_by.field_70461_c is set to invSlot.
      if (sent) {
        ClientHolder.playSound(ModSounds.MODE_SWITCH);
        if (entity instanceof EntityPlayer) ((EntityPlayer) entity).field_71071_by.field_70461_c = invSlot;
      }
    }
  }

  //Usage on air
  @Override
  public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
    // activateMode runs only on the client, for the main hand, when game settings are available.
    // It returns SUCCESS after sendStopDigging when a change was reported and FAIL when none was.
    // Every other case, including every server call, returns PASS.
    ItemStack stack = player.func_184586_b(hand);
    if (EntityHelper.isRemote(player)) {
      if (hand == EnumHand.MAIN_HAND) {
        Item item = stack.func_77973_b();
        if (item instanceof ModalShears) {
          if (EntityHelper.getClientGameSettings(player) != null) {
            if (activateMode(player)) {
              EntityHelper.sendStopDigging(player);
              return new ActionResult<>(EnumActionResult.SUCCESS, stack);
            } else return new ActionResult<>(EnumActionResult.FAIL, stack);
          }
        }
      }
    }
    return new ActionResult<>(EnumActionResult.PASS, stack);
  }

  /**
   * On the server it first reads the player's mode data and returns false right away if that data
   * is disabled. For modes above 0 it then traces the looked-at block and works a cube around it
   * when sneaking, a range cube when the range is positive, or the single block. Each position is
   * offered to useOnBlock first and then to shearBlock, while mode 4 clears positions without
   * drops. Returns true only when something changed.
   */
  public boolean activateMode(EntityPlayer player) {
    World world = EntityHelper.getEntityWorld(player);
    boolean sneaking = player.func_70093_af();


    boolean lacksArmorSet = false;
    boolean successful = false;
    boolean extended = false;
    boolean lacksArmorBonus = false;
    EnumHand hand = EnumHand.MAIN_HAND;
    ItemStack stack = player.func_184586_b(EnumHand.MAIN_HAND);
    boolean debuffed = false;


    //SERVER
    if (!EntityHelper.isRemote(world)) {
      if (EntityHelper.getServerPlayer(player) != null) {
        NbtHelper.PlayerModeData modeData = NbtHelper.getModeData(player);
        if (modeData != null) {
          if (modeData.disabled) return false;
          // A positive level counts as debuffed, which removes the silk bonus and skips the area
          // and line passes below.
          debuffed = modeData.getLevel() > 0;
          extended = modeData.extendedRange;
          lacksArmorBonus = modeData.armorBonusDisabled;
          // bonusActive becomes true only for an undebuffed player with extended range. breakBlock
          // reads it, and it is cleared at each later return.
          bonusActive = !debuffed && extended;
        }
      }
      // Despite its name, lacksArmorSet is true here when the armor bonus is not disabled and a
      // matching set is worn; it doubles areaRadius below.
      lacksArmorSet = !lacksArmorBonus && EntityHelper.hasMatchingArmorSet(player);
    }


    //BOTH SIDES
    byte mode = getMode(stack);

    if (mode > 0) {
      // A miss skips all block work and goes straight to the final reset with successful still
      // false.
      PathHelper.TraceResult result = EntityHelper.rayTraceLook(player, 2, true);
      if (!result.isMiss()) {
        // areaRadius is 2, doubled for lacksArmorSet and again for extended, so 2, 4 or 8.
        // lineRadius is the stack's range capped at areaRadius, so range 6 with neither bonus
        // gives 2.
        int areaRadius = 2;
        if (lacksArmorSet) areaRadius *= 2;
        if (extended) areaRadius *= 2;

        int lineRadius = getRange(stack);
        if (lineRadius > areaRadius) {
          lineRadius = areaRadius;
        }
        boolean contentChangedInternal = false;
        boolean silk = false;


        IBlockAccess accessAligned = null;
        BlockPos source = result.blockPos;
        EnumFacing facing = result.facing;

        // Only the server changes blocks; the client branch further down only predicts the outcome
        // for the swing and the return value.
        if (!EntityHelper.isRemote(world)) {
          int silkLevel = debuffed ? 0 : EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack) + getBonusLevel();

          if (!debuffed) {
            if (sneaking) {
              // The view covers source plus or minus areaRadius on each axis. With areaRadius 4
              // and source at (10,64,10), it spans (6,60,6) to (14,68,14).
              accessAligned = new SpotWorldView(world, source.func_177958_n() - areaRadius, source.func_177956_o() - areaRadius, source.func_177952_p() - areaRadius, source.func_177958_n() + areaRadius, source.func_177956_o() + areaRadius, source.func_177952_p() + areaRadius, 0, false);
              IBlockState sourceState = accessAligned.func_180495_p(source);
              // Unlike the line pass, this search also gets the source state and block, both bonus
              // flags and the player.
              List<BlockPos> list = BlockRegistry.findBlockPositions(world, accessAligned, source, areaRadius, areaRadius, lacksArmorSet, extended, player, sourceState, sourceState.func_177230_c(), 0);
              if (!list.isEmpty()) {
                // In mode 4, every found position is set through the view to field_150350_a's
                // default state and removeChunkEntry is called for it, with no drops.
                if (mode == 4) {
                  if (accessAligned instanceof SpotWorldView) {
                    SpotWorldView world3 = (SpotWorldView) accessAligned;
                    contentChangedInternal = true;
                    IBlockState air = Blocks.field_150350_a.func_176223_P();
                    for (BlockPos pos : list) {
                      world3.setBlockState(pos, air, 2);
                      EntityHelper.removeChunkEntry(world3, pos);
                    }
                  }
                } else {
                  // The shared flag is set before the loop. useOnBlock gets each position first,
                  // and only when it changes nothing does shearBlock try, marking silk for the
                  // sound on success.
                  BlockCategories.enabled = true;
                  for (BlockPos target : list) {
                    IBlockState targetState = accessAligned.func_180495_p(target);
                    if (useOnBlock(stack, player, world, accessAligned, target, source, targetState, silkLevel, mode)) contentChangedInternal = true;
                    else if (shearBlock(player, accessAligned, source, target, targetState, false, stack, mode, debuffed)) {
                      contentChangedInternal = true;
                      silk = true;
                    }
                  }
                }
              }
            } else if (lineRadius > 0) {
              // A positive range without sneaking uses a view centred on source with lineRadius,
              // and a search given only the radii.
              accessAligned = new SpotWorldView(world, source, lineRadius, false);
              List<BlockPos> list = BlockRegistry.findBlockPositions(world, accessAligned, source, lineRadius, lineRadius);
              if (!list.isEmpty()) {
                if (mode == 4) {
                  if (accessAligned instanceof SpotWorldView) {
                    SpotWorldView world3 = (SpotWorldView) accessAligned;
                    contentChangedInternal = true;
                    IBlockState air = Blocks.field_150350_a.func_176223_P();
                    for (BlockPos pos : list) {
                      world3.setBlockState(pos, air, 2);
                      EntityHelper.removeChunkEntry(world3, pos);
                    }
                  }
                } else {
                  BlockCategories.enabled = true;
                  for (BlockPos target : list) {
                    IBlockState targetState = accessAligned.func_180495_p(target);
                    if (useOnBlock(stack, player, world, accessAligned, target, source, targetState, silkLevel, mode)) contentChangedInternal = true;
                    else if (shearBlock(player, accessAligned, source, target, targetState, false, stack, mode, debuffed)) {
                      contentChangedInternal = true;
                      silk = true;
                    }
                  }
                }
              }
              // If the line pass changed nothing, the method resets and returns false. So the
              // single-block step below runs only for a debuffed player, a sneaking pass that
              // changed nothing, or a lineRadius of 0.
              if (!contentChangedInternal) {
                BlockCategories.GroundItemQueue.spawnAllInWorld(world);
                BlockCategories.enabled = false;
                bonusActive = false;
                return successful;
              }
            }
          }

          if (!contentChangedInternal) {
            // Builds a zero-radius view at source when no pass above created one.
            if (accessAligned == null) accessAligned = new SpotWorldView(world, source, 0, false);
            if (mode == 4) {
              if (accessAligned instanceof SpotWorldView) {
                SpotWorldView world3 = (SpotWorldView) accessAligned;
                contentChangedInternal = true;
                world3.setBlockState(source, Blocks.field_150350_a.func_176223_P(), 2);
                EntityHelper.removeChunkEntry(world3, source);
              }
            } else {
              IBlockState sourceState = accessAligned.func_180495_p(source);
              if (useOnBlock(stack, player, world, accessAligned, source, source, sourceState, silkLevel, mode)) contentChangedInternal = true;
              else if (shearBlock(player, accessAligned, source, sourceState, false, stack, mode, debuffed)) {
                contentChangedInternal = true;
                silk = true;
              }
            }
          }
          // Plays the sound once at source if any shearBlock call succeeded, however many blocks
          // were sheared.
          if (silk) world.func_184133_a(null, source, SoundEvents.field_187763_eJ, SoundCategory.BLOCKS, 1.0F, 1.0F);

          if (contentChangedInternal) {
            // The stack is damaged by one per activation that changed anything, not once per
            // block.
            stack.func_77972_a(1, player);
          }
        }


        //CLIENT
        else {
          // Predicts the outcome without touching blocks: mode 4 reports no change, and other
          // modes ask useOnBlock, whose client path only checks the block type. If no change is
          // predicted, the client swings, updates block breaking at source, and leaves the result
          // false.
          if (mode == 4) contentChangedInternal = false;
          else {
            IBlockAccess world2 = new SpotWorldView(world, source, 0, false);
            contentChangedInternal = useOnBlock(stack, player, world, world2, source, source, world2.func_180495_p(source), 0, mode);
          }

          if (!contentChangedInternal) {
            player.func_184609_a(hand);
            EntityHelper.updateBlockBreaking(player, source);
            successful = false;
          }
        }
        // A change on either side swings the hand and makes the result true.
        if (contentChangedInternal) {
          player.func_184609_a(hand);
          successful = true;
        }
      }
    }
    // Reached on every path except the early disabled return and the line-pass return above, both
    // of which return before the work.
    BlockCategories.GroundItemQueue.spawnAllInWorld(world);
    BlockCategories.enabled = false;
    bonusActive = false;
    return successful;
  }

  /**
   * Uses the world directly and the same position as both target and loot origin.
   */
  private boolean useOnBlock(ItemStack stack, EntityPlayer player, World world, BlockPos pos, IBlockState state, int silkLevel, int mode) {
    return useOnBlock(stack, player, world, null, pos, pos, state, silkLevel, mode);
  }

  //Target: position of the used block; source: origin position passed on to the loot drop
  //This returns whether the block had changed
  private boolean useOnBlock(ItemStack stack, EntityPlayer player, World world, IBlockAccess accessAligned, BlockPos target, BlockPos source, IBlockState state, int silkLevel, int mode) {
    // On the client it only reports whether the block type is one it handles. On the server it
    // tills or converts ground, harvests mature crops, or cuts reeds and cactus, then plays a
    // sound and writes the new state. A block that is IShearable but none of the other types
    // counts as handled on the client yet returns false on the server, so callers move on to
    // shearBlock.
    SpotWorldView accessSpot = null;
    if (accessAligned == null) accessAligned = world;
    else if (accessAligned instanceof SpotWorldView) accessSpot = (SpotWorldView) accessAligned;

    boolean changed = false;
    if (state == null) state = accessAligned.func_180495_p(target);
    Block block = state.func_177230_c();

    if (EntityHelper.isRemote(world)) {
      return block instanceof BlockGrass || block instanceof BlockDirt || block instanceof BlockGrassPath || block instanceof BlockFarmland || block instanceof BlockCrops || block instanceof IGrowable || block instanceof BlockReed || block instanceof BlockCactus || block instanceof IShearable;
    } else {
      IBlockState newState = state;
      SoundEvent action = null;

      if (block instanceof BlockGrass || block instanceof BlockDirt || block instanceof BlockGrassPath || block instanceof BlockFarmland) {
        // Ground blocks change only when the block above passes isExposedAbove.
        if (isExposedAbove(accessAligned, target.func_177984_a())) {
          // Mode 2 sets field_185774_da except on a BlockGrassPath, and mode 3 sets
          // field_150458_ak except on a BlockFarmland. Other modes turn grass into field_185774_da
          // and farmland into coarse field_150346_d. Plain DIRT becomes field_150458_ak, and any
          // other dirt variant becomes default field_150346_d.
          switch (mode) {
            case 2:
              if (!(block instanceof BlockGrassPath)) {
                changed = true;
                newState = Blocks.field_185774_da.func_176223_P();
                action = SoundEvents.field_187771_eN;
              }
              break;
            case 3:
              if (!(block instanceof BlockFarmland)) {
                changed = true;
                newState = Blocks.field_150458_ak.func_176223_P();
                action = SoundEvents.field_187693_cj;
              }
              break;
            default:
              if (block instanceof BlockGrass) {
                changed = true;
                newState = Blocks.field_185774_da.func_176223_P();
                action = SoundEvents.field_187771_eN;
              } else if (block instanceof BlockFarmland) {
                changed = true;
                newState = Blocks.field_150346_d.func_176223_P().func_177226_a(BlockDirt.field_176386_a, BlockDirt.DirtType.COARSE_DIRT);
                action = SoundEvents.field_187771_eN;
              } else if (block instanceof BlockDirt) {
                switch (state.func_177229_b(BlockDirt.field_176386_a)) {
                  case DIRT:
                    changed = true;
                    newState = Blocks.field_150458_ak.func_176223_P();
                    break;
                  default:
                    changed = true;
                    newState = Blocks.field_150346_d.func_176223_P();
                    break;
                }
                if (changed) action = SoundEvents.field_187693_cj;
              }
              break;
          }
        }
      } else if (block instanceof BlockCrops || block instanceof IGrowable) {
        // Acts only when EntityHelper.isMature agrees. Loot is dropped with silkLevel, and the
        // block becomes getResetState, or field_150350_a's default state when that is null.
        if (EntityHelper.isMature(world, target, state)) {
          EntityHelper.dropBlockLoot(player, world, state, target, source, stack, silkLevel);
          newState = EntityHelper.getResetState(state);
          if (newState == null) newState = Blocks.field_150350_a.func_176223_P();
          action = SoundEvents.field_187571_bR;
          changed = true;
        }
      } else if (block instanceof BlockReed || block instanceof BlockCactus) {
        // Cuts only when the block below is ground per isReedGround or the same block, so any
        // block of a column standing on such ground qualifies. Loot here uses silk level 0.
        Block blockBelow = accessAligned.func_180495_p(target.func_177977_b()).func_177230_c();
        if (EntityHelper.isReedGround(blockBelow) || blockBelow == block) {
          EntityHelper.dropBlockLoot(player, world, state, target, source, stack, 0);
          newState = Blocks.field_150350_a.func_176223_P();
          action = SoundEvents.field_187571_bR;
          changed = true;
        }
      }

      // normal is passed to the view's setBlockState only in mode 1; without a view, the world is
      // set with flag 11.
      boolean normal = mode == 1;
      if (changed) {
        if (action != null) world.func_184133_a(null, target, action, SoundCategory.BLOCKS, 1.0F, 1.0F);
        if (accessSpot != null) accessSpot.setBlockState(target, newState, 2, normal);
        else world.func_180501_a(target, newState, 11);
      }

      return changed;
    }
  }

  /**
   * Returns false when the state above answers true to func_185917_h or is crops, dirt, grass,
   * farmland or path, and true otherwise.
   */
  private boolean isExposedAbove(IBlockAccess accessAligned, BlockPos pos) {
    IBlockState state = accessAligned.func_180495_p(pos);
    Block block = state.func_177230_c();
    return !(state.func_185917_h() || block instanceof BlockCrops || block instanceof BlockDirt || block instanceof BlockGrass || block instanceof BlockFarmland || block instanceof BlockGrassPath);
  }

  /**
   * Returns true for every stack, position and player.
   */
  public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, EntityPlayer player) {
    return true;
  }

  /**
   * Returns false without mining when the player's mode data is disabled. Otherwise it calls
   * mineArea with autoSmelt false and the stack's mode, passing extended in both of the last two
   * slots.
   */
  public boolean harvestBlock(World world, ItemStack stack, BlockPos pos, EntityPlayer player, EntityLivingBase entity, boolean addedIntended) {
    boolean lacksArmorBonus = false;
    boolean extended = false;
    if (EntityHelper.getServerPlayer(player) != null) {
      NbtHelper.PlayerModeData modeData = NbtHelper.getModeData(player);
      if (modeData != null) {
        if (modeData.disabled) return false;
        extended = modeData.extendedRange;
      }
    }
    return mineArea(world, stack, pos, player, entity, addedIntended, false, getMode(stack), extended, extended);
  }


  /**
   * Works only on the server, sizing the radius as shearEntity does. Found positions go through
   * breakBlock, or in mode 4 are cleared without drops, and the block at pos is handled alone when
   * no pass broke anything. Returns true only when an area pass in a mode other than 4 found
   * positions.
   */
  public boolean mineArea(World world, ItemStack stack, BlockPos pos, EntityPlayer player, EntityLivingBase entity, boolean addedIntended, boolean autoSmelt, byte mode, boolean extended, boolean lacksArmorBonus) {
    boolean blocksCleared = false;
    if (!EntityHelper.isRemote(world)) {
      int vacuumRadius = 0;
      boolean debuffed = false;
      boolean extendedRange = false;
      boolean lacksArmorSet = false;
      if (EntityHelper.getServerPlayer(player) != null) {
        NbtHelper.PlayerModeData modeData = NbtHelper.getModeData(player);
        if (modeData != null) {
          debuffed = modeData.getLevel() > 0;
          extendedRange = modeData.extendedRange;
          lacksArmorSet = modeData.armorBonusDisabled;
        }
      }
      vacuumRadius = 2;
      if (!lacksArmorSet && EntityHelper.hasMatchingArmorSet(player)) vacuumRadius *= 2;
      if (extendedRange) vacuumRadius *= 2;

      // addedIntended selects the full radius; otherwise the stack's range is used, capped. With
      // radius 4 and range 7, lineRadius is 4.
      int xRange = vacuumRadius;
      if (!addedIntended) {
        xRange = getRange(stack);
        if (xRange > vacuumRadius) xRange = vacuumRadius;
      }


      //Main block cleansing
      int lineRadius = xRange;
      SpotWorldView world3 = new SpotWorldView(world, pos, lineRadius);
      IBlockState state = world3.getBlockState(pos);
      Block block = state.func_177230_c();
      // silkMeta and state are taken from the block at pos, and silkMeta is passed unchanged to
      // every breakBlock call in this area.
      int silkMeta = block.func_180651_a(state);
      // A negative mode argument is replaced by the stack's stored mode.
      if (mode < 0) mode = getMode(stack);
      boolean silkTouch = isSilkTouchMode(mode);
      // Enchantment level plus 5, so an unenchanted stack passes 5 as fortune.
      int fortune = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack) + getBonusLevel();

      // autoSmelt skips both area passes, so only the base step below can run.
      if (!autoSmelt) {
        if (addedIntended) {
          List<BlockPos> list = BlockRegistry.findBlockPositions(world, world3, pos, lineRadius, lineRadius, extended, lacksArmorBonus, player, state, block, 0);
          if (!list.isEmpty()) {
            world.func_175718_b(2001, pos, Block.func_176210_f(state));
            // In mode 4, blocksCleared stays false, so the base step below runs as well and the
            // method returns false.
            if (mode == 4) {
              IBlockState stateAir = Blocks.field_150350_a.func_176223_P();
              for (BlockPos pos2 : list) {
                world3.setBlockState(pos2, stateAir, 2);
                EntityHelper.removeChunkEntry(world3, pos2);
              }
            } else {
              BlockCategories.enabled = true;
              blocksCleared = true;
              for (BlockPos pos2 : list) {
                state = world3.getBlockState(pos2);
                breakBlock(stack, world, world3, pos2, pos, player, state, silkMeta, silkTouch, fortune, mode);
              }
            }
          }
        } else if (lineRadius > 0) {
          List<BlockPos> list = BlockRegistry.findBlockPositions(world, world3, pos, lineRadius, lineRadius, extended, lacksArmorBonus, player, null, null, 0);
          if (!list.isEmpty()) {
            IBlockState stateAir = Blocks.field_150350_a.func_176223_P();
            world.func_175718_b(2001, pos, Block.func_176210_f(state));
            if (mode == 4) {
              for (BlockPos pos2 : list) {
                world3.setBlockState(pos2, stateAir, 2);
                EntityHelper.removeChunkEntry(world3, pos2);
              }
            } else {
              blocksCleared = true;
              BlockCategories.enabled = true;
              for (BlockPos pos2 : list) {
                state = world3.getBlockState(pos2);
                // Positions whose block BlockRegistry.isClaimed reports are overwritten without
                // breakBlock, so they give no drops.
                if (BlockRegistry.isClaimed(state.func_177230_c())) {
                  world3.setBlockState(pos2, stateAir, 2);
                  continue;
                }
                breakBlock(stack, world, world3, pos2, pos, player, state, silkMeta, silkTouch, fortune, mode);
              }
            }
          }
        }
      }

      //Base unit
      if (!blocksCleared && pos.func_177956_o() > EntityHelper.getZero()) {
        world.func_175718_b(2001, pos, Block.func_176210_f(state));
        if (mode == 4) {
          world3.setBlockState(pos, Blocks.field_150350_a.func_176223_P(), 2);
          EntityHelper.removeChunkEntry(world3, pos);
        } else {
          breakBlock(stack, world, world3, pos, pos, player, state, silkMeta, silkTouch, fortune, mode);
        }
      }
      // The stack is damaged once per call, however many blocks broke; the attacker is player when
      // present, and entity otherwise.
      stack.func_77972_a(1, player != null ? player : entity);
    }
    BlockCategories.GroundItemQueue.spawnAllInWorld(world);
    BlockCategories.enabled = false;
    return blocksCleared;
  }

  /**
   * Shulker boxes get no drop from here. In silk mode, spawners keep their logic tag without
   * Delay, several listed blocks drop themselves, and liquids map through func_176363_b. Anything
   * still empty falls back to getPickBlock and then to the block's item. Other modes drop through
   * dropBlockLoot with the mode.
   */
  private void breakBlock(ItemStack stack, World world, SpotWorldView worldProxy, BlockPos pos, BlockPos refPos, EntityPlayer player, IBlockState rawState, int silkMeta, boolean silkTouch, int fortune, int mode) {
    // bonusActive is read once at entry, so this call sees one value throughout.
    boolean skipRemoval = bonusActive;

    Block block = rawState.func_177230_c();

    if (!(block instanceof BlockShulkerBox)) {
      if (silkTouch) {
        ItemStack drop = ItemStack.field_190927_a;
        if (block instanceof BlockMobSpawner) {
          TileEntity entity = world.func_175625_s(pos);
          if (entity instanceof TileEntityMobSpawner) {
            drop = new ItemStack(BlockRegistry.mobSpawnerBlock);
            NBTTagCompound nbt = new NBTTagCompound();
            ((TileEntityMobSpawner) entity).func_145881_a().func_189530_b(nbt);
            // Delay is removed before the tag is attached, so a non-empty logic tag travels with
            // the spawner item.
            if (!NbtHelper.isEmpty(nbt)) {
              if (NbtHelper.hasKey(nbt, "Delay")) NbtHelper.removeKey(nbt, "Delay");
              drop.func_77982_d(nbt);
            }
          } else if (entity != null) {
            NBTTagCompound nbt = new NBTTagCompound();
            entity.func_189515_b(nbt);
            if (!NbtHelper.isEmpty(nbt)) {
              // A tile entity that is not a TileEntityMobSpawner still yields a spawner item when
              // its tag has both SpawnData and Delay.
              if (NbtHelper.hasKey(nbt, "SpawnData") && NbtHelper.hasKey(nbt, "Delay")) {
                NbtHelper.removeKey(nbt, "Delay");
                drop = new ItemStack(BlockRegistry.mobSpawnerBlock);
                drop.func_77982_d(nbt);
              }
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
        } else if (block instanceof BlockLiquid) {
          BlockLiquid fluid = (BlockLiquid) block;
          drop = new ItemStack(BlockLiquid.func_176363_b(rawState.func_185904_a()));
        }
        if (drop.func_190926_b()) drop = block.getPickBlock(rawState, RandomHolder.placeholderTarget, world, pos, player);
        if (drop.func_190926_b()) drop = new ItemStack(Item.func_150898_a(block));
        if (!drop.func_190926_b()) {
          double x = refPos.func_177958_n() + 0.5D;
          double y = refPos.func_177956_o() + 0.5D;
          double z = refPos.func_177952_p() + 0.5D;
          // While the shared flag is set, the drop is queued at the centre of refPos; otherwise an
          // EntityItem is spawned there immediately. refPos is the origin of the operation, so
          // area drops gather at one spot.
          if (BlockCategories.enabled) BlockCategories.GroundItemQueue.addDrop(drop, x, y, z);
          else {
            EntityItem entityItem = new EntityItem(world, x, y, z, drop);
            EntitySpawnUtil.spawnEntity(entityItem);
          }
        }
      } else {
        EntityHelper.dropBlockLoot(world, rawState, pos, refPos, stack, mode);
      }
    }

    // While bonusActive is set, neither removedByPlayer, which runs only with a player, nor
    // func_176206_d is called.
    if (!skipRemoval) {
      if (player != null) block.removedByPlayer(rawState, world, pos, player, true);
      block.func_176206_d(world, pos, rawState);
    }

    IBlockState stateAir = Blocks.field_150350_a.func_176223_P();
    // Blocks with a tile entity per hasTileEntity2 get func_180663_b before the view write; the
    // last argument to setBlockState is the inverse of skipRemoval.
    if (EntityHelper.hasTileEntity2(rawState)) block.func_180663_b(world, pos, stateAir);
    worldProxy.setBlockState(pos, stateAir, 2, !skipRemoval);
  }

  /**
   * Accepts 0..4; any other value leaves the tag untouched and returns the current mode, so
   * setMode(stack, player, 7) returns getMode(stack). Switching to 0 also zeroes the range. On the
   * server, "<name> Mode" is sent to the player.
   */
  public byte setMode(ItemStack stack, EntityPlayer player, int mode) {
    if (mode < 0 || mode >= 5) return getMode(stack);
    NBTTagCompound tag = EntityHelper.getOrCreateTagCompound(stack);
    NbtHelper.setByte(tag, MODE_TAG, (byte) mode);
    if (mode == 0) NbtHelper.setByte(tag, RANGE_TAG, (byte) 0);
    if (!EntityHelper.isRemote(player)) {
      EntityPlayerMP serverPlayer = EntityHelper.getServerPlayer(player);
      if (serverPlayer != null) {
        String title = getModeName(mode);
        if (!title.isEmpty()) {
          serverPlayer.func_146105_b(EntityHelper.createTranslation(title + " Mode"), true);
        }
      }
    }
    return (byte) mode;
  }

  /**
   * A stack without a tag reads as mode 0, combat.
   */
  public static byte getMode(ItemStack stack) {
    byte mode = 0;
    NBTTagCompound tag = stack.func_77978_p();
    if (tag != null) mode = NbtHelper.getByte(tag, MODE_TAG);
    return mode;
  }

  /**
   * Accepts 0..8 inclusive. The message shows range + 1, so a stored 0 reads "Range 1" and a
   * stored 8 reads "Range 9".
   */
  public byte setRange(ItemStack stack, EntityPlayer player, int range) {
    if (range < 0 || range > 8) return getRange(stack);

    NbtHelper.setByte(EntityHelper.getOrCreateTagCompound(stack), RANGE_TAG, (byte) range);

    if (!EntityHelper.isRemote(player)) {
      EntityPlayerMP serverPlayer = EntityHelper.getServerPlayer(player);
      if (serverPlayer != null) {
        String title = "Range ";
        title += (range + 1);
        serverPlayer.func_146105_b(EntityHelper.createTranslation(title), true);
      }
    }
    return (byte) range;
  }

  /**
   * A stack without a tag reads as range 0, which confines most actions to a single block or
   * target.
   */
  public static byte getRange(ItemStack stack) {
    byte range = 0;
    NBTTagCompound tag = stack.func_77978_p();
    if (tag != null) range = NbtHelper.getByte(tag, RANGE_TAG);
    return range;
  }

  /**
   * The stack and byte overloads both end in the int version, where only mode 2 counts as silk
   * touch.
   */
  public static boolean isSilkTouchMode(ItemStack stack) {
    return isSilkTouchMode(getMode(stack));
  }

  public static boolean isSilkTouchMode(byte mode) {
    return isSilkTouchMode((int) mode);
  }

  public static boolean isSilkTouchMode(int mode) {
    return mode == 2;
  }

  /**
   * Fixed at 5 and added to every enchantment-based level computed in this class.
   */
  public static int getBonusLevel() {
    return 5;
  }


  public static String getModeName(ItemStack stack) {
    return getModeName(getMode(stack));
  }

  /**
   * Returns an empty string for values outside 0..4, and setMode checks for that before sending
   * its message.
   */
  public static String getModeName(int mode) {
    switch (mode) {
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

  /**
   * Each metadata is used as an index into valuesByMetadata by the static block, so metadata
   * values must stay unique and below the number of constants.
   */
  public enum ToolMode {
    COMBAT(0, ".fun.combat"),
    NORMAL(1, ".fun.normal"),
    SILK_TOUCH(2, ".fun.silk"),
    FORTUNE(3, ".fun.fortune"),
    DESTROY(4, ".fun.destroy");
    private static final ToolMode[] valuesByMetadata = new ToolMode[values().length];
    public final int metadata;
    private final String langSuffix;

    static {
      for (ToolMode mode : values()) {
        valuesByMetadata[mode.metadata] = mode;
      }
    }

    ToolMode(int type, String suffix) {
      metadata = type;
      langSuffix = suffix;
    }

    /**
     * Indices outside the array fall back to index 0, so byMetadata(-1) and byMetadata(9) both
     * return COMBAT.
     */
    public static ToolMode byMetadata(int meta) {
      if (meta < 0 || meta >= valuesByMetadata.length) {
        meta = 0;
      }
      return valuesByMetadata[meta];
    }
  }

  /**
   * Works only on the server. With a player attacker, the stack is damaged by one; a server player
   * with level 0 or less deals 30 in combat mode and 15 otherwise, while a positive level deals
   * nothing and keeps the hurt timers. Other attackers deal 20 through func_76358_a. When
   * resetHurt stays true, the target's three timer fields are zeroed so the next hit can land at
   * once. Returns false in every case.
   */
  @Override
  public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase player) {
    if (target != null && !EntityHelper.isRemote(target)) {
      boolean resetHurt = true;
      if (player instanceof EntityPlayer) {
        byte mode = getMode(stack);
        stack.func_77972_a(1, (EntityPlayer) player);
        EntityPlayerMP serverPlayer = EntityHelper.getServerPlayer((EntityPlayer) player);
        if (serverPlayer != null) {
          if (NbtHelper.getPlayerLevel(serverPlayer) <= 0) {
            int damage = mode != 0 ? 15 : 30;
            target.func_70097_a(DamageSource.func_76365_a((EntityPlayer) player), damage);
          } else resetHurt = false;
        }
      } else target.func_70097_a(DamageSource.func_76358_a(player), 20F);
      if (resetHurt) {
        target.field_70737_aN = 0;
        target.field_70738_aO = 0;
        target.field_70172_ad = 0;
      }
      return false;
    }

    return false;
  }

  /**
   * Returns true for every stack, shield and pair of entities.
   */
  public boolean canDisableShield(ItemStack stack, ItemStack shield, EntityLivingBase target, EntityLivingBase player) {
    return true;
  }
}
