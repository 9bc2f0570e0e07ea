// Stand-in for Minecraft 1.15.2's World: a list of entities, and records of what happened in it (entity states,
// sounds, particles, explosions, dropped stacks) that a caller can read.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class World {
	public record State(Entity entity, byte id) {
	}

	public record Sound(SoundEvent sound, double x, double y, double z, SoundCategory category, float volume, float pitch) {
	}

	public record Particle(IParticleData particle, double x, double y, double z) {
	}

	public record Drop(Entity entity, ItemStack stack) {
	}

	public final boolean field_72995_K;
	public final List<Entity> entities = new ArrayList<>();
	public final List<State> states = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();
	public final List<Particle> particles = new ArrayList<>();
	public final List<Explosion> explosions = new ArrayList<>();
	public final List<Drop> drops = new ArrayList<>();

	public World(boolean isRemote) {
		field_72995_K = isRemote;
	}

	public boolean func_217376_c(Entity entity) {
		return entities.add(entity);
	}

	public void func_72960_a(Entity entity, byte state) {
		states.add(new State(entity, state));
	}

	/**
	 * Recorded whatever the side and player; the game's server plays it to everyone nearby except
	 * the given player.
	 */
	public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume,
			float pitch) {
		sounds.add(new Sound(sound, x, y, z, category, volume, pitch));
	}

	/**
	 * Recorded on a server world too, where the game shows nothing.
	 */
	public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		particles.add(new Particle(particle, x, y, z));
	}

	public Explosion func_217385_a(Entity exploder, double x, double y, double z, float size, Explosion.Mode mode) {
		Explosion explosion = new Explosion(exploder, x, y, z, size, mode);
		explosions.add(explosion);
		return explosion;
	}
}
