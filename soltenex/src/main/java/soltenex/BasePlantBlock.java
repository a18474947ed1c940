package soltenex;

import net.minecraft.block.AbstractBlock;

/**
 * Base of the blocks made from the mod's crops and plants.
 */
public class BasePlantBlock extends BaseBlock
{
    /**
     * Adds nothing to BaseBlock; the properties go straight to the parent.
     */
    public BasePlantBlock(AbstractBlock.Properties properties)
    {
        super(properties);
    }
}
