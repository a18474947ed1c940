// Stand-in for the game: the width and height of an entity type's box.
package net.minecraft.entity;

public class EntitySize {
    public final float field_220315_a;
    public final float field_220316_b;
    public final boolean field_220317_c;

    public EntitySize(float width, float height, boolean fixed) {
        this.field_220315_a = width;
        this.field_220316_b = height;
        this.field_220317_c = fixed;
    }

    @Override
    public String toString() {
        return "EntityDimensions w=" + field_220315_a + ", h=" + field_220316_b + ", fixed=" + field_220317_c;
    }
}
