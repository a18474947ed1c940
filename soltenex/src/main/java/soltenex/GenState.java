/*
 * A RandomHolder subclass that adds no fields or methods.
 */
package soltenex;

public class GenState extends RandomHolder
{
}
