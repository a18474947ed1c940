// Stand-in for the game: a kind of entity attribute (1.12 name; Attribute implements it).
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    String func_111108_a();

    double func_111109_b();
}
