/*
 * Runs a slot container whose first containerSize slots belong to the container and whose later
 * slots belong to the player, with optional paging, per-stack limits and a restricted merge range.
 * Every click enters through func_184996_a, which first drops clicks on off-page slots for
 * page-restricted players and then handles dragging, pickup, quick move, swap, clone, throw and
 * collect-all. Quick moves go through func_82846_b and the mergeItemStack overloads. Drag state
 * lives in EntityHelper, not in fields. func_75142_b pushes changes to listeners by comparing each
 * slot with lastStacks, so those two lists must stay index-aligned.
 */
package soltenex;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.IContainerListener;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;

public class PagedContainer extends Container implements INamedContainerProvider
{

	//--------------
	// Defaultstuff
	//--------------
	
	public Container createMenu(int windowId, PlayerInventory playerInv, PlayerEntity playerIn)
	{
		return null;
	}

	public ITextComponent func_145748_c_()
	{
		return RandomHolder.DISPLAY_NAME;
	}
	
	//--------------
	// Fields
	//--------------
	
	public int containerSize = 0;
	
	//for container:
	public int minSlotIndex = 0;
	/**
	 * Inclusive last slot index that restricted merges may reach; -1 turns the end clamp off.
	 * minSlotIndex likewise raises the start of restricted merges.
	 */
	public int slotLimitIndex = -1;
	
	/**
	 * Kept from construction and used for interaction checks, page restriction and the sync step,
	 * independent of the player passed into each click.
	 */
	public PlayerEntity player;
	
	/**
	 * Bumped once per func_75142_b call, whether or not any slot changed.
	 */
	public int updateCount = 0;
	
	//for slot:
	
	public int pageIndex = 0;
	/**
	 * Paging is active only when both pageCount and pageSize are positive; pageIndex is
	 * zero-based.
	 */
	public int pageCount = 0;
	public int pageSize = 0;
	
	//---------------
	// Constructors
	//---------------
	
	public PagedContainer(PlayerEntity playerInv, ContainerType<?> containerType, int windowId )
	{	
		super(containerType, windowId );
		this.player = playerInv;
	}
	
	//---------------
	// Methods
	//---------------
	
	public boolean isSlotOnPage(int id)
	{
		//Uses container size
		
		if(id < this.containerSize && id >= 0 && this.isPaged() && (id >= (this.pageIndex + 1) * this.pageSize || id < this.pageIndex * this.pageSize)) return false;
		
		// Only container slots (0 up to containerSize) can be off-page, so player-inventory slots
		// and ids such as -999 always pass. Example: pageSize 27 and pageIndex 1 keep ids 27 to 53
		// on the page; id 10 returns false, and id 60 returns true if containerSize is 54.
		return true;
	}
	
	public void onPageChanged()
	{
		
	}
	
	public boolean isPaged()
	{
		return this.pageCount > 0 && this.pageSize > 0;
	}
	
	public void nextPage()
	{
		if(this.isPaged())
		{
			this.pageIndex++;
			if(this.pageIndex > this.pageCount) this.pageIndex = this.pageCount;
		}
	}
	
	public boolean hasNextPage()
	{
		return this.isPaged() && this.pageIndex < this.pageCount - 1;
	}
	
	public void previousPage()
	{
		if(this.isPaged())
		{
			this.pageIndex--;
			if(this.pageIndex < 0) this.pageIndex = 0;
		}
	}
	
	public boolean hasPreviousPage()
	{
		return this.isPaged() && this.pageIndex > 0;
	}
	
	public int getStackLimit(ItemStack stack)
	{
		// A subclass that implements CustomStackLimit sets the limit per stack. Every merge, drag,
		// pickup and clone limit in this class goes through this method.
		if(this instanceof CustomStackLimit) return ((CustomStackLimit)this).getSlotStackLimit(stack);
		return stack.func_77976_d();
	}
	
	public void clearSlots()
	{
		// The slot list and lastStacks are cleared together so that func_75142_b can keep using
		// one index for both.
		this.field_75151_b.clear();
		this.lastStacks.clear();
	}
	
	public boolean canMergeStack(Slot slot, ItemStack stack, boolean ignoreSlotStackSize)
	{
		// flag is true for a missing slot or one whose func_75216_d is false, and such a slot
		// accepts the stack at once. Otherwise, any failed item check returns false, and matching
		// items are accepted only while the combined amount stays within getStackLimit.
		// ignoreSlotStackSize leaves out the incoming amount, which drag code uses to ask only
		// whether the slot is already full.
		boolean flag = slot == null || !slot.func_75216_d();
		
		if ( flag || !stack.func_185136_b(slot.func_75211_c()) || !ItemStack.func_77970_a(slot.func_75211_c(), stack) )
	      return flag;
		else
		{
			return slot.func_75211_c().func_190916_E() + (ignoreSlotStackSize ? 0 : stack.func_190916_E()) <= this.getStackLimit(stack);
		}
	}
	
	public void distributeStack(Set<Slot> set, int mode, ItemStack baseStack, int existingCount)
	{
		// Mode 0 splits evenly, rounding down: for example, 10 held over 3 slots gives 3 each.
		// Mode 1 gives one per slot, and mode 2 gives the full stack limit. The slot's existing
		// amount is then added, so the result is the slot's new total, not the amount added.
		// Callers pass a non-empty set, so mode 0 never divides by zero.
		switch(mode)
		{
			case 0:
				baseStack.func_190920_e(MathHelper.func_76141_d((float)baseStack.func_190916_E() / (float)set.size()));
				break;
			case 1:
				baseStack.func_190920_e(1);
				break;
			case 2:
				baseStack.func_190920_e(this.getStackLimit(baseStack));
		}
		
	    baseStack.func_190917_f(existingCount);
	}
	
	/**
	 * Merges provided ItemStack with the first avaliable one in the container/player inventory. Returns true if successful, false otherwise.
	 */
	protected boolean mergeItemStack(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection)
	{
		// The four-argument form always applies the range restrictions.
		return this.mergeItemStack(stack, startIndex, endIndex, reverseDirection, false);
	}
	

	/**
	 * Merges provided ItemStack with the first available one in the container/player inventory. Returns true if successful, false otherwise.
	 */
	protected boolean mergeItemStack(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection, boolean ignoreRestrictions)
	{		
		//Restrict merge range
		if(!ignoreRestrictions)
		{
			// Restrictions only shrink the range. Example: containerSize 54 with slotLimitIndex 26
			// turns a request for 0 to 90 into 0 to 27, leaving later container slots and all
			// player slots out. If minSlotIndex is at least containerSize, nothing may be merged
			// at all.
			if(this.minSlotIndex >= this.containerSize) return false;
			if(this.slotLimitIndex >= 0 && endIndex > this.slotLimitIndex) //only in the container
			{
				endIndex = this.slotLimitIndex+1;
				if(endIndex > this.containerSize) endIndex = this.containerSize;
			}
			if(this.minSlotIndex >= 0 && startIndex < this.minSlotIndex)
			{
				startIndex = this.minSlotIndex;
			}
		}		
		
		boolean returnValue = false;
		int i = startIndex;

		if (reverseDirection)
		{
			i = endIndex - 1;
		}
		
		// The first pass tops up non-empty slots holding a matching item, and only when
		// stack.func_77985_e() holds. Example: with limit 64, a slot holding 50 and an incoming 20
		// give j = 70, so the incoming stack is reduced by 14 to 6 and the slot is set to 64.
		// Unrestricted merges cap at the smaller of 64 and the item's own func_77976_d.
		if (stack.func_77985_e() )
		{
			while(!stack.func_190926_b() && (reverseDirection ? i >= startIndex : i < endIndex) )
			{
				Slot currentSlot = this.field_75151_b.get(i);
				ItemStack currentStack = currentSlot.func_75211_c();
				
				if(!currentStack.func_190926_b() && currentStack.func_77973_b() == stack.func_77973_b() && currentSlot.func_75214_a(stack) && ItemStack.func_77970_a(stack, currentStack))
				{
					int j = currentStack.func_190916_E() + stack.func_190916_E();
					
					int limit;
					if(ignoreRestrictions) limit = Math.min(64, stack.func_77976_d());
					else limit = this.getStackLimit(stack);
					
					if (j <= limit)
					{
						stack.func_190920_e(0);
						currentStack.func_190920_e(j);
						currentSlot.func_75218_e();
						returnValue = true;
					}
					else if (currentStack.func_190916_E() < limit)
					{
						stack.func_190918_g(limit - currentStack.func_190916_E());
						currentStack.func_190920_e(limit);
						currentSlot.func_75218_e();
						returnValue = true;
					}
				}

				if (reverseDirection)
				{
					--i;
				}
				else
				{
					++i;
				}
			}
		}

		// The second pass puts what is left into the first accepting empty slot, then stops at the
		// break. A remainder larger than that slot's cap (i1) stays partly in stack. The return
		// value is true if either pass moved anything.
		if ( !stack.func_190926_b() )
		{
			if (reverseDirection)
			{
				i = endIndex - 1;
			}
			else
			{
				i = startIndex;
			}

			while(reverseDirection ? i >= startIndex : i < endIndex)
			{
				Slot currentSlot = this.field_75151_b.get(i);
				ItemStack currentStack = currentSlot.func_75211_c();

				if(currentStack.func_190926_b() && currentSlot.func_75214_a(stack))
				{					
					//Set slot stack size
					int i1;
					
					if(ignoreRestrictions) i1 = 64;
					else i1 = currentSlot.func_75219_a();
					
					//Merge
					if (stack.func_190916_E() > i1)
					{
						currentSlot.func_75215_d(stack.func_77979_a(i1));
					}
					else
					{
						currentSlot.func_75215_d(stack.func_77979_a(stack.func_190916_E()));
					}
					
					currentSlot.func_75218_e();
					returnValue = true;
					break;
				}

				if (reverseDirection)
				{
					--i;
				}
				else
				{
					++i;
				}
			}
		}

		return returnValue;
	}
	
	public boolean insertStack(ItemStack stack)
	{
		// A restricted merge over the container's own slots, used when stack is moved in from the
		// player side.
		return this.mergeItemStack(stack, 0, this.containerSize, false);
	}

	public boolean func_75145_c(PlayerEntity playerIn)
	{
		// Depends only on the stored player's liveness, not on the player passed in.
		return canPlayerInteract();
	}
	
	public boolean canPlayerInteract()
	{
		return EntityHelper.isAlive(this.player);
	}

	/**
	 * Take a stack from the specified inventory slot.
	 */

	@Override
	public ItemStack func_82846_b(PlayerEntity playerIn, int index)
	{
		// A copy is merged so the slot's own stack is not changed until the result is known.
		// Container slots are sent into the player range without restrictions; player slots go
		// into the container through insertStack and so obey the merge range. A failed merge
		// returns empty and changes nothing.
		ItemStack stack = ItemStack.field_190927_a;
		Slot slot = this.field_75151_b.get(index);
		if (slot != null && slot.func_75216_d())
		{
			ItemStack currentStack = slot.func_75211_c();
			
			stack = currentStack.func_77946_l();
			
			//If the stack is in the container
			if (index < this.containerSize)
			{ 
				if (!this.mergeItemStack(stack, this.containerSize, this.containerSize + playerIn.field_71071_by.field_70462_a.size(), false, true))
				{
					return ItemStack.field_190927_a;
				}
			}
			else if (!this.insertStack(stack)) //Try to insert the stack into the container
			{
				return ItemStack.field_190927_a;
			}

			if (stack.func_190926_b() )
			{
				slot.func_75215_d(ItemStack.field_190927_a);
			}
			else
			{
				//Slot was updated, but stack was not
				slot.func_75218_e();
			}
			
			// An unchanged copy means nothing moved, so the method returns empty, which also ends
			// the quick-move loop in func_184996_a.
			if (stack.func_190916_E() == currentStack.func_190916_E())
			{
				return ItemStack.field_190927_a;
			}
			
			// The original stack is reduced to the amount left in the copy, and that same object
			// is returned. Example: 40 in the slot with 30 moved leaves the copy at 10, so
			// currentStack is reduced by 30 to 10.
			currentStack.func_190918_g(currentStack.func_190916_E() - stack.func_190916_E());
			return currentStack;
		}
		
		return ItemStack.field_190927_a;
	}
	
	/**
     * Merges provided ItemStack with the first available one in the container/player inventory. Returns true if successful, false otherwise.
     */
    protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection)
    {
        // Routes the superclass's merge entry point to the restricted five-argument merge, so
        // inherited callers also obey minSlotIndex, slotLimitIndex and getStackLimit.
        return this.mergeItemStack(stack, startIndex, endIndex, reverseDirection, false);
    }


	public ItemStack func_184996_a( int slotId, int dragType, ClickType clickTypeIn, PlayerEntity player )
	{
		// For a page-restricted player, a click on an off-page container slot is dropped before
		// any drag state is read or changed.
		if(this.player != null && EntityHelper.hasPageRestriction(this.player) && !this.isSlotOnPage(slotId))
		{
			return ItemStack.field_190927_a; //Treat as null
		}
		
		// The drag slot set, drag event and drag mode are read through EntityHelper and written
		// back there whenever they change, so they persist between clicks on this container.
		final Set set = EntityHelper.getContainerSlots(this);
		int dragEvent = EntityHelper.getDragEvent(this);
		final int dragMode = EntityHelper.getContainerIndex(this);
		ItemStack result = ItemStack.field_190927_a;
		PlayerInventory playerinventory = player.field_71071_by;
		Slot slot;
		ItemStack slotStack;
		int limit;

		if (clickTypeIn == ClickType.QUICK_CRAFT)
		{
			int previousDragEvent = dragEvent;
			dragEvent = func_94532_c(dragType);
			EntityHelper.setDragEvent(this, dragEvent);

			// A drag event that does not follow the previous one ends the drag (func_94533_d); the
			// only allowed jumps are repeating the same event or going from 1 to 2. An empty held
			// stack also ends it.
			if ((previousDragEvent != 1 || dragEvent != 2) && previousDragEvent != dragEvent)
			{
				func_94533_d();
			}
			else if (playerinventory.func_70445_o().func_190926_b() )
			{
				func_94533_d();
			}
			else if (dragEvent == 0)
			{
				int newDragMode = func_94529_b(dragType);
				EntityHelper.setContainerIndex(this, newDragMode);

				if (this.func_180610_a(newDragMode, player))
				{
					EntityHelper.setDragEvent(this, 1);
					set.clear();
				}
				else
				{
					func_94533_d();
				}
			}
			else if (dragEvent == 1)
			{
				Slot dragSlot = this.isValidSlotIndex(slotId) ? (Slot)this.field_75151_b.get(slotId) : null;
				ItemStack heldStack = playerinventory.func_70445_o();

				// In modes other than 2, a slot is added only while the held amount is strictly
				// greater than the slots already chosen, so 3 held items can claim at most 3
				// slots.
				if (dragSlot != null && canMergeStack(dragSlot, heldStack, true) && dragSlot.func_75214_a(heldStack) && (dragMode == 2 || heldStack.func_190916_E() > set.size()) && this.func_94531_b(dragSlot))
				{
					set.add(dragSlot);
				}
			}
			else if (dragEvent == 2)
			{
				if (!set.isEmpty() )
				{
					// remaining starts at the held amount and goes down by what each slot gains.
					// Example: 10 held spread over 3 empty slots in mode 0 gives each slot 3, so
					// the held stack ends at 10 - 9 = 1. Each slot's share is capped by both
					// getStackLimit and the slot's own func_178170_b.
					int remaining = playerinventory.func_70445_o().func_190916_E();
					Iterator<Slot> iterator = set.iterator();
					ItemStack playerStack = playerinventory.func_70445_o().func_77946_l();
					
					while (iterator.hasNext() )
					{
						Slot targetSlot = iterator.next();
						ItemStack heldStack = playerinventory.func_70445_o();

						if (targetSlot != null && canMergeStack(targetSlot, heldStack, true) && targetSlot.func_75214_a(heldStack) && (dragMode == 2 || heldStack.func_190916_E() >= set.size()) && this.func_94531_b(targetSlot))
						{
							ItemStack copyStack = playerStack.func_77946_l();
							int existingCount = targetSlot.func_75216_d() ? targetSlot.func_75211_c().func_190916_E() : 0;
							this.distributeStack(set, dragMode, copyStack, existingCount);
							
							int limit2 = Math.min(this.getStackLimit(copyStack), targetSlot.func_178170_b(copyStack));
							
							if (copyStack.func_190916_E() > limit2)
							{
								copyStack.func_190920_e(limit2);
							}

							remaining -= copyStack.func_190916_E() - existingCount;
							targetSlot.func_75215_d(copyStack);
						}
					}

					playerStack.func_190920_e(remaining);
					playerinventory.func_70437_b(playerStack);
				}

				func_94533_d();
			}
			else
			{
				func_94533_d();
			}
		}
		else if (dragEvent != 0)
		{
			func_94533_d();
		}
		else if ((clickTypeIn == ClickType.PICKUP || clickTypeIn == ClickType.QUICK_MOVE) && (dragType == 0 || dragType == 1))
		{
			// -999 is a click outside the window: button 0 drops the whole held stack, and button
			// 1 drops one split off it.
			if (slotId == -999)
			{
				if (!playerinventory.func_70445_o().func_190926_b() )
				{
					if (dragType == 0)
					{
						player.func_71019_a(playerinventory.func_70445_o(), true);
						playerinventory.func_70437_b(ItemStack.field_190927_a);
					}

					if (dragType == 1)
					{
						player.func_71019_a(playerinventory.func_70445_o().func_77979_a(1), true);
					}
				}
			}
			else if (clickTypeIn == ClickType.QUICK_MOVE)
			{
				if (!this.isValidSlotIndex(slotId))
				{
					return ItemStack.field_190927_a;
				}

				slot = this.field_75151_b.get(slotId);

				if (slot == null || !slot.func_82869_a(player))
				{
					return ItemStack.field_190927_a;
				}

				// Quick move repeats the transfer on the same slot while each pass moves something
				// and the slot still passes ItemStack.func_179545_c against the moved stack. The
				// loop ends when a pass returns empty.
				for (ItemStack movedStack = this.func_82846_b(player, slotId); !movedStack.func_190926_b() && ItemStack.func_179545_c(slot.func_75211_c(), movedStack); movedStack = this.func_82846_b(player, slotId))
				{
					;
				}
			}
			else
			{
				if (!this.isValidSlotIndex(slotId))
				{
					return ItemStack.field_190927_a;
				}

				slot = this.field_75151_b.get(slotId);

				if (slot != null)
				{
					ItemStack clickedStack = slot.func_75211_c();
					ItemStack heldStack = playerinventory.func_70445_o();

					if (!clickedStack.func_190926_b() )
					{
						result = clickedStack.func_77946_l();
					}

					if (clickedStack.func_190926_b())
					{
						if (!heldStack.func_190926_b() && slot.func_75214_a(heldStack))
						{
							// Placing into an empty slot moves the whole held stack on button 0 or
							// one item on button 1, capped by the slot's func_178170_b.
							limit = dragType == 0 ? heldStack.func_190916_E() : 1;

							if (limit > slot.func_178170_b(heldStack))
							{
								limit = slot.func_178170_b(heldStack);
							}

							result = heldStack.func_77979_a(limit);
							slot.func_75215_d(result);
						}
					}
					else if (slot.func_82869_a(player))
					{
						if (heldStack.func_190926_b())
						{
							if (clickedStack.func_190926_b() )
							{
								slot.func_75215_d(ItemStack.field_190927_a);
								playerinventory.func_70437_b(ItemStack.field_190927_a);
							}
							else
							{
								if (dragType == 0)
								{
									limit = clickedStack.func_190916_E();
								}
								else
								{
									// Button 1 takes half rounded up: 7 gives 4 and leaves 3.
									// Either amount is capped at 64.
									limit = (clickedStack.func_190916_E() + 1) / 2;
								}

								if (limit > 64)
								{
									limit = 64;
								}

								playerinventory.func_70437_b(slot.func_75209_a(limit));

								if (clickedStack.func_190926_b())
								{
									slot.func_75215_d(ItemStack.field_190927_a);
								}
								else
								{
									result.func_190920_e(limit);
								}

								slot.func_190901_a(player, playerinventory.func_70445_o() );
							}
						}
						else if (slot.func_75214_a(heldStack))
						{
							if (clickedStack.func_77973_b() == heldStack.func_77973_b() && ItemStack.func_77970_a(clickedStack, heldStack))
							{
								// Adding to a matching stack is capped twice, by the slot's own
								// cap and by getStackLimit, each minus what is already there.
								// Example: 50 in the slot, 30 held and a limit of 64 move 14.
								limit = dragType == 0 ? heldStack.func_190916_E() : 1;

								if (limit > slot.func_178170_b(heldStack) - clickedStack.func_190916_E() )
								{
									limit = slot.func_178170_b(heldStack) - clickedStack.func_190916_E();
								}

								int limit2 = getStackLimit(heldStack);
								
								if (limit > limit2 - clickedStack.func_190916_E() )
								{
									limit = limit2 - clickedStack.func_190916_E();
								}
								
								heldStack.func_190918_g(limit);
								clickedStack.func_190917_f(limit);
								result = heldStack;
							}
							else if (heldStack.func_190916_E() <= slot.func_178170_b(heldStack) )
							{
								if(clickedStack.func_190916_E() <= 120)
								{
									slot.func_75215_d(heldStack);
									playerinventory.func_70437_b(clickedStack);
								}
								else result = heldStack;
							}
						}
						else if (clickedStack.func_77973_b() == heldStack.func_77973_b() && getStackLimit(heldStack) > 1 && ItemStack.func_77970_a(clickedStack, heldStack) && !clickedStack.func_190926_b() )
						{
							// This branch runs when the slot rejects the held stack but holds the
							// same item, and it pulls the whole slot stack onto the cursor only if
							// the combined amount fits getStackLimit.
							limit = clickedStack.func_190916_E();

							if (limit + heldStack.func_190916_E() <= getStackLimit(heldStack))
							{
								heldStack.func_190917_f(limit);

								if (slot.func_75209_a(limit).func_190926_b() )
								{
									slot.func_75215_d(ItemStack.field_190927_a);
								}

								slot.func_190901_a(player, playerinventory.func_70445_o());
							}
						}
					}

					// Runs after any pickup on a valid slot, whatever branch was taken.
					slot.func_75218_e();
				}
			}
		}
		else if (clickTypeIn == ClickType.SWAP && dragType >= 0 && dragType < 9 && this.isValidSlotIndex(slotId))
		{
			slot = this.field_75151_b.get(slotId);
			// dragType is the player-inventory index 0 to 8 for SWAP, checked in the condition
			// above.
			ItemStack containerItem = playerinventory.func_70301_a(dragType);
			slotStack = slot.func_75211_c();

			if (!containerItem.func_190926_b() || !slotStack.func_190926_b() )
			{
				if (containerItem.func_190926_b())
				{
					if (slot.func_82869_a(player))
					{
						playerinventory.func_70299_a(dragType, slotStack);
						slot.func_75215_d(ItemStack.field_190927_a);
						slot.func_190901_a(player, slotStack);
					}
				}
				else if (slotStack.func_190926_b() )
				{
					if (slot.func_75214_a(containerItem))
					{
						int k = slot.func_178170_b(containerItem);

						if (containerItem.func_190916_E() > k)
						{
							slot.func_75215_d(containerItem.func_77979_a(k));
						}
						else
						{
							slot.func_75215_d(containerItem);
							playerinventory.func_70299_a(dragType, ItemStack.field_190927_a);
						}
					}
				}
				else if (slot.func_82869_a(player) && slot.func_75214_a(containerItem) )
				{
					int maxSize = slot.func_178170_b(containerItem);

					// If the held inventory item is over the slot's cap, only part of it goes in,
					// and the displaced slot stack is added to the player inventory or dropped if
					// func_70441_a fails.
					if (containerItem.func_190916_E() > maxSize)
					{
						slot.func_75215_d(containerItem.func_77979_a(maxSize));
						slot.func_190901_a(player, slotStack);

						if (!playerinventory.func_70441_a(slotStack) )
						{
							player.func_71019_a(slotStack, true);
						}
					}
					else
					{
						slot.func_75215_d(containerItem);
						playerinventory.func_70299_a(dragType, slotStack);
						slot.func_190901_a(player, slotStack);
					}
				}
			}
		}
		else if (clickTypeIn == ClickType.CLONE && player.field_71075_bZ.field_75098_d && playerinventory.func_70445_o().func_190926_b() && this.isValidSlotIndex(slotId))
		{
			// Cloning needs the player flag field_75098_d and an empty cursor, and it gives a copy
			// sized to getStackLimit.
			slot = this.field_75151_b.get(slotId);

			if (slot != null && slot.func_75216_d())
			{
				ItemStack clonedStack = slot.func_75211_c().func_77946_l();
				clonedStack.func_190920_e( getStackLimit(clonedStack) );
				playerinventory.func_70437_b(clonedStack);
			}
		}
		else if (clickTypeIn == ClickType.THROW && playerinventory.func_70445_o().func_190926_b() && this.isValidSlotIndex(slotId))
		{
			slot = this.field_75151_b.get(slotId);

			if (slot != null && slot.func_75216_d() && slot.func_82869_a(player) )
			{
				// Button 0 throws one item and any other button throws the whole slot stack.
				ItemStack thrownStack = slot.func_75209_a(dragType == 0 ? 1 : slot.func_75211_c().func_190916_E() );
				slot.func_190901_a(player, thrownStack);
				player.func_71019_a(thrownStack, true);
			}
		}
		else if (clickTypeIn == ClickType.PICKUP_ALL && this.isValidSlotIndex(slotId))
		{
			slot = this.field_75151_b.get(slotId);
			ItemStack playerStack = playerinventory.func_70445_o();

			if (!playerStack.func_190926_b() && (slot == null || !slot.func_75216_d() || !slot.func_82869_a(player)))
			{
				// Collect-all scans forward from slot 0 on button 0, or backward from the last
				// slot otherwise. It stops once the held stack reaches its func_77976_d, and it
				// then syncs straight away through func_75142_b.
				int start = dragType == 0 ? 0 : this.field_75151_b.size() - 1;
				int step = dragType == 0 ? 1 : -1;

				for (int sn = start; sn >= 0 && sn < this.field_75151_b.size() && playerStack.func_190916_E() < playerStack.func_77976_d(); sn += step)
				{
					Slot currentSlot = this.field_75151_b.get(sn);

					if (currentSlot.func_75216_d() && func_94527_a(currentSlot, playerStack, true) && currentSlot.func_82869_a(player) && this.func_94530_a(playerStack, currentSlot))
					{
						ItemStack currentStack = currentSlot.func_75211_c();

						limit = Math.min(playerStack.func_77976_d() - playerStack.func_190916_E(), currentStack.func_190916_E() );

						if (limit > 0)
						{
							ItemStack finalStack = currentSlot.func_75209_a(limit);
							playerStack.func_190917_f(limit);

							if (finalStack.func_190926_b() )
							{
								currentSlot.func_75215_d(ItemStack.field_190927_a);
							}

							currentSlot.func_190901_a(player, finalStack);
						}
					}
				}
			}

			this.func_75142_b();
		}

		return result;
	}
	
    /**
     * These field initializers run after the superclass constructor returns, so they read what
     * FieldAccess finds on this object for the given keys once Container is set up.
     */
    protected List<IContainerListener> listeners = FieldAccess.getFieldValue(ReflectFieldKeys.LISTENERS, this, List.class);
    protected NonNullList<ItemStack> lastStacks = FieldAccess.getFieldValue(ReflectFieldKeys.INVENTORY_ITEM_STACKS, this, NonNullList.class);
	
	/**
     * Looks for changes made in the container, sends them to every listener.
     */
	public void func_75142_b()
    {
		this.updateCount++;
		
		// When func_184587_cr holds, the stored player's func_184597_cx runs before the slots are
		// compared.
		if (this.player != null && this.player.func_184587_cr())
		{
			this.player.func_184597_cx();
		}
		
        if (this.listeners != null)
        {
        	for (int i = 0; i < this.field_75151_b.size(); ++i)
        	{
        		ItemStack iStack = this.field_75151_b.get(i).func_75211_c();
        		// Each changed slot gets a fresh copy stored in lastStacks. A second copy, passed
        		// through StackSyncHelper.prepareForSync, goes to every listener, so listeners
        		// never share the stored baseline. lastStacks must have at least as many entries
        		// as there are slots.
        		if ( ! ItemStack.func_77989_b(this.lastStacks.get(i), iStack) )
        		{				
        			ItemStack target = iStack.func_190926_b() ? ItemStack.field_190927_a : iStack.func_77946_l(); ;
        			this.lastStacks.set(i, target);
        			ItemStack callbackStack = target.func_77946_l();
        			StackSyncHelper.prepareForSync(callbackStack);
        			
        			for(int j = 0; j < this.listeners.size(); ++j)
        			{
        				this.listeners.get(j).func_71111_a( this, i, callbackStack);
        			}
        		}
        	}
        	
        	// Called once per sync whenever listeners exist, even if no slot changed.
        	onChangesDetected();
        }
    }
	
	public void onChangesDetected()
	{
		
	}
	
	public void sendProgressBar(int part, int progress)
	{
		// Forwards the part and progress values to each listener's func_71112_a.
		for (int j = 0; j < this.listeners.size(); ++j)
        {
            ((IContainerListener)this.listeners.get(j)).func_71112_a(this, part, progress);
        }
	}
	
	@Override
    /**
     * Set the contents of a slot.
     */
	public void func_75141_a(int slotID, ItemStack stack)
    {
    	// Out-of-range slot ids are ignored instead of being passed to the superclass.
    	if(!this.isValidSlotIndex(slotID))
    	{
    		return;
    	}
    	
        super.func_75141_a(slotID, stack);
    }
	
	private boolean isValidSlotIndex(int slotIndex)
	{
		return slotIndex >= 0 && slotIndex < this.field_75151_b.size();
	}

	@Override
	/**
     * Sets all internal contents to the set given.
     */
    public void func_190896_a(List<ItemStack> stacks)
	{
    	// Entries past the end of the slot list are skipped, so a longer list than the container
    	// has slots is accepted.
    	for(int i = 0; i < stacks.size(); ++i)
    	{
    		if(!this.isValidSlotIndex(i)) continue;
    		Slot slot = this.func_75139_a(i);
    		slot.func_75215_d((ItemStack)stacks.get(i));
    	}
    }

}
