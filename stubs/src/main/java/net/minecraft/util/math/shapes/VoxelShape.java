// Stand-in for the game: the shape of a block as boxes in the block's own 0..1 space.
package net.minecraft.util.math.shapes;

import java.util.List;
import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShape {
    private final List<AxisAlignedBB> boxes;

    VoxelShape(List<AxisAlignedBB> boxes) {
        this.boxes = boxes;
    }

    public boolean func_197766_b() {
        return boxes.isEmpty();
    }

    public List<AxisAlignedBB> func_197756_d() {
        return boxes;
    }
}
