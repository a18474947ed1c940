// Stand-in for the game: what a command block (or command minecart) runs.
package net.minecraft.tileentity;

public abstract class CommandBlockLogic {
    private String command = "";

    public String func_145753_i() {
        return command;
    }

    public void func_145752_a(String command) {
        this.command = command == null ? "" : command;
    }
}
