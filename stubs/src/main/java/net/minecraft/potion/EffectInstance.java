// Stand-in for Minecraft 1.15.2's EffectInstance: an effect given to an entity (the stand-in lets it last).
package net.minecraft.potion;

public class EffectInstance {
	private final Effect effect;

	public EffectInstance(Effect effect, int duration, int amplifier) {
		this.effect = effect;
	}

	public Effect func_188419_a() {
		return effect;
	}
}
