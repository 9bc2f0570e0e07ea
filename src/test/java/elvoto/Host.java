package elvoto;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** What the tests do as the host: load the mod once, spawn by registry name, hand a player items. */
final class Host {
	static final List<String> CREATURES = List.of("axolotl", "axolotltnt", "zombieaxolotl", "hitmanaxolotl", "skeletonaxolotl",
			"doubleheadaxolotl", "dragonaxolotl", "marioaxolotl");

	static void load() throws Exception {
		ModLoader.loadMods();
	}

	static ResourceLocation name(String path) {
		return new ResourceLocation("cazfps_axolotls_dimension", path);
	}

	static Item item(String path) {
		return ForgeRegistries.ITEMS.getValue(name(path));
	}

	@SuppressWarnings("unchecked")
	static <T extends Entity> T spawn(String path, World world) {
		T entity = (T) ForgeRegistries.ENTITIES.getValue(name(path)).func_200721_a(world);
		world.func_217376_c(entity);
		return entity;
	}

	/** A server player holding the first stack in the main hand and the others in the next slots. */
	static ServerPlayerEntity player(World world, ItemStack... stacks) {
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		for (int slot = 0; slot < stacks.length; slot++)
			player.field_71071_by.field_70462_a.set(slot, stacks[slot]);
		return player;
	}

	/** A seed whose first nextInt(3) is 0 when hit, else not: the one-in-three taming roll, decided. */
	static long rollSeed(boolean hit) {
		long seed = 0;
		while ((new Random(seed).nextInt(3) == 0) != hit)
			seed++;
		return seed;
	}
}
