// Stand-in for the game: how an item model is posed per view; carried along, never applied.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms {
    /** The view an item is drawn for. */
    public enum TransformType {
        NONE, THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND, HEAD,
        GUI, GROUND, FIXED
    }
}
