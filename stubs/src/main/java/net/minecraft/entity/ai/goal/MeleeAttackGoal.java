// Stand-in for Minecraft 1.15.2's MeleeAttackGoal: kept by its selector, never started by the stand-in.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class MeleeAttackGoal extends Goal {
	public MeleeAttackGoal(CreatureEntity creature, double speed, boolean useLongMemory) {
	}
}
