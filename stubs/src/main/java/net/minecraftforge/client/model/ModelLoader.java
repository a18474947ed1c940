// Stand-in for the game: ModelLoader.
package net.minecraftforge.client.model;

public class ModelLoader {
}
