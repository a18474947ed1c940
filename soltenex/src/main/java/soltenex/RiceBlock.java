package soltenex;

/**
 * The rice crop: it grows on farmland, and its seed and its harvest are both its own item.
 */
public class RiceBlock extends CropBlock
{
}
