package soltenex;

import java.util.ArrayList;
import java.util.List;

/**
 * The skills a mount can learn, saved under their own keys, and the move it is making.
 */
public final class MoveSkills
{
	/**
	 * A and B carry toggle keys. C has none, so its toggleKey is null and hasToggle is false.
	 */
	public static final Skill SKILL_A = new Skill("soltenex.friends.skill_a", "soltenex.friends.skill_a_on", ModEffects.strongEffect, true);
	public static final Skill SKILL_B = new Skill("soltenex.friends.skill_b", "soltenex.friends.skill_b_on", ModEffects.weakEffect, true);
	public static final Skill SKILL_C = new Skill("soltenex.friends.skill_c", null, ModEffects.rangeEffect, false);

	/** The mount's skills, one entry for each skill above. */
	public final List<ActiveEffect> SKILL = new ArrayList<>();
	/** The move being made, or null. */
	public ElementType.ActiveEffect move;

	/**
	 * copyFrom pairs entries by index, so every set must add the skills in this same A, B, C
	 * order.
	 */
	public MoveSkills()
	{
		SKILL.add(new ActiveEffect(SKILL_A));
		SKILL.add(new ActiveEffect(SKILL_B));
		SKILL.add(new ActiveEffect(SKILL_C));
	}

	public static final class Skill
	{
		public final String skillKey;
		public final String toggleKey;
		public final ModEffects.Kind kind;
		public final boolean hasToggle;
		public boolean learned = true;

		public Skill(String skillKey, String toggleKey, ModEffects.Kind kind, boolean hasToggle)
		{
			this.skillKey = skillKey;
			this.toggleKey = toggleKey;
			this.kind = kind;
			this.hasToggle = hasToggle;
		}
	}

	public static final class ActiveEffect
	{
		public final Skill skill;
		public int level;
		public boolean enable = true;

		public ActiveEffect(Skill skill)
		{
			this.skill = skill;
		}
	}

	/** The effect kind an enchantment of the given type gives the mount. */
	public ModEffects.Kind getMoveType(EnchantRegistry.ActiveEffect effect)
	{
		switch (effect.type.kind)
		{
			case EnchantRegistry.HEALTH_TYPE:
				return ModEffects.healingEffect;
			case EnchantRegistry.COOLDOWN_TYPE:
				return ModEffects.restEffect;
			case EnchantRegistry.FEED:
				return ModEffects.FEED;
			default:
				return ModEffects.BOOST;
		}
	}

	/** Takes over the levels and toggles of the other set, skill by skill. */
	public void copyFrom(MoveSkills other)
	{
		// Stops at the shorter list, and extra entries keep their own values. The move is assigned
		// by reference, so both sets then point at the same object.
		for (int i = 0; i < SKILL.size() && i < other.SKILL.size(); ++i)
		{
			SKILL.get(i).level = other.SKILL.get(i).level;
			SKILL.get(i).enable = other.SKILL.get(i).enable;
		}
		move = other.move;
	}

	/** Hands the levels, toggles and the current move to the other set. */
	public void transferTo(MoveSkills other)
	{
		other.copyFrom(this);
	}

	public int getLevel(Skill skill)
	{
		for (ActiveEffect effect : SKILL)
		{
			// Matches by identity, so only the shared constants above are found; any other Skill
			// gives level 0.
			if (effect.skill == skill) return effect.level;
		}
		return 0;
	}
}
