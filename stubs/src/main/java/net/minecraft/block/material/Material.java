// Stand-in for the game: what a block is made of, with the physical traits the game asks about.
package net.minecraft.block.material;

public class Material {
    // Flags: L liquid, S solid, M blocks movement, O opaque, R replaceable.
    public static final Material field_151579_a = new Material("R", MaterialColor.field_151660_b);
    public static final Material field_151577_b = new Material("SMO", MaterialColor.field_151673_t);
    public static final Material field_151578_c = new Material("SMO", MaterialColor.field_151658_d);
    public static final Material field_151575_d = new Material("SMO", MaterialColor.field_151658_d);
    public static final Material field_151576_e = new Material("SMO", MaterialColor.field_151670_w);
    public static final Material field_151573_f = new Material("SMO", MaterialColor.field_151670_w);
    public static final Material field_151574_g = new Material("SMO", MaterialColor.field_151670_w);
    public static final Material field_151586_h = new Material("LR", MaterialColor.field_151675_r);
    public static final Material field_151587_i = new Material("LR", MaterialColor.field_151677_p);
    public static final Material field_151584_j = new Material("SM", MaterialColor.field_151668_h);
    public static final Material field_151585_k = new Material("", MaterialColor.field_151668_h);
    public static final Material field_151582_l = new Material("R", MaterialColor.field_151668_h);
    public static final Material field_151583_m = new Material("SMO", MaterialColor.field_151673_t);
    public static final Material field_151580_n = new Material("SMO", MaterialColor.field_151658_d);
    public static final Material field_151581_o = new Material("R", MaterialColor.field_151660_b);
    public static final Material field_151595_p = new Material("SMO", MaterialColor.field_151658_d);
    public static final Material field_151594_q = new Material("", MaterialColor.field_151660_b);
    public static final Material field_151593_r = new Material("S", MaterialColor.field_151658_d);
    public static final Material field_151592_s = new Material("SM", MaterialColor.field_151660_b);
    public static final Material field_151591_t = new Material("SMO", MaterialColor.field_151660_b);
    public static final Material field_151590_u = new Material("SM", MaterialColor.field_151677_p);
    public static final Material field_151589_v = new Material("SMO", MaterialColor.field_151668_h);
    public static final Material field_151588_w = new Material("SM", MaterialColor.field_151675_r);
    public static final Material field_151598_x = new Material("SMO", MaterialColor.field_151675_r);
    public static final Material field_151597_y = new Material("R", MaterialColor.field_151669_i);
    public static final Material field_151596_z = new Material("SMO", MaterialColor.field_151669_i);
    public static final Material field_151570_A = new Material("SM", MaterialColor.field_151668_h);
    public static final Material field_151571_B = new Material("SMO", MaterialColor.field_151658_d);
    public static final Material field_151572_C = new Material("SMO", MaterialColor.field_151668_h);
    public static final Material field_151566_D = new Material("SM", MaterialColor.field_151645_D);
    public static final Material field_151567_E = new Material("", MaterialColor.field_151660_b);
    public static final Material field_151569_G = new Material("S", MaterialColor.field_151658_d);
    public static final Material field_76233_E = new Material("SMO", MaterialColor.field_151670_w);
    public static final Material field_175972_I = new Material("SM", MaterialColor.field_151660_b);
    public static final Material field_189963_J = new Material("R", MaterialColor.field_151660_b);

    /**
     * The game's material also records whether it burns and how pistons treat it; this stub keeps
     * only these five traits and a colour.
     */
    private final boolean liquid, solid, blocksMovement, opaque, replaceable;
    private final MaterialColor color;

    public Material(String flags, MaterialColor color) {
        this.liquid = flags.contains("L");
        this.solid = flags.contains("S");
        this.blocksMovement = flags.contains("M");
        this.opaque = flags.contains("O");
        this.replaceable = flags.contains("R");
        this.color = color;
    }

    public boolean func_76224_d() {
        return liquid;
    }

    public boolean func_76220_a() {
        return solid;
    }

    public boolean func_76230_c() {
        return blocksMovement;
    }

    public boolean func_76218_k() {
        return opaque;
    }


    public boolean func_76222_j() {
        return replaceable;
    }

    public MaterialColor func_151565_r() {
        return color;
    }
}
