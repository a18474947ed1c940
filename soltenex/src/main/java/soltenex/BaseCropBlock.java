package soltenex;

import net.minecraft.block.BlockCrops;

/**
 * Base of the mod's crops: a plant that grows by age on random ticks and drops its crop when
 * ripe.
 */
public class BaseCropBlock extends BlockCrops
{
}
