/*
 * Checks each registered creature of the loaded mod by spawning it by name into fresh test worlds.
 * The tests drive interactions, AI goals, ranged attacks, damage and rendering, then compare
 * attributes, taming, healing, breeding, drops and sounds with fixed numbers. Every test builds
 * new worlds, so the entities, states and drops each world records start empty. Loops over
 * creatures pass the name as the assertion message, so a failure reports which creature broke.
 */
package elvoto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import elvoto.item.FireeeItem;
import elvoto.item.GunItem;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.GoalSelector.PrioritizedGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CreatureTest {
	/**
	 * Carries no entity, so damage from it avoids the potion and fall special cases tested below.
	 */
	private static final DamageSource GENERIC = new DamageSource("generic");

	@BeforeAll
	static void load() throws Exception {
		// Spawning looks creature types up in the Forge registries by name, so the mods must be
		// loaded before any test runs.
		Host.load();
	}

	private static Item tamingItem(String creature) {
		// Hitmanaxolotl takes a different taming item from all the others; the tests only need the
		// right item for each name.
		return creature.equals("hitmanaxolotl") ? Items.field_151150_bK : Items.field_151153_ao;
	}

	private static double attribute(MobEntity creature, IAttribute attribute) {
		// Throws on a creature that lacks the attribute, which is why the non-dragon case below
		// checks the raw instance with assertNull.
		return creature.func_110148_a(attribute).func_111126_e();
	}

	@Test
	void eachRegisteredTypeSpawnsItsCreature() {
		for (String name : Host.CREATURES) {
			MobEntity creature = Host.spawn(name, new World(false));
			boolean dragon = name.equals("dragonaxolotl");
			// Worked values: the dragon has 20 maximum health, every other creature has 10, and a
			// spawned creature starts at full health.
			assertEquals(dragon ? 20 : 10, creature.func_110138_aP(), name);
			assertEquals(creature.func_110138_aP(), creature.func_110143_aJ(), name);
			assertEquals(dragon ? 0.4 : 0.5, attribute(creature, SharedMonsterAttributes.field_111263_d), name);
			assertEquals(0, attribute(creature, SharedMonsterAttributes.field_188791_g), name);
			assertEquals(3, attribute(creature, SharedMonsterAttributes.field_111264_e), name);
			// Only the dragon has this attribute at all; for the others the lookup itself returns
			// null.
			if (dragon)
				assertEquals(0.4, attribute(creature, SharedMonsterAttributes.field_193334_e));
			else
				assertNull(creature.func_110148_a(SharedMonsterAttributes.field_193334_e), name);
			// Fails if either goal set is empty, so every creature must have at least one goal in
			// each.
			assertFalse(creature.field_70714_bg.goals.isEmpty() || creature.field_70715_bh.goals.isEmpty(), name);
			assertTrue(creature.func_104002_bU(), name);
			assertFalse(creature.func_213397_c(10000), name);
			assertEquals(0, creature.field_70728_aV, name);
		}
	}

	@Test
	void fedItsTamingItemAnUntamedCreatureIsTamedOneTimeInThree() {
		for (String name : Host.CREATURES)
			for (boolean hit : new boolean[] { true, false }) {
				World world = new World(false);
				TameableEntity creature = Host.spawn(name, world);
				ItemStack food = new ItemStack(tamingItem(name), 5);
				ServerPlayerEntity player = Host.player(world, food);
				// The seed must be set before the interaction, because the roll is drawn from this
				// random inside it.
				creature.field_70146_Z.setSeed(Host.rollSeed(hit));
				assertTrue(creature.func_184645_a(player, Hand.MAIN_HAND), name);
				assertEquals(hit, creature.func_152114_e(player), name);
				// One item is used whether the roll hits or not, so 5 becomes 4.
				assertEquals(4, food.func_190916_E(), name);
				// Exactly one state is recorded per try: 7 after a hit, 6 after a miss.
				assertEquals(List.of(new World.State(creature, (byte) (hit ? 7 : 6))), world.states, name);
			}
	}

	/**
	 * Cancels every tame event it receives; it is registered only for the test below.
	 */
	public static class TameCanceller {
		@SubscribeEvent
		public void cancel(AnimalTameEvent event) {
			event.setCanceled(true);
		}
	}

	@Test
	void aCancelledTameEventLeavesItUntamed() {
		TameCanceller canceller = new TameCanceller();
		MinecraftForge.EVENT_BUS.register(canceller);
		try {
			for (String name : Host.CREATURES) {
				World world = new World(false);
				TameableEntity creature = Host.spawn(name, world);
				// Even with the roll forced to a hit, the cancelled event leaves the creature
				// untamed and records the same 6 as a miss.
				creature.field_70146_Z.setSeed(Host.rollSeed(true));
				creature.func_184645_a(Host.player(world, new ItemStack(tamingItem(name), 5)), Hand.MAIN_HAND);
				assertFalse(creature.func_70909_n(), name);
				assertEquals(List.of(new World.State(creature, (byte) 6)), world.states, name);
			}
		} finally {
			// Unregistering in finally keeps a failed assertion from leaving this handler
			// cancelling tames in later tests on the shared bus.
			MinecraftForge.EVENT_BUS.unregister(canceller);
		}
	}

	@Test
	void aTamedCreatureHealsFromItsOwnerOnlyBelowFullHealth() {
		for (String name : Host.CREATURES) {
			World world = new World(false);
			TameableEntity creature = Host.spawn(name, world);
			ItemStack food = new ItemStack(tamingItem(name), 5), strangersFood = new ItemStack(tamingItem(name), 5);
			ServerPlayerEntity owner = Host.player(world, food), stranger = Host.player(world, strangersFood);
			creature.func_193101_c(owner);
			float full = creature.func_110138_aP();
			creature.func_70097_a(GENERIC, 5);
			assertTrue(creature.func_184645_a(stranger, Hand.MAIN_HAND), name);
			assertEquals(full - 5, creature.func_110143_aJ(), name);
			assertEquals(5, strangersFood.func_190916_E(), name);

			assertTrue(creature.func_184645_a(owner, Hand.MAIN_HAND), name);
			assertEquals(Math.min(full, full - 5 + food.func_77973_b().func_219967_s().func_221466_a()), creature.func_110143_aJ(), name);
			assertEquals(4, food.func_190916_E(), name);
			assertFalse(creature.func_70880_s(), name);

			creature.func_70606_j(full);
			assertTrue(creature.func_184645_a(owner, Hand.MAIN_HAND), name);
			assertTrue(creature.func_70880_s(), name + ": at full health the game's default, breeding, takes the item");
			assertEquals(3, food.func_190916_E(), name);
		}
	}

	@Test
	void aTamedCreatureFollowsItsOwnerWhoWalksAwayUntilCloseAgain() {
		for (String name : Host.CREATURES) {
			if (name.equals("hitmanaxolotl"))
				continue; // its own numbers start following only beyond 100 blocks
			World world = new World(false);
			TameableEntity creature = Host.spawn(name, world);
			ServerPlayerEntity owner = Host.player(world);
			creature.func_193101_c(owner);
			// get() throws when there is no follow goal, which fails the test for that creature.
			Goal follow = creature.field_70714_bg.goals.stream().map(PrioritizedGoal::goal).filter(FollowOwnerGoal.class::isInstance).findFirst().get();
			assertFalse(follow.func_75250_a(), name);
			owner.func_70107_b(20, 0, 0);
			assertTrue(follow.func_75250_a(), name);
			owner.func_70107_b(5, 0, 0);
			assertTrue(follow.func_75253_b(), name);
			owner.func_70107_b(1, 0, 0);
			assertFalse(follow.func_75253_b(), name);
		}
	}

	@Test
	void aSpawnEggMakesAChildAndTheClientOnlyPredicts() {
		for (String name : Host.CREATURES) {
			World world = new World(false), client = new World(true);
			TameableEntity creature = Host.spawn(name, world), remote = Host.spawn(name, client);
			ItemStack egg = new ItemStack(Host.item(name + "_spawn_egg"), 2), food = new ItemStack(tamingItem(name), 5);
			assertTrue(creature.func_184645_a(Host.player(world, egg), Hand.MAIN_HAND), name);
			assertEquals(2, world.entities.size(), name);
			// Index 1 is the new entity, because the spawned creature itself was added first.
			assertSame(creature.func_200600_R(), world.entities.get(1).func_200600_R(), name);

			assertTrue(remote.func_184645_a(Host.player(client, food), Hand.MAIN_HAND), name);
			assertFalse(remote.func_184645_a(Host.player(client), Hand.MAIN_HAND), name);
			assertEquals(5, food.func_190916_E(), name);
			assertFalse(remote.func_70909_n(), name);
			assertTrue(client.states.isEmpty(), name);
		}
	}

	@Test
	void breedingMakesANewCreatureOfTheSameTypeInTheSameWorld() {
		for (String name : Host.CREATURES) {
			World world = new World(false);
			AgeableEntity creature = Host.spawn(name, world);
			// The partner is spawned into the same world; the child must be a new object of the
			// same class, in that world.
			AgeableEntity child = creature.func_90011_a(Host.spawn(name, world));
			assertNotSame(creature, child, name);
			assertSame(creature.getClass(), child.getClass(), name);
			assertSame(world, child.field_70170_p, name);
		}
	}

	@Test
	void theHitmanShootsGunBulletsAndTheDragonBurningFireeeShotsAtTheirTarget() {
		for (String name : List.of("hitmanaxolotl", "dragonaxolotl")) {
			World world = new World(false);
			MobEntity shooter = Host.spawn(name, world);
			PlayerEntity target = Host.player(world);
			// The target stands 10 blocks along +x, so a correct shot moves with positive x and
			// zero z.
			target.func_70107_b(10, 0, 0);
			((IRangedAttackMob) shooter).func_82196_d(target, 1);
			// Index 0 is the shooter, so the shot is the next entity added.
			AbstractArrowEntity shot = (AbstractArrowEntity) world.entities.get(1);
			boolean dragon = name.equals("dragonaxolotl");
			assertSame(dragon ? FireeeItem.arrow : GunItem.arrow, shot.func_200600_R());
			assertSame(shooter, shot.func_212360_k());
			assertTrue(shot.func_213322_ci().field_72450_a > 0, name);
			assertEquals(0, shot.func_213322_ci().field_72449_c, name);
			// Only the dragon's shot is burning.
			assertEquals(dragon, shot.func_70027_ad(), name);
		}
	}

	@Test
	void theDragonsChargeSteersAtItsTargetAndHitsItOnContact() {
		World world = new World(false);
		MobEntity dragon = Host.spawn("dragonaxolotl", world);
		PlayerEntity target = Host.player(world);
		target.func_70107_b(4, 0, 0);
		Goal charge = dragon.field_70714_bg.goals.stream().filter(goal -> goal.priority() == 7).findFirst().get().goal();
		assertFalse(charge.func_75250_a());
		dragon.func_70624_b(target);
		assertTrue(charge.func_75250_a());
		charge.func_75249_e();
		MovementController move = dragon.func_70605_aq();
		assertEquals(List.of(4.0, (double) target.func_70047_e(), 0.0), List.of(move.getX(), move.getY(), move.getZ()));
		assertFalse(charge.func_75250_a());
		assertTrue(charge.func_75253_b());
		charge.func_75246_d();
		assertEquals(20, target.func_110143_aJ());
		target.func_70107_b(0.5, 0, 0);
		charge.func_75246_d();
		assertEquals(17, target.func_110143_aJ());
	}

	@Test
	void theDragonAlwaysFliesAndTakesNoFallDamage() {
		MobEntity dragon = Host.spawn("dragonaxolotl", new World(false));
		// Gravity is turned back on by hand; one tick later the dragon must have switched it off
		// again.
		dragon.func_189654_d(false);
		dragon.func_70071_h_();
		assertTrue(dragon.func_189652_ae());
		assertFalse(dragon.func_225503_b_(10, 1));
		// Fall damage is refused, so health stays at the full 20.
		assertFalse(dragon.func_70097_a(DamageSource.field_76379_h, 5));
		assertEquals(20, dragon.func_110143_aJ());
	}

	@Test
	void theZombieAxolotlIgnoresOnlyDamageFromPotions() {
		World world = new World(false);
		MobEntity zombie = Host.spawn("zombieaxolotl", world);
		assertFalse(zombie.func_70097_a(new EntityDamageSource("magic", new PotionEntity(world, 0, 0, 0)), 4));
		assertEquals(10, zombie.func_110143_aJ());
		assertTrue(zombie.func_70097_a(new EntityDamageSource("magic", Host.player(world)), 4));
		assertEquals(6, zombie.func_110143_aJ());
	}

	@Test
	void killedTheSkeletonAxolotlDropsABowAndTheZombieAxolotlABone() {
		for (Map.Entry<String, Item> drop : Map.of("skeletonaxolotl", Items.field_151031_f, "zombieaxolotl", Items.field_151103_aS).entrySet()) {
			World world = new World(false);
			MobEntity creature = Host.spawn(drop.getKey(), world);
			// 100 damage is far above either creature's maximum of 10, so a single hit kills it
			// and exactly one drop must follow.
			creature.func_70097_a(GENERIC, 100);
			assertFalse(creature.func_70089_S());
			assertEquals(1, world.drops.size());
			assertSame(creature, world.drops.get(0).entity());
			assertSame(drop.getValue(), world.drops.get(0).stack().func_77973_b());
		}
	}

	@Test
	void eachCreatureMakesTheSoundsItNames() {
		// Expected registry paths in the order ambient, hurt, death, with "" wherever the creature
		// returns no sound.
		Map<String, List<String>> sounds = Map.of("axolotl", List.of("", "", ""), "axolotltnt",
				List.of("block.note_block.bell", "block.note_block.bass", ""), "zombieaxolotl",
				List.of("entity.zombie.ambient", "entity.zombie.hurt", "entity.zombie.death"), "hitmanaxolotl", List.of("", "", ""),
				"skeletonaxolotl", List.of("entity.skeleton.ambient", "entity.skeleton.hurt", "entity.skeleton.death"), "doubleheadaxolotl",
				List.of("", "", ""), "dragonaxolotl", List.of("entity.phantom.ambient", "", ""), "marioaxolotl", List.of("", "", ""));
		for (String name : Host.CREATURES) {
			MobEntity creature = Host.spawn(name, new World(false));
			Stream<SoundEvent> made = Stream.of(creature.func_184639_G(), creature.func_184601_bQ(GENERIC), creature.func_184615_bR());
			// Compares only the path of each registry name, so the namespace is not checked.
			assertEquals(sounds.get(name), made.map(sound -> sound == null ? "" : sound.getRegistryName().func_110623_a()).toList(), name);
		}
	}

	@Test
	@SuppressWarnings({ "rawtypes", "unchecked" })
	void eachRendererHasItsCreaturesModelWhosePoseAndRenderFollowItsParts() throws Exception {
		for (String name : Host.CREATURES) {
			MobEntity creature = Host.spawn(name, new World(false));
			EntityModel model = ((MobRenderer) ResourcesTest.renderer(creature)).func_217764_d();
			// The model class must be nested in the same outer class as the creature class.
			assertSame(creature.getClass().getEnclosingClass(), model.getClass().getEnclosingClass(), name);

			// A head yaw of 90 and pitch of 45 must become π/2 and π/4 radians on the model's head
			// field.
			model.func_225597_a_(creature, 0, 0, 0, 90, 45);
			Field headField = model.getClass().getDeclaredField("head");
			headField.setAccessible(true);
			ModelRenderer head = (ModelRenderer) headField.get(model);
			assertEquals(Math.PI / 2, head.field_78796_g, 1e-5, name);
			assertEquals(Math.PI / 4, head.field_78795_f, 1e-5, name);

			int boxes = 0;
			// Sums the cubes over every ModelRenderer field the model declares.
			for (Field part : model.getClass().getDeclaredFields())
				if (part.getType() == ModelRenderer.class) {
					part.setAccessible(true);
					boxes += ((ModelRenderer) part.get(model)).field_78804_l.size();
				}
			// A one-element array lets the lambda increase a count it could not change as a local
			// variable.
			int[] visited = { 0 };
			model.func_225598_a_(new MatrixStack(), (x, y, z) -> {
				visited[0]++;
				return null;
			}, 0, 0, 1, 1, 1, 1);
			// The stub counts each call, and the count must equal that sum.
			assertEquals(boxes, visited[0], name + ": every box of every part is drawn once");
		}
	}
}
