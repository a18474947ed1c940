// Stand-in for the game: a true/false block-state property (1.12 name).
package net.minecraft.block.properties;

import net.minecraft.state.BooleanProperty;

public class PropertyBool extends BooleanProperty {
    protected PropertyBool(String name) {
        super(name);
    }

    public static PropertyBool func_177716_a(String name) {
        return new PropertyBool(name);
    }
}
