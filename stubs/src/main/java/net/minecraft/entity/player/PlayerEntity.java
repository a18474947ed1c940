// Stand-in for the game: a player (1.16 name). The behaviour is in EntityPlayer, its 1.12 twin.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class PlayerEntity extends EntityPlayer {
    public PlayerEntity(World world, BlockPos pos, float yaw, GameProfile profile) {
        super(world, profile);
        func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, yaw, 0.0F);
    }
}
