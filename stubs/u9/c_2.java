// Stand-in for Firebase's Component (u9.c_2): a component's name and the factory that creates its instance.
package u9;

public final class c_2 {
	/** Stand-in for Firebase's ComponentFactory. */
	public interface Factory {
		Object a(d_2 container);
	}

	private final String name;
	private final Factory factory;

	public c_2(String name, Factory factory) {
		this.name = name;
		this.factory = factory;
	}

	/** The component's name, or null. */
	public String i() {
		return name;
	}

	/** The factory. */
	public Factory h() {
		return factory;
	}

	/** The same component with another factory. */
	public c_2 t(Factory newFactory) {
		return new c_2(name, newFactory);
	}
}
