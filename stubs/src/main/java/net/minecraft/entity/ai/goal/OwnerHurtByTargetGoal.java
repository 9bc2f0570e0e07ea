// Stand-in for Minecraft 1.15.2's OwnerHurtByTargetGoal: kept by its selector, never started by the stand-in.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.passive.TameableEntity;

public class OwnerHurtByTargetGoal extends Goal {
	public OwnerHurtByTargetGoal(TameableEntity tameable) {
	}
}
