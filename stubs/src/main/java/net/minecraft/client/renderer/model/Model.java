// Stand-in for the game: Model.
package net.minecraft.client.renderer.model;

public abstract class Model {
}
