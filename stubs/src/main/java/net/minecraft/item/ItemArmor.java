// Stand-in for the game: a piece of armour (1.12 name; ArmorItem is the 1.16 one): its slot and
// material; right-click puts it on when that slot is free.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public class ItemArmor extends Item {
    // Durability per material point for feet, legs, chest, head.
    private static final int[] MAX_DAMAGE = {13, 15, 16, 11};

    public enum ArmorMaterial implements IArmorMaterial {
        /**
         * Every material has a null equip sound here, unlike the game, where each material has its
         * own armour equip sound.
         */
        LEATHER("leather", 5, new int[] {1, 2, 3, 1}, 15, null, 0.0F),
        CHAIN("chainmail", 15, new int[] {1, 4, 5, 2}, 12, null, 0.0F),
        IRON("iron", 15, new int[] {2, 5, 6, 2}, 9, null, 0.0F),
        GOLD("gold", 7, new int[] {1, 3, 5, 2}, 25, null, 0.0F),
        DIAMOND("diamond", 33, new int[] {3, 6, 8, 3}, 10, null, 2.0F);

        private final String name;
        private final int durability;
        private final int[] reduction;
        private final int enchantability;
        private final SoundEvent sound;
        private final float toughness;

        ArmorMaterial(String name, int durability, int[] reduction, int enchantability, SoundEvent sound, float toughness) {
            this.name = name;
            this.durability = durability;
            this.reduction = reduction;
            this.enchantability = enchantability;
            this.sound = sound;
            this.toughness = toughness;
        }

        @Override
        public int func_200896_a(EquipmentSlotType slot) {
            return MAX_DAMAGE[slot.func_188454_b()] * durability;
        }

        @Override
        public int func_200902_b(EquipmentSlotType slot) {
            return reduction[slot.func_188454_b()];
        }

        @Override
        public int func_200900_a() {
            return enchantability;
        }

        @Override
        public SoundEvent func_200899_b() {
            return sound;
        }

        @Override
        public String func_200897_d() {
            return name;
        }

        @Override
        public float func_200901_e() {
            return toughness;
        }
    }

    public final EntityEquipmentSlot field_77881_a;
    protected final IArmorMaterial material;

    protected ItemArmor(IArmorMaterial material, EquipmentSlotType slot, Properties properties) {
        super(properties.func_200918_c(material.func_200896_a(slot)));
        this.material = material;
        this.field_77881_a = slot.toEntityEquipmentSlot();
    }

    /**
     * renderIndex is dropped here, while the game's ItemArmor keeps it in a field.
     */
    public ItemArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        this(material, slot.toEquipmentSlotType(), new Properties());
    }

    EquipmentSlotType slot() {
        return field_77881_a.toEquipmentSlotType();
    }

    public IArmorMaterial func_200880_d() {
        return material;
    }

    public int func_200881_e() {
        return material.func_200902_b(slot());
    }

    @Override
    public int func_77619_b() {
        return material.func_200900_a();
    }

    @Override
    protected ActionResult<ItemStack> use(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        EquipmentSlotType slot = slot();
        if (player.func_184582_a(slot).func_190926_b()) {
            player.func_184201_a(slot, stack.func_77946_l());
            stack.func_190920_e(0);
            return ActionResult.func_226248_a_(stack);
        }
        return ActionResult.func_226251_d_(stack);
    }
}
