package soltenex;
import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.stats.Stats;
import net.minecraft.util.DamageSource;
import net.minecraft.world.GameRules;

public class ArmoredMount extends Mob {
	private static final DataParameter<Boolean> hidingFlag =
			EntityDataManager.func_187226_a(ArmoredMount.class,
					DataSerializers.field_187198_h);

	@Override
	public void setItemSlot(EquipmentSlotType type, ItemStack item) {
		// Slots 0-5 of the armor inventory mirror HEAD, CHEST, LEGS, FEET, MAINHAND, OFFHAND; only
		// the two hand slots also rebuild hand state.
		switch (type) {
		case HEAD:
			getArmorInventory().func_70299_a(0, item);
			break;
		case CHEST:
			getArmorInventory().func_70299_a(1, item);
			break;
		case LEGS:
			getArmorInventory().func_70299_a(2, item);
			break;
		case FEET:
			getArmorInventory().func_70299_a(3, item);
			break;
		case MAINHAND:
			getArmorInventory().func_70299_a(4, item);
			equipMainHand(item);
			break;
		case OFFHAND:
			getArmorInventory().func_70299_a(5, item);
			equipOffHand(item);
			break;
		default:
			break;
		}
	}

	@Override
	protected void equipMainHand(ItemStack item) {
		HandState state = mainHandState;

		// same item and count: only swap the stack reference
		if (!state.isEmpty() && !EntityHelper.isBlocked(item)) {
			ItemStack stack = state.stack;

			if (item.field_151002_e == stack.field_151002_e
					&& item.field_77994_a == stack.field_77994_a) {
				state.stack = item;
				return;
			}
		}

		boolean sneaking = func_184638_cS();

		state = HandState.create(this, item, sneaking);
		mainHandState = state;
		state.start();

		HandSwap swap = HandSwap.of(this, state);
		// The task slot depends on sneaking, not on the hand: a sneaking main-hand equip fills
		// mainHandTask, otherwise offHandTask.
		if (sneaking) {
			mainHandTask = swap;
		} else {
			offHandTask = swap;
		}
	}

	@Override
	protected void equipOffHand(ItemStack item) {
		HandState state = offHandState;

		// same item and count: only swap the stack reference
		if (!state.isEmpty() && !EntityHelper.isBlocked(item)) {
			ItemStack stack = state.stack;

			if (item.field_151002_e == stack.field_151002_e
					&& item.field_77994_a == stack.field_77994_a) {
				state.stack = item;
				return;
			}
		}

		// Off-hand inverts the sneaking flag, so the new swap task lands in the opposite slot from
		// the one equipMainHand would pick under the same stance.
		boolean sneaking = !func_184638_cS();

		state = HandState.create(this, item, sneaking);
		offHandState = state;
		state.start();

		HandSwap swap = HandSwap.of(this, state);
		if (sneaking) {
			mainHandTask = swap;
		} else {
			offHandTask = swap;
		}
	}

	@Override
	public void prepareHide() {
		prepared = true;
		field_70180_af.func_187227_b(hidingFlag, false);
	}

	@Override
	public void updateHideState() {
		EntityHelper.setHiding(this, true);

		// An untransformed mount reverts only if it is hidden, not prepared, its owner is near and
		// the spot is safe; a transformed one just clears hidden.
		if (!EntityHelper.isTransformed(this)) {
			if (!field_70148_d && EntityHelper.canHide(this) && hidden &&
					!prepared && isOwnerNearby() &&
					EntityHelper.isSafeSpot(world, pos)) {
				transformBack(true, true);
			}
		} else {
			if (hidden) {
				// The effect is applied only while field_70725_aQ is still zero or below.
				if (field_70725_aQ <= 0) {
					EntityHelper.setEffect(this, 20, false);
				}
				hidden = false;
			}
		}
	}

	@Override
	public final boolean transformBack(boolean dual, boolean same) {
		if (dual) {
			// copy this entity's state into a fresh entity of the same type and spawn it
			Entity entity = EntityFactory.findExisting(getClass(), this.world);
			if (entity instanceof ArmoredMount) {
				ArmoredMount target = (ArmoredMount) entity;

				beginTransform();
				target.prepareTransfer();

				// The target's UUID is read before its NBT is overwritten by this entity's data,
				// then reapplied after, so the spawned copy keeps its own id and not this one's.
				UUID uuid = target.func_110124_au();

				// Both entities carry transforming=true only while the NBT copy and owner id are
				// applied, and both are cleared before linking and spawning.
				transforming = true;
				target.transforming = true;
				target.loadFromNbt(writeToNbt(new CompoundNBT()));
				target.setOwnerId(getOwnerId());
				target.transforming = false;
				transforming = false;

				linkFriends(target);

				if (MOVES != null) {
					MOVES.copyFrom(target.MOVES);
				}

				target.func_184221_a(uuid);
				// With same set, previous and current position, rotation and head yaw are copied
				// so the new entity appears exactly where this one stood.
				if (same) {
					target.field_70142_S = field_70142_S;
					target.field_70137_T = field_70137_T;
					target.field_70136_U = field_70136_U;
					target.field_70169_q = field_70169_q;
					target.field_70167_r = field_70167_r;
					target.field_70166_s = field_70166_s;
					target.field_70177_z = field_70177_z;
					target.field_70125_A = field_70125_A;
					target.field_70127_C = field_70127_C;
					target.field_70759_as = field_70759_as;
					target.field_70758_at = field_70758_at;
				}

				// Spawning is done with field_98038_p forced true, and the target's own value is
				// put back right after, so the spawn call sees the flag set.
				boolean temp = target.field_98038_p;
				target.field_98038_p = true;
				EntityFactory.spawnEntity(target);
				target.field_98038_p = temp;

				target.finishTransfer();
				cleanupAfterTransform();

				EntityHelper.setHiding(this, true);
				hidden = false;
			} else {
				// Nothing is changed when no existing entity of this class is found; the caller
				// gets false.
				return false;
			}
		} else {
			EntityHelper.restoreMount(this);
			cleanupAfterTransform();
		}

		return true;
	}

	@Override
	public void onDeath(DamageSource source) {
		// Untransformed mounts that are not hidden skip all death handling, including
		// super.onDeath.
		if (!EntityHelper.isTransformed(this)) {
			if (!hidden) {
				return;
			}

			if (ModState.isActive()) {
				ModState.dirty = true;
			}

			ServerPlayerEntity player = source.func_76346_g() instanceof ServerPlayerEntity ?
					(ServerPlayerEntity) source.func_76346_g() : null;

			if (world.func_82736_K().func_223586_b(GameRules.field_223609_l)) {
				ServerPlayerEntity owner = null;

				if (getOwner() instanceof ServerPlayerEntity) {
					owner = (ServerPlayerEntity) getOwner();
					owner.func_145747_a(func_110142_aN().func_151521_b(),
							ReflectionHelper.MESSAGE_TYPE);
				}

				if (player != null) {
					String message = "death.attack.kemo.killer." +
							(1 + RandomHolder.rand.nextInt(3));

					for (PlayerEntity p : FakePlayerManager.getAllPlayers()) {
						// The owner already got the combat message, so the broadcast skips them.
						if (p != owner && p instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) p).func_145747_a(
									buildDeathMessage(message, player),
									ReflectionHelper.MESSAGE_TYPE);
						}
					}
				}
			}

			// When the damage came from no player, the credit falls back to func_94060_bK if that
			// is a server player.
			if (player == null && func_94060_bK() instanceof ServerPlayerEntity) {
				player = (ServerPlayerEntity) func_94060_bK();
			}

			if (player != null) {
				player.func_71029_a(Achievements.DEATH);
				player.func_71029_a(Stats.field_199090_h.func_199076_b(func_200600_R()));
				NbtHelper.PlayerShearData data = NbtHelper.getPlayerData(player);
				if (data != null) {
					data.clear();
					data.save();
				}
			}
		}

		super.onDeath(source);
	}

	@Override
	protected void tickDeath() {
		super.tickDeath();

		if (!hidden) {
			return;
		}
		if (ModState.isActive()) {
			ModState.dirty = true;
		}

		int limit = 20;
		int deathTicks = field_70725_aQ;
		boolean transformed = EntityHelper.isTransformed(this);

		// At exactly tick 20 the counter is bumped once so this branch cannot repeat; after tick
		// 25 an untransformed mount is prepared and hidden again on every later tick.
		if (deathTicks == limit) {
			++field_70725_aQ;
			if (transformed) {
				EntityHelper.setEffect(this, 20, true);
				updateHideState();
			} else {
				EntityHelper.dropItem(world, posX, posY, posZ, getItemInventory());
				EntityHelper.dropItem(world, posX, posY, posZ, getArmorInventory());
			}
		} else if (!transformed && deathTicks > limit + 5) {
			prepareHide();
			updateHideState();
		}
	}

	private void notifyTrackers(ArmoredMount target) {
		for (ServerPlayerEntity entity : EntityHelper.findNearbyPlayers(target.world,
				RandomHolder.mPos.func_189532_c(target.posX, target.posY, target.posZ), 32.0)) {
			PacketChannel.sendTo(new EffectPackets.EffectMessage(EffectPackets.EffectType.PUFF, 0,
					(float) target.posX, (float) target.posY, (float) target.posZ), entity);
		}
		for (ServerPlayerEntity entity : EntityHelper.findNearbyPlayers(this.world,
				RandomHolder.mPos.func_189532_c(this.posX, this.posY, this.posZ), 32.0)) {
			PacketChannel.sendTo(new EffectPackets.EffectMessage(EffectPackets.EffectType.PUFF, 0,
					(float) this.posX, (float) this.posY, (float) this.posZ), entity);
		}
	}
}
