package soltenex;

import com.google.common.collect.Sets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public final class EntityHelper
{
    public static boolean canInsertIntoSlot(IInventory oinv, ItemStack item, int slot, EnumFacing side)
    {
        if (!oinv.func_94041_b(slot, item))
        {
            return false;
        }
        
        if (side != null)
        {
            if (oinv instanceof ISidedInventory)
            {
                if (!((ISidedInventory)oinv).func_180462_a(slot, item, side))
                {
                    return false;
                }
            }
        }
        
        return true;
    }
    
    /**
     * Puts eqp into the slot, or tops up the slot's stack from it. Returns true only when eqp was
     * fully placed or used up, and only then clears the equipment slot (when eqpinv is given). A
     * partial merge shrinks eqp in place but leaves it where it was.
     */
    public static boolean mergeItemIntoSlot(EntityLivingBase user, EntityItem eitem, IInventory eqpinv, int eqpslot, ItemStack eqp, IInventory oinv, int slot, float scale, int maxEnchantId)
    {
        boolean barred = false;
        ItemStack item = oinv.func_70301_a(slot);
        
        // An empty slot takes the eqp stack itself rather than a copy, so later changes to eqp
        // show up in the slot.
        if (item.func_190926_b())
        {
            oinv.func_70299_a(slot, eqp);
            barred = true;
        }
        else if (canMergeStacks(item, eqp, scale, maxEnchantId, false, false))
        {
            int osize = eqp.func_77976_d();
            // The cap grows only for scale above 1, and is then bounded by maxEnchantId. For
            // example, max size 64 with scale 1.5 gives 96, and a maxEnchantId of 80 lowers it to
            // 80.
            if (scale > 1F)
            {
                osize = (int)(scale * osize);
                if (osize > maxEnchantId)
                {
                    osize = maxEnchantId;
                }
            }
            int space = osize - item.func_190916_E();
            // Moves only what fits. A slot already at or above the cap gives zero or a negative
            // space, and nothing is moved.
            int appendsize = Math.min(eqp.func_190916_E(), space);
            if (appendsize > 0)
            {
                eqp.func_190918_g(appendsize);
                item.func_190917_f(appendsize);
            }
            if (eqp.func_190916_E() <= 0)
            {
                barred = true;
            }
        }
        if (eqpinv != null && barred)
        {
            eqpinv.func_70299_a(eqpslot, ItemStack.field_190927_a);
        }
        return barred;
    }
    
    public static boolean canMergeStacks(ItemStack item1, ItemStack item2, boolean nbt)
    {
        return canMergeStacks(item1, item2, 0F, 0, nbt, true);
    }
    
    public static boolean canMergeStacks(ItemStack item1, ItemStack item2)
    {
        return canMergeStacks(item1, item2, 0F, 0, true, true);
    }
    
    public static boolean canMergeStacks(ItemStack item1, ItemStack item2, float scale, int maxEnchantId)
    {
        return canMergeStacks(item1, item2, scale, maxEnchantId, true, true);
    }
    
    /**
     * Stacks merge only if ItemHelper treats them as equal (with or without NBT). When size is
     * true, their combined count must also fit within the max stack size, scaled as in
     * mergeItemIntoSlot. A scale of 0 leaves the plain max stack size in force.
     */
    public static boolean canMergeStacks(ItemStack item1, ItemStack item2, float scale, int maxEnchantId, boolean nbt, boolean size)
    {
        if (!ItemHelper.areStacksEqual(item1, item2, nbt))
        {
            return false;
        }
        if (size)
        {
            int osize = item1.func_77976_d();
            if (scale > 1F)
            {
                osize = (int)(scale * osize);
                if (osize > maxEnchantId)
                {
                    osize = maxEnchantId;
                }
            }
            // Equal to the cap is still allowed. With a cap of 64, a 40 and a 24 merge, but a 40
            // and a 25 do not.
            if (item1.func_190916_E() + item2.func_190916_E() > osize)
            {
                return false;
            }
        }
        return true;
    }
    
    public static NonNullList<ItemStack> getInventoryList(InventoryBasic inv)
    {
        NonNullList<ItemStack> list = null;
        if (ClassRegistry.inventoryContentsField != null)
        {
            list = ReflectionHelper.getFieldValue(ClassRegistry.inventoryContentsField, inv, NonNullList.class);
        }
        return list;
    }
    
    public static int getContainerInt(Container container)
    {
        int windowId = 0;
        
        if (ClassRegistry.containerIntField != null)
        {
            windowId = ReflectionHelper.getFieldValue(ClassRegistry.containerIntField, container, Integer.class);
        }
        return windowId;
    }
    
    public static void setContainerInt(Container container, int value)
    {
        if (ClassRegistry.containerIntField != null)
        {
            ReflectionHelper.setFieldValue(ClassRegistry.containerIntField, container, value);
        }
    }
    
    public static int getContainerIndex(Container container)
    {
        int index = -1;
        
        if (ClassRegistry.containerIndexField != null)
        {
            index = ReflectionHelper.getFieldValue(ClassRegistry.containerIndexField, container, Integer.class);
        }
        return index;
    }
    
    public static void setContainerIndex(Container container, int index)
    {
        if (ClassRegistry.containerIndexField != null)
        {
            ReflectionHelper.setFieldValue(ClassRegistry.containerIndexField, container, index);
        }
    }
    
    public static Set<Slot> getContainerSlots(Container container)
    {
        if (ClassRegistry.containerSlotsField != null)
        {
            Set<Slot> slots = ReflectionHelper.getFieldValue(ClassRegistry.containerSlotsField, container, Set.class);
            if (slots != null)
            {
                return slots;
            }
        }
        return Sets.newHashSet();
    }
    
    public static NBTTagCompound removeNbtEntries(NBTTagCompound nbt)
    {
        return removeNbtEntries(nbt, "");
    }
    
    // Removes every tag except the excluded key, then replaces the tag map with an empty one.
    public static NBTTagCompound removeNbtEntries(NBTTagCompound nbt, String exclusion)
    {
        if (nbt != null && !nbt.func_82582_d())
        {
            Map<String, NBTBase> tagMap = ReflectionHelper.getFieldMap(ClassRegistry.tagMapField, nbt, String.class, NBTBase.class);
            if (tagMap != null)
            {
                try
                {
                    Iterator<Map.Entry<String, NBTBase>> iter = tagMap.entrySet().iterator();
                    while (iter.hasNext())
                    {
                        Map.Entry<String, NBTBase> entry = iter.next();
                        // With an empty exclusion every entry is removed.
                        if (exclusion.isEmpty() || !entry.getKey().equals(exclusion))
                        {
                            iter.remove();
                        }
                    }
                }
                catch (Throwable t)
                {
                }
                ReflectionHelper.setFieldValue(ClassRegistry.tagMapField, nbt, new HashMap<String, NBTBase>());
            }
        }
        return nbt;
    }
    
    /**
     * An AttributeHolder that resolves to a WorldContext is looked up through that context. Any
     * other entity falls back to its own world and position.
     */
    public static boolean isInActiveChunk(Entity entity)
    {
        if (entity instanceof AttributeHolder)
        {
            WorldContext objWorld = asProvider(entity);
            if (objWorld != null)
            {
                AttributeHolder attHolder = (AttributeHolder)entity;
                Chunk activeChunk = objWorld.getChunkAt((int)attHolder.field_70165_t, (int)attHolder.field_70161_v);
                return isInActiveChunk(activeChunk);
            }
        }
        
        World world = entity.field_70170_p;
        int x = (int)(entity.field_70165_t);
        int z = (int)(entity.field_70161_v);
        
        return isInActiveChunk(world, x, z);
    }
    
    public static boolean isInActiveChunk(World world, BlockPos pos)
    {
        return isInActiveChunk(world, pos.func_177958_n(), pos.func_177952_p());
    }
    
    /**
     * Only a server-side WorldServer can report an active chunk. Client worlds and other World
     * types always give false.
     */
    public static boolean isInActiveChunk(World world, int x, int z)
    {
        if (!isRemote(world) && world instanceof WorldServer)
        {
            WorldServer srv = (WorldServer)world;
            // Shifting a block coordinate right by 4 gives its chunk coordinate. This floors
            // negative values, so x = -1 maps to chunk -1, not 0.
            Chunk activeChunk = srv.func_72863_F().func_186026_b(x >> 4, z >> 4);
            return isInActiveChunk(activeChunk);
        }
        return false;
    }
    
    public static boolean isInActiveChunk(Chunk activeChunk)
    {
        // A chunk that is not loaded (null) counts as inactive.
        return activeChunk != null && activeChunk.func_177410_o();
    }
    
    public static boolean isChunkLoaded(World world, ChunkPos pos)
    {
        return isChunkLoaded(world, pos.field_77276_a, pos.field_77275_b);
    }
    
    /**
     * Any error from the chunk provider is read as not loaded.
     */
    public static boolean isChunkLoaded(World world, int chunkX, int chunkZ)
    {
        try
        {
            return world.func_72863_F().func_191062_e(chunkX, chunkZ);
        }
        catch (Throwable t)
        {
            return false;
        }
    }
    
    public static Chunk getChunk(Entity entity)
    {
        // Casting to int truncates toward zero before the shift. This makes positions from -1 to 0
        // (exclusive) fall in chunk 0.
        return getOrLoadChunk(entity.field_70170_p, (int)entity.field_70165_t >> 4, (int)entity.field_70161_v >> 4, false);
    }
    
    public static Chunk getChunk(Entity entity, boolean load)
    {
        return getOrLoadChunk(entity.field_70170_p, (int)entity.field_70165_t >> 4, (int)entity.field_70161_v >> 4, load);
    }
    
    public static Chunk getChunk(World world, BlockPos pos)
    {
        return getOrLoadChunk(world, pos.func_177958_n() >> 4, pos.func_177952_p() >> 4, false);
    }
    
    public static Chunk getChunk(World world, BlockPos pos, boolean load)
    {
        return getOrLoadChunk(world, pos.func_177958_n() >> 4, pos.func_177952_p() >> 4, load);
    }
    
    public static Chunk getChunk(World world, int x, int z)
    {
        return getOrLoadChunk(world, x >> 4, z >> 4, false);
    }
    
    public static Chunk getOrLoadChunk(World world, int chunkX, int chunkZ)
    {
        return getOrLoadChunk(world, chunkX, chunkZ, false);
    }
    
    /**
     * Returns null for a missing world or provider. With load false, only an already loaded chunk
     * is returned and none is generated. With load true, the provider is asked to load or generate
     * it.
     */
    public static Chunk getOrLoadChunk(World world, int chunkX, int chunkZ, boolean load)
    {
        if (world == null)
        {
            return null;
        }
        IChunkProvider provider = world.func_72863_F();
        if (provider == null)
        {
            return null;
        }
        if (load)
        {
            ReflectionHelper.setFieldValue(ClassRegistry.chunkLoadField, null, null);
            return provider.func_186025_d(chunkX, chunkZ);
        }
        return provider.func_186026_b(chunkX, chunkZ);
    }
    
    // Zeroes the duration of bad effects and of a few named curse effects.
    public static void removeCurseEffects(EntityLivingBase entity)
    {
        boolean curseRemoved = false;
        Iterator<PotionEffect> iter = entity.func_193076_bZ().values().iterator();
        while (iter.hasNext())
        {
            boolean remove = false;
            PotionEffect effect = iter.next();
            Potion potion = effect.func_188419_a();
            if (potion != null)
            {
                if (potion.func_76398_f())
                {
                    remove = true;
                }
                if (!remove)
                {
                    // Name matching is a case-insensitive substring match on the potion's registry
                    // path.
                    String key = getPath(potion).toLowerCase();
                    if (key.indexOf("plague") != -1 || key.indexOf("synesthesia") != -1 || key.indexOf("sanguinare") != -1)
                    {
                        remove = true;
                    }
                }
                if (remove)
                {
                    curseRemoved = true;
                    ReflectionHelper.setFieldValue(ClassRegistry.effectDurationField, effect, 0);
                }
            }
        }
        if (curseRemoved)
        {
            ReflectionHelper.setFieldValue(ClassRegistry.potionsNeedUpdateField, entity, true);
        }
    }
    
    /**
     * Does nothing unless both reflected fields were found. Otherwise it overwrites the remaining
     * duration, and optionally flags the entity's potions for update.
     */
    public static void updatePotionEffect(EntityLivingBase entity, PotionEffect effect, int duration, boolean update)
    {
        if (effect == null || ClassRegistry.potionsNeedUpdateField == null || ClassRegistry.effectDurationField == null)
        {
            return;
        }
        ReflectionHelper.setFieldValue(ClassRegistry.effectDurationField, effect, duration);
        if (update)
        {
            ReflectionHelper.setFieldValue(ClassRegistry.potionsNeedUpdateField, entity, true);
        }
    }
    
    /**
     * Returns null for a non-recipe object, a null output, or an output getter that throws.
     */
    public static ItemStack getRecipeOutput(Object objRecipe)
    {
        ItemStack output = null;
        if (objRecipe instanceof IRecipe)
        {
            IRecipe objRecipeBase = (IRecipe)objRecipe;
            try
            {
                ItemStack objOutput = objRecipeBase.func_77571_b();
                if (objOutput != null)
                {
                    output = objOutput;
                }
            }
            catch (Throwable t)
            {
            }
        }
        return output;
    }
    
    public static ItemStack getSmeltingResult(ItemStack input)
    {
        return FurnaceRecipes.func_77602_a().func_151395_a(input);
    }
    
    /**
     * Client only. Referencing this from a dedicated server would fail, because Minecraft is a
     * client class.
     */
    @SideOnly(Side.CLIENT)
    public static void addParticle(Particle particle)
    {
        Minecraft.func_71410_x().field_71452_i.func_78873_a(particle);
    }
    
    public static void spawnParticle(World world, EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz)
    {
        // Particles are spawned only on the client world, so server calls do nothing.
        if (EntityHelper.isRemote(world))
        {
            world.func_175688_a(type, x, y, z, dx, dy, dz, new int[0]);
        }
    }
    
    /**
     * Passes the entity id as the x argument, with y and z set to 0, so the GUI handler must read
     * it from x.
     */
    public static void openModGui(EntityPlayer player, int id, World world, int entityId)
    {
        player.openGui(RandomHolder.instance, id, world, entityId, 0, 0);
    }
    
    public static void openModGui(EntityPlayer player, int id, World world, int x, int y, int z)
    {
        player.openGui(RandomHolder.instance, id, world, x, y, z);
    }
    
    /**
     * Spreads particles over a box centred on the entity, using its width on x. On y and z it uses
     * either a fixed 0.2 or a random fraction of its height.
     */
    public static void spawnEntityParticles(Entity entity, int count, boolean forceY)
    {
        if (PathHelper.canSpawnParticles(entity))
        {
            World world = EntityHelper.getEntityWorld(entity);
            double w = entity.field_70130_N;
            // The random height is drawn once per call, so all particles in one burst share the
            // same vertical spread.
            double h = forceY ? 0.2F : RandomHolder.rand.nextFloat() * entity.field_70131_O;
            double x = entity.field_70165_t;
            double y = entity.field_70163_u;
            double z = entity.field_70161_v;
            
            for (int i = 0; i < count; ++i)
            {
                Particle particle = ParticleFactory.createParticle(world, x + (RandomHolder.rand.nextDouble() - 0.5D) * w, y + (RandomHolder.rand.nextDouble() - 0.5D) * h, z + (RandomHolder.rand.nextDouble() - 0.5D) * h);
                EntityHelper.addParticle(particle);
            }
        }
    }
    
    /**
     * Offsets each particle by 0 to 0.125 in the positive direction on every axis, with a small
     * Gaussian upward or downward drift.
     */
    public static void spawnParticleBurst(World world, double x, double y, double z, int count)
    {
        for (int i = 0; i < count; ++i)
        {
            Particle particle = ParticleFactory.createParticle(world, x + RandomHolder.rand.nextDouble() * 0.125D, y + RandomHolder.rand.nextDouble() * 0.125D, z + RandomHolder.rand.nextDouble() * 0.125D, 0D, RandomHolder.rand.nextGaussian() * 0.008D, 0D);
            EntityHelper.addParticle(particle);
        }
    }
}
