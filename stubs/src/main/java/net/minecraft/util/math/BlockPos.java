// Stand-in for Minecraft 1.15.2's BlockPos: only named in a signature.
package net.minecraft.util.math;

public class BlockPos {
}
