// Stand-in for the game: the 1.12 home of the client options; the same object as net.minecraft.client.GameSettings.
package net.minecraft.client.settings;

import java.io.File;

import net.minecraft.client.Minecraft;

public class GameSettings extends net.minecraft.client.GameSettings {
    public GameSettings(Minecraft minecraft, File dataDir) {
        super(minecraft, dataDir);
    }
}
