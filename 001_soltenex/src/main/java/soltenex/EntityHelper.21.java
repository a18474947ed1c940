package soltenex;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.BlockCactus;
import net.minecraft.block.BlockChorusFlower;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockReed;
import net.minecraft.block.BlockStem;
import net.minecraft.block.IGrowable;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public final class EntityHelper
{
	public static final AxisAlignedBB UNIT_BOX;


	
	/**
	 * Gets the entities along a line in the entity's look direction, starting at a point moved along the head's yaw.
	 * @param entity entity to get position and direction from
	 * @param entities the entities to check
	 * @param radius length of the line
	 * @param radiusAdjustment amount the box around the line is grown by
	 * @param coneThickness scale of the x offset of the start point
	 * @param spawnOffset scale of the z offset of the start point
	 */
    public static List<Entity> getEntitiesInCone(EntityLivingBase entity, List<Entity> entities, double radius, double radiusAdjustment, double coneThickness, double spawnOffset)
    {
    	List<Entity> result = new ArrayList<Entity>();
    
    	// An empty input list gives an empty result without reading the entity.
    	if (!entities.isEmpty())
    	{    
    			    float MULT0 = 0.017453292F;	// degrees to radians
    			
    			    double xM, zM, len;
    			    double xNo, zNo, xNs, zNs;
    			    double viewX = -MathHelper.func_76126_a(entity.field_70759_as * MULT0);
    			    double viewZ = MathHelper.func_76134_b(entity.field_70759_as * MULT0);
    			    // The vector is normalized before scaling, so coneThickness and spawnOffset
    			    // are distances along the head yaw.
    			    len = Math.sqrt(viewX * viewX + viewZ * viewZ);
    			    xM = viewX / len * coneThickness;
    			    zM = viewZ / len * spawnOffset;
    			    Geometry.Vec direction = getDirectionVector(entity);
    			    // The line starts at eye height above the entity's feet.
    			    double br = entity.func_70047_e();
    			
    			    xNo = entity.field_70165_t + xM;
    			    xNs = entity.field_70165_t + xM;
    			    zNo = entity.field_70161_v + zM;
    			    zNs = entity.field_70161_v + zM;
    			    result = getEntitiesInLine(entity,
    			    new Geometry.Vec(xNo, br + entity.field_70163_u, zNo),
    			    new Geometry.Vec(xNs + direction.x * radius, br + entity.field_70163_u + direction.y * radius, zNs + direction.z * radius),
    			    radius, UNIT_BOX.func_186662_g(radiusAdjustment), entities);
    		
    	}
    	
    	    return result;
    }

            
 
	public static int getWorldSeaLevel(World world)
	{
		return world.func_181545_F();
	}
	
	
	public static void spawnBonemealParticles(int flag, World world, int x, int y, int z) {
		spawnBonemealParticles(flag, world, new BlockPos(x,y,z));
	}
	
    public static void spawnBonemealParticles(int flag, World world, BlockPos pos)
    {
        // On the server, particles are not spawned directly. A message goes to every player inside
        // a cube 32 blocks each way around pos, and the client branch below draws them.
        if (!isRemote(world))
        {
    		int bX = pos.func_177958_n();
    		int bY = pos.func_177956_o();
    		int bZ = pos.func_177952_p(); 
	    	int range = 32;
			AxisAlignedBB wide = new AxisAlignedBB((double)(bX - range), (double)(bY - range), (double)(bZ - range), (double)(bX + range), (double)(bY + range), (double)(bZ + range));
			List players = getEntitiesOfClass(EntityPlayerMP.class,world,wide,null);
			
			// the server sends the effect to the players nearby
			for (int ii = players.size()-1; ii>=0; --ii) 
				Network.sendTo(new SpotPacket.EffectMessage(SpotPacket.EffectType.PARTICLES, flag, bX, bY, bZ), (EntityPlayerMP) players.get(ii));
            return;
        }
        IBlockState state = world.func_180495_p(pos);
        // Air shows no particles.
        if (isAir(state))
        {
            return;
        }
        EnumParticleTypes particle = null;
        switch (flag)
        {
            default:
            	particle = EnumParticleTypes.VILLAGER_HAPPY;
                double xx = pos.func_177958_n();
                double yy = pos.func_177956_o();
                double zz = pos.func_177952_p();
            	// Particle height follows the top of the collision box and is 1 when the block has
            	// none.
            	double height = 1;
            	AxisAlignedBB box = getCollisionBox(world, pos);
                if (box != null)
                {
                	height = box.field_72337_e;
                }
                // This loop spawns 21 particles, for i from 20 down to 0.
                for (int i = 20; i >= 0; i--)
                {
                    double motionX = world.field_73012_v.nextGaussian() * 0.02D;
                    double motionY = world.field_73012_v.nextGaussian() * 0.02D;
                    double motionZ = world.field_73012_v.nextGaussian() * 0.02D;
                    spawnParticle(world, particle, xx + world.field_73012_v.nextFloat(), yy + world.field_73012_v.nextFloat() * height, zz + world.field_73012_v.nextFloat(), motionX, motionY, motionZ);
                }
        }
    }

    
	// default call for applying bonemeal
	public static boolean applyBoneMeal(World world, BlockPos pos, boolean effect)
	{
    	return applyBoneMeal(world, pos, null, null, null, effect);
	}
	
	public static boolean applyBoneMeal(World world, BlockPos pos, ItemStack itemstack, EntityPlayer player, EnumHand hand)
	{
    	return applyBoneMeal(world, pos, itemstack, player, hand, false);
	}

    public static boolean applyBoneMeal(World world, BlockPos pos, ItemStack bonemeal1, EntityPlayer plr, EnumHand hand, boolean doEffect)
    {    
    	// prep
    	boolean isClient = isRemote(world);
    	// The two shorter overloads may pass a null hand, so the main hand is the default.
    	if(hand==null) hand=EnumHand.MAIN_HAND;
    			
    	ItemStack bonemeal = ModItems.EMPTY;
    	boolean isSpecial = (bonemeal1 != null) && !bonemeal1.func_190926_b();
    	
    	// work on a copy of the stack and remember its count
    	int stackSize=0;	
    	if (isSpecial) 
    	{
    		// ItemDye.applyBonemeal works on this copy. The caller's stack is only touched at the
    		// end, where its count becomes stackSize - 1.
    		bonemeal = bonemeal1.func_77946_l();
    		stackSize = bonemeal1.func_190916_E();
    	}
    	else
    	{
        	bonemeal1 = ModItems.EMPTY;
    	}
    	
    	boolean valid = false;    	
    	SpotWorldView sWorld = new SpotWorldView(world, pos, 1);
    	IBlockState state = sWorld.func_180495_p(pos);
        Block id = state.func_177230_c();
        IGrowable grow = null;
        BlockCrops crop = null;
        if (id instanceof BlockCrops)
        {
        	crop = (BlockCrops)id;
        }
        if (id instanceof IGrowable)
        {
        	grow = (IGrowable)id;
        }
        // This always runs, even with an empty stack. For crops under doEffect, its result is
        // replaced by the age check below.
        valid = ItemDye.applyBonemeal(bonemeal, world, pos, plr, hand);

        if (doEffect)
        {
        	// immature crops grow by one to three stages
        	boolean isCrop = (crop != null);
        	if (isCrop)
        	{
        		PropertyInteger age = null;
        		try {
        			age = (PropertyInteger)AttributeField.Crops.ageProperty.invoke(crop);
        		}
        		catch ( Throwable t) {	  }
        		if (age!=null)
        		{
	        		int maxAge = getMaxAge(age);
	    			int currentAge = state.func_177229_b(age).intValue();
		    		// A crop that is already at maximum age makes the call report false.
		    		valid = currentAge < maxAge;
		    		if(valid && !isClient)
		    		{
		    			// clamp to the maximum age
	    				int nextAge = 1 + ModCommon.rand.nextInt(3) + (state.func_177229_b(age).intValue());
	    				if(nextAge>maxAge) nextAge = maxAge;
	    				sWorld.placeBlock(pos, state.func_177226_a(age, Integer.valueOf(nextAge)), 3);
		    		}
        		}
        	}
        	else if (valid)	// any other crop or block that is affected by vanilla bonemeal
        	{
    			// With a growable block on the server, one grow call is made. Otherwise the
    			// vanilla bonemeal runs a second time on the copy.
    			if (grow!=null && !isClient)
    			{
    				grow.func_176474_b(world, world.field_73012_v, pos, state);
    			}
    			else
    			{
    	        	ItemDye.applyBonemeal(bonemeal, world, pos, plr, hand);
    			}
        	}
        	else
        	{
        		{
        	    	BlockPos.MutableBlockPos v0 = new BlockPos.MutableBlockPos(0,0,0);
        	    	double xx = pos.func_177958_n();
        	    	double yy = pos.func_177956_o();
        	    	double zz = pos.func_177952_p();
            		int up = 0;
            		state = sWorld.func_180495_p(pos);
                	Block id0 = state.func_177230_c();
            		if (id0 instanceof BlockCactus || id0 instanceof BlockReed)
            		{
            			// place one more block at the first air above
            			v0.func_189532_c(xx, yy + 1, zz);
            			// The scan starts one block above and stops at the build height limit. up
            			// stays 0 when no air is found, and then nothing is placed and valid is
            			// unchanged.
            			for (int i=1; !isOutOfBuildHeight((int)yy + i); i++)
            			{
            				v0.func_189532_c(xx, yy + i, zz);
            				if(isAir(sWorld.func_180495_p(v0)))
            				{
            					up=i;
                				break;
            				}	
            			}
            			
            			if(up>0)
            			{
            	    		valid = true;
            				if(!isRemote(world))
            				{
                    			sWorld.placeBlock(v0, id0.func_176223_P(), 2);
            				}
            			}
            		}
            		else if (id0 instanceof BlockStem || id0 instanceof BlockChorusFlower)
            		{
            			valid = true;
            			if (!isRemote(world))
            			{
    	            		// Four random ticks are run to push stems and chorus flowers along
    	            		// faster than a single tick would.
    	            		id0.func_180650_b(world, pos, state, world.field_73012_v);
    	            		id0.func_180650_b(world, pos, state, world.field_73012_v);
    	            		id0.func_180650_b(world, pos, state, world.field_73012_v);
    	            		id0.func_180650_b(world, pos, state, world.field_73012_v);
    	            	}
            		}
            		else if (SoundChecks.isMarked(id0) && !(id0 == Blocks.field_150349_c))
            		{
            			valid = true;
            			if(!isClient)
            			{
                			sWorld.placeBlock(pos,Blocks.field_150349_c.func_176223_P(),2);
            			}
            		}
            	}
        	}
        }
        
        // Consuming the item and spawning particles happen only on the server.
        // spawnBonemealParticles then forwards the effect to nearby clients.
        if ((!isClient) && valid)
        {        
        	// consume one item from the passed stack
        	if(isSpecial)
        	bonemeal1.func_190920_e(stackSize-1);
            spawnBonemealParticles(0, world, pos);
        }
        return valid;
    }

    public static int getMaxAge(PropertyInteger age)
    {
    	int r = 0;
    	if(age!=null)
        for (Integer t : age.func_177700_c())
        {
        	// The result is 0 for a null property or one with no values.
        	if(t>r) r = t;
        }
    	return r;
    }
    
    
    public static boolean isPassable(IBlockAccess world, IBlockState state, BlockPos pos)
    {
    	return state.func_177230_c().func_176205_b(world, pos);
    }

    /**
     * The shift by 4 turns block coordinates into chunk coordinates.
     */
    public static int getChunkKey(BlockPos p) {
    	return getChunkKey(p.func_177958_n() >> 4,p.func_177952_p() >> 4);
    }
    public static int getChunkKey(int cX, int cZ)
    {
        // Example: chunk (2, 5) gives 2005.
        return cX*1000 + cZ;
    }            					
    
    
	public static long computeKey(int x, int y, int z)
	{
		final int B = 10000;
		// Example: (1, 2, 3) gives 100020003.
		return x*B*B + y*B + z;
	}
	
	public static long computeKey(String s, int x, int z)
	{
		int n = 0;
		if(s!=null&&!s.isEmpty()) {
			char[] c = s.toCharArray();
			// Only the sum of character codes is kept, so strings with the same characters in any
			// order, such as "ab" and "ba", give the same key.
			for(int i = c.length-1; i >= 0; --i) n += (int)c[i];
		}
		return computeKey(n,x,z);
	}
	
	
	/**
	 * Steps from a start position along a direction from getRandomDirection and upwards, placing a state on the way.
	 * @param spot view of the world to read and place blocks through
	 * @param state state to place
	 * @param target block that will be replaced (if null, every position the flag allows is overwritten)
	 * @param flag behavior options
	 * 			(0) normal
	 * 			(1) only positions that canOverwrite allows
	 * 			(2) as (1), with the faster motion and the thickness damped on the way
	 * @param pos source position
	 * @param baseSpeed1 least horizontal step
	 * @param baseSpeed2 random extra horizontal step
	 * @param maxSpeed1 horizontal range
	 * @param baseSpeed3 least vertical step
	 * @param baseSpeed4 random extra vertical step
	 * @param maxSpeed2 vertical range
	 * @return the last position reached
	 */
	public static Geometry.Vec traceBlockPath(SpotWorldView spot, IBlockState state, BlockPos pos,float baseSpeed1, float baseSpeed2, float maxSpeed1, float baseSpeed3, float baseSpeed4, float maxSpeed2)
	{
		// The block position is centred by adding 0.5. The start offset, start height and
		// thickness are 0, so one block is placed per step.
		return traceBlockPath(spot, state, null, 0, 0.5+pos.func_177958_n(),0.5+pos.func_177956_o(),0.5+pos.func_177952_p(), baseSpeed1, baseSpeed2, maxSpeed1, baseSpeed3, baseSpeed4, maxSpeed2,0,0,0);
	}
	public static Geometry.Vec traceBlockPath(SpotWorldView spot, IBlockState state, int flag, BlockPos pos,float baseSpeed1, float baseSpeed2, float maxSpeed1, float baseSpeed3, float baseSpeed4, float maxSpeed2)
	{
		return traceBlockPath(spot, state, null, flag, 0.5+pos.func_177958_n(),0.5+pos.func_177956_o(),0.5+pos.func_177952_p(), baseSpeed1, baseSpeed2, maxSpeed1, baseSpeed3, baseSpeed4, maxSpeed2,0,0,0);
	}
	public static Geometry.Vec traceBlockPath(SpotWorldView spot, IBlockState state, Block id,  BlockPos pos,float baseSpeed1, float baseSpeed2, float maxSpeed1, float baseSpeed3, float baseSpeed4, float maxSpeed2)
	{
		return traceBlockPath(spot, state, id, 0, 0.5+pos.func_177958_n(),0.5+pos.func_177956_o(),0.5+pos.func_177952_p(), baseSpeed1, baseSpeed2, maxSpeed1, baseSpeed3, baseSpeed4, maxSpeed2,0,0,0);
	}
	public static Geometry.Vec traceBlockPath(SpotWorldView spot, IBlockState state, Block id, int flag, BlockPos pos,float baseSpeed1, float baseSpeed2, float maxSpeed1, float baseSpeed3, float baseSpeed4, float maxSpeed2)
	{
		return traceBlockPath(spot, state, id, flag, 0.5+pos.func_177958_n(),0.5+pos.func_177956_o(),0.5+pos.func_177952_p(), baseSpeed1, baseSpeed2, maxSpeed1, baseSpeed3, baseSpeed4, maxSpeed2,0,0,0);
	}
	
	public static Geometry.Vec traceBlockPath(SpotWorldView spot, IBlockState state, Block id, int flag, double x, double y, double z,float baseSpeed1, float baseSpeed2, float maxSpeed1, float baseSpeed3, float baseSpeed4, float maxSpeed2, float startOffset, float startHeight, float thickness)
	{
		Geometry.Vec v = new Geometry.Vec(x,y,z);
        // With both ranges zero, the start position is returned without drawing a direction or
        // speeds.
        if (maxSpeed1==0.0f && maxSpeed2==0.0f) return v;

		Geometry.Vec v1 = getRandomDirection();
		// The random direction is cut to a fifth, so each step moves v1 times baseMotionX
		// horizontally and baseMotionY vertically.
		v1.x /= 5;
		v1.y /= 5;
		v1.z /= 5;
		
		BlockPos home = null;
    	BlockPos.MutableBlockPos v0 = new BlockPos.MutableBlockPos(0,0,0);
    	BlockPos.MutableBlockPos v2 = new BlockPos.MutableBlockPos(0,0,0);

		float baseMotionX, baseMotionY;
  		
		double baseX = x;
		double baseY = y;
		double baseZ = z;
		
		float decay1 = 0.82F;	// motion damping
		float decay2 = 0.92F;	// thickness damping
		
		baseMotionX = baseSpeed1 + ModCommon.rand.nextFloat()*(baseSpeed2);
    	baseMotionY = baseSpeed3 + ModCommon.rand.nextFloat()*(baseSpeed4);

    	int secretLimit = 99999;
		double xD = 0.0 + v1.x * startOffset;
		double yD = 0.0F + startHeight;
		double zD = 0.0 + v1.z * startOffset;
		float halfThickness = 0.0f;
		// halfThickness is fixed here. The damping in case 2 only decides whether thickness stays
		// above zero; it never changes the cube size. For thickness 4, halfThickness is 2 and each
		// step fills a 3x3x3 cube starting 2 blocks below the path point.
		if (thickness > 0.0f) halfThickness = thickness / 2.0f;
		
    	// The loop runs at most 99998 times. A step whose position Geometry.isOutOfRange rejects
    	// still advances the offsets but places nothing, so the path can leave the range and come
    	// back.
    	for (; --secretLimit>0;)    		
    	{
    		// increment vector
    		xD += v1.x * baseMotionX;
    		yD += (double)baseMotionY;
    		zD += v1.z * baseMotionX;
    		
    		// safety checks
    		if (Geometry.isOutOfRange(v0,(int)(x + xD),(int)(y+yD),(int)(z + zD))) 
    		{
    			continue;
    		}    		
    		v0.func_189532_c(x + xD,y + yD,z + zD);
    		
    		v.x = x + xD;
    		v.y = y + yD;
    		v.z = z + zD;   		
    		
    		// boundary checks
    		if ((maxSpeed1 > 0.0f && ((Math.abs(xD) > maxSpeed1 || Math.abs(zD) > maxSpeed1))) ||
    				(maxSpeed2 > 0.0f && v.y > y + maxSpeed2) ||
    				(maxSpeed2 < 0.0f && v.y < y + maxSpeed2))
    		{
    			break;
    		}
    		

    		// will this location set block
    		boolean retCheck = true;
    		IBlockState state0 = spot.func_180495_p(v0);

    		// terrain modification checks
    		switch(flag)
    		{
    			case 2: // dampen the faster motion once it passes half of its range
    				if (baseMotionX >= baseMotionY)
    				{
    					// The horizontal motion is damped by 0.82 per step once either horizontal
    					// offset passes half of maxSpeed1.
    					if (maxSpeed1 > 0.0f && xD/maxSpeed1 > 0.5 || zD/maxSpeed1 > 0.5)
    						baseMotionX *= decay1;
    				}
    				else if (maxSpeed2 != 0.0f && Math.abs(yD/maxSpeed2) > 0.5)
    				{
    					baseMotionY *= decay1;
    				}
    				thickness *= decay2;
    				// falls through
    			case 1: // overwrite only where allowed
    				if (!canOverwrite(spot, v0, state0))
    				{
    					retCheck = false;
    				}
    				break;
    			default:
    				break;
    		}

    		if (thickness > 0.0f)  
    		{	    			
    			// baseX, baseY and baseZ equal x, y and z, so the cube corner follows the path
    			// point shifted down by halfThickness.
    			int lowX = (int)((float)baseX - halfThickness + xD);
    			int lowY = (int)((float)baseY - halfThickness + yD);
    			int lowZ = (int)((float)baseZ - halfThickness + zD);
    			for (int xX = 0; xX <= halfThickness; xX++)
    			{
    				for (int yY = 0; yY <= halfThickness; yY++)    					
					{
    					for (int zZ = 0; zZ <= halfThickness; zZ++)
    					{
    						v0.func_181079_c(lowX + xX,lowY + yY,lowZ + zZ);
    		        		state0 = spot.func_180495_p(v0);
    		    			// When id is null, a block is placed where retCheck allows. When id is
    		    			// given, only blocks of that id are replaced, whatever retCheck says.
    		    			if ((retCheck && id==null) || state0.func_177230_c()==id)
    		    			{				
    		        			spot.placeBlock(v0, state, 2);
    		    			}
        				}
					}
				}
    		}
    		else
    		{
    			// This follows the same placement rule as the cube branch, but only for the single
    			// block at the path point.
    			if ((retCheck && id==null) || state0.func_177230_c()==id)    			
    				spot.placeBlock(v0, state, 2);
    		}
    	}
    	
		return v;

	}
}
