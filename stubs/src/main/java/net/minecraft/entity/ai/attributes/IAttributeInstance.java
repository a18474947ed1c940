// Stand-in for the game: one attribute of one entity (1.12 name).
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance {
    /** The value after all modifiers. */
    double func_111126_e();
}
