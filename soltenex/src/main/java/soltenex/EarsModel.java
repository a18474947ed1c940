/*
 * Builds a two-eared head model on top of BipedModel and draws it at three-quarter scale. The
 * constructor creates a tree of boxed renderers under a root from KemonoModelBase, and it
 * registers the model only after the tree is complete. func_212843_a_ runs before drawing. It
 * resets the ear pose, adds an occasional twitch, and records whether the entity is hurt.
 * func_225598_a_ then uses that flag to tint the colour. The renderers are static, so every
 * instance shares them, and the most recently constructed model's parts are the ones animated.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

public final class EarsModel<T extends LivingEntity> extends BipedModel<T> {

	private static ExtendedModelRenderer root;
    private static ExtendedModelRenderer earRight1;
    private static ExtendedModelRenderer earRight2;
    private static ExtendedModelRenderer earRight3;
    private static ExtendedModelRenderer earRight4;
    private static ExtendedModelRenderer earRight5;
    private static ExtendedModelRenderer earLeft1;
    private static ExtendedModelRenderer earLeft2;
    private static ExtendedModelRenderer earLeft3;
    private static ExtendedModelRenderer earLeft4;
    private static ExtendedModelRenderer earLeft5;
    /**
     * Set by func_212843_a_ and read by the next func_225598_a_ call, so animation has to run
     * before rendering for the tint to match the entity.
     */
    private boolean hurt = false;

    public EarsModel() {
        super(0.0F);
        root = KemonoModelBase.createRoot(this);

        field_78090_t = 12;
        field_78089_u = 11;

        earRight1 = new ExtendedModelRenderer(this, 0, 3);
        // Each ear narrows upward. This base box spans y -2 to 1 and is 5 wide, the second box
        // sits at y -3 to -2 and is 4 wide, and the third sits at y -4 to -3 and is 2 wide.
        earRight1.addBox(-2.5F, -2F, -1F, 5, 3, 1);
        earRight1.setPosition(-3F, -10.5F, 1F);
        // 0.34906585 radians is 20 degrees. The right ear leans by the negative angle and the left
        // ear by the positive one, so the two mirror each other.
        RenderHelper.setRotation(earRight1, 0F, 0F, -0.34906585F);

        earRight2 = new ExtendedModelRenderer(this, 0, 7);
        earRight2.addBox(-2F, -3F, -1F, 4, 1, 1);
        // The children sit at the origin, so their boxes are placed relative to the base ear's
        // pivot and follow its rotation.
        earRight2.setPosition(0F, 0F, 0F);

        earRight3 = new ExtendedModelRenderer(this, 0, 9);
        earRight3.addBox(-1F, -4F, -1F, 2, 1, 1);
        earRight3.setPosition(0F, 0F, 0F);

        earRight4 = new ExtendedModelRenderer(this, 0, 0);
        // The two boxes at depth -0.5 to 0.5 are half a unit further forward than the three at -1
        // to 0, so they sit on the front face of the ear.
        earRight4.addBox(-2F, -1F, -0.5F, 4, 2, 1);
        earRight4.setPosition(0F, 0F, 0F);

        earRight5 = new ExtendedModelRenderer(this, 0, 0);
        earRight5.addBox(-1.5F, -2F, -0.5F, 3, 1, 1);
        earRight5.setPosition(0F, 0F, 0F);

        earLeft1 = new ExtendedModelRenderer(this, 0, 3);
        earLeft1.addBox(-2.5F, -2F, -1F, 5, 3, 1);
        earLeft1.setPosition(3F, -10.5F, 1F);
        RenderHelper.setRotation(earLeft1, 0F, 0F, 0.34906585F);

        earLeft2 = new ExtendedModelRenderer(this, 0, 7);
        earLeft2.addBox(-2F, -3F, -1F, 4, 1, 1);
        earLeft2.setPosition(0F, 0F, 0F);

        earLeft3 = new ExtendedModelRenderer(this, 0, 9);
        earLeft3.addBox(-1F, -4F, -1F, 2, 1, 1);
        earLeft3.setPosition(0F, 0F, 0F);

        earLeft4 = new ExtendedModelRenderer(this, 0, 0);
        earLeft4.addBox(-2F, -1F, -0.5F, 4, 2, 1);
        earLeft4.setPosition(0F, 0F, 0F);

        earLeft5 = new ExtendedModelRenderer(this, 0, 0);
        earLeft5.addBox(-1.5F, -2F, -0.5F, 3, 1, 1);
        earLeft5.setPosition(0F, 0F, 0F);

        earLeft1.addChildModel(earLeft2);
        earLeft1.addChildModel(earLeft3);
        earLeft1.addChildModel(earLeft4);
        earLeft1.addChildModel(earLeft5);

        earRight1.addChildModel(earRight3);
        earRight1.addChildModel(earRight2);
        earRight1.addChildModel(earRight4);
        earRight1.addChildModel(earRight5);

        root.addChildModel(earRight1);
        root.addChildModel(earLeft1);

        KemonoModelBase.registerModel(this);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder vertexBuilder, int pkdLight, int pkdOverlay, float r, float g, float b, float a) {
        if (hurt) {
        	// For example, a tint of (1, 1, 1) becomes (1, 0.5, 0.5) while hurt, which leaves red
        	// dominant.
        	g /= 2;
        	b /= 2;
        }
        // The head position is divided by 0.75 here and then the whole model is scaled by 0.75, so
        // the head pivot ends up where it was, for example 3 / 0.75 = 4 and 4 * 0.75 = 3. The
        // stored position is put back after drawing, so the division does not build up.
        float red = 0.75F;
        float headX = field_78116_c.field_78800_c;
        float headY = field_78116_c.field_78797_d;
        float headZ = field_78116_c.field_78798_e;
        field_78116_c.field_78800_c /= red;
        field_78116_c.field_78797_d /= red;
        field_78116_c.field_78798_e /= red;

        matrixStack.func_227860_a_();
        matrixStack.func_227862_a_(red, red, red);
        super.func_225598_a_(matrixStack, vertexBuilder, pkdLight, pkdOverlay, r, g, b, a);
        matrixStack.func_227865_b_();
        field_78116_c.func_78793_a(headX, headY, headZ);
    }

    @Override
    public void func_212843_a_(T entity, float limbSwing, float par2, float renderTick) {
    	// Any nonzero field_70737_aN counts as hurt.
    	hurt = entity.field_70737_aN != 0;
    	
        // Adding the partial tick keeps the motion smooth between whole ticks.
        float totalTicks = entity.field_70173_aa + renderTick;

        float animationVariable = MathHelper.func_76126_a(0.015F * totalTicks) * 20F;

        // The constructor's rotations are applied again on every call, so the ears start from the
        // same pose before any twitch is added.
        RenderHelper.setRotation(earRight1, 0F, 0F, -0.34906585F);
        RenderHelper.setRotation(earLeft1, 0F, 0F, 0.34906585F);

        // This holds only while func_76126_a(0.015F * totalTicks) lies within ±0.05, because 20
        // times that value must stay within ±1. The twitch therefore fires in short windows
        // instead of all the time.
        if (animationVariable <= 1F && animationVariable >= -1F) {
            float drop = MathHelper.func_76126_a(1.6F * totalTicks) * 0.2F;
            // The offset is at most 0.2 times the func_76126_a value. It is subtracted on the
            // right ear and added on the left, so the ears move in opposite directions.
            earRight1.field_78796_g -= drop;
            earLeft1.field_78796_g += drop;
        }
    }
}
