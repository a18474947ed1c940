package soltenex;

/**
 * The code keys of RandomHolder, under the name some of the code uses.
 */
public class StringCodes extends RandomHolder
{
}
