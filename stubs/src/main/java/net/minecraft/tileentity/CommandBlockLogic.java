// Stand-in for the game: what a command block (or command minecart) runs. Running it hands the
// command to the server's commands, which post Forge's CommandEvent first; the stand-in runs no
// command itself and counts one success for a command that was not cancelled.
package net.minecraft.tileentity;

import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.context.CommandContextBuilder;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;

public abstract class CommandBlockLogic implements ICommandSource {
    private String command = "";
    private int field_145764_b;

    public String func_145753_i() {
        return command;
    }

    public void func_145752_a(String command) {
        this.command = command == null ? "" : command;
    }

    public int func_145760_g() {
        return field_145764_b;
    }

    public boolean func_145755_a(World world) {
        // Unlike the game, a second run in the same game tick is not refused.
        if (world.field_72995_K) {
            return false;
        }
        field_145764_b = 0;
        if (!command.isEmpty() && !MinecraftForge.EVENT_BUS.post(new CommandEvent(new ParseResults<>(new CommandContextBuilder<>(new CommandSource(this)))))) {
            field_145764_b = 1;
        }
        return true;
    }
}
