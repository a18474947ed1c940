/*
 * Builds a jointed humanoid model out of boxes, with head pieces, ears and a six-segment tail, and
 * poses it each frame from the state of a KemonoEntity. All parts are held in static fields. The
 * first instance builds the tree in buildModel, and every later instance only hands the same parts
 * to the base model through bindParts. Each frame, setRotationAngles resets the parts and picks
 * one pose path: flying, seated or riding, lying on a bed, standing, or swimming. It may then
 * layer a mode pose, an attack swing and ribbon sway on top, setting rotation angles in radians
 * and sometimes moving the MatrixStack. The render and item methods then draw the model, held
 * items, head items and a shared claw model relative to these parts.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

public final class CatEarTailModel extends KemonoModelBase {
    /**
     * Every part field is static, so all instances share one part tree and one pose. The pose
     * written by setRotationAngles for one entity is what the next render call draws, so posing
     * and rendering must run as a pair for each entity.
     */
    private static ExtendedModelRenderer root;
    private static ExtendedModelRenderer pelvis;
    private static ExtendedModelRenderer body1;
    private static ExtendedModelRenderer body2;
    private static ExtendedModelRenderer skirt;
    private static ExtendedModelRenderer tail1;
    private static ExtendedModelRenderer legR;
    private static ExtendedModelRenderer legL;
    private static ExtendedModelRenderer body3;
    private static ExtendedModelRenderer armR;
    private static ExtendedModelRenderer armL;
    private static ExtendedModelRenderer neck;
    private static ExtendedModelRenderer head;
    private static ExtendedModelRenderer head2;
    private static ExtendedModelRenderer head3;
    private static ExtendedModelRenderer head4;
    private static ExtendedModelRenderer head5;
    private static ExtendedModelRenderer rightHand;
    private static ExtendedModelRenderer armR2;
    private static ExtendedModelRenderer leftHand;
    private static ExtendedModelRenderer armL2;
    private static ExtendedModelRenderer neckPivot;
    private static ExtendedModelRenderer ribbonRight;
    private static ExtendedModelRenderer ribbonLeft;
    private static ExtendedModelRenderer bowTieRight;
    private static ExtendedModelRenderer bowTieLeft;
    private static ExtendedModelRenderer frillBackLeft;
    private static ExtendedModelRenderer hairPivot;
    private static ExtendedModelRenderer tailTieLeft;
    private static ExtendedModelRenderer hairBraidLeft;
    private static ExtendedModelRenderer sideHairRight;
    private static ExtendedModelRenderer bangs;
    private static ExtendedModelRenderer sideLockRight;
    private static ExtendedModelRenderer sideLockLeft;
    private static ExtendedModelRenderer hairBackCenter;
    private static ExtendedModelRenderer hairTopBack;
    private static ExtendedModelRenderer tailTieRight;
    private static ExtendedModelRenderer hairTassel;
    private static ExtendedModelRenderer hairBackLeft;
    private static ExtendedModelRenderer frillBackRight;
    private static ExtendedModelRenderer sideHairBack;
    private static ExtendedModelRenderer ornamentRight;
    private static ExtendedModelRenderer sideHairLeft;
    private static ExtendedModelRenderer tasselLeft;
    private static ExtendedModelRenderer bowLeft;
    private static ExtendedModelRenderer hairClipBack;
    private static ExtendedModelRenderer frillLeft;
    private static ExtendedModelRenderer hairClipRight;
    private static ExtendedModelRenderer hairClipLeft;
    private static ExtendedModelRenderer hairBraidRight;
    private static ExtendedModelRenderer hairTopBackLeft;
    private static ExtendedModelRenderer hairFlapRight;
    private static ExtendedModelRenderer earL1;
    private static ExtendedModelRenderer earR1;
    private static ExtendedModelRenderer earL2;
    private static ExtendedModelRenderer earL3;
    private static ExtendedModelRenderer earL4;
    private static ExtendedModelRenderer earL5;
    private static ExtendedModelRenderer earR2;
    private static ExtendedModelRenderer earR3;
    private static ExtendedModelRenderer earR4;
    private static ExtendedModelRenderer earR5;
    private static ExtendedModelRenderer skirtBack;
    private static ExtendedModelRenderer tail2;
    private static ExtendedModelRenderer tail3;
    private static ExtendedModelRenderer tail4;
    private static ExtendedModelRenderer tail5;
    private static ExtendedModelRenderer tail6;
    private static ExtendedModelRenderer legR2;
    private static ExtendedModelRenderer legL2;
    /**
     * Holds the four head texture variants in index order 0 to 3, matching the values compared
     * against getFleeState in setRotationAngles.
     */
    private static final List<ExtendedModelRenderer> headVariants = new ArrayList<>();

    public CatEarTailModel() {
        super();
        // Sets the texture sheet size to 64 by 109. The UV offsets below must fit inside it: an
        // 8x8x8 box takes a 32 by 16 area, so head5 at (0, 93) ends exactly at row 109, and head4
        // at (32, 77) ends exactly at column 64.
        field_78090_t = 64;
        field_78089_u = 109;
        buildModel();
    }

    /**
     * Uses a non-null root as the sign that the static tree already exists. In that case the new
     * instance only rebinds the shared parts and reports true, so buildModel returns before
     * creating duplicate parts.
     */
    private boolean refreshIfBuilt() {
        if (root != null) {
            this.bindParts();
            return true;
        }
        return false;
    }

    /**
     * Returns right away after rebinding when the tree already exists. Only the first call creates
     * parts, sets their offsets and rotations, and wires the hierarchy at the end.
     */
    public void buildModel() {
        if (refreshIfBuilt()) return;

        // Each setPosition below is relative to the part's parent in the wiring further down, not
        // to the model origin. Moving a part to another parent therefore moves where it sits.
        root = new ExtendedModelRenderer(this, 0, 0);
        root.setPosition(0.0F, 8.0F, 0.0F);
        root.setTextureOffset(0, 0);

        pelvis = new ExtendedModelRenderer(this, 0, 0);
        pelvis.setPosition(0.0F, 0.0F, 0.0F);
        pelvis.setTextureOffset(0, 0);

        // head has no box of its own. It is the joint that the four head variants and the hair
        // pivot hang from, so turning head turns all of them together.
        head = new ExtendedModelRenderer(this, 0, 0);
        head.setPosition(0.0F, -7.0F, 0.0F);

        head2 = new ExtendedModelRenderer(this, 0, 0);
        head2.setPosition(0.0F, 0.0F, 0.0F);
        head2.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F);

        head3 = new ExtendedModelRenderer(this, 0, 77);
        head3.setPosition(0.0F, 0.0F, 0.0F);
        head3.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F);

        head4 = new ExtendedModelRenderer(this, 32, 77);
        head4.setPosition(0.0F, 0.0F, 0.0F);
        head4.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F);

        head5 = new ExtendedModelRenderer(this, 0, 93);
        head5.setPosition(0.0F, 0.0F, 0.0F);
        head5.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F);

        // Clearing first keeps the static list at exactly four entries, so indices stay aligned
        // with the fleeState values 0 to 3.
        headVariants.clear();
        headVariants.add(head2);
        headVariants.add(head3);
        headVariants.add(head4);
        headVariants.add(head5);

        // All four variants sit in the same place on head. setRotationAngles hides every one
        // except the variant whose index matches the flee state.
        head.addChildModel(head2);
        head.addChildModel(head3);
        head.addChildModel(head4);
        head.addChildModel(head5);

        // Every tail segment is offset 2 along Z from its parent, and segments 1 to 5 are 2 deep.
        // Each segment therefore starts where the one before it ends, forming a chain that extends
        // backward from tail1 at z 3.
        tail6 = new ExtendedModelRenderer(this, 12, 72);
        tail6.setPosition(0.0F, 0.0F, 2.0F);
        tail6.addBox(-1.5F, -1.0F, 0.0F, 3, 2, 1, 0.0F);

        bangs = new ExtendedModelRenderer(this, 30, 44);
        bangs.setPosition(0.0F, -6.0F, 4.0F);
        bangs.addBox(-5.0F, 0.0F, 0.0F, 10, 7, 1, 0.0F);
        // Rotation angles here are in radians. 0.06981317 is 4 degrees, which is used for the
        // slight tilt of many hair pieces.
        RenderHelper.setRotation(bangs, 0.06981317F, 0.0F, 0.0F);

        ornamentRight = new ExtendedModelRenderer(this, 0, 37);
        ornamentRight.setPosition(4.0F, -6.0F, 0.0F);
        ornamentRight.addBox(1.1F, 6.5F, -4.1F, 1, 1, 1, 0.0F);
        RenderHelper.setRotation(ornamentRight, -2.311555F, 0.9067919F, -3.0849326F);

        hairFlapRight = new ExtendedModelRenderer(this, 30, 44);
        hairFlapRight.setPosition(4.0F, -6.0F, 0.0F);
        hairFlapRight.addBox(0.0F, 0.0F, -4.0F, 1, 4, 8, 0.0F);
        RenderHelper.setRotation(hairFlapRight, 0.0F, 0.0F, -0.06981317F);

        armR2 = new ExtendedModelRenderer(this, 42, 23);
        armR2.setPosition(-1.5F, 6.0F, 0.0F);
        armR2.addBox(-1.5F, 0.0F, -1.5F, 3, 6, 3, 0.0F);

        body2 = new ExtendedModelRenderer(this, 16, 16);
        body2.setPosition(0.0F, 0.0F, 0.0F);
        body2.addBox(-3.0F, -6.0F, -2.0F, 6, 6, 4, 0.0F);

        tasselLeft = new ExtendedModelRenderer(this, 30, 44);
        tasselLeft.setPosition(-4.0F, -6.0F, 0.0F);
        tasselLeft.addBox(1.5F, 5.0F, 1.0F, 1, 2, 1, 0.0F);
        RenderHelper.setRotation(tasselLeft, 0.0F, 0.0F, 0.82030475F);

        body1 = new ExtendedModelRenderer(this, 16, 26);
        body1.setPosition(0.0F, 8.0F, 0.0F);
        body1.addBox(-4.0F, 0.0F, -2.0F, 8, 4, 5, 0.0F);

        // A zero-size box makes hairPivot a pure joint. It carries the hair pieces and both ears 1
        // unit relative to head, so they follow head rotation as a group.
        hairPivot = new ExtendedModelRenderer(this, 0, 0);
        hairPivot.setPosition(0.0F, -1.0F, 0.0F);
        hairPivot.addBox(0.0F, 0.0F, 0.0F, 0, 0, 0, 0.0F);

        hairClipRight = new ExtendedModelRenderer(this, 0, 37);
        hairClipRight.setPosition(-4.0F, -6.0F, 0.0F);
        hairClipRight.addBox(-1.25F, 0.5F, -4.1F, 2, 7, 2, 0.0F);
        RenderHelper.setRotation(hairClipRight, 0.0F, 0.0F, 0.06981317F);

        tail4 = new ExtendedModelRenderer(this, 0, 72);
        tail4.setPosition(0.0F, 0.0F, 2.0F);
        tail4.addBox(-2.0F, -1.5F, 0.0F, 4, 3, 2, 0.0F);

        tail5 = new ExtendedModelRenderer(this, 0, 72);
        tail5.setPosition(0.0F, 0.0F, 2.0F);
        tail5.addBox(-2.0F, -1.5F, 0.0F, 4, 3, 2, 0.0F);


        legR = new ExtendedModelRenderer(this, 0, 16);
        legR.setPosition(-2.5F, 4.0F, 0.0F);
        legR.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, 0.0F);

        earR3 = new ExtendedModelRenderer(this, 21, 73);
        earR3.setPosition(0.0F, 0.0F, 0.0F);
        earR3.addBox(-1.0F, -4.0F, -1.0F, 2, 1, 1, 0.0F);

        hairClipLeft = new ExtendedModelRenderer(this, 0, 37);
        hairClipLeft.setPosition(-4.0F, -6.0F, 0.0F);
        hairClipLeft.addBox(-2.1F, 6.5F, -4.1F, 1, 1, 1, 0.0F);
        // Uses the same angles as ornamentRight with the Y and Z signs flipped, so the two small
        // boxes mirror each other across the head.
        RenderHelper.setRotation(hairClipLeft, -2.311555F, -0.9067919F, 3.0849326F);

        hairBackLeft = new ExtendedModelRenderer(this, 30, 44);
        hairBackLeft.setPosition(-4.0F, -6.0F, 0.0F);
        hairBackLeft.addBox(-1.5F, 1.0F, -2.0F, 1, 3, 3, 0.0F);
        RenderHelper.setRotation(hairBackLeft, 0.0F, 0.0F, 0.06981317F);

        hairBackCenter = new ExtendedModelRenderer(this, 16, 44);
        hairBackCenter.setPosition(0.0F, -6.0F, -4.0F);
        hairBackCenter.addBox(-1.0F, 2.0F, -1.0F, 2, 2, 1, 0.0F);

        earL2 = new ExtendedModelRenderer(this, 21, 71);
        earL2.setPosition(0.0F, 0.0F, 0.0F);
        earL2.addBox(-2.0F, -3.0F, -1.0F, 4, 1, 1, 0.0F);

        legL2 = new ExtendedModelRenderer(this, 0, 26);
        legL2.setPosition(0.0F, 6.0F, 0.0F);
        legL2.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, 0.0F);

        // ribbonLeft and ribbonRight start at a pitch of about -0.26. The ribbon sway at the end
        // of setRotationAngles rebuilds their pitch around that same value each frame.
        ribbonLeft = new ExtendedModelRenderer(this, 37, 15).setForceDark();
        ribbonLeft.setPosition(0.0F, 2.5F, -2.0F);
        ribbonLeft.addBox(0.0F, 0.0F, -0.8F, 1, 3, 0, 0.0F);
        RenderHelper.setRotation(ribbonLeft, -0.2617994F, 0.0F, -0.27925268F);

        sideLockLeft = new ExtendedModelRenderer(this, 22, 44);
        sideLockLeft.setPosition(0.0F, -6.0F, -4.0F);
        sideLockLeft.addBox(-4.0F, 2.0F, -1.0F, 2, 1, 1, 0.0F);

        skirt = new ExtendedModelRenderer(this, 0, 48).setForceDark();
        skirt.setPosition(0.0F, 1.0F, 0.0F);
        skirt.addBox(-4.5F, 0.0F, -2.5F, 9, 2, 6, 0.0F);

        tailTieLeft = new ExtendedModelRenderer(this, 30, 44);
        tailTieLeft.setPosition(0.0F, -6.0F, 4.0F);
        tailTieLeft.addBox(-1.0F, 1.0F, 0.0F, 2, 7, 2, 0.0F);

        body3 = new ExtendedModelRenderer(this, 32, 0);
        body3.setPosition(0.0F, -3.7F, -1.25F);
        body3.addBox(-3.0F, -1.5F, -1.5F, 6, 3, 3, 0.0F);
        RenderHelper.setRotation(body3, 0.9599311F, 0.0F, 0.0F);


        tailTieRight = new ExtendedModelRenderer(this, 30, 44);
        tailTieRight.setPosition(4.0F, -6.0F, 0.0F);
        tailTieRight.addBox(-2.5F, 5.0F, 1.0F, 1, 2, 1, 0.0F);
        RenderHelper.setRotation(tailTieRight, 0.0F, 0.0F, -0.82030475F);

        bowTieRight = new ExtendedModelRenderer(this, 32, 15);
        // The mirror flag (field_78809_i) is set before addBox so that the box added next is built
        // with a mirrored texture, making bowTieRight a reflection of bowTieLeft, which shares its
        // UV at (32, 15).
        bowTieRight.field_78809_i = true;
        bowTieRight.setPosition(0.0F, 2.5F, -2.0F);
        bowTieRight.addBox(0.5F, -1.0F, -0.75F, 2, 2, 1, 0.0F);
        RenderHelper.setRotation(bowTieRight, -0.10471976F, 0.0F, 0.08726646F);

        hairBraidRight = new ExtendedModelRenderer(this, 30, 44);
        hairBraidRight.setPosition(-4.0F, -6.0F, 0.0F);
        hairBraidRight.addBox(-0.5F, 4.0F, -3.0F, 1, 2, 3, 0.0F);
        RenderHelper.setRotation(hairBraidRight, 0.0F, 0.0F, 0.13962634F);

        earR2 = new ExtendedModelRenderer(this, 21, 71);
        earR2.setPosition(0.0F, 0.0F, 0.0F);
        earR2.addBox(-2.0F, -3.0F, -1.0F, 4, 1, 1, 0.0F);

        hairBraidLeft = new ExtendedModelRenderer(this, 30, 44);
        hairBraidLeft.setPosition(-4.0F, -6.0F, 0.0F);
        hairBraidLeft.addBox(-0.95F, 0.0F, -4.0F, 1, 4, 8, 0.0F);
        RenderHelper.setRotation(hairBraidLeft, 0.0F, 0.0F, 0.06981317F);

        tail3 = new ExtendedModelRenderer(this, 0, 72);
        tail3.setPosition(0.0F, 0.0F, 2.0F);
        tail3.addBox(-2.0F, -1.5F, 0.0F, 4, 3, 2, 0.0F);

        earL4 = new ExtendedModelRenderer(this, 30, 44);
        earL4.setPosition(0.0F, 0.0F, 0.0F);
        earL4.addBox(-2.0F, -1.0F, -0.5F, 4, 2, 1, 0.0F);

        tail2 = new ExtendedModelRenderer(this, 9, 66);
        tail2.setPosition(0.0F, 0.0F, 2.0F);
        tail2.addBox(-1.5F, -1.5F, 0.0F, 3, 3, 2, 0.0F);

        neck = new ExtendedModelRenderer(this, 16, 35);
        neck.setPosition(0.0F, -6.0F, 0.0F);
        neck.addBox(-2.5F, -1.0F, -2.5F, 5, 1, 5, 0.0F);

        bowTieLeft = new ExtendedModelRenderer(this, 32, 15);
        bowTieLeft.setPosition(0.0F, 2.5F, -2.0F);
        bowTieLeft.addBox(-2.5F, -1.0F, -0.75F, 2, 2, 1, 0.0F);
        RenderHelper.setRotation(bowTieLeft, -0.10471976F, 0.0F, -0.08726646F);

        tail1 = new ExtendedModelRenderer(this, 0, 66);
        tail1.setPosition(0.0F, 1.0F, 3.0F);
        tail1.addBox(-1.0F, -1.0F, 0.0F, 2, 2, 2, 0.0F);

        sideHairRight = new ExtendedModelRenderer(this, 30, 44);
        sideHairRight.setPosition(0.0F, -6.0F, 4.0F);
        sideHairRight.addBox(2.0F, 1.0F, 0.0F, 2, 7, 2, 0.0F);
        RenderHelper.setRotation(sideHairRight, 0.06981317F, 0.0F, -0.06981317F);

        sideHairLeft = new ExtendedModelRenderer(this, 0, 37);
        sideHairLeft.setPosition(4.0F, -6.0F, 0.0F);
        sideHairLeft.addBox(-0.7F, 0.5F, -4.1F, 2, 7, 2, 0.0F);
        RenderHelper.setRotation(sideHairLeft, 0.0F, 0.0F, -0.06981317F);

        earR1 = new ExtendedModelRenderer(this, 21, 67);
        earR1.setPosition(-3.0F, -6.0F, 1.0F);
        earR1.addBox(-2.5F, -2.0F, -1.0F, 5, 3, 1, 0.0F);
        RenderHelper.setRotation(earR1, 0.0F, 0.0F, -0.34906584F);

        sideLockRight = new ExtendedModelRenderer(this, 22, 44);
        sideLockRight.setPosition(0.0F, -6.0F, -4.0F);
        sideLockRight.addBox(2.0F, 2.0F, -1.0F, 2, 1, 1, 0.0F);

        legL = new ExtendedModelRenderer(this, 0, 16);
        legL.setPosition(2.5F, 4.0F, 0.0F);
        legL.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, 0.0F);

        armR = new ExtendedModelRenderer(this, 42, 14);
        armR.setPosition(-3.0F, -6.0F, 0.0F);
        armR.addBox(-3.0F, 0.0F, -1.5F, 3, 6, 3, 0.0F);

        hairTassel = new ExtendedModelRenderer(this, 32, 15);
        hairTassel.setPosition(0.0F, 2.5F, -2.0F);
        hairTassel.addBox(-0.5F, -0.5F, -1.0F, 1, 1, 1, 0.0F);
        RenderHelper.setRotation(hairTassel, -0.10471976F, 0.0F, 0.0F);

        rightHand = new ExtendedModelRenderer(this, 32, 7);
        rightHand.setPosition(0.0F, 0.0F, 0.0F);
        rightHand.addBox(-3.5F, -0.2F, -2.0F, 4, 3, 4, 0.0F);

        legR2 = new ExtendedModelRenderer(this, 0, 26);
        legR2.setPosition(0.0F, 6.0F, 0.0F);
        legR2.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, 0.0F);

        earL1 = new ExtendedModelRenderer(this, 21, 67);
        earL1.setPosition(3.0F, -6.0F, 1.0F);
        earL1.addBox(-2.5F, -2.0F, -1.0F, 5, 3, 1, 0.0F);
        RenderHelper.setRotation(earL1, 0.0F, 0.0F, 0.34906584F);

        // Another zero-size joint. It hangs off neck and carries the bow ties, ribbons and tassel,
        // so they move with the neck and not with the head.
        neckPivot = new ExtendedModelRenderer(this, 0, 0);
        neckPivot.setPosition(0.0F, -2.0F, 0.0F);
        neckPivot.addBox(0.0F, 0.0F, 0.0F, 0, 0, 0, 0.0F);

        hairTopBack = new ExtendedModelRenderer(this, 30, 44);
        hairTopBack.setPosition(4.0F, -6.0F, 0.0F);
        hairTopBack.addBox(0.5F, 7.0F, 1.0F, 1, 1, 2, 0.0F);
        RenderHelper.setRotation(hairTopBack, 0.0F, 0.0F, -0.13962634F);

        bowLeft = new ExtendedModelRenderer(this, 30, 44);
        bowLeft.setPosition(-4.0F, -6.0F, 0.0F);
        bowLeft.addBox(-1.5F, 7.0F, 1.0F, 1, 1, 2, 0.0F);
        RenderHelper.setRotation(bowLeft, 0.0F, 0.0F, 0.13962634F);

        skirtBack = new ExtendedModelRenderer(this, 0, 56).setForceDark();
        skirtBack.setPosition(0.0F, 0.0F, 0.0F);
        skirtBack.addBox(-5.5F, 1.0F, -3.5F, 11, 2, 8, 0.0F);

        hairClipBack = new ExtendedModelRenderer(this, 30, 44);
        hairClipBack.setPosition(4.0F, -6.0F, 0.0F);
        hairClipBack.addBox(-0.5F, 4.0F, -3.0F, 1, 2, 3, 0.0F);
        RenderHelper.setRotation(hairClipBack, 0.0F, 0.0F, -0.06981317F);

        frillLeft = new ExtendedModelRenderer(this, 30, 44);
        frillLeft.setPosition(-4.0F, -6.0F, 0.0F);
        frillLeft.addBox(-2.0F, 1.0F, 1.0F, 2, 6, 3, 0.0F);
        RenderHelper.setRotation(frillLeft, 0.0F, 0.0F, 0.13962634F);

        earR4 = new ExtendedModelRenderer(this, 30, 44);
        earR4.setPosition(0.0F, 0.0F, 0.0F);
        earR4.addBox(-2.0F, -1.0F, -0.5F, 4, 2, 1, 0.0F);

        leftHand = new ExtendedModelRenderer(this, 32, 7);
        leftHand.setPosition(0.0F, 0.0F, 0.0F);
        leftHand.addBox(-0.5F, -0.2F, -2.0F, 4, 3, 4, 0.0F);

        earL5 = new ExtendedModelRenderer(this, 30, 44);
        earL5.setPosition(0.0F, 0.0F, 0.0F);
        earL5.addBox(-1.5F, -2.0F, -0.5F, 3, 1, 1, 0.0F);

        ribbonRight = new ExtendedModelRenderer(this, 37, 15).setForceDark();
        ribbonRight.setPosition(0.0F, 2.5F, -2.0F);
        ribbonRight.addBox(-1.0F, 0.0F, -0.75F, 1, 3, 0, 0.0F);
        RenderHelper.setRotation(ribbonRight, -0.2617994F, 0.0F, 0.27925268F);

        armL2 = new ExtendedModelRenderer(this, 42, 32);
        armL2.setPosition(1.5F, 6.0F, 0.0F);
        armL2.addBox(-1.5F, 0.0F, -1.5F, 3, 6, 3, 0.0F);

        frillBackRight = new ExtendedModelRenderer(this, 30, 44);
        frillBackRight.setPosition(4.0F, -6.0F, 0.0F);
        frillBackRight.addBox(0.0F, 1.0F, 1.0F, 2, 6, 3, 0.0F);
        RenderHelper.setRotation(frillBackRight, 0.0F, 0.0F, -0.13962634F);

        sideHairBack = new ExtendedModelRenderer(this, 30, 44);
        sideHairBack.setPosition(4.0F, -6.0F, 0.0F);
        sideHairBack.addBox(0.5F, 1.0F, -2.0F, 1, 3, 3, 0.0F);
        RenderHelper.setRotation(sideHairBack, 0.0F, 0.0F, -0.06981317F);

        earR5 = new ExtendedModelRenderer(this, 30, 44);
        earR5.setPosition(0.0F, 0.0F, 0.0F);
        earR5.addBox(-1.5F, -2.0F, -0.5F, 3, 1, 1, 0.0F);

        armL = new ExtendedModelRenderer(this, 42, 14);
        armL.setPosition(3.0F, -6.0F, 0.0F);
        armL.addBox(0.0F, 0.0F, -1.5F, 3, 6, 3, 0.0F);

        frillBackLeft = new ExtendedModelRenderer(this, 30, 44);
        frillBackLeft.setPosition(0.0F, -6.0F, 4.0F);
        frillBackLeft.addBox(-4.0F, 1.0F, 0.0F, 2, 7, 2, 0.0F);
        RenderHelper.setRotation(frillBackLeft, 0.06981317F, 0.0F, 0.06981317F);

        hairTopBackLeft = new ExtendedModelRenderer(this, 16, 41);
        hairTopBackLeft.setPosition(0.0F, -6.0F, -4.0F);
        hairTopBackLeft.addBox(-4.0F, 0.0F, -1.0F, 8, 2, 1, 0.0F);

        earL3 = new ExtendedModelRenderer(this, 21, 73);
        earL3.setPosition(0.0F, 0.0F, 0.0F);
        earL3.addBox(-1.0F, -4.0F, -1.0F, 2, 1, 1, 0.0F);

        // Wires the hierarchy. The order of these calls does not matter for placement, but each
        // parent chosen here decides which rotations a part inherits. For example, the ears sit
        // under hairPivot, so they turn with head.
        tail5.addChildModel(tail6);
        hairPivot.addChildModel(bangs);
        hairPivot.addChildModel(ornamentRight);
        hairPivot.addChildModel(hairFlapRight);
        armR.addChildModel(armR2);
        body1.addChildModel(body2);
        hairPivot.addChildModel(tasselLeft);
        head.addChildModel(hairPivot);
        hairPivot.addChildModel(hairClipRight);
        tail3.addChildModel(tail4);
        tail4.addChildModel(tail5);
        body1.addChildModel(legR);
        earR1.addChildModel(earR3);
        hairPivot.addChildModel(hairClipLeft);
        hairPivot.addChildModel(hairBackLeft);
        hairPivot.addChildModel(hairBackCenter);
        earL1.addChildModel(earL2);
        legL.addChildModel(legL2);
        neckPivot.addChildModel(ribbonLeft);
        hairPivot.addChildModel(sideLockLeft);
        body1.addChildModel(skirt);
        hairPivot.addChildModel(tailTieLeft);
        body2.addChildModel(body3);
        hairPivot.addChildModel(tailTieRight);
        neckPivot.addChildModel(bowTieRight);
        hairPivot.addChildModel(hairBraidRight);
        earR1.addChildModel(earR2);
        hairPivot.addChildModel(hairBraidLeft);
        tail2.addChildModel(tail3);
        earL1.addChildModel(earL4);
        // Together with the links above, this forms the chain tail1, tail2, tail3, tail4, tail5,
        // tail6 under body1. Rotating one segment carries every segment after it.
        tail1.addChildModel(tail2);
        body2.addChildModel(neck);
        neckPivot.addChildModel(bowTieLeft);
        body1.addChildModel(tail1);
        hairPivot.addChildModel(sideHairRight);
        hairPivot.addChildModel(sideHairLeft);
        hairPivot.addChildModel(earR1);
        hairPivot.addChildModel(sideLockRight);
        body1.addChildModel(legL);
        body2.addChildModel(armR);
        neckPivot.addChildModel(hairTassel);
        armR.addChildModel(rightHand);
        legR.addChildModel(legR2);
        hairPivot.addChildModel(earL1);
        neck.addChildModel(neckPivot);
        hairPivot.addChildModel(hairTopBack);
        hairPivot.addChildModel(bowLeft);
        skirt.addChildModel(skirtBack);
        body2.addChildModel(head);
        hairPivot.addChildModel(hairClipBack);
        hairPivot.addChildModel(frillLeft);
        earR1.addChildModel(earR4);
        armL.addChildModel(leftHand);
        earL1.addChildModel(earL5);
        neckPivot.addChildModel(ribbonRight);
        armL.addChildModel(armL2);
        hairPivot.addChildModel(frillBackRight);
        hairPivot.addChildModel(sideHairBack);
        earR1.addChildModel(earR5);
        body2.addChildModel(armL);
        hairPivot.addChildModel(frillBackLeft);
        hairPivot.addChildModel(hairTopBackLeft);
        earL1.addChildModel(earL3);

        // root, pelvis and body1 are linked last. bindParts runs only once the whole tree exists,
        // because it measures legL, legL2 and body1.
        root.addChildModel(pelvis);
        pelvis.addChildModel(body1);
        this.bindParts();
    }

    // Hands the shared parts over to the base model, which animates and measures them.
    private void bindParts() {
        this.headPart = head;
        this.bodyPart = body1;
        this.bodyPart2 = body2;
        this.rightArmPart = armR;
        this.rightArmPart2 = armR2;
        this.leftArmPart = armL;
        this.leftArmPart2 = armL2;
        this.rightLegPart = legR;
        this.rightLegPart2 = legR2;
        this.leftLegPart = legL;
        this.leftLegPart2 = legL2;

        // pivotPart is body1, the same part that render passes to renderModel.
        partsAssigned = true;
        pivotPart = body1;

        legHeight = KemonoModelBase.partHeight(legL);
        // standingHeight adds the measured heights of upper leg, lower leg and body1, and
        // legHeight keeps the upper leg alone. Changing the box heights of those three parts
        // changes both values.
        standingHeight = KemonoModelBase.partHeight(legL) + KemonoModelBase.partHeight(legL2) + KemonoModelBase.partHeight(body1);
    }


    /**
     * Draws the whole model through the base renderModel, passing body1 (also the pivotPart) and
     * root, the top of the tree built above.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        renderModel(body1, root, matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Poses the shared parts for one entity. It runs the resets, then exactly one base pose path,
     * then the optional mode pose, attack swing and ribbon sway. Angles are radians, with X
     * rotation in field_78795_f, Y in field_78796_g and Z in field_78808_h.
     */
    @Override
    public void setRotationAngles(MatrixStack matrixStack, Mob entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // A mob that is not a KemonoEntity, or one that is not charged, returns before any reset,
        // so the parts keep whatever pose was last written.
        if (!(entity instanceof KemonoEntity)) return;
        KemonoEntity kemono = (KemonoEntity) entity;

        if (!kemono.isCharged()) {
            return;
        }

        // A negative animStartTicks means unset; the entity tick count is captured once so each
        // instance's cycle starts at its own phase.
        if (animStartTicks < 0.0F) {
            animStartTicks = kemono.field_70173_aa;
        }

        // Offsets the age by the captured start tick. For example, ageInTicks 20.5 with
        // animStartTicks 300 gives a time of 320.5.
        float time = ageInTicks + animStartTicks;
        boolean idle = false;
        boolean keepTailIdle = false;

        // The reset calls run before any pose step. Many steps below use += on angles and rely on
        // starting from the values set here, rather than from last frame's pose.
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

        if (limbSwing != 0.0F) {
            // The walk swing uses cos(limbSwing * 0.6662). Adding pi inverts the arm term, so each
            // arm swings opposite to the leg on its side. With cos = 1 and amount 1, armR is
            // -0.75, armL 0.75, legR 1.4 and legL -1.4. When limbSwing is exactly 0 the arms and
            // legs keep their reset angles.
            armR.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.5F * limbSwingAmount * 0.5F;
            armL.field_78795_f = -armR.field_78795_f;
            legR.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
            legL.field_78795_f = -legR.field_78795_f;
        }

        int fleeState = kemono.getFleeState();

        // only the head variant matching the current state is shown
        for (int index = headVariants.size() - 1; index >= 0; --index) {
            ExtendedModelRenderer headVariant = headVariants.get(index);
            // A fleeState outside 0 to 3 leaves all four variants hidden (field_78806_j false).
            // For example, fleeState 2 shows only head4, the variant textured at (32, 77).
            headVariant.field_78806_j = (index == fleeState);
        }

        // 0.017453289 is pi/180, which converts the degree inputs to radians. A 45 degree yaw
        // becomes about 0.785.
        head.field_78796_g = netHeadYaw * 0.017453289F;
        head.field_78795_f = headPitch * 0.017453289F;
        // time % 1.0 keeps only the fraction of the tick, so 320.5 passes 0.5 to getHeadRoll.
        head.field_78808_h = kemono.getHeadRoll(time % 1.0F);

        // Ear yaw is zeroed because the flicker below adjusts it with -= and +=.
        earR1.field_78796_g = 0.0F;
        earL1.field_78796_g = 0.0F;

        // sin(time * 0.015) * 20 lies within ±1 only when the sine is within ±0.05, which is near
        // each zero crossing. Crossings come about every 209 ticks, and each window lasts about
        // 6.7 ticks. Only then do the ears twitch in opposite directions, by up to 0.2 at sin(time
        // * 1.6).
        float porproise = MathHelper.func_76126_a(time * 0.015F) * 20.0F;

        if (porproise <= 1.0F && porproise >= -1.0F) {
            float earFlicker = MathHelper.func_76126_a(time * 1.6F) * 0.2F;
            earR1.field_78796_g -= earFlicker;
            earL1.field_78796_g += earFlicker;
        }

        // Tail yaw and roll for segments 1 to 5 are cleared here because most later tail steps add
        // to them. tail6 is not included.
        tail1.field_78796_g =
                tail2.field_78796_g =
                        tail3.field_78796_g =
                                tail4.field_78796_g =
                                        tail5.field_78796_g = 0.0F;
        tail1.field_78808_h =
                tail2.field_78808_h =
                        tail3.field_78808_h =
                                tail4.field_78808_h =
                                        tail5.field_78808_h = 0.0F;

        // Flying skips every later step, including the mode pose, attack swing and ribbon sway. It
        // sets only the idle tail pitch and calls animateSpecial with the tick fraction.
        if (kemono.isFlying) {
            animateTailIdle(time);
            this.animateSpecial(kemono, time % 1.0F, time, limbSwing, limbSwingAmount, 1.0F);
            return;
        }

        boolean sitting = kemono.isSitting();

        // Riding, or an isSwimming value of 0 or less, takes the land paths. Any positive
        // isSwimming while not riding takes the swimming path in the final else.
        if (kemono.isRiding() || kemono.isSwimming <= 0) {
            // The seated pose is used for both sitting and riding, and marks the frame idle so the
            // arm wave applies later.
            if (sitting || kemono.isRiding()) {
                idle = true;
                legR.field_78795_f = -1.5F;
                legR.field_78796_g = 0.1F;
                legR.field_78808_h = 0.04F;

                legL.field_78795_f = -1.5F;
                legL.field_78796_g = -0.1F;
                legL.field_78808_h = -0.04F;

                armR.field_78795_f = 0.2F;
                armL.field_78795_f = 0.2F;

                tail1.field_78795_f = -0.2F;
                tail2.field_78795_f =
                        tail3.field_78795_f =
                                tail4.field_78795_f =
                                        tail5.field_78795_f = 0.05F;
                tail1.field_78796_g += MathHelper.func_76126_a(time * 0.067F) * 0.1F;
                tail2.field_78796_g += MathHelper.func_76134_b(time * 0.067F) * 0.3F;

                // A chained += yields each updated value. tail5 gets s = sin(time * 0.067) * 0.3,
                // then tail4 adds that result, then tail3 adds tail4's result. Because the yaws
                // were zeroed above, all three end at s. On nonzero starting values the chain
                // would add up instead.
                tail3.field_78796_g +=
                        tail4.field_78796_g +=
                                tail5.field_78796_g += MathHelper.func_76126_a(time * 0.067F) * 0.3F;

                // Moves the whole matrix 0.45 along Y for the seated pose. This is applied to the
                // stack, not to a part.
                KemonoModelBase.translate(matrixStack, 0.0F, 0.45F, 0.0F);
            } else if (kemono.func_70608_bn() && kemono.getOnBed() > 0) {
                switch (kemono.getOnBed()) {
                    case 1:
                        setBodyRotation(matrixStack, 0.0F);

                        // The sway oscillates 0.084 ± 0.025 with a period of about 94 ticks, which
                        // is 2π/0.067. It widens the two arms by the same amount in opposite Z
                        // directions.
                        float breathSway = MathHelper.func_76126_a(time * 0.067F) * 0.025F + 0.084F;

                        RenderHelper.setRotation(armR, 0.12217305F, 0.0F, -0.08726646F - breathSway);
                        RenderHelper.setRotation(armR2, -1.5358897F, -0.82030475F, 0.41887903F);

                        RenderHelper.setRotation(armL, 0.12217305F, 0.0F, 0.08726646F + breathSway);
                        RenderHelper.setRotation(armL2, -1.5358897F, 0.82030475F, -0.41887903F);

                        float headTilt = 0.2F;

                        // The same 0.2 tilts the head, spreads the upper legs' yaw in opposite
                        // directions, and lowers both leg pitches. Changing it moves all three
                        // together.
                        head.field_78795_f = headTilt;
                        legR.field_78796_g += -headTilt;
                        legL.field_78796_g += headTilt;

                        legR.field_78795_f += -headTilt;
                        legL.field_78795_f += -headTilt;

                        float kneeBend = 0.45F;
                        legR2.field_78795_f += kneeBend;
                        legL2.field_78795_f += kneeBend;

                        tail1.field_78795_f = -1.5F;
                        tail2.field_78808_h =
                                tail3.field_78808_h =
                                        tail4.field_78808_h = 0.05F;
                        tail5.field_78808_h = -0.05F;
                        break;
                    case 2:
                        setBodyRotation(matrixStack, -104.0F);

                        head.field_78795_f = 0.3F;
                        // Chained assignment gives body2 the same 0.4 for both X and Y rotation.
                        body2.field_78795_f = body2.field_78796_g = 0.4F;

                        float sideSway = MathHelper.func_76126_a(time * 0.067F) * 0.025F;

                        RenderHelper.setRotation(armR, -0.7740535F - sideSway, -0.7285004F, -0.31869712F);
                        RenderHelper.setRotation(armR2, -0.4886922F + sideSway, 0.0F, 0.68294734F);

                        RenderHelper.setRotation(armL, -1.4114478F + sideSway / 2.0F, 0.3642502F, -0.08726646F);
                        RenderHelper.setRotation(armL2, -0.6457718F, 0.034906585F, 0.0F);
                        legR.field_78795_f = -1.092F;
                        legR.field_78796_g = -0.174F;
                        legL.field_78795_f = -0.637F;
                        legL.field_78796_g = 0.174F;

                        legR2.field_78795_f = 0.593F;
                        legR2.field_78796_g = 0.174F;
                        legR2.field_78808_h = -0.43F;
                        legL2.field_78795_f = 0.959F;

                        tail1.field_78795_f = -0.593F;
                        tail2.field_78795_f =
                                tail3.field_78795_f =
                                        tail4.field_78795_f =
                                                tail5.field_78795_f = -0.049F;

                        tail1.field_78796_g =
                                tail2.field_78796_g =
                                        tail3.field_78796_g = 0.174F;

                        tail4.field_78796_g =
                                tail5.field_78796_g = -0.08F;

                        tail1.field_78808_h =
                                tail2.field_78808_h =
                                        tail3.field_78808_h = 0.049F;

                        tail4.field_78808_h =
                                tail5.field_78808_h = -0.049F;
                        break;
                    case 3:
                        setBodyRotation(matrixStack, 106.0F);

                        head.field_78795_f = 0.6F;
                        body2.field_78795_f = 0.8F;
                        body2.field_78796_g = -0.4F;

                        float curlSway = MathHelper.func_76126_a(time * 0.067F) * 0.025F;

                        RenderHelper.setRotation(armR, -0.68294734F - curlSway / 2.0F, 0.13665928F, -0.63739425F);
                        RenderHelper.setRotation(armR2, -0.5009095F, -0.5009095F, -1.6845918F);

                        RenderHelper.setRotation(armL, -0.3642502F + curlSway, 0.8651597F, -0.08726646F);
                        RenderHelper.setRotation(armL2, -1.9123572F - curlSway, 0.0F, 0.4098033F);
                        legR.field_78795_f = -1.684F;
                        legR.field_78796_g = -0.174F;
                        legL.field_78795_f = -1.639F;
                        legL.field_78796_g = 0.174F;

                        legR2.field_78795_f = 2.003F;
                        legR2.field_78796_g = 0.227F;
                        legL2.field_78795_f = 2.231F;
                        legL2.field_78796_g = -0.136F;
                        legL2.field_78808_h = -0.182F;

                        tail1.field_78795_f = -0.6F;
                        tail2.field_78795_f =
                                tail3.field_78795_f = -0.2F;
                        tail4.field_78795_f = -0.25F;
                        tail5.field_78795_f = -0.3F;
                        tail1.field_78796_g = -1.0F;
                        tail2.field_78796_g =
                                tail3.field_78796_g =
                                        tail4.field_78796_g = 0.273F;
                        tail5.field_78796_g = 0.091F;
                        tail1.field_78808_h = 0.637F;
                        break;
                    case 4:
                        setBodyRotation(matrixStack, -180.0F);

                        head.field_78795_f = -0.3F;
                        body2.field_78795_f = -0.25F;

                        float backSway = MathHelper.func_76126_a(time * 0.067F) * 0.02F;

                        RenderHelper.setRotation(armR, -2.276433F - backSway, 0.13665928F, -0.5462881F);
                        RenderHelper.setRotation(armR2, 2.959555F + backSway, -1.0016445F, 1.6845918F);

                        RenderHelper.setRotation(armL, -1.8668041F - backSway, -0.5009095F, -0.27314404F);
                        RenderHelper.setRotation(armL2, 1.2292354F + backSway, 2.5497515F, 2.2310543F);

                        legR.field_78796_g = -0.227F;
                        legL.field_78796_g = 0.182F;
                        legR2.field_78808_h = 0.136F;

                        legL2.field_78796_g =
                                legL2.field_78808_h = -0.091F;
                        tail1.field_78795_f = -1.3F;
                        tail2.field_78795_f =
                                tail3.field_78795_f =
                                        tail4.field_78795_f =
                                                tail5.field_78795_f = -0.1F;
                        break;
                    case 5:
                        setBodyRotation(matrixStack, 0.0F);

                        head.field_78795_f = 0.2F;

                        float spreadSway = MathHelper.func_76126_a(time * 0.067F) * 0.025F + 0.06F;

                        RenderHelper.setRotation(armR, 0.18203785F, 0.091106184F - spreadSway, 0.95609134F);
                        // Adding pi turns each forearm half a turn around Y. The spread sway is
                        // added on one side and subtracted on the other, so the two forearms move
                        // symmetrically.
                        RenderHelper.setRotation(armR2, 0.18203785F, (float) Math.PI + spreadSway, 0.22759093F);

                        RenderHelper.setRotation(armL, 0.18203785F, -0.091106184F + spreadSway, -1.0016445F);
                        RenderHelper.setRotation(armL2, 0.18203785F, -1.0F * (float) Math.PI - spreadSway, -0.13665928F);

                        RenderHelper.setRotation(legL, -0.091106184F, -0.13665928F, -0.3642502F);
                        RenderHelper.setRotation(legR2, 0.27314404F, 0.0F, 0.0F);

                        RenderHelper.setRotation(legR, -0.091106184F, 0.18203785F, 0.27314404F);
                        RenderHelper.setRotation(legL2, 0.27314404F, 0.0F, 0.0F);

                        // Case 5 is the only pose that sets tail6, which the yaw and roll clears
                        // above leave untouched.
                        tail1.field_78795_f = -1.9198622F;
                        tail2.field_78795_f =
                                tail3.field_78795_f = 0.08726646F;
                        tail4.field_78795_f =
                                tail5.field_78795_f =
                                        tail6.field_78795_f = 0.13962634F;
                        break;
                }
                // This is set after the switch, so any positive getOnBed value still enables the
                // walking tail sway later, including values with no matching case.
                keepTailIdle = true;
            } else {
                // Non-zero strength, or a variant of 0 or less, uses the hiding shiver or a plain
                // idle. Only zero strength with a positive variant reaches the variant arm poses.
                if (kemono.getStrength() != 0 || kemono.getVariant() <= 0) {
                    if (kemono.isHiding()) {
                        keepTailIdle = true;
                        // The shiver moves by ±0.06 at sin(time * 0.8). It is added on one arm and
                        // subtracted on the other, and reversed on the forearms, so the arms
                        // tremble against each other.
                        float shiver = MathHelper.func_76126_a(time * 0.8F) * 0.06F;

                        armR.field_78795_f = -0.4F + shiver;
                        armL.field_78795_f = -0.4F - shiver;
                        armR.field_78808_h = -0.4F;
                        armL.field_78808_h = 0.4F;
                        armR2.field_78795_f = -0.5F - shiver;
                        armL2.field_78795_f = -0.5F + shiver;
                        animateTailIdle(time);
                    } else {
                        idle = true;
                        keepTailIdle = true;
                        animateTailIdle(time);
                    }
                } else {
                    keepTailIdle = true;

                    if (kemono.getVariant() == 2) {
                        float armSway = MathHelper.func_76126_a(time * 0.067F) * 0.04F;
                        // Variants 2 and 3 add a slow look-around of up to ±0.3 on top of the head
                        // yaw set from netHeadYaw.
                        head.field_78796_g += MathHelper.func_76126_a(time * 0.2F) * 0.3F;

                        RenderHelper.setRotation(body2, 0.4F, 0.0F, 0.0F);

                        RenderHelper.setRotation(armR, -0.4553564F - armSway, -0.41887903F, -0.17453292F);
                        RenderHelper.setRotation(armR2, 0.22759093F, -1.0016445F, -0.4553564F);

                        RenderHelper.setRotation(armL, -0.5061455F - armSway, 0.18203785F, 0.17453292F);
                        RenderHelper.setRotation(armL2, 0.27314404F, 1.0927507F, 0.59184116F);
                    } else if (kemono.getVariant() == 3) {
                        float armSway = MathHelper.func_76126_a(time * 0.067F) * 0.04F;
                        head.field_78796_g += MathHelper.func_76126_a(time * 0.2F) * 0.3F;

                        RenderHelper.setRotation(body2, 0.4F, 0.0F, 0.0F);

                        RenderHelper.setRotation(armR, -0.5235988F - armSway, 0.6981317F, 0.0F);
                        RenderHelper.setRotation(armR2, -0.7853982F, -0.4712389F, -2.3561945F);

                        RenderHelper.setRotation(armL, -0.5235988F - armSway, -0.6981317F, 0.0F);
                        RenderHelper.setRotation(armL2, -0.7853982F, 0.4712389F, 2.3561945F);
                    } else {
                        float armSway = MathHelper.func_76126_a(time * 0.067F) * 0.03F;

                        RenderHelper.setRotation(armR, -0.43633232F, 0.08726646F + armSway, -0.61086524F);
                        RenderHelper.setRotation(armR2, -1.0471976F, -0.43633232F - armSway, -1.3089969F);

                        RenderHelper.setRotation(armL, -0.43633232F, 0.08726646F - armSway, 0.61086524F);
                        RenderHelper.setRotation(armL2, -1.1838568F, 0.43633232F + armSway, 1.3089969F);
                    }

                    animateTailIdle(time);
                }
            }
        } else {
            // Swimming pitches the head 0.3 further from its look pitch and reaches both arms
            // forward at -1.9. While an attack swing is in progress (field_217112_c above 0), the
            // main-hand arm pitches only -1.0.
            head.field_78795_f += -0.3F;

            if (field_217112_c <= 0.0F) {
                armR.field_78795_f = -1.9F;
                armL.field_78795_f = -1.9F;
            } else if (getMainSide(entity) == HandSide.RIGHT) {
                armR.field_78795_f = -1.0F;
                armL.field_78795_f = -1.9F;
            } else {
                armR.field_78795_f = -1.9F;
                armL.field_78795_f = -1.0F;
            }

            // isSwimming 2 kicks at cos(time * 1.2), a period of about 5.2 ticks. Any other
            // positive value uses 0.2, about 31.4 ticks. Leg pitches run 0.3 ± 0.4, from -0.1 to
            // 0.7, in opposite phase.
            float kick = MathHelper.func_76134_b(time * (kemono.isSwimming == 2 ? 1.2F : 0.2F)) * 0.4F;
            legR.field_78795_f = 0.3F + kick;
            legL.field_78795_f = 0.3F - kick;

            tail1.field_78795_f = -1.2F;

            tail2.field_78795_f =
                    tail3.field_78795_f =
                            tail4.field_78795_f =
                                    tail5.field_78795_f = 0.15F;

            tail1.field_78796_g += MathHelper.func_76126_a(time * 0.067F) * 0.1F;
            tail2.field_78796_g += MathHelper.func_76134_b(time * 0.067F) * 0.1F;
            tail3.field_78796_g += MathHelper.func_76134_b(time * 0.067F) * 0.1F;
            tail4.field_78796_g += MathHelper.func_76126_a(time * 0.067F) * 0.1F;
            tail5.field_78796_g += MathHelper.func_76126_a(time * 0.067F) * 0.1F;

            // Shifts the matrix and tips the whole model 30 degrees about X, so the swim pose lies
            // partly forward.
            KemonoModelBase.translate(matrixStack, 0.0F, 0.2F, -0.4F);
            KemonoModelBase.rotate(matrixStack, 30.0F, 1.0F, 0.0F, 0.0F);
        }

        // A non-zero strength layers a mode pose over the base pose. setRotation calls overwrite
        // all three angles of a part, while the += lines keep what came before.
        if (kemono.getStrength() != 0) {
            boolean isWeapon = false;
            boolean tailRaised = false;
            // sway moves ±0.2 with a period of about 31 ticks. Modes scale it by 1, 0.3, 0.2 or
            // 0.15 for head and body turns.
            float sway = MathHelper.func_76126_a(time * 0.2F) * 0.2F;

            // Modes 0, 2, 4, 6, 7, 8, 10, 12, 14 and 16 set isWeapon. Modes 2, 6, 12 and 16 also
            // raise the tail. Mode 1 and unlisted modes change nothing here.
            switch (kemono.getMode()) {
                case 0:
                    isWeapon = true;
                    head.field_78796_g += sway;
                    head.field_78795_f += 0.2F;

                    armR.field_78795_f = -0.3F;
                    armL.field_78795_f = -0.3F;

                    armR.field_78796_g = -0.5F;
                    armL.field_78796_g = 0.5F;

                    armR.field_78808_h = -0.6F;
                    armL.field_78808_h = 0.6F;

                    armR2.field_78795_f =
                            armL2.field_78795_f = -2.2F;

                    armR2.field_78796_g =
                            armL2.field_78796_g =
                                    armR2.field_78808_h =
                                            armL2.field_78808_h = 0.0F;
                    break;
                case 2:
                    isWeapon = true;
                    tailRaised = true;
                    RenderHelper.setRotation(body2, -0.08726646F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, 0.0F, -0.4537856F, -0.17453292F);
                    RenderHelper.setRotation(armL2, -2.4085543F, 0.3642502F, 0.4098033F);
                    RenderHelper.setRotation(armR, 0.0F, 0.4537856F, 0.17453292F);
                    RenderHelper.setRotation(armR2, -2.4085543F, -0.2617994F, -0.2617994F);
                    body2.field_78796_g += sway * 0.3F;
                    head.field_78796_g -= sway * 0.3F;
                    break;
                case 3:
                    RenderHelper.setRotation(body2, 0.18203785F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, -0.34906584F, 0.2268928F, 0.2617994F);
                    RenderHelper.setRotation(armL2, -0.91053826F, 0.8196066F, 1.0471976F);
                    RenderHelper.setRotation(armR, -0.34906584F, -0.2268928F, -0.2617994F);
                    RenderHelper.setRotation(armR2, -1.1693707F, -0.87266463F, -1.0471976F);
                    // sin(time * 0.9) * 0.01 radians becomes degrees through 57.295776 (180/pi),
                    // giving a sway of at most about 0.57 degrees about Y. Every odd mode from 3
                    // to 17 applies it.
                    KemonoModelBase.rotate(matrixStack, MathHelper.func_76126_a(time * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                    break;
                case 4:
                    isWeapon = true;
                    RenderHelper.setRotation(body2, 0.091106184F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, -0.2268928F, 0.4886922F, 0.0F);
                    RenderHelper.setRotation(armL2, 0.13665928F, 0.87266463F, 0.17453292F);
                    RenderHelper.setRotation(armR, -0.2268928F, -0.4886922F, 0.0F);
                    RenderHelper.setRotation(armR2, 0.04363323F, -0.87266463F, -0.17453292F);
                    body2.field_78796_g += sway * 0.3F;
                    head.field_78796_g -= sway * 0.3F;
                    break;
                case 5:
                    RenderHelper.setRotation(body2, -0.18203785F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, 0.68294734F, 0.2268928F, 0.2617994F);
                    RenderHelper.setRotation(armL2, -0.091106184F, 2.0943952F, 1.6390387F);
                    RenderHelper.setRotation(armR, 0.4553564F, -0.2268928F, -0.2617994F);
                    RenderHelper.setRotation(armR2, -0.3642502F, -2.0943952F, -1.6845918F);
                    KemonoModelBase.rotate(matrixStack, MathHelper.func_76126_a(time * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                    break;
                case 6:
                    isWeapon = true;
                    tailRaised = true;
                    RenderHelper.setRotation(body2, -0.05235988F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, 0.13613568F, -0.17453292F, -0.13613568F);
                    RenderHelper.setRotation(armR2, -0.08726646F, 0.045378562F, -0.17453292F);
                    RenderHelper.setRotation(armR, 0.13613568F, 0.17453292F, 0.13613568F);
                    RenderHelper.setRotation(armL2, -0.08726646F, -0.045378562F, 0.17453292F);
                    body2.field_78796_g += sway * 0.2F;
                    head.field_78796_g -= sway * 0.2F;
                    break;
                case 7:
                    isWeapon = true;
                    RenderHelper.setRotation(armL, -0.5009095F, -0.3642502F, 0.08726646F);
                    RenderHelper.setRotation(armL2, -2.4586453F, 2.1399481F, -1.2747885F);
                    RenderHelper.setRotation(armR, -0.31869712F, 0.5009095F, -0.045553092F);
                    RenderHelper.setRotation(armR2, -0.31869712F, -1.1383038F, -1.2747885F);
                    KemonoModelBase.rotate(matrixStack, MathHelper.func_76126_a(time * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                    break;
                case 8:
                    isWeapon = true;
                    RenderHelper.setRotation(body2, 0.40142572F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, -0.54105204F, 0.08726646F, 0.08726646F);
                    RenderHelper.setRotation(armL2, 0.0F, 1.4486233F, 0.17453292F);
                    RenderHelper.setRotation(armR, -0.54105204F, 0.08726646F, -0.08726646F);
                    RenderHelper.setRotation(armR2, 0.0F, -1.4486233F, -0.17453292F);
                    body2.field_78796_g += sway * 0.2F;
                    head.field_78796_g -= sway * 0.2F;
                    break;
                case 9:
                    RenderHelper.setRotation(body2, -0.034906585F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, 0.4098033F, 0.0F, -0.18203785F);
                    RenderHelper.setRotation(armL2, -3.0960395F, 1.3658947F, -1.6845918F);
                    RenderHelper.setRotation(armR, 0.3642502F, -0.3642502F, 0.045553092F);
                    RenderHelper.setRotation(armR2, -0.22759093F, -1.6845918F, -1.6390387F);
                    KemonoModelBase.rotate(matrixStack, MathHelper.func_76126_a(time * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                    break;
                case 10:
                    isWeapon = true;
                    RenderHelper.setRotation(head, 0.5F, 0.0F, 0.0F);
                    RenderHelper.setRotation(body2, 0.1F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, -1.0925761F, -0.27401668F, 0.9948377F);
                    RenderHelper.setRotation(armL2, -0.13665928F, 0.41015238F, 1.9577358F);
                    RenderHelper.setRotation(armR, -1.0925761F, 0.27227136F, -0.9948377F);
                    RenderHelper.setRotation(armR2, 0.0F, -0.41015238F, -1.9896754F);
                    head.field_78796_g -= sway;

                    // When not sitting, body1 and body2 turn by opposite amounts, so the hips sway
                    // while the chest on top of them turns back.
                    if (!sitting) {
                        body1.field_78796_g += sway * 0.15F;
                        body2.field_78796_g -= sway * 0.15F;
                    }
                    break;
                case 11:
                    RenderHelper.setRotation(head, 0.17453292F, 0.0F, 0.0F);
                    RenderHelper.setRotation(body1, -0.17453292F, 0.0F, 0.0F);
                    RenderHelper.setRotation(body2, 0.34906584F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, -0.40840703F, 0.18151425F, 0.18151425F);
                    RenderHelper.setRotation(armL2, -0.18151425F, 1.5934856F, 0.22759093F);
                    RenderHelper.setRotation(armR, -0.40840703F, -0.18151425F, -0.18151425F);
                    RenderHelper.setRotation(armR2, -0.18151425F, -1.410226F, -0.045378562F);
                    KemonoModelBase.rotate(matrixStack, MathHelper.func_76126_a(time * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                    break;
                case 12:
                    isWeapon = true;
                    tailRaised = true;
                    RenderHelper.setRotation(body1, -0.08726646F, 0.0F, 0.0F);
                    RenderHelper.setRotation(body2, 0.17453292F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, -1.134464F, -0.5934119F, 0.6806784F);
                    RenderHelper.setRotation(armL2, -0.13665928F, 0.41015238F, 2.2340214F);
                    RenderHelper.setRotation(armR, -1.134464F, 0.5934119F, -0.6806784F);
                    RenderHelper.setRotation(armR2, -0.045378562F, -0.41015238F, -2.2340214F);

                    if (!sitting) {
                        body1.field_78796_g += sway * 0.15F;
                        body2.field_78796_g -= sway * 0.15F;
                    }

                    head.field_78796_g -= sway;
                    break;
                case 13:
                    RenderHelper.setRotation(body1, 0.05235988F, 0.0F, 0.0F);
                    RenderHelper.setRotation(body2, -0.2617994F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, 0.18151425F, 0.090757124F, -0.4537856F);
                    RenderHelper.setRotation(armR, 0.18151425F, -0.090757124F, 0.4537856F);
                    RenderHelper.setRotation(armL2, -0.2617994F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armR2, -0.27227136F, 0.0F, 0.0F);
                    KemonoModelBase.rotate(matrixStack, MathHelper.func_76126_a(time * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                    break;
                case 14:
                    isWeapon = true;
                    RenderHelper.setRotation(body2, -0.017453292F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, 0.27227136F, -0.17453292F, -0.4553564F);
                    RenderHelper.setRotation(armL2, 2.268928F, 0.8651597F, -2.268928F);
                    RenderHelper.setRotation(armR, 0.27227136F, 0.13665928F, 0.5462881F);
                    RenderHelper.setRotation(armR2, 2.268928F, -0.82030475F, 2.268928F);
                    break;
                case 15:
                    RenderHelper.setRotation(body1, -0.09F, 0.0F, 0.0F);
                    RenderHelper.setRotation(body2, 0.5F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, -0.56425023F, -0.4F, -0.4553564F);
                    RenderHelper.setRotation(armL2, 0.4553564F, 2.1399481F, 1.8668041F);
                    RenderHelper.setRotation(armR, -0.7740535F, 0.6F, 0.0F);
                    RenderHelper.setRotation(armR2, -2.6862361F, -1.0471976F, 1.3658947F);

                    if (!sitting) {
                        RenderHelper.setRotation(legL2, 0.17453292F, 0.0F, 0.0F);
                        RenderHelper.setRotation(legR2, 0.17453292F, 0.0F, 0.0F);
                    }

                    KemonoModelBase.rotate(matrixStack, MathHelper.func_76126_a(time * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                    break;
                case 16:
                    isWeapon = true;
                    tailRaised = true;
                    RenderHelper.setRotation(body2, 0.034906585F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, -0.5462881F, -0.31869712F, 0.13665928F);
                    RenderHelper.setRotation(armL2, -2.8684487F, 2.003289F, -1.548107F);
                    RenderHelper.setRotation(armR, -0.5462881F, -0.18203785F, -0.091106184F);
                    RenderHelper.setRotation(armR2, 0.27314404F, -1.0471976F, -1.2292354F);
                    break;
                case 17:
                    RenderHelper.setRotation(body1, 0.10471976F, 0.0F, 0.0F);
                    RenderHelper.setRotation(body2, -0.5235988F, 0.0F, 0.0F);
                    RenderHelper.setRotation(armL, -0.3642502F, -0.3642502F, -0.18203785F);
                    RenderHelper.setRotation(armL2, 1.4570009F, 2.1399481F, 1.8668041F);
                    RenderHelper.setRotation(armR, -0.7740535F, 0.22759093F, 0.0F);
                    RenderHelper.setRotation(armR2, -0.4098033F, -1.548107F, 0.13665928F);

                    if (!sitting) {
                        RenderHelper.setRotation(legL2, 0.17453292F, 0.0F, 0.0F);
                    }

                    KemonoModelBase.rotate(matrixStack, MathHelper.func_76126_a(time * 0.9F) * 0.01F * 57.295776F, 0.0F, 1.0F, 0.0F);
                    break;
                default:
                    break;
            }

            // Weapon modes turn off the walking tail sway and swing the tail instead at time *
            // 0.1, about 63 ticks per cycle. tail1 gets ±0.2 and the later segments ±0.6, added on
            // top of whatever pose came before.
            if (isWeapon) {
                keepTailIdle = false;

                if (tailRaised) {
                    // Adds 1.4 to tail1 pitch, which rotates the whole chain because the other
                    // segments hang from tail1.
                    tail1.field_78795_f += 1.4F;
                }

                tail1.field_78796_g += MathHelper.func_76126_a(time * 0.1F) * 0.2F;

                tail2.field_78796_g += MathHelper.func_76134_b(time * 0.1F) * 0.6F;

                tail3.field_78796_g += MathHelper.func_76126_a(time * 0.1F) * 0.6F;
                tail4.field_78796_g += MathHelper.func_76126_a(time * 0.1F) * 0.6F;
                tail5.field_78796_g += MathHelper.func_76126_a(time * 0.1F) * 0.6F;
            }
        }

        if (keepTailIdle) {
            // Scales the walk swing up along the tail, from 0.5 to 0.9, so the tip moves most.
            // With cos = 1 and amount 1, walkSway is 1.2, so tail1 gains 0.6 and tail5 gains 1.08.
            float walkSway = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
            tail1.field_78796_g += walkSway * 0.5F;
            tail2.field_78796_g += walkSway * 0.6F;
            tail3.field_78796_g += walkSway * 0.7F;
            tail4.field_78796_g += walkSway * 0.8F;
            tail5.field_78796_g += walkSway * 0.9F;
        }

        if (idle) {
            // The wave runs from 0 to 0.1 with a period of about 70 ticks. It rolls the two arms
            // by opposite amounts, so they drift out and back together.
            float wave = MathHelper.func_76134_b(time * 0.09F) * 0.05F + 0.05F;
            armR.field_78808_h += wave;
            armL.field_78808_h -= wave;
        }

        // A positive swing progress (field_217112_c) layers an attack swing on the main-hand arm
        // over every pose above. body2 yaw is replaced here, not added to.
        if (field_217112_c > 0.0F) {
            HandSide hand = getMainSide(entity);
            // getArmForSide also zeroes that arm's forearm rotation, so the swing moves a straight
            // arm.
            ExtendedModelRenderer arm = this.getArmForSide(hand);

            // body2 yaw follows sin(sqrt(p) * 2π) * 0.2 and is negated for a left hand. For
            // example, p 0.0625 gives sqrt 0.25 and yaw 0.2, while p 0.25 gives sqrt 0.5 and yaw
            // 0.
            body2.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(field_217112_c) * ((float) Math.PI * 2.0F)) * 0.2F;

            if (hand == HandSide.LEFT) {
                body2.field_78796_g *= -1.0F;
            }

            // Subtracting body2 yaw from head yaw cancels the turn the head inherits from body2 as
            // its child.
            head.field_78796_g -= body2.field_78796_g;

            float swingSin = MathHelper.func_76126_a(field_217112_c * (float) Math.PI);
            float swingLift = MathHelper.func_76126_a(field_217112_c * (float) Math.PI) * -(head.field_78795_f - 0.7F) * 0.6F;

            // A positive head pitch is scaled to 40 percent before joining the arm pitch, while a
            // negative one is kept whole.
            float pitchBase = head.field_78795_f > 0.0F ? head.field_78795_f * 0.4F : head.field_78795_f;

            // For example, with p 0.5 and head pitch 0, swingSin is 1, swingLift is 1 * 0.7 * 0.6
            // = 0.42 and pitchBase is 0. The arm pitch then drops by 1.62 from its current value.
            arm.field_78795_f = pitchBase + (float) (arm.field_78795_f - (swingSin * 1.2D + swingLift));
            arm.field_78796_g += body2.field_78796_g * 2.0F;
            arm.field_78808_h += MathHelper.func_76126_a(field_217112_c * (float) Math.PI) * -0.6F;
        }

        // The ribbons go back to about their built pitch of -0.26 when standing still. Walking
        // tilts them in opposite directions by slightly different amounts, 0.1 and 0.09.
        float l = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
        ribbonLeft.field_78795_f = -0.26F + l * 0.1F;
        ribbonRight.field_78795_f = -0.26F - l * 0.09F;
    }

    /**
     * Sets the pitch of tail segments 1 to 5 rather than adding to it, replacing any pitch set
     * before the call. tail1 rests at -0.6 ± 0.1 and the others swing ±0.3, on a cycle of about 94
     * ticks.
     */
    private void animateTailIdle(float idleTime) {
        tail1.field_78795_f = -0.6F + MathHelper.func_76126_a(idleTime * 0.067F) * 0.1F;
        tail2.field_78795_f = MathHelper.func_76134_b(idleTime * 0.067F) * 0.3F;
        tail3.field_78795_f = MathHelper.func_76126_a(idleTime * 0.067F) * 0.3F;
        tail4.field_78795_f = MathHelper.func_76126_a(idleTime * 0.067F) * 0.3F;
        tail5.field_78795_f = MathHelper.func_76126_a(idleTime * 0.067F) * 0.3F;
    }

    /**
     * Any side other than LEFT, null included, picks the right arm. As a side effect it zeroes all
     * three rotations of that arm's forearm, so a call changes the current shared pose.
     */
    public ExtendedModelRenderer getArmForSide(HandSide side) {
        if (side != HandSide.LEFT) {
            armR2.field_78795_f =
                    armR2.field_78796_g =
                            armR2.field_78808_h = 0.0F;
            return armR;
        } else {
            armL2.field_78795_f =
                    armL2.field_78796_g =
                            armL2.field_78808_h = 0.0F;
            return armL;
        }
    }


    /**
     * Moves the stack to the pivot with 10 and the model scale, then hands the right and left
     * upper arms, the forearms and body2 to renderArmsWithItem, so the item follows the posed arm
     * chain.
     */
    @Override
    public void renderHoldingArm(MatrixStack matrixStack, Mob entity, HandSide side, ItemStack itemStack) {
        translateToPivot(matrixStack, 10.0F, this.scale);
        renderArmsWithItem(matrixStack, entity, side, 3.0F, 10.0F, 0.0F, 1.5F, 6.0F, 0.0F, 0.0F, 6.0F, 0.0F, armR, armL, armR2, armL2, body2, 1.0F, itemStack, 0.0F, 0.0625F, -0.125F, -90.0F, 180.0F, 0.0F);
    }

    /**
     * Uses the same pivot move as renderHoldingArm, then passes head and its parent body2 so the
     * head item follows both of their rotations.
     */
    @Override
    public void renderHeadItem(MatrixStack matrixStack, ItemStack itemStack) {
        translateToPivot(matrixStack, 10.0F, this.scale);
        renderHeadWithItem(matrixStack, 0.0F, 9.0F, 0.0F, 0.0F, 0.0F, 4.0F, head, body2, 1.0F, itemStack);
    }

    @Override
    public void renderClaw(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The claw model is a single static shared by all models of this base, so its frame state
        // is shared across all of them too.
        DoorModel claw = KemonoModelBase.clawModel;

        // Draws only when the claw reports a frame, so a call with no pending frame does nothing.
        if (claw.hasFrame()) {
            IVertexBuilder builder = RenderHelper.getVertexBuilder(buffer, claw.renderType.renderLayer);
            // Push and pop keep any transforms the claw applies from leaking into the caller's
            // stack.
            matrixStack.func_227860_a_();
            claw.func_225598_a_(matrixStack, builder, packedLight, packedOverlay, red, green, blue, alpha);
            matrixStack.func_227865_b_();
            // After drawing, the frame is cleared, so the claw is not drawn again until hasFrame
            // is true once more. Its render type is set back to the shared TEXTURE with depth
            // write and face culling both given false, then endRender is called.
            claw.resetFrame();
            claw.renderType.setTexture(KemonoModelBase.TEXTURE);
            claw.renderType.setDepthWrite(false);
            claw.renderType.setCullFaces(false);
            RenderHelper.endRender();
        }
    }
}
