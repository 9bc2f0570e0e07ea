// Stand-in for Forge's OnlyIn: marks code of one side; the stand-in plays the client and strips nothing.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
	Dist value();

	Class<?> _interface() default Object.class;
}
