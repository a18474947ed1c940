package soltenex;

import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;

/**
 * A block something collides with: where it is, its state, and the face met on each axis (null
 * where no face is met on that axis).
 */
public class CollidableEntity
{
    /**
     * Nothing is set here, so every field starts null until a collider gatherer fills it.
     */
    public BlockPos blockPos;
    public BlockState state;
    public Direction faceX, faceY, faceZ;
}
