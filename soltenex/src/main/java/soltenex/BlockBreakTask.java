/*
 * An AI task that has the friend entity break one block taken from its block snapshots.
 * shouldExecute picks the target and stores it in targetPos and targetBlock. startExecuting then
 * reads the held tool to set the tool speed, drop rules and break threshold. While
 * shouldContinueExecuting holds, updateTask adds the tool speed to progress each tick the friend
 * is in reach, and removes the block once the threshold is met. resetTask clears the break display
 * and the mining flag.
 */
package soltenex;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public final class BlockBreakTask extends AiTaskBase
{
  protected FriendEntity friends;
  /**
   * Used only as the last argument of sendCrack when the target is out of reach.
   */
  private double          strength;
  protected BlockPos      targetPos;
  protected Block         targetBlock;
  private float progress;
  private float toolSpeed;
  /**
   * Last break stage passed to the world. It starts at -1, and startExecuting sets it to 0,
   * meaning no stage has been shown yet.
   */
  private int   lastStage    = -1;
  private float maxProgress;
  /**
   * Counts updateTask ticks spent out of reach; at 40 shouldContinueExecuting fails.
   */
  protected int   idleTicks;
  protected double reach       = 24.0;
  /**
   * 10 by default, 0 for ModalShears and 1 for the other listed tool classes; passed to
   * canApplyBonus after a break.
   */
  private int toolMode;
  private boolean harvestable;
  private boolean silkTouch;
  private int     fortune;

  public BlockBreakTask(FriendEntity friend, double strength)
  {
    this.friends = friend;
    this.strength = strength;
    setMutexBits(3);
  }

  @Override
  public boolean shouldExecute()
  {
    // Only every 30th tick is checked, and only when block breaking is allowed.
    if(friends.tickCount % 30 != 0 || !friends.canDestroyBlock)
    {
      return false;
    }

    if(friends.blockSnapshots == null)
    {
      return false;
    }

    if(friends.isBusy())
    {
      return false;
    }

    Entity target = friends.getTarget();
    // A target within 6 blocks takes precedence, so no block is chosen.
    if(target != null && EntityHelper.distanceTo(friends, target) <= 6.0)
    {
      return false;
    }

    // Priority 1: newest snapshot block at or above the height offset
    if(friends.getHealthRatio() < 0.7F && friends.canClimb())
    {
      double footY = friends.field_70163_u + friends.heightOffset;
      // Walks the snapshots from the end, so the newest snapshot that passes wins.
      for(int i = friends.blockSnapshots.size() - 1; i >= 0; i--)
      {
        BlockSnapshot snap = friends.blockSnapshots.get(i);
        if(snap.blockState != null && snap.blockPos != null && snap.blockPos.func_177956_o() >= footY)
        {
          targetPos = snap.blockPos;
          targetBlock = snap.blockState.func_177230_c();
          return true;
        }
      }
    }

    // Priority 2: any block inside friend's AABB
    AxisAlignedBB bb = friends.func_174813_aQ();
    // The box is shrunk by 0.1 on each side, so blocks that only touch its faces are not counted
    // as inside it.
    double minX = bb.field_72340_a + 0.1;
    double minY = bb.field_72338_b + 0.1;
    double minZ = bb.field_72339_c + 0.1;
    double maxX = bb.field_72336_d - 0.1;
    double maxY = bb.field_72337_e - 0.1;
    double maxZ = bb.field_72334_f - 0.1;
    for(int i = friends.blockSnapshots.size() - 1; i >= 0; i--)
    {
      BlockSnapshot snap = friends.blockSnapshots.get(i);
      if(EntityHelper.intersects(snap, minX, minY, minZ, maxX, maxY, maxZ)
        && snap.blockState != null && snap.blockPos != null
        && EntityHelper.isSolidAt(friends, snap.blockState, snap.blockPos))
      {
        targetPos = snap.blockPos;
        targetBlock = snap.blockState.func_177230_c();
        return true;
      }
    }

    return false;
  }

  @Override
  public void startExecuting()
  {
    harvestable = false;
    boolean isShearTool = false;
    silkTouch = false;
    fortune = 0;
    // Flags and counters are reset here because the same task object is reused for every target.
    toolMode = 10;
    idleTicks = 0;
    lastStage = 0;
    progress = 0.0F;
    toolSpeed = 1.0F;
    IBlockState blockState = EntityHelper.getBlockState(friends, targetPos);

    if(friends.getSelectedSlot() == 1 && !friends.func_184614_ca().func_190926_b())
    {
      ItemStack held = friends.func_184614_ca();
      Item item = held.func_77973_b();

      // These classes set toolMode to 1 but are harvestable only when they are ModalShears;
      // otherwise the pickaxe, axe and spade checks below still apply if the item is one of those.
      if(item instanceof UncommonToolItem || item instanceof SandstarAxe
        || item instanceof SandstarPickaxePlus || item instanceof SandstarAxePlus
        || item instanceof ModalShears)
      {
        harvestable = item instanceof ModalShears;
        isShearTool = harvestable;
        toolMode = isShearTool ? 0 : 1;
      }

      if(!harvestable)
      {
        if(item instanceof ItemPickaxe)
        {
          harvestable = EntityHelper.isContainerMaterial(blockState);
        }
        else if(item instanceof ItemAxe)
        {
          harvestable = EntityHelper.isGroupAMaterial(blockState);
        }
        else if(item instanceof ItemSpade)
        {
          harvestable = EntityHelper.isSoftMaterial(blockState);
        }
      }

      if(harvestable)
      {
        if(!isShearTool)
        {
          silkTouch = EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, held) > 0;
          fortune = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, held);
        }

        // Half the item's speed against the block; a result of zero or less falls back to 1. With
        // no item in slot 1, the speed stays at 1.0.
        toolSpeed = item.func_150893_a(held, blockState) * 0.5F;
        if(toolSpeed <= 0.0F)
        {
          toolSpeed = 1.0F;
        }
      }
      else
      {
        // A held tool that can't harvest the block breaks at a third of the bare speed.
        toolSpeed = 0.333F;
      }
    }

    if(!harvestable)
    {
      harvestable = EntityHelper.isLargeMaterialGroup(blockState);
    }

    // The threshold is hardness times 3, capped at toolSpeed × 100, so breaking takes at most
    // about 100 in-reach ticks. For example, hardness 2 with speed 1 gives 6, which takes 6 ticks.
    // A negative hardness also falls to the cap.
    maxProgress = EntityHelper.isInstantBreak(friends, targetPos) ? 0.0F
      : blockState.func_185887_b(friends.world, targetPos) * 3.0F;
    if(maxProgress < 0.0F || maxProgress > toolSpeed * 100.0F)
    {
      maxProgress = toolSpeed * 100.0F;
    }
  }

  @Override
  public boolean shouldContinueExecuting()
  {
    // Checks that the block at targetPos is still targetBlock, so the task stops if something else
    // broke or replaced it.
    return friends.canDestroyBlock
      && idleTicks < 40
      && !EntityHelper.isProtected(friends, targetPos)
      && EntityHelper.getBlockState(friends, targetPos).func_177230_c() == targetBlock
      && EntityHelper.distanceTo(friends, targetPos) < 25.0;
  }

  @Override
  public void resetTask()
  {
    // Only an unfinished break that already showed a stage is cleared, by passing -1 in place of a
    // stage.
    if(progress < maxProgress && lastStage != 0)
    {
      friends.world.func_175715_c(friends.func_145782_y(), targetPos, -1);
    }
    friends.isMining = false;
  }

  @Override
  public void updateTask()
  {
    // Writes into the shared mutable position in RandomHolder, so its value can change between
    // calls that use it.
    BlockPos offset = RandomHolder.mPos.func_189532_c(
      0.5F + targetPos.func_177958_n(),
      0.5F + targetPos.func_177956_o(),
      0.5F + targetPos.func_177952_p());

    double distance = EntityHelper.distanceTo(friends, offset);
    if(distance <= reach)
    {
      progress += toolSpeed;
      friends.isMining = true;
      // Scales progress to stages 0 to 10. For example, progress 3 of 6 gives stage 5.
      int stage = (int) (progress / maxProgress * 10.0F);
      // On the finishing tick, a stage is sent only if an earlier stage was shown. This skips the
      // display for instant breaks, where maxProgress is 0.
      if(stage != lastStage && (lastStage != 0 || progress < maxProgress))
      {
        friends.world.func_175715_c(friends.func_145782_y(), targetPos, stage);
        lastStage = stage;
      }

      if(progress >= maxProgress)
      {
        IBlockState blockState = EntityHelper.getBlockState(friends, targetPos);
        Block block = blockState.func_177230_c();
        friends.world.func_175718_b(2001, targetPos, Block.func_176210_f(blockState));
        EntityPlayer player = friends.getOwnerEntity() instanceof EntityPlayer ? (EntityPlayer) friends.getOwnerEntity() : null;
        if(friends.getSelectedSlot() == 1 && friends.func_184614_ca().func_77973_b() instanceof ModalShears)
        {
          ItemStack held = friends.func_184614_ca();
          ModalShears shears = (ModalShears) held.func_77973_b();
          // The static bonus flag is on only for the duration of the mineArea call.
          ModalShears.bonusActive = true;
          shears.mineArea(friends.world, held, targetPos, player, friends, true, false, (byte) -1, true, true);
          ModalShears.bonusActive = false;
        }
        else
        {
          // Silk touch drops the pick-block stack instead of loot.
          if(silkTouch)
          {
            // Silk touch: drop the block itself
            ItemStack silkDrop = blockState.func_177230_c().getPickBlock(blockState, RandomHolder.hitResult, friends.world, targetPos, null);
            if(!silkDrop.func_190926_b())
            {
              EntityItem itemEntity = new EntityItem(friends.world,
                targetPos.func_177958_n(), targetPos.func_177956_o(), targetPos.func_177952_p(), silkDrop);
              friends.world.func_72838_d(itemEntity);
            }
          }
          else if(harvestable)
          {
            if(player != null)
            {
              // Done only when the owner is a player, which removedByPlayer needs; loot drops
              // either way.
              block.removedByPlayer(blockState, friends.world, targetPos, player, harvestable);
            }
            EntityHelper.dropBlockLoot(friends.world, blockState, targetPos, friends.func_184614_ca(), fortune);
            block.func_176206_d(friends.world, targetPos, blockState);
            ModItems.PendingDrop.spawnQueuedDrops(friends.world);
          }
          // Both non-shear paths end here and remove the block, so a block that is not harvestable
          // is removed with no drops.
          block.func_180663_b(friends.world, targetPos, blockState);
          EntityHelper.removeBlock(friends, targetPos);
        }

        if(friends.getSelectedSlot() == 1 && friends.canApplyBonus(toolMode))
        {
          // Random cooldown of 2 to 11 ticks.
          friends.cooldownTicks = (byte) (2 + RandomHolder.rand.nextInt(10));
        }
      }
    }
    else
    {
      idleTicks++;
      friends.isMining = false;
    }

    // Particles spawn every tick, in reach or not.
    friends.particleManager.spawnBreakParticles(
      0.5 + offset.func_177958_n(), 0.5 + offset.func_177956_o(), 0.5 + offset.func_177952_p(),
      10.0F, friends.getParticleSeed());

    ManagerType type = friends.getManagerType();
    // When out of reach, an active manager is sent the crack at this task's strength.
    if(type.isActive() && distance > reach)
    {
      type.sendCrack(targetPos.func_177958_n(), targetPos.func_177956_o(), targetPos.func_177952_p(), strength);
    }
  }
}
