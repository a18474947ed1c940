// Stand-in for the game: what a player may do: take no damage, fly (and whether it flies now),
// build instantly (creative), change blocks.
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75102_a;
    public boolean field_75100_b;
    public boolean field_75101_c;
    public boolean field_75098_d;
    public boolean field_75099_e = true;
}
