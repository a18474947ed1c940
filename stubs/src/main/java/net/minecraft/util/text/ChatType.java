// Stand-in for the game: where a chat message is shown.
package net.minecraft.util.text;

public enum ChatType {
    CHAT, SYSTEM, GAME_INFO
}
