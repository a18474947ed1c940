/*
 * Food item with three variants chosen by the stack's metadata. Each variant's name is the base
 * name plus a suffix from FruitType. The stacks are listed only in the search tab.
 */
package soltenex;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class FruitItem extends FoodItemBase implements VariantHolder {
    public FruitItem() {
        super(2, 1.0F, false);
        func_77627_a(true);
        func_77848_i();
    }

    @Override
    public int getVariants() {
        return FruitType.values().length;
    }

    @Override
    public void func_150895_a(CreativeTabs tabs, NonNullList<ItemStack> list) {
        // Other creative tabs get no stacks from this item.
        if (EntityHelper.isSearchTab(tabs)) {
            for (int i = 0; i < getVariants(); i++) {
                list.add(new ItemStack(this, 1, i));
            }
        }
    }

    @Override
    public String getVariantName(int meta) {
        return FruitType.byMetadata(meta).unlocalizedSuffix;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // Metadata 2 gives the base name followed by "_baobab".
        return super.func_77658_a() + getVariantName(stack.func_77960_j());
    }

    public static enum FruitType {
        MANGO(0, "_mango"), PALM(1, "_palm"), BAOBAB(2, "_baobab");
        /**
         * The lookup array is filled in the static block by each constant's meta. This assumes
         * meta values 0 to 2 are distinct and within range.
         */
        private static final FruitType[] BY_META = new FruitType[values().length];

        static {
            for (FruitType e : values()) {
                BY_META[e.meta] = e;
            }
        }

        public final int meta;
        public final String unlocalizedSuffix;

        FruitType(int meta, String unlocalizedSuffix) {
            this.meta = meta;
            this.unlocalizedSuffix = unlocalizedSuffix;
        }

        public static FruitType byMetadata(int index) {
            // Out-of-range metadata falls back to index 0, so meta 7 yields MANGO.
            if (index < 0 || index >= BY_META.length) {
                index = 0;
            }
            return BY_META[index];
        }
    }
}
