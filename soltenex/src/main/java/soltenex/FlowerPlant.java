/*
 * Log block with one extra enum property, VARIANT, whose two values serialize as palm and baobab;
 * the constructor passes a material, 2.0 and a sound type, then sets palm in the default state.
 */
package soltenex;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLog;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.state.StateContainer;
import net.minecraft.util.IStringSerializable;

/**
 * The log of the mod's trees: a palm trunk by default, or a baobab trunk.
 */
public class FlowerPlant extends BlockLog
{
    public static final PropertyEnum<FlowerPlant.FlowerType> VARIANT = PropertyEnum.func_177709_a("variant", FlowerPlant.FlowerType.class);

    public FlowerPlant()
    {
        super(Properties.func_200945_a(Material.field_151575_d).func_200943_b(2.0F).func_200947_a(SoundType.field_185848_a));
        func_180632_j(func_176223_P().func_177226_a(VARIANT, FlowerPlant.FlowerType.PALM));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
    {
        // The parent's properties are added first, then VARIANT; without VARIANT in the container,
        // the constructor could not set it on the default state.
        super.func_206840_a(builder);
        builder.func_206894_a(VARIANT);
    }

    public enum FlowerType implements IStringSerializable
    {
        PALM("palm"),
        BAOBAB("baobab");

        public final String name;

        private FlowerType(String nameIn)
        {
            this.name = nameIn;
        }

        public String func_176610_l() { return this.name; }
    }
}
