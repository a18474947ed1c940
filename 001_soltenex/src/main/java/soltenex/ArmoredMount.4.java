package soltenex;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;

/**
 * Mob whose saved data is applied only when an owner is known, either cached or named by the tag
 * under OWNER_KEY.
 */
public class ArmoredMount extends Mob {

	@Override
	protected void loadFromNbt(CompoundNBT tag) {

		// Client-side loads, and tags with no owner key and no cached owner, skip all field reads
		// and only finish the read.
		if (!EntityHelper.isClientSide(this) && (NbtHelper.hasKey(tag, OWNER_KEY) || this.cachedOwner != null)) {

			if (this.cachedOwner == null) {

				this.cachedOwner = EntityLookup.findEntityByUuid(NbtHelper.getString(tag, OWNER_KEY));

				// Owner could not be resolved: hide this entity and stop reading.
				if (this.cachedOwner == null) {

					if (!EntityHelper.isServerSide(this)) {
						this.prepareHide();
						this.updateHideState();
					}

					EntityHelper.finishNbtRead(tag);
					return;
				}
			}

			// The saved state is applied only when AI is off, here or in the tag; otherwise the
			// read ends and, off the server, the entity is hidden.
			if (!this.noAi && !NbtHelper.getBoolean(tag, NO_AI_TAG)) {
				EntityHelper.finishNbtRead(tag);

				if (!EntityHelper.isServerSide(this)) {
					this.prepareHide();
					this.updateHideState();
				}

				return;
			}

			this.resetOwner();

			if (NbtHelper.hasUuid(tag, "UUID")) {
				this.field_96093_i = NbtHelper.getUuid(tag, "UUID");
				this.field_189513_ar = this.field_96093_i.toString();
			}

			if (NbtHelper.hasKey(tag, "Pos")) {

				// Type 6 selects double entries; previous and last-tick positions are set to the
				// same point so no movement is interpolated from the origin.
				ListNBT values = NbtHelper.getList(tag, "Pos", 6);

				this.posX = values.func_150309_d(0);
				this.posY = values.func_150309_d(1);
				this.posZ = values.func_150309_d(2);
				this.field_70142_S = this.posX;
				this.field_70137_T = this.posY;
				this.field_70136_U = this.posZ;
				this.field_70169_q = this.posX;
				this.field_70167_r = this.posY;
				this.field_70166_s = this.posZ;
				// Rotation is not restored from the tag; yaw and pitch always start at zero.
				this.field_70177_z = 0.0F;
				this.field_70125_A = 0.0F;
				this.field_70126_B = this.field_70177_z;
				this.field_70127_C = this.field_70125_A;
				this.func_70034_d(this.field_70177_z);
				this.func_181013_g(this.field_70177_z);
				this.func_70107_b(this.posX, this.posY, this.posZ);
				this.func_70101_b(this.field_70177_z, this.field_70125_A);
			}

			if (NbtHelper.hasKey(tag, "CustomName", 8)) {
				// A malformed custom name is ignored and the entity keeps its current name.
				try {
					this.func_200203_b(ITextComponent.Serializer.func_240643_a_(NbtHelper.getString(tag, "CustomName")));
				} catch (Throwable t) {
				}
			}

			this.func_174805_g(NbtHelper.getBoolean(tag, "CustomNameVisible"));

			if (NbtHelper.hasKey(tag, "DeathTime")) {
				this.field_70725_aQ = NbtHelper.getShort(tag, "DeathTime");
			}

			if (NbtHelper.hasKey(tag, "AbsorptionAmount")) {
				this.func_110149_m(NbtHelper.getFloat(tag, "AbsorptionAmount"));
			}

			if (NbtHelper.hasKey(tag, Mob.BONUS_HEALTH_KEY)) {
				this.setBonusHealth(NbtHelper.getFloat(tag, Mob.BONUS_HEALTH_KEY));
			}

			if (NbtHelper.hasKey(tag, "ActiveEffects")) {

				ListNBT values = NbtHelper.getList(tag, "ActiveEffects", 10);

				// Effects are read from last to first; an entry that yields no effect is skipped.
				for (int i = NbtHelper.size(values) - 1; i >= 0; i--) {

					EffectInstance effect = EffectInstance.func_82722_b(NbtHelper.getCompound(values, i));

					if (effect != null) {
						this.func_193076_bZ().put(effect.func_188419_a(), effect);
					}
				}
			}

			if (NbtHelper.hasKey(tag, "LeftHanded")) {
				this.func_184641_n(NbtHelper.getBoolean(tag, "LeftHanded"));
			}

			// Only a true NoAI flag is applied, and only while untamed; a false value never clears
			// AI.
			if (!this.isTamed() && NbtHelper.hasKey(tag, "NoAI")) {
				boolean noAi = NbtHelper.getBoolean(tag, "NoAI");
				if (noAi) {
					this.noAi = noAi;
					this.func_94061_f(noAi);
					this.func_189654_d(true);
				}
			}

			this.readEntityFromNBT(tag);

			// A tamed mount whose owner cannot be matched after loading is hidden.
			if (this.isTamed() && NbtHelper.findMatchingOwner(this, false) == null) {
				this.prepareHide();
				this.updateHideState();
			}

			EntityHelper.finishNbtRead(tag);
			return;
		}

		EntityHelper.finishNbtRead(tag);
	}

}
