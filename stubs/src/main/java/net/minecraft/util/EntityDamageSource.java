// Stand-in for Minecraft 1.15.2's EntityDamageSource: damage that comes straight from an entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
	private final Entity damageSourceEntity;

	public EntityDamageSource(String damageType, Entity damageSourceEntity) {
		super(damageType);
		this.damageSourceEntity = damageSourceEntity;
	}

	@Override
	public Entity func_76364_f() {
		return damageSourceEntity;
	}
}
