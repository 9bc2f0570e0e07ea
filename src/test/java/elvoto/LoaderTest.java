/*
 * Loads the mods and checks what registration produced: exactly the mod's creature and projectile
 * entities, a spawn egg for each creature plus four items, object holders bound to the registered
 * instances, a render factory for every entity, and each egg tied to its creature and the mod's
 * creative tab.
 */
package elvoto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import elvoto.item.BulletItem;
import elvoto.item.FireItem;
import elvoto.item.FireeeItem;
import elvoto.item.GunItem;
import elvoto.itemgroup.CazfpsaxolotlsItemGroup;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.SpawnEggItem;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

class LoaderTest {
	/**
	 * Keeps only names in the mod's namespace and strips the prefix, so
	 * "cazfps_axolotls_dimension:gun" becomes "gun". Names pass through String.valueOf first, so a
	 * null name becomes "null" and is filtered out.
	 */
	private static <T> Set<String> modNames(IForgeRegistry<T> registry, Function<T, Object> name) {
		return registry.getValues().stream().map(name).map(String::valueOf).filter(n -> n.startsWith("cazfps_axolotls_dimension:"))
				.map(n -> n.substring(n.indexOf(':') + 1)).collect(Collectors.toSet());
	}

	@Test
	void loaderRegistersEveryElementFillsHoldersAndBindsRenderers() throws Exception {
		// This test loads the mods itself because it has no BeforeAll.
		Host.load();
		Set<String> entities = new HashSet<>(Host.CREATURES);
		// The two projectile entities come in addition to the creatures.
		entities.addAll(Set.of("entitybulletgun", "entitybulletfireee"));
		assertEquals(entities, modNames(ForgeRegistries.ENTITIES, EntityType::getRegistryName));
		Set<String> items = Host.CREATURES.stream().map(creature -> creature + "_spawn_egg").collect(Collectors.toCollection(HashSet::new));
		items.addAll(Set.of("gun", "fireee", "bullet", "fire"));
		// Equality of sets means no extra item in the namespace is allowed, not only the ones
		// expected.
		assertEquals(items, modNames(ForgeRegistries.ITEMS, Item::getRegistryName));

		assertSame(Host.item("gun"), GunItem.block);
		assertSame(Host.item("fireee"), FireeeItem.block);
		assertSame(Host.item("bullet"), BulletItem.block);
		assertSame(Host.item("fire"), FireItem.block);
		assertSame(ForgeRegistries.ENTITIES.getValue(Host.name("entitybulletgun")), GunItem.arrow);
		assertSame(ForgeRegistries.ENTITIES.getValue(Host.name("entitybulletfireee")), FireeeItem.arrow);

		// Covers the projectiles too, not just the creatures.
		for (String entity : entities)
			assertNotNull(RenderingRegistry.getRenderFactory(ForgeRegistries.ENTITIES.getValue(Host.name(entity))), entity);
		for (String creature : Host.CREATURES) {
			SpawnEggItem egg = (SpawnEggItem) Host.item(creature + "_spawn_egg");
			assertSame(ForgeRegistries.ENTITIES.getValue(Host.name(creature)), egg.getType());
			assertSame(CazfpsaxolotlsItemGroup.tab, egg.func_77640_w(), creature);
		}
		// The tab's icon stack must hold the gun instance itself.
		assertSame(GunItem.block, CazfpsaxolotlsItemGroup.tab.func_78016_d().func_77973_b());
	}
}
