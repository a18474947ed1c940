package soltenex;

/**
 * Something that may be allowed or refused to take part.
 */
public interface Permittable
{
    /**
     * True lets this take part; false refuses it.
     */
    boolean isPermitted();
}
