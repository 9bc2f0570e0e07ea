// Stand-in for Minecraft 1.15.2's Explosion: where, how strong and of which mode; the stand-in breaks and hurts nothing.
package net.minecraft.world;

import net.minecraft.entity.Entity;

public record Explosion(Entity exploder, double x, double y, double z, float size, Explosion.Mode mode) {
	public enum Mode {
		NONE, BREAK, DESTROY
	}
}
