package soltenex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

/**
 * The contents of a KemonoBlock: three slots, the side it faces, which kind it is and its custom
 * name. The tungsten furnace smelts what is in its first slot with the fuel in its second and puts
 * the result in its third; it is lit while fuel burns.
 */
public class KemonoTileEntity extends TileEntity implements IInventory, ITickableTileEntity, NbtStorable {

	public static final int SLOT_INPUT = 0;
	public static final int SLOT_FUEL = 1;
	public static final int SLOT_OUTPUT = 2;

	/** Ticks one smelt takes. */
	private static final int COOK_TIME = 200;

	private static final String ITEMS_KEY = "Items";
	private static final String SLOT_KEY = "Slot";
	private static final String FACING_KEY = "Facing";
	private static final String TYPE_KEY = "Type";
	private static final String NAME_KEY = "CustomName";
	private static final String BURN_KEY = "BurnTime";
	private static final String COOK_KEY = "CookTime";

	/**
	 * Every slot always holds a stack. An empty slot holds the empty stack, never null.
	 */
	private final NonNullList<ItemStack> items = NonNullList.func_191197_a(3, ItemStack.field_190927_a);
	private int facing;
	private int type;
	private ITextComponent customName;
	private int burnTime;
	private int cookTime;

	public KemonoTileEntity() {
		super(KemonoBlock.tileEntityType);
	}

	public int getVariant() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setFacing(int facing) {
		this.facing = facing;
	}

	public void setCustomName(ITextComponent name) {
		this.customName = name;
	}

	public boolean isLit() {
		return burnTime > 0;
	}

	public IInventory getInventory() {
		return this;
	}

	/** Every slot index, in order. */
	public List<Integer> getSlotIndexes() {
		List<Integer> slots = new ArrayList<>();
		for (int i = 0; i < items.size(); i++) {
			slots.add(i);
		}
		return slots;
	}

	/**
	 * A right-click on a face. With an empty hand the last filled slot is taken out (for the
	 * furnace that is the result first); with a stack in hand as much of it as fits goes in. The
	 * furnace takes what it smelts through its top and fuel through its other faces; the other
	 * kinds fill the first slot that holds the same item or is empty.
	 */
	public void onFaceClicked(World world, PlayerEntity player, Direction face, BlockPos pos) {
		if (EntityHelper.isRemote(world)) {
			return;
		}
		ItemStack held = player.func_184614_ca();
		if (held.func_190926_b()) {
			// Going from the last slot down takes the furnace result before its fuel or input.
			for (int i = items.size() - 1; i >= 0; i--) {
				if (!items.get(i).func_190926_b()) {
					ItemStack taken = func_70304_b(i);
					// Whatever part of the stack the player's inventory cannot hold is dropped in
					// the world. The slot is empty either way.
					player.field_71071_by.func_70441_a(taken);
					if (!taken.func_190926_b()) {
						player.func_71019_a(taken, false);
					}
					onInventoryChanged(i, ItemStack.field_190927_a);
					return;
				}
			}
			return;
		}
		int slot = getSlotFor(face, held);
		if (slot < 0) {
			return;
		}
		ItemStack inSlot = items.get(slot);
		// Room is the lower of the inventory limit and the held item's maximum, minus what the
		// slot has. For example, 64 and 16 with 10 in the slot gives 6. A slot above that limit
		// gives a negative value, and nothing goes in.
		int room = Math.min(func_70297_j_(), held.func_77976_d()) - inSlot.func_190916_E();
		int n = Math.min(room, held.func_190916_E());
		if (n <= 0) {
			return;
		}
		if (inSlot.func_190926_b()) {
			items.set(slot, held.func_77979_a(n));
		} else {
			inSlot.func_190917_f(n);
			held.func_190918_g(n);
		}
		onInventoryChanged(slot, items.get(slot));
	}

	/** The slot a stack put in through this face goes to, or -1 when it cannot go in. */
	private int getSlotFor(Direction face, ItemStack stack) {
		if (type == KemonoBlock.BlockVariant.TUNGSTEN_FURNACE.id) {
			int slot = face == Direction.UP ? SLOT_INPUT : SLOT_FUEL;
			// Only items with a positive burn time go into the fuel slot. Anything else offered on
			// a side face is refused.
			if (slot == SLOT_FUEL && ForgeHooks.getBurnTime(stack) <= 0) {
				return -1;
			}
			return canMerge(items.get(slot), stack) ? slot : -1;
		}
		// Stacks that already exist are filled before an empty slot is used, so equal items gather
		// in one slot.
		for (int i = 0; i < items.size(); i++) {
			if (!items.get(i).func_190926_b() && canMerge(items.get(i), stack)) {
				return i;
			}
		}
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).func_190926_b()) {
				return i;
			}
		}
		return -1;
	}

	private static boolean canMerge(ItemStack inSlot, ItemStack stack) {
		// Merging needs the same item, equal tags, and a slot stack below its maximum. An empty
		// slot takes anything.
		return inSlot.func_190926_b() || (ItemStack.func_179545_c(inSlot, stack) && ItemStack.func_77970_a(inSlot, stack)
				&& inSlot.func_190916_E() < inSlot.func_77976_d());
	}

	/**
	 * After a slot changed: the tile entity is saved with its chunk, and on the server the block
	 * is updated so comparators and light follow the new contents.
	 */
	public void onInventoryChanged(int index, ItemStack stack) {
		func_70296_d();
		// The world is null until the tile entity is placed.
		if (field_145850_b != null && !EntityHelper.isRemote(field_145850_b)) {
			BlockState state = field_145850_b.func_180495_p(field_174879_c);
			field_145850_b.func_195593_d(field_174879_c, state.func_177230_c());
		}
	}

	/**
	 * Gives a stack made from this block what it carries besides its contents: the custom name,
	 * and for a bun basket that is not empty how many of its slots are filled, which picks its
	 * model.
	 */
	public void applyStack(ItemStack stack) {
		if (customName != null) {
			stack.func_200302_a(customName);
		}
		if (type == KemonoBlock.BlockVariant.BUN_BASKET.id) {
			int filled = 0;
			for (ItemStack s : items) {
				if (!s.func_190926_b()) {
					filled++;
				}
			}
			// An empty basket gets no count tag, so its stack stays plain. Otherwise the count is
			// 1 to 3.
			if (filled > 0) {
				NbtHelper.putInt(stack.func_196082_o(), KemonoBlock.TYPE_KEY, filled);
			}
		}
	}

	// ---- furnace ----

	@Override
	public void func_73660_a() {
		if (field_145850_b == null || EntityHelper.isRemote(field_145850_b) || type != KemonoBlock.BlockVariant.TUNGSTEN_FURNACE.id) {
			return;
		}
		// Read before the decrement so that a fire going out on this tick still counts as a
		// change.
		boolean wasLit = isLit();
		boolean changed = false;
		if (burnTime > 0) {
			--burnTime;
		}
		ItemStack result = getSmeltingResult();
		// New fuel is burned only when there is something to smelt that the result slot can take,
		// so idle fuel is never used up.
		if (burnTime == 0 && !result.func_190926_b()) {
			ItemStack fuel = items.get(SLOT_FUEL);
			int time = ForgeHooks.getBurnTime(fuel);
			if (time > 0) {
				burnTime = time;
				fuel.func_190918_g(1);
				changed = true;
			}
		}
		// With COOK_TIME 200, a fuel burning 1600 ticks covers 8 smelts. If the fire goes out or
		// the smelt is blocked, cookTime drops to 0 and progress is lost.
		if (burnTime > 0 && !result.func_190926_b()) {
			if (++cookTime >= COOK_TIME) {
				cookTime = 0;
				ItemStack output = items.get(SLOT_OUTPUT);
				if (output.func_190926_b()) {
					items.set(SLOT_OUTPUT, result.func_77946_l());
				} else {
					// getSmeltingResult has already made sure this sum fits. For example, 63 plus
					// 1 is allowed, but 64 plus 1 never gets here.
					output.func_190917_f(result.func_190916_E());
				}
				items.get(SLOT_INPUT).func_190918_g(1);
				changed = true;
			}
		} else {
			cookTime = 0;
		}
		// One notification per tick covers both new contents and a change between lit and unlit.
		if (changed || wasLit != isLit()) {
			onInventoryChanged(SLOT_OUTPUT, items.get(SLOT_OUTPUT));
		}
	}

	/** What the input smelts into when the result slot can take it, else the empty stack. */
	private ItemStack getSmeltingResult() {
		ItemStack input = items.get(SLOT_INPUT);
		if (input.func_190926_b()) {
			return ItemStack.field_190927_a;
		}
		RecipeManager recipes = EntityHelper.getRecipeManager();
		// Smelting recipes match against this inventory. Without a recipe manager, nothing smelts.
		ItemStack result = recipes == null ? ItemStack.field_190927_a
				: recipes.func_215371_a(IRecipeType.field_222150_b, this, field_145850_b).map(r -> r.func_77571_b()).orElse(ItemStack.field_190927_a);
		if (result.func_190926_b()) {
			return ItemStack.field_190927_a;
		}
		ItemStack output = items.get(SLOT_OUTPUT);
		if (output.func_190926_b()) {
			return result;
		}
		// 63 plus 1 fits; 64 plus 1, or a different item, blocks the smelt.
		if (!ItemStack.func_179545_c(output, result) || output.func_190916_E() + result.func_190916_E() > output.func_77976_d()) {
			return ItemStack.field_190927_a;
		}
		return result;
	}

	// ---- saving ----

	@Override
	public void writeNbt(CompoundNBT nbt) {
		ListNBT list = new ListNBT();
		for (int i = 0; i < items.size(); i++) {
			ItemStack stack = items.get(i);
			if (!stack.func_190926_b()) {
				CompoundNBT entry = new CompoundNBT();
				entry.func_74774_a(SLOT_KEY, (byte) i);
				stack.func_77955_b(entry);
				list.add(entry);
			}
		}
		nbt.func_218657_a(ITEMS_KEY, list);
	}

	@Override
	public void readNbt(CompoundNBT nbt) {
		// Empty slots are not written, so clearing first keeps stale stacks from surviving a load.
		func_174888_l();
		// 10 is the NBT compound tag type.
		ListNBT list = NbtHelper.getList(nbt, ITEMS_KEY, 10);
		for (int i = 0; i < NbtHelper.size(list); i++) {
			CompoundNBT entry = NbtHelper.getCompound(list, i);
			// The slot is saved as a signed byte, and the mask reads it back as 0 to 255. Indexes
			// past the last slot are skipped.
			int slot = NbtHelper.getByte(entry, SLOT_KEY) & 255;
			if (slot < items.size()) {
				items.set(slot, ItemStack.func_199557_a(entry));
			}
		}
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT nbt) {
		super.func_189515_b(nbt);
		NbtHelper.putInt(nbt, FACING_KEY, facing);
		NbtHelper.putInt(nbt, TYPE_KEY, type);
		NbtHelper.putInt(nbt, BURN_KEY, burnTime);
		NbtHelper.putInt(nbt, COOK_KEY, cookTime);
		if (customName != null) {
			// Only the plain text is kept, and it is read back as a StringTextComponent.
			NbtHelper.putString(nbt, NAME_KEY, customName.getString());
		}
		writeNbt(nbt);
		return nbt;
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		super.func_230337_a_(state, nbt);
		facing = NbtHelper.getInt(nbt, FACING_KEY);
		type = NbtHelper.getInt(nbt, TYPE_KEY);
		burnTime = NbtHelper.getInt(nbt, BURN_KEY);
		cookTime = NbtHelper.getInt(nbt, COOK_KEY);
		customName = NbtHelper.hasKey(nbt, NAME_KEY) ? new StringTextComponent(NbtHelper.getString(nbt, NAME_KEY)) : null;
		readNbt(nbt);
	}

	// ---- inventory ----

	@Override
	public int func_70302_i_() {
		return items.size();
	}

	@Override
	public boolean func_191420_l() {
		for (ItemStack stack : items) {
			if (!stack.func_190926_b()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return index >= 0 && index < items.size() ? items.get(index) : ItemStack.field_190927_a;
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		ItemStack stack = func_70301_a(index);
		return stack.func_190926_b() || count <= 0 ? ItemStack.field_190927_a : stack.func_77979_a(count);
	}

	@Override
	public ItemStack func_70304_b(int index) {
		ItemStack stack = func_70301_a(index);
		if (!stack.func_190926_b()) {
			// The removed stack object itself is returned, not a copy.
			items.set(index, ItemStack.field_190927_a);
		}
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		if (index >= 0 && index < items.size()) {
			items.set(index, stack);
		}
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		// 64 is a distance of 8 blocks, squared.
		return field_145850_b != null && field_145850_b.func_175625_s(field_174879_c) == this
				&& EntityHelper.distanceSq(player, field_174879_c) <= 64.0D;
	}

	@Override
	public void func_174888_l() {
		for (int i = 0; i < items.size(); i++) {
			items.set(i, ItemStack.field_190927_a);
		}
	}
}
