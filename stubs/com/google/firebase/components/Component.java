// Stand-in for Firebase's Component: a component's name and the factory that creates its instance.
package com.google.firebase.components;

public final class Component {
	/** Stand-in for Firebase's ComponentFactory. */
	public interface Factory {
		Object create(ComponentContainer container);
	}

	private final String name;
	private final Factory factory;

	public Component(String name, Factory factory) {
		this.name = name;
		this.factory = factory;
	}

	/** The component's name, or null. */
	public String getName() {
		return name;
	}

	/** The factory. */
	public Factory getFactory() {
		return factory;
	}

	/** The same component with another factory. */
	public Component withFactory(Factory newFactory) {
		return new Component(name, newFactory);
	}
}
