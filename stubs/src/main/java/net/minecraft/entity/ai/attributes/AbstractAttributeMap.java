// Stand-in for Minecraft 1.15.2's AbstractAttributeMap: the attributes an entity has, each starting at its default.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AbstractAttributeMap {
	private static class Instance implements IAttributeInstance {
		private double value;

		public void func_111128_a(double baseValue) {
			value = baseValue;
		}

		public double func_111126_e() {
			return value;
		}
	}

	private final Map<IAttribute, IAttributeInstance> instances = new HashMap<>();

	public IAttributeInstance func_111150_b(IAttribute attribute) {
		Instance instance = new Instance();
		instance.func_111128_a(attribute.func_111110_b());
		// A repeat registration replaces the instance here; the game throws
		// IllegalArgumentException instead.
		instances.put(attribute, instance);
		return instance;
	}

	public IAttributeInstance func_111151_a(IAttribute attribute) {
		return instances.get(attribute);
	}
}
