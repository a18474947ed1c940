// Stand-in for the game: Item.
package net.minecraft.item;

public class Item extends net.minecraftforge.registries.ForgeRegistryEntry<net.minecraft.item.Item> implements net.minecraft.util.IItemProvider {
    public static class Properties {
    }
    public enum ToolMaterial implements net.minecraft.item.IItemTier {
    }
}
