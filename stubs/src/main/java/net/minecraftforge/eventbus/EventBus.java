// Stand-in for Forge's event bus: calls the @SubscribeEvent methods of registered objects whose parameter takes the
// event, the type argument of a generic event included, so Register<Item> and Register<EntityType<?>> stay apart.
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EventBus implements IEventBus {
	private record Listener(Object target, Method method, Class<?> eventType, Type genericType) {
	}

	private final List<Listener> listeners = new ArrayList<>();

	@Override
	public void register(Object target) {
		// A Class target registers none of its static listeners here, unlike Forge.
		for (Method method : target.getClass().getMethods())
			if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1) {
				method.setAccessible(true);
				Type parameter = method.getGenericParameterTypes()[0];
				Type genericType = parameter instanceof ParameterizedType generic ? rawType(generic.getActualTypeArguments()[0]) : null;
				listeners.add(new Listener(target, method, method.getParameterTypes()[0], genericType));
			}
	}

	private static Type rawType(Type type) {
		return type instanceof ParameterizedType generic ? generic.getRawType() : type;
	}

	@Override
	public void unregister(Object target) {
		listeners.removeIf(listener -> listener.target() == target);
	}

	@Override
	public boolean post(Event event) {
		// Listeners run in registration order, even after a cancel; Forge orders them by priority
		// and skips a cancelled event unless a listener asks for it.
		for (Listener listener : List.copyOf(listeners))
			if (listener.eventType().isInstance(event) && (listener.genericType() == null || !(event instanceof GenericEvent<?> generic)
					|| generic.getGenericType().equals(listener.genericType())))
				try {
					listener.method().invoke(listener.target(), event);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
				}
		return event.isCanceled();
	}
}
