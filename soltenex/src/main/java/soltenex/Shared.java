package soltenex;

/**
 * The shared values of RandomHolder, under the name some of the code uses.
 */
public class Shared extends RandomHolder
{
}
