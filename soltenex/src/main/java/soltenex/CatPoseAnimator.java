/*
 * Builds a box-part model of a two-legged figure with a nine-segment tail, ears, layered hair and
 * neckwear, and hands its main parts to KemonoModelBase for posing and drawing. Every part lives
 * in a static field, so the first construction builds and links the whole tree in buildModel. Any
 * later construction finds hairTop already set and only re-runs bindModelParts against those same
 * shared parts. bindModelParts has to run after linking, because it copies part references into
 * base-class slots and measures leg and body heights from them. Drawing starts from body1 and
 * hairTop, and the held-item and head-item methods translate the stack to a common pivot before
 * calling base-class helpers.
 */
package soltenex;

import java.util.ArrayList;
import java.util.List;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;


/**
 * Holds no per-instance part state: every part field is static, so all instances pose and draw the
 * very same ExtendedModelRenderer objects, and posing one instance changes what every other
 * instance draws.
 */
public final class CatPoseAnimator extends KemonoModelBase {

    /**
     * Static part slots shared by all instances; they stay null until the first buildModel call
     * assigns them, and hairTop being non-null is what later calls test to skip rebuilding.
     */
    private static ExtendedModelRenderer hairTop;
    private static ExtendedModelRenderer hairBack;
    private static ExtendedModelRenderer body1;
    private static ExtendedModelRenderer body2;
    private static ExtendedModelRenderer backPlate;
    private static ExtendedModelRenderer legR;
    private static ExtendedModelRenderer legL;
    private static ExtendedModelRenderer tail1;
    private static ExtendedModelRenderer body3;
    private static ExtendedModelRenderer neck;
    private static ExtendedModelRenderer armR;
    private static ExtendedModelRenderer armL;
    private static ExtendedModelRenderer head;
    private static ExtendedModelRenderer head2;
    private static ExtendedModelRenderer head3;
    private static ExtendedModelRenderer head4;
    private static ExtendedModelRenderer head5;

    private static ExtendedModelRenderer bangLeft;
    private static ExtendedModelRenderer bangRight;
    private static ExtendedModelRenderer ribbonB;
    private static ExtendedModelRenderer ribbonC;
    private static ExtendedModelRenderer ribbonD;
    private static ExtendedModelRenderer collar;
    private static ExtendedModelRenderer armR2;
    private static ExtendedModelRenderer armRCuff;
    private static ExtendedModelRenderer armL2;
    private static ExtendedModelRenderer armLCuff;
    private static ExtendedModelRenderer furCuffL;
    private static ExtendedModelRenderer earR1;
    private static ExtendedModelRenderer earL1;

    private static ExtendedModelRenderer bellyLower;
    private static ExtendedModelRenderer chestPlate;
    private static ExtendedModelRenderer chestFur;
    private static ExtendedModelRenderer bellyFur;
    private static ExtendedModelRenderer clawFront;
    private static ExtendedModelRenderer footPadLeft;
    private static ExtendedModelRenderer hipBandRight;
    private static ExtendedModelRenderer footPadRight;
    private static ExtendedModelRenderer kneeLeft;
    private static ExtendedModelRenderer kneeRight;
    private static ExtendedModelRenderer shinLeft;
    private static ExtendedModelRenderer shinRight;
    private static ExtendedModelRenderer footLeft;
    private static ExtendedModelRenderer footRight;
    private static ExtendedModelRenderer cheekLeft;
    private static ExtendedModelRenderer hipBandLeft;

    private static ExtendedModelRenderer muzzle;
    private static ExtendedModelRenderer nose;
    private static ExtendedModelRenderer eyeLeft;
    private static ExtendedModelRenderer eyeRight;
    private static ExtendedModelRenderer browLeft;
    private static ExtendedModelRenderer browRight;
    private static ExtendedModelRenderer mouthUpper;
    private static ExtendedModelRenderer mouthLower;
    private static ExtendedModelRenderer whiskerSet;

    private static ExtendedModelRenderer earR2;
    private static ExtendedModelRenderer earR3;
    private static ExtendedModelRenderer earR4;
    private static ExtendedModelRenderer earR5;
    private static ExtendedModelRenderer earL2;
    private static ExtendedModelRenderer earL3;
    private static ExtendedModelRenderer earL4;
    private static ExtendedModelRenderer earL5;

    private static ExtendedModelRenderer frillLeftInner;
    private static ExtendedModelRenderer frillRightOuter;
    private static ExtendedModelRenderer frillRightInner;
    private static ExtendedModelRenderer fin1;
    private static ExtendedModelRenderer fin2;
    private static ExtendedModelRenderer fin3;
    private static ExtendedModelRenderer collarBell;
    private static ExtendedModelRenderer collarTag;
    private static ExtendedModelRenderer fin6;
    private static ExtendedModelRenderer fin7;
    private static ExtendedModelRenderer fin8;
    private static ExtendedModelRenderer fin9;
    private static ExtendedModelRenderer fin10;
    private static ExtendedModelRenderer fin11;
    private static ExtendedModelRenderer fin12;
    private static ExtendedModelRenderer tailTuft;

    /**
     * legR2 and legL2 are the lower leg segments, and tail2 to tail9 continue the tail chain that
     * starts at tail1, each segment linked as the single child of the one before it.
     */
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

    /**
     * Static list that outlives any instance; buildModel clears it and then fills it with exactly
     * the four head boxes head2 to head5, so after the first build it holds those four and nothing
     * else.
     */
    private static final List<ExtendedModelRenderer> allParts = new ArrayList<>();

    /**
     * Building happens from the constructor, so creating any instance either builds the shared
     * parts or, when they already exist, only rebinds them into this instance's base-class slots.
     */
    public CatPoseAnimator() {
        this.field_78090_t = 67;
        this.field_78089_u = 119;

        this.buildModel();
    }

    // Runs the update only once the parts have been built.
    private boolean tryLoadBody() {
        // hairTop acts as the marker that the parts exist, so this check assumes buildModel
        // assigns hairTop along with the parts bindModelParts reads.
        if (hairTop != null) {
            // bindModelParts is only reached once hairTop is set, so it never runs against parts
            // that have not been built yet.
            this.bindModelParts();
            return true;
        }
        return false;
    }
	/**
	 * Second block of static part fields, declared between methods but used like the ones above;
	 * legRight1 and legLeft1 here are linked under hair in buildModel, not under the body, so
	 * their names do not match their place in the tree.
	 */
	private static ExtendedModelRenderer skirt1;
	private static ExtendedModelRenderer neckwear;
	private static ExtendedModelRenderer neckwearPart4;
	private static ExtendedModelRenderer armLeft2;
	private static ExtendedModelRenderer neckwearPart3;
	private static ExtendedModelRenderer neckwearPart1;
	private static ExtendedModelRenderer neckwearPart2;
	private static ExtendedModelRenderer cuffFurRight;
	private static ExtendedModelRenderer cuffFurLeft;
	private static ExtendedModelRenderer hair;
	private static ExtendedModelRenderer legLeft1;
	private static ExtendedModelRenderer backHairPanel;
	private static ExtendedModelRenderer bangsEnd2;
	private static ExtendedModelRenderer bangsSide1;
	private static ExtendedModelRenderer bangs3;
	private static ExtendedModelRenderer bangsEnd1;
	private static ExtendedModelRenderer bangsSide2;
	private static ExtendedModelRenderer bangs4;
	private static ExtendedModelRenderer bangs1;
	private static ExtendedModelRenderer backHair1;
	private static ExtendedModelRenderer backHair2;
	private static ExtendedModelRenderer backHair3;
	private static ExtendedModelRenderer bangs;
	private static ExtendedModelRenderer bangs2;
	private static ExtendedModelRenderer bangsTip1;
	private static ExtendedModelRenderer bangsTip2;
	private static ExtendedModelRenderer earRight2;
	private static ExtendedModelRenderer furnishRing;
	private static ExtendedModelRenderer hairStrandC1;
	private static ExtendedModelRenderer hairStrandC2;
	private static ExtendedModelRenderer hairStrandC3;
	private static ExtendedModelRenderer hairStrandL1;
	private static ExtendedModelRenderer hairStrandL2;
	private static ExtendedModelRenderer hairStrandL4;
	private static ExtendedModelRenderer hairStrandR1;
	private static ExtendedModelRenderer hairStrandR2;
	private static ExtendedModelRenderer hairStrandR3;
	private static ExtendedModelRenderer hairStrandR4;
	private static ExtendedModelRenderer legRight1;
	private static ExtendedModelRenderer sideHairL1;
	private static ExtendedModelRenderer sideHairL2;
	private static ExtendedModelRenderer sideHairL3;
	private static ExtendedModelRenderer sideHairL4;
	private static ExtendedModelRenderer sideHairL5;
	private static ExtendedModelRenderer sideHairR1;
	private static ExtendedModelRenderer sideHairR2;
	private static ExtendedModelRenderer sideHairR3;
	private static ExtendedModelRenderer sideHairR4;
	private static ExtendedModelRenderer sideHairR5;
	private static ExtendedModelRenderer sideHairR6;
	private static ExtendedModelRenderer skirt2;

	/**
	 * After the first call, hairTop is set for good, so any later call, including a direct one
	 * since this method is public, only rebinds parts. Parts created on the first call are owned
	 * by that first instance, because each is constructed with this.
	 */
	public void buildModel() {
		// When tryLoadBody() returns true, the method returns before anything below runs: no part
		// is created, allParts is left as it was, and bindModelParts() is not called here.
		if (tryLoadBody()) {
			return;
		}

		// These parts have no boxes; they are made blank so the parts exist for posing.
		backPlate = new ExtendedModelRenderer(this, 0, 0);
		bangLeft = new ExtendedModelRenderer(this, 0, 0);
		bangRight = new ExtendedModelRenderer(this, 0, 0);
		ribbonB = new ExtendedModelRenderer(this, 0, 0);
		ribbonC = new ExtendedModelRenderer(this, 0, 0);
		ribbonD = new ExtendedModelRenderer(this, 0, 0);
		collar = new ExtendedModelRenderer(this, 0, 0);
		armRCuff = new ExtendedModelRenderer(this, 0, 0);
		armLCuff = new ExtendedModelRenderer(this, 0, 0);
		furCuffL = new ExtendedModelRenderer(this, 0, 0);
		bellyLower = new ExtendedModelRenderer(this, 0, 0);
		chestPlate = new ExtendedModelRenderer(this, 0, 0);
		chestFur = new ExtendedModelRenderer(this, 0, 0);
		bellyFur = new ExtendedModelRenderer(this, 0, 0);
		clawFront = new ExtendedModelRenderer(this, 0, 0);
		footPadLeft = new ExtendedModelRenderer(this, 0, 0);
		hipBandRight = new ExtendedModelRenderer(this, 0, 0);
		footPadRight = new ExtendedModelRenderer(this, 0, 0);
		kneeLeft = new ExtendedModelRenderer(this, 0, 0);
		kneeRight = new ExtendedModelRenderer(this, 0, 0);
		shinLeft = new ExtendedModelRenderer(this, 0, 0);
		shinRight = new ExtendedModelRenderer(this, 0, 0);
		footLeft = new ExtendedModelRenderer(this, 0, 0);
		footRight = new ExtendedModelRenderer(this, 0, 0);
		cheekLeft = new ExtendedModelRenderer(this, 0, 0);
		hipBandLeft = new ExtendedModelRenderer(this, 0, 0);
		muzzle = new ExtendedModelRenderer(this, 0, 0);
		nose = new ExtendedModelRenderer(this, 0, 0);
		eyeLeft = new ExtendedModelRenderer(this, 0, 0);
		eyeRight = new ExtendedModelRenderer(this, 0, 0);
		browLeft = new ExtendedModelRenderer(this, 0, 0);
		browRight = new ExtendedModelRenderer(this, 0, 0);
		mouthUpper = new ExtendedModelRenderer(this, 0, 0);
		mouthLower = new ExtendedModelRenderer(this, 0, 0);
		whiskerSet = new ExtendedModelRenderer(this, 0, 0);
		frillLeftInner = new ExtendedModelRenderer(this, 0, 0);
		frillRightOuter = new ExtendedModelRenderer(this, 0, 0);
		frillRightInner = new ExtendedModelRenderer(this, 0, 0);
		fin1 = new ExtendedModelRenderer(this, 0, 0);
		fin2 = new ExtendedModelRenderer(this, 0, 0);
		fin3 = new ExtendedModelRenderer(this, 0, 0);
		collarBell = new ExtendedModelRenderer(this, 0, 0);
		collarTag = new ExtendedModelRenderer(this, 0, 0);
		fin6 = new ExtendedModelRenderer(this, 0, 0);
		fin7 = new ExtendedModelRenderer(this, 0, 0);
		fin8 = new ExtendedModelRenderer(this, 0, 0);
		fin9 = new ExtendedModelRenderer(this, 0, 0);
		fin10 = new ExtendedModelRenderer(this, 0, 0);
		fin11 = new ExtendedModelRenderer(this, 0, 0);
		fin12 = new ExtendedModelRenderer(this, 0, 0);
		tailTuft = new ExtendedModelRenderer(this, 0, 0);

		// hairTop is the outermost part of the tree and has no box; it sits 8 units down on y, and
		// hairBack below it adds no offset, so body1 is the first part with geometry.
		hairTop = new ExtendedModelRenderer(this, 0, 0);
		hairTop.setPosition(0F, 8F, 0F);
		hairTop.setTextureOffset(0, 0);

		hairBack = new ExtendedModelRenderer(this, 0, 0);
		hairBack.setPosition(0F, 0F, 0F);
		hairBack.setTextureOffset(0, 0);

		// head has no box of its own; its visible faces come from the four variant children below,
		// and it is placed 7 units up from body2's pivot.
		head = new ExtendedModelRenderer(this, 0, 0);
		head.setPosition(0F, -7F, 0F);

		// head texture variants, all attached to the head
		head2 = new ExtendedModelRenderer(this, 0, 0);
		head2.setPosition(0F, 0F, 0F);
		head2.addBox(-4F, -8F, -4F, 8, 8, 8, 0F);

		// head2 to head5 share one identical 8x8x8 box at the same spot and differ only in texture
		// offset, (0,0), (0,87), (32,87) and (0,103), so all four overlap exactly when drawn
		// together.
		head3 = new ExtendedModelRenderer(this, 0, 87);
		head3.setPosition(0F, 0F, 0F);
		head3.addBox(-4F, -8F, -4F, 8, 8, 8, 0F);

		head4 = new ExtendedModelRenderer(this, 32, 87);
		head4.setPosition(0F, 0F, 0F);
		head4.addBox(-4F, -8F, -4F, 8, 8, 8, 0F);

		head5 = new ExtendedModelRenderer(this, 0, 103);
		head5.setPosition(0F, 0F, 0F);
		head5.addBox(-4F, -8F, -4F, 8, 8, 8, 0F);

		// Clearing first keeps the list from holding duplicates if building ever reached this
		// point again.
		allParts.clear();
		allParts.add(head2);
		allParts.add(head3);
		allParts.add(head4);
		allParts.add(head5);

		head.addChildModel(head2);
		head.addChildModel(head3);
		head.addChildModel(head4);
		head.addChildModel(head5);

		// furnishRing ends the chain hairStrandC1 to hairStrandC2 to hairStrandC3 to furnishRing,
		// offset 2 down from hairStrandC3.
		furnishRing = new ExtendedModelRenderer(this, 52, 80);
		furnishRing.setPosition(0F, 2F, 0F);
		furnishRing.addBox(-1.5F, 0F, -1F, 3, 1, 2, 0F);

		// earRight2 uses the same texture offset, box and z angle size as hairStrandR3 but with
		// the opposite sign, making the pair mirror images; despite its name it is linked under
		// hairStrandL2, not under an ear.
		earRight2 = new ExtendedModelRenderer(this, 52, 74);
		earRight2.setPosition(0F, 1.5F, 0F);
		earRight2.addBox(-2F, 0F, -1.5F, 4, 2, 3, 0F);
		RenderHelper.setRotation(earRight2, 0F, 0F, 0.2617994F);

		tail3 = new ExtendedModelRenderer(this, 30, 42);
		tail3.setPosition(0F, 0F, 1F);
		tail3.addBox(-3.5F, -3F, 0F, 7, 6, 1, 0F);

		// legRight1 and sideHairR6 share a box of 1x1x3 at the same local spot but opposite x
		// positions and z angles; both hang from hair, not from a leg.
		legRight1 = new ExtendedModelRenderer(this, 0, 65);
		legRight1.setPosition(4F, -6F, 0F);
		legRight1.addBox(0F, 4F, 0.5F, 1, 1, 3, 0F);
		RenderHelper.setRotation(legRight1, 0F, 0F, -0.06981317F);

		// legLeft1 is the head of the back-hair chain: backHair1, backHair2 and backHair3 hang
		// below it in turn, and backHair3 carries the three hairStrand chains.
		legLeft1 = new ExtendedModelRenderer(this, 0, 65);
		legLeft1.setPosition(0F, -6F, 4F);
		legLeft1.addBox(-6F, 1F, -3F, 12, 2, 5, 0F);

		tail9 = new ExtendedModelRenderer(this, 52, 48);
		tail9.setPosition(0F, 0F, 1F);
		tail9.addBox(-1F, -2F, 0F, 2, 2, 1, 0F);

		tail4 = new ExtendedModelRenderer(this, 30, 42);
		tail4.setPosition(0F, 0F, 1F);
		tail4.addBox(-4F, -3.5F, 0F, 8, 7, 2, 0F);

		// tail1 is the first tail segment, attached to body1 at (0,1,3); each later segment sits 1
		// or 2 units further along z from its parent, so the tail extends backward step by step.
		tail1 = new ExtendedModelRenderer(this, 30, 42);
		tail1.setPosition(0F, 1F, 3F);
		tail1.addBox(-1.5F, -1F, 0F, 3, 3, 1, 0F);

		armLeft2 = new ExtendedModelRenderer(this, 32, 13);
		armLeft2.setPosition(0F, 0F, -2F);
		armLeft2.addBox(-1.75F, -1F, -0.75F, 1, 2, 1, 0F);
		RenderHelper.setRotation(armLeft2, -0.10471976F, 0F, 0F);

		backHair1 = new ExtendedModelRenderer(this, 0, 65);
		backHair1.setPosition(0F, 3F, 0F);
		backHair1.addBox(-6F, 0F, -2.5F, 12, 2, 5, 0F);

		// legL and legR sit at x = 2.5 and -2.5 with identical 4x6x4 boxes, so the legs are mirror
		// images and measuring one side gives the height of both.
		legL = new ExtendedModelRenderer(this, 0, 16);
		legL.setPosition(2.5F, 4F, 0F);
		legL.addBox(-2F, 0F, -2F, 4, 6, 4, 0F);

		// The arm boxes extend outward from their pivots: armL at x = 3 spans 0 to 3, and armR at
		// x = -3 spans -3 to 0, so with body2's box from -3 to 3 the arms sit flush against the
		// torso.
		armL = new ExtendedModelRenderer(this, 42, 26);
		armL.setPosition(3F, -6F, 0F);
		armL.addBox(0F, 0F, -1.5F, 3, 6, 3, 0F);

		hairStrandR3 = new ExtendedModelRenderer(this, 52, 74);
		hairStrandR3.setPosition(0F, 1.5F, 0F);
		hairStrandR3.addBox(-2F, 0F, -1.5F, 4, 2, 3, 0F);
		RenderHelper.setRotation(hairStrandR3, 0F, 0F, -0.2617994F);

		sideHairR2 = new ExtendedModelRenderer(this, 0, 65);
		sideHairR2.setPosition(-4F, -6F, 0F);
		sideHairR2.addBox(-1F, 2F, -4F, 1, 2, 3, 0F);
		RenderHelper.setRotation(sideHairR2, 0F, 0F, 0.06981317F);

		// armR2 hangs 6 below armR's pivot, at the bottom of armR's 6-tall box, and its x of -1.5
		// is the middle of armR's span from -3 to 0, so the lower arm lines up under the upper
		// one; armL2 mirrors this at +1.5.
		armR2 = new ExtendedModelRenderer(this, 55, 16);
		armR2.setPosition(-1.5F, 6F, 0F);
		armR2.addBox(-1.5F, 0F, -1.5F, 3, 6, 3, 0F);

		sideHairL2 = new ExtendedModelRenderer(this, 0, 65);
		sideHairL2.setPosition(4F, -6F, 0F);
		sideHairL2.addBox(0F, 2F, -4F, 1, 2, 3, 0F);
		RenderHelper.setRotation(sideHairL2, 0F, 0F, -0.06981317F);

		bangs = new ExtendedModelRenderer(this, 0, 65);
		bangs.setPosition(0F, -6F, -4F);
		bangs.addBox(-4F, 0F, -1F, 8, 1, 1, 0F);

		sideHairR4 = new ExtendedModelRenderer(this, 0, 65);
		sideHairR4.setPosition(-4F, -6F, 0F);
		sideHairR4.addBox(-1.9F, 3.6F, -4F, 1, 2, 1, 0F);
		RenderHelper.setRotation(sideHairR4, 0F, 0F, -0.17453292F);

		backHair3 = new ExtendedModelRenderer(this, 21, 74);
		backHair3.setPosition(0F, 2F, 0F);
		backHair3.addBox(-5.5F, 0F, -2F, 11, 2, 4, 0F);

		neckwearPart1 = new ExtendedModelRenderer(this, 32, 13);
		neckwearPart1.setPosition(0F, 0F, -2F);
		neckwearPart1.addBox(0.7F, -1F, -0.75F, 1, 2, 1, 0F);
		RenderHelper.setRotation(neckwearPart1, -0.10471976F, 0F, 0F);

		sideHairL3 = new ExtendedModelRenderer(this, 0, 65);
		sideHairL3.setPosition(4F, -6F, 0F);
		sideHairL3.addBox(0F, 2F, 0F, 1, 2, 4, 0F);
		RenderHelper.setRotation(sideHairL3, 0F, 0F, -0.06981317F);

		backHair2 = new ExtendedModelRenderer(this, 0, 65);
		backHair2.setPosition(0F, 2F, 0F);
		backHair2.addBox(-5.5F, 0F, -2.5F, 11, 2, 5, 0F);

		// empty anchor that all head hair pieces hang from
		hair = new ExtendedModelRenderer(this, 0, 0);
		hair.setPosition(0F, -1F, 0F);
		hair.addBox(0F, 0F, 0F, 0, 0, 0, 0F);

		bangs1 = new ExtendedModelRenderer(this, 0, 65);
		bangs1.setPosition(0F, -6F, -4F);
		bangs1.addBox(-0.7F, 2F, -1F, 1, 2, 1, 0F);
		RenderHelper.setRotation(bangs1, 0F, 0F, -0.20943952F);

		earR5 = new ExtendedModelRenderer(this, 54, 8);
		earR5.setPosition(0F, 0F, 0F);
		earR5.addBox(-0.5F, -7F, -1.5F, 1, 1, 1, 0F);

		hairStrandR4 = new ExtendedModelRenderer(this, 52, 80);
		hairStrandR4.setPosition(0F, 1.9F, -0.5F);
		hairStrandR4.addBox(-1F, 0F, -1F, 2, 1, 2, 0F);
		RenderHelper.setRotation(hairStrandR4, 0F, 0F, -0.13962634F);

		earR3 = new ExtendedModelRenderer(this, 50, 5);
		earR3.setPosition(0F, 0F, 0F);
		earR3.addBox(-2F, -5F, -1F, 4, 2, 1, 0F);

		// legL2 starts 6 down from legL's pivot, which is the bottom of legL's 6-tall box, so the
		// lower leg joins the upper leg end to end; legR2 uses the same numbers.
		legL2 = new ExtendedModelRenderer(this, 0, 26);
		legL2.setPosition(0F, 6F, 0F);
		legL2.addBox(-2F, 0F, -2F, 4, 6, 4, 0F);

		armL2 = new ExtendedModelRenderer(this, 55, 26);
		armL2.setPosition(1.5F, 6F, 0F);
		armL2.addBox(-1.5F, 0F, -1.5F, 3, 6, 3, 0F);

		hairStrandL1 = new ExtendedModelRenderer(this, 21, 81);
		hairStrandL1.setPosition(3.5F, 1.8F, 0F);
		hairStrandL1.addBox(-2F, 0F, -2F, 4, 2, 4, 0F);
		RenderHelper.setRotation(hairStrandL1, 0F, 0F, -0.2617994F);

		neckwearPart2 = new ExtendedModelRenderer(this, 32, 13);
		neckwearPart2.setPosition(0F, 0F, -2F);
		neckwearPart2.addBox(1.7F, -1.5F, -0.75F, 1, 3, 1, 0F);
		RenderHelper.setRotation(neckwearPart2, -0.10471976F, 0F, 0F);

		// skirt1 and skirt2 are built with mirrored(), unlike every other part here; skirt2 hangs
		// from skirt1 with a wider 10x1x7 box starting 2 lower.
		skirt1 = new ExtendedModelRenderer(this, 0, 48).mirrored();
		skirt1.setPosition(0F, 1F, 0F);
		skirt1.addBox(-4.5F, 0F, -2.5F, 9, 2, 6, 0F);

		// earL1 and earR1 are mirror images: x positions of 2.5 and -2.5, the same x angle, and y
		// and z angles of equal size but opposite sign. Each carries four small boxes, ear2 to
		// ear5, stacked toward y = -7.
		earL1 = new ExtendedModelRenderer(this, 51, 0);
		earL1.setPosition(2.5F, -5F, 0F);
		earL1.addBox(-2.5F, -3F, -1.5F, 5, 3, 2, 0F);
		RenderHelper.setRotation(earL1, -0.060234424F, -0.16390885F, 0.35401487F);

		// body3 is the only body-level part given a rotation, tilted about x only, and it hangs
		// from body2 near its top front.
		body3 = new ExtendedModelRenderer(this, 32, 0);
		body3.setPosition(0F, -3.7F, -1.25F);
		body3.addBox(-3F, -1.5F, -1.5F, 6, 3, 3, 0F);
		RenderHelper.setRotation(body3, 0.9599311F, 0F, 0F);

		earL5 = new ExtendedModelRenderer(this, 54, 8);
		earL5.setPosition(0F, 0F, 0F);
		earL5.addBox(-0.5F, -7F, -1.5F, 1, 1, 1, 0F);

		// neck's box spans y from -7 to -6 once its pivot of -6 is added, so its top meets head's
		// pivot at -7, where the head rests on it.
		neck = new ExtendedModelRenderer(this, 16, 36);
		neck.setPosition(0F, -6F, 0F);
		neck.addBox(-2.5F, -1F, -2.5F, 5, 1, 5, 0F);

		hairStrandC3 = new ExtendedModelRenderer(this, 52, 74);
		hairStrandC3.setPosition(0F, 2F, 0F);
		hairStrandC3.addBox(-2F, 0F, -1.5F, 4, 2, 3, 0F);

		bangs2 = new ExtendedModelRenderer(this, 0, 65);
		bangs2.setPosition(0F, -6F, -4F);
		bangs2.addBox(-1.4F, 0.85F, -1F, 2, 2, 1, 0F);
		RenderHelper.setRotation(bangs2, 0F, 0F, -0.08726646F);

		backHairPanel = new ExtendedModelRenderer(this, 0, 65);
		backHairPanel.setPosition(0F, -6F, 4F);
		backHairPanel.addBox(-4F, 0F, 0F, 8, 5, 1, 0F);

		cuffFurRight = new ExtendedModelRenderer(this, 32, 7);
		cuffFurRight.setPosition(0F, 3.5F, 0F);
		cuffFurRight.addBox(-2F, 0F, -2F, 4, 1, 4, 0F);

		earR1 = new ExtendedModelRenderer(this, 51, 0);
		earR1.setPosition(-2.5F, -5F, 0F);
		earR1.addBox(-2.5F, -3F, -1.5F, 5, 3, 2, 0F);
		RenderHelper.setRotation(earR1, -0.060234424F, 0.16390885F, -0.35401487F);

		sideHairR1 = new ExtendedModelRenderer(this, 0, 65);
		sideHairR1.setPosition(-4F, -6F, 0F);
		sideHairR1.addBox(-1F, 0F, -4F, 1, 2, 9, 0F);

		cuffFurLeft = new ExtendedModelRenderer(this, 32, 7);
		cuffFurLeft.setPosition(0F, 3.5F, 0F);
		cuffFurLeft.addBox(-2F, 0F, -2F, 4, 1, 4, 0F);

		tail8 = new ExtendedModelRenderer(this, 52, 48);
		tail8.setPosition(0F, 0F, 1F);
		tail8.addBox(-2F, -2F, 0F, 4, 3, 1, 0F);

		bangsTip1 = new ExtendedModelRenderer(this, 46, 65);
		bangsTip1.setPosition(0F, -6F, -4F);
		bangsTip1.addBox(0.5F, 0F, -1F, 1, 1, 1, 0F);
		RenderHelper.setRotation(bangsTip1, 0F, 0F, 0.61086524F);

		earR2 = new ExtendedModelRenderer(this, 50, 5);
		earR2.setPosition(0F, 0F, 0F);
		earR2.addBox(-2F, -5F, -1.5F, 4, 2, 1, 0F);

		tail7 = new ExtendedModelRenderer(this, 52, 42);
		tail7.setPosition(0F, 0F, 2F);
		tail7.addBox(-3F, -2.5F, 0F, 6, 5, 1, 0F);

		hairStrandL4 = new ExtendedModelRenderer(this, 52, 80);
		hairStrandL4.setPosition(0F, 1.9F, -0.5F);
		hairStrandL4.addBox(-1F, 0F, -1F, 2, 1, 2, 0F);
		RenderHelper.setRotation(hairStrandL4, 0F, 0F, 0.13962634F);

		earL3 = new ExtendedModelRenderer(this, 50, 5);
		earL3.setPosition(0F, 0F, 0F);
		earL3.addBox(-2F, -5F, -1F, 4, 2, 1, 0F);

		sideHairR3 = new ExtendedModelRenderer(this, 0, 65);
		sideHairR3.setPosition(-4F, -6F, 0F);
		sideHairR3.addBox(-1F, 2F, 0F, 1, 2, 4, 0F);
		RenderHelper.setRotation(sideHairR3, 0F, 0F, 0.06981317F);

		earL2 = new ExtendedModelRenderer(this, 50, 5);
		earL2.setPosition(0F, 0F, 0F);
		earL2.addBox(-2F, -5F, -1.5F, 4, 2, 1, 0F);

		earR4 = new ExtendedModelRenderer(this, 50, 8);
		earR4.setPosition(0F, 0F, 0F);
		earR4.addBox(-1.5F, -6F, -1.5F, 3, 1, 1, 0F);

		armR = new ExtendedModelRenderer(this, 42, 16);
		armR.setPosition(-3F, -6F, 0F);
		armR.addBox(-3F, 0F, -1.5F, 3, 6, 3, 0F);

		hairStrandR1 = new ExtendedModelRenderer(this, 21, 81);
		hairStrandR1.setPosition(-3.5F, 1.8F, 0F);
		hairStrandR1.addBox(-2F, 0F, -2F, 4, 2, 4, 0F);
		RenderHelper.setRotation(hairStrandR1, 0F, 0F, 0.2617994F);

		neckwearPart3 = new ExtendedModelRenderer(this, 32, 13);
		neckwearPart3.setPosition(0F, 0F, -2F);
		neckwearPart3.addBox(-2.75F, -1.5F, -0.75F, 1, 3, 1, 0F);
		RenderHelper.setRotation(neckwearPart3, -0.10471976F, 0F, 0F);

		sideHairR5 = new ExtendedModelRenderer(this, 0, 65);
		sideHairR5.setPosition(-4F, -6F, 0F);
		sideHairR5.addBox(-1.9F, 3.6F, -3F, 1, 1, 1, 0F);
		RenderHelper.setRotation(sideHairR5, 0F, 0F, -0.17453292F);

		sideHairL5 = new ExtendedModelRenderer(this, 0, 65);
		sideHairL5.setPosition(4F, -6F, 0F);
		sideHairL5.addBox(0.9F, 3.6F, -3F, 1, 1, 1, 0F);
		RenderHelper.setRotation(sideHairL5, 0F, 0F, 0.17453292F);

		// body2 has no offset from body1, and its box runs from y = -6 up to 0 while body1's runs
		// from 0 down to 4, so the two torso boxes meet at body1's pivot.
		body2 = new ExtendedModelRenderer(this, 16, 16);
		body2.setPosition(0F, 0F, 0F);
		body2.addBox(-3F, -6F, -2F, 6, 6, 4, 0F);

		hairStrandC1 = new ExtendedModelRenderer(this, 21, 81);
		hairStrandC1.setPosition(0F, 2F, 0F);
		hairStrandC1.addBox(-3.5F, 0F, -2F, 7, 2, 4, 0F);

		hairStrandL2 = new ExtendedModelRenderer(this, 41, 68);
		hairStrandL2.setPosition(0F, 1.7F, 0F);
		hairStrandL2.addBox(-2F, 0F, -1.5F, 4, 2, 3, 0F);
		RenderHelper.setRotation(hairStrandL2, 0F, 0F, 0.13962634F);

		tail5 = new ExtendedModelRenderer(this, 30, 42);
		tail5.setPosition(0F, 0F, 2F);
		tail5.addBox(-4.5F, -3.5F, 0F, 9, 7, 2, 0F);

		// bangsSide1 and bangsSide2 turn by z angles of equal size and opposite sign, plus the
		// same tiny x tilt, so they fan out to either side of the face.
		bangsSide1 = new ExtendedModelRenderer(this, 34, 69);
		bangsSide1.setPosition(0F, -6F, -4F);
		bangsSide1.addBox(-2.1F, 2.4F, -1F, 2, 3, 1, 0F);
		RenderHelper.setRotation(bangsSide1, -0.0008726646F, 0F, -1.2566371F);

		body1 = new ExtendedModelRenderer(this, 16, 26);
		body1.setPosition(0F, 8F, 0F);
		body1.addBox(-4F, 0F, -2F, 8, 4, 5, 0F);

		bangsSide2 = new ExtendedModelRenderer(this, 34, 65);
		bangsSide2.setPosition(0F, -6F, -4F);
		bangsSide2.addBox(0.2F, 2.7F, -1F, 2, 3, 1, 0F);
		RenderHelper.setRotation(bangsSide2, -0.0008726646F, 0F, 1.2566371F);

		tail2 = new ExtendedModelRenderer(this, 30, 42);
		tail2.setPosition(0F, 0F, 1F);
		tail2.addBox(-2.5F, -2F, 0F, 5, 4, 1, 0F);

		neckwearPart4 = new ExtendedModelRenderer(this, 32, 13);
		neckwearPart4.setPosition(0F, 0F, -2F);
		neckwearPart4.addBox(-1F, -0.5F, -1F, 2, 1, 1, 0F);
		RenderHelper.setRotation(neckwearPart4, -0.10471976F, 0F, 0F);

		legR2 = new ExtendedModelRenderer(this, 0, 26);
		legR2.setPosition(0F, 6F, 0F);
		legR2.addBox(-2F, 0F, -2F, 4, 6, 4, 0F);

		legR = new ExtendedModelRenderer(this, 0, 16);
		legR.setPosition(-2.5F, 4F, 0F);
		legR.addBox(-2F, 0F, -2F, 4, 6, 4, 0F);

		// bangsEnd1 and bangsEnd2 share an x tilt but differ in both box position and z angle
		// size, so they are not exact mirrors of each other.
		bangsEnd1 = new ExtendedModelRenderer(this, 41, 65);
		bangsEnd1.setPosition(0F, -6F, -4F);
		bangsEnd1.addBox(2F, 5.2F, -1.4F, 1, 1, 1, 0F);
		RenderHelper.setRotation(bangsEnd1, 0.08726646F, 0F, 1.4049901F);

		bangsEnd2 = new ExtendedModelRenderer(this, 41, 65);
		bangsEnd2.setPosition(0F, -6F, -4F);
		bangsEnd2.addBox(-3.3F, 4.6F, -1.4F, 1, 1, 1, 0F);
		RenderHelper.setRotation(bangsEnd2, 0.08726646F, 0F, -1.4974926F);

		skirt2 = new ExtendedModelRenderer(this, 0, 56).mirrored();
		skirt2.setPosition(0F, 0F, 0F);
		skirt2.addBox(-5F, 2F, -3F, 10, 1, 7, 0F);

		sideHairL1 = new ExtendedModelRenderer(this, 0, 65);
		sideHairL1.setPosition(4F, -6F, 0F);
		sideHairL1.addBox(0F, 0F, -4F, 1, 2, 9, 0F);

		// empty anchor on the neck for the neckwear pieces
		neckwear = new ExtendedModelRenderer(this, 0, 0);
		neckwear.setPosition(0F, 0F, 0F);
		neckwear.addBox(0F, 0F, 0F, 0, 0, 0, 0F);

		bangsTip2 = new ExtendedModelRenderer(this, 46, 65);
		bangsTip2.setPosition(0F, -6F, -4F);
		bangsTip2.addBox(-1F, 1F, -1F, 1, 1, 1, 0F);
		RenderHelper.setRotation(bangsTip2, 0F, 0F, 0.61086524F);

		bangs3 = new ExtendedModelRenderer(this, 0, 65);
		bangs3.setPosition(0F, -6F, -4F);
		bangs3.addBox(0.8F, 1.1F, -1F, 3, 2, 1, 0F);
		RenderHelper.setRotation(bangs3, 0F, 0F, -0.27925268F);

		hairStrandC2 = new ExtendedModelRenderer(this, 41, 68);
		hairStrandC2.setPosition(0F, 2F, 0F);
		hairStrandC2.addBox(-3F, 0F, -1.5F, 6, 2, 3, 0F);

		hairStrandR2 = new ExtendedModelRenderer(this, 41, 68);
		hairStrandR2.setPosition(0F, 1.7F, 0F);
		hairStrandR2.addBox(-2F, 0F, -1.5F, 4, 2, 3, 0F);
		RenderHelper.setRotation(hairStrandR2, 0F, 0F, -0.13962634F);

		tail6 = new ExtendedModelRenderer(this, 34, 56);
		tail6.setPosition(0F, 0F, 2F);
		tail6.addBox(-4F, -3F, 0F, 8, 6, 2, 0F);

		sideHairL4 = new ExtendedModelRenderer(this, 0, 65);
		sideHairL4.setPosition(4F, -6F, 0F);
		sideHairL4.addBox(0.9F, 3.6F, -4F, 1, 2, 1, 0F);
		RenderHelper.setRotation(sideHairL4, 0F, 0F, 0.17453292F);

		earL4 = new ExtendedModelRenderer(this, 50, 8);
		earL4.setPosition(0F, 0F, 0F);
		earL4.addBox(-1.5F, -6F, -1.5F, 3, 1, 1, 0F);

		sideHairR6 = new ExtendedModelRenderer(this, 0, 65);
		sideHairR6.setPosition(-4F, -6F, 0F);
		sideHairR6.addBox(-1F, 4F, 0.5F, 1, 1, 3, 0F);
		RenderHelper.setRotation(sideHairR6, 0F, 0F, 0.06981317F);

		bangs4 = new ExtendedModelRenderer(this, 0, 65);
		bangs4.setPosition(0F, -6F, -4F);
		bangs4.addBox(-3.75F, 1.42F, -1F, 3, 2, 1, 0F);
		RenderHelper.setRotation(bangs4, 0F, 0F, 0.34906584F);

		// build the part hierarchy
		hairStrandC3.addChildModel(furnishRing);
		hairStrandL2.addChildModel(earRight2);
		tail2.addChildModel(tail3);
		hair.addChildModel(legRight1);
		hair.addChildModel(legLeft1);
		tail8.addChildModel(tail9);
		tail3.addChildModel(tail4);
		// body1 starts the tail, linked in the order tail1, tail2 and so on up to tail9.
		body1.addChildModel(tail1);
		neckwear.addChildModel(armLeft2);
		body2.addChildModel(head);
		// backHair1 hangs from legLeft1, which itself hangs from hair, so the back-hair stack
		// moves with the head.
		legLeft1.addChildModel(backHair1);
		body1.addChildModel(legL);
		body2.addChildModel(armL);
		hairStrandR2.addChildModel(hairStrandR3);
		hair.addChildModel(sideHairR2);
		armR.addChildModel(armR2);
		hair.addChildModel(sideHairL2);
		hair.addChildModel(bangs);
		hair.addChildModel(sideHairR4);
		backHair2.addChildModel(backHair3);
		neckwear.addChildModel(neckwearPart1);
		hair.addChildModel(sideHairL3);
		backHair1.addChildModel(backHair2);
		// hair is linked under head, so every bangs, side hair, ear and back hair piece turns
		// whenever head turns.
		head.addChildModel(hair);
		hair.addChildModel(bangs1);
		earR1.addChildModel(earR5);
		hairStrandR3.addChildModel(hairStrandR4);
		earR1.addChildModel(earR3);
		legL.addChildModel(legL2);
		armL.addChildModel(armL2);
		backHair3.addChildModel(hairStrandL1);
		neckwear.addChildModel(neckwearPart2);
		body1.addChildModel(skirt1);
		hair.addChildModel(earL1);
		body2.addChildModel(body3);
		earL1.addChildModel(earL5);
		body2.addChildModel(neck);
		hairStrandC2.addChildModel(hairStrandC3);
		hair.addChildModel(bangs2);
		hair.addChildModel(backHairPanel);
		armR2.addChildModel(cuffFurRight);
		hair.addChildModel(earR1);
		hair.addChildModel(sideHairR1);
		armL2.addChildModel(cuffFurLeft);
		tail7.addChildModel(tail8);
		hair.addChildModel(bangsTip1);
		earR1.addChildModel(earR2);
		tail6.addChildModel(tail7);
		earRight2.addChildModel(hairStrandL4);
		earL1.addChildModel(earL3);
		hair.addChildModel(sideHairR3);
		earL1.addChildModel(earL2);
		earR1.addChildModel(earR4);
		body2.addChildModel(armR);
		backHair3.addChildModel(hairStrandR1);
		neckwear.addChildModel(neckwearPart3);
		hair.addChildModel(sideHairR5);
		hair.addChildModel(sideHairL5);
		// body2, and with it head, both arms, body3 and neck, hangs from body1, so moving body1
		// carries the whole upper body.
		body1.addChildModel(body2);
		backHair3.addChildModel(hairStrandC1);
		hairStrandL1.addChildModel(hairStrandL2);
		tail4.addChildModel(tail5);
		hair.addChildModel(bangsSide1);
		hair.addChildModel(bangsSide2);
		tail1.addChildModel(tail2);
		neckwear.addChildModel(neckwearPart4);
		legR.addChildModel(legR2);
		body1.addChildModel(legR);
		hair.addChildModel(bangsEnd1);
		hair.addChildModel(bangsEnd2);
		skirt1.addChildModel(skirt2);
		hair.addChildModel(sideHairL1);
		// neckwear hangs from neck and carries armLeft2 and neckwearPart1 to 4; all five share
		// position (0,0,-2), texture offset (32,13) and x angle, so they move as one piece.
		neck.addChildModel(neckwear);
		hair.addChildModel(bangsTip2);
		hair.addChildModel(bangs3);
		hairStrandC1.addChildModel(hairStrandC2);
		hairStrandR1.addChildModel(hairStrandR2);
		tail5.addChildModel(tail6);
		hair.addChildModel(sideHairL4);
		earL1.addChildModel(earL4);
		hair.addChildModel(sideHairR6);
		hair.addChildModel(bangs4);
		// These two links attach the whole finished body to the outer root; without them, drawing
		// from hairTop would reach nothing below hairBack.
		hairTop.addChildModel(hairBack);
		hairBack.addChildModel(body1);
		// bindModelParts() runs only after the whole tree is linked, so it sees every part in its
		// final place.
		bindModelParts();
	}

    // Hands this model's parts to the base class and derives the leg and standing heights from them.
    private void bindModelParts() {
        // Each assignment feeds a base-class slot: head, the two torso parts, and the upper and
        // lower segment of each arm and leg.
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
        // Set only after all eleven slots above are filled, so anything that checks this flag sees
        // a complete set of parts.
        partsAssigned = true;
        pivotPart = body1;
        // legHeight is measured from the upper left leg alone; legR has the same 4x6x4 box, so the
        // right side would give the same value.
        legHeight = KemonoModelBase.partHeight(legL);
        // standingHeight adds up the upper left leg, the lower left leg and body1. The partHeight
        // calls run each time parts are bound, so changing a leg or body1 box in buildModel
        // changes both heights with no other edit.
        standingHeight = KemonoModelBase.partHeight(legL)
                + KemonoModelBase.partHeight(legL2)
                + KemonoModelBase.partHeight(body1);
    }

    /**
     * body1 and hairTop are both passed to renderModel, so changes to the tree's root or main body
     * must keep these two references valid.
     */
    @Override
    public void func_225598_a_(MatrixStack stack, IVertexBuilder builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        renderModel(
                body1,
                hairTop,
                stack,
                builder,
                packedLight,
                packedOverlay,
                red,
                green,
                blue,
                alpha
        );
    }

    /**
     * Sets only field_78795_f on each tail segment; the other fields of the segments are left as
     * they are.
     */
    private void animateTail(float limbSwing)
    {
        // Every segment uses the same argument, limbSwing times 0.067, so the whole tail moves in
        // one phase; for example, limbSwing 30 gives 2.01 for all nine. Only tail1 adds a fixed
        // base of -0.6, and the 0.1 scale bounds how far it swings around that base.
        tail1.field_78795_f = -0.6F + (MathHelper.func_76126_a(limbSwing * 0.067F) * 0.1F);
        // tail2 to tail4 use func_76134_b while tail1 and tail5 to tail9 use func_76126_a, and the
        // scale is 0.1 or 0.2 per segment; because the segments are chained, each one's value adds
        // to the turn of the ones before it.
        tail2.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.067F) * 0.1F;
        tail3.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.067F) * 0.1F;
        tail4.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.067F) * 0.2F;
        tail5.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.067F) * 0.2F;
        tail6.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.067F) * 0.2F;
        tail7.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.067F) * 0.2F;
        tail8.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.067F) * 0.1F;
        tail9.field_78795_f = MathHelper.func_76126_a(limbSwing * 0.067F) * 0.2F;
    }

    /**
     * Any value other than HandSide.LEFT, null included, selects the right arm, because the test
     * is a plain inequality against LEFT.
     */
    public ExtendedModelRenderer getArmForSide(HandSide side)
    {
        if (side != HandSide.LEFT)
        {
            // Only the lower segment of the chosen side is zeroed; the returned upper arm keeps
            // its current values, and the other side is not touched.
            armR2.field_78795_f = 0;
            armR2.field_78796_g = 0;
            armR2.field_78808_h = 0;
            return armR;
        }
        else
        {
            armL2.field_78795_f = 0;
            armL2.field_78796_g = 0;
            armL2.field_78808_h = 0;
            return armL;
        }
    }

    /**
     * The pivot call uses the same 10 and this.scale as renderHeadItem, so held items and head
     * items start from one origin; both arm chains and body2 are passed, with the side choosing
     * which one is used.
     */
    @Override public void renderHoldingArm(MatrixStack stack, Mob entity, HandSide side, ItemStack item)
    {
        // This must come before renderArmsWithItem, since that call draws relative to the
        // translated stack.
        this.translateToPivot(stack, 10, this.scale);
        this.renderArmsWithItem(stack, entity, side, 3, 10, 0, 1.5F, 6, 0, 0, 6,
                0, armR, armL, armR2, armL2, body2, 1, item, 0, 0.0625F, -0.125F, -90, 180, 0);
    }

    /**
     * Passes head together with body2 to renderHeadWithItem, which gives it both the part that
     * holds the item and the torso that part hangs from.
     */
    @Override public void renderHeadItem(MatrixStack stack, ItemStack item)
    {
        this.translateToPivot(stack, 10, this.scale);
        this.renderHeadWithItem(stack, 0, 9, 0, 0, 0, 4, head, body2, 1.0F, item);
    }

    /**
     * Draws the separate clawModel rather than any part of this model's tree, and the arguments it
     * receives are handed on unchanged to that model's draw call.
     */
    @Override public void renderClaw(MatrixStack stack, IVertexBuilder builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
    {
        DoorModel door = clawModel;
        // When hasFrame is false, the method does nothing: no drawing, no reset and no change to
        // the render type settings.
        if (door.hasFrame())
        {
            IVertexBuilder vertexBuilder = RenderHelper.getVertexBuilder(builder, door.renderType.renderLayer);
            // The claw draw sits between these two stack calls, so whatever it does to the stack
            // is undone before the method goes on.
            stack.func_227860_a_();
            door.func_225598_a_(stack, vertexBuilder, packedLight, packedOverlay, red, green, blue, alpha);
            stack.func_227865_b_();

            // These steps run only after a claw frame was drawn: the frame is reset, the render
            // type is set back to KemonoModelBase.TEXTURE with blending and depth writing off, and
            // then the render is ended.
            door.resetFrame();
            door.renderType.setTexture(KemonoModelBase.TEXTURE);
            door.renderType.setBlendEnabled(false);
            door.renderType.setDepthWrite(false);
            RenderHelper.endRender();
        }
    }
}
