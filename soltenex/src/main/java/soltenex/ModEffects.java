package soltenex;

import java.util.ArrayList;
import java.util.List;

/**
 * The kinds of effect a mount can carry, each with the multiplier it gives, and an effect of one
 * kind at a level as the mount holds it.
 */
public final class ModEffects
{
	/** Every kind, in the order made. */
	public static final List<Kind> kinds = new ArrayList<>();

	/**
	 * Each Kind adds itself to kinds in its constructor, so kinds fills in field order. kinds must
	 * stay declared above these fields, or it would still be null when they are built.
	 */
	public static final Kind strongEffect = new Kind("strong", 1.5F);
	public static final Kind weakEffect = new Kind("weak", 1.2F);
	public static final Kind rangeEffect = new Kind("range", 1.0F);
	public static final Kind restEffect = new Kind("rest", 1.0F);
	public static final Kind healingEffect = new Kind("healing", 1.0F);
	public static final Kind BOOST = new Kind("boost", 1.0F);
	public static final Kind CONTROL = new Kind("control", 1.0F);
	public static final Kind FEED = new Kind("feed", 1.0F);
	public static final Kind ALERT = new Kind("alert", 1.0F);

	private ModEffects()
	{
	}

	public static final class Kind
	{
		public final String name;
		/** The damage factor a hit made under this effect is scaled by. */
		public final float multiplier;

		public Kind(String name, float multiplier)
		{
			this.name = name;
			this.multiplier = multiplier;
			kinds.add(this);
		}
	}

	public static final class ActiveEffect
	{
		public final Kind kind;
		public int level;

		public ActiveEffect(Kind kind, int level)
		{
			this.kind = kind;
			this.level = level;
		}

		/**
		 * Returns the same Kind object as the kind field.
		 */
		public Kind getAttributes()
		{
			return kind;
		}
	}
}
