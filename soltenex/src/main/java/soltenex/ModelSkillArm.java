/*
 * Poses and places the parts of a skill arm model: renderSkill picks a slot and a progress from
 * the holder's move timing, renderSkillPose drives named parts toward per-frame sword targets, and
 * setRotationAngles overwrites arm parts from each arm's fighting state. renderArm captures one
 * part's pose into the saved fields, zeroes the part and replays that pose as transforms through
 * applyModelScale, so the capture must come first. Every transform helper goes through
 * translateStatic and rotateStatic, which either pass the call to GlStateManager or only record
 * its values, depending on the static transformIndex.
 */
package soltenex;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.ResourceLocation;

public class ModelSkillArm extends ModelBase
{
    public ModelRenderer heldModel;
    
    /**
     * Pixel length that applyModelScale uses for the pivot lift; with m and the default scale it
     * gives 12 * 0.0625 / 0.75 = 1.0 units.
     */
    protected static final float ARM_LENGTH_PIXELS = 12.0F;
    protected static final float BODY_SIZE_PIXELS = 8.0F;
    /**
     * Factor that turns the pixel counts used across the transform helpers into translation units:
     * 16 pixels give 1.0, and the -10 in transformHeldItem becomes -0.625.
     */
    protected static final float m = 0.0625F;    
    public static final float n = 0.017453292F;
    /**
     * Multiplier applied to every part angle field before it reaches rotateStatic; item pitch, yaw
     * and roll in transformArm and transformItemSimple are passed without it.
     */
    protected static final float pi = 57.295776F;
    
    public static final SkillPose SKILL_POSE_1 = new SkillPose();
    public static final SkillPose SKILL_POSE_2 = new SkillPose();
    public static final SkillPose SKILL_POSE_3 = new SkillPose();
    public static final SkillPose SKILL_POSE_4 = new SkillPose();
    public static final SkillPose SKILL_POSE_5 = new SkillPose();
    public static final SkillPose SKILL_POSE_A = new SkillPoseStyle(4, -2, -2, 0);
    /**
     * Static and shared by every ModelSkillArm: frames 3 and 4 of the sword pose fetch models 0, 1
     * and 2 from it and overwrite their angles and positions on each call, so whichever instance
     * wrote last decides their state.
     */
    public static final SkillPose CLAW_MODELS = new ClawModels(3, 40, 0F, 24, 8);
        
    /**
     * Uniform scale used by renderArm and as the divisor in getSwingProgressScaled and
     * applyModelScale; the constructor sets 0.75, and a value of 0 makes those divisions infinite.
     */
    public float scale;
    
    /**
     * Raw value that renderArm, through getSwingProgressScaled, writes into the captured part's
     * field_78797_d after the reset.
     */
    public float swingProgress;
    
    public float limbSwing;
    
    /**
     * Position of the last part captured by saveAndResetRenderer, in pixel units; applyModelScale
     * multiplies by m and divides by scale when it reads them.
     */
    public float savedX;
    public float savedY;
    public float savedZ; 

    /**
     * Angles of the last captured part; applyModelScale multiplies each by pi and issues a
     * rotation only for the non-zero ones.
     */
    public float savedRotateX;
    public float savedRotateY;
    public float savedRotateZ;
    
    public float offsetScaleX;
    public float offsetScaleY;
    public float offsetScaleZ;
    
    /**
     * Does nothing unless isActive. With activeSlot above zero and a passive current move, only
     * the active slot is posed, with mirrored progress, and the method returns after afterSkill.
     * With a non-passive move the active slot is posed with the -1 marker first and the current
     * slot afterwards, so the current slot's writes land last on the parts both touch.
     */
    protected void renderSkill(AttributeHolder armor, float swingProgress, float rotateStep, float rotateMove, float rotateRange, float bodyHeight)
    {
        if(!isActive)
            return;

        if(armor.activeSlot > 0)
        {
            if(armor.MOVES.current.isPassive)
            {
                // getInvertedProgress mirrors positive progress, so 0.3 from getSwingProgress
                // becomes 0.7 here.
                swingProgress = getInvertedProgress(armor, swingProgress);
                renderSkill(armor, armor.activeSlot, swingProgress, rotateStep, rotateMove, rotateRange, bodyHeight);
                afterSkill(armor, rotateMove, rotateRange, rotateStep);
                return;
            }
            else
                renderSkill(armor, armor.activeSlot, -1F, rotateStep, rotateMove, rotateRange, bodyHeight);
        }
        
        // Reached when no slot is active or after a non-passive active slot was posed with -1; the
        // current slot always receives forward progress.
        swingProgress = getSwingProgress(armor, swingProgress);
        renderSkill(armor, armor.currentSlot, swingProgress, rotateStep, rotateMove, rotateRange, bodyHeight);
        afterSkill(armor, rotateMove, rotateRange, rotateStep);
    }
    
    /**
     * Spreads a non-negative progress across the slot's skill count: counts below 8 first scale it
     * by 0.7, then it is divided by the count, and a result of 1 or more becomes -1. For count 4
     * and progress 0.8: 0.8 * 0.7 = 0.56, then 0.56 / 4 = 0.14. Negative input such as the -1
     * marker is returned as is; with a count of 0 a positive progress divides to infinity and
     * becomes -1.
     */
    protected float adjustProgress(PetBase hq, int slot, float progress)
    {
        if(progress >= 0F)
        {
            int skillType = hq.getSkillCount(slot);
            
            if(skillType < 8)
                progress *= 0.70F;
            
            progress /= skillType;
            
            if(progress >= 1F)
                progress = -1F;
        }
        return progress;
    }
    
    /**
     * Looks up the frame index for the slot from the holder's skill and gives tryRenderSpecial the
     * first chance; renderSkillPose runs only when that returns false.
     */
    protected void renderSkill(AttributeHolder armor, int slot, float swingProgress, float rotateStep, float rotateMove, float rotateRange, float bodyHeight)
    {
        int skillFrame = armor.MOVES.slots.info.skill.getPoseIndex(slot);
        
        if(tryRenderSpecial(armor, slot, skillFrame, swingProgress, rotateStep, rotateMove, rotateRange, bodyHeight))
            return;
        
        renderSkillPose(armor, slot, skillFrame, swingProgress, rotateStep, rotateMove, rotateRange, bodyHeight);            
    }
    
    /**
     * Returns false here, so renderSkillPose always runs; an override returning true takes the
     * whole frame for that slot.
     */
    protected boolean tryRenderSpecial(AttributeHolder armor, int slot, int skillFrame, float swingProgress, float rotateStep, float rotateMove, float rotateRange, float bodyHeight)
    {
        return false;
    }
    
    /**
     * Only the SWORD skill is posed; other skills and frame indexes outside 0 to 5 leave every
     * part as it was. Each frame passes eleven parts fixed target angles through rotateRenderer
     * and moves armRoot along a chain where each frame starts where the one before ended: Y runs
     * 0, 0.25, 0.61, 1.5, 1.51 and Z runs 0, -0.25, -0.61, -1.5, -2.72, so changing one frame's
     * end means changing the next frame's start.
     */
    protected void renderSkillPose(AttributeHolder armor, int slot, int skillFrame, float swingProgress, float rotateStep, float rotateMove, float rotateRange, float bodyHeight)
    {            
        if(armor.MOVES.slots.info.skill == SkillType.SWORD)
        {
            switch(skillFrame)
            {
                case 0:
                {
                    this.rotateRenderer(this.partB, -0.68294734F, -0.045553092F, -0.63739425F, swingProgress);
                    this.rotateRenderer(this.elbow, 0.0F, -1.9577358F, -0.68294734F, swingProgress);
                    this.rotateRenderer(this.partC, -0.045553092F, 0.091106184F, -0.59184116F, swingProgress);
                    this.rotateRenderer(this.partD, -1.2747885F, 0.13665928F, -0.7740535F, swingProgress);

                    this.rotateRenderer(this.partG, -0.27314404F, 0.13665928F, -0.18203785F, swingProgress);
                    this.rotateRenderer(this.partH, 0.22759093F, 0.0F, 0.045553092F, swingProgress);
                    this.rotateRenderer(this.partE, -0.63739425F, 0.13665928F, 0.0F, swingProgress);
                    this.rotateRenderer(this.partF, 0.31869712F, -0.091106184F, -0.045553092F, swingProgress);
                    
                    this.rotateRenderer(this.armRoot, 0.27314404F, 0.0F, 0.0F, swingProgress);
                    this.rotateRenderer(this.forearm, -0.18203785F, 0.4537856F, 0.0F, swingProgress);
                    this.rotateRenderer(this.body, 0.0F, -0.4537856F, 0.0F, swingProgress);

                    this.lerpYSlot(armor, slot, this.armRoot, 0.0F, 0.25F, swingProgress);                    
                    this.lerpZ(this.armRoot, 0.0F, -0.25F, swingProgress);
                    break;
                }
                case 1:
                {
                    this.rotateRenderer(this.partB, -1.9123572F, 0.091106184F, -0.7740535F, swingProgress);
                    this.rotateRenderer(this.elbow, -0.3642502F, -1.3658947F, -0.59184116F, swingProgress);
                    this.rotateRenderer(this.partC, 1.1383038F, -0.13665928F, 0.13665928F, swingProgress);
                    this.rotateRenderer(this.partD, -0.68294734F, -0.91053826F, -1.8668041F, swingProgress);

                    this.rotateRenderer(this.partF, 0.4553564F, -0.045553092F, -0.22759093F, swingProgress);
                    this.rotateRenderer(this.partE, -0.8651597F, 0.18203785F, 0.18203785F, swingProgress);
                    this.rotateRenderer(this.partG, -0.091106184F, 0.22759093F, -0.27314404F, swingProgress);
                    this.rotateRenderer(this.partH, 0.22759093F, 0.0F, 0.045553092F,swingProgress);

                    this.rotateRenderer(this.armRoot, 0.4098033F, 0.0F, 0.0F, swingProgress);
                    this.rotateRenderer(this.forearm, -0.31869712F, 0.7740535F, 0.18203785F, swingProgress);
                    this.rotateRenderer(this.body, 0.27314404F, -0.59184116F, -0.4553564F, swingProgress);
                    
                    this.lerpYSlot(armor, slot, this.armRoot, 0.25F, 0.61F, swingProgress);                    
                    this.lerpZ(this.armRoot, -0.25F, -0.61F, swingProgress);
                    break;
                }
                case 2:
                {
                    this.rotateRenderer(this.partB, -2.5041983F, -0.4098033F, -0.8651597F, swingProgress);
                    this.rotateRenderer(this.elbow, -0.091106184F, -1.775698F, -0.22759093F, swingProgress);
                    this.rotateRenderer(this.partC, 1.1383038F, -0.13665928F, 0.5462881F, swingProgress);
                    this.rotateRenderer(this.partD, -0.68294734F, -0.91053826F, -1.9577358F, swingProgress);

                    this.rotateRenderer(this.partE, -1.0927507F, 0.18203785F, 0.18203785F, swingProgress);
                    this.rotateRenderer(this.partF, 0.68294734F, 0.31869712F, -0.3642502F, swingProgress);
                    this.rotateRenderer(this.partG, 0.18203785F, -0.4098033F, -0.5462881F, swingProgress);
                    this.rotateRenderer(this.partH, 0.59184116F, 0.13665928F, 0.091106184F,swingProgress);

                    this.rotateRenderer(this.armRoot, 0.4098033F, 0.0F, 0.22759093F,swingProgress);
                    this.rotateRenderer(this.forearm, -0.31869712F, 0.3642502F, -0.091106184F,swingProgress);
                    this.rotateRenderer(this.body, 0.0F, -0.3642502F, -0.27314404F,swingProgress);

                    // For a passive move lerpYSlot drops the 0.61 start to 0, so armRoot's Y runs
                    // from 0 to 1.5 in this frame; the X and Z calls have no such override.
                    this.lerpYSlot(armor, slot, this.armRoot, 0.61F, 1.5F, swingProgress);
                    // X only starts moving in this frame; frames 0 and 1 never write armRoot's
                    // field_78800_c.
                    this.lerpX(this.armRoot, 0.0F, 1.54F, swingProgress);
                    this.lerpZ(this.armRoot, -0.61F, -1.5F, swingProgress);
                    break;
                }
                case 3:
                {
                    this.rotateRenderer(this.partB, -0.91053826F, 0.4098033F, -0.3642502F, swingProgress);
                    this.rotateRenderer(this.elbow, -0.091106184F, -1.548107F, 0.091106184F, swingProgress);
                    this.rotateRenderer(this.partC, 0.95609134F, 0.27314404F, 0.13665928F, swingProgress);
                    this.rotateRenderer(this.partD, -1.1838568F, -0.59184116F, -1.2747885F, swingProgress);

                    this.rotateRenderer(this.partF, 0.68294734F, 0.31869712F, -0.3642502F, swingProgress);
                    this.rotateRenderer(this.partE, -1.2747885F, 0.18203785F, 0.18203785F, swingProgress);
                    this.rotateRenderer(this.partH, 0.18203785F, 0.13665928F, 0.091106184F,swingProgress);
                    this.rotateRenderer(this.partG, 0.27314404F, -0.4098033F, -0.5462881F, swingProgress);

                    this.rotateRenderer(this.armRoot, 0.5462881F, 0.0F, 0.22759093F,swingProgress);
                    this.rotateRenderer(this.forearm, 0.22759093F, -0.63739425F, -0.18203785F,swingProgress);
                    this.rotateRenderer(this.body, -0.68294734F, 0.5009095F, -0.13665928F,swingProgress);

                    // The return is true only when this slot is not the active slot, so only a
                    // non-active slot poses the claw model; progress above 0.4 picks model 1 over
                    // model 0, so 0.5 selects model 1.
                    if(this.lerpYSlot(armor, slot, this.armRoot, 1.5F, 1.51F, swingProgress))
                    {
                        ModelRenderer cloud = CLAW_MODELS.getModel(swingProgress > 0.4F ? 1 : 0);
                        // rotateRendererTo takes its start from the arguments and ignores the
                        // model's current angles; the next lines overwrite the other two angles
                        // and the position with fixed values, so only the first angle follows
                        // progress, from 0 to 1.6.
                        this.rotateRendererTo(cloud, 0.0F, 0.0F, 0.0F, 1.6F, 0.0F, 0.0F, swingProgress);
                        cloud.field_78796_g = -0.125F;
                        cloud.field_78808_h = -0.1F;
                        cloud.field_78800_c = -3F;
                        cloud.field_78797_d = 14F;
                        cloud.field_78798_e = -10F;
                    }
                        
                    // Y was chained through lerpYSlot above, while X and Z continue here from
                    // where frame 2 ended.
                    this.lerpX(this.armRoot, 1.54F, 1.32F, swingProgress);
                    this.lerpZ(this.armRoot, -1.5F, -2.72F, swingProgress);
                    break;
                }
                case 4:
                {
                    this.rotateRenderer(this.partB, -0.91053826F, 0.4098033F, -0.3642502F, swingProgress);
                    this.rotateRenderer(this.elbow, -0.091106184F, -1.548107F, 0.091106184F, swingProgress);
                    this.rotateRenderer(this.partC, 0.95609134F, 0.27314404F, 0.13665928F, swingProgress);
                    this.rotateRenderer(this.partD, -1.1838568F, -0.59184116F, -1.2747885F, swingProgress);

                    this.rotateRenderer(this.partF, 0.68294734F, 0.31869712F, -0.3642502F, swingProgress);
                    this.rotateRenderer(this.partE, -1.2747885F, 0.18203785F, 0.18203785F, swingProgress);
                    this.rotateRenderer(this.partH, 0.18203785F, 0.13665928F, 0.091106184F,swingProgress);
                    this.rotateRenderer(this.partG, 0.27314404F, -0.4098033F, -0.5462881F, swingProgress);

                    this.rotateRenderer(this.armRoot, 0.5462881F, 0.0F, 0.22759093F,swingProgress);
                    this.rotateRenderer(this.forearm, 0.22759093F, -0.63739425F, -0.18203785F,swingProgress);
                    this.rotateRenderer(this.body, -0.68294734F, 0.5009095F, -0.13665928F,swingProgress);

                    // Holds armRoot at the exact end point of frame 3 instead of moving it, so the
                    // pose stays put for the whole frame.
                    this.armRoot.field_78800_c = 1.32F;
                    this.armRoot.field_78797_d = 1.51F;
                    this.armRoot.field_78798_e = -2.72F;
                    
                    // Only a non-active slot with positive progress poses model 2, and only below
                    // 0.5; from 0.5 up its fields keep what the last writer left. It turns from
                    // 1.6, where frame 3 leaves its claw model, toward 2.2.
                    if(slot != armor.activeSlot && swingProgress > 0)
                    {
                        if(swingProgress < 0.5F)
                        {
                            ModelRenderer cloud = CLAW_MODELS.getModel(2);
                            this.rotateRendererTo(cloud, 1.6F, 0.0F, 0.0F, 2.2F, 0.0F, 0.0F, swingProgress);
                            cloud.field_78796_g = -0.125F;
                            cloud.field_78808_h = -0.1F;
                            cloud.field_78800_c = -3F;
                            cloud.field_78797_d = 14F;
                            cloud.field_78798_e = -10F;
                        }
                    }
                    break;
                }
                case 5:
                {
                    this.rotateRenderer(this.partB, -0.91053826F, 0.31869712F, -0.3642502F, swingProgress);
                    this.rotateRenderer(this.elbow, -0.63739425F, -2.0943952F, 0.091106184F, swingProgress);
                    this.rotateRenderer(this.partC, -0.13665928F, 0.13665928F, -0.18203785F, swingProgress);
                    this.rotateRenderer(this.partD, -1.2747885F, 0.63739425F, -1.2747885F, swingProgress);

                    this.rotateRenderer(this.partE, -0.68294734F, 0.091106184F, -0.045553092F, swingProgress);
                    this.rotateRenderer(this.partF, 0.5462881F, 0.0F, 0.045553092F,swingProgress);
                    this.rotateRenderer(this.partG, 0.27314404F, -0.4098033F, -0.5462881F, swingProgress);
                    this.rotateRenderer(this.partH, 0.18203785F, 0.13665928F, 0.091106184F,swingProgress);

                    this.rotateRenderer(this.armRoot, 0.22759093F, 0.0F, 0.091106184F,swingProgress);
                    this.rotateRenderer(this.forearm, 0.045553092F, -0.22759093F, -0.22759093F,swingProgress);
                    this.rotateRenderer(this.body, -0.18203785F, 0.18203785F, 0.13665928F,swingProgress);

                    // Only a non-active slot brings armRoot back from the frame-4 hold point to
                    // the origin; for the active slot the position stays where earlier frames left
                    // it.
                    if(slot != armor.activeSlot)
                    {
                        this.lerpX(this.armRoot, 1.32F, 0.0F, swingProgress);
                        this.lerpY(this.armRoot, 1.51F, 0.0F, swingProgress);
                        this.lerpZ(this.armRoot, -2.72F, 0.0F, swingProgress);
                    }
                    break;
                }
            }
        }
    }
    
    /**
     * Passes the target first and the part's current angle second, the same end-then-start order
     * rotateRendererTo and lerpX use, so the start is whatever the part holds at call time,
     * including values written by an earlier frame or the other slot.
     */
    protected void rotateRenderer(ModelRenderer part, float x, float y, float z, float progress)
    {
        part.field_78795_f = PathHelper.lerpAngle(x, part.field_78795_f, progress);
        part.field_78796_g = PathHelper.lerpAngle(y, part.field_78796_g, progress);
        part.field_78808_h = PathHelper.lerpAngle(z, part.field_78808_h, progress);
    }
    
    /**
     * Same order as rotateRenderer, but for the three position fields, through the same
     * PathHelper.lerpAngle call.
     */
    protected void moveRenderer(ModelRenderer part, float x, float y, float z, float progress)
    {
        part.field_78800_c = PathHelper.lerpAngle(x, part.field_78800_c, progress);
        part.field_78797_d = PathHelper.lerpAngle(y, part.field_78797_d, progress);
        part.field_78798_e = PathHelper.lerpAngle(z, part.field_78798_e, progress);
    }
    
    /**
     * Computes (elapsedTicks - (1 - swingProgress)) / duration. With elapsedTicks 5, swingProgress
     * 0.5 and duration 10 that is (5 - 0.5) / 10 = 0.45. A result of 1 or more becomes -1, the
     * same marker adjustProgress returns; a zero duration with a positive numerator divides to
     * infinity and also ends as -1.
     */
    protected float getSwingProgress(AttributeHolder armor, float swingProgress)
    {
        float swingProgressBase = (armor.elapsedTicks - (1F - swingProgress)) / armor.MOVES.current.duration;
        
        if(swingProgressBase >= 1F)
            swingProgressBase = -1F;
       
        return swingProgressBase;
    }
    
    /**
     * Mirrors only positive progress, 0.3 to 0.7; 0 and the -1 marker pass through, so a finished
     * move still yields -1.
     */
    protected float getInvertedProgress(AttributeHolder armor, float swingProgress)
    {
        swingProgress = getSwingProgress(armor, swingProgress);
        
        if(swingProgress > 0F)
        {
            swingProgress = 1F - swingProgress;
        }
        
        return swingProgress;
    }
    
    /**
     * Unlike rotateRenderer, the start angles come from the arguments, so the part's current
     * angles have no effect on the result.
     */
    protected void rotateRendererTo(ModelRenderer part, float rotateStartX, float rotateStartY, float rotateStartZ, float rotateEndX, float rotateEndY, float rotateEndZ, float swingProgress)
    {
        part.field_78795_f = PathHelper.lerpAngle(rotateEndX, rotateStartX, swingProgress);
        part.field_78796_g = PathHelper.lerpAngle(rotateEndY, rotateStartY, swingProgress);
        part.field_78808_h = PathHelper.lerpAngle(rotateEndZ, rotateStartZ, swingProgress);
    }

    /**
     * lerpX, lerpY and lerpZ each set one position field from an explicit start and end, ignoring
     * the field's current value.
     */
    protected void lerpX(ModelRenderer part, float startX, float endX, float progress)
    {
        part.field_78800_c = PathHelper.lerpAngle(endX, startX, progress);
    }
    
    protected void lerpZ(ModelRenderer part, float startZ, float endZ, float progress)
    {
        part.field_78798_e = PathHelper.lerpAngle(endZ, startZ, progress);
    }
    
    protected void lerpY(ModelRenderer part, float startY, float endY, float progress)
    {
        part.field_78797_d = PathHelper.lerpAngle(endY, startY, progress);
    }

    /**
     * Same rule as lerpYSlot but on field_78798_e: a passive current move forces the start to 0,
     * and the result tells whether slot differs from activeSlot.
     */
    protected boolean lerpZOffset(AttributeHolder petArmor, int slot, ModelRenderer part, float startZ, float endZ, float progress)
    {
        if(petArmor.MOVES.current.isPassive)
            startZ = 0F;
        
        part.field_78798_e = PathHelper.lerpAngle(endZ, startZ, progress);
        return slot != petArmor.activeSlot;
    }

    /**
     * Writes field_78797_d from startY to endY, with the start forced to 0 for a passive current
     * move. The boolean is true when slot is not activeSlot; frame 3 uses it to decide whether to
     * pose the claw model.
     */
    protected boolean lerpYSlot(AttributeHolder armor, int slot, ModelRenderer part, float startY, float endY, float progress)
    {
        if(armor.MOVES.current.isPassive)
        {
            startY = 0F;
        }
        
        part.field_78797_d = PathHelper.lerpAngle(endY, startY, progress);
        return slot != armor.activeSlot;
    }
    
    public void setupSkillAnim(PetBase hq, float ageInTicks, float rotateStep, float rotateMove, float rotateRange, float bodyHeight, float entityYaw, float entityPitch, RenderLiving<?> rendererLivingBase) {}
    
    public boolean shouldRenderSkill()
    {
        return false;
    }
    
    /**
     * Parts posed by renderSkillPose and setRotationAngles; all start null, so both methods need
     * them assigned before they run with isActive true.
     */
    protected ModelRenderer body;
    protected ModelRenderer armRoot;
    protected ModelRenderer forearm;    
    protected ModelRenderer partB;
    protected ModelRenderer partC;
    protected ModelRenderer partD;
    protected ModelRenderer partE;
    protected ModelRenderer partF;
    protected ModelRenderer partG;
    protected ModelRenderer partH;
    protected ModelRenderer elbow;
    
    protected float prevSwingAngle;
    protected float prevRenderAngle;

    /**
     * Gate for renderSkill and setRotationAngles; the constructor sets it false, so both return
     * without writing until it is set.
     */
    protected boolean isActive;

    /**
     * Created during class initialisation, before translateStack, rotateStack and the other static
     * fields declared below are set, because static initialisers run in textual order; the
     * constructor touches none of them, and one that called translateStatic or rotateStatic would
     * meet a null array.
     */
    public static final ModelSkillArm INSTANCE = new ModelSkillArm();

    public ModelSkillArm()
    {            
        this.scale = 0.75F;
        
        this.offsetScaleX = 1F;
        this.offsetScaleY = 1F;
        this.offsetScaleZ = 1F;
        
        // prevSwingAngle starts at -1, the same marker the progress methods use, while
        // prevRenderAngle starts at 0.
        this.prevSwingAngle = -1F;
        
        this.swingProgress = 0F;
        
        this.prevRenderAngle = 0F;
                
        this.body = null;
        this.armRoot = null;
        this.forearm = null;
        this.heldModel = null;
        this.partB = null;
        this.partC = null;
        this.partD = null;
        this.partE = null;
        this.partF = null;
        this.partG = null;
        this.partH = null;
               
        this.isActive = false;
    }
    
    /**
     * Divides by scale, e.g. 0.3 / 0.75 = 0.4; the zero check returns 0 even when scale is 0,
     * where 0 / 0 would give NaN.
     */
    public float getSwingProgressScaled() 
    {
        return swingProgress == 0F ? 0F : swingProgress / scale;
    }
    
    /**
     * Multiplies rather than divides by scale: limbSwing 2 with scale 0.75 gives 1.5, the opposite
     * direction from getSwingProgressScaled.
     */
    public float getLimbSwingScaled()
    {
        return limbSwing * scale;
    }

    /**
     * Empty hook that renderArm calls after main is rendered and before its closing GlStateManager
     * call, so an override draws under the same scale and captured transforms.
     */
    protected void renderExtra(float armPitch, float armYaw, float armRoll, float x, float y, float size) 
    {
        
    }
    
    /**
     * Scales by this.scale, captures modelArm's pose into the saved fields and zeroes it, writes
     * the scaled swing progress into its field_78797_d, replays the captured pose through
     * applyModelScale, then renders main at size. modelArm keeps the zeroed values afterwards.
     * armPitch, armYaw, armRoll, x and y reach only renderExtra.
     */
    public void renderArm(ModelRenderer modelArm, ModelRenderer main, float armPitch, float armYaw, float armRoll, float x, float y, float size) 
    {
        GlStateManager.func_179152_a(this.scale, this.scale, this.scale);
        GlStateManager.func_179094_E();
        // Must precede applyModelScale, which reads the saved values this call writes.
        saveAndResetRenderer(modelArm, getSwingProgressScaled());
        applyModelScale(10F, this.scale);
        main.func_78785_a(size);
        renderExtra(armPitch, armYaw, armRoll, x, y, size);
        GlStateManager.func_179121_F();
    }
        
    /**
     * Wraps the difference into -180 up to but not including 180 before scaling it, so the turn
     * takes the short way: prev 350 and rotation 10 give -340, wrapped to 20, and at partial tick
     * 0.5 the result is 360. The sum itself is not wrapped.
     */
    protected float interpolateRotation(float prevrotation, float rotation, float partialTickTime)
    {
        float float2;

        // The loop body is empty; its update step adds 360 until the difference is at least -180.
        for (float2 = rotation - prevrotation; float2 < -180.0F; float2 += 360.0F)
        {
            ;
        }
        while (float2 >= 180.0F)
        {
            float2 -= 360.0F;
        }

        return prevrotation + partialTickTime * float2;
    }
       
    protected static final ResourceLocation CLAW_TEXTURE = EntityHelper.createLocation("textures/entity/effect/eff_move_atk_claw.png");
    
    /**
     * Writes arm part angles directly from the holder's two arm states. While fighting, each arm
     * takes the first matching state in the order flick, push, spin, slash; a flipped arm writes
     * partC and partD instead of partB and elbow, with the yaw offset and roll signs mirrored. The
     * right arm is posed only when isClient is true, the left always, and where both pick the same
     * pair the left arm's later writes win.
     */
    public void setRotationAngles(PetBase hqBase)
    {
        if(isActive)
        {
            // True when the inherited field_78095_p is zero or negative; it gates the right arm's
            // poses and the right arm's flick wiggle only.
            boolean isClient = field_78095_p <= 0F;

            // Tick count plus ClientHolder's render ticks, the phase of the flick wiggle below.
            float ticks = hqBase.field_70173_aa + ClientHolder.getRenderTicks();

            AttributeHolder.ArmState rightArm = hqBase.rightArmState;
            AttributeHolder.ArmState leftArm = hqBase.leftArmState;
            
            if(hqBase.isFighting)
            {
                if(isClient)
                {
                    if(rightArm.isFlick)
                    {
                        float rotateAmount = -1.5707964F;
                        float flickBack = 0.05F;
                        float flickForward = 1.5F;

                        if(!rightArm.flipped)
                        {
                            partB.field_78796_g = body.field_78796_g - flickBack;
                            // rotateAmount plus flickForward is about -0.0708, so the upper part
                            // sits close to the body's pitch while the joint bends by -1.5.
                            partB.field_78795_f = rotateAmount + body.field_78795_f + flickForward;
                            partB.field_78808_h = 0.0F;
                            elbow.field_78796_g = 0.0F;
                            elbow.field_78795_f =  -flickForward;
                            elbow.field_78808_h = 0.0F;
                        }
                        else
                        {
                            partC.field_78796_g = body.field_78796_g + flickBack;
                            partC.field_78795_f = rotateAmount + body.field_78795_f + flickForward;
                            partC.field_78808_h = 0.0F;
                            partD.field_78796_g = 0.0F;
                            partD.field_78795_f =  -flickForward;
                            partD.field_78808_h = 0.0F;
                        }
                    }
                    else if(rightArm.isPush)
                    {
                        float stabForward = 1.5F;

                        if(!rightArm.flipped)
                        {
                            partB.field_78796_g = body.field_78796_g;
                            // The upper part is pitched 1.5 below the body's angle with the joint
                            // held straight.
                            partB.field_78795_f = body.field_78795_f -  stabForward;
                            partB.field_78808_h = 0.0F;
                            elbow.field_78796_g = 0.0F;
                            elbow.field_78795_f = 0.0F;
                            elbow.field_78808_h = 0.0F;
                        }
                        else
                        {
                            partC.field_78796_g = body.field_78796_g;
                            partC.field_78795_f = body.field_78795_f -  stabForward;
                            partC.field_78808_h = 0.0F;
                            partD.field_78796_g = 0.0F;
                            partD.field_78795_f = 0.0F;
                            partD.field_78808_h = 0.0F;
                        }
                    }
                    else if(rightArm.isSpin)
                    {
                        float spinTilt = 0.5F;
                        float spinBack = 3.3F;
                        
                        if(!rightArm.flipped)
                        {
                            partB.field_78796_g = body.field_78796_g;
                            // Both the upper part and the joint roll by 0.5, negative on the
                            // unflipped side and positive on the flipped one, while the upper part
                            // pitches 3.3 below the body.
                            partB.field_78795_f = body.field_78795_f - spinBack;
                            partB.field_78808_h = -spinTilt;
                            elbow.field_78796_g = 0.0F;
                            elbow.field_78795_f = 0.0F;
                            elbow.field_78808_h = -spinTilt;
                        }
                        else
                        {
                            partC.field_78796_g = body.field_78796_g;
                            partC.field_78795_f = body.field_78795_f - spinBack;
                            partC.field_78808_h = spinTilt;
                            partD.field_78796_g = 0.0F;
                            partD.field_78795_f = 0.0F;
                            partD.field_78808_h = spinTilt;
                        }
                    }
                    else if(rightArm.isSlash)
                    {
                        float slashBack = 1.5F;
                        if(!rightArm.flipped)
                        {
                            partB.field_78796_g = body.field_78796_g;
                            // The upper part pitches 1.5 below the body and the joint rolls by the
                            // same 1.5, negative unflipped and positive flipped.
                            partB.field_78795_f = body.field_78795_f - slashBack;
                            partB.field_78808_h = 0.0F;
                            elbow.field_78796_g = 0.0F;
                            elbow.field_78795_f = 0.0F;
                            elbow.field_78808_h = -slashBack;
                        }
                        else
                        {
                            partC.field_78796_g = body.field_78796_g;
                            partC.field_78795_f = body.field_78795_f - slashBack;
                            partC.field_78808_h = 0.0F;
                            partD.field_78796_g = 0.0F;
                            partD.field_78795_f = 0.0F;
                            partD.field_78808_h = slashBack;
                        }
                    }
                }
                
                if(leftArm.isFlick)
                {
                    float rotateAmount = -1.5707964F;
                    // The left flick uses a yaw offset of 0.085 where the right uses 0.05; the
                    // other values match the right flick.
                    float flickBack = 0.085F;
                    float flickForward = 1.5F;
                    
                    if(!leftArm.flipped)
                    {
                        partB.field_78796_g = body.field_78796_g - flickBack;
                        partB.field_78795_f = rotateAmount + body.field_78795_f + flickForward;
                        partB.field_78808_h = 0.0F;
                        elbow.field_78796_g = 0.0F;
                        elbow.field_78795_f =  -flickForward;
                        elbow.field_78808_h = 0.0F;
                    }
                    else
                    {
                        partC.field_78796_g = body.field_78796_g + flickBack;
                        partC.field_78795_f = rotateAmount + body.field_78795_f + flickForward;
                        partC.field_78808_h = 0.0F;
                        partD.field_78796_g = 0.0F;
                        partD.field_78795_f =  -flickForward;
                        partD.field_78808_h = 0.0F;
                    }
                }
                else if(leftArm.isPush)
                {
                    float amount = 0.2F;
                    float stabForward = 1.5F;
                    
                    if(!leftArm.flipped)
                    {
                        partB.field_78796_g = body.field_78796_g;
                        partB.field_78795_f = body.field_78795_f -  stabForward;
                        partB.field_78808_h = 0.0F;
                        elbow.field_78796_g = 0.0F;
                        elbow.field_78795_f = 0.0F;
                        elbow.field_78808_h = 0.0F;
                    }
                    else
                    {
                        partC.field_78796_g = body.field_78796_g;
                        partC.field_78795_f = body.field_78795_f -  stabForward;
                        partC.field_78808_h = 0.0F;
                        partD.field_78796_g = 0.0F;
                        partD.field_78795_f = 0.0F;
                        partD.field_78808_h = 0.0F;
                    }
                }
                else if(leftArm.isSpin)
                {
                    float spinTilt = 0.5F;
                    float spinBack = 3.3F;
                    
                    if(!leftArm.flipped)
                    {
                        partB.field_78796_g = body.field_78796_g;
                        partB.field_78795_f = body.field_78795_f - spinBack;
                        partB.field_78808_h = -spinTilt;
                        elbow.field_78796_g = 0.0F;
                        elbow.field_78795_f = 0.0F;
                        elbow.field_78808_h = -spinTilt;
                    }
                    else
                    {
                        partC.field_78796_g = body.field_78796_g;
                        partC.field_78795_f = body.field_78795_f - spinBack;
                        partC.field_78808_h = spinTilt;
                        partD.field_78796_g = 0.0F;
                        partD.field_78795_f = 0.0F;
                        partD.field_78808_h = spinTilt;
                    }
                }
                else if(leftArm.isSlash)
                {
                    float slashBack = 1.5F;

                    if(!leftArm.flipped)
                    {
                        partB.field_78796_g = body.field_78796_g;
                        partB.field_78795_f = body.field_78795_f - slashBack;
                        partB.field_78808_h = 0.0F;
                        elbow.field_78796_g = 0.0F;
                        elbow.field_78795_f = 0.0F;
                        elbow.field_78808_h = -slashBack;
                    }
                    else
                    {
                        partC.field_78796_g = body.field_78796_g;
                        partC.field_78795_f = body.field_78795_f - slashBack;
                        partC.field_78808_h = 0.0F;
                        partD.field_78796_g = 0.0F;
                        partD.field_78795_f = 0.0F;
                        partD.field_78808_h = slashBack;
                    }
                }
            }

            // Runs after the fighting block and also when not fighting, so while attackTick is
            // positive it overwrites the flick pose written above.
            if(isClient && rightArm.isFlick)
            {
                if(rightArm.attackTick > 0)
                {
                    // The wiggle window runs from attackDuration / 3 to three ticks later; with
                    // duration 12 that is ticks 4 to 7. Durations under 5 wiggle for the whole
                    // attack, and outside the window wiggleAmount stays 0 and the arm holds the
                    // base pose.
                    int startTick = rightArm.attackDuration / 3;
                    int endTick = startTick + 3;
                    float wiggleAmount = 0.0F;
                    
                    if(rightArm.attackDuration < 5 || (rightArm.attackTick >= startTick && rightArm.attackTick <= endTick))
                    {
                        // sin of twice the tick value scaled by 0.6 keeps the wiggle within -0.6
                        // to 0.6; the upper part adds it and the joint subtracts it, so the two
                        // move in opposite directions.
                        wiggleAmount = (float)(Math.sin(ticks * 2.0F) * 0.60000002384185791D);                            
                    }
                    
                    float wiggleBias = 0.5F;
                    float kick = -2.0F;
                
                    if(!rightArm.flipped)
                    {
                        partB.field_78796_g = wiggleBias;
                        partB.field_78795_f = -1.0F + wiggleAmount;
                        partB.field_78808_h = 0.0F;
                        elbow.field_78796_g = 0.0F;
                        elbow.field_78795_f =  -2.0F - wiggleAmount;
                        elbow.field_78808_h = -0.5F;                
                    }
                    else
                    {
                        partC.field_78796_g = -wiggleBias;
                        partC.field_78795_f = -1.0F + wiggleAmount;
                        partC.field_78808_h = 0.0F;
                        partD.field_78796_g = 0.0F;
                        // kick is -2.0, the same joint pitch the unflipped branch writes as a
                        // literal.
                        partD.field_78795_f =  kick - wiggleAmount;
                        partD.field_78808_h = 0.5F;
                    }
                }
            }
            
            // Unlike the right arm, the left flick wiggle is not gated by isClient.
            if(leftArm.isFlick && leftArm.attackTick > 0)
            {                
                int startTick = leftArm.attackDuration / 3;
                int endTick = startTick + 3;
                float wiggleAmount = 0.0F;
                
                if(leftArm.attackDuration < 5 || (leftArm.attackTick >= startTick && leftArm.attackTick <= endTick))
                {
                    wiggleAmount = (float)(Math.sin(ticks * 2.0F) * 0.60000002384185791D);
                }
                
                float wiggleBias = 0.5F;
                float kick = -2.0F;
                
                if(!leftArm.flipped)
                {
                    partB.field_78796_g = wiggleBias;
                    partB.field_78795_f = -1.0F + wiggleAmount;
                    partB.field_78808_h = 0.0F;
                    elbow.field_78796_g = 0.0F;
                    elbow.field_78795_f =  -2.0F - wiggleAmount;
                    elbow.field_78808_h = -0.5F;                
                }
                else
                {
                    partC.field_78796_g = -wiggleBias;
                    partC.field_78795_f = -1.0F + wiggleAmount;
                    partC.field_78808_h = 0.0F;
                    partD.field_78796_g = 0.0F;
                    partD.field_78795_f =  kick - wiggleAmount;
                    partD.field_78808_h = 0.5F;
                }
            }
        }
    }

    /**
     * Each create method builds a CustomModelRenderer with one box, stores it in the matching
     * ModelBiped field so the biped uses the new part, and returns it; the head is an 8-cube from
     * -4, -8, -4 with no setPosition call.
     */
    public static CustomModelRenderer createHead(ModelBiped modelBase)
    {
        CustomModelRenderer head = new CustomModelRenderer();
        head.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8);
        modelBase.field_78116_c = head;
        return head;
    }

    public static CustomModelRenderer createBody(ModelBiped modelBase)
    {
        CustomModelRenderer body = new CustomModelRenderer();
        // 8 wide, 12 tall, 4 deep; like the head it keeps its default position.
        body.addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4);
        modelBase.field_78115_e = body;
        return body;
    }

    public static CustomModelRenderer createRightArm(ModelBiped modelBase)
    {
        CustomModelRenderer arm = new CustomModelRenderer();
        // The box spans X -3 to 1 around a pivot at X -5, Y 2.
        arm.addBox(-3.0F, -2.0F, -2.0F, 4, 12, 4);
        arm.setPosition(-5.0F, 2.0F, 0.0F);
        modelBase.field_178723_h = arm;
        return arm;
    }

    public static CustomModelRenderer createLeftArm(ModelBiped modelBase)
    {
        CustomModelRenderer arm = new CustomModelRenderer();
        // The left arm box starts at X -1 where the right starts at -3, so the two 4-wide arms
        // mirror across their pivots at X 5 and -5.
        arm.addBox(-1.0F, -2.0F, -2.0F, 4, 12, 4);
        arm.setPosition(5.0F, 2.0F, 0.0F);
        modelBase.field_178724_i = arm;
        return arm;
    }

    public static CustomModelRenderer createRightLeg(ModelBiped modelBase)
    {
        CustomModelRenderer leg = new CustomModelRenderer();
        // Both legs use the same box; only the pivot X differs, -1.9 here and 1.9 for the left
        // leg, at Y 12.
        leg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4);
        leg.setPosition(-1.9F, 12.0F, 0.0F);
        modelBase.field_178721_j = leg;
        return leg;
    }

    public static CustomModelRenderer createLeftLeg(ModelBiped modelBase)
    {
        CustomModelRenderer leg = new CustomModelRenderer();
        leg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4);
        leg.setPosition(1.9F, 12.0F, 0.0F);
        modelBase.field_178722_k = leg;
        return leg;
    }
    
    /**
     * Hides all seven biped parts, including field_178720_f, which none of the create methods
     * replaces.
     */
    public static void hideBipedParts(ModelBiped modelBase)
    {
        RotationHelper.hidePart(modelBase.field_78116_c);
        RotationHelper.hidePart(modelBase.field_178720_f);
        RotationHelper.hidePart(modelBase.field_78115_e);
        RotationHelper.hidePart(modelBase.field_178723_h);
        RotationHelper.hidePart(modelBase.field_178724_i);
        RotationHelper.hidePart(modelBase.field_178721_j);
        RotationHelper.hidePart(modelBase.field_178722_k);
    }

    /**
     * Copies the three position fields into savedX, savedY, savedZ and the three angle fields into
     * savedRotateX, Y and Z, then zeroes all six on the part. A second call before the saved
     * values are used saves zeros and loses the first pose.
     */
    protected void saveAndResetRenderer(ModelRenderer part)
    {
        savedX = part.field_78800_c;
        savedY = part.field_78797_d;
        savedZ = part.field_78798_e;
        
        savedRotateX = part.field_78795_f;
        savedRotateY = part.field_78796_g;
        savedRotateZ = part.field_78808_h;
        
        part.field_78795_f = 0.0F;
        part.field_78796_g = 0.0F;
        part.field_78808_h = 0.0F;
        part.field_78800_c = 0.0F;
        part.field_78797_d = 0.0F;
        part.field_78798_e = 0.0F;
    }
    
    protected void saveAndResetRenderer(ModelRenderer part, float rotationY)
    {
        saveAndResetRenderer(part);
        // Written after the reset, so the part carries this value while the saved fields still
        // hold the value from before.
        part.field_78797_d = rotationY;
    }
    
    /**
     * Clears the saved pose so applyModelScale issues no transforms at all, and sets the offset
     * scales to 0 rather than the constructor's 1.
     */
    protected void resetRotations()
    {
        savedRotateX = 0.0F;
        savedY = 0.0F;
        savedZ = 0.0F;
        savedX = 0.0F;
        savedRotateY = 0.0F;
        savedRotateZ = 0.0F;
        
        offsetScaleX = 0F;
        offsetScaleY = 0F;
        offsetScaleZ = 0F;
    }
    
    /**
     * Zeroes the part like saveAndResetRenderer but keeps no copy.
     */
    protected static void resetRenderer(ModelRenderer part)
    {
        part.field_78795_f = 0.0F;
        part.field_78796_g = 0.0F;
        part.field_78808_h = 0.0F;
        part.field_78800_c = 0.0F;
        part.field_78797_d = 0.0F;
        part.field_78798_e = 0.0F;
    }
    
    /**
     * Zeroes only the three angles; the position fields stay.
     */
    protected static void resetRendererRotation(ModelRenderer part)
    {
        part.field_78795_f = 0.0F;
        part.field_78796_g = 0.0F;
        part.field_78808_h = 0.0F;
    }
    
    // rotates by the saved angles around a pivot above the origin, then moves by the saved position
    protected void applyModelScale(float defaultOffset, float scale)
    {
        // The lift and drop around the rotations are issued only when at least one saved angle is
        // non-zero, so an unrotated part adds no transforms.
        boolean hasSavedRotation = savedRotateX != 0F || savedRotateY != 0F || savedRotateZ != 0F;
        // With the default scale: 12 * 0.0625 / 0.75 = 1.0.
        float offset = ARM_LENGTH_PIXELS * m / this.scale;
        
        if(hasSavedRotation)
        {
            translateStatic(0F, offset, 0F);
        }
        
        // The order Z, then Y, then X matters; swapping it changes the result whenever more than
        // one angle is set.
        if(savedRotateZ != 0F)
        {
            rotateStatic(pi * savedRotateZ, 0F, 0F, 1F);
        }
        
        if(savedRotateY != 0F)
        {
            rotateStatic(pi * savedRotateY, 0F, 1F, 0F);
        }
            
        if(savedRotateX != 0F)
        {
            rotateStatic(pi * savedRotateX, 1F, 0F, 0F);
        }
        
        if(hasSavedRotation)
        {
            translateStatic(0F, -offset, 0F);
        }
        
        if(savedX != 0F || savedY != 0F || savedZ != 0F)
        {
            // The saved position in pixels, scaled the same way as the lift: savedX 4 gives 4 *
            // 0.0625 / 0.75, about 0.333. It is issued after the rotations.
            translateStatic(m * savedX / this.scale, m * savedY / this.scale, m * savedZ / this.scale);
        }
    }
    
    /**
     * Lifts by 22 pixels (1.375), rotates -90 about X, then moves -10 pixels (-0.625); the yaw
     * goes to rotateStatic without the pi multiplier and is skipped when zero.
     */
    public static void transformHeldItem(float heldItemYaw)
    {
        translateStatic(0F, 22F * m, 0F);
        
        //flip item to vertical position
        rotateStatic(-90F, 1F, 0F, 0F);
        
        translateStatic(0F, -10F * m, 0F);
        
        //apply yaw rotation
        if(heldItemYaw != 0F)
        {
            rotateStatic(heldItemYaw, 0F, 1F, 0F);
        }
    }


    /**
     * Forwards to the static form with clawOffset fixed at 6 pixels, which becomes 6 * 0.0625 =
     * 0.375 there.
     */
    public void transformArm(EnumHandSide side, AttributeHolder petArmor, float clawBase, float clawModelX, float clawModelY, float clawModelZ, float clawModelPitch, float clawModelYaw, float clawModelRoll, float pawOffset, float pawSize, CustomModelRenderer modelPawRight, CustomModelRenderer modelPawLeft, CustomModelRenderer modelWristRight, CustomModelRenderer modelWristLeft, CustomModelRenderer claw, float handPosition, ItemStack itemStack, float itemOffsetX, float itemOffsetY, float itemOffsetZ, float itemPitch, float itemYaw, float itemRoll)
    {
        transformArm(side, petArmor, clawBase, clawModelX, clawModelY, clawModelZ, clawModelPitch, clawModelYaw, clawModelRoll, pawOffset, pawSize, modelPawRight, modelPawLeft, modelWristRight, modelWristLeft, claw, 6F, handPosition, itemStack, itemOffsetX, itemOffsetY, itemOffsetZ, itemPitch, itemYaw, itemRoll);
    }
    
    /**
     * Builds the chain from claw to held item. side picks paw, wrist and HandOffset. The claw's
     * angles are applied around a point lifted by clawModelX plus clawOffset pixels, then the
     * paw's angles, an optional shift, the wrist's angles and shift when a wrist exists, the
     * HandOffset shift, the item shift, the item rotations and finally a uniform scale. Part
     * angles get the pi multiplier; item angles do not.
     */
    public static void transformArm(EnumHandSide side, AttributeHolder petArmor, float clawBase, float clawModelX, float clawModelY, float clawModelZ, float clawModelPitch, float clawModelYaw, float clawModelRoll, float pawOffset, float pawSize, CustomModelRenderer modelPawRight, CustomModelRenderer modelPawLeft, CustomModelRenderer modelWristRight, CustomModelRenderer modelWristLeft, CustomModelRenderer claw, float clawOffset, float handPosition, ItemStack itemStack, float itemOffsetX, float itemOffsetY, float itemOffsetZ, float itemPitch, float itemYaw, float itemRoll)
    { 
        boolean left = (side == EnumHandSide.LEFT);
        CustomModelRenderer modelPaw = left ? modelPawLeft : modelPawRight;
        CustomModelRenderer modelWrist = left ? modelWristLeft : modelWristRight;
        AttributeHolder.HandOffset t = left ? petArmor.leftHand : petArmor.rightHand;
                
        float bX = m * clawBase;
        float mX = m * clawModelX;
        float mY = m * clawModelY;
        float cO = m * clawOffset;
        
        // +1 for the left side and -1 for the right; every X shift multiplied by it mirrors
        // between hands.
        float flip = left ? 1F : -1F;
        
        // clawModelX acts as a lift on Y here, and clawModelY becomes the Z part of the shift
        // issued after the claw rotations.
        translateStatic(0F, mX + cO, 0F);
        
        if(claw.field_78808_h != 0F)
        {
            rotateStatic(pi * claw.field_78808_h, 0F, 0F, 1F);
        }
        
        if(claw.field_78796_g != 0F)
        {
            rotateStatic(pi * claw.field_78796_g, 0F, 1F, 0F);
        }

        if(claw.field_78795_f != 0F)
        {
            rotateStatic(pi * claw.field_78795_f, 1F, 0F, 0F);
        }

        // the vertical offset is undone after rotating around it
        translateStatic(flip * bX, -cO, mY);
        
        
        if(modelPaw.field_78808_h != 0F)
        {
            rotateStatic(pi * modelPaw.field_78808_h, 0F, 0F, 1F);
        }
        
        if(modelPaw.field_78796_g != 0F)
        {
            rotateStatic(pi * modelPaw.field_78796_g, 0F, 1F, 0F);
        }

        if(modelPaw.field_78795_f != 0F)
        {
            rotateStatic(pi * modelPaw.field_78795_f, 1F, 0F, 0F);
        }
        
        // These are pixel distances: clawModelZ becomes the mirrored X shift, clawModelPitch the Y
        // shift and clawModelYaw the negated Z shift.
        if(clawModelZ != 0F || clawModelPitch != 0F || (clawModelYaw != 0F))
        {
            translateStatic(flip * (clawModelZ * m), clawModelPitch * m, -clawModelYaw * m);
        }

        // A null wrist skips both its rotations and the clawModelRoll, pawOffset, pawSize shift;
        // paw and claw have no such check and must be non-null.
        if(modelWrist != null)
        {
            if(modelWrist.field_78808_h != 0F)
            {
                rotateStatic(pi * modelWrist.field_78808_h, 0F, 0F, 1F);
            }
            
            if(modelWrist.field_78796_g != 0F)
            {
                rotateStatic(pi * modelWrist.field_78796_g, 0F, 1F, 0F);
            }

            if(modelWrist.field_78795_f != 0F)
            {
                rotateStatic(pi * modelWrist.field_78795_f, 1F, 0F, 0F);
            }
            
            if(clawModelRoll != 0F || pawOffset != 0F || (pawSize != 0F))
            {
                translateStatic(flip * (clawModelRoll * m), pawOffset * m, pawSize * m);            
            }    
        }
               
        float offsetX = t.offsetX;
        float offsetY = t.offsetY;
        float offsetZ = t.offsetZ;
        
        // HandOffset values are pixels and, unlike the other X shifts here, are not mirrored by
        // flip.
        if(offsetX != 0F || offsetY != 0F || (offsetZ != 0F))
        {
            translateStatic(offsetX * m, offsetY * m, offsetZ * m);
        }
        
        // handPosition 0.8 with t.scale 0.2 gives 1.0, and then no scale call is made.
        float scale = handPosition + t.scale;
                
        if(itemOffsetX != 0F || itemOffsetY != 0F || (itemOffsetZ != 0F))
        {
            // Item offsets are not multiplied by m, so they are whole units rather than pixels;
            // only X is mirrored.
            translateStatic(flip * itemOffsetX, itemOffsetY, itemOffsetZ);
        }

        // HandOffset rotations add to the item angles; both go to rotateStatic without pi and are
        // applied X, Y, Z, the reverse of the Z, Y, X order used for part angles.
        float extraPitch = itemPitch + t.rotationX;
        float extraYaw = itemYaw + t.rotationY;
        float extraRoll = itemRoll + t.rotationZ;
        
        if(extraPitch != 0F)
        {
            rotateStatic(extraPitch, 1F, 0F, 0F);
        }
        
        if(extraYaw != 0F)
        {   
            rotateStatic(extraYaw, 0F, 1F, 0F);             
        }
                        
        if(extraRoll != 0F)
        {       
            rotateStatic(extraRoll, 0F, 0F, 1F);            
        }
        
        if(scale != 1.0F)
        {
            GlStateManager.func_179152_a(scale, scale, scale);
        }
    }
        
    /**
     * Forwards to the static form with bodyY fixed at 7 pixels, 7 * 0.0625 = 0.4375.
     */
    public void transformItem(float clawModelPitch, float clawModelYaw, float clawModelRoll, float itemOffsetX, float itemOffsetY, float itemOffsetZ, CustomModelRenderer modelWristRight, CustomModelRenderer modelWristLeft, float heldItemY, ItemStack itemStack)
    {
        transformItem(clawModelPitch, clawModelYaw, clawModelRoll, itemOffsetX, itemOffsetY, itemOffsetZ, modelWristRight, modelWristLeft, 7F, heldItemY, itemStack);
    }
    
    /**
     * Applies the left wrist's angles around a point lifted by clawModelYaw plus bodyY pixels,
     * drops the bodyY part back while shifting by clawModelPitch on X and clawModelRoll on Z, then
     * stacks the right wrist's angles with no pivot of their own. Both wrists are read without a
     * null check. The final scale is heldItemY * 0.3, e.g. 2 gives 0.6, followed by a fixed 150
     * turn about X and a -5 pixel (-0.3125) move.
     */
    public static void transformItem(float clawModelPitch, float clawModelYaw, float clawModelRoll, float itemOffsetX, float itemOffsetY, float itemOffsetZ, CustomModelRenderer modelWristRight, CustomModelRenderer modelWristLeft, float bodyY, float heldItemY, ItemStack itemStack)
    {
        float mX = m * clawModelPitch;
        float mY = m * clawModelYaw;
        float mZ = m * clawModelRoll;
        float iX = m * itemOffsetX;
        float iY = m * itemOffsetY;
        float iZ = m * itemOffsetZ;
        float bY = m * bodyY;
        
        translateStatic(0F, mY + bY, 0F);
        
        // The left wrist is applied first no matter which hand holds the item.
        CustomModelRenderer modelWrist = modelWristLeft;
        
        if(modelWrist.field_78808_h != 0F)
        {
            rotateStatic(pi * modelWrist.field_78808_h, 0F, 0F, 1F);
        }
        
        if(modelWrist.field_78796_g != 0F)
        {
            rotateStatic(pi * modelWrist.field_78796_g, 0F, 1F, 0F);
        }

        if(modelWrist.field_78795_f != 0F)
        {
            rotateStatic(pi * modelWrist.field_78795_f, 1F, 0F, 0F);
        }
        
        translateStatic(mX, -bY, mZ);
        
        modelWrist = modelWristRight;
        
        if(modelWrist.field_78808_h != 0F)
        {
            rotateStatic(pi * modelWrist.field_78808_h, 0F, 0F, 1F);
        }
        
        if(modelWrist.field_78796_g != 0F)
        {
            rotateStatic(pi * modelWrist.field_78796_g, 0F, 1F, 0F);
        }

        if(modelWrist.field_78795_f != 0F)
        {
            rotateStatic(pi * modelWrist.field_78795_f, 1F, 0F, 0F);
        }
        
        // Pixel offsets with Z negated, the same sign rule as transformItemSimple.
        if(itemOffsetX != 0F || itemOffsetY != 0F || (itemOffsetZ != 0F))
        {
            translateStatic(iX, iY, -iZ);            
        }
        
        float cbcbScale = heldItemY * 0.30F; 
        GlStateManager.func_179152_a(cbcbScale, cbcbScale, cbcbScale);
        rotateStatic(150F, 1F, 0F, 0F);
        
        translateStatic(0F, -5F * m, 0F);
    }
    
    /**
     * Shifts by pixel offsets with Z negated, rotates X, Y, Z without the pi multiplier, and
     * scales by heldItemY only when it differs from 1; each step is skipped when its values are
     * zero.
     */
    public static void transformItemSimple(float itemX, float itemY, float itemZ, float itemPitch, float itemYaw, float itemRoll, float heldItemY, ItemStack itemStack)
    {        
        if(itemX != 0F || itemY != 0F || (itemZ != 0F))
        {
            translateStatic(itemX * m, itemY * m, -itemZ * m);
        }
        
        if(itemPitch != 0F)
        {
            rotateStatic(itemPitch, 1F, 0F, 0F);
        }
        
        if(itemYaw != 0F)
        {
            rotateStatic(itemYaw, 0F, 1F, 0F);
        }
        
        if(itemRoll != 0F)
        {
            rotateStatic(itemRoll, 0F, 0F, 1F);
        }
        
        if(heldItemY != 1F)
        {
            GlStateManager.func_179152_a(heldItemY, heldItemY, heldItemY);
        }
    }
    
    public void onItem(ItemStack itemStack)
    {
        
    }
    
    public void onHeldItem(AttributeHolder armor, EnumHandSide handSide, ItemStack itemStack)
    {
        
    }
    
    /**
     * For a living entity, returns the side from func_184591_cq when field_184622_au is MAIN_HAND
     * and its func_188468_a result otherwise. Any other entity, and null, since instanceof is
     * false for it, gets RIGHT.
     */
    public static EnumHandSide getHandSide(Entity entity)
    {
        if(entity instanceof EntityLivingBase)
        {
            EntityLivingBase livingBase = (EntityLivingBase)entity;
            EnumHandSide handSide = livingBase.func_184591_cq();
            return livingBase.field_184622_au == EnumHand.MAIN_HAND ? handSide : handSide.func_188468_a();
        }
        
        return EnumHandSide.RIGHT;
    }
    
    public void onBeggingPet(BeggingPet begging, ItemStack heldItem)
    {}
        
    public void afterSkill(AttributeHolder pet, float movePitch, float moveYaw, float flipAngle) 
    {}
    
    /**
     * Base type for rotateStack entries; its own rotate does nothing and each array entry
     * overrides it.
     */
    public static class RotateTransform
    {
        public void rotate(float angle, float x, float y, float z)
        {
        }
    }
    
    /**
     * Base type for translateStack entries; its own translate does nothing and each array entry
     * overrides it.
     */
    public static class TranslateTransform
    {
        public void translate(float x, float y, float z)
        {
        }
    }
    
    /**
     * Picks the translateStack and rotateStack entry that translateStatic and rotateStatic use;
     * only 0 and 1 exist, so any other value makes those calls throw
     * ArrayIndexOutOfBoundsException. Being static, it switches every caller at once.
     */
    public static int transformIndex = 0;
    public static int sideIndex = 0;
    public static int transformCount = 1;
    
    // index 0 applies the transform to GL, index 1 only records the values
    public static TranslateTransform[] translateStack = { new TranslateTransform() {
        @Override
        public void translate(float x, float y, float z)
        {
            GlStateManager.func_179109_b(x, y, z);
        }
    }, new TranslateTransform()
    {
        @Override
        public void translate(float x, float y, float z)
        {
            // Each call overwrites the previous values, so after a recorded chain only the last
            // translate remains.
            ModelSkillArm.translateX = x;
            ModelSkillArm.translateY = y;
            ModelSkillArm.translateZ = z;
        }
    }};
    
    /**
     * Same two-entry layout as translateStack: index 0 passes the rotation to GlStateManager,
     * index 1 stores it in the static fields.
     */
    public static RotateTransform[] rotateStack = { new RotateTransform() {
        @Override
        public void rotate(float angle, float x, float y, float z)
        {
            GlStateManager.func_179114_b(angle, x, y, z);
        }
    }, new RotateTransform()
    {
        @Override
        public void rotate(float angle, float x, float y, float z)
        {
            // Like the translate record, only the most recent rotation survives.
            ModelSkillArm.rotateAngle = angle;
            ModelSkillArm.rotateX = x;
            ModelSkillArm.rotateY = y;
            ModelSkillArm.rotateZ = z;
        }
    }};
    
    /**
     * Written only by the index-1 entries and cleared by resetStaticAngles.
     */
    public static float translateX = 0;
    public static float translateY = 0;
    public static float translateZ = 0;
    public static float rotateAngle = 0;
    public static float rotateX = 0;
    public static float rotateY = 0;
    public static float rotateZ = 0;
    
    /**
     * Every transform helper here routes through this and rotateStatic, so one transformIndex
     * change turns a whole chain between applying and recording.
     */
    public static void translateStatic(float x, float y, float z)
    {
        translateStack[transformIndex].translate(x, y, z);
    }
    
    public static void rotateStatic(float angle, float x, float y, float z)
    {
        rotateStack[transformIndex].rotate(angle, x, y, z);
    }
    
    /**
     * Clearing before a recording pass means a pass that issues no translate or rotate reads zeros
     * instead of values from an earlier pass.
     */
    public static void resetStaticAngles()
    {
        translateX = 0;
        translateY = 0;
        translateZ = 0;
        rotateAngle = 0;
        rotateX = 0;
        rotateY = 0;
        rotateZ = 0;
    }
    
    /**
     * Returns maxY minus originY for a CustomModelRenderer whose box is initialised, and 0 for any
     * other renderer, an uninitialised box or null.
     */
    public static float getOffsetY(ModelRenderer modelRenderer)
    {
        float offsetY = 0F;

        if(modelRenderer instanceof CustomModelRenderer)
        {
            CustomModelRenderer part = (CustomModelRenderer)modelRenderer;

            if(part.boxInitialized)
            {
                offsetY += part.maxY - part.originY;
            }
        }
        return offsetY;
    }

    /**
     * All overloads end in the two-argument form; the no-argument and boolean forms pass a null
     * texture, and the ResourceLocation form passes tinted false.
     */
    public ModelSkillArm setTexture()
    {
        return setTexture(null);
    }

    public ModelSkillArm setTexture(boolean tinted)
    {
        return setTexture(tinted, null);
    }

    public ModelSkillArm setTexture(ResourceLocation texture)
    {
        return setTexture(false, texture);
    }

    /**
     * Replaces textureBuilder with the holder RotationHelper.createLightingState returns and sets
     * its texture, then returns this so calls can chain; the earlier holder is not changed.
     */
    public ModelSkillArm setTexture(boolean tinted, ResourceLocation texture)
    {
        RotationHelper.RendererHolder holder = RotationHelper.createLightingState(tinted);
        textureBuilder = holder;
        holder.texture = texture;
        return this;
    }

    /**
     * Holds the shared RendererHolder.INSTANCE until a setTexture call replaces it.
     */
    public RotationHelper.RendererHolder textureBuilder = RotationHelper.RendererHolder.INSTANCE;
}
