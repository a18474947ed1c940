package soltenex;

import java.util.ArrayList;
import java.util.List;

/**
 * SolteNex model on a 67x128 texture.
 */
public final class CatModel extends KemonoModelBase {

    /**
     * Every part field is static, so all CatModel instances share one set of parts, and the last
     * assignment made by any instance is the one everyone sees.
     */
    private static KemonoModelPart rootPart;
    private static KemonoModelPart torso;
    private static KemonoModelPart body1;
    private static KemonoModelPart body2;
    private static KemonoModelPart waist;
    private static KemonoModelPart legR;
    private static KemonoModelPart legL;
    private static KemonoModelPart tail1;
    private static KemonoModelPart armR;
    private static KemonoModelPart body3;
    private static KemonoModelPart neck;
    private static KemonoModelPart armL;
    private static KemonoModelPart head;
    private static KemonoModelPart head2;
    private static KemonoModelPart head3;
    private static KemonoModelPart head4;
    private static KemonoModelPart head5;
    private static KemonoModelPart chest;
    private static KemonoModelPart pelvis;
    private static KemonoModelPart spikeL;
    private static KemonoModelPart shoulderR;
    private static KemonoModelPart hornR;
    private static KemonoModelPart hornBaseR;
    private static KemonoModelPart hornL;
    private static KemonoModelPart tailRoot;
    private static KemonoModelPart tailJointR;
    private static KemonoModelPart tailJointL;
    private static KemonoModelPart frontLegR;
    private static KemonoModelPart armL2;
    private static KemonoModelPart cheek;
    private static KemonoModelPart spine;
    private static KemonoModelPart leftArm;
    private static KemonoModelPart backPlate;
    private static KemonoModelPart sideBack;
    private static KemonoModelPart thighBackL;
    private static KemonoModelPart hipJoint;
    private static KemonoModelPart pawL;
    private static KemonoModelPart hipJointR;
    private static KemonoModelPart footL;
    private static KemonoModelPart frillL;
    private static KemonoModelPart fingerL;
    private static KemonoModelPart cheekL;
    private static KemonoModelPart wristR;
    private static KemonoModelPart fingerR;
    private static KemonoModelPart flankR;
    private static KemonoModelPart thighBackR;
    private static KemonoModelPart clawR;
    private static KemonoModelPart flankL;
    private static KemonoModelPart spikeR;
    private static KemonoModelPart hornTipL;
    private static KemonoModelPart sideFinR;
    private static KemonoModelPart wristL;
    private static KemonoModelPart footR;
    private static KemonoModelPart spikeBack;
    private static KemonoModelPart sideFinL;
    private static KemonoModelPart earL1;
    private static KemonoModelPart earR1;
    private static KemonoModelPart leftSleeve;
    private static KemonoModelPart rightArm;
    private static KemonoModelPart frillBase;
    private static KemonoModelPart rearPlate;
    private static KemonoModelPart frillTip;
    private static KemonoModelPart tailSide;
    private static KemonoModelPart ankleL;
    private static KemonoModelPart jowlBase;
    private static KemonoModelPart frillR;
    private static KemonoModelPart clawL;
    private static KemonoModelPart jowlL;
    private static KemonoModelPart earBaseR;
    private static KemonoModelPart pawR;
    private static KemonoModelPart clawR2;
    private static KemonoModelPart earL2;
    private static KemonoModelPart earL3;
    private static KemonoModelPart earL4;
    private static KemonoModelPart earL5;
    private static KemonoModelPart earR2;
    private static KemonoModelPart earR3;
    private static KemonoModelPart earR4;
    private static KemonoModelPart earR5;
    private static KemonoModelPart neckRuff;
    private static KemonoModelPart legR2;
    private static KemonoModelPart legL2;
    private static KemonoModelPart tail2;
    private static KemonoModelPart tail3;
    private static KemonoModelPart tail4;
    private static KemonoModelPart tail5;
    private static KemonoModelPart tail6;
    private static KemonoModelPart tail7;
    private static KemonoModelPart tail8;
    private static KemonoModelPart tail9;
    private static KemonoModelPart armR2;
    private static KemonoModelPart jowlR;
    /**
     * Static and final, so this one list is shared by every instance and lives as long as the
     * class; adding parts on each construction would add to the same list.
     */
    private static final List<KemonoModelPart> allParts = new ArrayList<>();

    /**
     * The assignments come before initModel, so any use of field_78090_t and field_78089_u inside
     * it already sees 67 and 128.
     */
    public CatModel() {
        field_78090_t = 67;
        field_78089_u = 128;
        initModel();
    }

    // Updates the pose only once the parts have been built.
    private boolean initIfReady() {
        // rootPart stands in for the whole part set here; only rootPart is checked, not any other
        // part. Because it is static, a part set built by any instance makes every instance ready.
        if (rootPart != null) {
            updateLegPose();
            return true;
        }
        // A false result means updateLegPose was not run, so the caller can tell the pose was
        // skipped.
        return false;
    }

}
