// Stand-in for Minecraft 1.15.2's MovementController: keeps where it was told to move; the stand-in moves nothing.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

public class MovementController {
	private double posX, posY, posZ;
	private boolean updating;

	public MovementController(MobEntity mob) {
	}

	public void func_75642_a(double x, double y, double z, double speed) {
		posX = x;
		posY = y;
		posZ = z;
		updating = true;
	}

	public boolean func_75640_a() {
		return updating;
	}

	public double getX() {
		return posX;
	}

	public double getY() {
		return posY;
	}

	public double getZ() {
		return posZ;
	}
}
