package soltenex;

/**
 * A block the local player collides with, as ClientHolder.blockSnapshots holds them; the same
 * record as CollidableEntity.
 */
public class DeltaSnapshot extends CollidableEntity
{
}
