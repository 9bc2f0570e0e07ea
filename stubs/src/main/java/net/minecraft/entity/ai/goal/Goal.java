// Stand-in for Minecraft 1.15.2's Goal: a goal never starts unless a subclass says so; the stand-in runs no AI of its own.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
	public enum Flag {
		MOVE, LOOK, JUMP, TARGET
	}

	public boolean func_75250_a() {
		return false;
	}

	public boolean func_75253_b() {
		return func_75250_a();
	}

	public void func_75249_e() {
	}

	public void func_75246_d() {
	}

	/** The mutex flags matter only to a goal selector that runs goals, which the stand-in's doesn't. */
	public void func_220684_a(EnumSet<Flag> flags) {
	}
}
