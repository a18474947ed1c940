package soltenex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ChatLine;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.items.IItemHandler;

/**
 * All members are static helpers; the class is final and holds no state.
 */
public final class EntityHelper {
  public static int getMaxBuildHeight() {
    return 255;
  }
  /*
   * findTopModSuperclass
   * 
   * Returns the last class in the hierarchy of the given 'clas' whose
   * superclass is not yet one of the game's own classes
   */

  public static Class findTopModSuperclass(final Class clas) {
    return findTopSuperclass(clas,
            RandomHolder.charsToString(110, 101, 116, 46, 109, 105, 110, 101,
                    99, 114, 97, 102, 116, 46));
  }
  
  /*
   * Walks up at most 100 superclasses and returns the last class whose
   * superclass is missing or has a name containing 'targetPackage'; returns
   * 'clas' itself when no such class is found within that depth
   */
  public static Class findTopSuperclass(final Class< ? > clas,
            final String targetPackage) {
    // The walk stops after 100 steps; a deeper chain falls through and returns 'clas' unchanged
    // rather than the class reached.
    Class< ? > c = clas, s;
    int ctr = 100;

    while (ctr-- > 0) {
        s = c.getSuperclass();
        if (s == null) {
            return c;
        }
        if (s.getName().indexOf(targetPackage) != -1) {
            return c;
        }
        c = s;
    }

    return clas;
  }
  
  /*
   * collapseClassHierarchy
   * 
   * Replaces each class of the list by a representative superclass, drops
   * duplicates and then drops every class that is a subclass of another
   * class in the list
   */

  public static void collapseClassHierarchy(final List<Class> classes) {
    final List<Class> orig = new ArrayList<Class>();
    orig.addAll(classes);
    classes.clear();

    Class< ? > c, superClass, rep;
    final String packageName = 
            RandomHolder.charsToString(110, 101, 116, 46, 109, 105, 110, 101,
                    99, 114, 97, 102, 116, 46);

    // 'orig' is a snapshot, so 'classes' can be cleared and refilled while iterating.
    for (final Iterator< ? > it = orig.iterator(); it.hasNext();) {
        c = (Class< ? >) it.next();
        superClass = c.getSuperclass();
        rep = superClass; /*
                * the representative is the class itself when its superclass
                * matches the package, else its grandparent when that one does
                * not match, else its direct superclass
                */
        if (superClass.getName().indexOf(packageName) != -1) {
            rep = c;
        } else {
            superClass = superClass.getSuperclass();
            if (superClass.getName().indexOf(packageName) == -1) {
                rep = superClass;
            }
        }
        // Distinct classes can share a representative; contains() keeps only its first occurrence,
        // in input order.
        if (!classes.contains(rep)) {
            classes.add(rep);
        }
    }

    /*
     * For each class, drop the classes before it that are assignable to it
     */
    int i, j;
    // The size is fixed before nulling, and entries are set to null rather than removed, so
    // indices stay valid during both passes.
    final int size = classes.size();

    for (i = size - 1; i >= 0; i--) {
        c = classes.get(i);
        // A slot already nulled by a later class is skipped, so it cannot null anything further.
        if (c != null) {
            for (j = i - 1; j >= 0; j--) {
                // Only earlier entries are compared against later ones, so a subclass placed after
                // its superclass is not dropped.
                if (c.isAssignableFrom(classes.get(j))) {
                    classes.set(j, null);
                }
            }
        }
    }

    // Removal runs from the end so removing one null does not shift the indices still to be
    // checked.
    for (i = size - 1; i >= 0; i--) {
        if (classes.get(i) == null) {
            classes.remove(i);
        }
    }
  }

  public static void removeDuplicateClasses(final List<Class> classes) {
    final List<Class> orig = new ArrayList<Class>();
    orig.addAll(classes);
    classes.clear();

    for (final Iterator< ? > it = orig.iterator(); it.hasNext();) {
        final Class< ? > c = (Class< ? >) it.next();
        if (!classes.contains(c)) {
            classes.add(c);
        }
    }
  }
  
  public static double scaleByConstant(final double v) {
    return v * ModConfig.scale;
  }
 
  public static float scaleByConstant(final float v) {
    return v * ModConfig.scale;
  }
  
  public static void dropInventory(final Entity e, final IInventory i) {
    // Drops start 0.3 above the entity's feet.
    EntityHelper.dropInventory(e, e.field_70170_p, e.field_70165_t, e.field_70163_u + 0.3, e.field_70161_v, i);
  }
  
  public static void dropInventory(final World world, final int x, final int y, final int z,
            final IInventory inventory) {
        // Block coordinates are centered horizontally with +0.5 and raised 0.3, so a block at (2,
        // 64, 5) drops around (2.5, 64.3, 5.5).
        EntityHelper.dropInventory(world, x + 0.5, y + 0.3, z + 0.5, inventory);
  }
  
  public static void dropInventory(final World world, final double x, final double y, final double z,
            final IInventory inventory) {
        EntityHelper.dropInventory(null, world, x, y, z, inventory);
  }
  
  /**
   * 'e' may be null; it then only skips the custom name and the capability lookup passed to
   * getCapability.
   */
  public static void dropInventory(final Entity e, final World world, final double x, final double y,
        final double z, final IInventory inventory) {
    final Random rand = RandomHolder.rand;
    String customName = null;
    if (e instanceof EntityLivingBase) {
        customName = ((EntityLivingBase) e).func_70005_c_();
    }
    final int size = inventory.func_70302_i_();
    ItemStack stack;
    double motionX, motionY, motionZ, offsetX, offsetY, offsetZ;
    for (int j = 0; j < size; ++j) {
        stack = inventory.func_70301_a(j);
        if (!stack.func_190926_b()) {
            // nextGaussian has mean 0, so each motion component is biased by -0.5 * 0.22 = -0.11;
            // vertical motion averages -0.11 + 0.2 = 0.09, upward.
            motionX = (rand.nextGaussian() - 0.5D) * 0.22D;
            motionY = (rand.nextGaussian() - 0.5D) * 0.22D + 0.2D;
            motionZ = (rand.nextGaussian() - 0.5D) * 0.22D;
            // Offsets are biased by -0.5 * 0.5 = -0.25 on each axis, so drops cluster slightly
            // toward negative coordinates.
            offsetX = (rand.nextGaussian() - 0.5D) * 0.5D;
            offsetY = (rand.nextGaussian() - 0.5D) * 0.5D;
            offsetZ = (rand.nextGaussian() - 0.5D) * 0.5D;
            // The entity receives a copy made before clearStack runs; clearing first would spawn
            // an empty stack.
            final EntityItem ei = new EntityItem(world, x + offsetX, y
                    + offsetY, z + offsetZ, stack.func_77946_l());
            if (customName != null) {
                ei.func_145799_b(customName);
            }

            // Emptying the source slot in place keeps the item from existing both in the inventory
            // and in the world.
            clearStack(stack);
            ei.field_70159_w = motionX;
            ei.field_70181_x = motionY;
            ei.field_70179_y = motionZ;
            world.func_72838_d(ei);
        }
    }

    if (ClassRegistry.itemHandlerEnabled) {
        final Object provider = getCapability(e,
                ReflectionHelper.getField(ClassRegistry.itemHandlerCapability,
                        ClassRegistry.itemHandlerFacing));
        if (provider instanceof IItemHandler) {
            final IItemHandler h = (IItemHandler) provider;
            // Handler slots are visited from last to first, unlike the inventory loop above.
            for (int j = h.getSlots() - 1; j >= 0; j--) {
                stack = h.getStackInSlot(j);
                // Handler stacks are null-checked here, while inventory stacks above are not.
                if (stack != null && !stack.func_190926_b()) {
                    motionX = (rand.nextGaussian() - 0.5D) * 0.22D;
                    motionY = (rand.nextGaussian() - 0.5D) * 0.22D + 0.2D;
                    motionZ = (rand.nextGaussian() - 0.5D) * 0.22D;
                    offsetX = (rand.nextGaussian() - 0.5D) * 0.5D;
                    offsetY = (rand.nextGaussian() - 0.5D) * 0.5D;
                    offsetZ = (rand.nextGaussian() - 0.5D) * 0.5D;
                    final EntityItem ei = new EntityItem(world, x + offsetX,
                            y + offsetY, z + offsetZ, stack.func_77946_l());
                    ei.field_70159_w = motionX;
                    ei.field_70181_x = motionY;
                    ei.field_70179_y = motionZ;
                    if (customName != null) {
                        ei.func_145799_b(customName);
                    }

                    clearStack(stack);
                    world.func_72838_d(ei);
                }
            }
        }
    }
  }

  public static void clearStack(final ItemStack stack) {
    if (stack == null || stack.func_190926_b()) {
        return;
    }
    // The count is set to 0 first, then two fields are written by reflection; every call goes
    // through all three writes unless the stack is null or already empty.
    stack.func_190920_e(0);
    ReflectionHelper.setField(ClassRegistry.stackField,
            stack, ModItems.EMPTY);

    ReflectionHelper.setField(ClassRegistry.stackFlagField,
            stack, true);
  }
  
  public static void knockbackEntity(final Entity knocker,
            final Entity target, final float knockMin,
            final float knockMax, final float radius) {
        double tx = knocker.field_70165_t, ty = knocker.field_70163_u, tz = knocker.field_70161_v;
        final AxisAlignedBB bb = knocker.func_174813_aQ();
        if (bb != null) {
            // The source height is raised by half the bounding box height, so the push comes from
            // the knocker's middle rather than its feet.
            ty += (bb.field_72337_e - bb.field_72338_b) / 2.0D;
        }
        knockbackEntity(target, tx, ty, tz, knockMin, knockMax, radius);
  }
  
  public static void knockbackEntity(final Entity target, final double tx, final double ty,
        final double tz, final float knockMin, final float knockMax, final float radius) {
    double x = target.field_70165_t, y = target.field_70163_u, z = target.field_70161_v;

    final double dist = getDistance(tx, ty, tz, x, y, z);
    double distX, distY, distZ, distXZ, yaw, pitch;
    distX = tx - x;
    distY = ty - y;
    distZ = tz - z;
    distXZ = Math.sqrt(distX * distX + distZ * distZ);
    // 57.29577951308232 converts radians to degrees; 0.01745329238474369 below converts back.
    yaw = (Math.atan2(distZ, distX) * 57.29577951308232D) - 90.0D;
    pitch = -(Math.atan2(distY, distXZ) * 57.29577951308232D);
    double horiz = -Math.cos(-pitch * 0.01745329238474369D);
    double deltaX = Math.sin(-yaw * 0.01745329238474369D - 3.1415927410125732D) * horiz;
    double deltaY = Math.sin(-pitch * 0.01745329238474369D);
    double deltaZ = Math.cos(-yaw * 0.01745329238474369D - 3.1415927410125732D) * horiz;
    // Inside 'radius' the base strength is half the min-max range, grown as the target gets
    // closer: min 0.5, max 1.5, radius 4, dist 2 gives 0.5 * 4 * 1.3 / 2 = 1.3.
    float strength = (knockMax - knockMin) / 2.0F;
    if (dist < radius) {
        strength *= radius * 1.3F / dist;
    } else {
        // At or beyond 'radius' the push is exactly knockMin, independent of distance.
        strength = knockMin;
    }

    deltaX *= strength;
    deltaY *= strength;
    deltaZ *= strength;
    // Velocity is added to, not replaced, so repeated knockbacks in one tick stack.
    target.field_70159_w += deltaX;
    target.field_70181_x += deltaY;
    target.field_70179_y += deltaZ;
    target.field_70160_al = true;
  }
  
  public static int getLightValue(final WorldContext w, final BlockPos pos) {
    return EntityHelper.getLightValue(w.world, w.getChunkAt(pos), pos);
  }
  
  public static int getLightValue(final World world, final BlockPos pos) {
    final Chunk chunk = EntityHelper.getChunk(world, pos);
    // An unloaded or missing chunk reads as light 0.
    if (chunk == null) {
        return 0;
    }
    return EntityHelper.getLightValue(world, chunk, pos);
  }
  
  public static int getLightValue(final World worldObj, final Chunk chunk,
            final BlockPos pos) {
        if (chunk == null) {
            return 0;
        }
        return chunk.func_177443_a(pos, worldObj.func_175657_ab());
  }
  
  public static int getLightValue(final EnumSkyBlock type, final WorldContext w, final BlockPos pos) {
    if (w == null) {
      return 0;
    }
    return EntityHelper.getLightValue(type, w.world, w.getChunkAt(pos), pos);
  }
  
  public static int getLightValue(final EnumSkyBlock type, final World worldObj, final Chunk chunk,
        BlockPos pos) {
    // With no chunk, or a sky query in a world without sky, the type's default value is returned.
    if ((chunk == null) || (type == EnumSkyBlock.SKY && !worldObj.func_72935_r())) {
        return type.field_77198_c;
    }
    final int bh = pos.func_177956_o();

    /*
     * Send the default light value above the top of the chunk light data;
     * positions below it are read at height 0
     */
    if (bh > EntityHelper.getMaxBuildHeight()) {
        return type.field_77198_c;
    }
    // The position is rebuilt because BlockPos is immutable; only the height changes.
    if (bh < EntityHelper.getZero()) {
        pos = new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
    }

    return chunk.func_177413_a(type, pos);
  }

  /*
   * True when the entity's exact class is one of the two registered special
   * entity classes
   */
  public static boolean isSpecialEntity(final Entity entity) {
    if (entity == null) {
      return false;
    }
    final Class< ? > clas = entity.getClass();

    if (ClassRegistry.specialEntityClassA == clas) {
      return true;
    }
    if (ClassRegistry.specialEntityClassB == clas) {
      return true;
    }
    return false;
  }
  
  public static void resetDataValue(final Entity entity) {
    final Class< ? > clas = entity.getClass();
    EntityDataManager.DataEntry entry = null;
    ReflectionHelper.Accessor accessor = null;
    // Only class A has a mirrored field, so only its reset also writes that field; class B resets
    // just the data entry.
    if (ClassRegistry.specialEntityClassA == clas) {
        entry = getDataEntry(entity, ClassRegistry.dataParamA,
                Integer.class);
        accessor = ClassRegistry.dataAccessorA;
    } else if (ClassRegistry.specialEntityClassB == clas) {
        entry = getDataEntry(entity, ClassRegistry.dataParamB,
                Integer.class);
    }

    if (entry != null) {
        entry.func_187210_a(0);
        if (accessor != null) {
            ReflectionHelper.setField(accessor, entity, 0);
        }
    }
  }
  
  public static boolean setOwnerUuidFrom(final Entity ref, final Entity child) {
    if (ref == null || child == null) {
        return false;
    }
    final UUID owner = ref.func_110124_au();

    if (owner == null) {
        return false;
    }

    DataParameter param;

    param = ClassRegistry.ownerRegistry.parameters.lookup(child.getClass());

    if (param == null) {
        return false;
    }

    // Children whose class has no registered parameter return false before any data entry is read.
    final EntityDataManager.DataEntry entry = getDataEntry(child, param, Optional.class);

    if (entry != null) {
        // The value is written only off the client. The method still returns true on the client,
        // and after a swallowed exception.
        if (!isRemote(child)) {
            try {
                entry.func_187210_a(Optional.of(owner));
            } catch (Exception e) {

            }
        }

        return true;
    }

    return false;
  }

  public static EntityLivingBase getProjectileOwner(final Entity entity) {
    Entity owner = null;
    if (entity instanceof EntityArrow) {
      // An arrow whose shooter is not a living entity yields null.
      if ((owner = ((EntityArrow) entity).field_70250_c)
          instanceof EntityLivingBase) {
        return (EntityLivingBase) owner;
      }
    } else if (entity instanceof EntityFireball) {
        return ((EntityFireball) entity).field_70235_a;
    } else if (entity instanceof EntityFishHook) {
        return ((EntityFishHook) entity).func_190619_l();
    } else if (entity instanceof EntityThrowable) {
        return ReflectionHelper.getFieldAs(
                ClassRegistry.throwableOwnerField, entity,
                EntityLivingBase.class);
    }

    return null;
  }

  /*
   * Removes all chat lines that hold a ModChatComponent
   */
  public static void clearModChatLines() {
    GuiNewChat chat;

    // Both chat cleaners do nothing unless enabled in the config, or when no in-game GUI or chat
    // exists.
    if (!ModConfig.clearChatEnabled) {
      return;
    }
    final Minecraft mc = (Minecraft) ClientHolder.mc;
    if (mc.field_71456_v == null) {
      return;
    }

    chat = mc.field_71456_v.func_146158_b();
    if (chat == null) {
      return;
    }
    // Any failure while reading or editing the line list ends the method silently.
    try {
      final List<ChatLine> list = ReflectionHelper.getFieldList(
              ClassRegistry.chatLinesField, chat, ChatLine.class);
      if (list == null) {
        return;
      }
      final int size = list.size();
      ITextComponent component;
      boolean found = false;

      /*
       * remove each chat line that holds a mod chat component
       */
      for (int i = size - 1; i >= 0; i--) {
        component = list.get(i).func_151461_a();
        if (component instanceof ModChatComponent) {
          found = true;
          list.remove(i);
        }
      }
      // The chat display is refreshed only when a line was actually removed.
      if (found) {
        chat.func_146245_b();
      }
    } catch (final Exception e) {
      return;
    }
  }

  public static void removeChatLinesByKey(final String searchKey) {
    EntityHelper.removeChatLinesByKey(searchKey, false);
  }

  /*
   * removeChatLinesByKey(s)
   * 
   * Removes all chat lines with the given language table reference and, if
   * 'first' is true, all lines besides the first occurrence of a matching
   * reference
   */
  public static void removeChatLinesByKey(final String searchKey,
          final boolean first) {
    GuiNewChat chat;

    if (!ModConfig.clearChatEnabled) {
      return;
    }
    final Minecraft mc = (Minecraft) ClientHolder.mc;
    if (mc.field_71456_v == null) {
      return;
    }

    chat = mc.field_71456_v.func_146158_b();
    if (chat == null) {
      return;
    }
    try {
      final List<ChatLine> list = ReflectionHelper.getFieldList(
              ClassRegistry.chatLinesField, chat, ChatLine.class);
      if (list == null) {
        return;
      }
      int i, size = list.size();
      ITextComponent component;
      boolean found = false, removed = false;

      /*
       * for each chat line which matches a provided reference, remove it from the
       * list unless it is the kept first occurrence
       */
      for (i = 0; i < size; i++) {
        component = list.get(i).func_151461_a();
        if (component instanceof TextComponentTranslation) {
          final TextComponentTranslation component2 = (TextComponentTranslation) component;
          if (searchKey.equals(component2.func_150268_i())) {
            // With 'first' set, the earliest matching line is kept and every later match is
            // removed; without it every match is removed.
            if ((!first) || (found)) {
              list.remove(i);
              i--;
              size--;
              removed = true;
            }
            // 'found' is set on every match, including removed ones, so at most the first match is
            // ever kept.
            found = true;
          }
        }
      }
      if (removed) {
        chat.func_146245_b();
      }
    } catch (final Exception e) {
      return;
    }
  }
}
