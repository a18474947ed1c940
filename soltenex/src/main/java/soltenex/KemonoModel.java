/*
 * Builds a box-shaped creature model whose parts hang in a tree. The body cube is the child of a
 * head pivot, and the ears, horns, tails and, optionally, two eye plates are children of the body.
 * Each box is inflated by the same modelSize value, which the shorter constructors default to
 * zero. Rendering starts only from the head, so a part appears on screen only if it is attached
 * somewhere beneath the head during construction.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

public final class KemonoModel extends KemonoModelBase<Mob>
{
    //指定レンダラー
    private ExtendedModelRenderer head;
    public ExtendedModelRenderer body;
    public ExtendedModelRenderer  Eye1;
    public ExtendedModelRenderer  Eye2;
    public ExtendedModelRenderer leftEar;
    public ExtendedModelRenderer leftHorn;
    public ExtendedModelRenderer rightEar;
    public ExtendedModelRenderer rightHorn;
    public ExtendedModelRenderer leftTail;
    public ExtendedModelRenderer rightTail;


    public KemonoModel()
    {
        this(0F, false);
    }

    public KemonoModel(float modelSize)
    {
        this(modelSize, false);
    }

    /**
     * The eye flag picks between two setups: attach the two eye plates, or leave them off and mark
     * the body subtree as force-bright and no-cull.
     */
    public KemonoModel(float modelSize, boolean eye)
    {
        super();

        //テクスチャのサイズ設定
        field_78090_t = 96;

        field_78089_u = 62;

        //モデル用レンダラー初期化
        head = new ExtendedModelRenderer(this, 0, 0);

        // Only the head gets a nonzero position; every other part is set to the origin.
        head.setPosition(0.0F, -12.0F, 0.0F);

        head.setTextureOffset(0, 0);

        //各パーツの初期化

        body = new ExtendedModelRenderer(this, 0, 0);

        leftEar = new ExtendedModelRenderer(this, 24, 8);
        leftHorn = new ExtendedModelRenderer(this, 24, 8);
        rightEar = new ExtendedModelRenderer(this, 24, 8);
        rightHorn = new ExtendedModelRenderer(this, 24, 8);
        leftTail = new ExtendedModelRenderer(this, 24, 8);
        rightTail = new ExtendedModelRenderer(this, 24, 8);

        /**
         * 以下に体の設定
         * 書き方
         * bodyは指定レンダラ．
         * 規定関数は"レンダラ.addBox(始点x，始点y，始点z，大きさx，大きさy，大きさz，大きさ)"
         */
        body.addBox(-12.0F, -12.0F, -12.0F, 24, 24, 24, modelSize);
        // The body box runs from -12 to 12 on each axis, a 24-unit cube centred on its origin.
        body.setPosition(0.0F, 0.0F, 0.0F);
        body.setTextureOffset(96, 62);
        RenderHelper.setRotation(body, 0.0F, 0f, 0f);
        //Eye
        Eye1 = new ExtendedModelRenderer(this, 0, 48);

        // Eye1 spans z -13 to -12, so it sits directly against the body's front face at z -12.
        Eye1.addBox(-4.0F, -5.0F, -13.0F, 8, 8, 1, modelSize);

        Eye1.setPosition(0.0F, 0.0F, 0.0F);

        Eye1.setTextureOffset(96, 62);

        RenderHelper.setRotation(Eye1, 0.0F, 0f, 0f);

        Eye2 = new ExtendedModelRenderer(this, 48, 48);

        // Eye2 is 6 by 6 inside Eye1's 8 by 8 and spans z -13.5 to -12.5, half a unit further
        // forward, so it lies over Eye1 instead of sharing its depth.
        Eye2.addBox(-3.0F, -4.0F, -13.5F, 6, 6, 1, modelSize);

        Eye2.setPosition(0.0F, 0.0F, 0.0F);

        Eye2.setTextureOffset(96, 62);

        RenderHelper.setRotation(Eye2, 0.0F, 0f, 0f);
        //LeftEarの設定
        leftEar.addBox(-10.0F, -15.0F, -4.0F, 8, 9, 6, modelSize);  //中身はbodyと一緒
        leftEar.setPosition(0.0F, 0.0F, 0.0F);
        leftEar.setTextureOffset(96, 62);
        // Each ear and horn uses the same first angle, and the right-side parts flip the sign of
        // the last angle so the two sides mirror each other.
        RenderHelper.setRotation(leftEar, -0.2617994F, 0f, -0.1745329F);
        //LeftHornの設定
        leftHorn.addBox(-9.0F, -19.0F, -3.0F, 6, 8, 4, modelSize);  //中身はbodyと一緒
        leftHorn.setPosition(0.0F, 0.0F, 0.0F);
        leftHorn.setTextureOffset(96, 62);
        RenderHelper.setRotation(leftHorn, -0.2617994F, 0f, -0.1745329F);
        //RightEarの設定
        rightEar.addBox(2.0F, -15.0F, -4.0F, 8, 9, 6, modelSize);  //中身はbodyと一緒
        rightEar.setPosition(0.0F, 0.0F, 0.0F);
        rightEar.setTextureOffset(96, 62);
        RenderHelper.setRotation(rightEar, -0.2617994F, 0f, 0.1745329F);
        //rightHornの設定
        rightHorn.addBox(3.0F, -19.0F, -3.0F, 6, 8, 4, modelSize);  //中身はbodyと一緒
        rightHorn.setPosition(0.0F, 0.0F, 0.0F);
        rightHorn.setTextureOffset(96, 62);
        RenderHelper.setRotation(rightHorn, -0.2617994F, 0f, 0.1745329F);
        //leftTailの設定
        leftTail.addBox(-4.0F, 6.0F, -5.0F, 8, 9, 6, modelSize);  //中身はbodyと一緒
        leftTail.setPosition(0.0F, 0.0F, 0.0F);
        leftTail.setTextureOffset(96, 62);
        RenderHelper.setRotation(leftTail, 0.2617994F, 0f, 0f);
        //rightTailの設定
        rightTail.addBox(-3.0F, 11.0F, -4.0F, 6, 8, 4, modelSize);  //中身はbodyと一緒
        rightTail.setPosition(0.0F, 0.0F, 0.0F);
        rightTail.setTextureOffset(96, 62);
        RenderHelper.setRotation(rightTail, 0.2617994F, 0f, 0f);
        //階層設定
        body.addChildModel(leftEar);

        body.addChildModel(leftHorn);

        body.addChildModel(rightEar);

        body.addChildModel(rightHorn);

        body.addChildModel(leftTail);

        body.addChildModel(rightTail);

        // The eyes can only be reached from the head through the body, so when eye is false they
        // are built but never drawn by this model.
        if(eye) {
            body.addChildModel(Eye1);
            body.addChildModel(Eye2);
        } else {
            body.setForceBrightDeep().setNoCullDeep();
        }
        // Attaching the body here makes the head the single root that the render method draws.
        head.addChildModel(body);//headに紐付け
    }

    /**
     * headから全パーツを描画する
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
        // Draws the whole model by rendering only the head, handing it the caller's matrix stack,
        // buffer, light, overlay and colour values as given.
        this.head.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
    }
}
