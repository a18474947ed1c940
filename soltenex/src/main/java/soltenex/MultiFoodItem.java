/*
 * Provides a food item with ten variants, each a separate Item created on first request and kept
 * in the shared variantItems array. A stack's variant index is found by matching its item against
 * that array. Heal amount, saturation, rarity, name and on-eat effects are then read from the
 * matching FoodType. An unmatched stack gives -1, which fromMetadata turns into NORMAL. feedEntity
 * lets a player use the food on an animal to heal it, feed it or try to tame it.
 */
package soltenex;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class MultiFoodItem extends CustomItemBase implements IVariantHolder
{
    /**
     * Each constant's id is the index into BY_ID and variantItems, so ids must stay 0 to 9 with no
     * gaps or repeats. A repeated id would overwrite one slot and leave another null.
     */
    public enum FoodType
    {
        NORMAL  (0, "",         Rarity.COMMON,   1.5f, 6, null),
        SUGAR   (1, "_sugar",   Rarity.COMMON,   1.0f, 4, null),
        COCOA   (2, "_cocoa",   Rarity.COMMON,   1.0f, 5, null),
        APPLE   (3, "_apple",   Rarity.COMMON,   1.5f, 6, null),
        FRUIT   (4, "_fruit",   Rarity.COMMON,   1.5f, 6, null),
        VEGGIE  (5, "_veggie",  Rarity.COMMON,   1.0f, 4, null),
        /**
         * Effect arrays are templates shared by every stack of the type; null means eating adds no
         * effect.
         */
        GOLDEN  (6, "_golden",  Rarity.UNCOMMON, 2.5f, 5, new EffectInstance[]{
                EntityHelper.createEffect(Effects.field_76428_l, 100, 0),
                EntityHelper.createEffect(Effects.field_76444_x, 1200, 0)
        }),
        SANDSTAR(7, "_sandstar",Rarity.RARE,     4.5f, 10, new EffectInstance[] {
                EntityHelper.createEffect(Effects.field_76428_l, 600, 1),
                EntityHelper.createEffect(Effects.field_76444_x, 2400, 1),
                EntityHelper.createEffect(Effects.field_76420_g, 600, 1)
        }),
        CURRY   (8, "_curry",   Rarity.COMMON,   2.0f, 8, null),
        INK     (9, "_ink",     Rarity.COMMON,   1.0f, 4, null)
        ;
        private static final FoodType[] BY_ID = new FoodType[FoodType.values().length];
        static {
            for (FoodType w : FoodType.values())
                BY_ID[w.id] = w;
        }
        public final int id;
        public final String suffix;
        public final Rarity rarity;
        public final float saturation;
        public final int kHeal;
        public final EffectInstance[] effects;

        FoodType(final int id, final String suffix, Rarity rarity, final float saturation, final int kHeal, EffectInstance[] effects) {
            this.id = id;
            this.suffix = suffix;
            this.rarity = rarity;
            this.saturation = saturation;
            this.kHeal = kHeal;
            this.effects = effects;
        }

        // Out-of-range ids fall back to NORMAL
        public static FoodType fromMetadata(int n) {
            // Also covers the -1 that getMetadata returns for an unknown item.
            if (n < 0 || n >= BY_ID.length)
                n = 0;
            return BY_ID[n];
        }
    }

    /**
     * Size must match getVariants() and the FoodType count; getItem indexes this array
     * directly.
     */
    public static Item[] variantItems = new Item[10];

    public boolean isFoil() { return false; }

    @Override
    public int getVariants() {
        return 10;
    }

    // Lazily creates and registers the item for variant i
    @Override
    public Item getItem(final int i) {
        // A new index builds a fresh MultiFoodItem, registers it under this item's path plus the
        // variant suffix, and caches it. For example, index 2 registers under path + "_cocoa",
        // while index 0 uses the bare path because its suffix is empty. An index outside 0 to 9
        // throws ArrayIndexOutOfBoundsException.
        if (variantItems[i] == null) {
            final ResourceLocation id = EntityHelper.createLocation(EntityHelper.getPath(this) + getVariantName(i));
            final MultiFoodItem food = new MultiFoodItem(BlockCategories.defaultProperties());
            EntityHelper.registerEntryAt(food, id);
            variantItems[i] = food;
        }
        return variantItems[i];
    }

    @Override
    public int getMetadata(final ItemStack stack) {
        Item item = stack.func_77973_b();
        // Compares by identity, so only the exact cached instances match, and the first match
        // wins.
        for(int i = 0; i < getVariants(); i++)
        {
            if(item == variantItems[i])
                return i;
        }
        return -1;
    }

    @Override
    public String getVariantName(final int i) {
        return FoodType.fromMetadata(i).suffix;
    }

    public MultiFoodItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public int getHealAmount(final ItemStack stack) {
        return FoodType.fromMetadata(getMetadata(stack)).kHeal;
    }
    @Override
    public float getSaturation(final ItemStack stack) {
        return FoodType.fromMetadata(getMetadata(stack)).saturation;
    }

    public boolean func_77636_d(final ItemStack stack) {
        return false;
    }

    public Rarity func_77613_e(final ItemStack stack) {
        return FoodType.fromMetadata(getMetadata(stack)).rarity;
    }

    public String func_77667_c(final ItemStack stack) {
        // For a base key ending in _cocoa, m is 2, and splitting on "_cocoa" keeps everything
        // before the suffix's first occurrence. split takes a regular expression, which these
        // suffixes, built only from letters and an underscore, match literally. Index 0 and the -1
        // of an unknown item have empty suffixes and keep the key whole.
        String s = super.func_77658_a();
        int m = getMetadata(stack);
        switch (m) {
            case 6: // golden
            case 7: // sand star
                // no suffix stripped
                break;
            default: {
                // strip the variant suffix from the translation key
                String suf = getVariantName(m);
                if (!suf.isEmpty())
                    s = s.split(suf, 2)[0];
                break;
            }
        }
        return  s;
    }

    @Override
    public void onFoodEaten(ItemStack stack, World world, PlayerEntity player) {
        // Effects are applied only when the world is not remote.
        if (!EntityHelper.isRemote(world))
        {
            FoodType ft = FoodType.fromMetadata(getMetadata(stack));
            if (ft.effects != null)
            for(int i=0; i<ft.effects.length; i++) {
                EffectInstance e = ft.effects[i];
                // A new effect is built from each template's three values, so the player gets its
                // own instance rather than the enum's shared one.
                player.func_195064_c(EntityHelper.createEffect(e.func_188419_a(), e.func_76459_b(), e.func_76458_c()));
            }
        }
    }

    @Override
    public int func_77626_a(final ItemStack itemstack) {
        return 15;
    }

    @Override
    public boolean isAlwaysEdible(ItemStack stack) {
        return true;
    }

    public boolean feedEntity(final ItemStack stack, final PlayerEntity player, final LivingEntity animal) {
        // A null player, a player for whom func_225608_bj_ is true, or an animal that isFeedable
        // rejects makes this return false with no change.
        if (player != null && !player.func_225608_bj_() && EntityHelper.isFeedable(animal)) {

            float heal = EntityHelper.getEntityHealth(animal);
            // A negative health reading (no health known) is clamped to 0.
            if (heal < 0) heal = 0;
            // An animal at 12 of 20 health needs healing; one at 20 does not.
            boolean need_heal = heal < animal.func_110138_aP();
            // For an already tamed animal, being fed depends only on needing health; for other
            // animals canFeedAnimal replaces this value.
            boolean isFed = need_heal;

            if (animal instanceof TameableEntity) {
                final TameableEntity tamed = (TameableEntity) animal;

                // An untamed animal always counts as fed, whether or not taming succeeds.
                if (!tamed.func_70909_n()) {
                    isFed = true;
                    if (!EntityHelper.isRemote(animal)) {

                        // sand star always tames, otherwise a 1 in 3 chance
                        if (getMetadata(stack) == 7 || RandomHolder.rand.nextInt(3) == 0) {
                            tamed.func_193101_c(player);
                            tamed.func_70903_f(true);
                            // Byte 7 is sent on the success branch and byte 6 on the failure
                            // branch.
                            tamed.field_70170_p.func_72960_a(tamed, (byte) 7);
                        } else tamed.field_70170_p.func_72960_a(tamed, (byte) 6);
                    }
                }
            } else {
                isFed = EntityHelper.canFeedAnimal(player, animal);
            }

            // Healing runs on either side whenever health is short, even if isFed is false, adding
            // the variant's kHeal, for example 6 for NORMAL or 10 for SANDSTAR.
            if (need_heal)
                EntityHelper.healEntity(animal, getHealAmount(stack));

            if (EntityHelper.isRemote(animal) && need_heal) EntityHelper.spawnHappyParticles(animal);

            if (isFed) {
                if (!EntityHelper.isRemote(animal)) {
                    // The server takes one item unless player.field_71075_bZ.field_75098_d is set;
                    // the client instead resets field_70725_aQ on an animal with positive health.
                    if (!player.field_71075_bZ.field_75098_d) {
                        stack.func_190918_g(1);
                    }
                } else if (EntityHelper.getEntityHealth(animal) > 0) {
                    animal.field_70725_aQ = 0;
                }

                EntityHelper.spawnItemEatParticles(animal, stack);
            }
            // True means the use was handled, even if nothing was fed, healed or tamed.
            return true;
        }
        return false;
    }

}
