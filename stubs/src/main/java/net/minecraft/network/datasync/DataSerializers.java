// Stand-in for the game: the value kinds an entity's synchronised data can hold.
package net.minecraft.network.datasync;

import java.util.Optional;
import java.util.UUID;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

/**
 * Each kind is only a marker named for toString; unlike the game's serializers, it cannot write,
 * read or copy a value.
 */
public class DataSerializers {
    public static final IDataSerializer<Byte> field_187191_a = named("byte");
    public static final IDataSerializer<Integer> field_187192_b = named("varint");
    public static final IDataSerializer<Float> field_187193_c = named("float");
    public static final IDataSerializer<Optional<ITextComponent>> field_200544_f = named("optional_text");
    public static final IDataSerializer<ItemStack> field_187196_f = named("item_stack");
    public static final IDataSerializer<Boolean> field_187198_h = named("boolean");
    public static final IDataSerializer<Optional<UUID>> field_187203_m = named("optional_uuid");

    private static <T> IDataSerializer<T> named(String name) {
        return new IDataSerializer<T>() {
            @Override
            public String toString() {
                return name;
            }
        };
    }
}
