// Stand-in for Minecraft 1.15.2's Effect: a potion effect, known by identity.
package net.minecraft.potion;

public class Effect {
}
