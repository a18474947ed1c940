package soltenex;

/**
 * The wheat crop: it grows on farmland, and its seed and its harvest are both its own item.
 */
public class WheatBlock extends CropBlock
{
}
