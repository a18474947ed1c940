package soltenex;

/**
 * The onion crop: it grows on farmland, and its seed and its harvest are both its own item.
 */
public class OnionBlock extends CropBlock
{
}
