// Stand-in for the game: the description of one loaded mod.
package net.minecraftforge.fml.common;

public class ModMetadata {
    public String modId;
    public String name;
    public String description = "";
    public String url = "";
    public String version;
}
