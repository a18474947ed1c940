// Stand-in for the game: the game's enchantments, registered as minecraft:<name> in the game's order.
package net.minecraft.enchantment;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    public static final Enchantment field_180310_c = register("protection", new EnchantmentProtection(EnchantmentProtection.Type.ALL));
    private static final Enchantment FIRE_PROTECTION = register("fire_protection", new EnchantmentProtection(EnchantmentProtection.Type.FIRE));
    private static final Enchantment FEATHER_FALLING = register("feather_falling", new EnchantmentProtection(EnchantmentProtection.Type.FALL));
    private static final Enchantment BLAST_PROTECTION = register("blast_protection", new EnchantmentProtection(EnchantmentProtection.Type.EXPLOSION));
    private static final Enchantment PROJECTILE_PROTECTION = register("projectile_protection", new EnchantmentProtection(EnchantmentProtection.Type.PROJECTILE));
    private static final Enchantment RESPIRATION = register("respiration", plain(EnchantmentType.ARMOR_HEAD, 3, null, false));
    private static final Enchantment AQUA_AFFINITY = register("aqua_affinity", plain(EnchantmentType.ARMOR_HEAD, 1, null, false));
    public static final Enchantment field_92091_k = register("thorns", plain(EnchantmentType.ARMOR_CHEST, 3, null, false));
    private static final Enchantment DEPTH_STRIDER = register("depth_strider", plain(EnchantmentType.ARMOR_FEET, 3, "boots", false));
    private static final Enchantment FROST_WALKER = register("frost_walker", plain(EnchantmentType.ARMOR_FEET, 2, "boots", true));
    public static final Enchantment field_190941_k = register("binding_curse", new EnchantmentBindingCurse());
    private static final Enchantment SOUL_SPEED = register("soul_speed", plain(EnchantmentType.ARMOR_FEET, 3, null, true));
    /**
     * Sharpness, smite and bane of arthropods go only on swords here, since their type is WEAPON,
     * unlike the game, which also allows them on axes.
     */
    private static final Enchantment SHARPNESS = register("sharpness", new EnchantmentDamage(0));
    public static final Enchantment field_185303_l = register("smite", new EnchantmentDamage(1));
    public static final Enchantment field_180312_n = register("bane_of_arthropods", new EnchantmentDamage(2));
    public static final Enchantment field_180313_o = register("knockback", new EnchantmentKnockback());
    public static final Enchantment field_77334_n = register("fire_aspect", new EnchantmentFireAspect());
    private static final Enchantment LOOTING = register("looting", plain(EnchantmentType.WEAPON, 3, null, false));
    public static final Enchantment field_191530_r = register("sweeping", new EnchantmentSweepingEdge());
    /**
     * Efficiency fits only DIGGER items here, unlike the game, which also accepts shears.
     */
    private static final Enchantment EFFICIENCY = register("efficiency", plain(EnchantmentType.DIGGER, 5, null, false));
    public static final Enchantment field_185306_r = register("silk_touch", plain(EnchantmentType.DIGGER, 1, "drops", false));
    public static final Enchantment field_185307_s = register("unbreaking", plain(EnchantmentType.BREAKABLE, 3, null, false));
    public static final Enchantment field_185308_t = register("fortune", plain(EnchantmentType.DIGGER, 3, "drops", false));
    private static final Enchantment POWER = register("power", plain(EnchantmentType.BOW, 5, null, false));
    public static final Enchantment field_185310_v = register("punch", plain(EnchantmentType.BOW, 2, null, false));
    public static final Enchantment field_185311_w = register("flame", plain(EnchantmentType.BOW, 1, null, false));
    private static final Enchantment INFINITY = register("infinity", plain(EnchantmentType.BOW, 1, "infinity", false));
    public static final Enchantment field_151370_z = register("luck_of_the_sea", plain(EnchantmentType.FISHING_ROD, 3, null, false));
    public static final Enchantment field_151369_A = register("lure", plain(EnchantmentType.FISHING_ROD, 3, null, false));
    private static final Enchantment LOYALTY = register("loyalty", plain(EnchantmentType.TRIDENT, 3, null, false));
    private static final Enchantment IMPALING = register("impaling", plain(EnchantmentType.TRIDENT, 5, null, false));
    /**
     * Riptide has no group here, so it combines with loyalty and channeling, unlike the game,
     * where riptide excludes both.
     */
    private static final Enchantment RIPTIDE = register("riptide", plain(EnchantmentType.TRIDENT, 3, null, false));
    private static final Enchantment CHANNELING = register("channeling", plain(EnchantmentType.TRIDENT, 1, null, false));
    private static final Enchantment MULTISHOT = register("multishot", plain(EnchantmentType.CROSSBOW, 1, "crossbow", false));
    private static final Enchantment QUICK_CHARGE = register("quick_charge", plain(EnchantmentType.CROSSBOW, 3, null, false));
    private static final Enchantment PIERCING = register("piercing", plain(EnchantmentType.CROSSBOW, 4, "crossbow", false));
    private static final Enchantment MENDING = register("mending", plain(EnchantmentType.BREAKABLE, 1, "infinity", true));
    public static final Enchantment field_190940_C = register("vanishing_curse", new EnchantmentVanishingCurse());

    private static Enchantment plain(EnchantmentType type, int maxLevel, String group, boolean treasure) {
        return new Enchantment(type, maxLevel, group, treasure, false) {
        };
    }

    private static Enchantment register(String name, Enchantment enchantment) {
        enchantment.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.ENCHANTMENTS.register(enchantment);
        return enchantment;
    }
}
