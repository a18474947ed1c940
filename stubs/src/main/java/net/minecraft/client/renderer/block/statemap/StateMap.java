// Stand-in for the game: a state mapper that leaves some properties out of the model name.
package net.minecraft.client.renderer.block.statemap;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.properties.IProperty;

public class StateMap implements IStateMapper {
    private final List<IProperty<?>> ignored;

    private StateMap(List<IProperty<?>> ignored) {
        this.ignored = ignored;
    }

    public static class Builder {
        private final List<IProperty<?>> ignored = new java.util.ArrayList<>();

        public Builder func_178442_a(IProperty<?>... properties) {
            ignored.addAll(Arrays.asList(properties));
            return this;
        }

        public StateMap func_178441_a() {
            return new StateMap(List.copyOf(ignored));
        }
    }
}
