package soltenex;

/**
 * Brown sugar boiled down from sugar cane.
 */
public class MuscovadoItem extends BaseCreativeItem {

	public MuscovadoItem(Properties properties) {
		// Takes the properties unchanged; nothing is overridden, so all behaviour comes from
		// BaseCreativeItem.
		super(properties);
	}
}
