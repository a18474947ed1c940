package soltenex;

/**
 * A rare item of the mod: fed to a mount it gives strong regeneration, absorption and strength
 * for two minutes.
 */
public class SpecialItem extends BaseCreativeItem {

	/**
	 * Properties go straight to BaseCreativeItem; this class adds no state.
	 */
	public SpecialItem(Properties properties) {
		super(properties);
	}
}
