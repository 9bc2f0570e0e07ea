// Stand-in for Minecraft 1.15.2's PotionEntity: a thrown potion, here only something damage can come from.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class PotionEntity extends Entity {
	private static final EntityType<PotionEntity> TYPE = EntityType.Builder.<PotionEntity>func_220322_a(PotionEntity::new, EntityClassification.MISC)
			.func_220321_a(0.25F, 0.25F).func_206830_a("potion");

	public PotionEntity(EntityType<? extends PotionEntity> type, World world) {
		super(type, world);
	}

	public PotionEntity(World world, double x, double y, double z) {
		this(TYPE, world);
		func_70107_b(x, y, z);
	}
}
