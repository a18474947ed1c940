package soltenex;

import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;

/**
 * The sounds of the mod's creatures, tools and armour. Several are known under more than one
 * name; those names hold the same sound.
 */
public class ModSounds
{
	public static final SoundEvent hurtSound = create("creature.hurt");
	public static final SoundEvent deathSound = create("creature.death");
	public static final SoundEvent ambientSound = create("creature.ambient");
	/**
	 * These aliases are the same SoundEvent objects, not new ones. An alias must be declared after
	 * the field it copies, or the static forward reference will not compile.
	 */
	public static final SoundEvent creatureHurt = hurtSound;
	public static final SoundEvent creatureDeath = deathSound;
	public static final SoundEvent creatureAmbient = ambientSound;

	/** The ambient sounds of a hiding creature, quiet and loud. */
	public static final SoundEvent weakSound = create("creature.ambient.weak");
	public static final SoundEvent strongSound = create("creature.ambient.strong");

	/** A mount's hand attack, sweep and slam. */
	public static final SoundEvent attackSound = create("creature.attack");
	/**
	 * Sweep reuses a vanilla sound and is not made by create.
	 */
	public static final SoundEvent sweepSound = SoundEvents.field_187721_dT;
	public static final SoundEvent slamSound = create("creature.attack.slam");

	/** A tool switching its mode. */
	public static final SoundEvent MODE_SWITCH = create("item.mode_switch");
	/**
	 * SHEAR_SOUND and MODE_SWITCH are one object.
	 */
	public static final SoundEvent SHEAR_SOUND = MODE_SWITCH;

	/** Putting on plasm armour. */
	public static final SoundEvent equipSound = create("item.armor.equip_plasm");
	public static final SoundEvent plasmSound = equipSound;

	/**
	 * Runs while the class initialises, once per distinct name.
	 */
	private static SoundEvent create(String name)
	{
		return new SoundEvent(EntityHelper.createLocation(name));
	}
}
