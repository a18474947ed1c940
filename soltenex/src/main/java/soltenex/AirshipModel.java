/*
 * Builds a fixed hierarchy of box parts for an airship-shaped model and forwards the parent
 * class's overridden call to the top of that hierarchy. The constructor creates every part and
 * gives each a box, a position and a rotation. It then links body under root and every other part
 * under body. The func_225598_a_ override addresses only root, so a part reaches that call only
 * through these addChildModel links. All parts live in static fields, so every instance shares
 * whichever set the most recent constructor built.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

public class AirshipModel extends KemonoModelBase {
    /**
     * These fields are static, so each new AirshipModel replaces them for every instance. Until
     * the first constructor runs, they are null.
     */
    private static ExtendedModelRenderer body;
    private static ExtendedModelRenderer roof;
    private static ExtendedModelRenderer wallFront;
    private static ExtendedModelRenderer wallBack;
    private static ExtendedModelRenderer wallRight;
    private static ExtendedModelRenderer wallLeft;
    private static ExtendedModelRenderer antennaLeft;
    private static ExtendedModelRenderer antennaLeftTip;
    private static ExtendedModelRenderer antennaRight;
    private static ExtendedModelRenderer finLeft;
    private static ExtendedModelRenderer finLeftTip;
    private static ExtendedModelRenderer finRight;
    private static ExtendedModelRenderer doorLeft;
    private static ExtendedModelRenderer doorRight;
    private static ExtendedModelRenderer snout;
    private static ExtendedModelRenderer airRight1;
    private static ExtendedModelRenderer airLeft1;
    private static ExtendedModelRenderer airBack1;
    private static ExtendedModelRenderer airBack2;
    private static ExtendedModelRenderer airRight2;
    private static ExtendedModelRenderer airLeft2;
    private static ExtendedModelRenderer bottomPlate;
    private static ExtendedModelRenderer root;

    public AirshipModel() {
        super();
        // These two inherited fields are given 64 and 42 before any part is constructed with this
        // model.
        field_78090_t = 64;
        field_78089_u = 42;

        // root is the only part given a nonzero position (0, 8, 0). All others use 0, 0, 0 and
        // differ only by their addBox values and rotation.
        root = new ExtendedModelRenderer(this, 0,0);
        root.setPosition(0,8,0);

        body = new ExtendedModelRenderer(this, 0, 0);
        // For body, the first and third addBox values are minus half of the fourth and sixth (-8
        // with 16), and roof repeats this pattern (-6 with 12), so both are centred on zero on
        // those axes.
        body.addBox(-8.0F, -6.0F, -8.0F, 16, 6, 16);
        body.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(body, 0.0F, 0.0F, 0.0F);
        roof = new ExtendedModelRenderer(this, 0, 23);
        roof.addBox(-6.0F, -13.0F, -6.0F, 12, 7, 12);
        roof.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(roof, 0.0F, 0.0F, 0.0F);
        // The four walls share one box and the same constructor numbers, and only the second
        // setRotation value differs: 0, 3.141593 (π), 1.570796 (π/2) and -1.570796. One strip
        // definition is thus reused four times.
        wallFront = new ExtendedModelRenderer(this, 24, 23);
        wallFront.addBox(-6.0F, -16.0F, -6.0F, 12, 3, 2);
        wallFront.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(wallFront, 0.0F, 0.0F, 0.0F);
        wallBack = new ExtendedModelRenderer(this, 24, 23);
        wallBack.addBox(-6.0F, -16.0F, -6.0F, 12, 3, 2);
        wallBack.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(wallBack, 0.0F, 3.141593F, 0.0F);
        wallRight = new ExtendedModelRenderer(this, 24, 23);
        wallRight.addBox(-6.0F, -16.0F, -6.0F, 12, 3, 2);
        wallRight.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(wallRight, 0.0F, 1.570796F, 0.0F);
        wallLeft = new ExtendedModelRenderer(this, 24, 23);
        wallLeft.addBox(-6.0F, -16.0F, -6.0F, 12, 3, 2);
        wallLeft.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(wallLeft, 0.0F, -1.570796F, 0.0F);
        // The antenna trio and the fin trio use identical boxes and the same first rotation value
        // 0.2617994 (π/12). They differ only in the sign of the second value, 1.570796 versus
        // -1.570796. In each trio the flat piece has a zero fifth addBox value, and the two tips
        // have zero fourth values at first offsets -1 and 1.
        antennaLeft = new ExtendedModelRenderer(this, 0, 0);
        antennaLeft.addBox(-1.0F, -4.0F, -9.5F, 2, 0, 3);
        antennaLeft.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(antennaLeft, 0.2617994F, 1.570796F, 0.0F);
        antennaLeftTip = new ExtendedModelRenderer(this, 0, 0);
        antennaLeftTip.addBox(-1.0F, -5.0F, -9.5F, 0, 1, 3);
        antennaLeftTip.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(antennaLeftTip, 0.2617994F, 1.570796F, 0.0F);
        antennaRight = new ExtendedModelRenderer(this, 0, 0);
        antennaRight.addBox(1.0F, -5.0F, -9.5F, 0, 1, 3);
        antennaRight.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(antennaRight, 0.2617994F, 1.570796F, 0.0F);
        finLeft = new ExtendedModelRenderer(this, 0, 0);
        finLeft.addBox(-1.0F, -4.0F, -9.5F, 2, 0, 3);
        finLeft.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(finLeft, 0.2617994F, -1.570796F, 0.0F);
        finLeftTip = new ExtendedModelRenderer(this, 0, 0);
        finLeftTip.addBox(-1.0F, -5.0F, -9.5F, 0, 1, 3);
        finLeftTip.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(finLeftTip, 0.2617994F, -1.570796F, 0.0F);
        finRight = new ExtendedModelRenderer(this, 0, 0);
        finRight.addBox(1.0F, -5.0F, -9.5F, 0, 1, 3);
        finRight.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(finRight, 0.2617994F, -1.570796F, 0.0F);
        // The door boxes mirror across zero on the first axis: starts of -4 and 2 with a fourth
        // value of 2 give spans -4 to -2 and 2 to 4.
        doorLeft = new ExtendedModelRenderer(this, 0, 23);
        doorLeft.addBox(-4.0F, -19.0F, 6.0F, 2, 9, 2);
        doorLeft.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(doorLeft, 0.0F, 0.0F, 0.0F);
        doorRight = new ExtendedModelRenderer(this, 0, 23);
        doorRight.addBox(2.0F, -19.0F, 6.0F, 2, 9, 2);
        doorRight.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(doorRight, 0.0F, 0.0F, 0.0F);
        snout = new ExtendedModelRenderer(this, 48, 0);
        snout.addBox(-2.5F, -10.0F, 6.0F, 5, 4, 3);
        snout.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(snout, 0.0F, 0.0F, 0.0F);
        // The air pieces come in mirrored pairs with swapped first addBox values or rotation
        // signs. airRight2 uses -3.141593, while airLeft2 and both back pieces use 3.141593.
        airRight1 = new ExtendedModelRenderer(this, 0, 21);
        airRight1.addBox(-8.0F, -8.0F, -8.0F, 7, 1, 1);
        airRight1.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(airRight1, 0.0F, 1.570796F, 0.0F);
        airLeft1 = new ExtendedModelRenderer(this, 0, 21);
        airLeft1.addBox(1.0F, -8.0F, -8.0F, 7, 1, 1);
        airLeft1.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(airLeft1, 0.0F, -1.570796F, 0.0F);
        airBack1 = new ExtendedModelRenderer(this, 5, 21);
        airBack1.addBox(-7.2F, -8.0F, -8.0F, 5, 1, 1);
        airBack1.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(airBack1, 0.0F, 3.141593F, 0.0F);
        airBack2 = new ExtendedModelRenderer(this, 8, 21);
        airBack2.addBox(2.0F, -8.0F, -8.0F, 5, 1, 1);
        airBack2.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(airBack2, 0.0F, 3.141593F, 0.0F);
        airRight2 = new ExtendedModelRenderer(this, 0, 21);
        airRight2.addBox(-7.0F, -8.0F, -2.0F, 1, 1, 1);
        airRight2.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(airRight2, 0.0F, -3.141593F, 0.0F);
        airLeft2 = new ExtendedModelRenderer(this, 5, 21);
        airLeft2.addBox(6.0F, -8.0F, -2.0F, 1, 1, 1);
        airLeft2.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(airLeft2, 0.0F, 3.141593F, 0.0F);
        // Like the flat antenna and fin pieces, bottomPlate has a zero fifth addBox value. It is
        // the part that getPlatform hands out.
        bottomPlate = new ExtendedModelRenderer(this, 48,23);
        bottomPlate.addBox(-4.0F, -15.0F, -4.0F, 8, 0, 8);
        bottomPlate.setPosition(0.0F, 0.0F, 0.0F);
        RenderHelper.setRotation(bottomPlate, 0.0F, 0.0F, 0.0F);

        // root's only child is body, and all twenty-one other parts hang directly from body, none
        // nested deeper.
        root.addChildModel(body);
        body.addChildModel(roof);
        body.addChildModel(wallFront);
        body.addChildModel(wallBack);
        body.addChildModel(wallRight);
        body.addChildModel(wallLeft);
        body.addChildModel(antennaLeft);
        body.addChildModel(antennaLeftTip);
        body.addChildModel(antennaRight);
        body.addChildModel(finLeft);
        body.addChildModel(finLeftTip);
        body.addChildModel(finRight);
        body.addChildModel(doorLeft);
        body.addChildModel(doorRight);
        body.addChildModel(snout);
        body.addChildModel(airRight1);
        body.addChildModel(airRight2);
        body.addChildModel(airLeft1);
        body.addChildModel(airLeft2);
        body.addChildModel(airBack1);
        body.addChildModel(airBack2);
        body.addChildModel(bottomPlate);
    }

    /**
     * Returns the static bottomPlate, so any instance yields the plate of the most recently
     * constructed AirshipModel, or null if none has been built.
     */
    public ExtendedModelRenderer getPlatform() { return bottomPlate; }

    /**
     * Passes all eight arguments, in order and unchanged, to root's func_228309_a_, and addresses
     * no other part directly.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder iVertexBuilder, int i, int i1, float v, float v1, float v2, float v3) {
        root.func_228309_a_(matrixStack, iVertexBuilder, i, i1, v, v1, v2, v3);
    }
}
