// Stand-in for Minecraft 1.15.2's ActionResult: what an item use answers; the stand-in reads none of it.
package net.minecraft.util;

public class ActionResult<T> {
	public ActionResult(ActionResultType type, T result) {
	}
}
