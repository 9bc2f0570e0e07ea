// The start: the host's part of a run, played by the stand-in. It loads the mods on the classpath through the stand-in
// loader, then does what the game does on a player's actions: spawns each creature, has a player feed the first one its
// taming item, fires the gun and ticks the bullet, printing each result. It knows the mod only by registry names.
package host;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Example {
	public static void main(String[] args) throws Exception {
		ModLoader.loadMods();
		World world = new World(false);
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		world.func_217376_c(player);
		TameableEntity first = null;
		for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
			if (!(type.func_200721_a(world) instanceof MobEntity creature))
				continue;
			creature.func_70107_b(world.entities.size() * 2, 0, 5);
			world.func_217376_c(creature);
			System.out.printf("spawned %s: health %.0f of %.0f, %d goals%n", type.getRegistryName(), creature.func_110143_aJ(),
					creature.func_110138_aP(), creature.field_70714_bg.goals.size() + creature.field_70715_bh.goals.size());
			if (first == null && creature instanceof TameableEntity tameable)
				first = tameable;
		}

		player.field_71071_by.field_70462_a.set(0, new ItemStack(Items.field_151153_ao, 10));
		for (int apple = 1; apple <= 10 && !first.func_70909_n(); apple++) {
			first.func_184645_a(player, Hand.MAIN_HAND);
			System.out.printf("fed %s golden apple %d: %s%n", first.func_200600_R().getRegistryName(), apple,
					first.func_70909_n() ? "tamed by the player" : "not tamed yet");
		}

		Item gun = ForgeRegistries.ITEMS.getValue(new ResourceLocation("cazfps_axolotls_dimension:gun"));
		ItemStack gunStack = new ItemStack(gun, 1), bullets = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("cazfps_axolotls_dimension:bullet")), 16);
		player.field_71071_by.field_70462_a.set(0, gunStack);
		player.field_71071_by.field_70462_a.set(1, bullets);
		player.field_70125_A = 10;
		gun.func_77659_a(world, player, Hand.MAIN_HAND);
		gun.func_77615_a(gunStack, world, player, gun.func_77626_a(gunStack) - 20);
		Entity bullet = world.entities.get(world.entities.size() - 1);
		System.out.printf("fired the gun: %s, sound %s, %d bullets left, gun damage %d%n", bullet.func_200600_R().getRegistryName(),
				world.sounds.get(world.sounds.size() - 1).sound().getRegistryName(), bullets.func_190916_E(), gunStack.func_77952_i());
		for (int tick = 1; bullet.func_70089_S(); tick++) {
			bullet.func_70071_h_();
			System.out.printf("tick %d: bullet at (%.2f, %.2f, %.2f), %d trail particles%s%n", tick, bullet.func_226277_ct_(),
					bullet.func_226278_cu_(), bullet.func_226281_cx_(), world.particles.size(), bullet.func_70089_S() ? "" : ", in the ground and removed");
		}
	}
}
