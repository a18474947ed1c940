package soltenex;

/**
 * Marks an item that has an ability of its own beyond what its kind of item does.
 */
public interface IAbilityItem
{
}
