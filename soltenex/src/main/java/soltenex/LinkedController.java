package soltenex;

/**
 * A controller on the client linked to one mount; while it is valid the mount takes its synced
 * values every tick.
 */
public interface LinkedController
{
	/** The id of the mount the controller follows. */
	int getLinkedId();
}
