package soltenex;

/**
 * Marks a block whose variants belong to a fruit tree, so its item stands with the fruit.
 */
public interface IFruitFood
{
}
