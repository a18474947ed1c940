package soltenex;

import java.lang.reflect.Method;

import soltenex.ReflectionHelper.Accessor;

/**
 * Keys to the game's methods that give a block its properties, by kind of block.
 */
public final class AttributeField
{
    public static final class Crops
    {
        /**
         * The lookup can fail. AGE is then null and ageProperty stays null, so callers must check
         * ageProperty before invoking it.
         */
        private static final Accessor AGE = ReflectionHelper.method("net.minecraft.block.BlockCrops", "func_185524_e");
        /** Gives the crop's age property. */
        public static final Method ageProperty = AGE == null ? null : AGE.method;
    }

    private AttributeField()
    {
    }
}
