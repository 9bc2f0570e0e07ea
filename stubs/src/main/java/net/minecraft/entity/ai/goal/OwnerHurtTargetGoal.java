// Stand-in for Minecraft 1.15.2's OwnerHurtTargetGoal: kept by its selector, never started by the stand-in.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.passive.TameableEntity;

public class OwnerHurtTargetGoal extends Goal {
	public OwnerHurtTargetGoal(TameableEntity tameable) {
	}
}
