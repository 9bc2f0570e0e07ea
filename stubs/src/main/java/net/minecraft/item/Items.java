// Stand-in for Minecraft 1.15.2's Items: the vanilla items the mod names, as in the game.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;

public class Items {
	public static final Item field_190931_a = item("air", new Item.Properties());
	public static final Item field_151153_ao = item("golden_apple", new Item.Properties().func_221540_a(new Food(4)));
	public static final Item field_151150_bK = item("golden_carrot", new Item.Properties().func_221540_a(new Food(6)));
	public static final Item field_151103_aS = item("bone", new Item.Properties());
	public static final Item field_151031_f = item("bow", new Item.Properties().func_200918_c(384));

	private static Item item(String name, Item.Properties properties) {
		return new Item(properties).setRegistryName(new ResourceLocation(name));
	}
}
