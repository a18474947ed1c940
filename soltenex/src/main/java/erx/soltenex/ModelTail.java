/*
 * Builds and animates a segmented tail that hangs off a body part made by ModelSkillArm, with the
 * biped's own parts hidden. The constructor chains thirteen boxes from tail1 down to tailTipEnd
 * and hangs the chain on tailBase. func_78086_a sets every segment's pitch from limb swing and its
 * yaw from the entity's age. func_78088_a then poses, scales and tints the model and draws only
 * tailBase. The segment fields are static, so each new instance overwrites them and every instance
 * draws the parts of the one built last.
 */
package erx.soltenex;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;

public final class ModelTail extends ModelBiped
{
    /**
     * Static, so shared by all instances: the constructor replaces them and the animation writes
     * into them.
     */
    private static CustomModelRenderer tailBase;
    private static CustomModelRenderer tail1;
    private static CustomModelRenderer tail2;
    private static CustomModelRenderer tail3;
    private static CustomModelRenderer tail4;
    private static CustomModelRenderer tail5;
    private static CustomModelRenderer tail6;
    private static CustomModelRenderer tail7;
    private static CustomModelRenderer tail8;
    private static CustomModelRenderer tail9;
    private static CustomModelRenderer tailTip;
    private static CustomModelRenderer tailTipMid;
    private static CustomModelRenderer tailTipEnd;

    public ModelTail()
    {
        // The root of the tail; func_78088_a draws only this part, so every segment must be
        // reachable from it.
        tailBase = ModelSkillArm.createBody(this);

        field_78090_t = 12;
        field_78089_u = 6;

        // Each later segment's z position equals the depth of the box before it (tail1 is 1 deep,
        // tail2 sits at z 1; tail2 is 2 deep, tail3 sits at z 2), so the boxes meet end to end.
        tail1 = new CustomModelRenderer(this, 0, 0);
        tail1.setPosition(0F, 11F, 2F);
        tail1.addBox(-1F, -1F, 0F, 2, 2, 1, 0F);

        tail2 = new CustomModelRenderer(this, 0, 0);
        tail2.setPosition(0F, 0F, 1F);
        tail2.addBox(-1.5F, -1.5F, 0F, 3, 3, 2, 0F);

        tail3 = new CustomModelRenderer(this, 0, 0);
        tail3.setPosition(0F, 0F, 2F);
        tail3.addBox(-2F, -2F, 0F, 4, 4, 2, 0F);

        tail4 = new CustomModelRenderer(this, 0, 0);
        tail4.setPosition(0F, 0F, 2F);
        tail4.addBox(-2F, -2F, 0F, 4, 4, 2, 0F);

        tail5 = new CustomModelRenderer(this, 0, 0);
        tail5.setPosition(0F, 0F, 2F);
        tail5.addBox(-2F, -2F, 0F, 4, 4, 2, 0F);

        tail6 = new CustomModelRenderer(this, 0, 0);
        tail6.setPosition(0F, 0F, 2F);
        tail6.addBox(-2F, -2F, 0F, 4, 4, 2, 0F);

        tail7 = new CustomModelRenderer(this, 0, 0);
        tail7.setPosition(0F, 0F, 2F);
        tail7.addBox(-2F, -2F, 0F, 4, 4, 2, 0F);

        tail8 = new CustomModelRenderer(this, 0, 0);
        tail8.setPosition(0F, 0F, 2F);
        tail8.addBox(-1.5F, -1.5F, 0F, 3, 3, 2, 0F);

        tail9 = new CustomModelRenderer(this, 0, 0);
        tail9.setPosition(0F, 0F, 2F);
        tail9.addBox(-1.5F, -1.5F, 0F, 3, 3, 2, 0F);

        tailTip = new CustomModelRenderer(this, 0, 0);
        tailTip.setPosition(0F, 0F, 2F);
        tailTip.addBox(-1F, -1F, 0F, 2, 2, 2, 0F);

        tailTipMid = new CustomModelRenderer(this, 0, 0);
        tailTipMid.setPosition(0F, 0F, 2F);
        tailTipMid.addBox(-1F, -1F, 0F, 2, 2, 2, 0F);

        tailTipEnd = new CustomModelRenderer(this, 0, 0);
        tailTipEnd.setPosition(0F, 0F, 2F);
        tailTipEnd.addBox(-0.5F, -0.5F, 0F, 1, 1, 2, 0F);

        // Links the segments one after another, so each one hangs from the segment before it.
        tail1.addPart(tail2);
        tail2.addPart(tail3);
        tail3.addPart(tail4);
        tail4.addPart(tail5);
        tail5.addPart(tail6);
        tail6.addPart(tail7);
        tail7.addPart(tail8);
        tail8.addPart(tail9);
        tail9.addPart(tailTip);
        tailTip.addPart(tailTipMid);
        tailTipMid.addPart(tailTipEnd);

        tailBase.addPart(tail1);

        ModelSkillArm.hideBipedParts(this);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float headYaw, float
            headPitch, float scale)
    {
        func_78087_a(limbSwing, limbSwingAmount, age, headYaw, headPitch, scale, entity);
        // Must stay paired with the pop at the end, which also undoes the child scaling.
        GlStateManager.func_179094_E();

        // Child models are halved and given a vertical offset of 24 × scale, for example 1.5 when
        // scale is 0.0625.
        if (field_78091_s)
        {
            float f = 0.5F;
            GlStateManager.func_179152_a(f, f, f);
            ModelSkillArm.translateStatic(0.0F, 24F * scale, 0.0F);
        }
        else if (entity.func_70093_af())
        {
            ModelSkillArm.translateStatic(0.0F, 0.2F, 0.0F);
        }

        if (entity instanceof EntityLivingBase)
        {
            EntityLivingBase living = (EntityLivingBase)entity;

            // Reddens the tail while the entity is hurt or dying.
            if (living.field_70737_aN > 0 || living.field_70725_aQ > 0)
            {
                GlStateManager.func_179131_c(1.0F, 0.5F, 0.5F, 1.0F);
            }
        }

        tailBase.func_78785_a(scale);
        // Resets the color so the red tint does not carry over to later drawing.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179121_F();
    }

    @Override
    public void func_78086_a(EntityLivingBase living, float limbSwing, float limbSwingAmount, float partialTicks)
    {
        // Ticks alive plus the partial tick give a smooth clock for the idle sway.
        float tt = (float)living.field_70173_aa + partialTicks;

        float s = 1F;

        // Damping by speed applies only after more than four ticks of elytra flight; otherwise s
        // stays 1.
        if (living.func_184599_cB() > 4)
        {
            // Squared horizontal speed over 0.2, cubed, never below 1: 0.4 gives 2, then 8; 0.1
            // gives 0.5, then 0.125, which is raised to 1.
            s = (float)(living.field_70159_w * living.field_70159_w + living.field_70179_y * living.field_70179_y) /
                    0.2F;
            s = s * s * s;

            if (s < 1F)
            {
                s = 1F;
            }
        }

        // A larger s shrinks the swing, so a fast glide holds the tail steadier.
        float lsa = limbSwingAmount * 0.1F / s;

        // At 0.067 per unit of limb swing, one full wave takes about 94 units.
        float ls1 = MathHelper.func_76126_a(limbSwing * 0.067F), // Sin
                ls2 = MathHelper.func_76134_b(limbSwing * 0.067F); // Cos

        // tail1 leans with lsa alone, not with the wave: swing amount 1 and s of 1 give lsa 0.1
        // and a pitch of 0.4.
        tail1.field_78795_f = -0.6F + 10.0F * lsa;
        tail2.field_78795_f = -0.6F + ls1 * lsa;
        tail3.field_78795_f = 0.09F + ls1 * lsa;
        tail4.field_78795_f = 0.09F + ls2 * lsa;
        tail5.field_78795_f = 0.09F + ls2 * lsa;
        tail6.field_78795_f = 0.09F + ls1 * lsa;
        tail7.field_78795_f = 0.09F + ls1 * lsa;
        tail8.field_78795_f = 0.18F + ls1 * lsa;
        tail9.field_78795_f = 0.18F + ls1 * lsa;
        tailTip.field_78795_f = 0.15F + ls1 * lsa;
        tailTipMid.field_78795_f = 0.05F + ls1 * lsa;
        tailTipEnd.field_78795_f = 0.05F + ls1 * lsa;

        // Yaw follows the clock rather than limb swing, so the tail sways even when the entity
        // stands still.
        ls1 = MathHelper.func_76126_a(tt * 0.067F); // Sin
        ls2 = MathHelper.func_76134_b(tt * 0.067F); // Cos

        tail1.field_78796_g = ls1 * 0.05F;
        tail2.field_78796_g = ls1 * 0.05F;
        tail3.field_78796_g = ls2 * 0.2F;
        tail4.field_78796_g = ls2 * 0.2F;
        tail5.field_78796_g = ls1 * 0.05F;
        tail6.field_78796_g = ls1 * 0.05F;
        tail7.field_78796_g = ls1 * 0.1F;
        tail8.field_78796_g = ls1 * 0.2F;
        tail9.field_78796_g = ls1 * 0.2F;
        tailTip.field_78796_g = ls1 * 0.2F;
        tailTipMid.field_78796_g = ls1 * 0.2F;
        tailTipEnd.field_78796_g = ls1 * 0.2F;
    }
}
