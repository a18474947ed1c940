package soltenex;

import com.google.common.collect.BiMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.IMob;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockPos.MutableBlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.ModMetadata;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Static helpers for finding entity classes, mod ids and entity namespaces, and for finding free
 * standing space near a position.
 */
public final class EntityHelper{
    
    /**
     * Add matching entity classes of the given supertype that are not in the list yet, returning whether any class was added.
     * Hostile entities are skipped unless acceptEnemies is set.
    */
    public static <T> boolean addMatchingClasses(String simpleClassNameFilter, String targetNameFilter, List<Class<? extends T>> classes, Class<T> superType, boolean acceptEnemies){
        boolean added=false;
        List<Class> entityClasses=EntityHelper.listEntityClasses(simpleClassNameFilter,targetNameFilter);

        if(!entityClasses.isEmpty()){
            for(Class entityClass:entityClasses){
                if(superType.isAssignableFrom(entityClass)){
                    // Without acceptEnemies, anything that extends EntityMob or implements IMob is
                    // skipped.
                    if(acceptEnemies || 
                            !EntityMob.class.isAssignableFrom(entityClass) && !IMob.class.isAssignableFrom(entityClass)){
                        // Classes already in the list are not added again, so the result stays
                        // free of duplicates.
                        if(!classes.contains(entityClass)){
                            classes.add(entityClass);
                            added=true;

                            //if searching for exact name match, we only expect to find 1 result
                            if(targetNameFilter!=null){
                                // The loop stops only after a class is actually added. A duplicate
                                // or filtered class does not end the search.
                                break;
                            }
                        }
                    }
                }
            }
            // Clears the list returned by listEntityClasses after use.
            entityClasses.clear();
        }

        return added;
    }
    
    public static boolean addClassesByName(String simpleClassNameFilter, List<Class> results){
        return addClassesByName(simpleClassNameFilter,null,results,true);
    }
    
    public static boolean addClassesByName(String simpleClassNameFilter, List<Class> results, boolean allowEnemies){
        return addClassesByName(simpleClassNameFilter,null,results,allowEnemies);
    }

    public static boolean addClassesByName(String simpleClassNameFilter, String targetNameFilter, List<Class> results){
        return addClassesByName(simpleClassNameFilter,targetNameFilter,results,true);
    }
    
    /**
     * Same as addMatchingClasses, without the supertype check. Duplicates are found by equals.
     */
    public static boolean addClassesByName(String simpleClassNameFilter, String targetNameFilter, List<Class> results, boolean allowEnemies){
        boolean added=false;
        List<Class> entityClasses=EntityHelper.listEntityClasses(simpleClassNameFilter,targetNameFilter);

        if(!entityClasses.isEmpty()){
            for(Class entityClass:entityClasses){
                if(allowEnemies || 
                        !IMob.class.isAssignableFrom(entityClass) && 
                        !EntityMob.class.isAssignableFrom(entityClass)
                  ){
                    boolean found=false;
                    for(Class existingClass:results){
                        if(existingClass.equals(entityClass)){
                            found=true;
                            break;
                        }
                    }

                    if(!found){
                        results.add(entityClass);
                        added=true;

                        //if searching for exact name match, we only expect to find 1 result
                        if(targetNameFilter!=null){
                            // With a target name, only the first newly added class is taken.
                            break;
                        }
                    }
                }
            }

            entityClasses.clear();
            return added;
        }
        
        return added;
    }
    
    
    
    /** find the ids of loaded mods by arbitrary keyword(s) */
    public static List<String> findModIds(String... keywords){
        // With no keywords, or when the loaded mods cannot be read, the result is an empty list.
        List<String> result=new ArrayList();
        Map<String,ModContainer> modMap=EntityHelper.getLoadedMods();
        String modId;
        String modName;
        String modDesc;
        String modUrl;
        boolean found;

        if(modMap!=null){
            for(Entry<String,ModContainer> entry:modMap.entrySet()){
                ModContainer entryValue=entry.getValue();

                if(entryValue!=null){
                    ModMetadata metadata=entryValue.getMetadata();

                    //exclude my own mod entry
                    if(metadata!=null && metadata.modId!=null && !metadata.modId.equals(RandomHolder.MOD_ID)){
                        // Fields are tried in this order: modId, name, description, url. found
                        // stops a mod from being added twice, so each mod id appears at most once.
                        found=false;
                        modId=metadata.modId;
                        modName=metadata.name;
                        modDesc=metadata.description;
                        modUrl=metadata.url;

                        //check for partial keyword matches in modId
                        if(!found && modId!=null){
                            // Only the compared copy is lowercased. Keywords must already be
                            // lowercase, and the result keeps the modId's original case.
                            modId=modId.toLowerCase();

                            for(String modKeyword:keywords){
                                if(modId.equals(modKeyword) || modId.indexOf(modKeyword)!=-1){
                                    // An empty keyword matches every mod, because indexOf("") is
                                    // 0.
                                    result.add(metadata.modId);

                                    found=true;
                                    break;
                                }
                            }
                        }

                        if(!found && modName!=null){
                            modName=modName.toLowerCase();

                            for(String modKeyword:keywords){
                                if(modName.equals(modKeyword) || modName.indexOf(modKeyword)!=-1){
                                    result.add(metadata.modId);

                                    found=true;
                                    break;
                                }
                            }
                        }

                        if(!found && modDesc!=null){
                            modDesc=modDesc.toLowerCase();

                            for(String modKeyword:keywords){
                                if(modDesc.indexOf(modKeyword)!=-1){
                                    result.add(metadata.modId);

                                    found=true;
                                    break;
                                }
                            }
                        }

                        if(!found && modUrl!=null){
                            modUrl=modUrl.toLowerCase();

                            for(String modKeyword:keywords){
                                if(modUrl.indexOf(modKeyword)!=-1){
                                    result.add(metadata.modId);

                                    found=true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        return result;
    }
    
    /**
     * find the namespaces of registered entities whose path contains one of the keywords, or whose localized name equals one.
     * An empty matchedKeyword searches every namespace but the excluded one, otherwise only the namespace equal to it.
     */
    public static List<String> findEntityNames(String matchedKeyword,String... keywords){
        List<String> result=new ArrayList();
        
        // All three reflected registry fields are needed. If any is missing, the result is an
        // empty list.
        if(ClassRegistry.entityRegistryField==null || ClassRegistry.entityMapField==null || ClassRegistry.entityEntriesField==null){
            return result;
        }
        
        BiMap<ResourceLocation,EntityEntry> entityEntryMap=(BiMap<ResourceLocation,EntityEntry>)ReflectionHelper.getFieldValue(ClassRegistry.entityRegistryField,ForgeRegistries.ENTITIES);
        String domainName;//namespace
        String entryPath;//path in namespace
        String entityName;
        ResourceLocation entryKey;
        EntityEntry entryValue;
        Class entityClass;
        Entity entityInstance;
        int attempts;
        
        if(entityEntryMap!=null){
            for(Entry<ResourceLocation,EntityEntry> entry:entityEntryMap.entrySet()){
                entryValue=entry.getValue();
                entryKey=getRegistryLocation(entryValue);

                if(entryKey!=null){
                    entityClass=entryValue.getEntityClass();
                    
                    if(entityClass!=null){
                        domainName=getDomain(entryKey);
                        entryPath=getPath(entryKey);
                        entityName="-";
                        
                        //fallback string variables
                        if(domainName.isEmpty()){
                            domainName="-";
                        }
                        if(entryPath.isEmpty()){
                            entryPath="-";
                        }
                        
                        domainName=domainName.toLowerCase();
                        entryPath=entryPath.toLowerCase();

                        //if matchedKeyword isEmpty, every namespace but the excluded one matches. otherwise it must match exactly.
                        if((!domainName.equals(RandomHolder.excludedName) && matchedKeyword.isEmpty()) || domainName.equals(matchedKeyword)){
                            // With no instance, the keywords are checked once against the path
                            // only, since entityName stays "-".
                            attempts=1;
                            
                            entityInstance=createEntity(entityClass,true);
                            
                            if(entityInstance!=null){
                                // With an instance, the check can repeat with up to 20 fresh
                                // instances, because each new instance can give a different
                                // localized name.
                                attempts=20;
                                // Spaces become underscores, so "Cave Spider" is compared as
                                // "cave_spider". Keywords must be lowercase to match.
                                entityName=getEntityLocalizedName(entityInstance).toLowerCase().replace(" ","_");

                                try{
                                    if(entityInstance instanceof EntityLiving){
                                        // The probe instance is only used for its name. It is set
                                        // to zero health, or passed to func_70106_y, and then
                                        // marked dead so it does not stay active.
                                        setHealth((EntityLiving)entityInstance,0);
                                    }else{
                                        entityInstance.func_70106_y();
                                    }
                                }catch(Throwable t0){}

                                setDead(entityInstance,true);
                            }
                            
                            //keep trying with new instances until success or exhaust options
                            while(attempts-->0){
                                for(String pathKeyword:keywords){
                                    if(entryPath.indexOf(pathKeyword)!=-1 || entityName.equals(pathKeyword)){
                                        // A namespace is listed once, however many of its entities
                                        // match.
                                        if(!result.contains(domainName)){
                                            result.add(domainName);
                                        }

                                        // Setting attempts to 0 ends the outer loop after this
                                        // pass, and no further instance is created.
                                        attempts=0;
                                        break;
                                    }
                                }

                                // No retry is made when the first instance could not be created.
                                if(attempts>0 && entityInstance!=null){
                                    entityInstance=createEntity(entityClass);

                                    if(entityInstance!=null){
                                        entityName=getEntityLocalizedName(entityInstance).toLowerCase().replace(" ","_");

                                        try{
                                            if(entityInstance instanceof EntityLiving){
                                                setHealth((EntityLiving)entityInstance,0);
                                            }else{
                                                entityInstance.func_70106_y();
                                            }
                                        }catch(Exception e){}

                                        setDead(entityInstance,true);

                                        if(entityName.isEmpty()){
                                            entityName="-";
                                        }
                                    }
                                }
                            }

                            entityInstance=null;
                        }

                        domainName=null;
                        entryPath=null;
                    }
                }
            }
        }

        return result;
    }
    
    /** reads the loaded mods map from the Loader */
    public static Map<String, ModContainer> getLoadedMods(){
        return ReflectionHelper.getTypedFieldValue(ClassRegistry.modsField,Loader.instance(),String.class,ModContainer.class);
    }
    
    
    
    /** A simple removal of an entity from world. */
    public static void removeEntity(Entity entity){
        // Null is ignored. The entity is marked dead, passed to func_70106_y, and then handed to
        // its world's func_72847_b.
        if(entity!=null){
            EntityHelper.setDead(entity,true);
            entity.func_70106_y();
            entity.field_70170_p.func_72847_b(entity);
        }
    }

    /** Reads the entity's internal isDead flag directly. */
    public static boolean isDead(Entity entity){
        return entity.field_70128_L;
    }

    public static void setDead(Entity entity){
        entity.field_70128_L=true;
    }

    public static void setDead(Entity entity,boolean isDead){
        entity.field_70128_L=isDead;
    }

    /** Sets the stack's damage value directly. Stacks with subtypes are left alone and return false. */
    public static boolean setItemDamage(ItemStack stack, int damage){
        return EntityHelper.setItemDamage(stack,damage,true);
    }

    /**
     * Stacks with subtypes are left unchanged and return false.
     */
    public static boolean setItemDamage(ItemStack stack, int damage, boolean checkDamageable){
        if(!stack.func_77981_g()){
            //non-positive damage, or a stack that cannot be damaged when checked, is set to 0
            if(damage>0 && (!checkDamageable || stack.func_77984_f())){
                stack.field_77991_e=damage;
            }else{
                stack.field_77991_e=0;
            }
        }else{
            return false;
        }

        return true;
    }



    /**
     * Return an open space suitable for the given entity to move to.<br>
     * <br>
     * Scans upwards from blockPos for two free blocks on top of each other.<br>
     * If none found, traces rays in random directions, first upwards and then downwards, and returns the first spot found.
     */
    public static BlockPos findSafeSpot(Entity entity,BlockPos blockPos,int maxRange,int maxTravelDist){
        // When the entity gives no block access, a WorldContext built around blockPos is used in
        // its place.
        IBlockAccess iBlockAccess=toBlockAccess(entity);
        
        //backup WorldContext
        if(iBlockAccess==null){
            iBlockAccess=new WorldContext(entity.field_70170_p,blockPos,maxTravelDist,false);
        }
        
        return EntityHelper.findSafeSpot(iBlockAccess,blockPos,maxRange,maxTravelDist);
    }
    
    public static BlockPos findSafeSpot(IBlockAccess iBlockAccess,BlockPos blockPos,int maxRange,int maxTravelDist){
        MutableBlockPos mutablePos=new MutableBlockPos(0,0,0);
        int countRange;
        int mathXPos=blockPos.func_177958_n();
        int mathYPos=blockPos.func_177956_o();
        int mathZPos=blockPos.func_177952_p();
        IBlockState blockState;
        IBlockState blockStateB;

        // Checks the upper cell first, then the lower one. mutablePos is left on the lower cell,
        // which is the cell returned. Swapping the two lookups would return the upper cell.
        for(countRange=0;countRange<maxRange;countRange++){
            //scan upwards from origin position. a free block with another free block on top is a suitable blockPos.
            blockStateB=iBlockAccess.func_180495_p(mutablePos.func_181079_c(mathXPos,mathYPos+countRange+1,mathZPos));

            if(isSpaceClear(iBlockAccess,blockStateB,mutablePos)){
                blockState=iBlockAccess.func_180495_p(mutablePos.func_181079_c(mathXPos,mathYPos+countRange,mathZPos));

                if(isSpaceClear(iBlockAccess,blockState,mutablePos)){
                    // Returns the shared mutable object. Callers that keep it should copy it.
                    return mutablePos;
                }
            }
        }
        
        // The traces start from the centre of the block horizontally and at its base height.
        double originX=mathXPos+0.5d;
        double originY=mathYPos;
        double originZ=mathZPos+0.5d;
        BlockPos mutableOutput;
        
        //do the first traces rising upwards
        for(countRange=30;countRange>=0;countRange--){
            mutableOutput=EntityHelper.traceSafeSpot(iBlockAccess,
                originX,
                originY,
                originZ,
                0.01d*(RandomHolder.rand.nextInt(200)-100),
                1.0d,
                0.01d*(RandomHolder.rand.nextInt(200)-100),
                true,
                false,
                maxRange
            );

            if(mutableOutput!=null){
                return mutableOutput;
            }
        }

        //nothing found above, try below it
        for(countRange=20;countRange>=0;countRange--){
            mutableOutput=EntityHelper.traceSafeSpot(iBlockAccess,
                originX,
                originY,
                originZ,
                0.01d*(RandomHolder.rand.nextInt(200)-100),
                -1.0d,
                0.01d*(RandomHolder.rand.nextInt(200)-100),
                true,
                true,
                maxRange
            );

            if(mutableOutput!=null){
                return mutableOutput;
            }
        }

        return null;
    }
    
    /**
    * The secondary scan for findSafeSpot.<br>
    * <br>
    * Trace a ray from an origin point in the given direction, in steps of 0.1 block, up to maxTravelDist blocks.
    * A box 0.5 wide and 1 high travels along the ray and collides with the collision boxes of the blocks in its path.
    * Returns the first position where both the block and the one above it are free, or null.
    * @param doTraceXZ reverse the horizontal direction when a horizontal move collides
    * @param doTraceY reverse the vertical direction when a vertical move collides
    * @param useBlockGroup treat blocks in any block group as free too
    */
    public static BlockPos traceSafeSpot(IBlockAccess iBlockAccess,double originX, double originY, double originZ, double rayDirectionX, double rayDirectionY, double rayDirectionZ, boolean doTraceXZ, boolean doTraceY, int maxTravelDist){
        return traceSafeSpot(iBlockAccess,originX,originY,originZ,rayDirectionX,rayDirectionY,rayDirectionZ,doTraceXZ,doTraceY,maxTravelDist,false);
    }

    public static BlockPos traceSafeSpot(IBlockAccess iBlockAccess,double originX, double originY, double originZ, double rayDirectionX, double rayDirectionY, double rayDirectionZ, boolean doTraceXZ, boolean doTraceY, int maxTravelDist, boolean useBlockGroup){
        // Zero or negative travel distance gives no steps, so it returns null right away.
        if(maxTravelDist<=0){
            return null;
        }
        
        int mathX=0;
        int mathY=0;
        int mathZ=0;
        double entityWidth=0.25d;
        double entityHeight=1.0d;
        AxisAlignedBB collisionBoxA=null;
        AxisAlignedBB collisionBoxB=null;
        PathHelper.Vector3 normalizedVec;
        //mutableObj while traversing this ray.
        MutableBlockPos mutablePos=new MutableBlockPos(0,0,0);
        //mutable object for the block above
        MutableBlockPos mutableUpperPos=new MutableBlockPos(0,0,0);
        
        float rayLength=0.1f;//1.0f=1.0 block
        int rayMaxIterations;
        int rayIterationCount;
        double prevRayPosX;
        double prevRayPosY;
        double prevRayPosZ;
        //start the ray slightly above the given height
        originY+=0.3d;
        
        // The direction is normalised before it is scaled to rayLength, so every step moves 0.1
        // block whatever the size of the given components.
        normalizedVec=EntityHelper.getDirectionVector(
            rayDirectionX,
            rayDirectionY,
            rayDirectionZ
        );
        
        rayDirectionX=normalizedVec.x*rayLength;
        rayDirectionY=normalizedVec.y*rayLength;
        rayDirectionZ=normalizedVec.z*rayLength;
        
        IBlockState blockState;
        IBlockState blockStateB;
        Block block;
        Block blockB;
        //number of steps along the ray
        rayMaxIterations=(int)(maxTravelDist/rayLength);

        // Counts down from rayMaxIterations to 0 inclusive, so the ray takes one step more than
        // the division gives. For example, maxTravelDist 5 gives 5/0.1 = 50 and 51 steps, about
        // 5.1 blocks.
        for(rayIterationCount=rayMaxIterations;rayIterationCount>=0;rayIterationCount--){
            prevRayPosX=originX;
            prevRayPosY=originY;
            prevRayPosZ=originZ;
            originX+=rayDirectionX;
            originY+=rayDirectionY;
            originZ+=rayDirectionZ;
            mathX=MathHelper.func_76128_c(originX);
            mathY=MathHelper.func_76128_c(originY);
            mathZ=MathHelper.func_76128_c(originZ);
            
            // A new cell is looked up only when the ray enters it. While the ray stays in the same
            // cell, the collision boxes found on entering it are reused.
            if(!PathHelper.isCachedPos(mutablePos,mathX,mathY,mathZ)){
                // Both boxes are reset before the lookup, so a free block never keeps a box left
                // over from the cell before.
                collisionBoxA=null;
                collisionBoxB=null;
                //set when the lower block is free
                boolean lowerFree=false;

                mutablePos.func_181079_c(mathX,mathY,mathZ);
                blockState=iBlockAccess.func_180495_p(mutablePos);
                block=blockState.func_177230_c();
                mutableUpperPos.func_181079_c(mathX,mathY+1,mathZ);
                blockStateB=iBlockAccess.func_180495_p(mutableUpperPos);
                blockB=blockStateB.func_177230_c();
                
                //blocks in a block group count as free, if specified
                if(isNonSolid(block) || useBlockGroup && BlockRegistry.isInAnyGroup(block)){
                    lowerFree=true;
                }else if(!EntityHelper.isOpenSpace(iBlockAccess,blockState,mutablePos)){
                    collisionBoxA=EntityHelper.getBoundingBox(iBlockAccess,blockState,mutablePos);
                }
                
                if(isNonSolid(blockB) || useBlockGroup && BlockRegistry.isInAnyGroup(blockB)){
                    //both blocks are free
                    if(lowerFree){
                        // Returns the shared mutablePos, which already holds the lower cell.
                        return mutablePos;
                    }
                }else if(!EntityHelper.isOpenSpace(iBlockAccess,blockStateB,mutableUpperPos)){
                    collisionBoxB=EntityHelper.getBoundingBox(iBlockAccess,blockStateB,mutableUpperPos);
                }
            }
            
            // Each axis is tested with the other axes held at their previous values. A blocked
            // axis is rolled back alone, so the ray keeps sliding along a wall or floor instead of
            // stopping.
            if(collisionBoxA!=null){
                //X and Z axis components of ray
                if(EntityHelper.intersects(
                    originX-entityWidth,
                    prevRayPosY-1.0d,
                    originZ-entityWidth,
                    originX+entityWidth,
                    prevRayPosY+entityHeight-1.0d,
                    originZ+entityWidth,
                    mathX+collisionBoxA.field_72340_a,
                    mathY+collisionBoxA.field_72338_b,
                    mathZ+collisionBoxA.field_72339_c,
                    mathX+collisionBoxA.field_72336_d,
                    mathY+collisionBoxA.field_72337_e,
                    mathZ+collisionBoxA.field_72334_f
                  )){
                    //revert back to previous position
                    originX=prevRayPosX;
                    originZ=prevRayPosZ;

                    // Reversing both horizontal parts sends the ray back the way it came, not in a
                    // mirrored direction.
                    if(doTraceXZ){
                        rayDirectionX=-rayDirectionX;
                        rayDirectionZ=-rayDirectionZ;
                    }
                }
                
                //Y axis component of ray
                if(EntityHelper.intersects(
                    prevRayPosX-entityWidth,
                    originY,
                    prevRayPosZ-entityWidth,
                    prevRayPosX+entityWidth,
                    originY+entityHeight,
                    prevRayPosZ+entityWidth,
                    mathX+collisionBoxA.field_72340_a,
                    mathY+collisionBoxA.field_72338_b,
                    mathZ+collisionBoxA.field_72339_c,
                    mathX+collisionBoxA.field_72336_d,
                    mathY+collisionBoxA.field_72337_e,
                    mathZ+collisionBoxA.field_72334_f
                  )){
                    //revert back to previous position
                    originY=prevRayPosY;

                    // With doTraceY the ray bounces off floors and ceilings. Without it the height
                    // stays clamped while the horizontal motion goes on.
                    if(doTraceY){
                        rayDirectionY=-rayDirectionY;
                    }
                }
            }
            
            if(collisionBoxB!=null){
                //X and Z axis components of ray
                if(EntityHelper.intersects(
                    originX-entityWidth,
                    prevRayPosY,
                    originZ-entityWidth,
                    originX+entityWidth,
                    prevRayPosY+entityHeight,
                    originZ+entityWidth,
                    mathX+collisionBoxB.field_72340_a,
                    mathY+collisionBoxB.field_72338_b,
                    mathZ+collisionBoxB.field_72339_c,
                    mathX+collisionBoxB.field_72336_d,
                    mathY+collisionBoxB.field_72337_e,
                    mathZ+collisionBoxB.field_72334_f
                  )){
                    //revert back to previous position
                    originX=prevRayPosX;
                    originZ=prevRayPosZ;

                    if(doTraceXZ){
                        rayDirectionX=-rayDirectionX;
                        rayDirectionZ=-rayDirectionZ;
                    }
                }
                
                //Y axis component of ray
                if(EntityHelper.intersects(
                    prevRayPosX-entityWidth,
                    originY,
                    prevRayPosZ-entityWidth,
                    prevRayPosX+entityWidth,
                    originY+entityHeight,
                    prevRayPosZ+entityWidth,
                    mathX+collisionBoxB.field_72340_a,
                    mathY+collisionBoxB.field_72338_b,
                    mathZ+collisionBoxB.field_72339_c,
                    mathX+collisionBoxB.field_72336_d,
                    mathY+collisionBoxB.field_72337_e,
                    mathZ+collisionBoxB.field_72334_f
                  )){
                    //revert back to previous position
                    originY=prevRayPosY;

                    if(doTraceY){
                        rayDirectionY=-rayDirectionY;
                    }
                }
            }
        }
        
        return null;
    }
    
    
    
    public static boolean isOpenSpace(Entity entity,BlockPos blockPos){
        // An AttributeHolder's own world is used in place of the entity's world.
        return entity instanceof AttributeHolder?
            EntityHelper.isOpenSpace(((AttributeHolder)entity).world,blockPos)
            :
            EntityHelper.isOpenSpace(entity.field_70170_p,blockPos);
    }
    
    public static boolean isOpenSpace(IBlockAccess iBlockAccess,BlockPos blockPos){
        IBlockState blockState=iBlockAccess.func_180495_p(blockPos);
        return isOpenSpace(iBlockAccess,blockState,blockPos);
    }
    
    /** open when the block has no bounding box and is passable */
    public static boolean isOpenSpace(IBlockAccess iBlockAccess,IBlockState blockState,BlockPos blockPos){
        // Both parts are needed: a block with no bounding box must also pass isPassable to count
        // as open.
        return EntityHelper.getBoundingBox(iBlockAccess,blockState,blockPos)==null && EntityHelper.isPassable(blockState);
    }
}
