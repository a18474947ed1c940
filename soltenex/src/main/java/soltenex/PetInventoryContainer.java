/*
 * Builds and runs the slot container in which a player manages an ArmoredMount's equipment slots
 * and its expandable item storage next to the player's own inventory. Both construction paths,
 * direct and fromNetwork, end in onPageChanged, which resizes the mount's item inventory to match
 * getEffectBonus and rebuilds every slot from scratch. onChangesDetected reruns that rebuild only
 * when the bonus has changed. The static lockCount and size fields are shared by every instance,
 * so changing them from one container affects all others. On close, func_174886_c runs on both
 * mount inventories and any func_70445_o stack is dropped into the world.
 */
package soltenex;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public final class PetInventoryContainer extends PagedContainer implements ModContainerProvider {	
	
	/**
	 * Shared by all instances: while it is positive, isUnlocked is false, so the storage and
	 * player slots return false from func_111238_b and func_94530_a refuses every stack.
	 */
	public static int lockCount = 0;
	public ArmoredMount friends;	
	/**
	 * Rewritten by each onPageChanged, so the container rebuilt most recently decides the values
	 * every instance reads.
	 */
	public static int specialSlotCount, inventorySize;
		
	public boolean isUnlocked() { return lockCount <= 0; }
	
	/**
	 * rowCount stays -1 until the constructor's onPageChanged runs, then holds the getEffectBonus
	 * value the current slots were built for.
	 */
	private int rowCount = -1, updateCount = 0;
	
	public PetInventoryContainer(final ArmoredMount friends, final PlayerEntity player, final int containerID){
		super(player, ContainerTypes.PET_CONTAINER, containerID);
		this.friends = friends;	
		onPageChanged();
	}
	
	@Override public int getStackLimit(ItemStack stack){ return friends.getItemBonus(stack); }
	
	@Override
	public Container createMenu(int containerID, PlayerInventory playerInv, PlayerEntity player) {				
		// Gives no container when func_175149_v is true for the player, otherwise a fresh one for
		// the same mount.
		return player.func_175149_v() ? null : new PetInventoryContainer(friends, player, containerID);
	}

	public static PetInventoryContainer fromNetwork(final int containerID, final PlayerInventory playerInv, final PacketBuffer extraData){
		if (playerInv == null || extraData == null) return null;
		// Reads an int entity id from the packet and looks it up in the receiving player's world;
		// a missing entity or anything other than an ArmoredMount yields null.
		Entity entity = playerInv.field_70458_d.field_70170_p.func_73045_a(extraData.func_150792_a());
		return entity instanceof ArmoredMount ? new PetInventoryContainer((ArmoredMount)entity, playerInv.field_70458_d, containerID) : null;
	}
	
	@Override
	public boolean func_94530_a(ItemStack stack, Slot slot) {
		if (lockCount > 0) return false;			
		return super.func_94530_a(stack, slot);
	}
	
	@Override
	public boolean canPlayerInteract(){ return EntityHelper.isAlive(friends) && friends.getItemInventory().func_70300_a(player); }
	
	@Override
	public boolean insertStack(ItemStack itemstack) { return mergeItemStack(itemstack, specialSlotCount - 1, containerSize, false); }
	
	@Override
	public void onPageChanged(){			
		friends.updateArmorDisplay();
				
		rowCount = friends.getEffectBonus();
		
		specialSlotCount = 7;
		// Example: a bonus of 2 gives 27 + 18 = 45 storage slots and a containerSize of 52, which
		// matches the 3 + 2 rows the storage loop below adds.
		inventorySize = 27 + rowCount * 9;
		containerSize = specialSlotCount + inventorySize;

		InventoryHandler lowerChest = friends.getItemInventory();		
		// The size is forced onto the inventory by reflection before any slot is made, so every
		// storage slot index up to inventorySize - 1 has a place in it.
		ReflectionHelper.setField(ReflectFieldKeys.INVENTORY_SIZE, lowerChest, inventorySize);
		
		NonNullList<ItemStack> stacks = EntityHelper.getInventoryList(lowerChest);  
		if (stacks != null && stacks.size() < inventorySize){ // grow the stored stacks to the new inventory size
			NonNullList<ItemStack> newStacks = NonNullList.func_191197_a(inventorySize, ItemStack.field_190927_a);
			// Existing stacks keep their indices; the list is never shrunk, so stacks past a
			// lowered size stay stored but get no slot.
			for (int i = 0; i < stacks.size(); i++){
				newStacks.set(i, stacks.get(i));
			}		
			ReflectionHelper.setField(ReflectFieldKeys.INVENTORY_STACKS, lowerChest, newStacks);
		}
		
		// The old slots are dropped first so that numbering restarts at 0 with the seven special
		// slots.
		clearSlots();
		
		EquipmentSlotType slot;
		for (int iiii = 0; iiii < specialSlotCount; iiii++){
			int startX = 0, startY = 0;
			switch (iiii){
				case 0: {
					slot = EquipmentSlotType.HEAD;
					startX = 9;  startY = 156;
					break;
				}
				case 1: {
					slot = EquipmentSlotType.CHEST;
					startX = 27;  startY = 156;
					break;
				}
				case 2: {
					slot = EquipmentSlotType.LEGS;
					startX = 9;  startY = 174;
					break;
				}
				case 3: {
					slot = EquipmentSlotType.FEET;
					startX = 27;  startY = 174;
					break;
				}		
				case 4: {
					slot = EquipmentSlotType.MAINHAND;
					startX = 45; startY = 156;
					break;
				}
				case 5: {
					slot = EquipmentSlotType.OFFHAND;
					startX = 45;  startY = 174;
					break;
				}
				case 6: {
					// Slot 6 has no equipment type; the check below accepts only MultiFoodItem
					// there.
					slot = null;
					startX = 18; startY = 136;
					break;					
				}
				default: {
					slot = null;
					break;
				}
			}
			final EquipmentSlotType fSlot = slot;
			EntityHelper.addSlot(this, new Slot(friends.getArmorInventory(), iiii, startX, startY) {
				
						@Override
						public boolean func_75214_a(ItemStack stack) {
							int slotIndex = getSlotIndex();	
							Item item = stack.func_77973_b();
							if (slotIndex == 6)
								return item instanceof MultiFoodItem;
							// Hand slots 4 and 5 accept any item, while slots 0 to 3 need canEquip
							// for their own type.
							if (slotIndex > 3 || (item.canEquip(stack, fSlot, friends)))
								return true;
							return false;
						}
						
						@Override
						public int func_75219_a() { return Integer.MAX_VALUE; }
						
						@Override
						public int func_178170_b(ItemStack stack) {	return friends.getItemBonus(stack); }
					}
			);
		}
	
		// rowCount determines how many extra rows
		// inventories and slots
		for (int i = 0; i < 3 + friends.getEffectBonus(); ++i) { //inventory
			for (int j = 0; j < 9; ++j) {
				// Storage index j + i * 9 runs row by row, so row 1, column 0 is index 9, drawn at
				// x 79, y 26.
				EntityHelper.addSlot(this, new Slot(friends.getItemInventory(), j + i * 9, 79 + j * 18, 8 + i * 18) {
							
							@Override
							public boolean func_111238_b() { return isUnlocked(); }
							
							@Override
							public int func_75219_a() { return Integer.MAX_VALUE; }	
							
							@Override
							public int func_178170_b(ItemStack stack) {	return friends.getItemBonus(stack); }
						}
				);
			}
		}
	
		for (int i = 0; i < 3; ++i) { //player
			for (int j = 0; j < 9; ++j) {
				// The + 9 skips the player indices 0 to 8 that the action bar loop uses; each
				// extra storage row moves these rows 18 pixels down.
				EntityHelper.addSlot(this, new Slot(player.field_71071_by, j + i * 9 + 9, 79 + j * 18, 68 + i * 18 + rowCount * 18) {
							
							@Override
							public boolean func_111238_b() { return isUnlocked(); }
							
							@Override
							public int func_75219_a() { return Integer.MAX_VALUE; }	
							
							@Override
							public int func_178170_b(ItemStack stack) {	return friends.getItemBonus(stack); }
						}
				);
			}
		}
		
		for (int i = 0; i < 9; ++i) { //action bar
			// With rowCount 0 the bar sits at y 128, below the player rows at y 68 to 104.
			EntityHelper.addSlot(this, new Slot(player.field_71071_by, i, 79 + i * 18, 128 + rowCount * 18) {
						
						@Override
						public boolean func_111238_b() { return isUnlocked(); }
						
						@Override
						public int func_75219_a() { return Integer.MAX_VALUE; }	
						
						@Override
						public int func_178170_b(ItemStack stack) {	return friends.getItemBonus(stack); }
					}
			);
		}
							
		// Runs after every rebuild with the container's player, for both mount inventories and
		// then for the player's inventory.
		friends.getArmorInventory().func_174889_b(player);	
		friends.getItemInventory().func_174889_b(player);	
		
		player.field_71071_by.func_70296_d();
		player.field_71071_by.func_174889_b(player); 
	}	

	@Override
	public void func_75134_a(PlayerEntity player) {	
		final InventoryHandler itemInventory = friends.getItemInventory();
		itemInventory.func_174886_c(player);
		
		final InventoryHandler armorInventory = friends.getArmorInventory();
		armorInventory.func_174886_c(player);												
		
		// Uses the container's own player field, while the drop below works on the parameter.
		this.player.field_71071_by.func_174889_b(player); 
		if (player != null && !EntityHelper.isFakePlayer(player)){
			ItemStack itemstack = player.field_71071_by.func_70445_o();
			// A non-empty stack is cleared from func_70445_o before it spawns 0.4 blocks above the
			// player, so it never exists twice; fake players are skipped.
			if (itemstack != null && !itemstack.func_190926_b()) {
				World world = EntityHelper.getEntityWorld(player);
				player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
				ItemEntity entityitem = new ItemEntity(world, player.func_226277_ct_(), player.func_226278_cu_() + 0.4F, player.func_226281_cx_(), itemstack);
				entityitem.func_174868_q();
				world.func_217376_c(entityitem);
			}
		}
		super.func_75134_a(player);
	}		
	
	@Override
	public void onChangesDetected(){
		final int effectBonus = friends.getEffectBonus();
		// Rebuilding only on a changed bonus leaves the slots untouched between changes.
		if (rowCount != effectBonus)
			onPageChanged();
	}
	
	public void incrementUpdateCount(){
		// The counter only ever grows; the rebuild check runs on every call.
		updateCount++;
		onChangesDetected();
	}
}
