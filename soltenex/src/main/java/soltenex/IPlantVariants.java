package soltenex;

/**
 * A variant holder some of whose variants can be planted; their models share a name prefix.
 */
public interface IPlantVariants
{
	/**
	 * variant is the holder's variant index.
	 */
	boolean isPlantable(int variant);

	/**
	 * Shared start of the plantable variants' model names.
	 */
	String getModelPrefix();
}
