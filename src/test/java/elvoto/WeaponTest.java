/*
 * Tests the two ranged weapons as a player uses them. Each shot uses one matching ammunition item,
 * damages the weapon by 1, plays its sound and leaves an arrow-type entity owned by the player.
 * Creative mode uses no ammunition and limits pickup, off-hand ammunition is used first, and
 * nothing fires on the client or with the wrong ammunition.
 */
package elvoto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import elvoto.item.FireeeItem;
import elvoto.item.GunItem;

import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity.PickupStatus;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WeaponTest {
	@BeforeAll
	static void load() throws Exception {
		Host.load();
	}

	/** Use and release the weapon in the player's main hand, as the game does. */
	static void fire(ServerPlayerEntity player, World world) {
		ItemStack weapon = player.func_184586_b(Hand.MAIN_HAND);
		Item item = weapon.func_77973_b();
		item.func_77659_a(world, player, Hand.MAIN_HAND);
		// Passes the maximum use time minus 20 as the remaining time, so the release counts as a
		// draw held for 20 ticks.
		item.func_77615_a(weapon, world, player, item.func_77626_a(weapon) - 20);
	}

	private static void assertFiresOneShot(String weapon, String ammo, Class<?> projectile, String sound) {
		World world = new World(false);
		ItemStack weaponStack = new ItemStack(Host.item(weapon), 1), ammoStack = new ItemStack(Host.item(ammo), 1);
		// Slot 1 is left empty, so the ammunition is found two slots away from the weapon.
		ServerPlayerEntity player = Host.player(world, weaponStack, ItemStack.field_190927_a, ammoStack);
		fire(player, world);
		// The world holds only the shot, because the player is not added to it.
		assertEquals(1, world.entities.size());
		AbstractArrowEntity shot = assertInstanceOf(AbstractArrowEntity.class, world.entities.get(0));
		assertInstanceOf(projectile, shot);
		assertSame(player, shot.func_212360_k());
		assertEquals(PickupStatus.ALLOWED, shot.field_70251_a);
		// One bullet was used from a stack of one, so the slot must now hold the shared empty
		// stack.
		assertSame(ItemStack.field_190927_a, player.field_71071_by.field_70462_a.get(2), "the emptied stack leaves the inventory");
		assertEquals(1, weaponStack.func_77952_i());
		assertEquals(sound, String.valueOf(world.sounds.get(0).sound().getRegistryName()));
	}

	@Test
	void gunFiresOneBulletForOneBulletAndOneDamage() {
		assertFiresOneShot("gun", "bullet", GunItem.ArrowCustomEntity.class, "cazfps_axolotls_dimension:gun");
	}

	@Test
	void fireeeFiresABurningShotForOneFire() {
		assertFiresOneShot("fireee", "fire", FireeeItem.ArrowCustomEntity.class, "minecraft:entity.blaze.shoot");
		// A second shot, with 5 fire, checks that the projectile is burning.
		World world = new World(false);
		fire(Host.player(world, new ItemStack(Host.item("fireee"), 1), new ItemStack(Host.item("fire"), 5)), world);
		assertTrue(world.entities.get(0).func_70027_ad());
	}

	@Test
	void creativeModeTakesNoAmmunitionAndShotsArePickedUpInCreativeOnly() {
		// One inventory has no ammunition and one has three bullets; creative must fire in both
		// and use nothing.
		for (List<ItemStack> inventory : List.of(List.of(new ItemStack(Host.item("gun"), 1)),
				List.of(new ItemStack(Host.item("gun"), 1), new ItemStack(Host.item("bullet"), 3)))) {
			World world = new World(false);
			ServerPlayerEntity player = Host.player(world, inventory.toArray(ItemStack[]::new));
			player.field_71075_bZ.field_75098_d = true;
			fire(player, world);
			assertEquals(PickupStatus.CREATIVE_ONLY, ((AbstractArrowEntity) world.entities.get(0)).field_70251_a);
			// No damage in creative, against 1 in survival.
			assertEquals(0, inventory.get(0).func_77952_i());
			if (inventory.size() > 1)
				assertEquals(3, inventory.get(1).func_190916_E());
		}
	}

	@Test
	void offHandAmmunitionGoesFirst() {
		World world = new World(false);
		ItemStack inventoryBullets = new ItemStack(Host.item("bullet"), 4), offHandBullets = new ItemStack(Host.item("bullet"), 4);
		ServerPlayerEntity player = Host.player(world, new ItemStack(Host.item("gun"), 1), inventoryBullets);
		// The off-hand stack is set directly; it drops from 4 to 3 while the inventory stack stays
		// at 4.
		player.field_71071_by.field_184439_c.set(0, offHandBullets);
		fire(player, world);
		assertEquals(3, offHandBullets.func_190916_E());
		assertEquals(4, inventoryBullets.func_190916_E());
	}

	@Test
	void aWeaponHeldDrawnIsNoShieldAgainstAnAttackFromTheFront() {
		for (String weapon : List.of("gun", "fireee")) {
			World world = new World(false);
			ServerPlayerEntity player = Host.player(world, new ItemStack(Host.item(weapon), 1)), attacker = Host.player(world);
			// The attacker stands 3 blocks along z, the side the test treats as the front.
			attacker.func_70107_b(0, 0, 3);
			Host.item(weapon).func_77659_a(world, player, Hand.MAIN_HAND);
			assertTrue(player.func_70097_a(new EntityDamageSource("player", attacker), 4), weapon);
			// Worked number: 20 health minus the 4 damage leaves 16, so drawing the weapon blocked
			// nothing.
			assertEquals(16, player.func_110143_aJ(), weapon);
		}
	}

	@Test
	void withoutAmmunitionOrOnTheClientNothingFires() {
		World server = new World(false), client = new World(true);
		// The gun with fire items has no bullets, and the client world has bullets, but neither
		// fires and neither plays a sound.
		fire(Host.player(server, new ItemStack(Host.item("gun"), 1), new ItemStack(Host.item("fire"), 5)), server);
		fire(Host.player(client, new ItemStack(Host.item("gun"), 1), new ItemStack(Host.item("bullet"), 5)), client);
		for (World world : List.of(server, client)) {
			assertEquals(0, world.entities.size());
			assertEquals(0, world.sounds.size());
		}
	}
}
