/*
 * Decides whether an ArmoredMount follows its owner: shouldExecute reads the mount's state and its
 * distance to the owner, and may detach or unsit the mount instead of running. startExecuting and
 * resetTask toggle the mount's following flag, and setPos stores a target position with a
 * countdown.
 */
package soltenex;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

public final class FollowMountGoal extends Goal
{
	
	private ArmoredMount friends;
	private boolean following;
	public BlockPos targetPos;
	public int countdown = 0;
	
	public FollowMountGoal(ArmoredMount mount) {
		this.friends = mount;
		this.following = friends.isSitting();
		this.setPos(this.friends, following);
		this.setMutexBits(5);
	}
	
	@Override
	public boolean shouldExecute() {
		
		// Since && binds tighter than ||, the tick check pairs only with the untamed test, and the
		// staying test pairs only with the negated func_70608_bn call.
		if (friends.tickCounter % 10 == 0 && !friends.isTamed() || friends.isTamed2() || !friends.followEnabled || friends.isBusy() || !friends.func_70608_bn() && friends.staying) { return false; }
		
		if (friends.getOwner() != null && following) {
			
			double distance = EntityHelper.distanceSq(friends, friends.getOwner());
			
			// Branches are tried in order: at a distance of 200 with karma 60 and variant 1 the
			// first branch fires, so the sitting branch is never reached.
			if (distance > 24 && friends.getKarma() > 50 && friends.getVariant() > 0) {
				friends.attach(false, false); return false;
			} else if (distance > 144 && friends.isSitting()) {
				friends.setSitting2(false); return false;
			} else if (distance < 1024 && friends.getOwner().func_70643_av() != null) {
				friends.attach(false, false); return false;
			}
			
		}
		
		return following;
		
	}
	
	@Override
	public void startExecuting() {
		this.friends.setFollowing(true);
	}
	
	@Override
	public void resetTask() {
		this.friends.setFollowing(false);
	}
	
	public void setFollowing(boolean status) {
		this.following = status;
	}
	
	public void setPos(Entity owner, boolean sit) {
		if (sit) {
			targetPos = new BlockPos.Mutable(owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_());
			countdown = 100;
		} else {
			targetPos = null;
			countdown = 0;
		}
	}
	
	public boolean hasPos() {
		return targetPos != null;
	}
	
}
