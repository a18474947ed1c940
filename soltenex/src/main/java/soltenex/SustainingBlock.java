package soltenex;

import net.minecraft.block.BlockBush;

/**
 * A sea plant: it grows on sand, gravel or dirt, or on another plant of its kind.
 */
public class SustainingBlock extends BlockBush
{
}
