// Stand-in for the game: a namespaced id, "namespace:path".
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String field_110626_a;
    protected final String field_110625_b;

    /**
     * Accepts any characters without a check, unlike the game, which throws
     * ResourceLocationException for invalid ids.
     */
    public ResourceLocation(String id) {
        int colon = id.indexOf(':');
        this.field_110626_a = colon >= 0 ? id.substring(0, colon) : "minecraft";
        this.field_110625_b = colon >= 0 ? id.substring(colon + 1) : id;
    }

    public ResourceLocation(String namespace, String path) {
        this.field_110626_a = namespace.isEmpty() ? "minecraft" : namespace;
        this.field_110625_b = path;
    }

    public String func_110624_b() {
        return field_110626_a;
    }

    public String func_110623_a() {
        return field_110625_b;
    }

    public String getNamespace() {
        return field_110626_a;
    }

    public String getPath() {
        return field_110625_b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && field_110626_a.equals(((ResourceLocation) o).field_110626_a) && field_110625_b.equals(((ResourceLocation) o).field_110625_b);
    }

    @Override
    public int hashCode() {
        return 31 * field_110626_a.hashCode() + field_110625_b.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        // Sorts by the whole "namespace:path" string, while the game compares paths first.
        return toString().compareTo(o.toString());
    }

    @Override
    public String toString() {
        return field_110626_a + ":" + field_110625_b;
    }
}
