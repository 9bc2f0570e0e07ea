// Stand-in for Minecraft 1.15.2's FollowOwnerGoal: it starts when the tamed entity's owner is at least minDistance away
// and goes on while the owner is farther than maxDistance; the stand-in's selector never runs it.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.TameableEntity;

public class FollowOwnerGoal extends Goal {
	private final TameableEntity tameable;
	private final float minDistance, maxDistance;

	public FollowOwnerGoal(TameableEntity tameable, double speed, float minDistance, float maxDistance, boolean teleportToLeaves) {
		this.tameable = tameable;
		this.minDistance = minDistance;
		this.maxDistance = maxDistance;
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity owner = tameable.func_70902_q();
		return owner != null && tameable.func_70068_e(owner) >= minDistance * minDistance;
	}

	@Override
	public boolean func_75253_b() {
		LivingEntity owner = tameable.func_70902_q();
		return owner != null && tameable.func_70068_e(owner) > maxDistance * maxDistance;
	}
}
