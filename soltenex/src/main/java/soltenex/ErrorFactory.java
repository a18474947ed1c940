package soltenex;

/**
 * Makes the error the mod stops a loading step with.
 */
public final class ErrorFactory
{
	/**
	 * Returns the exception without throwing it, so the caller must throw it.
	 */
	public static RuntimeException create(String message)
	{
		return new RuntimeException(message);
	}
}
