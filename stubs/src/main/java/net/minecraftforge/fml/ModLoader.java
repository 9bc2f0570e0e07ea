// Stand-in for Forge's mod loader. As Forge does, it finds each mod through META-INF/mods.toml on the classpath, scans
// that mod file's classes for their annotations (handed to mods through ModList), constructs the @Mod class, posts the
// registry events for sound events, items and entity types on the mod's bus, fills the @ObjectHolder fields, then posts
// FMLCommonSetupEvent and ModelRegistryEvent (the stand-in plays the client). It loads once per run.
package net.minecraftforge.fml;

import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.forgespi.language.ModFileScanData.AnnotationData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.tomlj.Toml;
import org.tomlj.TomlArray;
import sun.misc.Unsafe;

/**
 * Posts a Register event for only three registries here, in this order: sound events, items and
 * entity types. Forge posts one for each of its registries, blocks among them.
 */
public class ModLoader {
	private static final List<IForgeRegistry<?>> REGISTRIES = List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ITEMS,
			ForgeRegistries.ENTITIES);
	private static boolean loaded;

	public static synchronized void loadMods() throws Exception {
		if (loaded)
			return;
		loaded = true;
		for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("META-INF/mods.toml"))) {
			URI uri = url.toURI();
			if (uri.getScheme().equals("jar"))
				try {
					FileSystems.newFileSystem(uri, Map.of());
				} catch (FileSystemAlreadyExistsException e) {
					// already open
				}
			Path modsToml = Path.of(uri);
			ModFileScanData scan = scan(modsToml.getParent().getParent());
			ModList.get().scanData.add(scan);
			TomlArray mods = Toml.parse(modsToml).getArrayOrEmpty("mods");
			for (int i = 0; i < mods.size(); i++)
				load(mods.getTable(i).getString("modId"), scan);
		}
	}

	private static void load(String modId, ModFileScanData scan) throws Exception {
		IEventBus modBus = FMLJavaModLoadingContext.begin(modId).getModEventBus();
		for (AnnotationData annotation : annotated(scan, Mod.class, ElementType.TYPE)) {
			Class<?> modClass = load(annotation.getClassType());
			if (modClass.getAnnotation(Mod.class).value().equals(modId))
				modClass.getConstructor().newInstance();
		}
		for (IForgeRegistry<?> registry : REGISTRIES)
			modBus.post(new RegistryEvent.Register<>(registry));
		for (AnnotationData annotation : annotated(scan, ObjectHolder.class, ElementType.FIELD)) {
			Field field = load(annotation.getClassType()).getDeclaredField(annotation.getMemberName());
			ResourceLocation name = new ResourceLocation(field.getAnnotation(ObjectHolder.class).value());
			for (IForgeRegistry<?> registry : REGISTRIES)
				if (registry.getRegistrySuperType().isAssignableFrom(field.getType()))
					setStaticFinal(field, registry.getValue(name));
		}
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new ModelRegistryEvent());
		FMLJavaModLoadingContext.begin(null);
	}

	private static Class<?> load(Type type) throws ClassNotFoundException {
		return Class.forName(type.getClassName(), true, Thread.currentThread().getContextClassLoader());
	}

	private static List<AnnotationData> annotated(ModFileScanData scan, Class<?> annotation, ElementType target) {
		return scan.getAnnotations().stream()
				.filter(data -> data.getAnnotationType().equals(Type.getType(annotation)) && data.getTargetType() == target).toList();
	}

	/** Reads every class file under the mod file's root for the annotations on its classes and fields. */
	private static ModFileScanData scan(Path root) throws IOException {
		ModFileScanData scan = new ModFileScanData();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
				ClassReader reader = new ClassReader(Files.readAllBytes(file));
				Type classType = Type.getObjectType(reader.getClassName());
				reader.accept(new ClassVisitor(Opcodes.ASM9) {
					@Override
					public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
						scan.getAnnotations().add(new AnnotationData(Type.getType(descriptor), ElementType.TYPE, classType, classType.getClassName()));
						return null;
					}

					@Override
					public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
						return new FieldVisitor(Opcodes.ASM9) {
							@Override
							public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
								scan.getAnnotations().add(new AnnotationData(Type.getType(annotation), ElementType.FIELD, classType, name));
								return null;
							}
						};
					}
				}, ClassReader.SKIP_CODE);
			}
		}
		return scan;
	}

	/** Forge fills static final holders past the language's final; the stand-in does it the same way, through Unsafe. */
	private static void setStaticFinal(Field field, Object value) throws ReflectiveOperationException {
		Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Unsafe unsafe = (Unsafe) theUnsafe.get(null);
		unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
	}
}
