// Stand-in for the game: IResourcePack.
package net.minecraft.client.resources;

public interface IResourcePack {
}
