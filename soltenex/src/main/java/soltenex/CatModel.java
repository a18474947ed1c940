/*
 * Builds a posable multi-part model for a PlasmForager and drives its pose each frame. initModel
 * creates every part once into static fields, links them into one tree under rootPart, and
 * publishes the main limbs to the inherited pose slots. setRotationAngles resets those limbs,
 * picks one pose branch from the forager's state, layers an optional mode pose and tail and arm
 * sways on top, then calls the four-argument overload that tilts the chain hanging from leftArm.
 * Drawing starts at body1, animateMove poses keyframed moves, and the item methods place held and
 * worn stacks. Because the parts are static, every CatModel instance shares the set built by the
 * first one constructed.
 */
package soltenex;

import java.util.ArrayList;
import java.util.List;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.item.ItemStack;


/**
 * SolteNex model on a 67x128 texture.
 */
public final class CatModel extends KemonoModelBase {

    /**
     * Every part field is static, so all CatModel instances read and write the same renderers;
     * initModel fills them on the first construction only, and later instances reuse them, so the
     * rotations on them are whatever the most recent setRotationAngles call left.
     */
    private static ExtendedModelRenderer rootPart;
    private static ExtendedModelRenderer torso;
    private static ExtendedModelRenderer body1;
    private static ExtendedModelRenderer body2;
    private static ExtendedModelRenderer waist;
    private static ExtendedModelRenderer legR;
    private static ExtendedModelRenderer legL;
    private static ExtendedModelRenderer tail1;
    private static ExtendedModelRenderer armR;
    private static ExtendedModelRenderer body3;
    private static ExtendedModelRenderer neck;
    private static ExtendedModelRenderer armL;
    private static ExtendedModelRenderer head;
    private static ExtendedModelRenderer head2;
    private static ExtendedModelRenderer head3;
    private static ExtendedModelRenderer head4;
    private static ExtendedModelRenderer head5;
    private static ExtendedModelRenderer chest;
    private static ExtendedModelRenderer pelvis;
    private static ExtendedModelRenderer spikeL;
    private static ExtendedModelRenderer shoulderR;
    private static ExtendedModelRenderer hornR;
    private static ExtendedModelRenderer hornBaseR;
    private static ExtendedModelRenderer hornL;
    private static ExtendedModelRenderer tailRoot;
    private static ExtendedModelRenderer tailJointR;
    private static ExtendedModelRenderer tailJointL;
    private static ExtendedModelRenderer frontLegR;
    private static ExtendedModelRenderer armL2;
    private static ExtendedModelRenderer cheek;
    private static ExtendedModelRenderer spine;
    private static ExtendedModelRenderer leftArm;
    private static ExtendedModelRenderer backPlate;
    private static ExtendedModelRenderer sideBack;
    private static ExtendedModelRenderer thighBackL;
    private static ExtendedModelRenderer hipJoint;
    private static ExtendedModelRenderer pawL;
    private static ExtendedModelRenderer hipJointR;
    private static ExtendedModelRenderer footL;
    private static ExtendedModelRenderer frillL;
    private static ExtendedModelRenderer fingerL;
    private static ExtendedModelRenderer cheekL;
    private static ExtendedModelRenderer wristR;
    private static ExtendedModelRenderer fingerR;
    private static ExtendedModelRenderer flankR;
    private static ExtendedModelRenderer thighBackR;
    private static ExtendedModelRenderer clawR;
    private static ExtendedModelRenderer flankL;
    private static ExtendedModelRenderer spikeR;
    private static ExtendedModelRenderer hornTipL;
    private static ExtendedModelRenderer sideFinR;
    private static ExtendedModelRenderer wristL;
    private static ExtendedModelRenderer footR;
    private static ExtendedModelRenderer spikeBack;
    private static ExtendedModelRenderer sideFinL;
    private static ExtendedModelRenderer earL1;
    private static ExtendedModelRenderer earR1;
    private static ExtendedModelRenderer leftSleeve;
    private static ExtendedModelRenderer rightArm;
    private static ExtendedModelRenderer frillBase;
    private static ExtendedModelRenderer rearPlate;
    private static ExtendedModelRenderer frillTip;
    private static ExtendedModelRenderer tailSide;
    private static ExtendedModelRenderer ankleL;
    private static ExtendedModelRenderer jowlBase;
    private static ExtendedModelRenderer frillR;
    private static ExtendedModelRenderer clawL;
    private static ExtendedModelRenderer jowlL;
    private static ExtendedModelRenderer earBaseR;
    private static ExtendedModelRenderer pawR;
    private static ExtendedModelRenderer clawR2;
    private static ExtendedModelRenderer earL2;
    private static ExtendedModelRenderer earL3;
    private static ExtendedModelRenderer earL4;
    private static ExtendedModelRenderer earL5;
    private static ExtendedModelRenderer earR2;
    private static ExtendedModelRenderer earR3;
    private static ExtendedModelRenderer earR4;
    private static ExtendedModelRenderer earR5;
    private static ExtendedModelRenderer neckRuff;
    private static ExtendedModelRenderer legR2;
    private static ExtendedModelRenderer legL2;
    private static ExtendedModelRenderer tail2;
    private static ExtendedModelRenderer tail3;
    private static ExtendedModelRenderer tail4;
    private static ExtendedModelRenderer tail5;
    private static ExtendedModelRenderer tail6;
    private static ExtendedModelRenderer tail7;
    private static ExtendedModelRenderer tail8;
    private static ExtendedModelRenderer tail9;
    private static ExtendedModelRenderer armR2;
    private static ExtendedModelRenderer jowlR;
    private static ExtendedModelRenderer sidePawL;
    private static ExtendedModelRenderer spikeBack2;
    private static ExtendedModelRenderer spikeR2;
    /**
     * Holds head2 through head5 in that order; setRotationAngles compares each list index with
     * getFleeState(), so the order of the add calls decides which head variant goes with which
     * flee state. Static like the parts, so it is shared by all instances.
     */
    private static final List<ExtendedModelRenderer> allParts = new ArrayList<>();

    public CatModel() {
        // The two values match the 67x128 texture size named in the class comment and are assigned
        // before initModel, so they are already in place when the parts are created with this
        // model.
        field_78090_t = 67;
        field_78089_u = 128;
        initModel();
    }

    // Updates the pose only once the parts have been built.
    private boolean initIfReady() {
        // A non-null rootPart means an earlier instance already built the shared static parts;
        // this instance then only republishes the pose slots and skips the rebuild.
        if (rootPart != null) {
            updateLegPose();
            return true;
        }
        return false;
    }
    private static ExtendedModelRenderer tailSpike;

    /** Builds the model parts and links them into the part hierarchy, unless initIfReady() reports that this is not needed. */
    public void initModel() {
        // On every construction after the first this returns early, so the parts keep the model
        // reference of the instance that built them.
        if (initIfReady()) return;
        // rootPart and torso carry no boxes; they only offset the tree, rootPart 8 units along y,
        // and body1 is attached under torso at the very end of this method.
        this.rootPart = new ExtendedModelRenderer(this, 0, 0);
        this.rootPart.setPosition(0.0F, 8.0F, 0.0F);
        this.rootPart.setTextureOffset(0, 0);
        this.torso = new ExtendedModelRenderer(this, 0, 0);
        this.torso.setPosition(0.0F, 0.0F, 0.0F);
        this.torso.setTextureOffset(0, 0);
        // head has no box of its own; its visible shape comes from the four children below, each
        // an 8x8x8 cube at the same offset that differs only in texture origin: (0,0), (0,96),
        // (32,96) and (0,112).
        this.head = new ExtendedModelRenderer(this, 0, 0);
        // neck is placed at y -6 under body2 with a box from -1 to 0, so it spans -7 to -6, and
        // head at -7 starts right where the neck box ends.
        this.head.setPosition(0.0F, -7.0F, 0.0F);
        this.head2 = new ExtendedModelRenderer(this, 0, 0);
        this.head2.setPosition(0.0f, 0.0f, 0.0f);
        this.head2.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F);
        this.head3 = new ExtendedModelRenderer(this, 0, 96);
        this.head3.setPosition(0.0f, 0.0f, 0.0f);
        this.head3.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F);
        this.head4 = new ExtendedModelRenderer(this, 32, 96);
        this.head4.setPosition(0.0f, 0.0f, 0.0f);
        this.head4.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F);
        this.head5 = new ExtendedModelRenderer(this, 0, 112);
        this.head5.setPosition(0.0f, 0.0f, 0.0f);
        this.head5.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F);
        // Cleared first because the list is static; the four adds that follow put head2 at index 0
        // through head5 at index 3.
        this.allParts.clear();
        this.allParts.add(this.head2);
        this.allParts.add(this.head3);
        this.allParts.add(this.head4);
        this.allParts.add(this.head5);
        // All four variants hang from head at the same place, so they overlap and turn together;
        // only the per-frame flag set in setRotationAngles tells them apart.
        this.head.addChildModel(this.head2);
        this.head.addChildModel(this.head3);
        this.head.addChildModel(this.head4);
        this.head.addChildModel(this.head5);
        // Parts from here to the linking section are created in no tree order; each one's parent
        // is fixed only by the addChildModel calls further down, so every position given here is
        // relative to that later parent.
        this.sidePawL = new ExtendedModelRenderer(this, 45, 81);
        // sidePawL and pawR are mirror images under rearPlate: x positions -5.3 and 5.3 with z
        // rotations -0.349 and +0.349; keep the signs paired when changing one.
        this.sidePawL.setPosition(-5.3F, -0.3F, 0.0F);
        this.sidePawL.addBox(-0.5F, 0.0F, -1.5F, 2, 3, 3, 0.0F);
        RenderHelper.setRotation(this.sidePawL, 0.017453292F, 0.0F, -0.34906584F);
        this.pawL = new ExtendedModelRenderer(this, 41, 65);
        this.pawL.setPosition(0.0F, -6.0F, -4.0F);
        this.pawL.addBox(2.0F, 5.2F, -1.4F, 1, 1, 1, 0.0F);
        RenderHelper.setRotation(this.pawL, 0.08726646F, 0.0F, 1.4049901F);
        this.clawL = new ExtendedModelRenderer(this, 0, 90);
        // clawL at x -3.7 and frillR at x 3.7 are a mirrored pair with z rotations 0.5236 and
        // -0.5236; both start with the same 0.2618 x rotation that the four-argument
        // setRotationAngles writes back every frame.
        this.clawL.setPosition(-3.7F, 1.8F, -0.5F);
        this.clawL.addBox(-0.5F, 0.0F, -0.5F, 1, 2, 1, 0.0F);
        RenderHelper.setRotation(this.clawL, 0.2617994F, 0.0F, 0.5235988F);
        this.pawR = new ExtendedModelRenderer(this, 45, 81);
        this.pawR.setPosition(5.3F, -0.3F, 0.0F);
        this.pawR.addBox(-1.5F, 0.0F, -1.5F, 2, 3, 3, 0.0F);
        RenderHelper.setRotation(this.pawR, 0.017453292F, 0.0F, 0.34906584F);
        this.clawR2 = new ExtendedModelRenderer(this, 0, 90);
        this.clawR2.setPosition(5.3F, -0.2F, -1.0F);
        this.clawR2.addBox(-0.5F, 0.0F, -0.5F, 1, 2, 1, 0.0F);
        RenderHelper.setRotation(this.clawR2, 0.0F, 0.0F, -0.2617994F);
        this.legR = new ExtendedModelRenderer(this, 0, 16);
        // legR and legL sit at x -2.5 and 2.5 with identical 4x6x4 boxes; their lower segments
        // legR2 and legL2 are placed at y 6, exactly the height of these boxes, so the knee pivot
        // is at the bottom edge of the upper leg.
        this.legR.setPosition(-2.5F, 4.0F, 0.0F);
        this.legR.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, 0.0F);
        this.fingerL = new ExtendedModelRenderer(this, 34, 74);
        this.fingerL.setPosition(0.0F, -6.0F, -4.0F);
        this.fingerL.addBox(-0.8F, 0.85F, -1.0F, 2, 2, 1, 0.0F);
        RenderHelper.setRotation(this.fingerL, -0.0008726646F, 0.0F, 0.08726646F);
        this.wristL = new ExtendedModelRenderer(this, 51, 65);
        this.wristL.setPosition(-4.0F, -6.0F, 0.0F);
        this.wristL.addBox(-1.9F, 3.6F, -4.0F, 1, 3, 1, 0.0F);
        RenderHelper.setRotation(this.wristL, -0.0008726646F, 0.0F, -0.17453292F);
        // setForceDark() is chained onto the constructor, so it has to return the renderer itself
        // for the field to hold the part; the same pattern marks waist, tailRoot, frontLegR,
        // tailJointR and tailJointL.
        this.neckRuff = new ExtendedModelRenderer(this, 0, 56)
                .setForceDark();
        this.neckRuff.setPosition(0.0F, 0.0F, 0.0F);
        this.neckRuff.addBox(-5.0F, 2.0F, -3.0F, 10, 1, 7, 0.0F);
        this.hornBaseR = new ExtendedModelRenderer(this, 32, 13);
        this.hornBaseR.setPosition(0.0F, 0.0F, -2.0F);
        this.hornBaseR.addBox(-1.75F, -1.0F, -0.75F, 1, 2, 1, 0.0F);
        RenderHelper.setRotation(this.hornBaseR, -0.10471976F, 0.0F, 0.0F);
        this.earBaseR = new ExtendedModelRenderer(this, 0, 90);
        // earBaseR at x -5.3 pairs with clawR2 at x 5.3, but only earBaseR gets an x rotation
        // here; the four-argument setRotationAngles later sets both x rotations to the same 0.2618
        // plus swing.
        this.earBaseR.setPosition(-5.3F, -0.2F, -1.0F);
        this.earBaseR.addBox(-0.5F, 0.0F, -0.5F, 1, 2, 1, 0.0F);
        RenderHelper.setRotation(this.earBaseR, 0.2617994F, 0.0F, 0.2617994F);
        this.spine = new ExtendedModelRenderer(this, 0, 0);
        this.spine.setPosition(0.0F, -1.0F, 0.0F);
        // A 0x0x0 box gives spine no geometry; it serves as a pivot under head for the many face
        // and accessory parts attached to it later, all of which follow the head's rotations.
        this.spine.addBox(0.0F, 0.0F, 0.0F, 0, 0, 0, 0.0F);
        this.armR = new ExtendedModelRenderer(this, 42, 16);
        // armR spans x -3 to 0 and armL spans 0 to 3; the lower arm segments are placed at x -1.5
        // and 1.5 and y 6, the middle of each upper arm's width and its 6-unit bottom edge.
        this.armR.setPosition(-3.0F, -6.0F, 0.0F);
        this.armR.addBox(-3.0F, 0.0F, -1.5F, 3, 6, 3, 0.0F);
        this.fingerR = new ExtendedModelRenderer(this, 0, 65);
        this.fingerR.setPosition(4.0F, -6.0F, 0.0F);
        this.fingerR.addBox(0.0F, 4.0F, 0.5F, 1, 1, 3, 0.0F);
        RenderHelper.setRotation(this.fingerR, 0.0F, 0.0F, -0.06981317F);
        this.wristR = new ExtendedModelRenderer(this, 0, 65);
        this.wristR.setPosition(0.0F, -6.0F, -4.0F);
        this.wristR.addBox(-4.0F, 0.0F, -1.0F, 8, 1, 1, 0.0F);
        this.tail5 = new ExtendedModelRenderer(this, 30, 42);
        this.tail5.setPosition(0.0F, 0.0F, 2.0F);
        this.tail5.addBox(-4.0F, -3.0F, 0.0F, 8, 6, 2, 0.0F);
        this.tailSpike = new ExtendedModelRenderer(this, 41, 65);
        this.tailSpike.setPosition(0.0F, -6.0F, -4.0F);
        this.tailSpike.addBox(-3.4F, 4.7F, -1.4F, 1, 1, 1, 0.0F);
        RenderHelper.setRotation(this.tailSpike, 0.08726646F, 0.0F, -1.4748032F);
        this.spikeBack = new ExtendedModelRenderer(this, 41, 68);
        this.spikeBack.setPosition(0.0F, -6.0F, -4.0F);
        this.spikeBack.addBox(0.8F, 1.1F, -1.0F, 3, 2, 1, 0.0F);
        RenderHelper.setRotation(this.spikeBack, 0.0F, 0.0F, -0.27925268F);
        this.hipJointR = new ExtendedModelRenderer(this, 34, 65);
        this.hipJointR.setPosition(0.0F, -6.0F, -4.0F);
        this.hipJointR.addBox(0.2F, 2.7F, -1.0F, 2, 3, 1, 0.0F);
        RenderHelper.setRotation(this.hipJointR, -0.0008726646F, 0.0F, 1.2566371F);
        this.shoulderR = new ExtendedModelRenderer(this, 32, 13);
        this.shoulderR.setPosition(0.0F, 0.0F, -2.0F);
        this.shoulderR.addBox(0.7F, -1.0F, -0.75F, 1, 2, 1, 0.0F);
        RenderHelper.setRotation(this.shoulderR, -0.10471976F, 0.0F, 0.0F);
        // The ear stacks step down in width as they go up: the base box is 5 wide from y -3 to 0,
        // the next two are 4 wide from -5 to -3, then 3 wide from -6 to -5, and the tip is 1 wide
        // from -7 to -6.
        this.earR5 = new ExtendedModelRenderer(this, 54, 10);
        this.earR5.setPosition(0.0F, 0.0F, 0.0F);
        this.earR5.addBox(-0.5F, -7.0F, -1.5F, 1, 1, 1, 0.0F);
        this.backPlate = new ExtendedModelRenderer(this, 0, 65);
        this.backPlate.setPosition(0.0F, -6.0F, 4.0F);
        this.backPlate.addBox(-4.0F, 0.0F, 0.0F, 8, 5, 1, 0.0F);
        this.tailRoot = new ExtendedModelRenderer(this, 61, 50)
                .setForceDark();
        this.tailRoot.setPosition(0.0F, 0.0F, -0.4F);
        // A depth of 0 makes this a flat 1x2 plane rather than a solid box; frontLegR, tailJointR
        // and tailJointL use the same flat shape with heights 4, 2 and 3.
        this.tailRoot.addBox(-0.5F, 0.0F, 0.0F, 1, 2, 0, 0.0F);
        RenderHelper.setRotation(this.tailRoot, 0.0F, 0.0F, 0.012217305F);
        this.neck = new ExtendedModelRenderer(this, 16, 36);
        this.neck.setPosition(0.0F, -6.0F, 0.0F);
        this.neck.addBox(-2.5F, -1.0F, -2.5F, 5, 1, 5, 0.0F);
        this.chest = new ExtendedModelRenderer(this, 0, 0);
        this.chest.setPosition(0.0F, 0.0F, 0.0F);
        // chest follows the same empty-pivot pattern as spine; it hangs under neck and carries the
        // horn, shoulder, spike and pelvis parts.
        this.chest.addBox(0.0F, 0.0F, 0.0F, 0, 0, 0, 0.0F);
        this.armL = new ExtendedModelRenderer(this, 42, 26);
        this.armL.setPosition(3.0F, -6.0F, 0.0F);
        this.armL.addBox(0.0F, 0.0F, -1.5F, 3, 6, 3, 0.0F);
        this.earL5 = new ExtendedModelRenderer(this, 54, 10);
        this.earL5.setPosition(0.0F, 0.0F, 0.0F);
        this.earL5.addBox(-0.5F, -7.0F, -1.5F, 1, 1, 1, 0.0F);
        this.armL2 = new ExtendedModelRenderer(this, 55, 26);
        // 1.5 is half of armL's 3-unit width and 6 is its height, so armL2 turns about the bottom
        // centre of armL.
        this.armL2.setPosition(1.5F, 6.0F, 0.0F);
        this.armL2.addBox(-1.5F, 0.0F, -1.5F, 3, 6, 3, 0.0F);
        this.waist = new ExtendedModelRenderer(this, 0, 48)
                .setForceDark();
        this.waist.setPosition(0.0F, 1.0F, 0.0F);
        this.waist.addBox(-4.5F, 0.0F, -2.5F, 9, 2, 6, 0.0F);
        this.legL = new ExtendedModelRenderer(this, 0, 16);
        this.legL.setPosition(2.5F, 4.0F, 0.0F);
        this.legL.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, 0.0F);
        this.flankR = new ExtendedModelRenderer(this, 0, 65);
        this.flankR.setPosition(4.0F, -6.0F, 0.0F);
        this.flankR.addBox(0.0F, 2.0F, 0.0F, 1, 2, 4, 0.0F);
        RenderHelper.setRotation(this.flankR, 0.0F, 0.0F, -0.06981317F);
        this.pelvis = new ExtendedModelRenderer(this, 61, 50);
        this.pelvis.setPosition(0.0F, 1.0F, -2.0F);
        this.pelvis.addBox(-0.5F, -0.5F, -0.5F, 1, 1, 1, 0.0F);
        RenderHelper.setRotation(this.pelvis, -0.61086524F, 0.0F, 0.0F);
        // Each tail segment's z position equals its parent's box depth (1 after a 1-deep box, 2
        // after a 2-deep box), so the nine boxes butt end to end; changing one depth means moving
        // the next segment's z. Widths grow from 3 to 8 and shrink back to 2 along the chain.
        this.tail1 = new ExtendedModelRenderer(this, 30, 42);
        this.tail1.setPosition(0.0F, 1.0F, 3.0F);
        this.tail1.addBox(-1.5F, -1.0F, 0.0F, 3, 3, 1, 0.0F);
        this.frontLegR = new ExtendedModelRenderer(this, 61, 50)
                .setForceDark();
        this.frontLegR.setPosition(0.0F, 2.0F, 0.0F);
        this.frontLegR.addBox(-0.5F, 0.0F, 0.0F, 1, 4, 0, 0.0F);
        RenderHelper.setRotation(this.frontLegR, 0.61086524F, 0.0F, 0.0F);
        this.footL = new ExtendedModelRenderer(this, 41, 68);
        this.footL.setPosition(0.0F, -6.0F, -4.0F);
        this.footL.addBox(-3.75F, 1.42F, -1.0F, 3, 2, 1, 0.0F);
        RenderHelper.setRotation(this.footL, 0.0F, 0.0F, 0.34906584F);
        this.footR = new ExtendedModelRenderer(this, 41, 76);
        this.footR.setPosition(-4.0F, -6.0F, 0.0F);
        this.footR.addBox(-1.9F, 3.6F, -3.0F, 1, 2, 1, 0.0F);
        RenderHelper.setRotation(this.footR, 0.0F, 0.0F, -0.17453292F);
        this.ankleL = new ExtendedModelRenderer(this, 0, 90);
        this.ankleL.setPosition(-1.5F, 0.6F, 0.0F);
        this.ankleL.addBox(-2.0F, 0.0F, -2.0F, 4, 2, 3, 0.0F);
        RenderHelper.setRotation(this.ankleL, 0.0F, 0.0F, 0.2617994F);
        this.spikeR = new ExtendedModelRenderer(this, 0, 65);
        this.spikeR.setPosition(4.0F, -6.0F, 0.0F);
        this.spikeR.addBox(0.0F, 0.0F, -4.0F, 1, 2, 9, 0.0F);
        this.earR2 = new ExtendedModelRenderer(this, 50, 5);
        this.earR2.setPosition(0.0F, 0.0F, 0.0F);
        this.earR2.addBox(-2.0F, -5.0F, -1.5F, 4, 2, 1, 0.0F);
        this.tail4 = new ExtendedModelRenderer(this, 30, 42);
        this.tail4.setPosition(0.0F, 0.0F, 1.0F);
        this.tail4.addBox(-4.0F, -3.0F, 0.0F, 8, 6, 2, 0.0F);
        this.tail9 = new ExtendedModelRenderer(this, 52, 48);
        this.tail9.setPosition(0.0F, 0.0F, 1.0F);
        this.tail9.addBox(-1.0F, -2.0F, 0.0F, 2, 2, 1, 0.0F);
        this.tail3 = new ExtendedModelRenderer(this, 30, 42);
        this.tail3.setPosition(0.0F, 0.0F, 1.0F);
        this.tail3.addBox(-3.5F, -2.5F, 0.0F, 7, 5, 1, 0.0F);
        this.flankL = new ExtendedModelRenderer(this, 41, 71);
        this.flankL.setPosition(4.0F, -6.0F, 0.0F);
        this.flankL.addBox(0.0F, 2.0F, -4.0F, 1, 2, 3, 0.0F);
        RenderHelper.setRotation(this.flankL, 0.0F, 0.0F, -0.06981317F);
        this.tail2 = new ExtendedModelRenderer(this, 30, 42);
        this.tail2.setPosition(0.0F, 0.0F, 1.0F);
        this.tail2.addBox(-2.5F, -2.0F, 0.0F, 5, 4, 1, 0.0F);
        this.body1 = new ExtendedModelRenderer(this, 16, 26);
        // body1 sits 8 units along y under torso, which itself sits at rootPart's 8, and body2
        // grows from body1's origin towards negative y with its box from -6 to 0.
        this.body1.setPosition(0.0F, 8.0F, 0.0F);
        this.body1.addBox(-4.0F, 0.0F, -2.0F, 8, 4, 5, 0.0F);
        this.earL2 = new ExtendedModelRenderer(this, 50, 5);
        this.earL2.setPosition(0.0F, 0.0F, 0.0F);
        this.earL2.addBox(-2.0F, -5.0F, -1.5F, 4, 2, 1, 0.0F);
        this.earL1 = new ExtendedModelRenderer(this, 51, 0);
        this.earL1.setPosition(2.5F, -5.0F, 0.0F);
        this.earL1.addBox(-2.5F, -3.0F, -1.5F, 5, 3, 2, 0.0F);
        // earL1 at x 2.5 and earR1 at x -2.5 are mirrored: the same x angle, with the y and z
        // angles negated; animateMove writes these exact values back in every move.
        RenderHelper.setRotation(this.earL1, -0.060234424F, -0.16390885F, 0.35401487F);
        this.rightArm = new ExtendedModelRenderer(this, 0, 77);
        this.rightArm.setPosition(0.0F, 2.0F, 0.0F);
        // rightArm is an 11x2x5 slab and leftSleeve a 12x2x5 slab; despite the names they sit in
        // the chain spine, leftArm, leftSleeve, rightArm, frillBase, rearPlate, not on the arms.
        this.rightArm.addBox(-5.5F, 0.0F, -2.5F, 11, 2, 5, 0.0F);
        this.sideFinL = new ExtendedModelRenderer(this, 0, 65);
        this.sideFinL.setPosition(-4.0F, -6.0F, 0.0F);
        this.sideFinL.addBox(-1.0F, 0.0F, -4.0F, 1, 2, 9, 0.0F);
        this.sideFinR = new ExtendedModelRenderer(this, 0, 65);
        this.sideFinR.setPosition(-4.0F, -6.0F, 0.0F);
        this.sideFinR.addBox(-1.0F, 2.0F, 0.0F, 1, 2, 4, 0.0F);
        RenderHelper.setRotation(this.sideFinR, 0.0F, 0.0F, 0.06981317F);
        this.thighBackL = new ExtendedModelRenderer(this, 34, 69);
        this.thighBackL.setPosition(0.0F, -6.0F, -4.0F);
        this.thighBackL.addBox(-2.0F, 2.5F, -1.0F, 2, 3, 1, 0.0F);
        RenderHelper.setRotation(this.thighBackL, -0.0008726646F, 0.0F, -1.2086405F);
        this.tailJointR = new ExtendedModelRenderer(this, 61, 50)
                .setForceDark();
        this.tailJointR.setPosition(0.0F, 0.0F, -0.4F);
        this.tailJointR.addBox(-0.5F, 0.0F, 0.0F, 1, 2, 0, 0.0F);
        RenderHelper.setRotation(this.tailJointR, 0.034906585F, 0.0F, -0.034906585F);
        this.leftSleeve = new ExtendedModelRenderer(this, 29, 87);
        this.leftSleeve.setPosition(0.0F, 3.0F, 0.0F);
        this.leftSleeve.addBox(-6.0F, 0.0F, -2.5F, 12, 2, 5, 0.0F);
        this.cheek = new ExtendedModelRenderer(this, 50, 70);
        this.cheek.setPosition(0.0F, 0.0F, 0.0F);
        this.cheek.addBox(-0.5F, -0.1F, -2.0F, 4, 4, 4, 0.0F);
        this.spikeL = new ExtendedModelRenderer(this, 32, 13);
        this.spikeL.setPosition(0.0F, 0.0F, -2.0F);
        this.spikeL.addBox(1.7F, -1.5F, -0.75F, 1, 3, 1, 0.0F);
        RenderHelper.setRotation(this.spikeL, -0.10471976F, 0.0F, 0.0F);
        this.earL4 = new ExtendedModelRenderer(this, 50, 8);
        this.earL4.setPosition(0.0F, 0.0F, 0.0F);
        this.earL4.addBox(-1.5F, -6.0F, -1.5F, 3, 1, 1, 0.0F);
        this.legL2 = new ExtendedModelRenderer(this, 0, 26);
        this.legL2.setPosition(0.0F, 6.0F, 0.0F);
        this.legL2.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, 0.0F);
        this.rearPlate = new ExtendedModelRenderer(this, 0, 90);
        this.rearPlate.setPosition(0.0F, 2.0F, 0.5F);
        this.rearPlate.addBox(-4.0F, 0.0F, -1.5F, 8, 2, 3, 0.0F);
        this.frillL = new ExtendedModelRenderer(this, 34, 77);
        this.frillL.setPosition(0.0F, -6.0F, -4.0F);
        this.frillL.addBox(-0.6F, 2.0F, -1.0F, 1, 2, 1, 0.0F);
        RenderHelper.setRotation(this.frillL, 0.0F, 0.0F, 0.15707964F);
        this.frillBase = new ExtendedModelRenderer(this, 0, 84);
        this.frillBase.setPosition(0.0F, 2.0F, 0.0F);
        this.frillBase.addBox(-5.0F, 0.0F, -2.0F, 10, 2, 4, 0.0F);
        this.frillTip = new ExtendedModelRenderer(this, 34, 81);
        // frillTip at x -3.5 and tailSide at x 3.5 are mirrored under frillBase with z rotations
        // 0.1745 and -0.1745.
        this.frillTip.setPosition(-3.5F, 0.2F, 0.0F);
        this.frillTip.addBox(-2.0F, 0.0F, -2.0F, 1, 2, 4, 0.0F);
        RenderHelper.setRotation(this.frillTip, 0.0F, 0.0F, 0.17453292F);
        this.tail8 = new ExtendedModelRenderer(this, 52, 48);
        this.tail8.setPosition(0.0F, 0.0F, 1.0F);
        this.tail8.addBox(-1.5F, -2.0F, 0.0F, 3, 3, 1, 0.0F);
        this.tail6 = new ExtendedModelRenderer(this, 34, 56);
        this.tail6.setPosition(0.0F, 0.0F, 2.0F);
        this.tail6.addBox(-3.5F, -2.5F, 0.0F, 7, 5, 2, 0.0F);
        this.spikeBack2 = new ExtendedModelRenderer(this, 41, 71);
        this.spikeBack2.setPosition(-4.0F, -6.0F, 0.0F);
        this.spikeBack2.addBox(-1.0F, 2.0F, -4.0F, 1, 2, 3, 0.0F);
        RenderHelper.setRotation(this.spikeBack2, 0.0F, 0.0F, 0.06981317F);
        this.earL3 = new ExtendedModelRenderer(this, 50, 5);
        this.earL3.setPosition(0.0F, 0.0F, 0.0F);
        this.earL3.addBox(-2.0F, -5.0F, -1.0F, 4, 2, 1, 0.0F);
        this.earR3 = new ExtendedModelRenderer(this, 50, 5);
        this.earR3.setPosition(0.0F, 0.0F, 0.0F);
        this.earR3.addBox(-2.0F, -5.0F, -1.0F, 4, 2, 1, 0.0F);
        this.tailJointL = new ExtendedModelRenderer(this, 61, 50)
                .setForceDark();
        this.tailJointL.setPosition(0.0F, 2.0F, 0.0F);
        this.tailJointL.addBox(-0.5F, 0.0F, 0.0F, 1, 3, 0, 0.0F);
        RenderHelper.setRotation(this.tailJointL, 0.5235988F, 0.0F, 0.0F);
        this.body2 = new ExtendedModelRenderer(this, 16, 16);
        this.body2.setPosition(0.0F, 0.0F, 0.0F);
        this.body2.addBox(-3.0F, -6.0F, -2.0F, 6, 6, 4, 0.0F);
        this.tailSide = new ExtendedModelRenderer(this, 34, 81);
        this.tailSide.setPosition(3.5F, 0.2F, 0.0F);
        this.tailSide.addBox(1.0F, 0.0F, -2.0F, 1, 2, 4, 0.0F);
        RenderHelper.setRotation(this.tailSide, 0.0F, 0.0F, -0.17453292F);
        this.spikeR2 = new ExtendedModelRenderer(this, 51, 65);
        this.spikeR2.setPosition(4.0F, -6.0F, 0.0F);
        this.spikeR2.addBox(0.9F, 3.6F, -4.0F, 1, 3, 1, 0.0F);
        RenderHelper.setRotation(this.spikeR2, -0.0008726646F, 0.0F, 0.17453292F);
        this.hornTipL = new ExtendedModelRenderer(this, 0, 65);
        this.hornTipL.setPosition(-4.0F, -6.0F, 0.0F);
        this.hornTipL.addBox(-1.0F, 4.0F, 0.5F, 1, 1, 3, 0.0F);
        RenderHelper.setRotation(this.hornTipL, 0.0F, 0.0F, 0.06981317F);
        this.earR4 = new ExtendedModelRenderer(this, 50, 8);
        this.earR4.setPosition(0.0F, 0.0F, 0.0F);
        this.earR4.addBox(-1.5F, -6.0F, -1.5F, 3, 1, 1, 0.0F);
        this.hornL = new ExtendedModelRenderer(this, 32, 13);
        this.hornL.setPosition(0.0F, 0.0F, -2.0F);
        this.hornL.addBox(-1.0F, -0.5F, -1.0F, 2, 1, 1, 0.0F);
        RenderHelper.setRotation(this.hornL, -0.10471976F, 0.0F, 0.0F);
        this.clawR = new ExtendedModelRenderer(this, 41, 76);
        this.clawR.setPosition(4.0F, -6.0F, 0.0F);
        this.clawR.addBox(0.9F, 3.6F, -3.0F, 1, 2, 1, 0.0F);
        RenderHelper.setRotation(this.clawR, 0.0F, 0.0F, 0.17453292F);
        this.legR2 = new ExtendedModelRenderer(this, 0, 26);
        this.legR2.setPosition(0.0F, 6.0F, 0.0F);
        this.legR2.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, 0.0F);
        this.tail7 = new ExtendedModelRenderer(this, 52, 42);
        this.tail7.setPosition(0.0F, 0.0F, 2.0F);
        this.tail7.addBox(-2.5F, -2.0F, 0.0F, 5, 4, 1, 0.0F);
        this.armR2 = new ExtendedModelRenderer(this, 55, 16);
        this.armR2.setPosition(-1.5F, 6.0F, 0.0F);
        this.armR2.addBox(-1.5F, 0.0F, -1.5F, 3, 6, 3, 0.0F);
        this.hornR = new ExtendedModelRenderer(this, 32, 13);
        this.hornR.setPosition(0.0F, 0.0F, -2.0F);
        this.hornR.addBox(-2.75F, -1.5F, -0.75F, 1, 3, 1, 0.0F);
        RenderHelper.setRotation(this.hornR, -0.10471976F, 0.0F, 0.0F);
        this.jowlBase = new ExtendedModelRenderer(this, 0, 90);
        // jowlBase at x 1.5 and ankleL at x -1.5 under rearPlate are a mirrored pair with z
        // rotations -0.2618 and 0.2618.
        this.jowlBase.setPosition(1.5F, 0.6F, 0.0F);
        this.jowlBase.addBox(-2.0F, 0.0F, -2.0F, 4, 2, 3, 0.0F);
        RenderHelper.setRotation(this.jowlBase, 0.0F, 0.0F, -0.2617994F);
        this.body3 = new ExtendedModelRenderer(this, 32, 0);
        this.body3.setPosition(0.0F, -3.7F, -1.25F);
        this.body3.addBox(-3.0F, -1.5F, -1.5F, 6, 3, 3, 0.0F);
        // body3 is the only body part given a build-time x rotation (0.96); it hangs from body2 at
        // y -3.7, z -1.25.
        RenderHelper.setRotation(this.body3, 0.9599311F, 0.0F, 0.0F);
        this.leftArm = new ExtendedModelRenderer(this, 0, 65);
        this.leftArm.setPosition(0.0F, -6.0F, 4.0F);
        this.leftArm.addBox(-6.0F, 1.0F, -3.0F, 12, 2, 5, 0.0F);
        this.cheekL = new ExtendedModelRenderer(this, 46, 65);
        this.cheekL.setPosition(0.0F, -6.0F, -4.0F);
        this.cheekL.addBox(-0.4F, 0.8F, -1.0F, 1, 1, 1, 0.0F);
        RenderHelper.setRotation(this.cheekL, 0.0F, 0.0F, 0.87266463F);
        this.frillR = new ExtendedModelRenderer(this, 0, 90);
        this.frillR.setPosition(3.7F, 1.8F, -0.5F);
        this.frillR.addBox(-0.5F, 0.0F, -0.5F, 1, 2, 1, 0.0F);
        RenderHelper.setRotation(this.frillR, 0.2617994F, 0.0F, -0.5235988F);
        this.jowlR = new ExtendedModelRenderer(this, 50, 70);
        this.jowlR.setPosition(0.0F, 0.0F, 0.0F);
        this.jowlR.addBox(-3.5F, -0.1F, -2.0F, 4, 4, 4, 0.0F);
        this.earR1 = new ExtendedModelRenderer(this, 51, 0);
        this.earR1.setPosition(-2.5F, -5.0F, 0.0F);
        this.earR1.addBox(-2.5F, -3.0F, -1.5F, 5, 3, 2, 0.0F);
        RenderHelper.setRotation(this.earR1, -0.060234424F, 0.16390885F, -0.35401487F);
        // Parent links begin here. body2 carries head, both arms, neck and body3; head carries the
        // four variants and spine; spine carries most face and accessory parts, including both ear
        // bases and leftArm.
        this.body2.addChildModel(this.head);
        // rearPlate is reached through spine, leftArm, leftSleeve, rightArm and frillBase, linked
        // below, so every part added to it inherits all of those rotations plus the head's.
        this.rearPlate.addChildModel(this.sidePawL);
        this.spine.addChildModel(this.pawL);
        this.rearPlate.addChildModel(this.clawL);
        this.rearPlate.addChildModel(this.pawR);
        this.rearPlate.addChildModel(this.clawR2);
        this.body1.addChildModel(this.legR);
        this.spine.addChildModel(this.fingerL);
        this.spine.addChildModel(this.wristL);
        this.waist.addChildModel(this.neckRuff);
        this.chest.addChildModel(this.hornBaseR);
        this.rearPlate.addChildModel(this.earBaseR);
        // Making spine a child of head means every part added to spine turns with the head yaw,
        // pitch and roll written in setRotationAngles.
        this.head.addChildModel(this.spine);
        this.body2.addChildModel(this.armR);
        this.spine.addChildModel(this.fingerR);
        this.spine.addChildModel(this.wristR);
        // The nine tail segments form one chain, tail1 under body1 and each later segment under
        // the one before, so a yaw added to every segment accumulates towards the tip.
        this.tail4.addChildModel(this.tail5);
        this.spine.addChildModel(this.tailSpike);
        this.spine.addChildModel(this.spikeBack);
        this.spine.addChildModel(this.hipJointR);
        this.chest.addChildModel(this.shoulderR);
        this.earR1.addChildModel(this.earR5);
        this.spine.addChildModel(this.backPlate);
        this.pelvis.addChildModel(this.tailRoot);
        this.body2.addChildModel(this.neck);
        // neck, chest and pelvis form the path by which the dark flat parts tailRoot, tailJointL,
        // tailJointR and frontLegR follow the upper body.
        this.neck.addChildModel(this.chest);
        this.body2.addChildModel(this.armL);
        this.earL1.addChildModel(this.earL5);
        this.armL.addChildModel(this.armL2);
        this.body1.addChildModel(this.waist);
        this.body1.addChildModel(this.legL);
        this.spine.addChildModel(this.flankR);
        this.chest.addChildModel(this.pelvis);
        this.body1.addChildModel(this.tail1);
        this.tailJointR.addChildModel(this.frontLegR);
        this.spine.addChildModel(this.footL);
        this.spine.addChildModel(this.footR);
        this.rearPlate.addChildModel(this.ankleL);
        this.spine.addChildModel(this.spikeR);
        this.earR1.addChildModel(this.earR2);
        this.tail3.addChildModel(this.tail4);
        this.tail8.addChildModel(this.tail9);
        this.tail2.addChildModel(this.tail3);
        this.spine.addChildModel(this.flankL);
        this.tail1.addChildModel(this.tail2);
        this.earL1.addChildModel(this.earL2);
        this.spine.addChildModel(this.earL1);
        this.leftSleeve.addChildModel(this.rightArm);
        this.spine.addChildModel(this.sideFinL);
        this.spine.addChildModel(this.sideFinR);
        this.spine.addChildModel(this.thighBackL);
        this.pelvis.addChildModel(this.tailJointR);
        this.leftArm.addChildModel(this.leftSleeve);
        this.armL.addChildModel(this.cheek);
        this.chest.addChildModel(this.spikeL);
        this.earL1.addChildModel(this.earL4);
        this.legL.addChildModel(this.legL2);
        this.frillBase.addChildModel(this.rearPlate);
        this.spine.addChildModel(this.frillL);
        this.rightArm.addChildModel(this.frillBase);
        this.frillBase.addChildModel(this.frillTip);
        this.tail7.addChildModel(this.tail8);
        this.tail5.addChildModel(this.tail6);
        this.spine.addChildModel(this.spikeBack2);
        this.earL1.addChildModel(this.earL3);
        this.earR1.addChildModel(this.earR3);
        this.tailRoot.addChildModel(this.tailJointL);
        // body2 is linked under body1 here; body1 itself stays unattached until torso adopts it at
        // the end.
        this.body1.addChildModel(this.body2);
        this.frillBase.addChildModel(this.tailSide);
        this.spine.addChildModel(this.spikeR2);
        this.spine.addChildModel(this.hornTipL);
        this.earR1.addChildModel(this.earR4);
        this.chest.addChildModel(this.hornL);
        this.spine.addChildModel(this.clawR);
        this.legR.addChildModel(this.legR2);
        this.tail6.addChildModel(this.tail7);
        this.armR.addChildModel(this.armR2);
        this.chest.addChildModel(this.hornR);
        this.rearPlate.addChildModel(this.jowlBase);
        this.body2.addChildModel(this.body3);
        this.spine.addChildModel(this.leftArm);
        this.spine.addChildModel(this.cheekL);
        this.rearPlate.addChildModel(this.frillR);
        this.armR.addChildModel(this.jowlR);
        this.spine.addChildModel(this.earR1);
        // The root links come last: rootPart, torso, body1, matching the body1 and rootPart pair
        // that func_225598_a_ passes to renderModel.
        this.rootPart.addChildModel(this.torso);
        this.torso.addChildModel(this.body1);
        // Runs only after the whole tree is linked; initIfReady calls the same method when a later
        // instance skips the build.
        updateLegPose();
    }

    /**
     * Stores this model's parts in the shared pose slots and caches the left leg values.
     */
    private void updateLegPose()
    {
        // Fills the inherited slots with this model's segments: head, body1 and body2, and the
        // upper and lower part of each arm and leg. Since the parts are static, every instance
        // assigns the same objects.
        headPart = head;
        bodyPart = body1;
        bodyPart2 = body2;
        rightArmPart = armR;
        rightArmPart2 = armR2;
        leftArmPart = armL;
        leftArmPart2 = armL2;
        rightLegPart = legR;
        rightLegPart2 = legR2;
        leftLegPart = legL;
        leftLegPart2 = legL2;
        // The flag is set only after all eleven slots above are filled.
        partsAssigned = true;
        // pivotPart is body1, the same part func_225598_a_ starts drawing from.
        this.pivotPart = body1;
        // Only the left leg is measured; the right leg has identical 4x6x4 boxes at the same y,
        // and standingHeight adds the lower left leg and body1 to the upper leg's height.
        this.legHeight = partHeight(legL);
        this.standingHeight = partHeight(legL) + partHeight(legL2) + partHeight(body1);
    }

    /**
     * Renders the model starting from body1.
     */
    @Override
    public void func_225598_a_(final MatrixStack matrixStackIn, final IVertexBuilder bufferIn, final int packedLightIn, final int packedOverlayIn, final float red, final float green, final float blue, final float alpha)
    {
        // Every part with a box hangs under body1, and rootPart and torso carry no boxes, so this
        // pair covers the whole model.
        renderModel(body1, rootPart, matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }
    private static ExtendedModelRenderer frontLegL;
    

    /**
     * Per-frame pose for a PlasmForager: after resetting the limbs and applying a walk swing, it
     * picks one state branch in the order flying, swimming, sitting or attacking, on bed, variant
     * idle, resting, plain idle. A mode pose for nonzero strength and the tail and arm sways are
     * layered after the branch. The method ends by calling the four-argument overload, which the
     * flying branch skips by returning early.
     */
    @Override
    public void setRotationAngles(MatrixStack ps, Mob entity, float limbSwing, float limbSwingAmount,
            float ageInTicks, float netHeadYaw, float headPitch) {
        if (!(entity instanceof PlasmForager)) return;
        PlasmForager forager = (PlasmForager)entity;
        // When the entity is not a PlasmForager or is not charged, nothing is reset, so the shared
        // parts keep the rotations from the previous call.
        if (!forager.isCharged())return;
        // animStartTicks is latched once, while it is still negative, from the forager's
        // field_70173_aa, and then added to every ageInTicks, so all time-based waves below run on
        // that shifted clock.
        if (animStartTicks < 0)animStartTicks = forager.field_70173_aa;
        ageInTicks = ageInTicks + animStartTicks;
        boolean swayTail = false;
        boolean breatheArms = false;
        // resetAll, prepareBody(body1) and the per-part resets run before any pose; every branch
        // below builds on these values, which matters where it uses += instead of =.
        resetAll();
        prepareBody(body1);
        resetPart(body1);
        resetPart(body2);
        resetPart(legL);
        resetPart(legL2);
        resetPart(legR);
        resetPart(legR2);
        resetPart(armR);
        resetPart(armR2);
        resetPart(armL);
        resetPart(armL2);

        resetPart(legR);
        resetPart(legR2);
        resetPart(legL);
        resetPart(legL2);
        // With the factors 1.5 and 0.5, an arm gets 0.75 × limbSwingAmount × its func_76134_b term
        // and a leg 1.4 × limbSwingAmount × its term; the arm input is offset by π, and each left
        // limb takes the negated right value so the sides move in opposition. At limbSwing exactly
        // 0 the limbs keep their reset values.
        if (limbSwing != 0.0F) {
            armR.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.5F * limbSwingAmount * 0.5F;
            armL.field_78795_f = -armR.field_78795_f;
            legR.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
            legL.field_78795_f = -legR.field_78795_f;
        }
        
        // only the part whose index matches the current state is shown
        final int fleeState = forager.getFleeState();
        // Runs over head2 to head5; a fleeState outside 0 to 3, such as -1 or 4, leaves all four
        // flags false.
        for (int i = allParts.size() - 1; i >= 0; i--) {
            allParts.get(i).field_78806_j = i == fleeState;
        }
        
        // 0.017453289 is about π/180, so a netHeadYaw of 90 gives about 1.571, and headPitch is
        // scaled the same way. The roll passes only the fractional part of the shifted age, e.g.
        // 1234.75 passes 0.75.
        head.field_78796_g = netHeadYaw * 0.017453289F;
        head.field_78795_f = headPitch * 0.017453289F;
        head.field_78808_h = forager.getHeadRoll(ageInTicks % 1);

        // Base ear yaw is ±0.3, mirrored. The twitch runs only while the slow wave times 20 lies
        // within ±1, i.e. the unscaled func_76126_a term is within ±0.05: a term of 0.04 gives 0.8
        // and twitches, 0.1 gives 2 and does not. The fast r is subtracted on the right ear and
        // added on the left.
        earR1.field_78796_g = 0.3f;
        earL1.field_78796_g = -0.3f;
        float rand = MathHelper.func_76126_a(ageInTicks * 0.015f) * 20f;
        if (rand <= 1 && rand >= -1){
            float r = MathHelper.func_76126_a(ageInTicks * 1.6f) * 0.2f;
            earR1.field_78796_g -= r;
            earL1.field_78796_g += r;
        } 

        // Tail yaw and roll are zeroed because most branches add to them with +=, so those
        // additions start from zero each frame.
        tail1.field_78796_g = 0.0f;
        tail2.field_78796_g = 0.0f;
        tail3.field_78796_g = 0.0f;
        tail4.field_78796_g = 0.0f;
        tail5.field_78796_g = 0.0f;
        tail6.field_78796_g = 0.0f;
        tail7.field_78796_g = 0.0f;
        tail8.field_78796_g = 0.0f;
        tail9.field_78796_g = 0.0f;
        tail1.field_78808_h = 0.0f;
        tail2.field_78808_h = 0.0f;
        tail3.field_78808_h = 0.0f;
        tail4.field_78808_h = 0.0f;
        tail5.field_78808_h = 0.0f;
        tail6.field_78808_h = 0.0f;
        tail7.field_78808_h = 0.0f;
        tail8.field_78808_h = 0.0f;
        tail9.field_78808_h = 0.0f;
        

        // Flying returns right after animateTail and animateSpecial, so the other branches, the
        // mode poses, both sways and the final overload call are all skipped; animateSpecial gets
        // the fractional age and 1 as its last argument.
        if (forager.isFlying) {
            animateTail(ageInTicks);
            animateSpecial(forager, ageInTicks%1, ageInTicks, limbSwing, limbSwingAmount,1);
            return;
        } 
        
        boolean sitting = forager.isSitting();
        
        // Swimming is chosen only without an attack target; with a target the sitting or attacking
        // branch applies even in water.
        if (!forager.hasAttackTarget() && forager.isSwimming > 0) {
            head.field_78795_f += -0.3f;

            // When field_217112_c is not positive both arms reach to -1.9; otherwise the arm on
            // the getMainSide side is set to -1.0 while the other stays at -1.9, and any side
            // other than RIGHT lowers the left arm.
            if (field_217112_c <= 0.0F) {
                armR.field_78795_f = -1.9F;
                armL.field_78795_f = -1.9F;
            } else {
                HandSide side = getMainSide(entity);
                if (side == HandSide.RIGHT) {
                    armR.field_78795_f = -1.0F;
                    armL.field_78795_f = -1.9F;
                } else {
                    armR.field_78795_f = -1.9F;
                    armL.field_78795_f = -1.0F;
                }
            }

            // An isSwimming value of 2 makes the leg kick six times faster: 1.2 versus 0.2 as the
            // rate inside func_76134_b.
            float yVelFlare = forager.isSwimming == 2? 1.2F : 0.2F;

            // The legs alternate around 0.3 by ±a1; for a term of 1, a1 is 0.4, so legR reaches
            // 0.7 while legL reaches -0.1.
            float a1 = MathHelper.func_76134_b(ageInTicks * yVelFlare) * 0.4F;
            legR.field_78795_f = 0.3F + a1;
            legL.field_78795_f = 0.3F - a1;

            // tail1 dips to -1.2 and segments 2 to 6 each add 0.15; since they are chained the
            // pitches add up, so tail6's is -1.2 + 5 × 0.15 = -0.45 relative to body1. tail7 to
            // tail9 keep their reset pitch.
            tail1.field_78795_f = - 1.2f;
            tail2.field_78795_f = 0.15f;
            tail3.field_78795_f = 0.15f;
            tail4.field_78795_f = 0.15f;
            tail5.field_78795_f = 0.15f;
            tail6.field_78795_f = 0.15f;

            // Yaw ripple on all nine segments at rate 0.067, amplitude 0.1, except 0.2 for tail9;
            // tail2 and tail3 use func_76134_b where the others use func_76126_a, so those two
            // follow a different curve from their neighbours.
            tail1.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail2.field_78796_g += MathHelper.func_76134_b(ageInTicks * 0.067F) * 0.1F;
            tail3.field_78796_g += MathHelper.func_76134_b(ageInTicks * 0.067F) * 0.1F;
            tail4.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail5.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail6.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail7.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail8.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail9.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.2F;

            // These calls act on ps, not on any part: a translation by (0, 0.2, -0.4), then a turn
            // of 30 around the axis (1, 0, 0).
            KemonoModelBase.translate(ps, 0.0F, 0.2F, -0.4F);
            KemonoModelBase.rotate(ps, 30.0F, 1.0F, 0.0F, 0.0F);

        } else if (sitting || forager.hasAttackTarget()) {
            
            // Sitting and having an attack target share this pose: legs at -1.5 with mirrored yaw
            // ±0.1 and roll ±0.04, arms at 0.2, a lifted tail and a 0.45 shift of ps along y.
            // breatheArms is turned on but swayTail is not, so the walk-cycle tail sway does not
            // apply here.
            legR.field_78795_f = -1.5F;
            legR.field_78796_g = 0.1F;
            legR.field_78808_h = 0.04F;
            legL.field_78795_f = -1.5F;
            legL.field_78796_g = -0.1F;
            legL.field_78808_h = -0.04F;

            armR.field_78795_f = 0.2F;
            armL.field_78795_f = 0.2F;

            tail1.field_78795_f = -0.2f;
            tail2.field_78795_f = 0.05f;
            tail3.field_78795_f = 0.05f;
            tail4.field_78795_f = 0.05f;
            tail5.field_78795_f = 0.05f;

            tail1.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail2.field_78796_g += MathHelper.func_76134_b(ageInTicks * 0.067F) * 0.1F;
            tail3.field_78796_g += MathHelper.func_76134_b(ageInTicks * 0.067F) * 0.1F;
            tail4.field_78796_g += MathHelper.func_76134_b(ageInTicks * 0.067F) * 0.1F;
            tail5.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail5.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail6.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail7.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail8.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.1F;
            tail9.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.2F;

            KemonoModelBase.translate(ps, 0.0F, 0.45F, 0.0F);

            breatheArms = true;
        } else if (forager.func_70608_bn() && forager.getOnBed() > 0){
            float r;
            switch (forager.getOnBed()){
                case 1:
                    setBodyRotation(ps, 0);
                    // For a term of 1, r is 0.025 at rate 0.067; the arm roll moves outward by
                    // (0.084 + r), e.g. r = 0 gives -0.08726646 - 0.084 = -0.17126646 for armR and
                    // the mirrored +0.17126646 for armL.
                    r = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.025f;
                    ModelPartUtil.setRotation(armR, 0.12217305f, 0.0f, -0.08726646f - (0.084f + r));
                    ModelPartUtil.setRotation(armR2, -1.5358897f, -0.82030475f, 0.41887903f);
                    ModelPartUtil.setRotation(armL, 0.12217305f, 0.0f, 0.08726646f + (0.084f + r));
                    ModelPartUtil.setRotation(armL2, -1.5358897f, 0.82030475f, -0.41887903f);

                    // r is reused as a plain constant: 0.2 tilts the head and is added to the leg
                    // yaw and pitch, so these legs build on the walk-swing values from the top of
                    // the method rather than replacing them; 0.45 then bends both lower legs.
                    r = 0.2f;
                    head.field_78795_f = r;
                    legR.field_78796_g += -r;
                    legL.field_78796_g += r;
                    legR.field_78795_f += -r;
                    legL.field_78795_f += -r;
                    r = 0.45f;
                    legR2.field_78795_f += r;
                    legL2.field_78795_f += r;

                    tail1.field_78795_f = -1.5f;
                    tail2.field_78808_h = 0.05f;
                    tail3.field_78808_h = 0.05f;
                    tail4.field_78808_h = 0.05f;
                    tail5.field_78808_h = -0.05f;
                    tail6.field_78808_h = -0.05f;
                    tail7.field_78808_h = -0.05f;
                    tail8.field_78808_h = -0.05f;
                    tail9.field_78808_h = -0.02f;
                    break;
                    case 2:
                    // Cases 2 to 4 replace leg and tail angles with fixed values, and only the
                    // arms carry the r breathing wave; in this case r is halved for armL's pitch.
                    setBodyRotation(ps, -104f);
                    head.field_78795_f = 0.3f;
                    body2.field_78795_f = 0.4f;
                    body2.field_78796_g = 0.4f;
                    r = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.025f;
                    ModelPartUtil.setRotation(armR, -0.7740535f- r, -0.7285004f, -0.31869712f);
                    ModelPartUtil.setRotation(armR2, -0.4886922f+ r, 0.0f, 0.68294734f);
                    ModelPartUtil.setRotation(armL, -1.4114478f+ (r/2.0f), 0.3642502f, -0.08726646f);
                    ModelPartUtil.setRotation(armL2, -0.6457718f , 0.034906585f, 0f);
        
                    legR.field_78795_f = -1.092f;
                    legR.field_78796_g = -0.174f;
                    legL.field_78795_f = -0.637f;
                    legL.field_78796_g = 0.174f;
                    
                    legR2.field_78795_f = 0.593f;
                    legR2.field_78796_g = 0.174f;
                    legR2.field_78808_h = -0.430f;
                    legL2.field_78795_f = 0.959f;
                    
                    
                    tail1.field_78795_f = -0.593f;
                    tail2.field_78795_f = -0.049f;
                    tail3.field_78795_f = -0.049f;
                    tail4.field_78795_f = -0.049f;
                    tail5.field_78795_f = -0.049f;
                    tail6.field_78795_f = -0.049f;
                    tail7.field_78795_f = -0.049f;
                    tail8.field_78795_f = -0.049f;
                    tail9.field_78795_f = 0.049f;
                    
                    tail1.field_78796_g = 0.174f;
                    tail2.field_78796_g = 0.174f;
                    tail3.field_78796_g = 0.174f;
                    tail4.field_78796_g = -0.08f;
                    tail5.field_78796_g = -0.08f;
                    tail6.field_78796_g = -0.034f;
                    tail7.field_78796_g = -0.034f;
                    
                    tail1.field_78808_h = 0.049f;
                    tail2.field_78808_h = 0.049f;
                    tail3.field_78808_h = 0.049f;
                    tail4.field_78808_h = -0.049f;
                    tail5.field_78808_h = -0.049f;
                    tail6.field_78808_h = -0.049f;
                    tail7.field_78808_h = -0.049f;
                    tail8.field_78808_h = -0.049f;
                    tail9.field_78808_h = -0.02f;
                    break;

                    case 3:
                    setBodyRotation(ps, 106f);
                    head.field_78795_f = 0.6f;
                    body2.field_78795_f = 0.8f;
                    body2.field_78796_g = -0.4f;
                    r = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.025f;
                    ModelPartUtil.setRotation(armR, -0.68294734f- (r/2.0f), 0.13665928f, -0.63739425f);
                    ModelPartUtil.setRotation(armR2, -0.5009095f, -0.5009095f, -1.6845918f);
                    ModelPartUtil.setRotation(armL, -0.3642502f+ r, 0.8651597f, -0.08726646f);
                    ModelPartUtil.setRotation(armL2, -1.9123572f - r, 0f, 0.4098033f);
        
                    legR.field_78795_f = -1.684f;
                    legR.field_78796_g = -0.174f;
                    legL.field_78795_f = -1.639f;
                    legL.field_78796_g = 0.174f;
                    
                    legR2.field_78795_f = 2.003f;
                    legR2.field_78796_g = 0.227f;
                    legL2.field_78795_f = 2.231f;
                    legL2.field_78796_g = -0.136f;
                    legL2.field_78808_h = -0.182f;
                    
                    tail1.field_78795_f = -0.6f;
                    tail2.field_78795_f = -0.1f;
                    tail3.field_78795_f = -0.1f;
                    tail4.field_78795_f = -0.1f;
                    tail5.field_78795_f = -0.1f;
                    tail6.field_78795_f = -0.1f;
                    tail7.field_78795_f = -0.2f;
                    tail8.field_78795_f = -0.2f;
                    tail9.field_78795_f = -0.2f;
                    
                    tail1.field_78796_g = -1f;
                    tail2.field_78796_g = 0.1f;
                    tail3.field_78796_g = 0.1f;
                    tail4.field_78796_g = 0.1f;
                    tail5.field_78796_g = 0.08f;
                    break;

                    case 4:
                    setBodyRotation(ps, -180f);
                    head.field_78795_f = -0.3f;
                    body2.field_78795_f = -0.25f;
                    // Case 4 uses a smaller amplitude of 0.02 and sets only leg yaw and roll, so
                    // the leg pitch keeps the walk-swing value set at the top of the method.
                    r = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.02f;
                    ModelPartUtil.setRotation(armR, -2.276433f - r, 0.13665928f, -0.5462881f);
                    ModelPartUtil.setRotation(armR2, 2.959555f + r, -1.0016445f, 1.6845918f);
                    ModelPartUtil.setRotation(armL, -1.8668041f - r, -0.5009095f, -0.27314404f);
                    ModelPartUtil.setRotation(armL2, 1.2292354f + r, 2.5497515f, 2.2310543f);
        
                    legR.field_78796_g = -0.227f;
                    legL.field_78796_g = 0.182f;
                    
                    legR2.field_78808_h = 0.136f;
                    legL2.field_78796_g = -0.091f;
                    legL2.field_78808_h = -0.091f;
                    
                    tail1.field_78795_f = -1.3f;
                    tail2.field_78795_f = -0.1f;
                    tail3.field_78795_f = -0.1f;
                    tail4.field_78795_f = -0.1f;
                    tail5.field_78795_f = -0.1f;
                    tail6.field_78795_f = -0.1f;
                    tail7.field_78795_f = -0.1f;
                    tail8.field_78795_f = -0.1f;
                    tail9.field_78795_f = 0.1f;
                    break;
            }
        
            // Set after the switch, so every bed value, including the unmatched ones, receives the
            // walk-cycle tail sway.
            swayTail = true;
        } else if (forager.getStrength() == 0 && forager.getVariant() > 0){
            swayTail = true;
            
            if (forager.getVariant() == 2){
                

                // Both upper arms subtract the same r (±0.04 for a unit term), so they rise and
                // fall together.
                float r = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.04f;
                head.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.2F) * 0.3F;
                ModelPartUtil.setRotation(body2, 0.4f, 0, 0);
                ModelPartUtil.setRotation(armR, -0.4553564f - r, -0.41887903f, -0.17453292f);
                ModelPartUtil.setRotation(armR2, 0.22759093f, -1.0016445f, -0.4553564f);
                ModelPartUtil.setRotation(armL, -0.5061455f - r, 0.18203785f, 0.17453292f);
                ModelPartUtil.setRotation(armL2, 0.27314404f, 1.0927507f, 0.59184116f);

            } else if (forager.getVariant() == 3){
                

                float r = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.04f;
                head.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.2F) * 0.3F;
                ModelPartUtil.setRotation(body2, 0.4f, 0, 0);
                ModelPartUtil.setRotation(armR, -0.5235988f - r, 0.6981317f, 0);
                ModelPartUtil.setRotation(armR2, -0.7853982f, -0.4712389f, -2.3561945f);
                ModelPartUtil.setRotation(armL, -0.5235988f - r, -0.6981317f, 0);
                ModelPartUtil.setRotation(armL2, -0.7853982f, 0.4712389f, 2.3561945f);

            } else {
                // Here r shifts the arm yaws instead: added on armR and armL2, subtracted on armR2
                // and armL, so each side's two segments move against each other.
                float r = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.03f;
                ModelPartUtil.setRotation(armR, -0.43633232f, 0.08726646f + r, -0.61086524f);
                ModelPartUtil.setRotation(armR2, -1.0471976f, -0.43633232f - r, -1.3089969f);
                ModelPartUtil.setRotation(armL, -0.43633232f, 0.08726646f - r, 0.61086524f);
                ModelPartUtil.setRotation(armL2, -1.1838568f, 0.43633232f + r, 1.3089969f);
        
            }
            animateTail(ageInTicks);
        } else if (forager.isResting()){
            swayTail = true;

            // The tamed pose applies only while func_70608_bn() is false and the forager is tamed;
            // it raises armR2 to -2.3 with a -0.5 yaw while armL2 stays at -0.1. Otherwise both
            // arms take a mirrored low pose.
            if (!forager.func_70608_bn() && forager.isTamed()){
                armR.field_78795_f =-0.15f;
                armL.field_78795_f = -0.2f;
                armR.field_78808_h =0.2f;
                armL.field_78808_h =0.15f;
                armR2.field_78795_f =-2.3f;
                armR2.field_78796_g =-0.5f;
                armL2.field_78795_f =-0.1f;
            } else {
                armR.field_78795_f =-0.2f;
                armL.field_78795_f = -0.2f;
                armR.field_78808_h =-0.15f;
                armL.field_78808_h =0.15f;
                armR2.field_78795_f =-0.1f;
                armL2.field_78795_f =-0.1f;
            }
            // The lower arms roll around -0.125 and +0.125 by r, e.g. r = 0.025 gives -0.15 and
            // 0.15.
            float r = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.025f;
            armR2.field_78808_h =-0.125f-r;
            armL2.field_78808_h =0.125f+r;
            
            animateTail(ageInTicks);
        } else {
            // Plain idle turns on both sways and the tail pitch wave, with no fixed limb pose.
            breatheArms = true;
            swayTail = true;
            animateTail(ageInTicks);
        }

        // Mode poses run after the state branch whenever strength is nonzero, including while
        // sitting, swimming, resting or on a bed, so their setRotation calls replace angles chosen
        // above while their += changes stack on them. Mode 1 and values outside 0 to 17 change
        // nothing here.
        if (forager.getStrength() != 0){
            boolean headPose = false;
            boolean tailPose = false;
            // r starts as a wave of amplitude 0.2 at rate 0.2; several modes scale it by 0.3, 0.2
            // or 0.15 and apply it as opposite yaws on body2 and head, e.g. in mode 2 a term of 1
            // adds 0.06 to body2 and takes 0.06 from head.
            float r = MathHelper.func_76126_a(ageInTicks * 0.2F) * 0.2F;

            switch (forager.getMode()){
                // Mode 0 reassigns r midway: first the 0.2 head wave, then a 0.025 wave for the
                // lower-arm roll, the same values the resting branch uses.
                case 0:
                headPose = true;
                
                head.field_78796_g += r;
                head.field_78795_f += 0.3F;
        
                armR.field_78795_f = -0.2F;
                armL.field_78795_f = -0.2F;
                
                armR.field_78808_h = -0.2F;
                armL.field_78808_h = 0.2F;
        
                armR2.field_78796_g = 0.0F;
                
                r = MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.025f;
                armR2.field_78795_f =-0.1f;
                armL2.field_78795_f =-0.1f;
                armR2.field_78808_h =-0.125f - r;
                armL2.field_78808_h =0.125f + r;
                break;
                case 2:
                headPose = true;
                
                ModelPartUtil.setRotation(body2, -0.08726646f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, 0.0f, -0.4537856f, -0.17453292f);
                ModelPartUtil.setRotation(armL2, -2.4085543f, 0.3642502f, 0.4098033f);
                ModelPartUtil.setRotation(armR, 0.0f, 0.4537856f, 0.17453292f);
                ModelPartUtil.setRotation(armR2, -2.4085543f, -0.2617994f, -0.2617994f);
                r *= 0.3f;
                body2.field_78796_g += r;
                head.field_78796_g -= r;
                tailPose = true;
                
                break;
                case 3:
                ModelPartUtil.setRotation(body2, 0.18203785f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, -0.34906584f, 0.2268928f, 0.2617994f);
                ModelPartUtil.setRotation(armL2, -0.91053826f, 0.8196066f, 1.0471976f);
                ModelPartUtil.setRotation(armR, -0.34906584f, -0.2268928f, -0.2617994f);
                ModelPartUtil.setRotation(armR2, -1.1693707f, -0.87266463f, -1.0471976f);
                // Modes 3, 5, 7, 9, 11, 13, 15 and 17 add a small sway of ps around the axis (0,
                // 1, 0); 0.01 × 57.295776 ≈ 0.573, so a unit term turns by about 0.573, which is
                // 0.01 radians given in degrees.
                KemonoModelBase.rotate(ps, MathHelper.func_76126_a(ageInTicks * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                break;
                case 4:
                headPose = true;
                ModelPartUtil.setRotation(body2, 0.091106184f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, -0.2268928f, 0.4886922f, 0.0f);
                ModelPartUtil.setRotation(armL2, 0.13665928f, 0.87266463f, 0.17453292f);
                ModelPartUtil.setRotation(armR, -0.2268928f, -0.4886922f, 0.0f);
                ModelPartUtil.setRotation(armR2, 0.04363323f, -0.87266463f, -0.17453292f);
                r *= 0.3f;
                body2.field_78796_g += r;
                head.field_78796_g -= r;
                break;
                case 5:
                ModelPartUtil.setRotation(body2, -0.18203785f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, 0.68294734f, 0.2268928f, 0.2617994f);
                ModelPartUtil.setRotation(armL2, -0.091106184f, 2.0943952f, 1.6390387f);
                ModelPartUtil.setRotation(armR, 0.4553564f, -0.2268928f, -0.2617994f);
                ModelPartUtil.setRotation(armR2, -0.3642502f, -2.0943952f, -1.6845918f);
                KemonoModelBase.rotate(ps, MathHelper.func_76126_a(ageInTicks * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                break;
                case 6:
                headPose = true;
                ModelPartUtil.setRotation(body2, -0.05235988f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, 0.13613568f, -0.17453292f, -0.13613568f);
                ModelPartUtil.setRotation(armR2, -0.08726646f, 0.045378562f, -0.17453292f);
                ModelPartUtil.setRotation(armR, 0.13613568f, 0.17453292f, 0.13613568f);
                ModelPartUtil.setRotation(armL2, -0.08726646f, -0.045378562f, 0.17453292f);
                r *= 0.2f;
                body2.field_78796_g += r;
                head.field_78796_g -= r;
                tailPose = true;
                break;
                case 7:
                headPose = true;
                ModelPartUtil.setRotation(armL, -0.5009095f, -0.3642502f, 0.08726646f);
                ModelPartUtil.setRotation(armL2, -2.4586453f, 2.1399481f, -1.2747885f);
                ModelPartUtil.setRotation(armR, -0.31869712f, 0.5009095f, -0.045553092f);
                ModelPartUtil.setRotation(armR2, -0.31869712f, -1.1383038f, -1.2747885f);
                KemonoModelBase.rotate(ps, MathHelper.func_76126_a(ageInTicks * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                break;
                case 8:
                headPose = true;
                ModelPartUtil.setRotation(body2, 0.40142572f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, -0.54105204f, 0.08726646f, 0.08726646f);
                ModelPartUtil.setRotation(armL2, 0.0f, 1.4486233f, 0.17453292f);
                ModelPartUtil.setRotation(armR, -0.54105204f, 0.08726646f, -0.08726646f);
                ModelPartUtil.setRotation(armR2, 0.0f, -1.4486233f, -0.17453292f);
                r *= 0.2f;
                body2.field_78796_g += r;
                head.field_78796_g -= r;
                break;
                case 9:
                ModelPartUtil.setRotation(body2, -0.034906585f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, 0.4098033f, 0.0f, -0.18203785f);
                ModelPartUtil.setRotation(armL2, -3.0960395f, 1.3658947f, -1.6845918f);
                ModelPartUtil.setRotation(armR, 0.3642502f, -0.3642502f, 0.045553092f);
                ModelPartUtil.setRotation(armR2, -0.22759093f, -1.6845918f, -1.6390387f);
                KemonoModelBase.rotate(ps, MathHelper.func_76126_a(ageInTicks * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                break;
                case 10:
                headPose = true;
                // Modes 10 and 12 take the full r from the head yaw, and only when not sitting add
                // 0.15 × r to body1 and take the same from body2, so body2 turns against body1.
                ModelPartUtil.setRotation(head, 0.5f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(body2, 0.1f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, -1.0925761f, -0.27401668f, 0.9948377f);
                ModelPartUtil.setRotation(armL2, -0.13665928f, 0.41015238f, 1.9577358f);
                ModelPartUtil.setRotation(armR, -1.0925761f, 0.27227136f, -0.9948377f);
                ModelPartUtil.setRotation(armR2, 0.0f, -0.41015238f, -1.9896754f);
                head.field_78796_g -= r;
                if (!sitting) {
                    r *= 0.15f;
                    body1.field_78796_g += r;
                    body2.field_78796_g -= r;
                }
                break;
                case 11:
                ModelPartUtil.setRotation(head, 0.17453292f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(body1, -0.17453292f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(body2, 0.34906584f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, -0.40840703f, 0.18151425f, 0.18151425f);
                ModelPartUtil.setRotation(armL2, -0.18151425f, 1.5934856f, 0.22759093f);
                ModelPartUtil.setRotation(armR, -0.40840703f, -0.18151425f, -0.18151425f);
                ModelPartUtil.setRotation(armR2, -0.18151425f, -1.410226f, -0.045378562f);
                KemonoModelBase.rotate(ps, MathHelper.func_76126_a(ageInTicks * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                break;
                case 12:
                headPose = true;
                ModelPartUtil.setRotation(body1, -0.08726646f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(body2,0.17453292f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, -1.134464f, -0.5934119f, 0.6806784f);
                ModelPartUtil.setRotation(armL2, -0.13665928f, 0.41015238f, 2.2340214f);
                ModelPartUtil.setRotation(armR, -1.134464f, 0.5934119f, -0.6806784f);
                ModelPartUtil.setRotation(armR2, -0.045378562f, -0.41015238f, -2.2340214f);
                head.field_78796_g -= r;
                if (!sitting) {
                    r *= 0.15f;
                    body1.field_78796_g += r;
                    body2.field_78796_g -= r;
                }
                tailPose = true;
                break;
                case 13:
                ModelPartUtil.setRotation(body1, 0.05235988f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(body2, -0.2617994f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, 0.18151425f, 0.090757124f, -0.4537856f);
                ModelPartUtil.setRotation(armR, 0.18151425f, -0.090757124f, 0.4537856f);
                ModelPartUtil.setRotation(armL2, -0.2617994f, 0f, 0.0f);
                ModelPartUtil.setRotation(armR2, -0.27227136f, 0f, 0.0f);
                KemonoModelBase.rotate(ps, MathHelper.func_76126_a(ageInTicks * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                break;
                case 14:
                headPose = true;
                ModelPartUtil.setRotation(body2, -0.017453292f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, 0.27227136f, -0.17453292f, -0.4553564f);
                ModelPartUtil.setRotation(armL2, 2.268928f, 0.8651597f, -2.268928f);
                ModelPartUtil.setRotation(armR, 0.27227136f, 0.13665928f, 0.5462881f);
                ModelPartUtil.setRotation(armR2, 2.268928f, -0.82030475f, 2.268928f);
                break;
                case 15:
                ModelPartUtil.setRotation(body1, -0.09f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(body2, 0.5f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, -0.56425023f, -0.4f, -0.4553564f);
                ModelPartUtil.setRotation(armL2, 0.4553564f, 2.1399481f, 1.8668041f);
                ModelPartUtil.setRotation(armR, -0.7740535f, 0.6f, 0.0f);
                ModelPartUtil.setRotation(armR2, -2.6862361f, -1.0471976f, 1.3658947f);
                // When sitting, the lower legs keep the values from the sitting branch instead of
                // this 0.1745 bend.
                if (!sitting) {
                    ModelPartUtil.setRotation(legL2, 0.17453292f, 0.0f, 0.0f);
                    ModelPartUtil.setRotation(legR2, 0.17453292f, 0.0f, 0.0f);
                }
                KemonoModelBase.rotate(ps, MathHelper.func_76126_a(ageInTicks * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                break;
                case 16:
                headPose = true;
                ModelPartUtil.setRotation(body2, 0.034906585f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, -0.5462881f, -0.31869712f, 0.13665928f);
                ModelPartUtil.setRotation(armL2, -2.8684487f, 2.003289f, -1.548107f);
                ModelPartUtil.setRotation(armR, -0.5462881f, -0.18203785f, -0.091106184f);
                ModelPartUtil.setRotation(armR2, 0.27314404f, -1.0471976f, -1.2292354f);
                tailPose = true;
                break;
                case 17:
                
                ModelPartUtil.setRotation(body1, 0.10471976f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(body2, -0.5235988f, 0.0F, 0.0F);
                ModelPartUtil.setRotation(armL, -0.3642502f, -0.3642502f, -0.18203785f);
                ModelPartUtil.setRotation(armL2, 1.4570009f, 2.1399481f, 1.8668041f);
                ModelPartUtil.setRotation(armR, -0.7740535f, 0.22759093f, 0.0f);
                ModelPartUtil.setRotation(armR2, -0.4098033f, -1.548107f, 0.13665928f);
                if (!sitting) {
                    ModelPartUtil.setRotation(legL2, 0.17453292f, 0.0f, 0.0f);
                }
                KemonoModelBase.rotate(ps, MathHelper.func_76126_a(ageInTicks * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                break;
                default:
                break;
            }
            // headPose replaces the walk-cycle tail sway with a stronger wave at rate 0.1 and
            // amplitudes 0.2 or 0.4; tailPose also raises tail1's pitch by 1.4. Modes without
            // headPose leave swayTail as the branch set it.
            if (headPose) {
                swayTail = false;
                if (tailPose) tail1.field_78795_f += 1.4F;
                tail1.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.2F;
                tail2.field_78796_g += MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.2F;
                tail3.field_78796_g += MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.2F;
                tail4.field_78796_g += MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.4F;
                tail5.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.4F;
                tail6.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.4F;
                tail7.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.4F;
                tail8.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.2F;
                tail9.field_78796_g += MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.4F;
            }
        }

        // tail follows the walking cycle
        if(swayTail){
            // r scales with limbSwingAmount, so at amount 0 there is no sway; weights grow from
            // 0.3 at tail1 to 0.7 at tail7, e.g. r = 1.2 adds 0.36 to tail1 and 0.84 to tail7, and
            // tail8 and tail9 drop back to 0.3.
            float r = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;

            tail1.field_78796_g += r * 0.3f;
            tail2.field_78796_g += r * 0.3f;
            tail3.field_78796_g += r * 0.3f;
            tail4.field_78796_g += r * 0.4f;
            tail5.field_78796_g += r * 0.5f;
            tail6.field_78796_g += r * 0.6f;
            tail7.field_78796_g += r * 0.7f;
            tail8.field_78796_g += r * 0.3f;
            tail9.field_78796_g += r * 0.3f;
        }

        // slow idle sway of the arms
        if(breatheArms){
            // The +0.05 offset keeps the roll from going negative for terms between -1 and 1: a
            // term of 1 adds 0.1, -1 adds 0; armR gains and armL loses the same amount.
            float r = MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
            armR.field_78808_h += r;
            armL.field_78808_h -= r;
        }

        // Hands over to the four-argument overload below with the shifted age; it reads head's
        // final roll and pitch, so it has to run after every head change above.
        setRotationAngles(entity, limbSwing, limbSwingAmount, ageInTicks);
    }

    /**
     * Writes only the x rotations of the nine tail segments at a shared rate of 0.067: tail1 rests
     * at -0.6 and swings by 0.1, tail2 to tail4 follow func_76134_b and tail5 to tail9
     * func_76126_a, with amplitudes 0.1 or 0.2. These are plain assignments, so any earlier tail
     * pitch is replaced.
     */
    private void animateTail(float par1) {
    	tail1.field_78795_f = -0.6F + MathHelper.func_76126_a(par1 * 0.067f) * 0.1F;
    	tail2.field_78795_f = MathHelper.func_76134_b(par1 * 0.067f) * 0.1F;
    	tail3.field_78795_f = MathHelper.func_76134_b(par1 * 0.067f) * 0.1F;
    	tail4.field_78795_f = MathHelper.func_76134_b(par1 * 0.067f) * 0.2F;
    	tail5.field_78795_f = MathHelper.func_76126_a(par1 * 0.067f) * 0.2F;
    	tail6.field_78795_f = MathHelper.func_76126_a(par1 * 0.067f) * 0.2F;
    	tail7.field_78795_f = MathHelper.func_76126_a(par1 * 0.067f) * 0.2F;
    	tail8.field_78795_f = MathHelper.func_76126_a(par1 * 0.067f) * 0.1F;
    	tail9.field_78795_f = MathHelper.func_76126_a(par1 * 0.067f) * 0.2F;
    }

	// Resets the rotation of the outer arm part and returns the arm for the given side.
	public ExtendedModelRenderer getArmForSide(HandSide side) {
		// Any side other than LEFT, including null, takes the right branch. The zeroed lower-arm
		// angles stay on the shared part until the next setRotationAngles writes them again.
		ExtendedModelRenderer r;
		if (side == HandSide.LEFT) {
			armL2.field_78795_f = 0.0F;
			armL2.field_78796_g = 0.0F;
			armL2.field_78808_h = 0.0F;
			r = armL;
		} else {
			armR2.field_78795_f = 0.0F;
			armR2.field_78796_g = 0.0F;
			armR2.field_78808_h = 0.0F;
			r = armR;
		}
		return r;
	}

	@Override
	public void renderHoldingArm(
		MatrixStack stack,
		Mob entityLivingBase,
		HandSide side,
		ItemStack heldStack
	) {
		// translateToPivot shifts the stack first, so renderArmsWithItem starts from the shifted
		// stack; it receives both upper arms, both lower arms and body2 as parts, together with
		// the held stack and fixed numeric arguments.
		translateToPivot(stack, 10.0f, scale);
		renderArmsWithItem(
			stack,
			entityLivingBase,
			side,
			3.0f,
			10.0f,
			0f,
			1.5f,
			6.0f,
			0.0f,
			0.0f,
			6.0f,
			0.0f,
			armR,
			armL,
			armR2,
			armL2,
			body2,
			1.0f,
			heldStack,
			0.0F,
			0.0625F,
			-0.125F,
			-90.0f,
			180.0f,
			0.0f
		);
	}

	@Override
    public void renderHeadItem(MatrixStack stack, ItemStack headStack) {
        // Uses the same translateToPivot step with 10.0 and scale, then passes head, body2 and the
        // worn stack to renderHeadWithItem.
        translateToPivot(stack, 10.0f, scale);
        renderHeadWithItem(
            stack,
            0.0F,
            9.0F,
            0.0F,
            0.0F,
            0.0F,
            4.0f,
            head,
            body2,
            1.0f,
            headStack
        );
    }
    /**
     * Returns false without posing when the mob has no active move; otherwise each currentAnim
     * case turns parts towards target angles with swingProgress through rotatePart, then moves
     * body1 through swingPart and, from case 4 on, bouncePart. Case 0 returns directly; 6 and any
     * unlisted value skip the switch and still return true.
     */
    @Override
    protected boolean animateMove(Mob mob, int frame, int currentAnim, float swingProgress, float swingRate,
                                  float swingAmount, float someValue, float someValue2) {
        if (!mob.hasActiveMove())
            return false;
        switch (currentAnim) {
            case 0:
                rotatePart(head, -0.58354497f, 0, 0, swingProgress);
                rotatePart(armR, 0, 0, 0.6365945f, swingProgress);
                rotatePart(armL, 0, 0, -0.6365945f, swingProgress);
                rotatePart(armR2, -1.2292354f, 0.31869712f, 0.63739425f, swingProgress);
                rotatePart(armL2, -0.95609134f, -0.27314404f, -1.0927507f, swingProgress);
                rotatePart(body1, 0.6790341f, 0, 0, swingProgress);
                rotatePart(body2, 0.28646752f, 0, 0, swingProgress);
                rotatePart(legR, -1.389898f, 0, 0, swingProgress);
                rotatePart(legL, -1.8142943f, 0, 0, swingProgress);
                rotatePart(legR2, 1.6233159f, 0, 0, swingProgress);
                rotatePart(legL2, 1.1989197f, 0, 0, swingProgress);
                // The ear angles in every case are the three values earR1 and earL1 received in
                // initModel, so each move puts the ears back to their build pose instead of the
                // ±0.3 yaw from setRotationAngles.
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                swingPart(mob, frame, body1, 0, 4, swingProgress);
                return true;
            // Cases 1 and 2 set identical rotations and differ only in the swingPart numbers, 4
            // and 3 versus 3 and 3.
            case 1:
                rotatePart(legR, 0.036477383f, 0, 0, swingProgress);
                rotatePart(legL, 0.036477383f, 0, 0, swingProgress);
                rotatePart(legR2, 0f, 0f, 0f, swingProgress);
                rotatePart(legL2, 0f, 0f, 0f, swingProgress);
                rotatePart(armR2, 0f, 0.938867f, 0f, swingProgress);
                rotatePart(armL2, 0f, -0.68499506f, 0f, swingProgress);
                rotatePart(armR, 0, 0.3642502f, 0.6365216f, swingProgress);
                rotatePart(armL, 0, -0.3284223f, -0.6365945f, swingProgress);
                rotatePart(head, -1.0527197f, 0f, 0f, swingProgress);
                rotatePart(body1, 1.0281f, 0, 0, swingProgress);
                rotatePart(body2, 0.39479834f, 0, 0, swingProgress);
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                swingPart(mob, frame, body1, 4, 3, swingProgress);
                break;
            case 2:
                rotatePart(legR, 0.036477383f, 0, 0, swingProgress);
                rotatePart(legL, 0.036477383f, 0, 0, swingProgress);
                rotatePart(legR2, 0f, 0f, 0f, swingProgress);
                rotatePart(legL2, 0f, 0f, 0f, swingProgress);
                rotatePart(armR2, 0f, 0.938867f, 0f, swingProgress);
                rotatePart(armL2, 0f, -0.68499506f, 0f, swingProgress);
                rotatePart(armR, 0, 0.3642502f, 0.6365216f, swingProgress);
                rotatePart(armL, 0, -0.3284223f, -0.6365945f, swingProgress);
                rotatePart(head, -1.0527197f, 0f, 0f, swingProgress);
                rotatePart(body1, 1.0281f, 0, 0, swingProgress);
                rotatePart(body2, 0.39479834f, 0, 0, swingProgress);
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                swingPart(mob, frame, body1, 3, 3, swingProgress);
                break;
            case 3:
                rotatePart(head, -0.85438675f, 0f, 0f, swingProgress);
                rotatePart(armR, -0.63739425f, 1.0016445f, 0.4098033f, swingProgress);
                rotatePart(armL, 0f, -0.8651597f, -0.7740535f, swingProgress);
                rotatePart(armR2, -0.22759093f, 0.8196066f, 0f, swingProgress);
                rotatePart(armL2, -0.4553564f, 0f, -0.091106184f, swingProgress);
                rotatePart(body1, 0.81866044f, 0, 0, swingProgress);
                rotatePart(body2, 0.27262527f, 0, 0, swingProgress);
                rotatePart(legR, -2.003289f, 0, 0.08726646f, swingProgress);
                rotatePart(legL, -0.091106184f, 0.017453292f, 0, swingProgress);
                rotatePart(legR2, 2.321986f, 0, -0.08726646f, swingProgress);
                rotatePart(legL2, 0.4553564f, 0, 0f, swingProgress);
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                swingPart(mob, frame, body1, 3, 3, swingProgress);
                break;
            case 4:
                rotatePart(head, -0.5045235f, 0f, 0f, swingProgress);
                rotatePart(armR2, -1.0471976f, -0.4553564f, 0f, swingProgress);
                rotatePart(armL2, -0.95609134f, 0.4553564f, 0f, swingProgress);
                rotatePart(armR, -0.7740535f, 0.5462881f, 0.31869712f, swingProgress);
                rotatePart(armL, -0.59184116f, -0.63739425f, -0.27314404f, swingProgress);
                rotatePart(body1, -0.58514136f, 0, 0, swingProgress);
                rotatePart(body2, 1.0844066f, 0, 0, swingProgress);
                rotatePart(legR, -0.27314404f, 0, 0, swingProgress);
                rotatePart(legL, -0.091106184f, 0.017453292f, 0, swingProgress);
                rotatePart(legR2, 0.27314404f, 0, 0, swingProgress);
                rotatePart(legL2, 1.548107f, 0, 0, swingProgress);
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                // From case 4 on, bouncePart runs before swingPart on body1, each with its own
                // pair of numbers.
                bouncePart(mob, frame, body1, 0, 2.5f, swingProgress);
                swingPart(mob, frame, body1, 3, 1f, swingProgress);
                break;
            case 5:
                rotatePart(head, -0.48290953f, 0f, 0f, swingProgress);
                rotatePart(armR2, -1.6390387f, -0.8196066f, 0f, swingProgress);
                rotatePart(armL2, -1.5934856f, 0.5462881f, -0.4553564f, swingProgress);
                rotatePart(armR, -0.68294734f, 0.5009095f, 0.5009095f, swingProgress);
                rotatePart(armL, -0.59184116f, -0.63739425f, -0.31869712f, swingProgress);
                rotatePart(body1, -0.1852825f, 0, 0, swingProgress);
                rotatePart(body2, 0.73858273f, 0, 0, swingProgress);
                rotatePart(legR, -1.6132078f, -0.017453292f, 0, swingProgress);
                rotatePart(legL, -1.4960157f, 0.017453292f, 0, swingProgress);
                rotatePart(legR2, 2.4669642f, 0, 0, swingProgress);
                rotatePart(legL2, 1.9263519f, 0, 0, swingProgress);
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                bouncePart(mob, frame, body1, 2.5f, 2f, swingProgress);
                swingPart(mob, frame, body1, 1f, 5f, swingProgress);
                break;
            case 7:
                rotatePart(legR, -0.68294734f, 0, 0, swingProgress);
                rotatePart(legL, -0.091106184f, 0.017453292f, 0, swingProgress);
                rotatePart(armR, 0.27314404f, 0.31869712f, 1.9123572f, swingProgress);
                rotatePart(armL, 0.22759093f, -0.045553092f, -1.9123572f, swingProgress);
                rotatePart(armR2, -0.08726646f, 1.5707964f, 0f, swingProgress);
                rotatePart(armL2, -0.18203785f, -1.5707964f, 0f, swingProgress);
                rotatePart(body1, -0.58514136f, 0, 0, swingProgress);
                rotatePart(body2, 1.3774182f, 0, 0, swingProgress);
                rotatePart(legR2, 1.3203416f, 0, 0, swingProgress);
                rotatePart(legL2, 1.9577358f, 0, 0, swingProgress);
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                rotatePart(head, -0.5045235f, 0f, 0f, swingProgress);
                bouncePart(mob, frame, body1, 2, 3, swingProgress);
                swingPart(mob, frame, body1, 0, 1, swingProgress);
                break;
            case 8:
                rotatePart(armR2, 0, 1.5707964f, 0f, swingProgress);
                rotatePart(armL2, 0, -1.5707964f, 0f, swingProgress);
                rotatePart(armR, -1.9577358f, 0.31869712f, 1.9123572f, swingProgress);
                rotatePart(armL, -2.003289f, -0.045553092f, -1.9123572f, swingProgress);
                rotatePart(body1, -0.58514136f, 0, 0, swingProgress);
                rotatePart(body2, 1.1841242f, 0, 0, swingProgress);
                rotatePart(legR, -0.3642502f, 0, 0, swingProgress);
                rotatePart(legL, 0.045553092f, 0.017453292f, 0, swingProgress);
                rotatePart(legR2, 0.91053826f, 0, 0, swingProgress);
                rotatePart(legL2, 1.3658947f, 0, 0, swingProgress);
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                rotatePart(head, -0.43633232f, 0f, 0f, swingProgress);
                bouncePart(mob, frame, body1, 3, 3, swingProgress);
                swingPart(mob, frame, body1, 1, 1, swingProgress);
                break;
            // Cases 9 and 10 share every rotation; only the first bouncePart number differs, 3
            // versus 1.
            case 9:
                rotatePart(armR2, 1.548107f, 3.1415927f, 1.6845918f, swingProgress);
                rotatePart(armL2, -1.3203416f, -0.22759093f, 0.63739425f, swingProgress);
                rotatePart(armR, -1.775698f, 0.091106184f, 1.9123572f, swingProgress);
                rotatePart(armL, -2.1399481f, 0.3642502f, -1.9577358f, swingProgress);
                rotatePart(body1, -0.4014225f, 0, 0, swingProgress);
                rotatePart(body2, 1.1841242f, 0, 0, swingProgress);
                rotatePart(legR, -0.3642502f, 0, 0, swingProgress);
                rotatePart(legL, 0.4553564f, 0.017453292f, 0, swingProgress);
                rotatePart(legR2, 0.7285004f, 0, 0, swingProgress);
                rotatePart(legL2, 0.8196066f, 0, 0, swingProgress);
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                rotatePart(head, -0.43633232f, 0f, 0f, swingProgress);
                bouncePart(mob, frame, body1, 3, 1, swingProgress);
                swingPart(mob, frame, body1, 1, 1, swingProgress);
                break;
            case 10:
                rotatePart(armR2, 1.548107f, 3.1415927f, 1.6845918f, swingProgress);
                rotatePart(armL2, -1.3203416f, -0.22759093f, 0.63739425f, swingProgress);
                rotatePart(armR, -1.775698f, 0.091106184f, 1.9123572f, swingProgress);
                rotatePart(armL, -2.1399481f, 0.3642502f, -1.9577358f, swingProgress);
                rotatePart(body1, -0.4014225f, 0, 0, swingProgress);
                rotatePart(body2, 1.1841242f, 0, 0, swingProgress);
                rotatePart(legR, -0.3642502f, 0, 0, swingProgress);
                rotatePart(legL, 0.4553564f, 0.017453292f, 0, swingProgress);
                rotatePart(legR2, 0.7285004f, 0, 0, swingProgress);
                rotatePart(legL2, 0.8196066f, 0, 0, swingProgress);
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                rotatePart(head, -0.43633232f, 0f, 0f, swingProgress);
                bouncePart(mob, frame, body1, 1, 1, swingProgress);
                swingPart(mob, frame, body1, 1, 1, swingProgress);
                break;
            // Case 11 does not touch armL2 or legL2, so they keep the angles they had before this
            // call; both body1 calls pass 0 as their second number.
            case 11:
                rotatePart(armR2, 1.7301449f, 1.9123572f, 1.6845918f, swingProgress);
                rotatePart(armR, -0.5462881f, 0.091106184f, 0.5009095f, swingProgress);
                rotatePart(armL, -0.59184116f, 0.22759093f, -0.63739425f, swingProgress);
                rotatePart(body1, -0.2645339f, 0, 0, swingProgress);
                rotatePart(body2, 0.5681256f, 0, 0, swingProgress);
                rotatePart(legR, -0.08726646f, 0, 0, swingProgress);
                rotatePart(legL, 0.3642502f, 0, 0, swingProgress);
                rotatePart(legR2, 0.27314404f, 0, 0, swingProgress);
                rotatePart(head, -0.27314404f, 0f, 0f, swingProgress);
                rotatePart(earR1, -0.060234424f, 0.16390885f, -0.35401487f, swingProgress);
                rotatePart(earL1, -0.060234424f, -0.16390885f, 0.35401487f, swingProgress);
                bouncePart(mob, frame, body1, 1, 0, swingProgress);
                swingPart(mob, frame, body1, 1, 0, swingProgress);
                break;
        }
        return true;
    }

	/**
	 * Draws the shared clawModel only when it reports a frame, with a buffer RenderHelper picks
	 * for the claw's own render layer. After the draw, the frame is reset and the light,
	 * face-culling and depth-writing settings are changed on its render type before endRender;
	 * with no frame the method does nothing.
	 */
	@Override public void renderClaw(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		DoorModel claw = KemonoModelBase.clawModel;
		if(claw.hasFrame()) {
			IVertexBuilder buffer = RenderHelper.getVertexBuilder(bufferIn, claw.renderType.renderLayer);
			// func_227860_a_ and func_227865_b_ are a pair around the claw draw on the matrix
			// stack; keep them paired if the draw call moves.
			matrixStackIn.func_227860_a_();
			claw.func_225598_a_(matrixStackIn, buffer, packedLightIn, packedOverlayIn, red, green, blue, alpha);
			matrixStackIn.func_227865_b_();
			claw.resetFrame();
			claw.renderType.setLight(KemonoModelBase.FULL_LIGHT);
			claw.renderType.setCullFaces(false);
			claw.renderType.setDepthWrite(false);
			RenderHelper.endRender();
		}
	}

	/**
	 * Skipped entirely while sitting, so the chain keeps its last angles. Otherwise it poses
	 * leftArm, leftSleeve, rightArm and frillBase, which hang one below another off spine under
	 * head, from head's roll and pitch plus the walk swing.
	 */
	@Override public void setRotationAngles(Mob entityIn, float limbSwing, float limbSwingAmount, float ageInTicks) {
		if(entityIn.isSitting()) return;

		// Follow the head's rotation and sway with the walk cycle
		float angle = head.field_78808_h * 0.2F;
		// Each of the four links takes -0.2 × head roll, e.g. a head roll of 0.5 gives -0.1 on
		// each; since they are chained, the turns add along the chain.
		leftArm.field_78808_h = -angle;
		leftSleeve.field_78808_h = -angle;
		rightArm.field_78808_h = -angle;
		frillBase.field_78808_h = -angle;
		// Pitch uses 0.175 × head pitch; the swing amplitude is 0.6 × 0.2 = 0.12 ×
		// limbSwingAmount, with leftArm and leftSleeve on func_76134_b and rightArm, frillBase and
		// rearPlate on func_76126_a. rearPlate takes only the swing, with no head term.
		angle = head.field_78795_f * 0.175F;
		float swing = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.6F * limbSwingAmount * 0.2F;
		leftArm.field_78795_f = -angle + swing;
		leftSleeve.field_78795_f = -angle + swing;
		swing = MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.6F * limbSwingAmount * 0.2F;
		rightArm.field_78795_f = -angle + swing;
		frillBase.field_78795_f = -angle + swing;
		rearPlate.field_78795_f = swing;
		// (15/180) × π ≈ 0.2618, the same x angle frillR, clawL and earBaseR got in initModel, so
		// at zero swing those three stay at their build pose while clawR2, built with 0, is tipped
		// to 0.2618.
		angle = 0F + (15F / 180F) * (float)Math.PI;
		frillR.field_78795_f = angle + swing;
		clawL.field_78795_f = angle + swing;
		clawR2.field_78795_f = angle + swing;
		earBaseR.field_78795_f = angle + swing;
	}
}
