// Stand-in for the game: an item type, with its use callbacks (right-click in air, on a block, on an
// entity, finishing use), stack size, durability, food, creative tab and translation key.
// Where the two game generations name a callback with different parameter types, both exist; the
// one a subclass does not override forwards to the one it does, so a call in either form reaches the
// mod's override.
package net.minecraft.item;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

public class Item extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Item> implements IItemProvider {
    // Block items by their block, filled when a block item is made.
    static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();
    private static final Map<String, Boolean> OVERRIDDEN = new ConcurrentHashMap<>();

    // The item registry seen as the game's 1.12 item registry.
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>(new AbstractMap<ResourceLocation, Item>() {
        @Override
        public Set<Map.Entry<ResourceLocation, Item>> entrySet() {
            return ForgeRegistries.ITEMS.getEntries();
        }
    });

    protected int field_77777_bU = 64;
    private int maxDamage;
    protected boolean field_77787_bX;
    private CreativeTabs group;
    private String translationKey;
    private String unlocalizedName;
    Food food;
    /**
     * Starts empty, and nothing here reads it back; the 1.12 game's Item also registers its own
     * hand and cooldown model properties when it is made.
     */
    private final Map<ResourceLocation, IItemPropertyGetter> propertyGetters = new HashMap<>();

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        CreativeTabs group;
        Food food;

        public Properties func_200916_a(CreativeTabs group) {
            this.group = group;
            return this;
        }

        public Properties func_200917_a(int maxStackSize) {
            if (maxDamage > 0) {
                throw new RuntimeException("Unable to have damage AND stack.");
            }
            this.maxStackSize = maxStackSize;
            return this;
        }

        // Durability, unless one was set already.
        public Properties func_200918_c(int maxDamage) {
            return this.maxDamage == 0 ? func_200915_b(maxDamage) : this;
        }

        public Properties func_200915_b(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        public Properties func_221540_a(Food food) {
            this.food = food;
            return this;
        }
    }

    // The 1.12 tool materials: harvest level, uses, mining speed, damage bonus, enchantability.
    public enum ToolMaterial implements IItemTier {
        WOOD(0, 59, 2.0F, 0.0F, 15),
        STONE(1, 131, 4.0F, 1.0F, 5),
        IRON(2, 250, 6.0F, 2.0F, 14),
        DIAMOND(3, 1561, 8.0F, 3.0F, 10),
        GOLD(0, 32, 12.0F, 0.0F, 22);

        private final int harvestLevel;
        private final int maxUses;
        private final float efficiency;
        private final float attackDamage;
        private final int enchantability;

        ToolMaterial(int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability) {
            this.harvestLevel = harvestLevel;
            this.maxUses = maxUses;
            this.efficiency = efficiency;
            this.attackDamage = attackDamage;
            this.enchantability = enchantability;
        }

        @Override
        public int func_200926_a() {
            return maxUses;
        }

        @Override
        public float func_200928_b() {
            return efficiency;
        }

        @Override
        public float func_200929_c() {
            return attackDamage;
        }

        @Override
        public int func_200925_d() {
            return harvestLevel;
        }

        @Override
        public int func_200927_e() {
            return enchantability;
        }
    }

    public Item() {
        this(new Properties());
    }

    public Item(Properties properties) {
        this.field_77777_bU = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.group = properties.group;
        this.food = properties.food;
    }

    // True when the runtime class (below Item) declares the given method, i.e. the mod overrides it.
    protected final boolean overrides(String name, Class<?>... params) {
        String key = getClass().getName() + '#' + name + Arrays.toString(params);
        return OVERRIDDEN.computeIfAbsent(key, k -> {
            for (Class<?> c = getClass(); c != Item.class && c != null; c = c.getSuperclass()) {
                try {
                    c.getDeclaredMethod(name, params);
                    return true;
                } catch (NoSuchMethodException e) {
                    // look further up
                }
            }
            return false;
        });
    }

    public static Item func_150898_a(Block block) {
        Item item = BLOCK_TO_ITEM.get(block);
        return item == null ? Items.field_190931_a : item;
    }

    // The numeric id: the position in the item registry (air is 0).
    public static int func_150891_b(Item item) {
        int i = 0;
        for (Item other : ForgeRegistries.ITEMS.getValues()) {
            if (other == item) {
                return i;
            }
            i++;
        }
        // A null item also lands here and gives -1, where the 1.12 game answers 0 for a null item.
        return -1;
    }

    public static Item func_150899_d(int id) {
        int i = 0;
        for (Item other : ForgeRegistries.ITEMS.getValues()) {
            if (i++ == id) {
                return other;
            }
        }
        return Items.field_190931_a;
    }

    @Override
    public Item func_199767_j() {
        return this;
    }

    // ---- names, tabs, subtypes

    public Item func_77655_b(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.group = tab;
        return this;
    }

    public CreativeTabs[] getCreativeTabs() {
        return new CreativeTabs[] {group};
    }

    public Item func_77627_a(boolean hasSubtypes) {
        this.field_77787_bX = hasSubtypes;
        return this;
    }

    public boolean func_77614_k() {
        return field_77787_bX;
    }

    // "item.<namespace>.<path>", made from the registry name on first use.
    protected String func_195935_o() {
        if (translationKey == null) {
            ResourceLocation name = getRegistryName();
            translationKey = name == null ? "item.unregistered_sadface" : "item." + name.func_110624_b() + "." + name.func_110623_a().replace('/', '.');
        }
        return translationKey;
    }

    public String func_77658_a() {
        // With no name set this falls back to the registry-based key, where the 1.12 game gives
        // "item.null".
        return unlocalizedName != null ? "item." + unlocalizedName : func_195935_o();
    }

    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    public ITextComponent func_200295_i(ItemStack stack) {
        return new TranslationTextComponent(func_77667_c(stack));
    }

    // Subitems shown in a creative tab; the 1.16 form forwards to a 1.12 override.
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (tab instanceof ItemGroup && overrides("func_150895_a", ItemGroup.class, NonNullList.class)) {
            func_150895_a((ItemGroup) tab, items);
        } else if (tab == CreativeTabs.field_78027_g || (tab != null && tab == group)) {
            items.add(new ItemStack(this));
        }
    }

    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
        if (overrides("func_150895_a", CreativeTabs.class, NonNullList.class)) {
            func_150895_a((CreativeTabs) group, items);
        } else if (group == ItemGroup.field_78027_g || (group != null && group == this.group)) {
            items.add(new ItemStack(this));
        }
    }

    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
    }

    /**
     * This is the 1.12 rule; in 1.16 each item carries its own rarity from its properties and
     * enchanting raises it a step, with rare going to epic, which this stub leaves out.
     */
    public EnumRarity func_77613_e(ItemStack stack) {
        if (!stack.func_77948_v()) {
            return Rarity.COMMON;
        }
        return Rarity.RARE;
    }

    public boolean func_77636_d(ItemStack stack) {
        return stack.func_77948_v();
    }

    // ---- stack size and durability

    public int func_77639_j() {
        return field_77777_bU;
    }

    public int getItemStackLimit(ItemStack stack) {
        return func_77639_j();
    }

    public int func_77612_l() {
        return maxDamage;
    }

    public int getMaxDamage(ItemStack stack) {
        return func_77612_l();
    }

    /**
     * Unlike the 1.12 game's public setMaxDamage, this also sets the stack size to 1, and it
     * registers no damage model properties for a positive value.
     */
    protected Item setMaxDamage(int maxDamage) {
        this.maxDamage = maxDamage;
        this.field_77777_bU = 1;
        return this;
    }

    public boolean func_77645_m() {
        return maxDamage > 0 && (!field_77787_bX || field_77777_bU == 1);
    }

    public int getDamage(ItemStack stack) {
        return stack.field_77991_e;
    }

    public void setDamage(ItemStack stack, int damage) {
        stack.field_77991_e = Math.max(0, damage);
    }

    /** The stack's aux value: its raw damage field, whatever getDamage answers. */
    public int getMetadata(ItemStack stack) {
        return stack.field_77991_e;
    }

    public boolean isRepairable() {
        return func_77645_m();
    }

    public boolean func_77616_k(ItemStack stack) {
        return getItemStackLimit(stack) == 1 && func_77645_m();
    }

    public int func_77619_b() {
        return 0;
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment.canApplyAtEnchantingTable(stack);
    }

    // ---- mining

    public float func_150893_a(ItemStack stack, BlockState state) {
        if (overrides("func_150893_a", ItemStack.class, IBlockState.class)) {
            return func_150893_a(stack, (IBlockState) state);
        }
        return destroySpeed(stack, state);
    }

    public float func_150893_a(ItemStack stack, IBlockState state) {
        if (state instanceof BlockState && overrides("func_150893_a", ItemStack.class, BlockState.class)) {
            return func_150893_a(stack, (BlockState) state);
        }
        return destroySpeed(stack, state);
    }

    // What the stand-in's own item kinds do for the callbacks above and below.
    protected float destroySpeed(ItemStack stack, IBlockState state) {
        return 1.0F;
    }

    public boolean func_150897_b(BlockState state) {
        if (overrides("func_150897_b", IBlockState.class)) {
            return func_150897_b((IBlockState) state);
        }
        return canHarvest(state);
    }

    public boolean func_150897_b(IBlockState state) {
        if (state instanceof BlockState && overrides("func_150897_b", BlockState.class)) {
            return func_150897_b((BlockState) state);
        }
        return canHarvest(state);
    }

    protected boolean canHarvest(IBlockState state) {
        return false;
    }

    // ---- use

    // Right-click in the air.
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if (overrides("func_77659_a", World.class, EntityPlayer.class, EnumHand.class)) {
            return func_77659_a(world, (EntityPlayer) player, hand.toEnumHand());
        }
        return use(world, player, hand.toEnumHand());
    }

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        if (player instanceof PlayerEntity && overrides("func_77659_a", World.class, PlayerEntity.class, Hand.class)) {
            return func_77659_a(world, (PlayerEntity) player, hand.toHand());
        }
        return use(world, player, hand);
    }

    // Food starts being eaten when the player may eat it.
    protected ActionResult<ItemStack> use(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (food != null) {
            if (player.func_71043_e(food.func_221468_d())) {
                player.func_184598_c(hand.toHand());
                return ActionResult.func_226249_b_(stack);
            }
            return ActionResult.func_226251_d_(stack);
        }
        return new ActionResult<>(ActionResultType.PASS, stack);
    }

    // Right-click on a block.
    public ActionResultType func_195939_a(ItemUseContext context) {
        if (context.func_195999_j() != null
                && overrides("func_180614_a", EntityPlayer.class, World.class, BlockPos.class, EnumHand.class, EnumFacing.class, float.class, float.class, float.class)) {
            BlockPos pos = context.func_195995_a();
            Vector3d hit = context.func_221532_j();
            return func_180614_a(context.func_195999_j(), context.func_195991_k(), pos, context.func_221531_n().toEnumHand(),
                    context.func_196000_l().toFacing(), (float) (hit.field_72450_a - pos.func_177958_n()),
                    (float) (hit.field_72448_b - pos.func_177956_o()), (float) (hit.field_72449_c - pos.func_177952_p())).toActionResultType();
        }
        return useOn(context);
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!(player instanceof PlayerEntity)) {
            return EnumActionResult.PASS;
        }
        BlockRayTraceResult hit = new BlockRayTraceResult(new Vector3d(pos.func_177958_n() + hitX, pos.func_177956_o() + hitY, pos.func_177952_p() + hitZ),
                facing.toDirection(), pos, false);
        ItemUseContext context = new ItemUseContext(world, (PlayerEntity) player, hand.toHand(), player.func_184586_b(hand), hit);
        if (overrides("func_195939_a", ItemUseContext.class)) {
            return func_195939_a(context).toEnumActionResult();
        }
        return useOn(context).toEnumActionResult();
    }

    protected ActionResultType useOn(ItemUseContext context) {
        return ActionResultType.PASS;
    }

    // Right-click on a living entity.
    public ActionResultType func_111207_a(ItemStack stack, PlayerEntity player, LivingEntity target, Hand hand) {
        if (overrides("func_111207_a", ItemStack.class, EntityPlayer.class, EntityLivingBase.class, EnumHand.class)) {
            return func_111207_a(stack, (EntityPlayer) player, (EntityLivingBase) target, hand.toEnumHand()) ? ActionResultType.SUCCESS : ActionResultType.PASS;
        }
        return ActionResultType.PASS;
    }

    public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase target, EnumHand hand) {
        if (player instanceof PlayerEntity && target instanceof LivingEntity
                && overrides("func_111207_a", ItemStack.class, PlayerEntity.class, LivingEntity.class, Hand.class)) {
            return func_111207_a(stack, (PlayerEntity) player, (LivingEntity) target, hand.toHand()).func_226246_a_();
        }
        return false;
    }

    // Hitting an entity with the item.
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (overrides("func_77644_a", ItemStack.class, EntityLivingBase.class, EntityLivingBase.class)) {
            return func_77644_a(stack, (EntityLivingBase) target, (EntityLivingBase) attacker);
        }
        return hit(stack, target, attacker);
    }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        if (target instanceof LivingEntity && attacker instanceof LivingEntity
                && overrides("func_77644_a", ItemStack.class, LivingEntity.class, LivingEntity.class)) {
            return func_77644_a(stack, (LivingEntity) target, (LivingEntity) attacker);
        }
        return hit(stack, target, attacker);
    }

    protected boolean hit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        return false;
    }

    // Finishing use: food is eaten (hunger and saturation go to the player's food stats).
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
        if (food == null) {
            return stack;
        }
        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            // Only food points, saturation and the stack change here; the game's eating also plays
            // its sounds, applies the food's effects and records a statistic.
            player.func_71024_bL().func_75122_a(food.func_221466_a(), food.func_221469_b());
            if (player.field_71075_bZ.field_75098_d) {
                return stack;
            }
        }
        stack.func_190918_g(1);
        return stack;
    }

    public int func_77626_a(ItemStack stack) {
        return food == null ? 0 : food.func_221465_e() ? 16 : 32;
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return food == null ? UseAction.NONE : UseAction.EAT;
    }

    public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft) {
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
    }

    public Food func_219967_s() {
        return food;
    }

    public boolean func_219971_r() {
        return food != null;
    }

    // ---- fuel, capabilities, model properties

    // -1: the furnace decides.
    public int getBurnTime(ItemStack stack) {
        return overrides("getItemBurnTime", ItemStack.class) ? getItemBurnTime(stack) : -1;
    }

    public int getItemBurnTime(ItemStack stack) {
        return overrides("getBurnTime", ItemStack.class) ? getBurnTime(stack) : -1;
    }

    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT nbt) {
        return overrides("initCapabilities", ItemStack.class, NBTTagCompound.class) ? initCapabilities(stack, (NBTTagCompound) nbt) : null;
    }

    public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
        return overrides("initCapabilities", ItemStack.class, CompoundNBT.class) ? initCapabilities(stack, CompoundNBT.of(nbt)) : null;
    }

    public void func_185043_a(ResourceLocation key, IItemPropertyGetter getter) {
        propertyGetters.put(key, getter);
    }

    // Forge: called when an entity swings the item; true stops the swing.
    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack) {
        return false;
    }

    // Forge: whether the stack blocks as a shield does.
    public boolean isShield(ItemStack stack, EntityLivingBase entity) {
        // Any ItemShield or subclass counts here, where Forge's default accepts only the vanilla
        // shield item.
        return stack.func_77973_b() instanceof ItemShield;
    }

    // ---- armour

    // By default an item fits the slot the game would put it in.
    public boolean canEquip(ItemStack stack, EquipmentSlotType slot, Entity entity) {
        if (overrides("isValidArmor", ItemStack.class, EntityEquipmentSlot.class, Entity.class)) {
            return isValidArmor(stack, slot.toEntityEquipmentSlot(), entity);
        }
        return slotFor(stack) == slot;
    }

    public boolean isValidArmor(ItemStack stack, EntityEquipmentSlot slot, Entity entity) {
        if (overrides("canEquip", ItemStack.class, EquipmentSlotType.class, Entity.class)) {
            return canEquip(stack, slot.toEquipmentSlotType(), entity);
        }
        return slotFor(stack).toEntityEquipmentSlot() == slot;
    }

    // Called each tick for worn armour.
    public void onArmorTick(ItemStack stack, World world, PlayerEntity player) {
        if (overrides("onArmorTick", World.class, EntityPlayer.class, ItemStack.class)) {
            onArmorTick(world, (EntityPlayer) player, stack);
        }
    }

    public void onArmorTick(World world, EntityPlayer player, ItemStack stack) {
        if (player instanceof PlayerEntity && overrides("onArmorTick", ItemStack.class, World.class, PlayerEntity.class)) {
            onArmorTick(stack, world, (PlayerEntity) player);
        }
    }

    // The slot the game puts a stack into: armour in its slot, a shield in the off hand, else the main hand.
    private static EquipmentSlotType slotFor(ItemStack stack) {
        // The game first asks Forge's getEquipmentSlot, then sends carved pumpkins and mob heads
        // to the head, elytra to the chest and any item whose isShield answers true to the off
        // hand; here all of those go to the main hand unless they are ItemArmor or ItemShield.
        Item item = stack.func_77973_b();
        if (item instanceof ItemArmor) {
            return ((ItemArmor) item).slot();
        }
        return item instanceof ItemShield ? EquipmentSlotType.OFFHAND : EquipmentSlotType.MAINHAND;
    }

    public <A extends BipedModel<?>> A getArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlotType slot, A defaultModel) {
        return null;
    }

    public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, EntityEquipmentSlot slot, ModelBiped defaultModel) {
        return null;
    }

    @Override
    public String toString() {
        ResourceLocation name = getRegistryName();
        return name == null ? getClass().getSimpleName() : name.func_110623_a();
    }
}
