package elvoto.item;

import elvoto.ElvoToModElements;
import elvoto.itemgroup.CazfpsaxolotlsItemGroup;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

/**
 * The ammunition that GunItem fires: one plain stackable item in the mod's tab.
 */
@ElvoToModElements.ModElement.Tag
public class BulletItem extends ElvoToModElements.ModElement {
	@ObjectHolder("cazfps_axolotls_dimension:bullet")
	public static final Item block = null;

	public BulletItem(ElvoToModElements instance) {
		super(instance, 9);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties().func_200916_a(CazfpsaxolotlsItemGroup.tab)).setRegistryName("bullet"));
	}
}
