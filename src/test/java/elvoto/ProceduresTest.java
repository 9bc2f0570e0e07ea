/*
 * Runs the mod's procedures through the game events that trigger them. A fired bullet leaves a
 * particle where it is on each tick it flies, touching the TNT creature explodes at its position
 * on the server only, and touching the zombie creature gives the player hunger.
 */
package elvoto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ProceduresTest {
	@BeforeAll
	static void load() throws Exception {
		Host.load();
	}

	@Test
	void aFlyingBulletLeavesOneParticlePerTickUntilItIsInTheGround() {
		World world = new World(false);
		// The gun goes in the main hand (slot 0) and the one bullet in slot 1.
		ServerPlayerEntity player = Host.player(world, new ItemStack(Host.item("gun"), 1), new ItemStack(Host.item("bullet"), 1));
		// A pitch of 5 aims the shot slightly down, so it reaches the ground after a few ticks.
		player.field_70125_A = 5;
		WeaponTest.fire(player, world);
		Entity bullet = world.entities.get(0);
		int ticks = 0;
		// Each tick must add exactly one particle, at the bullet's position after that tick.
		while (bullet.func_70089_S()) {
			bullet.func_70071_h_();
			ticks++;
			World.Particle particle = world.particles.get(ticks - 1);
			assertEquals(List.of(bullet.func_226277_ct_(), bullet.func_226278_cu_(), bullet.func_226281_cx_()),
					List.of(particle.x(), particle.y(), particle.z()));
		}
		// Worked trace: the loop ends after 3 ticks with the bullet at height 0, and the particle
		// count equals the tick count.
		assertEquals(3, ticks, "in the ground on the third tick");
		assertEquals(0, bullet.func_226278_cu_());
		assertEquals(ticks, world.particles.size());
	}

	@Test
	void touchingTheTntAxolotlSetsOffAnExplosionWhereItStands() {
		World world = new World(false);
		MobEntity tnt = Host.spawn("axolotltnt", world);
		// Moved to (3, 4, 5) so the explosion position can be told apart from the origin.
		tnt.func_70107_b(3, 4, 5);
		tnt.func_70100_b_(Host.player(world));
		assertEquals(1, world.explosions.size());
		Explosion explosion = world.explosions.get(0);
		assertEquals(List.of(3.0, 4.0, 5.0), List.of(explosion.x(), explosion.y(), explosion.z()));

		World client = new World(true);
		// The same touch in a client world must explode nothing.
		Host.<MobEntity>spawn("axolotltnt", client).func_70100_b_(Host.player(client));
		assertEquals(0, client.explosions.size());
	}

	@Test
	void touchingTheZombieAxolotlMakesThePlayerHungry() {
		World world = new World(false);
		ServerPlayerEntity player = Host.player(world);
		Host.<MobEntity>spawn("zombieaxolotl", world).func_70100_b_(player);
		assertNotNull(player.func_70660_b(Effects.field_76438_s));
	}
}
