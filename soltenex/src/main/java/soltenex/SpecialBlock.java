package soltenex;

import net.minecraft.block.BlockLeaves;

/**
 * The leaves of the mod's trees.
 */
public class SpecialBlock extends BlockLeaves
{
}
