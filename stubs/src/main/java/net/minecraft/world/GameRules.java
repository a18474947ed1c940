// Stand-in for the game: a world's game rules, each with its default value until changed.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final RuleKey<BooleanValue> field_223602_e = new RuleKey<>("doMobLoot", true);
    public static final RuleKey<BooleanValue> field_223607_j = new RuleKey<>("doDaylightCycle", true);
    public static final RuleKey<BooleanValue> field_223609_l = new RuleKey<>("showDeathMessages", true);
    public static final RuleKey<IntegerValue> field_223610_m = new RuleKey<>("randomTickSpeed", 3);

    private final Map<RuleKey<?>, Object> values = new HashMap<>();

    public boolean func_223586_b(RuleKey<BooleanValue> key) {
        return (Boolean) values.getOrDefault(key, key.defaultValue);
    }

    public int func_223592_c(RuleKey<IntegerValue> key) {
        return (Integer) values.getOrDefault(key, key.defaultValue);
    }

    /** Sets a rule (what the /gamerule command does). */
    public <T extends RuleValue<T>> void set(RuleKey<T> key, Object value) {
        // Any object is stored here unchecked, so a value of the wrong type fails only when the
        // rule is read, with a ClassCastException, while the game's /gamerule parses each value by
        // the rule's type.
        values.put(key, value);
    }

    public static final class RuleKey<T extends RuleValue<T>> {
        private final String name;
        private final Object defaultValue;

        RuleKey(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public abstract static class RuleValue<T extends RuleValue<T>> {
    }

    public static class BooleanValue extends RuleValue<BooleanValue> {
    }

    public static class IntegerValue extends RuleValue<IntegerValue> {
    }
}
