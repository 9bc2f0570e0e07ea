package elvoto.itemgroup;

import elvoto.ElvoToModElements;
import elvoto.item.GunItem;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The mod's creative tab, which the spawn eggs name. It is built in initElements, before any supplier builds an item.
 */
@ElvoToModElements.ModElement.Tag
public class CazfpsaxolotlsItemGroup extends ElvoToModElements.ModElement {
	public static ItemGroup tab;

	public CazfpsaxolotlsItemGroup(ElvoToModElements instance) {
		super(instance, 7);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabcazfpsaxolotls") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(GunItem.block, 1);
			}
		};
	}
}
