package soltenex;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;

public final class EntityHelper
{
  public static NbtHelper.CullFace computeMoveState(PathHelper.CollisionResult collisionResult, Entity source,
      Entity destination)
  {
    float f = destination.field_70131_O;
    NbtHelper.CullFace heightState = NbtHelper.CullFace.create();
    // A hit on the collision result yields null, not a state; callers must handle null.
    if (collisionResult.isHit()) {
      return null;
    }
    // Destinations shorter than 0.5 get an empty state with no height or alignment set.
    if (f < 0.5F) {
      return heightState;
    }
    float f1 = source.func_70047_e();

    double d = destination.field_70165_t;
    double d1 = destination.field_70163_u;
    double d2 = destination.field_70161_v;

    double x = collisionResult.pos.x - d;
    double y = collisionResult.pos.y - d1;
    double z = collisionResult.pos.z - d2;

    float f2 = destination.func_70047_e();

    float f3 = destination.field_70130_N;
    float f4 = destination.field_70177_z;
    boolean crouching = false;
    if ((destination instanceof EntityLivingBase))
    {
      EntityLivingBase entityLB = (EntityLivingBase)destination;
      f4 = entityLB.field_70759_as;
      if ((entityLB instanceof PetBase)) {
        crouching = ((PetBase)entityLB).isSitting();
      }
    }
    float f5 = (float)PathHelper.getAngle(x, z);
    double d4 = destination.field_70125_A / 45.0F * f3 * 0.25D;
    double d5 = Math.abs(PathHelper.getAngle(d - source.field_70165_t, d2 - source.field_70161_v) % 90.0D);
    if (d5 > 45.0D) {
      d5 = Math.abs(d5 - 90.0D);
    }
    // Correction for horizontal approach angle, scaled by eye-height difference. d5 is folded into
    // 0 to 45, so a diagonal approach (45) gives the full 0.2 share and an axis-aligned one gives
    // none.
    double d6 = d5 / 45.0D * (f1 - f2) / f * 0.2D;
    float f6 = f4;
    // Above this line the pose counts as a step (first branch), and 0.95 of the height splits a
    // high step from a low one. For a 1.8 tall destination with d4 and d6 at zero, y must pass
    // about 1.46 to step, and 1.71 for high.
    if (y / f + d4 - d6 > (f - 0.336D) / f)
    {
      if (y / f + d4 - d6 > 0.95D) {
        heightState.heightFace = NbtHelper.CullFace.STEP_HIGH;
      } else {
        heightState.heightFace = NbtHelper.CullFace.STEP_LOW;
      }
    }
    else
    {
      f6 = destination.field_70177_z;
      // A sitting pet uses lower thresholds than other destinations, so the same relative height
      // maps to a taller face when sitting.
      if (crouching)
      {
        if (collisionResult.face != EnumFacing.DOWN) {
          if (y / f - d6 < 0.15D) {
            heightState.heightFace = NbtHelper.CullFace.SNEAK;
          } else if (y / f - d6 < 0.25D) {
            heightState.heightFace = NbtHelper.CullFace.FLAT;
          } else if (y / f - d6 < 0.4D) {
            heightState.heightFace = NbtHelper.CullFace.MID;
          } else {
            heightState.heightFace = NbtHelper.CullFace.TALL;
          }
        } else {
          heightState.heightFace = NbtHelper.CullFace.FLAT;
        }
      }
      else if (collisionResult.face != EnumFacing.DOWN) {
        if (y / f - d6 < 0.31D) {
          heightState.heightFace = NbtHelper.CullFace.SNEAK;
        } else if (y / f - d6 < 0.48D) {
          heightState.heightFace = NbtHelper.CullFace.FLAT;
        } else if (y / f - d6 < 0.59D) {
          heightState.heightFace = NbtHelper.CullFace.MID;
        } else {
          heightState.heightFace = NbtHelper.CullFace.TALL;
        }
      } else {
        heightState.heightFace = NbtHelper.CullFace.SNEAK;
      }
    }
    float f7 = f6 % 360.0F;
    if (f7 < 0.0F) {
      f7 += 360.0F;
    }
    // The hit direction is shifted by 90 before comparing with yaw, and both are moved into
    // roughly -60 to 300 so values near the 0/360 seam compare as close. For example, yaws of 350
    // and 10 become -10 and 10, 20 apart, ALIGNED.
    float f8 = f5 % 360.0F - 90.0F;
    if (f8 < 0.0F) {
      f8 += 360.0F;
    }
    if (f7 > 300.0F) {
      f7 -= 360.0F;
    }
    if (f8 > 300.0F) {
      f8 -= 360.0F;
    }
    // Facing within 70 degrees of the shifted hit direction counts as ALIGNED, anything wider as
    // SKEW.
    if (Math.abs(f7 - f8) < 70.0D) {
      heightState.alignment = NbtHelper.CullFace.ALIGNED;
    } else {
      heightState.alignment = NbtHelper.CullFace.SKEW;
    }
    return heightState;
  }

  public static boolean tryHitNearby(EntityPlayer entityPlayer, double d)
  {
    return tryHitNearby(entityPlayer, d, UNIT_BOX);
  }

  public static boolean tryHitNearby(EntityPlayer entityPlayer, double d, AxisAlignedBB axisAlignedBB)
  {
    PathHelper.Vector3 vector3dir = getDirectionVector(entityPlayer);
    double d2 = entityPlayer.func_70047_e();
    PathHelper.Vector3 vector3pos = new PathHelper.Vector3(entityPlayer.field_70165_t, entityPlayer.field_70163_u + d2, entityPlayer.field_70161_v);
    PathHelper.Vector3 vector3target = new PathHelper.Vector3(vector3pos.x + vector3dir.x * d, vector3pos.y + vector3dir.y * d, vector3pos.z + vector3dir.z * d);
    AxisAlignedBB axisAlignedBB2 = new AxisAlignedBB(vector3pos.x + axisAlignedBB.field_72340_a, vector3pos.y + axisAlignedBB.field_72338_b, vector3pos.z + axisAlignedBB.field_72339_c, vector3pos.x + axisAlignedBB.field_72336_d, vector3pos.y + axisAlignedBB.field_72337_e, vector3pos.z + axisAlignedBB.field_72334_f);
    AxisAlignedBB axisAlignedBB3 = axisAlignedBB2.func_186662_g(d);
    List<AttributeHolder> list = getEntitiesOfClass(entityPlayer, AttributeHolder.class, entityPlayer.field_70170_p, axisAlignedBB3, null);

    return tryHitAlongPath(entityPlayer, vector3pos, vector3target, d, axisAlignedBB, list);
  }

  public static boolean tryHitAlongPath(EntityPlayer entityPlayer, PathHelper.Vector3 vector3pos, PathHelper.Vector3 vector3tar, double d, AxisAlignedBB axisAlignedBB, List<AttributeHolder> list)
  {
    if (!list.isEmpty())
    {
      AxisAlignedBB axisAlignedBB2;

      PathHelper.Vector3 vector3dir = getDirectionVector(vector3pos, vector3tar);

      // step length along the path, scaled from the box width
      float f = (float)(axisAlignedBB.field_72336_d - axisAlignedBB.field_72340_a) * 0.03125F;

      // The step is clamped to at least 0.02 so a very thin box cannot give a zero or tiny step
      // and a huge loop count below.
      if (f < 0.02F) {
        f = 0.02F;
      }
      // Number of steps along the path. With d = 5 and a 1-wide box, f is 0.03125 and j3 is 160.
      // The loops run j3 + 1 times and start one step out, so the last sample lies just past d.
      int j3 = (int)((float)d / f);
      if (j3 <= 0) {
        return false;
      }

      // drop every candidate that the swept box never touches
      for (int j = list.size() - 1; j >= 0; j--)
      {
        AttributeHolder attributeHolder = list.get(j);
        axisAlignedBB2 = attributeHolder.func_174813_aQ();
        boolean flag = true;
        // A holder with no bounding box is always removed.
        if (axisAlignedBB2 != null)
        {
          float f1 = 0.0F;
          for (int k = j3; k >= 0; k--)
          {
            f1 += f;
            double d4 = vector3pos.x + vector3dir.x * f1;
            double d5 = vector3pos.y + vector3dir.y * f1;
            double d6 = vector3pos.z + vector3dir.z * f1;
            if (intersects(axisAlignedBB2, d4 + axisAlignedBB.field_72340_a, d5 + axisAlignedBB.field_72338_b, d6 + axisAlignedBB.field_72339_c, d4 + axisAlignedBB.field_72336_d, d5 + axisAlignedBB.field_72337_e, d6 + axisAlignedBB.field_72334_f))
            {
              flag = false;
              break;
            }
          }
        }
        if (flag) {
          list.remove(j);
        }
      }
      AttributeHolder holder = null;
      double d1 = Double.MAX_VALUE;
      // Of the remaining holders the nearest to the player wins, even if a farther one lies
      // earlier on the path.
      for (int j = list.size() - 1; j >= 0; j--)
      {
        AttributeHolder attributeHolder = list.get(j);
        double distance = getDistance(entityPlayer, attributeHolder);
        if (distance < d1) {
          holder = attributeHolder;
          d1 = distance;
        }
      }
      if (holder != null)
      {
        float f1 = 0.0F;

        axisAlignedBB2 = holder.func_174813_aQ();
        for (int k = j3; k >= 0; k--)
        {
          f1 += f;
          double d5 = vector3pos.x + vector3dir.x * f1;
          double d6 = vector3pos.y + vector3dir.y * f1;
          double d7 = vector3pos.z + vector3dir.z * f1;
          if (intersects(axisAlignedBB2, d5 + axisAlignedBB.field_72340_a, d6 + axisAlignedBB.field_72338_b, d7 + axisAlignedBB.field_72339_c, d5 + axisAlignedBB.field_72336_d, d6 + axisAlignedBB.field_72337_e, d7 + axisAlignedBB.field_72334_f))
          {
            // The first overlapping sample is traced from the start, and interact runs only when
            // that trace reports a hit. Otherwise sampling continues further along.
            PathHelper.CollisionResult collisionResult = traceMovement(entityPlayer, vector3pos, new PathHelper.Vector3(d5, d6, d7), false, true, true);
            if (collisionResult.isHit())
            {
              return holder.interact(entityPlayer, EnumHand.MAIN_HAND, 99);
            }
          }
        }
      }
    }
    return false;
  }

  public static double getReachDistance(Entity entity)
  {
    return getReachDistance(entity, 0.0D);
  }

  public static double getReachDistance(Entity entity, double d)
  {
    // Non-living entities have no attributes, so reach is 0 and the extra d is dropped too.
    if (!(entity instanceof EntityLivingBase)) {
      return 0.0D;
    }
    return d + getAttributeValue((EntityLivingBase)entity, EntityPlayer.REACH_DISTANCE);
  }

  public static double getAttributeValue(Entity entity, IAttribute iattribute)
  {
    if (!(entity instanceof EntityLivingBase)) {
      return 0.0D;
    }
    EntityLivingBase livingBase = (EntityLivingBase)entity;
    AbstractAttributeMap attributeMap = livingBase.func_110140_aT();
    if (attributeMap != null)
    {
      // The attribute map's backing field is read reflectively first; if that yields nothing, the
      // public lookup below is used, and any exception from it gives 0.
      Map<IAttribute, IAttributeInstance> map = (Map)ReflectionHelper.getFieldValue(ClassRegistry.ATTRIBUTE_MAP, attributeMap, Map.class);
      if (map != null)
      {
        IAttributeInstance attributeInstance = (IAttributeInstance)map.get(iattribute);
        if (attributeInstance != null) {
          return attributeInstance.func_111126_e();
        }
      }
    }
    try
    {
      IAttributeInstance attributeInstance = livingBase.func_110148_a(iattribute);
      if (attributeInstance == null) {
        return 0.0D;
      }
      return attributeInstance.func_111126_e();
    }
    catch (Exception ex) {}
    return 0.0D;
  }

  public static PathHelper.CollisionResult rayTraceToEntity(Entity entity, Entity traceEntity, double d)
  {
    return rayTraceToEntity(entity, traceEntity, d, 0.0D);
  }

  public static PathHelper.CollisionResult rayTraceToEntity(Entity entity, Entity traceEntity, double d, double d2)
  {
    AxisAlignedBB newBB = traceEntity.func_174813_aQ();
    if (newBB == null) {
      return null;
    }
    // A positive d2 grows the target box on every side before tracing, widening the target.
    if (d2 > 0.0D) {
      newBB = newBB.func_186662_g(d2);
    }
    PathHelper.Vector3 vector = getDirectionVector(entity);
    double d3 = entity.func_70047_e();
    PathHelper.Vector3 vector3start = new PathHelper.Vector3(entity.field_70165_t, entity.field_70163_u + d3, entity.field_70161_v);
    PathHelper.Vector3 vector3end = new PathHelper.Vector3(vector3start.x + vector.x * d, vector3start.y + vector.y * d, vector3start.z + vector.z * d);
    PathHelper.CollisionResult collisionResult = PathHelper.rayTrace(newBB, vector3start, vector3end);
    // When the ray misses the box the result is forced into a hit on traceEntity, so this method
    // never reports a miss once the box exists.
    if (!collisionResult.isHit())
    {
      collisionResult.entity = traceEntity;
      collisionResult.hit = true;
    }
    return collisionResult;
  }

  public static List<Entity> filterEntitiesInRange(EntityLivingBase entityLB, List<Entity> list, double d, double d2)
  {
    // The same d2 is passed for the last three cone parameters.
    return getEntitiesInCone(entityLB, list, d, d2, d2, d2);
  }

  public static final AxisAlignedBB UNIT_BOX;
}
