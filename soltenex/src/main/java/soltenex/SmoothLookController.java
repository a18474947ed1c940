package soltenex;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.util.math.MathHelper;

public class SmoothLookController extends LookController {

	/** The entity that this controller is operating on. */
	private final Mob mob;

	/** Whether a look target is waiting to be applied. */
	private boolean hasTarget = false;

	/** The speed at which the entity should rotate */
	private float rotationSpeed;

	/** The pitch speed given with the last target; stored but not used. */
	private float lookPitchSpeed;

	private double targetX;
	private double targetY;
	private double targetZ;

	public SmoothLookController(Mob entity) {
		super(entity);
		this.mob = entity;
	}

	public void func_75651_a(Entity entity, float p_75651_2_, float p_75651_3_) {

	}

	public void func_75650_a(double p_75650_1_, double p_75650_3_, double p_75650_5_, float p_75650_7_, float p_75650_8_) {

	}

	/**
	 * Aims at the entity's eye height rather than its feet.
	 */
	public void lookAt(Entity entity, float rotationSpeed, float lookPitchSpeed) {
		this.lookAt(entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_(), rotationSpeed, lookPitchSpeed);
	}

	public void lookAt(double x, double y, double z, float rotationSpeed, float lookPitchSpeed) {

		targetX = x;
		targetY = y;
		targetZ = z;
		this.rotationSpeed = rotationSpeed;
		this.lookPitchSpeed = lookPitchSpeed;
		// The target is stored now and applied on the next tick, then cleared.
		hasTarget = true;
	}

	public void func_75649_a() {

		if (this.hasTarget) {

			this.hasTarget = false;

			double x = targetX - mob.posX;
			double y = targetY - (mob.posY + mob.func_70047_e());
			double z = targetZ - mob.posZ;

			// Pitch is the negated elevation angle in degrees, so a target above the eyes gives a
			// negative pitch.
			float rotX = (float) -(Math.atan2(y, Math.sqrt(x * x + z * z)) * (180.0D / Math.PI));

			// In snap mode, head, body and yaw jump straight to the target in one tick with no
			// limit.
			if (mob.snapLook) {
				mob.field_70125_A = rotX;
				mob.field_70759_as = (float) (Math.atan2(z, x) * (180.0D / Math.PI)) - 90.0F;
				mob.field_70177_z = mob.field_70759_as;
				mob.field_70761_aq = mob.field_70177_z;
				return;
			} else {

				// Smooth looking caps pitch at plus or minus 60 degrees and turns at most
				// rotationSpeed degrees per tick.
				if (rotX > 60.0F) {
					rotX = 60.0F;
				} else if (rotX < -60.0F) {
					rotX = -60.0F;
				}

				mob.field_70125_A = clampAngle(mob.field_70125_A, rotX, this.rotationSpeed);
				float rotY = (float) (Math.atan2(z, x) * (180.0D / Math.PI)) - 90.0F;
				rotY = clampAngle(mob.field_70759_as, rotY, this.rotationSpeed);

				// Unless locked, a step that would put the head 70 or more degrees from
				// the body yaw is dropped.
				if (mob.isLocked || Math.abs(rotY - mob.field_70177_z) < 70) {
					mob.field_70759_as = rotY;
				}
			}

		} else {
			// With no target the head eases back toward the body at 10 degrees per tick and pitch
			// resets to zero.
			mob.field_70759_as = clampAngle(mob.field_70759_as, mob.field_70761_aq, 10.0F);
			mob.field_70125_A = 0.0F;
		}

		// Unless locked (the body then follows the head), the head stays within 70 degrees of the
		// body yaw.
		if (!mob.isLocked) {
			float f13 = MathHelper.func_76142_g(mob.field_70759_as - mob.field_70177_z);

			if (f13 < -70.0F) {
				mob.field_70759_as = mob.field_70177_z - 70.0F;
			} else if (f13 > 70.0F) {
				mob.field_70759_as = mob.field_70177_z + 70.0F;
			}
		}

	}

	/**
	 * Steps current toward target along the shortest wrapped angle; for example from 170 toward
	 * -170 it moves +20, not -340.
	 */
	private float clampAngle(float current, float target, float maxChange) {

		float f = MathHelper.func_76142_g(target - current);

		if (f > maxChange) {
			f = maxChange;
		}

		if (f < -maxChange) {
			f = -maxChange;
		}

		return current + f;
	}

	public boolean func_180424_b() {
		return this.hasTarget;
	}

	@Override
	public double func_180423_e() {
		return this.targetX;
	}

	@Override
	public double func_180422_f() {
		return this.targetY;
	}

	@Override
	public double func_180421_g() {
		return this.targetZ;
	}
}
