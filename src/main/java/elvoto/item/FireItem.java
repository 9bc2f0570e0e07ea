package elvoto.item;

import elvoto.ElvoToModElements;
import elvoto.itemgroup.CazfpsaxolotlsItemGroup;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

/**
 * The ammunition that FireeeItem fires: one plain stackable item in the mod's tab.
 */
@ElvoToModElements.ModElement.Tag
public class FireItem extends ElvoToModElements.ModElement {
	@ObjectHolder("cazfps_axolotls_dimension:fire")
	public static final Item block = null;

	public FireItem(ElvoToModElements instance) {
		super(instance, 20);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties().func_200916_a(CazfpsaxolotlsItemGroup.tab)).setRegistryName("fire"));
	}
}
