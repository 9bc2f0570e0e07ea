// Stand-in for Minecraft 1.15.2's RandomWalkingGoal: kept by its selector; the stand-in has no terrain to pick a target on.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.math.Vec3d;

public class RandomWalkingGoal extends Goal {
	public RandomWalkingGoal(CreatureEntity creature, double speed) {
	}

	public RandomWalkingGoal(CreatureEntity creature, double speed, int executionChance) {
	}

	protected Vec3d func_190864_f() {
		return null;
	}
}
