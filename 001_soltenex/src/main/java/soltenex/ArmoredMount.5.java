package soltenex;

import java.util.UUID;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.management.PreYggdrasilConverter;
import net.minecraft.util.math.BlockPos;

public class ArmoredMount extends Mob {

    private static final DataParameter<Integer> comboCountParam = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
    private static final DataParameter<Byte> bondLevel = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    private static final DataParameter<Byte> affectionParam = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    private static final DataParameter<Byte> attackMode = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    private static final DataParameter<Byte> colorIndexParam = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    private static final DataParameter<Boolean> sittingFlag = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> angryKey = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187198_h);
    private static final DataParameter<Byte> expressionParam = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    private static final DataParameter<Byte> collarKey = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    private static final DataParameter<Byte> variantParam = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);

    private static final DataParameter<Byte> cooldownSync = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    private static final DataParameter<Integer> hungerValue = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> energyValue = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> happinessValue = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> ageValue = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);

    private byte bondLevel2 = 0;
    private byte affection = 0;
    private byte moodLevel = 0;
    private int canopyLevel = 0;
    protected byte colorIndex = 0;
    private boolean canAttackPlayers = true;
    protected byte collarColor = 2;

    @Override
    protected final void readEntityFromNBT(CompoundNBT nbt) {
        //Restore ownership if needed
        String s = null;
        UUID uuid = null;

        if (NbtHelper.hasKey(nbt, "OwnerUUID", 8)) {
            s = NbtHelper.getString(nbt, "OwnerUUID");
        }
        else {
            if (FakePlayerManager.serverInstance != null && NbtHelper.hasKey(nbt, "Owner", 8))
                uuid = PreYggdrasilConverter.func_187473_a(FakePlayerManager.serverInstance, NbtHelper.getString(nbt, "Owner"));
        }

        // Ownership is restored only from a non-empty "OwnerUUID" string. When only the legacy
        // "Owner" name was converted, uuid is set but s stays null, so the parse below gets null
        // and ownership then depends on the owner lookup.
        if (uuid != null || s != null && !s.isEmpty()) {
            UUID uuid1 = UuidUtil.parseUuid(s);

            // If the given data is invalid, check if it matches the player owner.
            if (uuid1 == null) {
                NbtHelper.UuidLookup info = NbtHelper.findOwner(this, false);
                if (info != null)
                    uuid1 = info.getUuid();
            }

            //Valid data?
            if (uuid1 != null) {
                // The sitting state is applied only for tamed entities with a resolved owner, so
                // an untamed save never restores sitting.
                setSitting2(NbtHelper.getBoolean(nbt, "Sitting"));

                //Set owner.
                tamed = true;
                setOwnerUuid(uuid1);
                setTamed(true);
                updateTamedState();
            }
        }

        // The combo byte and combo hit count share one key check, so the hit count is read only
        // when the combo tag exists and always synced together with it.
        if (NbtHelper.hasKey(nbt, comboCountTag)) {
            comboCount = NbtHelper.getByte(nbt, comboCountTag);
            field_70180_af.func_187227_b(comboParam, comboCount);
            comboHits = NbtHelper.getInt(nbt, comboHitsTag);
            field_70180_af.func_187227_b(comboCountParam, comboHits);
        }

        if (NbtHelper.hasKey(nbt, bondLevelTag)) {
            bondLevel2 = NbtHelper.getByte(nbt, bondLevelTag);
            field_70180_af.func_187227_b(bondLevel, bondLevel2);
        }

        if (NbtHelper.hasKey(nbt, affectionTag)) {
            affection = NbtHelper.getByte(nbt, affectionTag);
            field_70180_af.func_187227_b(affectionParam, affection);
        }

        if (NbtHelper.hasKey(nbt, moodTag)) {
            moodLevel = NbtHelper.getByte(nbt, moodTag);
            field_70180_af.func_187227_b(attackMode, moodLevel);
        }

        if (NbtHelper.hasKey(nbt, colorIndexTag)) {
            colorIndex = NbtHelper.getByte(nbt, colorIndexTag);
            field_70180_af.func_187227_b(colorIndexParam, colorIndex);
        }

        if (NbtHelper.hasKey(nbt, canAttackTag)) {
            canAttackPlayers = NbtHelper.getBoolean(nbt, canAttackTag);
            // canAttackPlayers is pushed into the sittingFlag parameter, so clients see that
            // parameter follow this tag rather than the "Sitting" value read above.
            field_70180_af.func_187227_b(sittingFlag, canAttackPlayers);
        }

        if (NbtHelper.hasKey(nbt, angryTag)) {
            angryValue = NbtHelper.getBoolean(nbt, angryTag);
            field_70180_af.func_187227_b(angryKey, angryValue);
        }

        if (NbtHelper.hasKey(nbt, expressionTag)) {
            expressionValue = NbtHelper.getByte(nbt, expressionTag);
            field_70180_af.func_187227_b(expressionParam, expressionValue);
        }

        if (NbtHelper.hasKey(nbt, collarTag)) {
            collarColor = NbtHelper.getByte(nbt, collarTag);
            field_70180_af.func_187227_b(collarKey, collarColor);
        }

        if (NbtHelper.hasKey(nbt, variantTag)) {
            variantValue = NbtHelper.getByte(nbt, variantTag);
            field_70180_af.func_187227_b(variantParam, variantValue);
        }

        // Without a stored scale, the scale grows by half a unit per combo step, so the combo
        // block above must run first. For example, comboCount 3 adds 1.5.
        if (NbtHelper.hasKey(nbt, scaleTag))
            scaleValue = NbtHelper.getDouble(nbt, scaleTag);
        else
            scaleValue += 0.5d * comboCount;

        if (NbtHelper.hasKey(nbt, canopyTag)) {
            // The raw byte is what gets synced, while the field holds the converted canopy level.
            byte b = NbtHelper.getByte(nbt, canopyTag);
            canopyLevel = Canopy.fromByte(b);
            field_70180_af.func_187227_b(cooldownSync, b);

            upgradeOne = NbtHelper.getInt(nbt, upgradeOneTag);
            field_70180_af.func_187227_b(hungerValue, upgradeOne);

            upgradeTwo = NbtHelper.getInt(nbt, upgradeTwoTag);
            field_70180_af.func_187227_b(energyValue, upgradeTwo);

            upgradeThree = NbtHelper.getInt(nbt, upgradeThreeTag);
            field_70180_af.func_187227_b(happinessValue, upgradeThree);
        }
        else {
            // Without a canopy tag the cooldown is derived from the combo count: 1 for a count of
            // 0 or 1, otherwise equal to the count. For example, comboCount 4 gives a cooldown of
            // 4.
            int cd = 1;
            if (comboCount > 1)
                cd += comboCount - 1;

            setCooldown(cd);
        }

        if (NbtHelper.hasKey(nbt, ageTag)) {
            healthValue = NbtHelper.getInt(nbt, ageTag);
            field_70180_af.func_187227_b(ageValue, (int)healthValue);
        }
        // Only the presence of the hide tag matters here; its value is never read.
        if (NbtHelper.hasKey(nbt, hideTag)) {
            prepareHide();
            updateHideState();
        }

        //Check effects.
        if (MOVES != null)
            for (int i = MOVES.SKILL.size() - 1; i >= 0; i--) {
                SkillMoves.ActiveEffect effect = MOVES.SKILL.get(i);

                if (NbtHelper.hasKey(nbt, effect.settings.tagKey)) {
                    setEffectValue(i, NbtHelper.getByte(nbt, effect.settings.tagKey));

                    // Only repeatable effects read a second value tag and are reapplied on load.
                    if (effect.settings.repeatable)
                        applyEffect(effect, i, NbtHelper.getByte(nbt, effect.settings.valueTag));
                }
            }

        if (NbtHelper.hasKey(nbt, "soltenex.friends.inventory"))
            getItemInventory().deserialize(NbtHelper.getCompound(nbt, "soltenex.friends.inventory", 10));
        if (NbtHelper.hasKey(nbt, "soltenex.friends.equipment"))
            getArmorInventory().deserialize(NbtHelper.getCompound(nbt, "soltenex.friends.equipment", 10));

        if (NbtHelper.hasKey(nbt, posXTag) && NbtHelper.hasKey(nbt, posYTag) && NbtHelper.hasKey(nbt, posZTag)) {
            int i = NbtHelper.getInt(nbt, posXTag);
            int j = NbtHelper.getInt(nbt, posYTag);
            int k = NbtHelper.getInt(nbt, posZTag);
            spawnPos = new BlockPos(i, j, k);

            // The spawn position tags are removed after reading, so the passed compound no longer
            // holds them afterwards.
            NbtHelper.removeTag(nbt, posXTag);
            NbtHelper.removeTag(nbt, posYTag);
            NbtHelper.removeTag(nbt, posZTag);
        }

        // A random start value between 0 and 1999 is given to the tick counter on each load.
        field_70173_aa = RandomHolder.rand.nextInt(2000);
        // Appearance and behaviour are initialised only after every synced value above has been
        // set, so they see the loaded state.
        initAppearance();
        initBehaviour();

        //Update flags.
        applyFlags(true, false);

        // Health is applied last, after behaviour setup, and its presence alone marks the entity
        // as tamed even when no owner was resolved.
        if (NbtHelper.hasKey(nbt, healthKey)) {
            tamed = true;
            func_70606_j(NbtHelper.getFloat(nbt, healthKey));
        }
    }

}
