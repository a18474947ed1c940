package soltenex;

import java.util.Arrays;
import java.util.List;

/**
 * The element of a move: its categories in order, and a move of one element with its power.
 */
public final class ElementType
{
	/**
	 * The order matters, as indexOf gives a category's place: bite is 0 and sweep is 6.
	 */
	public static final ElementType PHYSICAL = new ElementType("bite", "claw", "kick", "tackle", "slam", "pounce", "sweep");
	public static final ElementType STATUS = new ElementType("growl", "stare", "howl");
	public static final ElementType ANGER = new ElementType("rage");

	private final List<String> categories;

	private ElementType(String... categories)
	{
		// Arrays.asList gives a fixed-size list, so no category can be added or removed later.
		this.categories = Arrays.asList(categories);
	}

	/** The place of the category among this element's categories, or -1. */
	public int indexOf(String category)
	{
		return categories.indexOf(category);
	}

	public static final class Info
	{
		public final ElementType type;

		public Info(ElementType type)
		{
			this.type = type;
		}
	}

	public static final class Move
	{
		/** The ticks the move takes before the next one. */
		public final int power;

		public Move(int power)
		{
			this.power = power;
		}
	}

	public static final class ActiveEffect
	{
		public final Info info;
		private final Move move;

		public ActiveEffect(ElementType type, int power)
		{
			this.info = new Info(type);
			// The power is stored as given, with no range check.
			this.move = new Move(power);
		}

		public Move getMove()
		{
			return move;
		}
	}
}
