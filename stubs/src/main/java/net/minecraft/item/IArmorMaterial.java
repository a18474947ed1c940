// Stand-in for the game: IArmorMaterial.
package net.minecraft.item;

public interface IArmorMaterial {
}
