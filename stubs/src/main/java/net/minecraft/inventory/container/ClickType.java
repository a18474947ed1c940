// Stand-in for the game: ClickType.
package net.minecraft.inventory.container;

public enum ClickType {
    ;
}
