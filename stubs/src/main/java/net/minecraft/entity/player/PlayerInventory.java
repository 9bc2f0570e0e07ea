// Stand-in for Minecraft 1.15.2's PlayerInventory: 36 main slots and the off hand.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;
import net.minecraft.item.ItemStack;

public class PlayerInventory {
	public final List<ItemStack> field_70462_a = Arrays.asList(new ItemStack[36]);
	public final List<ItemStack> field_184439_c = Arrays.asList(new ItemStack[1]);
	public int field_70461_c;

	public PlayerInventory() {
		field_70462_a.replaceAll(stack -> ItemStack.field_190927_a);
		field_184439_c.set(0, ItemStack.field_190927_a);
	}

	/** Empties the slot that holds this very stack. */
	public void func_184437_d(ItemStack stack) {
		for (List<ItemStack> slots : List.of(field_70462_a, field_184439_c))
			for (int i = 0; i < slots.size(); i++)
				if (slots.get(i) == stack)
					slots.set(i, ItemStack.field_190927_a);
	}
}
