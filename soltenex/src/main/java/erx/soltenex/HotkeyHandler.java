/*
 * Tracks the func hotkey on the client each tick. onClientTick reads the key, opens or closes the
 * hotkey screen in mode 1, and while the key is held it runs handleSlotInput, which turns presses
 * of the wrapped bindings into slot navigation or a slot value that is committed on release.
 * Selection state lives in static fields and in the mutable value field of the shared HotkeySlot
 * constants. injectKeyBindings must run before handleSlotInput, because it fills currentBindings
 * and installs the wrappers that ignore presses while func is held or the hide countdown is
 * running.
 */
package erx.soltenex;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.settings.KeyModifier;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;

import soltenex.ClientHolder;
import soltenex.EntityHelper;
import soltenex.ModCommon;
import soltenex.ModConfig;
import soltenex.ModKeyBindings;
import soltenex.MultiModeShears;
import soltenex.NbtHelper;
import soltenex.ReflectionHelper;

/**
 * Client-side controller for the func hotkey. It owns the slot selection state,
 * left-click mouse state while the key is held, key binding injection, and
 * temporary suppression of other bindings while the func key is in use.
 */
@SideOnly(Side.CLIENT)
public final class HotkeyHandler {
	static
	{
		// Runs once at class load, which an init() call is enough to trigger.
		ReflectionHelper.registerClass(HotkeyHandler.class);
	}

	// Icon paths and fallback labels of the hotkey slots.
	private static String nullIconPath             = ModCommon.decode(116, 101, 120, 116, 117, 114, 101, 115, 47, 103, 117, 105, 47, 104, 111, 116, 107, 101, 121, 47, 109, 117, 46, 112, 110, 103);
	private static String slotIconPath             = ModCommon.decode(116, 101, 120, 116, 117, 114, 101, 115, 47, 103, 117, 105, 47, 104, 111, 116, 107, 101, 121, 47, 115, 119, 46, 112, 110, 103);
	private static String slotOneLabel             = ModCommon.decode(83, 87, 73, 84, 67, 72);
	private static String callIconPath             = ModCommon.decode(116, 101, 120, 116, 117, 114, 101, 115, 47, 103, 117, 105, 47, 104, 111, 116, 107, 101, 121, 47, 99, 108, 46, 112, 110, 103);
	private static String callLabel                = ModCommon.decode(68, 73, 82, 69, 67, 84, 73, 86, 69);
	private static String aimIconPath              = ModCommon.decode(116, 101, 120, 116, 117, 114, 101, 115, 47, 103, 117, 105, 47, 104, 111, 116, 107, 101, 121, 47, 116, 103, 46, 112, 110, 103);
	private static String aimLabel                 = ModCommon.decode(65, 73, 77);
	private static String headIconPath             = ModCommon.decode(116, 101, 120, 116, 117, 114, 101, 115, 47, 103, 117, 105, 47, 104, 111, 116, 107, 101, 121, 47, 97, 98, 46, 112, 110, 103);
	private static String headLabel                = ModCommon.decode(65, 66, 73, 76, 73, 84, 89);
	private static String itemModeIconPath         = ModCommon.decode(116, 101, 120, 116, 117, 114, 101, 115, 47, 103, 117, 105, 47, 104, 111, 116, 107, 101, 121, 47, 111, 110, 46, 112, 110, 103);
	private static String itemModeLabel            = ModCommon.decode(79, 80, 84, 73, 79, 78);
	private static String styleIconPath            = ModCommon.decode(116, 101, 120, 116, 117, 114, 101, 115, 47, 103, 117, 105, 47, 104, 111, 116, 107, 101, 121, 47, 99, 103, 46, 112, 110, 103);
	private static String styleLabel               = ModCommon.decode(71, 85, 73, 32, 83, 84, 89, 76, 69);
	private static String giftsIconPath            = ModCommon.decode(116, 101, 120, 116, 117, 114, 101, 115, 47, 103, 117, 105, 47, 104, 111, 116, 107, 101, 121, 47, 103, 102, 46, 112, 110, 103);
	private static String giftsLabel               = ModCommon.decode(71, 73, 70, 84, 83);
	private static String itemIconPath             = ModCommon.decode(116, 101, 120, 116, 117, 114, 101, 115, 47, 103, 117, 105, 47, 104, 111, 116, 107, 101, 121, 47, 115, 98, 46, 112, 110, 103);
	private static String itemLabel                = ModCommon.decode(77, 79, 68, 69);
	private static String rangeLabel               = ModCommon.decode(82, 65, 78, 71, 69);

	/**
	 * Built once at class load; updateResolution replaces it when the scale or the window size
	 * changes.
	 */
	public static ScaledResolution resolution = new ScaledResolution((Minecraft) ClientHolder.mc);
	/**
	 * Starts at -1 so that the first updateResolution call that sees settings always rebuilds.
	 */
	private static int lastGuiScale = -1;

	/**
	 * Only read when funcKey is constructed, so changing it later does not rebind funcKey.
	 */
	public static int keyCode = 0;
	/**
	 * Only value 1 makes onClientTick show and hide the hotkey screen.
	 */
	public static int mode = 0;

	public static boolean funcDown = false;
	public static int scrollSpeed = 1;
	/**
	 * Reset to 10 on every tick that func is held and counted down afterwards, so wrapped bindings
	 * stay suppressed for ten ticks after release.
	 */
	public static int hideTicks = 0;

	public static final String categoryName = "itemGroup." + ModCommon.MOD_ID;
	/**
	 * The extended full binding list; originalBindings keeps the array it replaced, and
	 * currentBindings is the wrapped array that handleSlotInput scans.
	 */
	public static KeyBinding[] modifiedBindings = null;
	public static KeyBinding[] originalBindings = null;
	public static KeyBinding[] currentBindings = null;

	public static final KeyBinding funcKey = new KeyBinding("key.kemo.func", keyCode, categoryName);
	/**
	 * slotPending means the active slot holds a value to commit on release; slotChanged blocks
	 * input after a navigation until every binding is let go.
	 */
	public static boolean slotPending = false;
	public static boolean slotChanged = false;
	public static HotkeySlot activeSlot = HotkeySlot.NULL;
	/**
	 * Set on the release tick and read through consumePendingSlot.
	 */
	public static HotkeySlot pendingSlot = HotkeySlot.NULL;
	/**
	 * Appended to the full binding list in this order.
	 */
	private static final KeyBinding[] extraBindings = new KeyBinding[] { funcKey, ModKeyBindings.showStatusKey };
	/**
	 * Counts consecutive mouse events with the left button down; only the first one sets
	 * mouseClicked.
	 */
	public static int clickCount = 0;
	public static boolean mouseClicked = false;
	public static boolean mouseHeld = false;
	public static int mouseX = 0;
	public static int mouseY = 0;

	public enum HotkeySlot {
		/**
		 * Arguments are id, maxValue, isTop, neighbors, icon path and label. Ids must be unique
		 * and run from 0 to 9 for BY_ID to hold every slot. A neighbor index is a binding index:
		 * from NULL, binding 2 leads to neighbors[2] = 3, which is AIM.
		 */
		NULL(0, 6, false, new int[] { 1, 2, 3, 4, 5, 7 }, nullIconPath, null),
		SLOT_ONE(1, 2, false, new int[] { 8, 9 }, slotIconPath, slotOneLabel),
		CALL(2, 2, true, null, callIconPath, callLabel),
		AIM(3, 3, true, null, aimIconPath, aimLabel),
		HEAD_ITEM(4, 0, true, null, headIconPath, headLabel),
		ITEM_MODE(5, 0, false, new int[] { 6 }, itemModeIconPath, itemModeLabel), STYLE(6, 1, true, null, styleIconPath, styleLabel),
		GIFTS(7, 0, true, null, giftsIconPath, giftsLabel),
		HELD_ITEM(8, 5, true, null, itemIconPath, itemLabel), RANGE(9, 8, true, null, itemIconPath, rangeLabel);

		/**
		 * Filled in the static block, which runs after every constant is constructed, so ids can
		 * be looked up directly.
		 */
		private static final HotkeySlot[] BY_ID;
		public int id;
		public int maxValue = 0;
		/**
		 * -1 marks the slot as inactive; 0 and up is the chosen binding index.
		 */
		public int value = 0;
		private int[] neighbors = null;
		/**
		 * Top slots take a value from a press; other slots use a press to move to a neighbor.
		 */
		public boolean isTop = true;
		public ResourceLocation icon = null;
		public String fallbackLabel = null;

		static {
			BY_ID = new HotkeySlot[values().length];
			for (HotkeySlot slot : values()) {
				BY_ID[slot.id] = slot;
			}
		}

		/**
		 * Returns null outside 0..9, which next() turns into staying on the current slot.
		 */
		public static HotkeySlot fromIndex(int idx) {
			return idx >= 0 && idx < BY_ID.length ? BY_ID[idx] : null;
		}

		HotkeySlot(int id, int maxValue, boolean isTop, int[] neighbors, String iconPath, String fallbackLabel) {
			this.id = id;
			this.maxValue = maxValue;
			this.isTop = isTop;
			this.neighbors = neighbors;
			// An empty or null path leaves icon null.
			if (iconPath != null && !iconPath.isEmpty()) {
				this.icon = EntityHelper.createLocation(iconPath);
			}
			this.fallbackLabel = fallbackLabel;
		}

		/**
		 * dir is a binding index. With no neighbors, or an index outside the array, the slot stays
		 * put: from SLOT_ONE, index 2 returns SLOT_ONE.
		 */
		public HotkeySlot next(int dir) {
			if (neighbors != null && dir >= 0 && dir < neighbors.length) {
				HotkeySlot slot = HotkeySlot.fromIndex(neighbors[dir]);
				return slot != null ? slot : this;
			}
			return this;
		}

		/**
		 * Builds a label from the current value and falls back to fallbackLabel when the slot is
		 * inactive or no case matches. For example, AIM with value 3 gives "List Target", but
		 * value 5 has no case and returns the fallback.
		 */
		public String getLabel() {
			if (isActive()) {
				if (this == HELD_ITEM) {
					EntityPlayer player = ModConfig.getPlayer();
					if (player != null) {
						String label = null;
						ItemStack stack = player.func_184614_ca();
						// A label only comes from the stack when it holds MultiModeShears; a null
						// or empty mode name falls through to the fallback.
						if (!stack.func_190926_b() && stack.func_77973_b() instanceof MultiModeShears) {
							label = MultiModeShears.getModeName(value);
						}
						if (label != null && !label.isEmpty()) {
							return label;
						}
					}
				} else if (this == RANGE && value >= 0 && value < 8) {
					// Values 0..7 are shown one-based, so value 2 reads "Range 3"; value 8 is
					// allowed by maxValue but falls back.
					return "Range " + (value + 1);
				} else if (this == CALL) {
					switch (value) {
					case 0:
						return "Call Friends";
					case 1:
						return "List Friends";
					case 2:
						return "Print Friends";
					}
				} else if (this == AIM) {
					switch (value) {
					case 0:
						return "Attack";
					case 1:
						return "Lock";
					case 2:
						return "Exclude";
					case 3:
						return "List Target";
					case 4:
						return "Print Target";
					}
				} else if (this == HEAD_ITEM) {
					EntityPlayer player = ModConfig.getPlayer();
					if (player != null) {
						NbtHelper.PlayerModeData modeData = NbtHelper.getModeData(player);
						// The name comes from the head-slot item's variant, and only when the wing
						// armor matches; a null info falls back.
						ItemStack lens = modeData.entity.func_184582_a(EntityEquipmentSlot.HEAD);
						if (lens != null && EntityHelper.hasMatchingWingArmor(modeData.entity)) {
							ItemDataRegistry.ArmorVariant var = ItemDataRegistry.ArmorVariant.byMetadata(EntityHelper.getItemDamage(lens));
							ItemDataRegistry.ArmorInfo info = var.getInfo(value);
							if (info != null) {
								return info.getName(modeData);
							}
						}
					}
				} else if (this == STYLE) {
					switch (value) {
					case 0:
						return "Shortcut";
					case 1:
						return "Circular";
					}
				} else if (this == GIFTS) {
					return "Open Box";
				}
			}
			return fallbackLabel;
		}

		public boolean isActive() {
			return value >= 0;
		}

	}

	/**
	 * Rebuilds when the GUI scale, display width or display height no longer match the cached
	 * resolution; it skips the check while settings are null.
	 */
	public static void updateResolution() {
		GameSettings settings = ((Minecraft) ClientHolder.mc).field_71474_y;
		if (settings != null && (lastGuiScale != settings.field_74335_Z
				|| ((Minecraft) ClientHolder.mc).field_71443_c != resolution.func_78326_a()
				|| ((Minecraft) ClientHolder.mc).field_71440_d != resolution.func_78328_b())) {
			lastGuiScale = settings.field_74335_Z;
			resolution = new ScaledResolution((Minecraft) ClientHolder.mc);
		}
	}

	/**
	 * A first left-button-down event sets mouseClicked with clickCount 1; the next one clears
	 * mouseClicked with clickCount 2; any other event, or func not held, clears all three fields.
	 */
	public static void updateMouse() {
		if (!funcDown) {
			mouseClicked = false;
			clickCount = 0;
			mouseHeld = false;
			return;
		}
		mouseX = Mouse.getEventX();
		mouseY = Mouse.getEventY();
		int button = Mouse.getEventButton();
		if (Mouse.getEventButtonState() && button == 0) {
			mouseClicked = clickCount <= 0;
			++clickCount;
			mouseHeld = true;
		} else {
			mouseClicked = false;
			clickCount = 0;
			mouseHeld = false;
		}
	}

	/**
	 * Returns the default modifier of the first binding in field_151456_ac with this key code, or
	 * NONE if there is no match or no settings.
	 */
	private static KeyModifier getKeyModifier(int keyCode) {
		GameSettings settings = ((Minecraft) ClientHolder.mc).field_71474_y;
		if (settings != null) {
			for (KeyBinding binding : settings.field_151456_ac) {
				if (keyCode == binding.func_151469_h()) {
					return binding.getKeyModifierDefault();
				}
			}
		}
		return KeyModifier.NONE;
	}

	/**
	 * Returns a new array of wrappers of the same length; a null or empty input is returned
	 * unchanged.
	 */
	private static KeyBinding[] wrapBindings(KeyBinding[] originals) {
		if (originals != null && originals.length > 0) {
			KeyBinding[] wrapped = new KeyBinding[originals.length];
			for (int i = originals.length - 1; i >= 0; i--) {
				wrapped[i] = wrapBinding(originals[i]);
			}
			return wrapped;
		}
		return originals;
	}

	/**
	 * Copies description, conflict context, default modifier, key code and category from the
	 * original, so the wrapper behaves like it apart from the press check.
	 */
	private static KeyBinding wrapBinding(KeyBinding original) {
		return new KeyBinding(original.func_151464_g(), original.getKeyConflictContext(),
				original.getKeyModifierDefault(), original.func_151463_i(), original.func_151466_e()) {

			@Override
			public boolean func_151468_f() {
				// Without the key down, the check returns false at once.
				if (!func_151470_d()) {
					return false;
				}
				if (HotkeyHandler.funcKey.func_151470_d()) {
					// While func is held, presses pass only during handleSlotInput's scan, which
					// sets hotkeyPassThrough.
					if (!ClientHolder.hotkeyPassThrough) {
						return false;
					}
				} else if (HotkeyHandler.isHideActive()) {
					return false;
				}
				return super.func_151468_f();
			}
		};
	}

	/**
	 * Only NULL's value is set to -1; values left on other constants stay until handleSlotInput
	 * overwrites them.
	 */
	public static void resetSlot() {
		pendingSlot = HotkeySlot.NULL;
		activeSlot = HotkeySlot.NULL;
		activeSlot.value = -1;
		slotPending = false;
		slotChanged = false;
	}

	/**
	 * Always returns the slot pending before the call, but clears the state only when the caller
	 * asks for that slot. With AIM pending, asking for CALL returns AIM and leaves it pending.
	 */
	public static HotkeySlot consumePendingSlot(HotkeySlot slot) {
		HotkeySlot pending = pendingSlot;
		if (slot == pendingSlot) {
			resetSlot();
		}
		return pending;
	}

	/**
	 * Interprets current bind input as a slot edge. A fresh press on a non-top slot
	 * navigates to a neighbouring slot; other presses mark the pressed index as the
	 * slot's pending value, which is committed when funcKey is released.
	 */
	public static void handleSlotInput() {
		boolean isJustPressed;
		int code = -1;
		boolean isHeld;
		isJustPressed = isHeld = false;
		// Lets the wrappers report presses for this scan only, and closes the gate right after it.
		ClientHolder.hotkeyPassThrough = true;
		// Scans from the highest index, so when several bindings are pressed the highest one wins.
		for (int i = currentBindings.length - 1; i >= 0; --i) {
			KeyBinding binding = currentBindings[i];
			if (binding.func_151468_f()) {
				isJustPressed = true;
				code = i;
				break;
			}
		}
		ClientHolder.hotkeyPassThrough = false;
		if (!isJustPressed) {
			for (int i = currentBindings.length - 1; i >= 0; i--) {
				KeyBinding binding = currentBindings[i];
				if (binding.func_151470_d()) {
					isHeld = true;
					code = i;
					break;
				}
			}
		}
		// Clears once no binding is pressed or held, so the key that caused a navigation is not
		// read again as a value.
		if (slotChanged) {
			slotChanged = isJustPressed || isHeld;
		}
		if (!slotChanged && (isJustPressed || isHeld)) {
			// From NULL, a fresh press on index 2 moves to AIM. While that key stays down, the
			// else branch keeps the value at -1. After it is released, pressing index 3 sets
			// AIM.value to 3 and marks the slot pending. Holding a key without a fresh press sets
			// a value even on a non-top slot.
			if (!isJustPressed || activeSlot.isTop || code < 0 || code > activeSlot.maxValue) {
				slotPending = true;
				activeSlot.value = code;
			} else if (!activeSlot.isTop) {
				activeSlot = activeSlot.next(code);
				activeSlot.value = -1;
				slotChanged = true;
				slotPending = false;
			}
		} else {
			// Letting go of every binding while func is still held clears the value, so a commit
			// needs the binding held on the last tick func is down.
			activeSlot.value = -1;
			slotPending = false;
		}
	}

	/** True while other key bindings are suppressed after the func key was held. */
	public static boolean isHideActive() {
		return hideTicks > 0;
	}

	/**
	 * Handles the func key each tick: opens or closes the hotkey screen, tracks
	 * slot selection and its commit on release, and checks the screenshot key while idle.
	 */
	public static void onClientTick() {
		// A fresh func press starts each selection from NULL.
		if (funcKey.func_151468_f()) {
			resetSlot();
		}
		if (isHideActive()) {
			hideTicks--;
		}

		boolean prevFuncDown = funcDown;
		funcDown = funcKey.func_151470_d();
		// Only acts while no screen is open or the hotkey screen is open. On the press edge it
		// assigns that screen directly and calls func_71364_i; on release it clears the screen and
		// calls func_71381_h.
		if (mode == 1) {
			boolean isOpen = false;
			if (((Minecraft) ClientHolder.mc).field_71462_r == null) {
				isOpen = true;
			} else if (((Minecraft) ClientHolder.mc).field_71462_r == ClientHolder.hotkeyScreen) {
				isOpen = true;
			}
			if (isOpen) {
				updateMouse();
				if (funcDown != prevFuncDown) {
					if (funcDown) {
						((Minecraft) ClientHolder.mc).field_71462_r = (GuiScreen) ClientHolder.hotkeyScreen;
						((Minecraft) ClientHolder.mc).func_71364_i();
					} else {
						((Minecraft) ClientHolder.mc).field_71462_r = null;
						((Minecraft) ClientHolder.mc).func_71381_h();
					}
				}
			}
		}

		if (funcDown) {
			handleSlotInput();
			hideTicks = 10;
		} else if (funcDown != prevFuncDown) {
			if (slotPending) {
				pendingSlot = activeSlot;
			}
		} else {
			// On the next idle tick resetSlot clears pendingSlot, so consumers get one tick after
			// release to read it.
			resetSlot();
			notifyUser();
		}
	}

	public static void notifyUser() {
		// When the game's screenshot binding reports a press, chat lines under the decoded key are
		// removed.
		if (((Minecraft) ClientHolder.mc).field_71474_y.field_151447_Z.func_151468_f()) {
			EntityHelper.removeChatLinesByKey(
					ModCommon.decode(115, 99, 114, 101, 101, 110, 115, 104, 111, 116, 46,
							115, 117, 99, 99, 101, 115, 115));
		}
	}

	/**
	 * Wraps the hotkey bindings and appends funcKey and showStatusKey to the full key binding list;
	 * calling it twice would wrap the wrappers and append them again.
	 */
	public static void injectKeyBindings() {
		// For example, a full list of 60 bindings becomes 62, with funcKey at 60 and showStatusKey
		// at 61.
		GameSettings settings = ((Minecraft) ClientHolder.mc).field_71474_y;
		if (settings != null && settings.field_74324_K != null && extraBindings.length > 0) {
			settings.field_151456_ac = wrapBindings(settings.field_151456_ac);
			currentBindings = settings.field_151456_ac;
			originalBindings = settings.field_74324_K;
			KeyBinding[] combined = new KeyBinding[settings.field_74324_K.length + extraBindings.length];

			for (int i = 0; i < combined.length; i++) {
				if (i < settings.field_74324_K.length) {
					combined[i] = settings.field_74324_K[i];
				} else {
					int extraIdx = i - settings.field_74324_K.length;
					if (extraIdx < extraBindings.length) {
						combined[i] = extraBindings[extraIdx];
					}
				}
			}

			settings.field_74324_K = combined;
			modifiedBindings = combined;
		}
	}

	/**
	 * Does nothing; calling it triggers the class's static initialization.
	 */
	public static void init() {
	}
}
