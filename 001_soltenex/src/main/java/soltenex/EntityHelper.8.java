package soltenex;
import soltenex.VectorUtil.Vector3;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Static helpers that write blocks in box patterns, either straight into the World or through a
 * Template when the given IBlockAccess is one.
 */
public final class EntityHelper {
	//Fills a box shaped area with blocks at specified range centered at the position.
	public static void fillBoxCentered(World worldIn, BlockPos pos, IBlockState state, int range) {
		fillBoxCentered(worldIn, worldIn, pos, state, range, range, range, 0);
	}
	public static void fillBoxCentered(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, int range) {
		fillBoxCentered(worldIn, block_access, pos, state, range, range, range, 0);
	}
	
	public static void fillBoxCentered(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, int range, int tag) {
		fillBoxCentered(worldIn, block_access, pos, state, range, range, range, tag);
	}
	
	//Fills a box shaped area with blocks at specified x,y,z ranges centered at the position.
	public static void fillBoxCentered(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, int rangeX, int rangeY, int rangeZ) {
		fillBoxCentered(worldIn, block_access, pos, state, rangeX, rangeY, rangeZ, 0);
	}
	
	//Fills a box shaped area with blocks at specified x,y,z ranges centered at the position.
	//Y can only render upwards.
	public static void fillBoxCentered(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, int rangeX, int rangeY, int rangeZ, int tag) {
		int lower_x;
		int lower_z;
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		// Math.abs(rangeX)/2 is already integer division, so floor only keeps it non-negative. A
		// negative rangeX moves lower_x the same way as a positive one, but the loop below then
		// runs zero times.
		lower_x = x - (int)Math.floor(Math.abs(rangeX)/2);
		lower_z = z - (int)Math.floor(Math.abs(rangeZ)/2);
		
		Template worldContext = null;
		// One mutable position is reused for every cell so that each block does not allocate a new
		// BlockPos.
		BlockPos.MutableBlockPos inwardPos = new BlockPos.MutableBlockPos(0,0,0);
				
		// A Template receives the tag with each write. The plain World path drops the tag.
		if(block_access instanceof Template) {
			worldContext = (Template)block_access;
			if(rangeY > 0) {
				for(int rx = 0; rx < rangeX; rx++) {
					for(int rz = 0; rz < rangeZ; rz++) {
						for(int ry = 0; ry < rangeY; ry++) {
							// Flag 2 is the standard block-update flag that sends the change to
							// clients.
							worldContext.setBlockState(inwardPos.func_181079_c(lower_x + rx, y + ry, lower_z + rz), state, 2, tag);
						}
					}
				}
			}
			else if(rangeY < 0) {
				for(int rx = 0; rx < rangeX; rx++) {
					for(int rz = 0; rz < rangeZ; rz++) {
						for(int ry = (rangeY-1); ry >= 0; ry--) {
							worldContext.setBlockState(inwardPos.func_181079_c(lower_x + rx, y + ry, lower_z - rz), state, 2, tag);
						}
					}
				}
			}
		}
		else {
			if(rangeY > 0) {
				for(int rx = 0; rx < rangeX; rx++) {
					for(int rz = 0; rz < rangeZ; rz++) {
						for(int ry = 0; ry < rangeY; ry++) {
							worldIn.func_180501_a(inwardPos.func_181079_c(lower_x + rx, y + ry, lower_z + rz), state, 2);
						}
					}
				}
			}
			else if(rangeY < 0) {
				for(int rx = 0; rx < rangeX; rx++) {
					for(int rz = 0; rz < rangeZ; rz++) {
						for(int ry = (rangeY-1); ry >= 0; ry--) {
							worldIn.func_180501_a(inwardPos.func_181079_c(lower_x + rx, y + ry, lower_z - rz), state, 2);
						}
					}
				}
			}
		}
	}
	
	//Fills a box shaped area with blocks at specified range
	public static void fillBoxFromCorner(World worldIn, BlockPos pos, IBlockState state, int range) {
		fillBoxFromCorner(worldIn, worldIn, pos, state, range, range, range, 0);
	}
	public static void fillBoxFromCorner(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, int range) {
		fillBoxFromCorner(worldIn, block_access, pos, state, range, range, range, 0);
	}
	
	public static void fillBoxFromCorner(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, int range, int tag) {
		fillBoxFromCorner(worldIn, block_access, pos, state, range, range, range, tag);
	}
	
	//Fills a box shaped area with blocks at specified x,y,z ranges
	public static void fillBoxFromCorner(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, int rangeX, int rangeY, int rangeZ) {
		fillBoxFromCorner(worldIn, block_access, pos, state, rangeX, rangeY, rangeZ, 0);
	}
	
	//Will form out of corner.
	public static void fillBoxFromCorner(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, int rangeX, int rangeY, int rangeZ, int tag) {
		int lower_x;
		int lower_z;
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		lower_x = x;
		lower_z = z;
		
		// Each negative range is turned positive after shifting the start, so the loops below only
		// count upward.
		if (rangeX < 0) {
			rangeX = Math.abs(rangeX);
			lower_x = lower_x - rangeX;
		}
		if (rangeY < 0) {
			rangeY = Math.abs(rangeY);
			y = y - rangeY;
		}
		if (rangeZ < 0) {
			rangeZ = Math.abs(rangeZ);
			lower_z = lower_z - rangeZ;
		}
		
		Template worldContext = null;
		BlockPos.MutableBlockPos inwardPos = new BlockPos.MutableBlockPos(0,0,0);
		
		if(block_access instanceof Template) {
			worldContext = (Template)block_access;
			for(int rx = 0; rx <= rangeX; rx++) {
				for(int rz = 0; rz <= rangeZ; rz++) {
					for(int ry = 0; ry <= rangeY; ry++) {
						worldContext.setBlockState(inwardPos.func_181079_c(lower_x + rx, y + ry, lower_z + rz), state, 2, tag);
					}
				}
			}
		}
		else {
			for(int rx = 0; rx <= rangeX; rx++) {
				for(int rz = 0; rz <= rangeZ; rz++) {
					for(int ry = 0; ry <= rangeY; ry++) {
						worldIn.func_180501_a(inwardPos.func_181079_c(lower_x + rx, y + ry, lower_z + rz), state, 2);
					}
				}
			}
		}
	}
	
	//Fill a box shaped area with state or alt block at specifed range.
	public static void fillRandomBox(World worldIn, BlockPos pos, IBlockState state, IBlockState state_alt, int rate, int range) {
		fillRandomBox(worldIn, worldIn, pos, state, state_alt, rate, range, range, range, 0);
	}
	public static void fillRandomBox(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, IBlockState state_alt, int rate, int range) {
		fillRandomBox(worldIn, block_access, pos, state, state_alt, rate, range, range, range, 0);
	}
	
	public static void fillRandomBox(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, IBlockState state_alt, int rate, int range, int tag) {
		fillRandomBox(worldIn, block_access, pos, state, state_alt, rate, range, range, range, tag);
	}
	
	//Fill a box shaped area with state or alt block at specifed x,y,z ranges.
	public static void fillRandomBox(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, IBlockState state_alt, int rate, int rangeX, int rangeY, int rangeZ) {
		fillRandomBox(worldIn, block_access, pos, state, state_alt, rate, rangeX, rangeY, rangeZ, 0);
	}
	
	//Fill a box shaped area with state or alt block at rate.
	public static void fillRandomBox(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, IBlockState state_alt, int rate, int rangeX, int rangeY, int rangeZ, int tag) {
		IBlockState chosen_state;
		int lower_x;
		int lower_z;
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		lower_x = x - (int)Math.floor(Math.abs(rangeX)/2);
		lower_z = z - (int)Math.floor(Math.abs(rangeZ)/2);
		
		Template worldContext = null;
		BlockPos.MutableBlockPos inwardPos = new BlockPos.MutableBlockPos(0,0,0);
				
		if(block_access instanceof Template) {
			worldContext = (Template)block_access;
			if(rangeY > 0) {
				for(int rx = 0; rx < rangeX; rx++) {
					for(int rz = 0; rz < rangeZ; rz++) {
						for(int ry = 0; ry < rangeY; ry++) {
							chosen_state = (RandomHolder.rand.nextInt(rate) <= 0 ? state_alt : state);
							// A null choice leaves the cell unchanged. Passing null for one state
							// therefore scatters only the other over the existing blocks.
							if(chosen_state != null) {
								worldContext.setBlockState(inwardPos.func_181079_c(lower_x + rx, y + ry, lower_z + rz), chosen_state, 2, tag);
							}
						}
					}
				}
			}
			else if(rangeY < 0) {
				for(int rx = 0; rx < rangeX; rx++) {
					for(int rz = 0; rz < rangeZ; rz++) {
						for(int ry = (rangeY-1); ry >= 0; ry--) {
							chosen_state = (RandomHolder.rand.nextInt(rate) <= 0 ? state_alt : state);
							if(chosen_state != null) {
								worldContext.setBlockState(inwardPos.func_181079_c(lower_x + rx, y + ry, lower_z - rz), chosen_state, 2, tag);
							}
						}
					}
				}
			}
		}
		else {
			if(rangeY > 0) {
				for(int rx = 0; rx < rangeX; rx++) {
					for(int rz = 0; rz < rangeZ; rz++) {
						for(int ry = 0; ry < rangeY; ry++) {
							chosen_state = (RandomHolder.rand.nextInt(rate) <= 0 ? state_alt : state);
							if(chosen_state != null) {
								worldIn.func_180501_a(inwardPos.func_181079_c(lower_x + rx, y + ry, lower_z + rz), chosen_state, 2);
							}
						}
					}
				}
			}
			else if(rangeY < 0) {
				for(int rx = 0; rx < rangeX; rx++) {
					for(int rz = 0; rz < rangeZ; rz++) {
						for(int ry = (rangeY-1); ry >= 0; ry--) {
							chosen_state = (RandomHolder.rand.nextInt(rate) <= 0 ? state_alt : state);
							if(chosen_state != null) {
								worldIn.func_180501_a(inwardPos.func_181079_c(lower_x + rx, y + ry, lower_z - rz), chosen_state, 2);
							}
						}
					}
				}
			}
		}
	}
	
	//Scatter blocks in a squared area replacing previous state with alt state.
	public static void scatterBlocks(World worldIn, BlockPos pos, IBlockState state, IBlockState state_alt, int times, int range, int span_max) {
		scatterBlocks(worldIn, worldIn, pos, state, state_alt, times, range, range, range, 0, span_max, 0);
	}
	
	//Scatter blocks in a squared area replacing previous state with alt state.
	public static void scatterBlocks(World worldIn, BlockPos pos, IBlockState state, IBlockState state_alt, int times, int range, int span_max, int mode) {
		scatterBlocks(worldIn, worldIn, pos, state, state_alt, times, range, range, range, 0, span_max, mode);
	}
	
	//Scatter blocks in an offset area.
	//Set state and state_alt to same value if willing to replace alt state.
	public static void scatterBlocks(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, IBlockState state_alt, int times, int rangeX, int rangeY, int rangeZ, int span_min, int span_max) {
		scatterBlocks(worldIn, block_access, pos, state, state_alt, times, rangeX, rangeY, rangeZ, span_min, span_max, 0);
	}
	
	//Mode 1 casts rays outward from a random point, mode 2 adds a second box offset in a random direction.
	public static void scatterBlocks(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, IBlockState state_alt, int times, int rangeX, int rangeY, int rangeZ, int span_min, int span_max, int mode) {
		Block replacing_block = null;
		if(state != null) {
			replacing_block = state.func_177230_c();
		}
		// Every span, count and range is raised to at least 1. They become Random.nextInt bounds
		// below, and nextInt rejects zero or negative bounds.
		if(span_min <= 0) {
			span_min = 1;
		}
		if(span_max <= 0) {
			span_max = 1;
		}
		if(times <= 0) {
			times = 1;
		}
		if(rangeX <= 0) {
			rangeX = 1;
		}
		if(rangeY <= 0) {
			rangeY = 1;
		}
		if(rangeZ <= 0) {
			rangeZ = 1;
		}
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();

		// The scatter area starts at the same centred corner as fillBoxCentered, but Y starts at
		// pos and goes up.
		int lower_x = x - (int)Math.floor(Math.abs(rangeX)/2);
		int lower_z = z - (int)Math.floor(Math.abs(rangeZ)/2);
		
		Template worldContext = null;
		BlockPos.MutableBlockPos inwardPos = new BlockPos.MutableBlockPos(0,0,0);
		int rx, ry, rz;
		int tx, ty, tz;
		int px, py, pz;
		IBlockState eval_state = null;
		
		if(block_access instanceof Template) {
			worldContext = (Template)block_access;
			for(int i = 0; i < times; i++) {
				Vector3 direction = null;
				rx = RandomHolder.rand.nextInt(rangeX);
				ry = RandomHolder.rand.nextInt(rangeY);
				rz = RandomHolder.rand.nextInt(rangeZ);
				switch(mode) {
					case 1:
						// Turns the random cell into an offset from pos, so the ray origin lies
						// within about half a range of the centre.
						px = rx - (int)(rangeX/2f);
						py = ry - (int)(rangeY/2f);
						pz = rz - (int)(rangeZ/2f);
						int x_max = 15;
						int y_max = 15;
						int z_max = 15;
						float step_size = 0.3f;
						//Cast a ray through every cell on the surface of a 16x16x16 cube.
						for(int sx = x_max; sx >= 0; --sx) {
							for(int sy = y_max; sy >= 0; --sy){
								for(int sz = z_max; sz >= 0; --sz) {
									if (sx == 0 || sx == x_max || sy == 0 || sy == y_max || sz == 0 || sz == z_max) {
										// Maps 0..15 onto -1..1. A surface cell always has one
										// component at exactly plus or minus 1, so dl is never
										// zero.
										double nx = ((float)sx / x_max *2f - 1f) + 0;
										double ny = ((float)sy / y_max *2f - 1f) + 0;
										double nz = ((float)sz / z_max *2f - 1f) + 0;
										double dl = Math.sqrt(nx*nx+ny*ny+nz*nz);
										double dx = nx / dl;
										double dy = ny / dl;
										double dz = nz / dl;
										// The ray budget runs from span_min to
										// span_min+span_max-1. Each step uses 0.225 of it and
										// moves 0.3 blocks, so a budget of 3 travels about 14
										// steps, or 4 blocks.
										float tier = span_min+RandomHolder.rand.nextInt(span_max);
										
										double tdx = x + px;
										double tdy = y + py;
										double tdz = z + pz;
										
										for(; tier > 0; tier -= 0.225f) {
											inwardPos.func_189532_c(tdx, tdy, tdz);
											
											if(replacing_block == null) {
												placeBlock(worldContext, inwardPos, state_alt);
											}
											else if(worldContext.func_180495_p(inwardPos).func_177230_c() == replacing_block) {
												placeBlock(worldContext, inwardPos, state_alt);
											}
											
											tdx += dx * step_size;
											tdy += dy * step_size;
											tdz += dz * step_size;
										}
									}
								}
							}
						}
						break;
					case 2:
						direction = randomDirection(RandomHolder.rand);
						//falls through
					default:
						// Each box edge ranges from span_min to span_min+span_max-1 cells, and the
						// box is placed from the random corner toward positive axes.
						tx = span_min+RandomHolder.rand.nextInt(span_max);
						ty = span_min+RandomHolder.rand.nextInt(span_max);
						tz = span_min+RandomHolder.rand.nextInt(span_max);
						
						for(int oy = 0; oy < ty; oy++) {
							for(int ox = 0; ox < tx; ox++) {
								for(int oz = 0; oz < tz; oz++) {
									inwardPos.func_181079_c(lower_x + rx + ox, y + ry + oy, lower_z + rz + oz);
									
									if(replacing_block == null) {
										placeBlock(worldContext, inwardPos, state_alt);
									}
									else if(worldContext.func_180495_p(inwardPos).func_177230_c() == replacing_block) {
										placeBlock(worldContext, inwardPos, state_alt);
									}
								}
							}
						}
						// Only mode 2 sets direction. It adds a second, smaller box with edges
						// from span_min to span_min+span_max/2, moved by span_min along the random
						// direction.
						if(direction != null) {
							tx = span_min+RandomHolder.rand.nextInt(1+span_max/2);
							ty = span_min+RandomHolder.rand.nextInt(1+span_max/2);
							tz = span_min+RandomHolder.rand.nextInt(1+span_max/2);
							
							// The offset is cast to int, so any direction component below
							// 1/span_min in size adds no movement.
							rx = (int)(rx + direction.x * span_min);
							ry = (int)(ry + direction.y * span_min);
							rz = (int)(rz + direction.z * span_min);
							
							for(int oy = 0; oy < ty; oy++) {
								for(int ox = 0; ox < tx; ox++) {
									for(int oz = 0; oz < tz; oz++) {
										inwardPos.func_181079_c(lower_x + rx + ox, y + ry + oy, lower_z + rz + oz);
										
										if(replacing_block == null) {
											placeBlock(worldContext, inwardPos, state_alt);
										}
										else if(worldContext.func_180495_p(inwardPos).func_177230_c() == replacing_block) {
											placeBlock(worldContext, inwardPos, state_alt);
										}
									}
								}
							}
						}
						break;
				}
			}
		}
		else {
			// The World path uses neither mode nor the Template tag. It always uses the plain
			// random box.
			for(int i = 0; i < times; i++) {
				rx = RandomHolder.rand.nextInt(rangeX);
				ry = RandomHolder.rand.nextInt(rangeY);
				rz = RandomHolder.rand.nextInt(rangeZ);
				tx = span_min+RandomHolder.rand.nextInt(span_max);
				ty = span_min+RandomHolder.rand.nextInt(span_max);
				tz = span_min+RandomHolder.rand.nextInt(span_max);
				for(int oy = 0; oy < ty; oy++) {
					for(int ox = 0; ox < tx; ox++) {
						for(int oz = 0; oz < tz; oz++) {
							eval_state = worldIn.func_180495_p(inwardPos.func_181079_c(lower_x + rx + ox, y + ry + oy, lower_z + rz + oz));
							if(eval_state.func_177230_c() == replacing_block) {
								worldIn.func_180501_a(inwardPos, eval_state, 2);
							}
						}
					}
				}
			}
		}
	}
	
	public static boolean isAreaClear(World worldIn, BlockPos pos, int height, int radius) {
		return isAreaClear(worldIn, pos, height, radius, true);
	}
	
	public static boolean isAreaClear(World worldIn, BlockPos pos, int height, int radius, boolean includeCheckSpawnClearance) {
		// A height or radius of zero or less counts as clear at once, with no Template built.
		if (height <= 0 || radius <= 0) {
			return true;
		}
		// The check runs against a Template wrapped around the world at pos.
		Template template = new Template(worldIn, pos, height);
		return isAreaClear(template, worldIn, pos, height, radius, includeCheckSpawnClearance);
	}
	
	public static boolean isAreaClear(IBlockAccess block_access, World worldIn, BlockPos pos, int height, int radius) {
		return isAreaClear(block_access, worldIn, pos, height, radius, true);
	}
	
}
