package soltenex;

/**
 * Makes the errors the mod throws.
 */
public final class ErrorHelper
{
    private ErrorHelper()
    {
    }

    /**
     * Returns an IllegalArgumentException without throwing it. The caller throws it.
     */
    public static RuntimeException createException(String message)
    {
        return new IllegalArgumentException(message);
    }
}
