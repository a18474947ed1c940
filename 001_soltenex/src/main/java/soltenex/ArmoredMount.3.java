package soltenex;
import java.util.UUID;
import net.minecraft.nbt.CompoundNBT;

public class ArmoredMount extends Mob {
  private byte bondLevel2 = 0;
  private byte affection = 0;
  private byte moodLevel = 0;
  private int tier = 0;
  protected byte colorIndex = 0;
  private boolean canAttackPlayers = true;
  protected byte collarColor = 2;
  
  @Override protected void initAttributes() {
    maxHealthAttr = EntityHelper.attributeOf(100.0D);
    healthAttr = maxHealthAttr;
    moveSpeedAttr = EntityHelper.attributeOf(12.0D);
    followRangeAttr = 64.0D;
    attackDamageAttr = 10.0D;
    knockbackResistanceAttr = 0.25D;
    attackKnockbackAttr = 0.0D;
  }
  
  
  
  
  
  //--------------------
  // Skills and Actions
  //--------------------
  
  
  @Override public boolean canAttack() {
    // Attacking is allowed only while SKILL_A is below level 2 and SKILL_B is at level 0 or lower.
    return getSkillLevel(MoveSkills.SKILL_A) < 2 && getSkillLevel(MoveSkills.SKILL_B) <= 0;
  }
  
  // registers no AI goals
  @Override protected void func_184651_r() {}
  
  
  
  
  
  //------------------------------
  // Serialization and Deserialization
  //------------------------------
  
  // builds a fresh compound holding this entity's common data
  @Override public final CompoundNBT writeToNbt() {
    CompoundNBT nbt = new CompoundNBT();
    duringNbtWrite = true;
    skipPending = true;
    writeCommonNbt(nbt);
    duringNbtWrite = false;
    return nbt;
  }

  // stores a copy of the given compound in the mod state of a tamed entity on the server
  @Override public final void readFromNbt(CompoundNBT nbt) {
    if (serverSide && isTamed()) {
      modState = NbtHelper.getState(this);
      if (modState.isValid()) {
        NbtHelper.isPersistent(this);
        // get the registered id of this entity class
        String entityId = NbtHelper.getEntityId(this.getClass());
        // With no registered id nothing is stored and commit is skipped.
        if (entityId != null) {
          // The incoming compound is copied before its "id" tag is swapped for the registered
          // entity id, so the caller's compound is left unchanged.
          CompoundNBT stateNbt = nbt.func_74737_b();
          NbtHelper.removeTag(stateNbt, "id");
          NbtHelper.putString(stateNbt, NbtHelper.ID, entityId);
          if (modState.enabled) {
            NbtHelper.putBoolean(stateNbt, enabledKey, modState.enabled);
          }
          modState.nbt = stateNbt;
          NbtHelper.commit();
        }
      }
    }
  }

  // dummies and persistent entities are written through the helper instead of the vanilla method
  @Override public CompoundNBT func_189511_e(CompoundNBT nbt) {
    if (EntityHelper.isDummy(this)) {
      return EntityHelper.wrapNbt(nbt);
    } else if (NbtHelper.isPersistent(this)) {
      writeToNbt();
      return EntityHelper.wrapNbt(nbt);
    } else {
      // write NBT specified by the vanilla method
      return super.func_189511_e(nbt);
    }
  }

  // hook into the mod's registry, overriding the vanilla method
  @Override public boolean func_184198_c(CompoundNBT nbt) {
    if (!serverSide || EntityHelper.isDummy(this)) {
      return false;
    }
    // Persistent entities write their data through writeToNbt and return false, so the vanilla
    // save of this entity does not go ahead.
    if (NbtHelper.isPersistent(this)) {
      writeToNbt();
      return false;
    } else {
      // write NBT specified by the vanilla method
      duringNbtWrite = true;
      boolean result = super.func_184198_c(nbt);
      duringNbtWrite = false;
      // write NBT specified by the custom method
      NbtHelper.add(this, nbt);
      return result;
    }
  }

  // writes component data as part of the vanilla NBT method
  @Override public void writeExtraNbt(CompoundNBT nbt) {
    // write vitals
    owner = getOwner();
    if (owner != null) {
      NbtHelper.putString(nbt, ownerKey, owner.toString());
    }
    UUID uuid = getOwnerUuid();
    if (uuid != null) {
      NbtHelper.putString(nbt, "OwnerUUID", uuid.toString());
    }
    if (isSitting()) {
      NbtHelper.putBoolean(nbt, "Sitting", true);
    }
    if (!getItemInventory().func_191420_l()) {
      NbtHelper.putCompound(nbt, "soltenex.friends.inventory", getItemInventory().serializeNbt());
    }
    if (!getArmorInventory().func_191420_l()) {
      NbtHelper.putCompound(nbt, "soltenex.friends.equipment", getArmorInventory().serializeNbt());
    }
    // write bond levels
    NbtHelper.put(nbt, bondLevel1Key, bondLevel1);
    NbtHelper.putInt(nbt, bondLevel0Key, bondLevel0);
    NbtHelper.put(nbt, bondLevel2Key, bondLevel2);
    NbtHelper.put(nbt, affectionKey, affection);
    NbtHelper.put(nbt, moodLevelKey, moodLevel);
    // write gameplay flags
    NbtHelper.put(nbt, colorIndexKey, colorIndex);
    NbtHelper.putBoolean(nbt, canAttackPlayersKey, canAttackPlayers);
    if (canFly) {
      NbtHelper.putBoolean(nbt, canFlyKey, canFly);
    }
    // write gameplay numbers
    NbtHelper.put(nbt, armorLevelKey, armorLevel);
    NbtHelper.put(nbt, collarColorKey, collarColor);
    NbtHelper.put(nbt, fightKey, fightLevel);
    // The tier is cut to a byte, so values outside -128..127 wrap; for example 300 is stored as
    // 44.
    NbtHelper.put(nbt, tierKey, (byte)tier);
    NbtHelper.putInt(nbt, upgradeOneKey, upgradeOne);
    NbtHelper.putInt(nbt, upgradeTwoKey, upgradeTwo);
    NbtHelper.putInt(nbt, upgradeThreeKey, upgradeThree);
    // write attributes
    NbtHelper.putInt(nbt, healthKey, (int)health);
    // Attribute updates are paused around the speed write and turned back on after it; code that
    // returns early between these two calls would leave updates paused.
    setAttributeUpdate(false, false);
    NbtHelper.putDouble(nbt, moveSpeedKey, moveSpeedAttr);
    setAttributeUpdate(true, false);
    // write the movesets
    if (MOVES != null) {
      // Only learned skills with a level above zero are saved, so a skill at level 0 leaves no key
      // and reads back as absent.
      for (int i = MOVES.SKILL.size() - 1; i >= 0; --i) {
        MoveSkills.ActiveEffect effect = MOVES.SKILL.get(i);
        if (effect.skill.learned && effect.level > 0) {
          NbtHelper.put(nbt, effect.skill.skillKey, (byte)effect.level);
          if (effect.skill.hasToggle) {
            NbtHelper.put(nbt, effect.skill.toggleKey, effect.enable);
          }
        }
      }
    }
    // write the home position
    if (homePos.func_177956_o() > -100) {
      NbtHelper.putInt(nbt, posXKey, homePos.func_177958_n());
      NbtHelper.putInt(nbt, posYKey, homePos.func_177956_o());
      NbtHelper.putInt(nbt, posZKey, homePos.func_177952_p());
    }
    // write key flags
    if ((!skipPending) && pendingFlag) {
      NbtHelper.putBoolean(nbt, pendingFlagKey, pendingFlag);
      // Runs only when skipPending was already false, so this assignment changes nothing;
      // writeToNbt sets skipPending to true, which keeps the pending flag out of every later write
      // until something else clears it.
      skipPending = false;
    }
  }

}
