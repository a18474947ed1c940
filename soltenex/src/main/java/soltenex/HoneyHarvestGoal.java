/*
 * Drives a tamed, saddled mount to a nearby KemonoTileEntity of variant 2, then trades food stacks
 * between that block's slots and slot 6 of the mount's armor inventory. shouldExecute scans a box
 * around the mount, but only every 200 ticks, and caches matching positions in foundPositions.
 * startExecuting picks one of them as targetPos. updateTask walks toward it until the mount is
 * within 5 blocks with a clear line of sight. After tick 60 it makes at most one item exchange and
 * clears the saddled flag, which makes continueExecuting return false. resetTask empties the cache
 * so that the next check rescans.
 */
package soltenex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public final class HoneyHarvestGoal extends Goal {
    /**
     * Candidate targets from the last scan; they are kept until resetTask, so a later
     * shouldExecute that finds the list non-empty returns true without rescanning.
     */
    private List<BlockPos> foundPositions;
    private final ArmoredMount friends;
    private final double speed;
    /**
     * Reused for each scanned block, so a tile entity can be looked up without allocating a new
     * position every time.
     */
    private BlockPos.Mutable mutablePos;
    /**
     * Starts at the origin and is replaced in startExecuting only when foundPositions is
     * non-empty.
     */
    private BlockPos targetPos;
    private int rangeX;
    private int rangeY;
    /**
     * Ticks since startExecuting; the exchange is allowed only after 60 of them, and the goal ends
     * after 100.
     */
    private int ticks;
    private boolean arrived;

    public HoneyHarvestGoal(ArmoredMount friends, int rangeX, int rangeY, double speed) {
        this.foundPositions = new ArrayList<>();
        this.mutablePos = new BlockPos.Mutable(0, 0, 0);
        this.targetPos = new BlockPos(0, 0, 0);
        this.ticks = 0;
        this.arrived = false;

        this.friends = friends;
        this.rangeX = rangeX;
        this.rangeY = rangeY;
        this.speed = speed;
        this.setMutexBits(3);
    }

    @Override
    public boolean shouldExecute() {
        // Limits the costly scan to ticks where ticksExisted is a multiple of 200.
        if (this.friends.ticksExisted % 200 != 0) {
            return false;
        } else if (!this.friends.func_70608_bn() && this.friends.isTamed() && !this.friends.isRestrained() && this.friends.getSaddleStack() == null && this.friends.isSaddled() && !this.friends.isBusy() && !this.friends.isSitting() && (this.friends.getFatigue() > 20 || this.friends.getKarma() >= 10)) {
            if (!this.foundPositions.isEmpty()) {
                return true;
            } else {
                ChunkCache blockCache = EntityHelper.getBlockCache(this.friends);
                if (blockCache == null) {
                    return false;
                } else {
                    // Corner of the search box. With rangeX 8 and rangeY 2, the loops cover x and
                    // z from -8 to +8 and y from -2 to +2 around the mount, which is 17 by 17 by 5
                    // positions.
                    int x = (int)this.friends.posX - this.rangeX;
                    int y = (int)this.friends.posY - this.rangeY;
                    int z = (int)this.friends.posZ - this.rangeX;
                    // These locals shadow the fields and hold the full widths. The loops run up to
                    // them inclusively, so both edges are scanned, and the z loop also uses
                    // rangeX, so the box is square horizontally.
                    int rangeX = this.rangeX * 2;
                    int rangeY = this.rangeY * 2;

                    for(int i = 0; i <= rangeX; ++i) {
                        for(int j = 0; j <= rangeX; ++j) {
                            for(int k = 0; k <= rangeY; ++k) {
                                int px = x + i;
                                int py = y + k;
                                int pz = z + j;
                                // The cheap cached block check and the range check run before the
                                // world's tile entity lookup.
                                if (blockCache.lookupBlockState(px, py, pz).func_177230_c() instanceof KemonoBlock && this.friends.isWithinRange(px, py, pz)) {
                                    this.mutablePos.func_181079_c(px, py, pz);
                                    TileEntity tileEntity = this.friends.field_70170_p.func_175625_s(this.mutablePos);
                                    if (tileEntity instanceof KemonoTileEntity && ((KemonoTileEntity)tileEntity).getVariant() == 2 && !((KemonoTileEntity)tileEntity).func_191420_l()) {
                                        this.foundPositions.add(new BlockPos(px, py, pz));
                                    }
                                }
                            }
                        }
                    }

                    return !this.foundPositions.isEmpty();
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public void startExecuting() {
        this.friends.isMoving = false;
        this.ticks = 0;
        if (!this.foundPositions.isEmpty()) {
            // Chooses uniformly among the cached positions, so repeated runs may pick different
            // blocks.
            this.targetPos = this.foundPositions.get(RandomHolder.rand.nextInt(this.foundPositions.size()));
        }

    }

    @Override
    public void updateTask() {
        ++this.ticks;
        // Aims at the block centre by adding 0.5 to each coordinate.
        double x = 0.5 + this.targetPos.func_177958_n();
        double y = 0.5 + this.targetPos.func_177956_o();
        double z = 0.5 + this.targetPos.func_177952_p();
        this.friends.lookControl.lookAt(x, y, z, 10.0F, this.friends.getHeadPitchSpeed());
        GroundNavigator navigator = this.friends.getNavigator();
        // Compares the squared distance with 25, so the mount counts as close when it is within 5
        // blocks.
        if (EntityHelper.distanceSq(this.friends, this.targetPos) <= 5.0 * 5.0) {
            // Traces from eye height to the block centre. A miss means nothing blocks the view, so
            // the mount stops and counts as arrived; otherwise it keeps walking.
            if (EntityHelper.rayTrace(this.friends, new PathHelper.Vector3(this.friends.posX, this.friends.posY + this.friends.func_70047_e(), this.friends.posZ), new PathHelper.Vector3(x, y, z), false, true).isMiss()) {
                this.arrived = true;
                navigator.stop();
            } else {
                this.arrived = false;
                this.friends.addFatigue(20000);
                navigator.moveTo(this.targetPos.func_177958_n(), this.targetPos.func_177956_o(), this.targetPos.func_177952_p(), this.speed);
            }
        } else {
            this.arrived = false;
            this.friends.addFatigue(20000);
            navigator.moveTo(this.targetPos.func_177958_n(), this.targetPos.func_177956_o(), this.targetPos.func_177952_p(), this.speed);
        }

        this.friends.isMoving = this.arrived;
        // The tile entity is checked again here because the block may have changed since the scan.
        if (this.arrived && this.ticks > 60) {
            TileEntity teAtTarget = this.friends.field_70170_p.func_175625_s(this.targetPos);
            if (teAtTarget instanceof KemonoTileEntity && ((KemonoTileEntity)teAtTarget).getVariant() == 2) {
                KemonoTileEntity tileEntity = (KemonoTileEntity)teAtTarget;
                List slots = tileEntity.getSlotIndexes();
                if (slots != null) {
                    boolean changed = false;
                    ItemStack itemFoodInSlot = ItemStack.field_190927_a;
                    ItemStack itemFoodInSlot4Replace = this.friends.getArmorInventory().func_70301_a(6);
                    int foundIndex = -1;
                    int size = slots.size();

                    // Walks the slots in order and breaks at the first food slot that yields a
                    // change, so one call touches at most one slot. A food slot that matches none
                    // of the three cases is skipped.
                    for(int i = 0; i < size; ++i) {
                        // the drawn value is not used
                        RandomHolder.rand.nextInt(size);
                        itemFoodInSlot = tileEntity.func_70301_a((Integer)slots.get(i));
                        if (itemFoodInSlot.func_77973_b() instanceof MultiFoodItem) {
                            // The held stack is empty, so it takes the whole slot stack and leaves
                            // the slot empty.
                            if (itemFoodInSlot4Replace.func_190926_b()) {
                                changed = true;
                                foundIndex = (Integer)slots.get(i);
                                itemFoodInSlot4Replace = itemFoodInSlot;
                                itemFoodInSlot = ItemStack.field_190927_a;
                                break;
                            }

                            // Same item and damage: merges into the held stack, up to the limit
                            // from func_77976_d.
                            if (BlockCategories.isSameItemAndDamage(itemFoodInSlot4Replace, itemFoodInSlot)) {
                                changed = true;
                                foundIndex = (Integer)slots.get(i);
                                int combined = itemFoodInSlot4Replace.func_190916_E() + itemFoodInSlot.func_190916_E();
                                if (combined <= itemFoodInSlot4Replace.func_77976_d()) {
                                    itemFoodInSlot4Replace.func_190917_f(itemFoodInSlot.func_190916_E());
                                    itemFoodInSlot = ItemStack.field_190927_a;
                                } else {
                                    // If func_190916_E gives 40 held and 30 in the slot and
                                    // func_77976_d gives 64, then combined is 70 and
                                    // amountToTransfer is min(64 - 40, 30) = 24, leaving 64 held
                                    // and 6 in the slot.
                                    int amountToTransfer = Math.min(itemFoodInSlot4Replace.func_77976_d() - itemFoodInSlot4Replace.func_190916_E(), itemFoodInSlot.func_190916_E());
                                    itemFoodInSlot4Replace.func_190917_f(amountToTransfer);
                                    itemFoodInSlot.func_190918_g(amountToTransfer);
                                    if (itemFoodInSlot.func_190916_E() <= 0) {
                                        itemFoodInSlot = ItemStack.field_190927_a;
                                    }
                                }
                                break;
                            }

                            // A different item: the stacks swap only when the slot holds a larger
                            // count than the held stack.
                            if (itemFoodInSlot4Replace.func_190916_E() < itemFoodInSlot.func_190916_E()) {
                                changed = true;
                                foundIndex = (Integer)slots.get(i);
                                ItemStack temp = itemFoodInSlot4Replace;
                                itemFoodInSlot4Replace = itemFoodInSlot;
                                itemFoodInSlot = temp;
                                break;
                            }
                        }
                    }

                    // Both sides are written back only after a change; foundIndex stays -1
                    // otherwise and is not used.
                    if (changed) {
                        this.friends.getArmorInventory().func_70299_a(6, itemFoodInSlot4Replace.func_77946_l());
                        this.friends.updateArmorDisplay();
                        tileEntity.func_70299_a(foundIndex, itemFoodInSlot.func_77946_l());
                        tileEntity.getInventory().func_70296_d();
                        tileEntity.onInventoryChanged(foundIndex, itemFoodInSlot);
                    }
                }
            }

            // Clearing the saddled flag ends the goal at the next continueExecuting check, whether
            // or not an exchange happened.
            this.friends.setSaddled(false);
        }

    }

    @Override
    public boolean continueExecuting() {
        // Caps a run at 100 ticks even if the target is never reached.
        if (this.ticks > 100) {
            return false;
        } else {
            return this.friends.getSaddleStack() == null && this.friends.isSaddled() && !this.friends.func_70608_bn() && !this.friends.isBusy() && !this.friends.isSitting();
        }
    }

    @Override
    public void resetTask() {
        this.friends.isMoving = false;
        this.ticks = 0;
        // A fresh list forces the next shouldExecute to rescan instead of reusing old positions.
        this.foundPositions = new ArrayList<>();
    }
}
