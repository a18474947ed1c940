package soltenex;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.CombatTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public final class EntityHelper {
    public static boolean enabledFlag;

    public static void toggleFlag(){
        enabledFlag = !enabledFlag;
    }

    public static void pushLeft(Entity entity, double n) {
        pushAlongYaw(entity, n, 90);
    }

    public static void pushRight(Entity entity, double n) {
        pushAlongYaw(entity, n, -90);
    }

    public static void pushBack(Entity entity, double n) {
        pushAlongYaw(entity, n, 180);
    }

    public static void pushForward(Entity entity, double n) {
        pushAlongYaw(entity, n, 0);
    }

    /**
     * n2 is a yaw offset in degrees added to the entity's own yaw. For example, 90 gives left, -90
     * right and 180 back. The vector (-sin, cos) already has unit length, so dividing by sqrt
     * leaves it unchanged. It adds exactly n to horizontal speed, and vertical motion is left as
     * is.
     */
    public static void pushAlongYaw(Entity entity, double n, float n2) {
        double motionX = entity.field_70159_w;
        double motionY = entity.field_70181_x;
        double motionZ = entity.field_70179_y;
        // degrees to radians
        float n3 = (float) 0.017453292;
        float n4 = entity.field_70177_z + n2;
        double a = -Math.sin(n4 * n3);
        double c = Math.cos(n4 * n3);
        double sqrt = Math.sqrt(a * a + c * c);
        double n5 = motionX + a / sqrt * n;
        double n6 = motionZ + c / sqrt * n;
        // For an AttributeHolder the result goes to its push fields, and the entity's own motion
        // is not touched.
        if (entity instanceof AttributeHolder) {
            AttributeHolder attributeHolder = (AttributeHolder) entity;
            attributeHolder.pushX = n5;
            attributeHolder.pushY = motionY;
            attributeHolder.pushZ = n6;
        } else {
            entity.field_70159_w = n5;
            entity.field_70181_x = motionY;
            entity.field_70179_y = n6;
        }
    }

    public static void knockbackFrom(AttributeHolder attributeHolder, Entity entity, double n) {
        double n2 = attributeHolder.field_70165_t - entity.field_70165_t;
        double n3 = attributeHolder.field_70161_v - entity.field_70161_v;
        // When the two entities share an X and Z, the offset is zero and knockback would divide by
        // zero. The holder's facing gives a unit direction instead.
        if (n2 == 0.0 && n3 == 0.0) {
            n2 = Math.sin(attributeHolder.field_70177_z * (float) 0.017453292);
            n3 = -MathHelper.func_76134_b(attributeHolder.field_70177_z * (float) 0.017453292);
        }
        knockback(entity, n, 0.4, n2, n3);
    }

    /**
     * Forwards with 0.4 as n2, which the five-argument knockback ignores. The third and fourth
     * arguments become the direction.
     */
    public static void knockback(Entity entity, double n, double n2, double n3) {
        knockback(entity, n, 0.4, n2, n3);
    }

    /**
     * Scales the horizontal motion down by 1.5, then pushes away along the direction given by n3
     * and n4, each scaled by n. Vertical motion is halved, n is added, and the result is capped at
     * 0.4. The argument n2 is never read. When n3 and n4 are both zero, sqrt is zero and the
     * division gives NaN.
     */
    public static void knockback(Entity entity, double n, double n2, double n3, double n4) {
        entity.field_70160_al = true;
        double sqrt = Math.sqrt(n3 * n3 + n4 * n4);
        double n5 = n;
        entity.field_70159_w /= 1.5;
        entity.field_70179_y /= 1.5;
        entity.field_70159_w -= n3 / sqrt * n5;
        entity.field_70179_y -= n4 / sqrt * n5;
        entity.field_70181_x /= 2.0;
        entity.field_70181_x += n5;
        if (entity.field_70181_x > 0.4) {
            entity.field_70181_x = 0.4;
        }
    }

    public static void setVelocity(Entity entity, double n, double n2, double n3) {
        entity.field_70159_w = n;
        entity.field_70181_x = n2;
        entity.field_70179_y = n3;
    }

    public static void addVelocity(Entity entity, double n, double n2, double n3) {
        entity.field_70159_w += n;
        entity.field_70181_x += n2;
        entity.field_70179_y += n3;
    }

    public static void scaleVelocity(Entity entity, double n, double n2, double n3) {
        entity.field_70159_w *= n;
        entity.field_70181_x *= n2;
        entity.field_70179_y *= n3;
    }

    public static void setVec(Vec3d vec3d, double x, double y, double z) {
        vec3d.field_72450_a = x;
        vec3d.field_72448_b = y;
        vec3d.field_72449_c = z;
    }

    public static void setVecX(Vec3d vec3d, double x) {
        vec3d.field_72450_a = x;
    }

    public static void setVecY(Vec3d vec3d, double y) {
        vec3d.field_72448_b = y;
    }

    public static void setVecZ(Vec3d vec3d, double z) {
        vec3d.field_72449_c = z;
    }

    public static void setPosition(Entity entity, double x, double y, double z) {
        entity.field_70165_t = x;
        entity.field_70163_u = y;
        entity.field_70161_v = z;
    }

    /**
     * Copies position from the first argument to the second. The target is entity2, not entity.
     */
    public static void setPosition2(Entity entity, Entity entity2) {
        entity2.field_70165_t = entity.field_70165_t;
        entity2.field_70163_u = entity.field_70163_u;
        entity2.field_70161_v = entity.field_70161_v;
    }

    public static void setPosition2(Entity entity, double x, double y, double z) {
        entity.field_70165_t = x;
        entity.field_70163_u = y;
        entity.field_70161_v = z;
    }

    public static void setPosX(Entity entity, double x) {
        entity.field_70165_t = x;
    }

    public static void setPosY(Entity entity, double y) {
        entity.field_70163_u = y;
    }

    public static void setPosZ(Entity entity, double z) {
        entity.field_70161_v = z;
    }

    public static boolean isNullOrZero(Vec3d vec3d) {
        // This is a reference comparison against the shared zero vector. A separate Vec3d holding
        // (0,0,0) returns false.
        return vec3d == null || vec3d == Vec3d.field_186680_a;
    }

    public static void setChunkPos(ChunkPos chunkPos, int x, int z) {
        chunkPos.field_77276_a = x;
        chunkPos.field_77275_b = z;
    }

    /**
     * Returns true only if a handle is registered and its invoke does not throw. Any Throwable,
     * including one thrown by the invoked method, is swallowed and gives false.
     */
    public static boolean invokeHandle(EntityLivingBase entityLivingBase) {
        if (ClassRegistry.handle != null) {
            try {
                ClassRegistry.handle.method.invoke(entityLivingBase);
                return true;
            } catch (Throwable t) {
                return false;
            }
        }
        return false;
    }

    public static boolean attackWithKnockback(Entity entity, EntityLivingBase entityLivingBase, DamageSource damageSource, float n, int n2) {
        return attackEntity(entity, entityLivingBase, damageSource, n, n2, true);
    }

    public static boolean attackEntity(Entity entity, EntityLivingBase entityLivingBase, DamageSource damageSource, float n, int n2, boolean fire) {
        float entityHealth = getEntityHealth(entityLivingBase);
        // The tracker is fed the health from before the hit. If it returns null, nothing is logged
        // and the attack still goes ahead.
        CombatTracker combatTracker = entityLivingBase.func_110142_aN();
        if (combatTracker != null) {
            combatTracker.func_94547_a(damageSource, entityHealth, n);
        }
        boolean result;
        // Only when the normal damage call succeeds and neither of the following two checks holds
        // does the result come from isValidTarget, and then inverted. Every other path falls to
        // the else branch and reports true.
        if (entityLivingBase.func_70097_a(damageSource, n) && !entityLivingBase.func_190530_aW() && !entityLivingBase.func_180431_b(damageSource)) {
            result = !isValidTarget(entityLivingBase);
        } else {
            // The pull direction is attacker minus target. Knockback subtracts it, so the target
            // moves away from the attacker.
            knockback(entityLivingBase, 0.3, entity.field_70165_t - entityLivingBase.field_70165_t,
                    entity.field_70161_v - entityLivingBase.field_70161_v);
            // the normal hit did not land: force the kill, with a 1 in n2 chance when n2 > 1
            if (n2 <= 1 || RandomHolder.rand.nextInt(n2) == 0) {
                setHealth(entityLivingBase, 0.0f);
                invokeHandle(entityLivingBase);
                setHealth(entityLivingBase, 0.0f);
                entityLivingBase.func_70645_a(damageSource);
                setHealth(entityLivingBase, 0.0f);
                invokeHandle(entityLivingBase);
                setHealth(entityLivingBase, 0.0f);
                invokeHandle(entityLivingBase);
                setHealth(entityLivingBase, 0.0f);
                resetHurtTimer(entityLivingBase);
                spawnEntityEffects(entityLivingBase, 0, false);
            }
            result = true;
        }
        if (entity instanceof AttributeHolder) {
            ((AttributeHolder) entity).onHurtBy(entityLivingBase, damageSource);
        }
        // The health read before the hit is put back on every path, after the forced kill and
        // after onHurtBy. applyDamage then works from that restored value.
        setHealth(entityLivingBase, entityHealth);
        applyDamage(entityLivingBase, damageSource, n, fire);
        return result;
    }

    public static IBlockState getBlockState(Entity entity, BlockPos blockPos) {
        return getBlockState(toBlockAccessOrDefault(entity, entity.field_70170_p), blockPos);
    }

    public static IBlockState getBlockState(IBlockAccess iBlockAccess, BlockPos blockPos) {
        // With no block access, this gives the default air state instead of failing.
        return (iBlockAccess != null) ? iBlockAccess.func_180495_p(blockPos) : Blocks.field_150350_a.func_176223_P();
    }

    public static boolean isAir(Entity entity, BlockPos blockPos) {
        // An AttributeHolder is checked through its own world, and any other entity through its
        // entity world.
        return (entity instanceof AttributeHolder) ? isAir(((AttributeHolder) entity).world, blockPos) : isAir(entity.field_70170_p, blockPos);
    }

    public static boolean isAir(IBlockAccess iBlockAccess, BlockPos blockPos) {
        // A null access counts as air.
        return iBlockAccess == null || iBlockAccess.func_180495_p(blockPos).func_177230_c() == Blocks.field_150350_a;
    }

    public static boolean isAir(IBlockState blockState) {
        return blockState.func_177230_c() == Blocks.field_150350_a;
    }

    public static boolean isAir(Block block) {
        return block == Blocks.field_150350_a;
    }

    /**
     * For an AttributeHolder, the flags default to 2 and the extra argument to 0. Other entities
     * use the world's plain block removal, and any flag arguments are not passed on.
     */
    public static void removeBlock(Entity entity, BlockPos blockPos) {
        if (entity instanceof AttributeHolder) {
            ((AttributeHolder) entity).world.setBlockState(blockPos, Blocks.field_150350_a.func_176223_P(), 2, 0);
        } else {
            entity.field_70170_p.func_175698_g(blockPos);
        }
    }

    /**
     * n only reaches the AttributeHolder path.
     */
    public static void removeBlock(Entity entity, BlockPos blockPos, int n) {
        if (entity instanceof AttributeHolder) {
            ((AttributeHolder) entity).world.setBlockState(blockPos, Blocks.field_150350_a.func_176223_P(), n, 0);
        } else {
            entity.field_70170_p.func_175698_g(blockPos);
        }
    }

    public static void removeBlock(World world, BlockPos blockPos) {
        world.func_180501_a(blockPos, Blocks.field_150350_a.func_176223_P(), 2);
    }

    /**
     * n and n2 only reach the AttributeHolder path.
     */
    public static void removeBlock(Entity entity, BlockPos blockPos, int n, int n2) {
        if (entity instanceof AttributeHolder) {
            ((AttributeHolder) entity).world.setBlockState(blockPos, Blocks.field_150350_a.func_176223_P(), n, n2);
        } else {
            entity.field_70170_p.func_175698_g(blockPos);
        }
    }

    /**
     * An AttributeHolder gets flag 2, and other entities get flag 3.
     */
    public static void setBlockState(Entity entity, BlockPos blockPos, IBlockState blockState) {
        if (entity instanceof AttributeHolder) {
            ((AttributeHolder) entity).world.setBlockState(blockPos, blockState, 2, 0);
        } else {
            entity.field_70170_p.func_180501_a(blockPos, blockState, 3);
        }
    }

    public static void setBlockState(Entity entity, BlockPos blockPos, IBlockState blockState, int n) {
        if (entity instanceof AttributeHolder) {
            ((AttributeHolder) entity).world.setBlockState(blockPos, blockState, n, 0);
        } else {
            entity.field_70170_p.func_180501_a(blockPos, blockState, n);
        }
    }

    /**
     * n2 is passed on only for an AttributeHolder.
     */
    public static void setBlockState(Entity entity, BlockPos blockPos, IBlockState blockState, int n, int n2) {
        if (entity instanceof AttributeHolder) {
            ((AttributeHolder) entity).world.setBlockState(blockPos, blockState, n, n2);
        } else {
            entity.field_70170_p.func_180501_a(blockPos, blockState, n);
        }
    }

    public static AxisAlignedBB getBoundingBox(Entity entity, BlockPos blockPos) {
        return getBoundingBox(((entity instanceof AttributeHolder) ? ((AttributeHolder) entity).world : entity.field_70170_p), blockPos);
    }

    public static AxisAlignedBB getBoundingBox(IBlockAccess iBlockAccess, BlockPos blockPos) {
        return getBoundingBox(iBlockAccess, getBlockState(iBlockAccess, blockPos), blockPos);
    }

    public static AxisAlignedBB getBoundingBox(IBlockAccess iBlockAccess, IBlockState blockState, BlockPos blockPos) {
        return blockState.func_185890_d(iBlockAccess, blockPos);
    }

    public static boolean hasLargeCollision(Entity entity, BlockPos blockPos) {
        AxisAlignedBB boundingBox = getBoundingBox(entity, blockPos);
        // True if the box spans at least 0.5 along any one axis. For example, a 1x0.5x1 box
        // counts, and a 0.4-thick box in every axis does not.
        return boundingBox != null && (boundingBox.field_72336_d - boundingBox.field_72340_a >= 0.5 || boundingBox.field_72337_e - boundingBox.field_72338_b >= 0.5 || boundingBox.field_72334_f - boundingBox.field_72339_c >= 0.5);
    }

    /**
     * Falls back to the entity world when no block access is resolved from the entity.
     */
    public static boolean isOpenSpace(Entity entity, BlockPos blockPos) {
        IBlockAccess blockAccessOrViewer = toBlockAccess(entity);
        if (blockAccessOrViewer == null) {
            blockAccessOrViewer = entity.field_70170_p;
        }
        return isOpenSpace(blockAccessOrViewer, blockPos);
    }

    public static boolean isOpenSpace(Entity entity, IBlockState blockState, BlockPos blockPos) {
        IBlockAccess blockAccessOrViewer = toBlockAccess(entity);
        if (blockAccessOrViewer == null) {
            blockAccessOrViewer = entity.field_70170_p;
        }
        return isOpenSpace(blockAccessOrViewer, blockState, blockPos);
    }

    public static boolean isOpenSpace(IBlockAccess iBlockAccess, BlockPos blockPos) {
        return isOpenSpace(iBlockAccess, iBlockAccess.func_180495_p(blockPos), blockPos);
    }

    public static boolean isOpenSpace(IBlockAccess iBlockAccess, IBlockState blockState, BlockPos blockPos) {
        // Open means not liquid, not solid and with no bounding box. The bounding box is looked up
        // again from the position rather than taken from blockState.
        return !isLiquidAt(iBlockAccess, blockState, blockPos) && !isSolidAt(iBlockAccess, blockState, blockPos) && getBoundingBox(iBlockAccess, blockPos) == null;
    }

    /**
     * An AttributeHolder gives its world only while attached. Otherwise it is checked against the
     * later cases, and null is returned when none match.
     */
    public static WorldContext asProvider(Object o) {
        if (o instanceof AttributeHolder && ((AttributeHolder) o).isAttached()) {
            return ((AttributeHolder) o).world;
        }
        if (o instanceof WorldContext) {
            return (WorldContext) o;
        }
        if (o instanceof ChunkAccessHolder) {
            return ((ChunkAccessHolder) o).world;
        }
        return null;
    }

}
