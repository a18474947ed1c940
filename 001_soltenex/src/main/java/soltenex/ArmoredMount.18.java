package soltenex;
import java.util.Random;
import java.util.UUID;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class ArmoredMount extends Mob {
  private byte affectionLevel = 0;

  protected void onPlayerInteract(PlayerEntity entity) {
      entity.func_71029_a(ModStats.MET_FRIEND);
      // The close-friend advancement needs affection above 50, so a value of exactly 50 does not
      // count.
      if (affectionLevel > 50) {
          ModAdvancements.grant(entity, ModAdvancements.CLOSE_FRIEND);
      }
  }

  protected boolean isTreat(ItemStack stack) {
      return stack != null && stack.func_77973_b() instanceof TreatItem;
  }

  protected boolean isSecondaryFood(ItemStack stack) {
      return false;
  }

  protected boolean isTameItem(ItemStack stack) {
      return false;
  }

  public boolean teleportRandomly(BlockPos pos) {
      // With no position given, teleport around where the mount stands now.
      if (pos == null) {
          pos = getCurrentPos();
      }
      Random rand = Shared.rand;
      int radius = 8;
      int diameter = radius * 2;
      // Offsets come from nextInt(16) - 8, so x and z move by -8 to +7 around the base; height
      // stays the same, and a search range of 2 and floor of 4 are passed on.
      return tryTeleportTo(EntityHelper.makePos(rand.nextInt(diameter)
              - radius + pos.func_177958_n(), pos.func_177956_o(), rand.nextInt(diameter) - radius + pos.func_177952_p()), 2, 4,
              false, null);
  }

  public boolean tryTeleportTo(BlockPos pos, int range, int floor, boolean randomized, LivingEntity entity) {
      if (!EntityHelper.isUnavailable(this) && range > 0 && floor > 0) {
          // With a target entity the search runs in that entity's world, which may not be this
          // mount's; that is what sends the mount into the cross-world branch.
          World world = entity != null ? EntityHelper.getWorld(entity)
                  : ownWorld;
          boolean onTargetWorld = EntityHelper.sameWorld(ownWorld,
                  world);
          // The region cache must cover the larger of range and floor, or the search could read
          // blocks outside it.
          RegionCache region = new RegionCache(world, pos, range > floor ? range : floor,
                  false);
          if (region.isEmpty()) {
              return false;
          }
          int x = pos.func_177958_n();
          int y = pos.func_177956_o();
          int z = pos.func_177952_p();
          BlockPos dest = EntityHelper.findTeleportPos(region, x,
                  y, z, entity, range, floor, canFly(),
                  PlacementMode.NORMAL,
                  canSwim());
          if (dest == null) {
              return false;
          }
          int destX = dest.func_177958_n();
          int destY = dest.func_177956_o();
          int destZ = dest.func_177952_p();
          // A spot in the same column counts as failure, so a jump that only changes height is not
          // a move.
          if (x == destX && z == destZ) {
              return false;
          }
          if (canStandAt(destX, destY, destZ, region)) {
              stopActions();
              if (!onTargetWorld) {
                  // Another world: spawn a copy there and hand over the state
                  Entity created = EntityFactory.createEntity(getClass(), world);
                  if (created instanceof ArmoredMount) {
                      ArmoredMount found = (ArmoredMount) created;
                      prepareTransfer();
                      // Read the new entity's UUID before loading any data, because loading
                      // overwrites it.
                      UUID uuid = found.func_110124_au();
                      found.setVariant(variant);
                      // Load the saved state first, then restore the copy's own UUID below, so the
                      // copy keeps a new identity instead of the one just loaded.
                      found.loadFromNbt(saveData());
                      found.func_184221_a(uuid);
                      linkFriends(found);
                      if (MOVES != null) {
                          MOVES.transferTo(found.MOVES);
                      }
                      found.func_70012_b(destX + 0.5, destY, destZ + 0.5, field_70177_z,
                              field_70125_A);
                      // Keep the old force-spawn flag, force it on only for this spawn so
                      // placement checks can't refuse the copy, then put the old value back.
                      boolean forceSpawn = found.field_98038_p;
                      found.field_98038_p = true;
                      EntityFactory.spawnEntity(found);
                      found.field_98038_p = forceSpawn;
                      found.updateAfterMove();
                      found.commandState = commandState;
                      syncMountState(found);
                      // The original is removed only after the copy has spawned and taken over its
                      // state, so the mount is never missing from both worlds.
                      removeSelf();
                      afterTransfer();
                  }
              } else {
                  syncMountState();
                  // Add 0.5 to x and z to put the mount in the centre of the block rather than on
                  // its corner.
                  posX = destX + 0.5;
                  posY = destY;
                  posZ = destZ + 0.5;
                  syncPosition(true, false);
              }
              return true;
          }
      }
      return false;
  }

  public boolean moveToWorld(World world) {
      if (!EntityHelper.isUnavailable(world)) {
          Entity created = EntityFactory.createEntity(getClass(),
                  world);
          if (created instanceof ArmoredMount) {
              ArmoredMount found = (ArmoredMount) created;
              found.clearLinkState();
              found.setVariant(getVariant());
              linkFriends(found);
              UUID uuid = found.func_110124_au();
              // The state comes from the link data made by linkFriends just above, so linking must
              // happen before this load.
              found.loadFromNbt(found.linkData.nbt.func_74737_b());
              found.func_184221_a(uuid);
              boolean forceSpawn = found.field_98038_p;
              found.field_98038_p = true;
              EntityFactory.spawnEntity(found);
              found.field_98038_p = forceSpawn;
              // Raise the copy slightly after spawning so it does not start inside the block
              // below.
              found.posY += 0.02;
              found.updateAfterMove();
              syncMountState(found);
          }
          return true;
      }
      return false;
  }

  public boolean moveNearEntity(int range, int floor, boolean randomized, LivingEntity entity) {
      if (entity != null && !EntityHelper.isUnavailable(entity) && range > 0
              && floor > 0) {
          BlockPos pos = new BlockPos.Mutable(entity.func_226277_ct_(), entity.func_226278_cu_(),
                  entity.func_226281_cx_());
          World world = EntityHelper.getWorld(entity);
          RegionCache region = new RegionCache(world, pos, range > floor ? range : floor,
                  false);
          if (region.isEmpty()) {
              return false;
          }
          int x = pos.func_177958_n();
          int y = pos.func_177956_o();
          int z = pos.func_177952_p();
          BlockPos dest = EntityHelper.findTeleportPos(region, x,
                  y, z, entity, range, floor, canFly(),
                  PlacementMode.NORMAL,
                  canSwim());
          if (dest == null) {
              return false;
          }
          int destX = dest.func_177958_n();
          int destY = dest.func_177956_o();
          int destZ = dest.func_177952_p();
          if (x == destX && z == destZ) {
              return false;
          }
          if (canStandAt(destX, destY, destZ, region)) {
              // The mount's own position is set first, since the copy below is placed at these
              // coordinates.
              posX = destX + 0.5;
              posY = destY;
              posZ = destZ + 0.5;
              Entity created = EntityFactory.createEntity(getClass(), world);
              if (created instanceof ArmoredMount) {
                  ArmoredMount found = (ArmoredMount) created;
                  found.clearLinkState();
                  found.setVariant(getVariant());
                  linkFriends(found);
                  UUID uuid = found.func_110124_au();
                  // Here the copied data goes through the entity's own read method rather than
                  // loadFromNbt as in the other transfers.
                  found.func_70020_e(found.linkData.nbt.func_74737_b());
                  found.func_184221_a(uuid);
                  found.func_70012_b(posX, posY, posZ, field_70177_z, field_70125_A);
                  boolean forceSpawn = found.field_98038_p;
                  found.field_98038_p = true;
                  EntityFactory.spawnEntity(found);
                  found.field_98038_p = forceSpawn;
                  found.updateAfterMove();
                  syncMountState(found);
              }
              return true;
          }
      }
      return false;
  }

  // Checks the ground below and the two blocks of room above it
  private boolean canStandAt(int x, int y, int z, IBlockReader reader) {
      BlockState ground = EntityHelper.getBlockState(reader,
              Shared.mPos.func_181079_c(x, y - 1, z));
      if (!BlockRules.isAllowed(ground.func_177230_c())) {
          return false;
      }
      BlockState feet = EntityHelper.getBlockState(reader,
              Shared.mPos.func_181079_c(x, y, z));
      if (!BlockRules.isAllowed(feet.func_177230_c())) {
          return false;
      }
      BlockState head = EntityHelper.getBlockState(reader,
              Shared.mPos.func_181079_c(x, y + 1, z));
      if (!BlockRules.isAllowed(head.func_177230_c())) {
          return false;
      }
      if (EntityHelper.hasNoCollision(reader, feet,
              Shared.mPos.func_181079_c(x, y, z))
              && EntityHelper.hasNoCollision(reader, head,
              Shared.mPos.func_181079_c(x, y + 1, z))) {
          if (!canSwim()
                  && EntityHelper.isLiquid(reader, head,
                  Shared.mPos.func_181079_c(x, y + 1, z))) {
              return false;
          }
          if (EntityHelper.isLiquid(reader, feet,
                  Shared.mPos.func_181079_c(x, y, z))) {
              return true;
          }
          return canFly()
                  || SurfaceHelper.isWalkable(EntityHelper.getSurface(reader,
                  ground, Shared.mPos.func_181079_c(x, y - 1, z)));
      }
      return false;
  }

  public void linkFriends(ArmoredMount friends) {
      // Link data is built from this mount and handed to the other; if it names an owner, the
      // other mount takes that owner too.
      friends.linkData = LinkData.of(this);
      friends.linkData.friends = friends;
      if (friends.linkData.owner != null) {
          friends.updateOwner(friends.linkData.owner);
      }
  }

  public void updateOwner() {
      updateOwner(findOwner());
      // Binding to the player happens only when the mount is still available and the owner found
      // is a player.
      if (!EntityHelper.isUnavailable(this)
              && owner instanceof PlayerEntity) {
          LinkData.bind(this,
                  (PlayerEntity) owner);
      }
  }

  /**
   * Only players can be owners; any other entity, or null, clears the owner. onOwnerChanged runs
   * in both cases.
   */
  public void updateOwner(LivingEntity entity) {
      if (entity instanceof PlayerEntity) {
          owner = entity;
      } else {
          owner = null;
      }
      onOwnerChanged();
  }

  private LivingEntity findOwner() {
      return EntityHelper.getLivingByUuid(getOwnerUuid());
  }
}
