// Stand-in for Minecraft 1.15.2's DamageSource: a damage type, with no source entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
	public static final DamageSource field_76379_h = new DamageSource("fall");
	public final String field_76373_n;

	public DamageSource(String damageType) {
		field_76373_n = damageType;
	}

	public Entity func_76364_f() {
		return null;
	}
}
