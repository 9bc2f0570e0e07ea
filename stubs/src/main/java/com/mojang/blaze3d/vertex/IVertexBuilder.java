// Stand-in for Minecraft 1.15.2's IVertexBuilder: a model part hands it one position per box it visits.
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder {
	IVertexBuilder func_225582_a_(double x, double y, double z);
}
