package soltenex;

import java.util.UUID;

/**
 * Reading ids from saved text.
 */
public final class UuidUtil
{
	private UuidUtil()
	{
	}

	/** The id the text holds, or null for no text or text that is no id. */
	public static UUID parseUuid(String text)
	{
		if (text == null || text.isEmpty()) return null;
		try
		{
			// Malformed text throws IllegalArgumentException, which the catch below turns into
			// null.
			return UUID.fromString(text);
		}
		catch (IllegalArgumentException e)
		{
			return null;
		}
	}
}
