package soltenex;

/**
 * Marks a creature that golems hunt, villagers avoid and mounts may pick as a target; its mode
 * tells renderers how to draw it (1 pulses).
 */
public interface PetTargetSelector {
    /**
     * The value is chosen by each implementation, and nothing here limits its range.
     */
    int getMode();
}
