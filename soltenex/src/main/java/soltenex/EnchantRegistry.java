package soltenex;

/**
 * The enchantments a mount can hold: the kind of each, its level, and the data it applies with.
 */
public final class EnchantRegistry
{
	/**
	 * Kind codes 0 to 3 for Type.kind. SLOT has the value 1, the same as LEVEL_TYPE, so the two
	 * cannot be told apart by value.
	 */
	public static final int HEALTH_TYPE = 0;
	public static final int LEVEL_TYPE = 1;
	public static final int COOLDOWN_TYPE = 2;
	public static final int FEED = 3;
	/** The data kind of an enchantment that also adds a slot. */
	public static final int SLOT = 1;

	private EnchantRegistry()
	{
	}

	public interface Describer
	{
		String describe(ActiveEffect effect, Mob mob);
	}

	public static final class Type
	{
		public final int kind;

		public Type(int kind)
		{
			this.kind = kind;
		}
	}

	public static final class Info
	{
		/** Whether the enchantment shows as an effect rather than as damage. */
		public final boolean isEffect;

		public Info(boolean isEffect)
		{
			this.isEffect = isEffect;
		}
	}

	public static final class EnchantData
	{
		/** The cooldown points applying it costs, and the least the mount must have. */
		public int minLevel;
		/**
		 * Starts at 1, a multiplier that changes nothing.
		 */
		public float multiplier = 1.0F;
		public float value;
		public int kind;
		public float slotValue;
		/**
		 * By default the effect is handed to the mob, with null as the second argument.
		 */
		public Describer describer = (effect, mob) -> mob.describeStats(effect, null);

		/** An enchantment applies to a mount that can hold its level. */
		public boolean matches(ActiveEffect effect, Mob mob)
		{
			// A level of 0 or below never matches, whatever the mob.
			return effect.level > 0 && mob.func_70089_S();
		}
	}

	public static final class ActiveEffect
	{
		public final Type type;
		public final Info info;
		public int level;
		private final EnchantData data;

		/**
		 * The data object is kept as passed, so later changes to it show through getData.
		 */
		public ActiveEffect(int kind, int level, boolean isEffect, EnchantData data)
		{
			this.type = new Type(kind);
			this.info = new Info(isEffect);
			this.level = level;
			this.data = data;
		}

		public EnchantData getData()
		{
			return data;
		}
	}
}
