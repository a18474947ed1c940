// Stand-in for the game: Mouse.
package org.lwjgl.input;

public class Mouse {
}
