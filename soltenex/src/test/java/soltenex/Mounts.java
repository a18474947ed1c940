package soltenex;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;

/**
 * The mounts' tests work at x and z 8000: a mount made by its registered type and a
 * player of their own.
 */
final class Mounts
{
    static final int X = 8000, Z = 8000;

    /** The height the tests stand at, on a floor of their own above the land. */
    static final int Y = 100;

    /** Lays (or with air, takes up) a 9 by 9 floor under Y around x, z. */
    static void floor(int x, int z, net.minecraft.block.Block block)
    {
        Boot.boot();
        for (int i = -4; i <= 4; i++)
        {
            for (int j = -4; j <= 4; j++)
            {
                // The floor lies at Y - 1, one below Y, so anything set at height Y stands on it.
                Boot.world.func_180501_a(new BlockPos(x + i, Y - 1, z + j), block.func_176223_P(), 3);
            }
        }
    }

    /** A mount of the type standing at x, z (on a floor), added to the world. */
    static <T extends ArmoredMount> T spawn(Class<T> type, int x, int z)
    {
        Boot.boot();
        // Made through the entity type registered for the class; the cast fails if that type makes
        // another class.
        T mount = type.cast(NbtHelper.getEntityInfo(type).entityType.func_200721_a(Boot.world));
        // Adding 0.5 to x and z puts the mount in the middle of its block, as player() does for
        // the player.
        mount.func_70012_b(x + 0.5, Y, z + 0.5, 0.0F, 0.0F);
        Boot.world.func_217376_c(mount);
        return mount;
    }

    /** A player logged in at x, z (on a floor), looking along +z. */
    static ServerPlayerEntity player(String name, int x, int z)
    {
        Boot.boot();
        ServerPlayerEntity player = new ServerPlayerEntity(Boot.server, Boot.world, new GameProfile(UUID.randomUUID(), name), new PlayerInteractionManager(Boot.world));
        Boot.server.func_184103_al().func_72377_c(player);
        player.func_70012_b(x + 0.5, Y, z + 0.5, 0.0F, 0.0F);
        return player;
    }

    /**
     * The player clicks the mount (standing south of it) with the stack, looking at the part of
     * its height given; above 1 the look passes over it.
     */
    static void click(ServerPlayerEntity player, ArmoredMount mount, ItemStack stack, double part)
    {
        player.func_184611_a(Hand.MAIN_HAND, stack);
        double eye = player.field_70163_u + player.func_70047_e(), aim = mount.field_70163_u + part * mount.field_70131_O;
        // Only the z distance is used, so the player must stand straight south of the mount in
        // line on x. For example, eye 1.62 above aim with 3 blocks between gives atan(0.54), about
        // 28 degrees.
        player.field_70125_A = (float) Math.toDegrees(Math.atan((eye - aim) / (mount.field_70161_v - player.field_70161_v)));
        player.func_190775_a(mount, Hand.MAIN_HAND);
    }

    /** Clicks with meat until the mount is tamed (one time in two for a hiding mount); the meat left. */
    static ItemStack tame(ServerPlayerEntity player, ArmoredMount mount)
    {
        ItemStack meat = new ItemStack(Items.field_151147_al, 64);
        // At most 40 clicks, stopping once tamed; the 64 meat are enough even if every click eats
        // one.
        for (int i = 0; i < 40 && !mount.isTamed(); i++)
        {
            // A part of 2.0 aims above the mount, so the click is on the mount itself and not on a
            // part of it.
            click(player, mount, meat, 2.0);
        }
        return meat;
    }

    /** Takes the entities out of the world again; players log out. */
    static void remove(Entity... entities)
    {
        for (Entity entity : entities)
        {
            if (entity instanceof ServerPlayerEntity)
            {
                // Players leave through the server's player list and are not taken out of the
                // world directly.
                Boot.server.func_184103_al().func_72367_e((ServerPlayerEntity) entity);
            }
            else
            {
                entity.func_70106_y();
                Boot.world.func_72847_b(entity);
            }
        }
    }
}
