package soltenex;

/**
 * Small callbacks the mod hands to its world views.
 */
public final class Callbacks
{
    /** Takes the entities a world view would have spawned. */
    public interface EntityCollector<T>
    {
        /** Keeps none of the entities. */
        EntityCollector NONE = entity -> { };

        /**
         * NONE ignores each entity it is given, so nothing is kept.
         */
        void collect(T entity);
    }

    private Callbacks()
    {
    }
}
