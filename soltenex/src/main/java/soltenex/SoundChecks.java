/*
 * Static aliases for six BlockRegistry blocks plus a pass-through to BlockRegistry.isMarked; the
 * private constructor means it is never instantiated.
 */
package soltenex;

import net.minecraft.block.Block;

/**
 * Blocks of BlockRegistry, under the names the older code uses.
 */
public final class SoundChecks
{
    /**
     * Copied once when this class initialises: a BlockRegistry field still null at that moment
     * stays null here.
     */
    public static final Block ONION = BlockRegistry.ONION;
    public static final Block PLANT = BlockRegistry.PLANT;
    public static final Block sandstarOre = BlockRegistry.sandstarOreBlock;
    public static final Block metalOre = BlockRegistry.oreBlock;
    public static final Block log = BlockRegistry.logBlock;
    public static final Block wildReleaseIngredient = BlockRegistry.wildBlock;

    private SoundChecks()
    {
    }

    public static boolean isMarked(Block block)
    {
        return BlockRegistry.isMarked(block);
    }
}
