package erx.soltenex;

import soltenex.NbtHelper;

/**
 * The variants of the Kemono armour, told apart by the metadata of a piece (1 to 10, in the order
 * of their ear and tail textures), and what the head slot of the hotkeys shows for each.
 */
public final class ItemDataRegistry {

	private ItemDataRegistry() {
	}

	public enum ArmorVariant {
		/** A piece of no variant; it offers nothing. */
		NONE(null),
		SERVAL("Serval"),
		FENNEC("Fennec"),
		RACCOON("Raccoon"),
		EZOREDFOX("Ezoredfox"),
		SILVERFOX("Silverfox"),
		REDFOX("Redfox"),
		CARACAL("Caracal"),
		OTTER("Otter"),
		TOKI("Toki"),
		KOMODO("Komodo");

		private final ArmorInfo info;

		ArmorVariant(String name) {
			// NONE keeps a null info, so getInfo gives null on it for every value.
			this.info = name == null ? null : new ArmorInfo(name);
		}

		/** Metadata outside 1 to 10 is a piece of no variant. */
		public static ArmorVariant byMetadata(int meta) {
			// NONE sits at ordinal 0, so each variant's ordinal equals its metadata. A new
			// constant belongs at the end, or stored metadata shifts.
			return meta > 0 && meta < values().length ? values()[meta] : NONE;
		}

		/**
		 * The option at value; a variant offers one, at 0, and null stands for none, so the slot
		 * falls back to its own label.
		 */
		public ArmorInfo getInfo(int value) {
			return value == 0 ? info : null;
		}
	}

	public static final class ArmorInfo {
		private final String name;

		public ArmorInfo(String name) {
			this.name = name;
		}

		/** The label is the same for every player. */
		public String getName(NbtHelper.PlayerModeData data) {
			return name;
		}
	}
}
