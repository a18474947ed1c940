package soltenex;

/**
 * Model mesh for CatModel.
 */
public final class CatModel extends KemonoModelBase {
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
    private static ExtendedModelRenderer tailSpike;
    private static ExtendedModelRenderer thighBackL;
    private static ExtendedModelRenderer spikeBack;
    private static ExtendedModelRenderer pawL;
    private static ExtendedModelRenderer hipJointR;

    /** Builds the model parts and links them into the part hierarchy, unless initIfReady() reports that this is not needed. */
    public void initModel() {
        // Returning early leaves every part and link from an earlier call unchanged, so the rest
        // of this method runs only when initIfReady() returns false.
        if (initIfReady()) return;
        // rootPart is the top of the tree. Every position set below is relative to its parent, so
        // moving this pivot moves the whole model. Its y of 8 plus body1's y of 8 puts body1's
        // pivot 16 units below the model origin.
        this.rootPart = new ExtendedModelRenderer(this, 0, 0);
        this.rootPart.setPosition(0.0F, 8.0F, 0.0F);
        this.rootPart.setTextureOffset(0, 0);
        // torso has no box and sits at its parent's pivot. It is only a grouping node between
        // rootPart and body1, linked at the end of this method.
        this.torso = new ExtendedModelRenderer(this, 0, 0);
        this.torso.setPosition(0.0F, 0.0F, 0.0F);
        this.torso.setTextureOffset(0, 0);
        // head has no box of its own. Its y of -7 is relative to body2, its parent, so the head
        // pivot sits 7 units above body2's pivot.
        this.head = new ExtendedModelRenderer(this, 0, 0);
        this.head.setPosition(0.0F, -7.0F, 0.0F);
        // head2 to head5 use the same 8x8x8 box at the same offset and differ only in the two
        // numbers passed to the constructor, which look like texture offsets (0,0), (0,96),
        // (32,96) and (0,112). They all sit on the same spot under head.
        this.head2 = new ExtendedModelRenderer(this, 0, 0);
        this.head2.setPosition(0.0f, 0.0f, 0.0f);
        // addBox takes the corner offset from the pivot (x, y, z), then the width, height and
        // depth, then an inflate amount of 0. Here the box spans -4..4 in x and z and -8..0 in y,
        // so it rises above the head pivot.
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
        // The list is cleared before the four head variants are added. A second full run therefore
        // leaves only these four in allParts instead of adding duplicates.
        this.allParts.clear();
        this.allParts.add(this.head2);
        this.allParts.add(this.head3);
        this.allParts.add(this.head4);
        this.allParts.add(this.head5);
        // The head variants become children of head only after all four are built, so one rotation
        // of head turns them together.
        this.head.addChildModel(this.head2);
        this.head.addChildModel(this.head3);
        this.head.addChildModel(this.head4);
        this.head.addChildModel(this.head5);
        this.sidePawL = new ExtendedModelRenderer(this, 45, 81);
        this.sidePawL.setPosition(-5.3F, -0.3F, 0.0F);
        this.sidePawL.addBox(-0.5F, 0.0F, -1.5F, 2, 3, 3, 0.0F);
        // Angles are in radians. 0.017453292 is 1 degree and -0.34906584 is -20 degrees. pawR
        // below uses the mirrored +20 degrees.
        RenderHelper.setRotation(this.sidePawL, 0.017453292F, 0.0F, -0.34906584F);
        this.pawL = new ExtendedModelRenderer(this, 41, 65);
        this.pawL.setPosition(0.0F, -6.0F, -4.0F);
        this.pawL.addBox(2.0F, 5.2F, -1.4F, 1, 1, 1, 0.0F);
        // 0.08726646 is 5 degrees and 1.4049901 is about 80.5 degrees about z.
        RenderHelper.setRotation(this.pawL, 0.08726646F, 0.0F, 1.4049901F);
        this.clawL = new ExtendedModelRenderer(this, 0, 90);
        this.clawL.setPosition(-3.7F, 1.8F, -0.5F);
        this.clawL.addBox(-0.5F, 0.0F, -0.5F, 1, 2, 1, 0.0F);
        // 0.2617994 is 15 degrees and 0.5235988 is 30 degrees. frillR mirrors this with -30
        // degrees about z.
        RenderHelper.setRotation(this.clawL, 0.2617994F, 0.0F, 0.5235988F);
        this.pawR = new ExtendedModelRenderer(this, 45, 81);
        // pawR mirrors sidePawL in position (x 5.3 against -5.3), in z rotation and in box
        // x-offset (-1.5 against -0.5). With a width of 2, the two boxes end up mirror images
        // about their pivots.
        this.pawR.setPosition(5.3F, -0.3F, 0.0F);
        this.pawR.addBox(-1.5F, 0.0F, -1.5F, 2, 3, 3, 0.0F);
        RenderHelper.setRotation(this.pawR, 0.017453292F, 0.0F, 0.34906584F);
        this.clawR2 = new ExtendedModelRenderer(this, 0, 90);
        this.clawR2.setPosition(5.3F, -0.2F, -1.0F);
        this.clawR2.addBox(-0.5F, 0.0F, -0.5F, 1, 2, 1, 0.0F);
        RenderHelper.setRotation(this.clawR2, 0.0F, 0.0F, -0.2617994F);
        this.legR = new ExtendedModelRenderer(this, 0, 16);
        this.legR.setPosition(-2.5F, 4.0F, 0.0F);
        this.legR.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, 0.0F);
        this.fingerL = new ExtendedModelRenderer(this, 34, 74);
        this.fingerL.setPosition(0.0F, -6.0F, -4.0F);
        this.fingerL.addBox(-0.8F, 0.85F, -1.0F, 2, 2, 1, 0.0F);
        // -0.0008726646 is -0.05 degrees, a tiny tilt about x. This same value appears on wristL,
        // hipJointR, spikeR2 and thighBackL.
        RenderHelper.setRotation(this.fingerL, -0.0008726646F, 0.0F, 0.08726646F);
        this.wristL = new ExtendedModelRenderer(this, 51, 65);
        this.wristL.setPosition(-4.0F, -6.0F, 0.0F);
        this.wristL.addBox(-1.9F, 3.6F, -4.0F, 1, 3, 1, 0.0F);
        // -0.17453292 is -10 degrees. The right-side counterpart spikeR2 uses +10 degrees.
        RenderHelper.setRotation(this.wristL, -0.0008726646F, 0.0F, -0.17453292F);
        this.neckRuff = new ExtendedModelRenderer(this, 0, 56)
                .setForceDark();
        this.neckRuff.setPosition(0.0F, 0.0F, 0.0F);
        this.neckRuff.addBox(-5.0F, 2.0F, -3.0F, 10, 1, 7, 0.0F);
        this.hornBaseR = new ExtendedModelRenderer(this, 32, 13);
        this.hornBaseR.setPosition(0.0F, 0.0F, -2.0F);
        this.hornBaseR.addBox(-1.75F, -1.0F, -0.75F, 1, 2, 1, 0.0F);
        RenderHelper.setRotation(this.hornBaseR, -0.10471976F, 0.0F, 0.0F);
        this.earBaseR = new ExtendedModelRenderer(this, 0, 90);
        this.earBaseR.setPosition(-5.3F, -0.2F, -1.0F);
        this.earBaseR.addBox(-0.5F, 0.0F, -0.5F, 1, 2, 1, 0.0F);
        RenderHelper.setRotation(this.earBaseR, 0.2617994F, 0.0F, 0.2617994F);
        // spine has a zero-size box. It draws nothing and serves only as a shared pivot, 1 unit
        // above head's pivot, for the many parts attached to it below.
        this.spine = new ExtendedModelRenderer(this, 0, 0);
        this.spine.setPosition(0.0F, -1.0F, 0.0F);
        this.spine.addBox(0.0F, 0.0F, 0.0F, 0, 0, 0, 0.0F);
        this.armR = new ExtendedModelRenderer(this, 42, 16);
        this.armR.setPosition(-3.0F, -6.0F, 0.0F);
        this.armR.addBox(-3.0F, 0.0F, -1.5F, 3, 6, 3, 0.0F);
        this.fingerR = new ExtendedModelRenderer(this, 0, 65);
        this.fingerR.setPosition(4.0F, -6.0F, 0.0F);
        this.fingerR.addBox(0.0F, 4.0F, 0.5F, 1, 1, 3, 0.0F);
        // -0.06981317 is -4 degrees. The left-side fins use +4 degrees.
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
        // -1.4748032 is about -84.5 degrees about z.
        RenderHelper.setRotation(this.tailSpike, 0.08726646F, 0.0F, -1.4748032F);
        this.spikeBack = new ExtendedModelRenderer(this, 41, 68);
        this.spikeBack.setPosition(0.0F, -6.0F, -4.0F);
        this.spikeBack.addBox(0.8F, 1.1F, -1.0F, 3, 2, 1, 0.0F);
        RenderHelper.setRotation(this.spikeBack, 0.0F, 0.0F, -0.27925268F);
        this.hipJointR = new ExtendedModelRenderer(this, 34, 65);
        this.hipJointR.setPosition(0.0F, -6.0F, -4.0F);
        this.hipJointR.addBox(0.2F, 2.7F, -1.0F, 2, 3, 1, 0.0F);
        // 1.2566371 is 72 degrees. thighBackL uses about -69.25 degrees (-1.2086405).
        RenderHelper.setRotation(this.hipJointR, -0.0008726646F, 0.0F, 1.2566371F);
        this.shoulderR = new ExtendedModelRenderer(this, 32, 13);
        this.shoulderR.setPosition(0.0F, 0.0F, -2.0F);
        this.shoulderR.addBox(0.7F, -1.0F, -0.75F, 1, 2, 1, 0.0F);
        // -0.10471976 is -6 degrees about x. shoulderR, hornBaseR, spikeL, hornL and hornR all
        // share this tilt and the same pivot offset of z -2 under chest, so they lean together.
        RenderHelper.setRotation(this.shoulderR, -0.10471976F, 0.0F, 0.0F);
        this.earR5 = new ExtendedModelRenderer(this, 54, 10);
        this.earR5.setPosition(0.0F, 0.0F, 0.0F);
        this.earR5.addBox(-0.5F, -7.0F, -1.5F, 1, 1, 1, 0.0F);
        this.backPlate = new ExtendedModelRenderer(this, 0, 65);
        this.backPlate.setPosition(0.0F, -6.0F, 4.0F);
        this.backPlate.addBox(-4.0F, 0.0F, 0.0F, 8, 5, 1, 0.0F);
        this.tailRoot = new ExtendedModelRenderer(this, 61, 50)
                .setForceDark();
        this.tailRoot.setPosition(0.0F, 0.0F, -0.4F);
        // A depth of 0 gives a flat plane 1 wide and 2 tall. tailJointR, frontLegR and tailJointL
        // are flat planes built the same way.
        this.tailRoot.addBox(-0.5F, 0.0F, 0.0F, 1, 2, 0, 0.0F);
        // 0.012217305 is 0.7 degrees.
        RenderHelper.setRotation(this.tailRoot, 0.0F, 0.0F, 0.012217305F);
        this.neck = new ExtendedModelRenderer(this, 16, 36);
        this.neck.setPosition(0.0F, -6.0F, 0.0F);
        this.neck.addBox(-2.5F, -1.0F, -2.5F, 5, 1, 5, 0.0F);
        // chest also has a zero-size box. It is a pivot under neck that carries the horn and
        // shoulder pieces and pelvis.
        this.chest = new ExtendedModelRenderer(this, 0, 0);
        this.chest.setPosition(0.0F, 0.0F, 0.0F);
        this.chest.addBox(0.0F, 0.0F, 0.0F, 0, 0, 0, 0.0F);
        this.armL = new ExtendedModelRenderer(this, 42, 26);
        this.armL.setPosition(3.0F, -6.0F, 0.0F);
        this.armL.addBox(0.0F, 0.0F, -1.5F, 3, 6, 3, 0.0F);
        this.earL5 = new ExtendedModelRenderer(this, 54, 10);
        this.earL5.setPosition(0.0F, 0.0F, 0.0F);
        this.earL5.addBox(-0.5F, -7.0F, -1.5F, 1, 1, 1, 0.0F);
        this.armL2 = new ExtendedModelRenderer(this, 55, 26);
        // armL2 hangs from armL's lower end. Its y of 6 matches armL's 6-unit box height, and its
        // x of 1.5 is the centre of armL's 3-wide box starting at x 0. armR2 uses -1.5 for the
        // same reason.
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
        // -0.61086524 is -35 degrees. frontLegR below uses +35 degrees, and tailJointL uses 30
        // degrees (0.5235988).
        RenderHelper.setRotation(this.pelvis, -0.61086524F, 0.0F, 0.0F);
        this.tail1 = new ExtendedModelRenderer(this, 30, 42);
        this.tail1.setPosition(0.0F, 1.0F, 3.0F);
        // The tail is a chain. tail1 to tail9 are each linked under the previous one further down,
        // each offset 1 or 2 units in z from its parent, so bending one segment carries all the
        // segments after it.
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
        // body1's y of 8 is added to rootPart's 8. Everything from body2 and the legs downward is
        // positioned relative to this pivot.
        this.body1.setPosition(0.0F, 8.0F, 0.0F);
        this.body1.addBox(-4.0F, 0.0F, -2.0F, 8, 4, 5, 0.0F);
        this.earL2 = new ExtendedModelRenderer(this, 50, 5);
        this.earL2.setPosition(0.0F, 0.0F, 0.0F);
        this.earL2.addBox(-2.0F, -5.0F, -1.5F, 4, 2, 1, 0.0F);
        this.earL1 = new ExtendedModelRenderer(this, 51, 0);
        this.earL1.setPosition(2.5F, -5.0F, 0.0F);
        this.earL1.addBox(-2.5F, -3.0F, -1.5F, 5, 3, 2, 0.0F);
        // earL1's rotation of about (-3.45, -9.39, 20.28) degrees is mirrored on earR1 by flipping
        // the signs of y and z.
        RenderHelper.setRotation(this.earL1, -0.060234424F, -0.16390885F, 0.35401487F);
        this.rightArm = new ExtendedModelRenderer(this, 0, 77);
        this.rightArm.setPosition(0.0F, 2.0F, 0.0F);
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
        // 0.034906585 is 2 degrees.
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
        // legL2 hangs from legL's lower end. Its y of 6 equals legL's 6-unit box height, and legR2
        // does the same for legR.
        this.legL2.setPosition(0.0F, 6.0F, 0.0F);
        this.legL2.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, 0.0F);
        this.rearPlate = new ExtendedModelRenderer(this, 0, 90);
        this.rearPlate.setPosition(0.0F, 2.0F, 0.5F);
        this.rearPlate.addBox(-4.0F, 0.0F, -1.5F, 8, 2, 3, 0.0F);
        this.frillL = new ExtendedModelRenderer(this, 34, 77);
        this.frillL.setPosition(0.0F, -6.0F, -4.0F);
        this.frillL.addBox(-0.6F, 2.0F, -1.0F, 1, 2, 1, 0.0F);
        // 0.15707964 is 9 degrees.
        RenderHelper.setRotation(this.frillL, 0.0F, 0.0F, 0.15707964F);
        this.frillBase = new ExtendedModelRenderer(this, 0, 84);
        this.frillBase.setPosition(0.0F, 2.0F, 0.0F);
        this.frillBase.addBox(-5.0F, 0.0F, -2.0F, 10, 2, 4, 0.0F);
        this.frillTip = new ExtendedModelRenderer(this, 34, 81);
        this.frillTip.setPosition(-3.5F, 0.2F, 0.0F);
        this.frillTip.addBox(-2.0F, 0.0F, -2.0F, 1, 2, 4, 0.0F);
        // 0.17453292 is 10 degrees. tailSide mirrors frillTip with -10 degrees and an x of +3.5
        // against -3.5.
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
        this.jowlBase.setPosition(1.5F, 0.6F, 0.0F);
        this.jowlBase.addBox(-2.0F, 0.0F, -2.0F, 4, 2, 3, 0.0F);
        RenderHelper.setRotation(this.jowlBase, 0.0F, 0.0F, -0.2617994F);
        this.body3 = new ExtendedModelRenderer(this, 32, 0);
        this.body3.setPosition(0.0F, -3.7F, -1.25F);
        this.body3.addBox(-3.0F, -1.5F, -1.5F, 6, 3, 3, 0.0F);
        // 0.9599311 is 55 degrees about x.
        RenderHelper.setRotation(this.body3, 0.9599311F, 0.0F, 0.0F);
        this.leftArm = new ExtendedModelRenderer(this, 0, 65);
        this.leftArm.setPosition(0.0F, -6.0F, 4.0F);
        this.leftArm.addBox(-6.0F, 1.0F, -3.0F, 12, 2, 5, 0.0F);
        this.cheekL = new ExtendedModelRenderer(this, 46, 65);
        this.cheekL.setPosition(0.0F, -6.0F, -4.0F);
        this.cheekL.addBox(-0.4F, 0.8F, -1.0F, 1, 1, 1, 0.0F);
        // 0.87266463 is 50 degrees.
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
        // Links are made only after every part exists, because addChildModel needs both objects.
        // Each part should be attached to exactly one parent so it is drawn once.
        this.body2.addChildModel(this.head);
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
        // spine hangs under head, so every part attached to spine follows the head's motion.
        this.head.addChildModel(this.spine);
        this.body2.addChildModel(this.armR);
        this.spine.addChildModel(this.fingerR);
        this.spine.addChildModel(this.wristR);
        this.tail4.addChildModel(this.tail5);
        this.spine.addChildModel(this.tailSpike);
        this.spine.addChildModel(this.spikeBack);
        this.spine.addChildModel(this.hipJointR);
        this.chest.addChildModel(this.shoulderR);
        this.earR1.addChildModel(this.earR5);
        this.spine.addChildModel(this.backPlate);
        this.pelvis.addChildModel(this.tailRoot);
        this.body2.addChildModel(this.neck);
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
        // rearPlate sits under frillBase, which sits under rightArm, then leftSleeve, then
        // leftArm, then spine. The rotations of all five of these add up on rearPlate's children.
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
        // body2 under body1 links the upper body, head and arms to the lower body and legs.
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
        // The top links are made last. Until rootPart holds torso and torso holds body1, nothing
        // built above is reachable from the root.
        this.rootPart.addChildModel(this.torso);
        this.torso.addChildModel(this.body1);
        // This runs only after the whole tree is linked, so any pose it applies reaches the
        // finished hierarchy.
        updateLegPose();
    }
}
