// Stand-in for the game: LegacyV2Adapter.
package net.minecraft.client.resources;

public class LegacyV2Adapter implements net.minecraft.client.resources.IResourcePack {
}
