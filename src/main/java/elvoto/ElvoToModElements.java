/*
 * Collects the mod's elements and what they contribute. The constructor adds the gun sound, then
 * builds by reflection every class carrying ModElement.Tag found in any scanned mod file, sorts
 * them by sortid and calls initElements on each in that order. Elements fill the shared items,
 * entities and sounds collections, which the mod class reads later when Forge fires registry
 * events.
 */
package elvoto;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

import org.objectweb.asm.Type;

/**
 * Holds the mod's elements and what they supply. It builds every class tagged with ModElement.Tag in the scan of the
 * mod's classes that Forge hands it, in sortid order, and lets each fill the lists in initElements.
 */
public class ElvoToModElements {
	/**
	 * Kept in sortid order after construction; init is called on the elements in this order.
	 */
	public final List<ModElement> elements = new ArrayList<>();
	/**
	 * Suppliers, not instances, so each object is built only when its registry event fires.
	 */
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	/**
	 * Keyed by registry name. A HashMap keeps one entry per key, so a second put under the same
	 * name replaces the first.
	 */
	public final Map<ResourceLocation, SoundEvent> sounds = new HashMap<>();

	public ElvoToModElements() {
		sounds.put(new ResourceLocation("cazfps_axolotls_dimension", "gun"), new SoundEvent(new ResourceLocation("cazfps_axolotls_dimension", "gun")));
		Type tag = Type.getType(ModElement.Tag.class);
		try {
			for (ModFileScanData scan : ModList.get().getAllScanData())
				for (ModFileScanData.AnnotationData annotation : scan.getAnnotations())
					if (annotation.getAnnotationType().equals(tag))
						elements.add((ModElement) Class.forName(annotation.getClassType().getClassName())
								.getConstructor(ElvoToModElements.class).newInstance(this));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot build a mod element", e);
		}
		// List.sort is stable, so equal sortids keep scan order. For example, the tab (7) runs
		// before bullet (9) and fire (20).
		elements.sort(Comparator.comparingInt(element -> element.sortid));
		// initElements runs only after sorting, so a lower sortid finishes its setup before a
		// higher one starts.
		elements.forEach(ModElement::initElements);
	}

	public abstract static class ModElement {
		@Retention(RetentionPolicy.RUNTIME)
		@Target(ElementType.TYPE)
		public @interface Tag {
		}

		protected final ElvoToModElements elements;
		/**
		 * Only used for ordering; it carries no other meaning in this code.
		 */
		protected final int sortid;

		public ModElement(ElvoToModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void init(FMLCommonSetupEvent event) {
		}
	}
}
