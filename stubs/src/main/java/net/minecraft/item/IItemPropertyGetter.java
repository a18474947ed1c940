// Stand-in for the game: a model property of an item stack (e.g. a mode), read by the item's model.
// The 1.16 form (call) and the 1.12 form (func_185085_a) answer for each other.
package net.minecraft.item;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

/**
 * Not a functional interface here, unlike the game's.
 */
public interface IItemPropertyGetter {
    default float call(ItemStack stack, ClientWorld world, LivingEntity entity) {
        return func_185085_a(stack, world, entity);
    }

    default float func_185085_a(ItemStack stack, World world, EntityLivingBase entity) {
        return call(stack, world instanceof ClientWorld ? (ClientWorld) world : null, entity instanceof LivingEntity ? (LivingEntity) entity : null);
    }
}
