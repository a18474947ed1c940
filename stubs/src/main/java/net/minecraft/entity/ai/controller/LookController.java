// Stand-in for the game: LookController.
package net.minecraft.entity.ai.controller;

public class LookController extends net.minecraft.entity.ai.EntityLookHelper {
}
