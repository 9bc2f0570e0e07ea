// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	void register(Object target);

	void unregister(Object target);

	/** Calls every listener of the event's type; answers whether the event was cancelled. */
	boolean post(Event event);
}
