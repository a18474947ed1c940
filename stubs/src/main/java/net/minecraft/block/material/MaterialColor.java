// Stand-in for the game: the map colour of a block.
package net.minecraft.block.material;

public class MaterialColor {
    public static final MaterialColor field_151660_b = new MaterialColor(0, 0);
    public static final MaterialColor field_151658_d = new MaterialColor(3, 0xC7C7C7);
    public static final MaterialColor field_151668_h = new MaterialColor(7, 0x007C00);
    public static final MaterialColor field_151669_i = new MaterialColor(8, 0xFFFFFF);
    public static final MaterialColor field_151677_p = new MaterialColor(15, 0xD87F33);
    public static final MaterialColor field_151676_q = new MaterialColor(16, 0xB24CD8);
    public static final MaterialColor field_151675_r = new MaterialColor(17, 0x6699D8);
    public static final MaterialColor field_151673_t = new MaterialColor(19, 0x7FCC19);
    public static final MaterialColor field_151670_w = new MaterialColor(22, 0x999999);
    public static final MaterialColor field_151650_B = new MaterialColor(27, 0x667F33);
    public static final MaterialColor field_151645_D = new MaterialColor(29, 0x191919);

    public final int field_76290_q;
    public final int field_76291_p;

    /**
     * The game's constructor is private and files each colour in a table by index; here the values
     * are only stored.
     */
    public MaterialColor(int index, int color) {
        this.field_76290_q = index;
        this.field_76291_p = color;
    }
}
