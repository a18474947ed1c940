// Stand-in for the game: a true/false block-state property.
package net.minecraft.state;

import java.util.Collection;
import java.util.List;
import net.minecraft.block.properties.IProperty;

/**
 * Equal only to itself here, whereas the game's properties compare equal by name and values.
 */
public class BooleanProperty implements IProperty<Boolean> {
    private final String name;

    protected BooleanProperty(String name) {
        this.name = name;
    }

    public static BooleanProperty func_177716_a(String name) {
        return new BooleanProperty(name);
    }

    @Override
    public String func_177701_a() {
        return name;
    }

    @Override
    public Collection<Boolean> func_177700_c() {
        return List.of(false, true);
    }

    @Override
    public String toString() {
        return name;
    }
}
