/*
 * Builds a fixed block-style creature out of ModelPiece boxes and draws it on request. The
 * constructor sets the texture size, creates each piece with a texture offset, box and rotation,
 * then links every piece under body and body under root. The render method only passes its
 * arguments to root, so the constructor must run before any render call. The pieces are static, so
 * every instance shares the set made by the most recent constructor call.
 */
package soltenex.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class CreatureModel extends CustomModel
{

    /**
     * All pieces are static and stay null until the first constructor call, so rendering before
     * construction would reach a null root.
     */
    private static ModelPiece body;
    private static ModelPiece head;
    private static ModelPiece bdyF;
    private static ModelPiece bdyB;
    private static ModelPiece bdyR;
    private static ModelPiece bdyL;
    private static ModelPiece frontLeftSpike;
    private static ModelPiece frontLeftTip;
    private static ModelPiece frontRightTip;
    private static ModelPiece backLeftSpike;
    private static ModelPiece backLeftTip;
    private static ModelPiece backRightTip;
    private static ModelPiece leftPillar;
    private static ModelPiece rightPillar;
    private static ModelPiece snout;
    private static ModelPiece leftBar;
    private static ModelPiece rightBar;
    private static ModelPiece leftSideBar;
    private static ModelPiece rightSideBar;
    private static ModelPiece leftTail;
    private static ModelPiece rightTail;

    private static ModelPiece roof;

    private static ModelPiece root;

    public CreatureModel()
    {
        // texture size
        textureWidth = 64;
        // The two integers passed to each ModelPiece constructor are texture offsets read against
        // this 64 by 42 texture, and several pieces share an offset.
        textureHeight = 42;

        root = new ModelPiece(this, 0, 0);
        // Only root is moved from the origin (8 on the second axis), and every other piece pivots
        // at 0,0,0 under it, so the whole model is placed by this single point.
        root.setRotationPoint(0.0f, 8.0f, 0.0f);

        body = new ModelPiece(this, 0, 0);
        // The box starts at -8,-6,-8 with sizes 16,6,16, so it spans -8 to 8 on the first and
        // third axes and is centred on the pivot.
        body.addBox(-8.0f, -6.0f, -8.0f, 16, 6, 16);
        body.setRotationPoint(0.0f, 0.0f, 0.0f);
        ModelUtil.setRotationAngle(body, 0.0f, 0.0f, 0.0f);

        head = new ModelPiece(this, 0, 23);
        head.addBox(-6.0f, -13.0f, -6.0f, 12, 7, 12);
        head.setRotationPoint(0.0f, 0.0f, 0.0f);
        ModelUtil.setRotationAngle(head, 0.0f, 0.0f, 0.0f);
        // bdyF, bdyB, bdyR and bdyL use the same 12 by 3 by 2 box and differ only in the second
        // rotation angle (0, π, π/2, -π/2), so one box definition is turned to face four
        // directions around the head.
        bdyF = new ModelPiece(this, 24, 23);
        bdyF.addBox(-6.0f, -16.0f, -6.0f, 12, 3, 2);
        bdyF.setRotationPoint(0.0f, 0.0f, 0.0f);
        ModelUtil.setRotationAngle(bdyF, 0.0f, 0.0f, 0.0f);
        bdyB = new ModelPiece(this, 24, 23);
        bdyB.addBox(-6.0f, -16.0f, -6.0f, 12, 3, 2);
        bdyB.setRotationPoint(0.0f, 0.0f, 0.0f);
        ModelUtil.setRotationAngle(bdyB, 0.0f, 3.141593f, 0.0f);
        bdyR = new ModelPiece(this, 24, 23);
        bdyR.addBox(-6.0f, -16.0f, -6.0f, 12, 3, 2);
        bdyR.setRotationPoint(0.0f, 0.0f, 0.0f);
        ModelUtil.setRotationAngle(bdyR, 0.0f, 1.570796f, 0.0f);
        bdyL = new ModelPiece(this, 24, 23);
        bdyL.addBox(-6.0f, -16.0f, -6.0f, 12, 3, 2);
        bdyL.setRotationPoint(0.0f, 0.0f, 0.0f);
        ModelUtil.setRotationAngle(bdyL, 0.0f, -1.570796f, 0.0f);

        frontLeftSpike = new ModelPiece(this, 0, 0);
        // A size of 0 on one axis makes a flat plane, and the 0.2617994 first angle (π/12) tilts
        // each spike and tip the same way.
        frontLeftSpike.addBox(-1.0f, -4.0f, -9.5f, 2, 0, 3);
        frontLeftSpike.setRotationPoint(0.0f, 0.0f, 0.0f);
        ModelUtil.setRotationAngle(frontLeftSpike, 0.2617994f, 1.570796f, 0.0f);
        frontLeftTip = new ModelPiece(this, 0, 0);
        frontLeftTip.addBox(-1.0f, -5.0f, -9.5f, 0, 1, 3);
        frontLeftTip.setRotationPoint(0.0f, 0.0f, 0.0f);
        ModelUtil.setRotationAngle(frontLeftTip, 0.2617994f, 1.570796f, 0.0f);

        frontRightTip = new ModelPiece(this, 0, 0);
        // This matches frontLeftTip except that the box starts at x 1.0 instead of -1.0, so the
        // two tips sit at opposite edges of the 2-wide spike.
        frontRightTip.addBox(1.0f, -5.0f, -9.5f, 0, 1, 3);
        frontRightTip.setRotationPoint(0.0f, 0.0f, 0.0f);
        ModelUtil.setRotationAngle(frontRightTip, 0.2617994f, 1.570796f, 0.0f);
        // The back pieces reuse the front boxes with the second angle negated (-π/2 instead of
        // π/2), which mirrors them to the other side.
        backLeftSpike = new ModelPiece(this, 0, 0);
        backLeftSpike.addBox(-1.0f, -4.0f, -9.5f, 2, 0, 3);
        backLeftSpike.setRotationPoint(0.0f, 0.0f, 0.0f);
        ModelUtil.setRotationAngle(backLeftSpike, 0.2617994f, -1.570796f, 0.0f);
        backLeftTip = new ModelPiece(this, 0, 0);
        backLeftTip.addBox(-1.0f, -5.0f, -9.5f, 0, 1, 3);
        backLeftTip.setRotationPoint(0.0f, 0.0f, 0.0f);
        ModelUtil.setRotationAngle(backLeftTip, 0.2617994f, -1.570796f, 0.0f);

        backRightTip = new ModelPiece(this, 0, 0);
        backRightTip.addBox(1.0f, -5.0f, -9.5f, 0, 1, 3);
        backRightTip.setRotationPoint(0.0f, 0.0f, 0.0f);
        ModelUtil.setRotationAngle(backRightTip, 0.2617994f, -1.570796f, 0.0f);


        leftPillar = new ModelPiece(this, 0, 23);
        leftPillar.addBox(-4.0f, -19.0f, 6.0f, 2, 9, 2);
        leftPillar.setRotationPoint(0.0f, 0.0f, 0.0f);
        ModelUtil.setRotationAngle(leftPillar, 0.0f, 0.0f, 0.0f);
        rightPillar = new ModelPiece(this, 0, 23);
        rightPillar.addBox(2.0f, -19.0f, 6.0f, 2, 9, 2);
        rightPillar.setRotationPoint(0.0f, 0.0f, 0.0f);
        ModelUtil.setRotationAngle(rightPillar, 0.0f, 0.0f, 0.0f);

        snout = new ModelPiece(this, 48, 0);
        snout.addBox(-2.5f, -10.0f, 6.0f, 5, 4, 3);
        snout.setRotationPoint(0.0f, 0.0f, 0.0f);
        ModelUtil.setRotationAngle(snout, 0.0f, 0.0f, 0.0f);

        leftBar = new ModelPiece(this, 0, 21);
        leftBar.addBox(-8.0f, -8.0f, -8.0f, 7, 1, 1);
        leftBar.setRotationPoint(0.0f, 0.0f, 0.0f);
        ModelUtil.setRotationAngle(leftBar, 0.0f, 1.570796f, 0.0f);
        rightBar = new ModelPiece(this, 0, 21);
        rightBar.addBox(1.0f, -8.0f, -8.0f, 7, 1, 1);
        rightBar.setRotationPoint(0.0f, 0.0f, 0.0f);
        ModelUtil.setRotationAngle(rightBar, 0.0f, -1.570796f, 0.0f);

        leftSideBar = new ModelPiece(this, 5, 21);
        leftSideBar.addBox(-7.2f, -8.0f, -8.0f, 5, 1, 1);
        leftSideBar.setRotationPoint(0.0f, 0.0f, 0.0f);
        ModelUtil.setRotationAngle(leftSideBar, 0.0f, 3.141593f, 0.0f);
        rightSideBar = new ModelPiece(this, 8, 21);
        rightSideBar.addBox(2.0f, -8.0f, -8.0f, 5, 1, 1);
        rightSideBar.setRotationPoint(0.0f, 0.0f, 0.0f);
        ModelUtil.setRotationAngle(rightSideBar, 0.0f, 3.141593f, 0.0f);

        leftTail = new ModelPiece(this, 0, 21);
        leftTail.addBox(-7.0f, -8.0f, -2.0f, 1, 1, 1);
        leftTail.setRotationPoint(0.0f, 0.0f, 0.0f);
        // -3.141593 and 3.141593 are the same half turn, so leftTail and rightTail share a
        // rotation despite the differing sign.
        ModelUtil.setRotationAngle(leftTail, 0.0f, -3.141593f, 0.0f);
        rightTail = new ModelPiece(this, 5, 21);
        rightTail.addBox(6.0f, -8.0f, -2.0f, 1, 1, 1);
        rightTail.setRotationPoint(0.0f, 0.0f, 0.0f);
        ModelUtil.setRotationAngle(rightTail, 0.0f, 3.141593f, 0.0f);

        roof = new ModelPiece(this, 48, 23);
        // The roof is a flat 8 by 8 plane (height 0) and is the only piece returned by an
        // accessor.
        roof.addBox(-4.0f, -15.0f, -4.0f, 8, 0, 8);
        roof.setRotationPoint(0.0f, 0.0f, 0.0f);
        ModelUtil.setRotationAngle(roof, 0.0f, 0.0f, 0.0f);

        // every part hangs off the body, which hangs off the root
        root.addChild(body);
        // Because every piece other than root is added under body, moving or rotating body carries
        // all of them along.
        body.addChild(head);
        body.addChild(bdyF);
        body.addChild(bdyB);
        body.addChild(bdyR);
        body.addChild(bdyL);

        body.addChild(frontLeftSpike);
        body.addChild(frontLeftTip);
        body.addChild(frontRightTip);
        body.addChild(backLeftSpike);
        body.addChild(backLeftTip);
        body.addChild(backRightTip);

        body.addChild(leftPillar);
        body.addChild(rightPillar);
        body.addChild(snout);

        body.addChild(leftBar);
        body.addChild(leftTail);
        body.addChild(rightBar);
        body.addChild(rightTail);

        body.addChild(leftSideBar);
        body.addChild(rightSideBar);
        body.addChild(roof);
    }

    public ModelPiece getRoof()
    {
        // Returns the shared static piece itself, so any change a caller makes to it shows up in
        // every instance's render.
        return roof;
    }

    @Override
    public void m_7695_(PoseStack p_103896_, VertexConsumer p_103897_, int p_103898_, int p_103899_, float p_103900_, float p_103901_, float p_103902_, float p_103903_)
    {
        // Only root is drawn directly; the other pieces are reached through the child links set in
        // the constructor, and all eight arguments pass through unchanged.
        root.render(p_103896_, p_103897_, p_103898_, p_103899_, p_103900_, p_103901_, p_103902_, p_103903_);
    }
}
