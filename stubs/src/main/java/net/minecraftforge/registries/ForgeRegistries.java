// Stand-in for Forge's ForgeRegistries: the registries the mod fills and reads. The sound registry starts with the
// vanilla sounds that the mod names.
package net.minecraftforge.registries;

import java.util.List;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class ForgeRegistries {
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(SoundEvent.class);
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class);
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>((Class) EntityType.class);

	static {
		for (String name : List.of("block.note_block.bass", "block.note_block.bell", "entity.blaze.shoot", "entity.phantom.ambient",
				"entity.skeleton.ambient", "entity.skeleton.death", "entity.skeleton.hurt", "entity.zombie.ambient", "entity.zombie.death",
				"entity.zombie.hurt"))
			SOUND_EVENTS.register(new SoundEvent(new ResourceLocation(name)).setRegistryName(new ResourceLocation(name)));
	}
}
