// Stand-in for the game: GameProfile.
package com.mojang.authlib;

public class GameProfile {
}
