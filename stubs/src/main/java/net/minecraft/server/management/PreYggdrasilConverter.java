// Stand-in for the game: turns an owner saved by name into an owner UUID.
package net.minecraft.server.management;

import java.util.UUID;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;

public class PreYggdrasilConverter {
    /** The owner as a UUID string: kept when it already is one, else looked up among the server's players by name, else "". */
    public static String func_187473_a(MinecraftServer server, String owner) {
        if (owner == null || owner.isEmpty()) return "";
        try {
            return UUID.fromString(owner).toString();
        } catch (IllegalArgumentException notUuid) {
            // The game also looks names up in its profile cache.
            if (server != null) {
                for (PlayerEntity p : server.func_184103_al().func_181057_v()) {
                    if (owner.equals(p.func_146103_bH().getName())) return p.func_110124_au().toString();
                }
            }
            return "";
        }
    }
}
