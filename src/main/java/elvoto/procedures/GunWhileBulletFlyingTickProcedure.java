package elvoto.procedures;

import java.util.Map;

import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;

/**
 * The gun bullet's trail: one particle where the bullet is, every tick it flies.
 */
public class GunWhileBulletFlyingTickProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		double x = (double) dependencies.get("x");
		double y = (double) dependencies.get("y");
		double z = (double) dependencies.get("z");
		World world = (World) dependencies.get("world");
		world.func_195594_a(ParticleTypes.field_197614_g, x, y, z, 0, 0, 0);
	}
}
