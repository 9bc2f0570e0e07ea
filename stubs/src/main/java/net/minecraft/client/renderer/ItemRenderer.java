// Stand-in for Minecraft 1.15.2's ItemRenderer: handed to sprite renderers, draws nothing.
package net.minecraft.client.renderer;

public class ItemRenderer {
}
