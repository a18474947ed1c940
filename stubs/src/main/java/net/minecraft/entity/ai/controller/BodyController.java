// Stand-in for the game: BodyController.
package net.minecraft.entity.ai.controller;

public class BodyController {
}
