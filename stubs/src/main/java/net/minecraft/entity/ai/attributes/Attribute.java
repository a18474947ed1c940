// Stand-in for the game: a kind of entity attribute, with its name and default value.
package net.minecraft.entity.ai.attributes;

public class Attribute implements IAttribute {
    private final String name;
    private final double defaultValue;

    public Attribute(String name, double defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public String func_111108_a() {
        return name;
    }

    @Override
    public double func_111109_b() {
        return defaultValue;
    }

    @Override
    public String toString() {
        return name;
    }
}
