// Stand-in for the game: adds constants to the game's material enums at run time by calling the
// enum's own constructor.
package net.minecraftforge.common.util;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.util.SoundEvent;

public class EnumHelper {
    private static final Map<Class<?>, Integer> added = new HashMap<>();

    public static Item.ToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage, int enchantability) {
        return addEnum(Item.ToolMaterial.class, name, new Class<?>[] {int.class, int.class, float.class, float.class, int.class},
                harvestLevel, maxUses, efficiency, damage, enchantability);
    }

    public static ItemArmor.ArmorMaterial addArmorMaterial(String name, String textureName, int durability, int[] reductionAmounts, int enchantability, SoundEvent soundOnEquip, float toughness) {
        return addEnum(ItemArmor.ArmorMaterial.class, name, new Class<?>[] {String.class, int.class, int[].class, int.class, SoundEvent.class, float.class},
                textureName, durability, reductionAmounts, enchantability, soundOnEquip, toughness);
    }

    // The new constant takes the next ordinal; it is not added to the enum's values().
    private static synchronized <T extends Enum<T>> T addEnum(Class<T> type, String name, Class<?>[] paramTypes, Object... values) {
        Class<?>[] fullTypes = new Class<?>[paramTypes.length + 2];
        fullTypes[0] = String.class;
        fullTypes[1] = int.class;
        System.arraycopy(paramTypes, 0, fullTypes, 2, paramTypes.length);
        Object[] args = new Object[values.length + 2];
        args[0] = name;
        // The enum's constants never grow here, so the per-type counter supplies the next ordinal:
        // an enum with 5 constants gives its first added constant 5 and its second 6.
        args[1] = type.getEnumConstants().length + added.merge(type, 1, Integer::sum) - 1;
        System.arraycopy(values, 0, args, 2, values.length);
        try {
            MethodHandle constructor = MethodHandles.privateLookupIn(type, MethodHandles.lookup())
                    .findConstructor(type, MethodType.methodType(void.class, fullTypes));
            return type.cast(constructor.invokeWithArguments(args));
        } catch (Throwable e) {
            throw new IllegalStateException("Could not add " + name + " to " + type.getName(), e);
        }
    }
}
