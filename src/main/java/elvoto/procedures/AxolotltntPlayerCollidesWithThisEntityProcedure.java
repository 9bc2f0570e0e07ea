package elvoto.procedures;

import java.util.Map;

import net.minecraft.world.Explosion;
import net.minecraft.world.World;

/**
 * A player touching the TNT axolotl sets it off: an explosion as strong as TNT's where it stands, on the server side.
 */
public class AxolotltntPlayerCollidesWithThisEntityProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		double x = (double) dependencies.get("x");
		double y = (double) dependencies.get("y");
		double z = (double) dependencies.get("z");
		World world = (World) dependencies.get("world");
		if (!world.field_72995_K)
			world.func_217385_a(null, x, y, z, 4, Explosion.Mode.BREAK);
	}
}
