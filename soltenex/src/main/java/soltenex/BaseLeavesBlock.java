package soltenex;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.LeavesBlock;

/**
 * Base of the mod's leaves: they keep their distance to the nearest log and decay away from it.
 */
public class BaseLeavesBlock extends LeavesBlock {

    /**
     * Adds nothing to LeavesBlock; all leaf behaviour comes from the parent.
     */
    public BaseLeavesBlock(AbstractBlock.Properties properties) {
        super(properties);
    }
}
