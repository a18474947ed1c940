package soltenex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkGeneratorEnd;
import net.minecraft.world.gen.ChunkGeneratorHell;
import net.minecraft.world.gen.ChunkGeneratorOverworld;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.client.model.PerspectiveMapWrapper;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

/**
 * 通用工具类。
 *
 * <p>集中处理方块模型、物品、材质、实体、区块与药水效果等相关的辅助功能。</p>
 */
public final class EntityHelper {

    /**
     * 获取方块状态对应的烘焙模型；若为 PerspectiveMapWrapper，则通过反射取出其内部的模型。
     */
    public static Object getBakedModel(IBlockState state) {
        // When the model is a PerspectiveMapWrapper, the inner IBakedModel is read through the
        // field registered under BAKED_MODEL_KEY. Any other value is returned unchanged.
        Object value = getBlockTexture(state);

        if (value instanceof PerspectiveMapWrapper) {
            value = ReflectHelper.cast(ClassRegistry.BAKED_MODEL_KEY, value, IBakedModel.class);
        }

        return value;
    }

    /**
     * 获取方块默认状态在指定朝向上的烘焙四边形。
     */
    public static Object getBakedQuads(EnumFacing facing, Block block) {
        return getBakedQuads(facing, block.func_176223_P());
    }

    /**
     * 获取方块状态在指定朝向上的烘焙四边形。
     */
    public static Object getBakedQuads(EnumFacing facing, IBlockState state) {
        Object value = getBakedModel(state);

        if (value instanceof IBakedModel) {
            // The fixed random seed 0 makes the same quads come back on every call for a given
            // state and facing. If the model lookup did not give an IBakedModel, that value is
            // returned as it is.
            value = ((IBakedModel) value).func_188616_a(state, facing, 0L);
        }

        return value;
    }

    /**
     * 将经过烘焙处理后的模型内容设置到目标对象。
     */
    public static void setBakedModel(Object object, Object model) {
        // Does nothing unless the model is an IBakedModel and the target is a
        // PerspectiveMapWrapper, so other arguments are ignored without an error.
        if (!(model instanceof IBakedModel)) {
            return;
        }

        if (object instanceof PerspectiveMapWrapper) {
            ReflectHelper.store(ClassRegistry.BAKED_MODEL_KEY, object, model);
        }
    }

    /**
     * 通过反射的方式创建当前模型四边形纹理的克隆对象。
     */
    public static Object copyQuad(Object object) {
        // Returns null for anything that is not a BakedQuad, so callers have to check the result.
        if (!(object instanceof BakedQuad)) {
            return null;
        }

        // The new quad gets the same field values as the source. Any array or object field is
        // shared by reference, not duplicated.
        BakedQuad res = ReflectHelper.newInstance(BakedQuad.class);
        ReflectHelper.copyFields(object, res, BakedQuad.class);
        return res;
    }

    /**
     * 获取方块默认状态对应的纹理。
     */
    public static Object getBlockSprite(Block block) {
        return getBlockSprite(block.func_176223_P());
    }

    /**
     * 获取方块状态对应的纹理。
     */
    public static Object getBlockSprite(IBlockState state) {
        return ((Minecraft) ClientHolder.mc).func_175602_ab().func_175023_a().func_178122_a(state);
    }

    /**
     * 通过当前的纹理名称获取到纹理接口对象。
     */
    public static Object getSpriteByName(String name) {
        return ((Minecraft) ClientHolder.mc).func_147117_R().func_110572_b(name);
    }

    public static Object getQuadData(Object quad) {
        if (quad instanceof BakedQuad) {
            return ReflectHelper.load(ClassRegistry.QUAD_DATA_KEY, quad);
        }
        return null;
    }

    public static void setQuadData(Object quad, Object qData) {
        ReflectHelper.store(ClassRegistry.QUAD_DATA_KEY, quad, qData);
    }

    public static void setQuadTag(Object quad, Object qTag) {
        ReflectHelper.store(ClassRegistry.QUAD_TAG_KEY, quad, qTag);
    }

    public static Class getItemOrBlockClass(Object obj) {
        Class cls = null;
        Object get = getItemOrBlock(obj);
        if (get != null) {
            cls = get.getClass();
        }
        return cls;
    }

    public static int getItemDamage(Object obj) {
        int damage = 0;

        if (obj instanceof EntityItem) {
            // A null stack leaves the damage at 0. Damage is only read for items that report
            // subtypes, and every other item gives 0.
            ItemStack data = ((EntityItem) obj).func_92059_d();
            if (data != null && data.func_77973_b().func_77614_k()) {
                return data.func_77960_j();
            }
        } else if (obj instanceof ItemStack) {
            if (((ItemStack) obj).func_77973_b().func_77614_k()) {
                return ((ItemStack) obj).func_77960_j();
            }
        }

        return damage;
    }

    public static Object getItemOrBlock(Object obj) {
        if (obj instanceof EntityItem) {
            ItemStack data = ((EntityItem) obj).func_92059_d();
            if (data != null) {
                obj = data.func_77973_b();
            }
        } else if (obj instanceof ItemStack) {
            obj = ((ItemStack) obj).func_77973_b();
        }

        // An ItemBlock is resolved to its Block, so an item and the block it places come back as
        // the same object. Any other input is returned unchanged.
        if (obj instanceof ItemBlock) {
            return ((ItemBlock) obj).func_179223_d();
        }

        return obj;
    }

    public static TextComponentString createTextComponent(String text) {
        return new TextComponentString(text);
    }

    public static TextComponentTranslation createTranslation(String key) {
        return new TextComponentTranslation(key, new Object[0]);
    }

    public static TextComponentTranslation createTranslation(String key, Object... args) {
        return new TextComponentTranslation(key, args);
    }

    public static boolean isContainerMaterial(IBlockState state) {
        Material material = state.func_185904_a();
        return state.func_177230_c() instanceof BlockContainer ||
                material == Material.field_151569_G ||
                material == Material.field_151576_e ||
                material == Material.field_151573_f ||
                material == Material.field_151574_g ||
                material == Material.field_151594_q ||
                material == Material.field_151592_s ||
                material == Material.field_151591_t ||
                material == Material.field_151588_w ||
                material == Material.field_151598_x ||
                material == Material.field_151571_B ||
                material == Material.field_151566_D ||
                material == Material.field_76233_E ||
                material == Material.field_175972_I ||
                material == Material.field_189963_J;
    }

    public static boolean isGroupAMaterial(IBlockState state) {
        Material material = state.func_185904_a();
        return material == Material.field_151569_G ||
                material == Material.field_151575_d ||
                material == Material.field_151584_j ||
                material == Material.field_151585_k ||
                material == Material.field_151582_l ||
                material == Material.field_151570_A ||
                material == Material.field_151572_C;
    }

    public static boolean isSoftMaterial(IBlockState state) {
        Material material = state.func_185904_a();

        return material == Material.field_151569_G ||
                material == Material.field_151577_b ||
                material == Material.field_151578_c ||
                material == Material.field_151595_p ||
                material == Material.field_151597_y ||
                material == Material.field_151596_z;
    }

    public static boolean isSpecialMaterial(IBlockState state) {
        Material material = state.func_185904_a();

        return material == Material.field_151569_G ||
                material == Material.field_151584_j ||
                material == Material.field_151585_k;
    }

    public static boolean isLargeMaterialGroup(IBlockState state) {
        Material material = state.func_185904_a();
        return material == Material.field_151577_b ||
                material == Material.field_151578_c ||
                material == Material.field_151575_d ||
                material == Material.field_151584_j ||
                material == Material.field_151585_k ||
                material == Material.field_151582_l ||
                material == Material.field_151595_p ||
                material == Material.field_151583_m ||
                material == Material.field_151580_n ||
                material == Material.field_151590_u ||
                material == Material.field_151570_A ||
                material == Material.field_151589_v ||
                material == Material.field_151597_y ||
                material == Material.field_151594_q ||
                material == Material.field_151571_B ||
                material == Material.field_151593_r ||
                material == Material.field_151596_z;
    }

    public static boolean isToolLike(ItemStack stack) {
        Item i = stack.func_77973_b();
        // A ModalShears item counts as a tool only when its mode is above 0. Otherwise only
        // ItemTool subclasses count.
        if (i instanceof ModalShears)
            return ModalShears.getMode(stack) > 0;
        return i instanceof ItemTool;
    }

    public static World getEntityWorld(Entity entity) {
        return entity.field_70170_p;
    }

    public static void setEntityWorld(Entity entity, World world) {
        entity.field_70170_p = world;
        // The world is also copied into the AttributeHolder's own field so the two references
        // cannot drift apart.
        if (entity instanceof AttributeHolder) {
            ((AttributeHolder) entity).world = world;
        }
    }

    public static void setEntityWorld(Entity entity, Entity src) {
        setEntityWorld(entity, src.field_70170_p);
    }

    public static BlockPos getEntityBlockPos(Entity cursor) {
        return toBlockPos(cursor.field_70165_t, cursor.field_70163_u, cursor.field_70161_v);
    }

    public static BlockPos toBlockPos(double x, double y, double z) {
        // Flooring instead of casting keeps negative coordinates in the right block. For example
        // -0.5 floors to -1, while a cast would give 0.
        return createBlockPos(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
    }

    public static BlockPos createBlockPos(int x, int y, int z) {
        return new BlockPos(x, y, z);
    }

    public static String getItemName(EntityItem entity) {
        return entity.func_145800_j();
    }

    public static boolean isShieldItem(ItemStack heldItem) {
        return heldItem.func_77973_b().isShield(heldItem, null);
    }

    public static boolean isDisabled(IBlockState state) {
        return false;
    }

    public static Object getCapability2(Object entity, Object capability) {
        if (entity instanceof ICapabilityProvider && capability instanceof Capability) {
            // Queries with a null facing. Returns null unless both arguments have the expected
            // types.
            return ((ICapabilityProvider) entity).getCapability((Capability) capability, null);
        }
        return null;
    }

    public static NBTTagCompound getOrCreateTagCompound(ItemStack stack) {
        // Creates and attaches an empty tag when the stack has none, so the result is never null
        // and later writes reach the stack.
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) {
            stack.func_77982_d(nbt = new NBTTagCompound());
        }
        return nbt;
    }

    public static void removeChunkEntry(WorldContext context, BlockPos pos) {
        removeChunkEntry(context.getChunk(pos), pos);
    }

    public static void removeChunkEntry(Chunk chunk, BlockPos pos) {
        // A null chunk is ignored, so a position whose chunk is not available is left untouched.
        if (chunk == null) {
            return;
        }

        // Reads the chunk's entry map through the field under CHUNK_ENTRIES_KEY. If that value is
        // not a Map, nothing happens, and errors thrown by the remove are swallowed.
        Object data = ReflectHelper.load(ClassRegistry.CHUNK_ENTRIES_KEY, chunk);

        if (data instanceof Map) {
            try {
                ((Map) data).remove(pos);
            } catch (Throwable e) {
            }
        }
    }


    public static Biome getBiomeAt(World world, BlockPos pos) {
        // Returns null when the world, its provider, or that provider's biome source is missing.
        if (world == null || world.field_73011_w == null) {
            return null;
        }

        BiomeProvider bp = world.field_73011_w.func_177499_m();
        if (bp == null) return null;
        return bp.func_180631_a(pos);
    }

    public static Chunk generateChunk(World world, BlockPos pos) {
        // Shifting right by 4 turns a block coordinate into a chunk coordinate and rounds toward
        // negative infinity. For example x = -1 gives chunk -1 and x = 17 gives chunk 1.
        return generateChunk(world, pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    /**
     * 按方块坐标生成所在区块。
     */
    public static Chunk generateChunk(int blockX, int blockZ, World world) {
        // The arguments are block coordinates, unlike the (world, chunkX, chunkZ) overload, so
        // passing chunk coordinates here would point at a chunk sixteen times closer to the
        // origin.
        return generateChunk(world, blockX >> 4, blockZ >> 4);
    }

    /**
     * 在服务端用世界的区块生成器重新生成指定区块（不加载到世界中）；客户端返回 null。
     */
    public static Chunk generateChunk(World world, int chunkX, int chunkZ) {
        ChunkPrimer primer = new ChunkPrimer();

        if (isRemote(world)) {
            return null;
        }

        IChunkProvider service = world.func_72863_F();
        if (!(service instanceof ChunkProviderServer)) {
            return null;
        }

        IChunkGenerator generator = ((ChunkProviderServer) service).field_186029_c;
        if (generator == null) {
            return null;
        }

        // Overworld, Nether and End generators only fill the primer with terrain, so no
        // population, structures or entities are added. Any other generator builds a complete
        // chunk through its own provide call.
        if (generator instanceof ChunkGeneratorOverworld) {
            ((ChunkGeneratorOverworld) generator).func_185976_a(chunkX, chunkZ, primer);
        } else if (generator instanceof ChunkGeneratorHell) {
            ((ChunkGeneratorHell) generator).func_185936_a(chunkX, chunkZ, primer);
        } else if (generator instanceof ChunkGeneratorEnd) {
            ((ChunkGeneratorEnd) generator).func_180518_a(chunkX, chunkZ, primer);
        } else {
            return generator.func_185932_a(chunkX, chunkZ);
        }

        // The chunk is made from the primer but never added to the provider, so the loaded world
        // is not changed.
        return new Chunk(world, primer, chunkX, chunkZ);
    }

    public static Vec3d intToColorVec(int intColor) {
        // Reads the int as 0xRRGGBB and maps each channel to 0..1, and the top byte is ignored.
        // For example 0xFF8000 gives (1.0, 0.50196, 0.0).
        return new Vec3d(((intColor >> 16) & 255) / 255D, ((intColor >> 8) & 255) / 255D, (intColor & 255) / 255D);
    }

    public static PotionEffect createPotionEffect(Potion potion, int duration) {
        return createPotionEffect(potion, duration, 0);
    }

    public static PotionEffect createPotionEffect(Potion potion, int duration, int amplifier) {
        PotionEffect effect = new PotionEffect(potion, duration, amplifier);
        // Stores false into the field under POTION_EFFECT_KEY on every effect made here, which the
        // plain constructor alone would not do.
        ReflectHelper.store(ClassRegistry.POTION_EFFECT_KEY, effect, false);
        return effect;
    }


    public static List getClassesOf(Object... objs) {
        List list = new ArrayList();
        try {
            for (Object obj : objs) {
                if (!(obj instanceof Class)) {
                    // Class arguments are kept as they are and other objects are replaced by their
                    // class. A null element throws here, and the catch returns the list built so
                    // far.
                    obj = obj.getClass();
                }
                list.add(obj);
            }
        } catch (Throwable e) {

        }
        return list;
    }

    public static <T> T[] fillArray(T[] array, T value) {
        // Every slot is set to the same reference. An empty array is returned unchanged.
        for (int i = array.length - 1; i >= 0; i--) {
            array[i] = value;
        }
        return array;
    }

    public static void fireHook(PetBase base, Object arg) {
        fireHook(base, arg, null, null);
    }

    public static void fireHook(PetBase base, Object v1, Object v2) {
        fireHook(base, v1, v2, null);
    }

}
