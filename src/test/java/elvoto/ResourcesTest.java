/*
 * Checks that the files the mod needs at runtime are on the classpath. Each creature's renderer
 * must name the expected texture, and that texture must exist as a resource; mods.toml, the gun's
 * sound file and a sounds.json that names the gun sound must be present too. CreatureTest also
 * uses the renderer helper here.
 */
package elvoto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ResourcesTest {
	/**
	 * Texture file name per creature. Most match the creature's name, but axolotl and
	 * hitmanaxolotl use different file names.
	 */
	static final Map<String, String> TEXTURES = Map.of("axolotl", "axolotl1.png", "axolotltnt", "axolotltnt.png", "zombieaxolotl",
			"zombieaxolotl.png", "hitmanaxolotl", "hitmanaxolotlaxolotl.png", "skeletonaxolotl", "skeletonaxolotl.png", "doubleheadaxolotl",
			"doubleheadaxolotl.png", "dragonaxolotl", "dragonaxolotl.png", "marioaxolotl", "marioaxolotl.png");

	@SuppressWarnings({ "rawtypes", "unchecked" })
	static EntityRenderer renderer(Entity entity) {
		return ((IRenderFactory) RenderingRegistry.getRenderFactory(entity.func_200600_R())).createRenderFor(new EntityRendererManager());
	}

	private static InputStream resource(String path) {
		// Returns null for a missing file, so assertNotNull means the file is shipped.
		return ResourcesTest.class.getClassLoader().getResourceAsStream(path);
	}

	@Test
	@SuppressWarnings("unchecked")
	void everyCreatureTextureAndTheGunSoundAreShipped() throws Exception {
		Host.load();
		for (String creature : Host.CREATURES) {
			Entity entity = ForgeRegistries.ENTITIES.getValue(Host.name(creature)).func_200721_a(new World(false));
			ResourceLocation texture = renderer(entity).func_110775_a(entity);
			assertEquals(Host.name("textures/" + TEXTURES.get(creature)), texture);
			// Maps the location to the classpath path "assets/<namespace>/<path>".
			assertNotNull(resource("assets/" + texture.func_110624_b() + "/" + texture.func_110623_a()), creature);
		}
		assertNotNull(resource("META-INF/mods.toml"));
		assertNotNull(resource("assets/cazfps_axolotls_dimension/sounds/gun.ogg"));
		// try-with-resources closes the stream even if the assertion fails.
		try (InputStream sounds = resource("assets/cazfps_axolotls_dimension/sounds.json")) {
			// The id checked must be the one ElvoToModElements registers the gun sound under.
			assertTrue(new String(sounds.readAllBytes(), StandardCharsets.UTF_8).contains("\"cazfps_axolotls_dimension:gun\""));
		}
	}
}
