// Stand-in for Minecraft 1.15.2's BlockState: only named in a signature.
package net.minecraft.block;

public class BlockState {
}
