// Stand-in for the game: the kind of tool a block needs or an item is; one instance per name.
package net.minecraftforge.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ToolType {
    private static final Map<String, ToolType> TYPES = new ConcurrentHashMap<>();

    public static final ToolType AXE = get("axe");
    public static final ToolType PICKAXE = get("pickaxe");

    private final String name;

    private ToolType(String name) {
        this.name = name;
    }

    /**
     * Takes any name here; Forge throws on characters outside a-z and _.
     */
    public static ToolType get(String name) {
        return TYPES.computeIfAbsent(name, ToolType::new);
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "ToolType[" + name + "]";
    }
}
