package soltenex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

/**
 * Base of the mod's mob models. A model builds its parts, then binds its head, body, arms and legs
 * here; the base poses bound parts (walk, sit, sleep, swim, attack swing and moves), places held
 * and worn items on them, and draws the model and the claw effect.
 */
public abstract class KemonoModelBase<T extends Mob> extends EntityModel<T>
{
	/** Owner of parts built without a mod model; it draws nothing. */
	public static final KemonoModelBase DEFAULT = new KemonoModelBase<Mob>()
	{
		@Override
		public void func_225598_a_(MatrixStack stack, IVertexBuilder builder, int light, int overlay, float red, float green, float blue, float alpha)
		{
		}
	};

	/** Texture of the claw slash drawn during an attack move. */
	public static final ResourceLocation TEXTURE = EntityHelper.createLocation("textures/entity/effect/eff_move_atk_claw.png");

	/** Packed light of full brightness, sky and block. */
	public static final int FULL_LIGHT = 15728880;

	/** The claw slash, shared by every model. */
	public static final DoorModel clawModel = new DoorModel();

	/** One pixel in block units. */
	protected static final float m = 0.0625F;

	/** Degrees per radian. */
	protected static final float pi = 57.295776F;

	/** Radians per degree. */
	protected static final float n = 0.017453292F;

	/** The rest pose of each part that has been reset; parts are shared between models of one kind. */
	private static final Map<ModelRenderer, float[]> restPoses = new WeakHashMap<>();

	/** Every extended part built against this model, in build order. */
	public final List<ExtendedModelRenderer> extendedRenderers = new ArrayList<>();

	/** How this model's parts are drawn. */
	public RenderHelper.RenderKind renderType = new RenderHelper.RenderKind(null);

	public RenderHelper.RenderState renderState = new RenderHelper.RenderState();

	/** Size of held and worn items against the model. */
	public float scale = 1.0F;

	public ExtendedModelRenderer headPart;
	public ExtendedModelRenderer bodyPart;
	public ExtendedModelRenderer bodyPart2;
	public ExtendedModelRenderer rightArmPart;
	public ExtendedModelRenderer rightArmPart2;
	public ExtendedModelRenderer leftArmPart;
	public ExtendedModelRenderer leftArmPart2;
	public ExtendedModelRenderer rightLegPart;
	public ExtendedModelRenderer rightLegPart2;
	public ExtendedModelRenderer leftLegPart;
	public ExtendedModelRenderer leftLegPart2;
	/** Set once every part above is bound. */
	public boolean partsAssigned = false;
	/** The part the whole-model transform and the lying pose turn about. */
	public ExtendedModelRenderer pivotPart;
	/** Height of the upper leg, in pixels. */
	public float legHeight;
	/** Height from the feet to the top of the lower body, in pixels. */
	public float standingHeight;

	/** Tick count of the first posed frame, -1 until then; it sets the phase of the waves. */
	public int animStartTicks = -1;

	/** Whole-model rotation in radians, offset of its pivot in pixels, and scale. */
	public float rotationX, rotationY, rotationZ;
	public float offsetX, offsetY, offsetZ;
	public float scaleX = 1.0F, scaleY = 1.0F, scaleZ = 1.0F;

	protected KemonoModelBase()
	{
		super();
	}

	public static void translate(MatrixStack stack, float x, float y, float z)
	{
		stack.func_227861_a_(x, y, z);
	}

	/** Turns the stack by angle degrees about the axis (x, y, z). */
	public static void rotate(MatrixStack stack, float angle, float x, float y, float z)
	{
		stack.func_227863_a_(new Vector3f(x, y, z).func_229187_a_(angle));
	}

	/** An empty part made the biped model's head, for parts that follow the head. */
	public static ExtendedModelRenderer createRoot(BipedModel<?> model)
	{
		ExtendedModelRenderer root = new ExtendedModelRenderer(model);
		model.field_78116_c = root;
		return root;
	}

	/** An empty part made the biped model's body, for parts that follow the body. */
	public static ExtendedModelRenderer createBody(BipedModel<?> model)
	{
		ExtendedModelRenderer body = new ExtendedModelRenderer(model);
		model.field_78115_e = body;
		return body;
	}

	/** Hides the biped parts the model did not replace, so only its own parts are drawn. */
	public static void registerModel(BipedModel<?> model)
	{
		ModelRenderer[] parts = { model.field_78116_c, model.field_178720_f, model.field_78115_e, model.field_178723_h,
				model.field_178724_i, model.field_178721_j, model.field_178722_k };
		for (ModelRenderer part : parts)
		{
			// All seven parts must be non-null: a null one is not an ExtendedModelRenderer, so its
			// field access throws.
			if (!(part instanceof ExtendedModelRenderer))
			{
				part.field_78806_j = false;
			}
		}
	}

	/** Height of the part's first box in pixels; 0 for a part with no box. */
	public static float partHeight(ModelRenderer part)
	{
		// A part whose box is not initialized reads 0, whatever its kBoxH holds.
		if (part instanceof ExtendedModelRenderer && ((ExtendedModelRenderer) part).boxInitialized)
		{
			return ((ExtendedModelRenderer) part).kBoxH;
		}
		return 0.0F;
	}

	/** Draws the model with the given texture. */
	public KemonoModelBase<T> withTexture(ResourceLocation texture)
	{
		renderType.setTexture(texture);
		return this;
	}

	public void setScroll(float scrollU, float scrollV)
	{
		renderState.scrollU = scrollU;
		renderState.scrollV = scrollV;
	}

	/** Readies a model drawn as an effect: the claw texture and no whole-model transform. */
	public void setupModel()
	{
		renderType.setTexture(TEXTURE);
		resetAll();
	}

	/** Whether there is a frame to draw; only effect models have one. */
	public boolean hasFrame()
	{
		return false;
	}

	/** Clears the whole-model rotation, offset and scale. */
	public void resetAll()
	{
		rotationX = rotationY = rotationZ = 0.0F;
		offsetX = offsetY = offsetZ = 0.0F;
		scaleX = scaleY = scaleZ = 1.0F;
	}

	/**
	 * The part's rest pose (rotation point, then angles), recorded the first time it is asked for:
	 * parts are reset before any pose is set on them, so that is the pose they were built with.
	 */
	private static float[] restPose(ModelRenderer part)
	{
		// The first reading becomes the rest pose for good, so a part posed before its first reset
		// keeps that pose as its rest. Weak keys let an entry go once its part is no longer
		// referenced elsewhere.
		float[] rest = restPoses.get(part);
		if (rest == null)
		{
			rest = new float[] { part.field_78800_c, part.field_78797_d, part.field_78798_e,
					part.field_78795_f, part.field_78796_g, part.field_78808_h };
			restPoses.put(part, rest);
		}
		return rest;
	}

	/** Returns the part's angles to its rest pose. */
	public void resetPart(ModelRenderer part)
	{
		float[] rest = restPose(part);
		part.field_78795_f = rest[3];
		part.field_78796_g = rest[4];
		part.field_78808_h = rest[5];
	}

	/** Returns the part's rotation point to its rest pose. */
	public void prepareBody(ModelRenderer part)
	{
		float[] rest = restPose(part);
		part.func_78793_a(rest[0], rest[1], rest[2]);
	}

	/** The side of the arm the mob swings: its main side, or the other one for the off hand. */
	public HandSide getMainSide(Mob mob)
	{
		// Swinging with the off hand flips the side, so a right-handed mob swinging its off hand
		// moves the left arm.
		HandSide side = mob.func_184591_cq();
		return mob.field_184622_au == Hand.OFF_HAND ? side.func_188468_a() : side;
	}

	/** Clears the lower arm's angles and returns the upper arm of the side; any side but LEFT is right. */
	public ExtendedModelRenderer getArmForSide(HandSide side)
	{
		// The lower arm is cleared so the attack swing is laid on a straight arm.
		ExtendedModelRenderer lower = side == HandSide.LEFT ? leftArmPart2 : rightArmPart2;
		lower.field_78795_f = 0.0F;
		lower.field_78796_g = 0.0F;
		lower.field_78808_h = 0.0F;
		return side == HandSide.LEFT ? leftArmPart : rightArmPart;
	}

	/**
	 * Lays the whole model down for sleeping: turned by yaw degrees about the vertical, then
	 * tipped onto its side and lowered by its standing height so it rests on the bed.
	 */
	public void setBodyRotation(MatrixStack stack, float yaw)
	{
		// With a standing height of 12 pixels the model moves 0.75 blocks before it is tipped 90
		// degrees about z.
		translate(stack, 0.0F, standingHeight * m, 0.0F);
		if (yaw != 0.0F)
		{
			rotate(stack, yaw, 0.0F, 1.0F, 0.0F);
		}
		rotate(stack, 90.0F, 0.0F, 0.0F, 1.0F);
	}

	/** Blends the part's angles from their current values toward the target by progress (0 to 1). */
	public void rotatePart(ModelRenderer part, float x, float y, float z, float progress)
	{
		// A progress of 1 sets the target outright, and 0 leaves the angles as they are.
		part.field_78795_f += (x - part.field_78795_f) * progress;
		part.field_78796_g += (y - part.field_78796_g) * progress;
		part.field_78808_h += (z - part.field_78808_h) * progress;
	}

	/**
	 * Bobs the part up and down during a move: height pixels at the peak, speed bobs every 20
	 * ticks, scaled by the move's progress.
	 */
	public void bouncePart(Mob mob, int frame, ModelRenderer part, float height, float speed, float progress)
	{
		// The absolute value keeps the bob one-way, and since it repeats every π, a speed of 1
		// gives one bob per 20 frames; subtracting from y moves the part up. It adds to the
		// current point, so calls within a frame build on each other.
		part.field_78797_d -= height * Math.abs(MathHelper.func_76126_a(frame * speed * (float) Math.PI / 20.0F)) * progress;
	}

	/**
	 * Sways the part from side to side during a move: angle tenths of a radian at the peak, speed
	 * sways every 20 ticks, scaled by the move's progress.
	 */
	public void swingPart(Mob mob, int frame, ModelRenderer part, float angle, float speed, float progress)
	{
		// One full sway takes 20 / speed frames; an angle of 5 peaks at 0.5 radians.
		part.field_78796_g += angle * 0.1F * MathHelper.func_76126_a(frame * speed * (float) Math.PI / 10.0F) * progress;
	}

	/**
	 * Poses a move frame; true when this model posed it. The base poses no move, leaving the
	 * attack swing of the main pose in place.
	 */
	protected boolean animateMove(Mob mob, int frame, int currentAnim, float swingProgress, float swingRate,
			float swingAmount, float ageInTicks, float partialTicks)
	{
		return false;
	}

	/**
	 * The pose that replaces every other one (flying, hovering): body leaning forward, arms
	 * spread and legs trailing, with a slow bob of strength amount.
	 */
	public void animateSpecial(Mob mob, float partialTicks, float ageInTicks, float limbSwing, float limbSwingAmount, float amount)
	{
		// Unbound parts are null, so every pose method returns early until partsAssigned is set.
		if (!partsAssigned)
		{
			return;
		}
		// The bob is at most 0.1 × amount radians and repeats about every 63 ticks (2π / 0.1).
		float bob = MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.1F * amount;
		bodyPart.field_78795_f = 0.5F + bob;
		rightArmPart.field_78808_h = 1.2F + bob;
		leftArmPart.field_78808_h = -1.2F - bob;
		rightLegPart.field_78795_f = 0.6F - bob;
		leftLegPart.field_78795_f = 0.6F + bob;
		// The head tips relative to its current pitch while the other parts are set outright, so a
		// second call in one frame tips the head further.
		headPart.field_78795_f -= 0.5F;
	}

	/**
	 * The main pose from the mob's state. Bound parts are reset first, then the head follows the
	 * look, the limbs swing with the walk, and one state pose applies: swimming, sitting or
	 * sleeping. The arm of the swinging hand follows the attack swing last.
	 */
	public void setRotationAngles(MatrixStack stack, T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		if (!partsAssigned)
		{
			return;
		}
		if (animStartTicks < 0)
		{
			animStartTicks = entity.field_70173_aa;
		}
		// The start tick is taken once, from the first entity posed, and never cleared, so it
		// shifts the phase of every later wave: first posed at tick 100 with ageInTicks 100.5,
		// time is 200.5.
		float time = ageInTicks + animStartTicks;
		resetAll();
		// Only the pivot's rotation point is restored each frame; other parts keep any change to
		// their point, such as a bounce, until something sets it again.
		prepareBody(pivotPart);
		ExtendedModelRenderer[] bound = { headPart, bodyPart, bodyPart2, rightArmPart, rightArmPart2, leftArmPart,
				leftArmPart2, rightLegPart, rightLegPart2, leftLegPart, leftLegPart2 };
		for (ExtendedModelRenderer part : bound)
		{
			resetPart(part);
		}

		headPart.field_78796_g = netHeadYaw * n;
		headPart.field_78795_f = headPitch * n;

		// A limbSwing of exactly zero leaves the limbs at their rest angles.
		if (limbSwing != 0.0F)
		{
			// Arms swing at half of 1.5, so 0.75 times limbSwingAmount at the peak, and the added
			// PI puts the right arm opposite the right leg: at limbSwing 0 the arm is at -0.75 and
			// the leg at +1.4 times the amount.
			rightArmPart.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.5F * limbSwingAmount * 0.5F;
			leftArmPart.field_78795_f = -rightArmPart.field_78795_f;
			rightLegPart.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
			leftLegPart.field_78795_f = -rightLegPart.field_78795_f;
		}

		boolean breathe = true;
		// Swimming wins over sitting, and sitting over sleeping; only one state pose applies.
		if (entity.isSwimming > 0)
		{
			// Arms reach forward and the legs kick, faster when swimming hard.
			headPart.field_78795_f -= 0.3F;
			rightArmPart.field_78795_f = -1.9F;
			leftArmPart.field_78795_f = -1.9F;
			// A kick of 0.4 each way keeps each leg between -0.1 and 0.7 radians.
			float kick = MathHelper.func_76134_b(time * (entity.isSwimming == 2 ? 1.2F : 0.2F)) * 0.4F;
			rightLegPart.field_78795_f = 0.3F + kick;
			leftLegPart.field_78795_f = 0.3F - kick;
			translate(stack, 0.0F, 0.2F, -0.4F);
			rotate(stack, 30.0F, 1.0F, 0.0F, 0.0F);
			breathe = false;
		}
		else if (entity.isSitting())
		{
			// Legs forward and the model lowered by its upper leg so it sits on the ground.
			rightLegPart.field_78795_f = -1.5F;
			rightLegPart.field_78796_g = 0.1F;
			leftLegPart.field_78795_f = -1.5F;
			leftLegPart.field_78796_g = -0.1F;
			rightArmPart.field_78795_f = 0.2F;
			leftArmPart.field_78795_f = 0.2F;
			// Positive y is down in model space, so this lowers the model; with a 6-pixel upper
			// leg it drops 6 × 0.0625 × 1.2 = 0.45 blocks.
			translate(stack, 0.0F, legHeight * m * 1.2F, 0.0F);
		}
		else if (entity.func_70608_bn())
		{
			// Lying on the side with the arms folded in and the head resting.
			setBodyRotation(stack, 0.0F);
			float sway = MathHelper.func_76126_a(time * 0.067F) * 0.025F;
			RenderHelper.setRotation(rightArmPart, 0.12217305F, 0.0F, -0.17126646F - sway);
			RenderHelper.setRotation(leftArmPart, 0.12217305F, 0.0F, 0.17126646F + sway);
			headPart.field_78795_f = 0.2F;
			headPart.field_78796_g = 0.0F;
			breathe = false;
		}

		if (breathe)
		{
			// Slow idle sway of the arms, between 0 and 0.1 radians.
			float sway = MathHelper.func_76134_b(time * 0.09F) * 0.05F + 0.05F;
			rightArmPart.field_78808_h += sway;
			leftArmPart.field_78808_h -= sway;
		}

		// Skipped when there is no swing, so the arms keep their walk, state and sway angles.
		if (field_217112_c > 0.0F)
		{
			// The body twists with the swing and the arm of the swinging hand comes down across.
			HandSide side = getMainSide(entity);
			ExtendedModelRenderer arm = getArmForSide(side);
			// The sine of the square root times 2π peaks at ±0.2 radians and is back to zero a
			// quarter of the way through, since the square root of 0.25 times 2π is π.
			bodyPart2.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(field_217112_c) * ((float) Math.PI * 2.0F)) * 0.2F;
			if (side == HandSide.LEFT)
			{
				bodyPart2.field_78796_g *= -1.0F;
			}
			// The head turns back by the body's twist so it keeps facing where it looks.
			headPart.field_78796_g -= bodyPart2.field_78796_g;
			// This peaks at 1 halfway through the swing, lowering the arm by 1.2 and rolling it by
			// -0.6 radians there.
			float swing = MathHelper.func_76126_a(field_217112_c * (float) Math.PI);
			arm.field_78795_f -= swing * 1.2F;
			arm.field_78796_g += bodyPart2.field_78796_g * 2.0F;
			arm.field_78808_h += swing * -0.6F;
		}
	}

	/** Parts that follow the main pose (hair, frills, tail tips); none in the base. */
	public void setRotationAngles(T entity, float limbSwing, float limbSwingAmount, float ageInTicks)
	{
	}

	/** Poses the model with a stack of its own, for renderers that pass none. */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// This stack is thrown away after posing, so the swim, sit and sleep moves made on it have
		// no effect on this path; only the part angles carry over.
		setRotationAngles(new MatrixStack(), entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_212843_a_(T entity, float limbSwing, float limbSwingAmount, float partialTick)
	{
		setRotationAngles(entity, limbSwing, limbSwingAmount, entity.field_70173_aa + partialTick);
	}

	/**
	 * After the main pose: the move the mount is making. The move's progress runs from 0 at its
	 * start to 1 when its cooldown has passed.
	 */
	public void setMountState(ArmoredMount mount)
	{
		if (partsAssigned && mount.hasActiveMove())
		{
			// At least 1 so a zero cooldown cannot divide by zero; charge ticks above the duration
			// clamp the frame at 0. With a duration of 20 and 15 charge ticks, the frame is 5 and
			// progress is 0.25.
			int duration = Math.max(1, mount.getAttackCooldown(mount.MOVES.move));
			int frame = Math.max(0, duration - mount.chargeTicks);
			float progress = Math.min(1.0F, (float) frame / duration);
			animateMove(mount, frame, mount.getMode(), progress, 1.0F / duration, mount.field_70721_aZ, mount.field_70173_aa, field_217112_c);
		}
	}

	/**
	 * Moves the stack onto the model's pivot for an item: turned as the pivot part is, about a
	 * point offset pixels above it, and scaled by the item scale.
	 */
	public void translateToPivot(MatrixStack stack, float offset, float itemScale)
	{
		if (pivotPart == null)
		{
			return;
		}
		translate(stack, pivotPart.field_78800_c * m, pivotPart.field_78797_d * m, pivotPart.field_78798_e * m);
		if (pivotPart.field_78795_f != 0.0F || pivotPart.field_78796_g != 0.0F || pivotPart.field_78808_h != 0.0F)
		{
			// Turns about a point offset pixels along y: shift there, turn, shift back.
			translate(stack, 0.0F, offset * m, 0.0F);
			applyAngles(stack, pivotPart);
			translate(stack, 0.0F, -offset * m, 0.0F);
		}
		// A scale of 0 is ignored so an item is never flattened to nothing, and 1 is skipped
		// because it changes nothing.
		if (itemScale != 1.0F && itemScale != 0.0F)
		{
			stack.func_227862_a_(itemScale, itemScale, itemScale);
		}
	}

	/** Turns the stack by the part's angles, Z then Y then X. */
	protected static void applyAngles(MatrixStack stack, ModelRenderer part)
	{
		// Z, then Y, then X is the order ModelRenderer applies its own angles in, so the stack
		// ends up turned exactly as the part is drawn.
		if (part.field_78808_h != 0.0F)
		{
			rotate(stack, pi * part.field_78808_h, 0.0F, 0.0F, 1.0F);
		}
		if (part.field_78796_g != 0.0F)
		{
			rotate(stack, pi * part.field_78796_g, 0.0F, 1.0F, 0.0F);
		}
		if (part.field_78795_f != 0.0F)
		{
			rotate(stack, pi * part.field_78795_f, 1.0F, 0.0F, 0.0F);
		}
	}

	/**
	 * Moves the stack into the hand of one side: up the body to the shoulder and turned as the
	 * body is, out to the arm and turned as the arm is, down the arm to the forearm and turned as
	 * it is, then the item's own offset, angles (degrees) and size. Sideways offsets are mirrored
	 * for the right hand. Lengths are in pixels.
	 */
	public void renderArmsWithItem(MatrixStack stack, Mob entity, HandSide side, float shoulderX, float shoulderY,
			float bodyZ, float armX, float armY, float armZ, float forearmX, float forearmY, float forearmZ,
			ModelRenderer armRight, ModelRenderer armLeft, ModelRenderer forearmRight, ModelRenderer forearmLeft,
			ModelRenderer body, float itemSize, ItemStack itemStack, float itemOffsetX, float itemOffsetY,
			float itemOffsetZ, float itemPitch, float itemYaw, float itemRoll)
	{
		boolean left = side == HandSide.LEFT;
		ModelRenderer arm = left ? armLeft : armRight;
		ModelRenderer forearm = left ? forearmLeft : forearmRight;
		// Left is +1 and right -1, so one set of offsets serves both sides.
		float flip = left ? 1.0F : -1.0F;
		// The body turns about a point 6 pixels off the shoulder height: shift by that, apply the
		// body angles, then shift back.
		float bodyOffset = 6.0F * m;

		translate(stack, 0.0F, shoulderY * m + bodyOffset, 0.0F);
		applyAngles(stack, body);
		translate(stack, flip * shoulderX * m, -bodyOffset, bodyZ * m);
		applyAngles(stack, arm);
		if (armX != 0.0F || armY != 0.0F || armZ != 0.0F)
		{
			translate(stack, flip * armX * m, armY * m, -armZ * m);
		}
		if (forearm != null)
		{
			applyAngles(stack, forearm);
			if (forearmX != 0.0F || forearmY != 0.0F || forearmZ != 0.0F)
			{
				translate(stack, flip * forearmX * m, forearmY * m, forearmZ * m);
			}
		}
		if (itemOffsetX != 0.0F || itemOffsetY != 0.0F || itemOffsetZ != 0.0F)
		{
			// Unlike the other lengths, these offsets are in blocks, not pixels: 0.0625 here is
			// one pixel.
			translate(stack, flip * itemOffsetX, itemOffsetY, itemOffsetZ);
		}
		if (itemPitch != 0.0F)
		{
			rotate(stack, itemPitch, 1.0F, 0.0F, 0.0F);
		}
		if (itemYaw != 0.0F)
		{
			rotate(stack, itemYaw, 0.0F, 1.0F, 0.0F);
		}
		if (itemRoll != 0.0F)
		{
			rotate(stack, itemRoll, 0.0F, 0.0F, 1.0F);
		}
		if (itemSize != 1.0F)
		{
			stack.func_227862_a_(itemSize, itemSize, itemSize);
		}
	}

	/**
	 * Moves the stack onto the head for a worn item: up the body and turned as the body is, over to
	 * the head and turned as the head is, then the item offset, tipped 150 degrees and sized by 0.3
	 * of itemSize. Lengths are in pixels.
	 */
	public void renderHeadWithItem(MatrixStack stack, float headX, float headY, float headZ, float itemOffsetX,
			float itemOffsetY, float itemOffsetZ, ModelRenderer head, ModelRenderer body, float itemSize, ItemStack itemStack)
	{
		float bodyY = 7.0F * m;
		translate(stack, 0.0F, headY * m + bodyY, 0.0F);
		applyAngles(stack, body);
		translate(stack, headX * m, -bodyY, headZ * m);
		applyAngles(stack, head);
		if (itemOffsetX != 0.0F || itemOffsetY != 0.0F || itemOffsetZ != 0.0F)
		{
			translate(stack, itemOffsetX * m, itemOffsetY * m, -itemOffsetZ * m);
		}
		// The scale comes before the 150-degree tip and the final shift, so that shift is scaled
		// too: at an itemSize of 1 it moves 5 × 0.0625 × 0.3 ≈ 0.094 blocks.
		float size = itemSize * 0.3F;
		stack.func_227862_a_(size, size, size);
		rotate(stack, 150.0F, 1.0F, 0.0F, 0.0F);
		translate(stack, 0.0F, -5.0F * m, 0.0F);
	}

	/** Moves the stack into the hand of the side, for the held item layer. */
	public void renderHoldingArm(MatrixStack stack, Mob entity, HandSide side, ItemStack item)
	{
		if (!partsAssigned)
		{
			return;
		}
		translateToPivot(stack, 10.0F, scale);
		renderArmsWithItem(stack, entity, side, 3.0F, 10.0F, 0.0F, 1.5F, 6.0F, 0.0F, 0.0F, 6.0F, 0.0F, rightArmPart,
				leftArmPart, rightArmPart2, leftArmPart2, bodyPart2, 1.0F, item, 0.0F, 0.0625F, -0.125F, -90.0F, 180.0F, 0.0F);
	}

	/** Moves the stack onto the head, for the worn item layer. */
	public void renderHeadItem(MatrixStack stack, ItemStack item)
	{
		if (!partsAssigned)
		{
			return;
		}
		translateToPivot(stack, 10.0F, scale);
		renderHeadWithItem(stack, 0.0F, 9.0F, 0.0F, 0.0F, 0.0F, 4.0F, headPart, bodyPart2, 1.0F, item);
	}

	/**
	 * Draws the part tree from root, with the whole-model transform turning about the body's
	 * pivot, then the claw effect over it.
	 */
	public void renderModel(ExtendedModelRenderer body, ExtendedModelRenderer root, MatrixStack stack, IVertexBuilder builder,
			int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		// The push and pop keep the whole-model transform off the claw effect drawn afterwards.
		stack.func_227860_a_();
		if (rotationX != 0.0F || rotationY != 0.0F || rotationZ != 0.0F)
		{
			// The whole-model offset only moves the point the rotation turns about, so with all
			// three angles zero it has no effect.
			translate(stack, (body.field_78800_c + offsetX) * m, (body.field_78797_d + offsetY) * m, (body.field_78798_e + offsetZ) * m);
			rotate(stack, rotationZ * pi, 0.0F, 0.0F, 1.0F);
			rotate(stack, rotationY * pi, 0.0F, 1.0F, 0.0F);
			rotate(stack, rotationX * pi, 1.0F, 0.0F, 0.0F);
			translate(stack, -(body.field_78800_c + offsetX) * m, -(body.field_78797_d + offsetY) * m, -(body.field_78798_e + offsetZ) * m);
		}
		// Scaling comes after the rotation and is about the stack's origin, not the body's pivot.
		if (scaleX != 1.0F || scaleY != 1.0F || scaleZ != 1.0F)
		{
			stack.func_227862_a_(scaleX, scaleY, scaleZ);
		}
		root.func_228309_a_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
		stack.func_227865_b_();
		renderClaw(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/** Draws the claw slash over the model when it has a frame; models that show one override this. */
	public void renderClaw(MatrixStack stack, IVertexBuilder builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
	}
}
