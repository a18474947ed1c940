/*
 * Tree generator that places nothing: its generation method returns false for every world, random
 * source and position, so no tree is ever reported as placed.
 */
package soltenex;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenAbstractTree;

public final class OakTreeGenerator extends WorldGenAbstractTree {

	public OakTreeGenerator() {
		super(false);
	}
	
	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos pos) {
		return false;
	}

}
