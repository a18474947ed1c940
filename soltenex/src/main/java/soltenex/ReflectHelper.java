package soltenex;

/**
 * The reflection helpers of ReflectionHelper, under the name some of the code uses.
 */
public class ReflectHelper extends ReflectionHelper
{
}
