/*
 * Wraps the factory of each named component from a registrar so that creating its instance is
 * recorded as a trace section named after the component. Components without a name pass through
 * unchanged, and the returned list keeps the registrar's order.
 */
package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TracingComponentRegistrar implements ComponentRegistrarProcessor {

    /**
     * The finally block ends the section even when the factory throws, so begin and end calls stay
     * balanced.
     */
    private static Object runTraced(String name, Component component,  ComponentContainer container) {
        try {
            TraceSections.beginTrace(name);
            return component.getFactory().create(container);
        } finally {
            TraceSections.endTrace();
        }
    }

    @Override
    public List<Component> processRegistrar(ComponentRegistrar registrar) {
        List<Component> parsed = new ArrayList<>();

        for(Component component:registrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                // The original component is captured before the loop variable is reassigned, so
                // the lambda calls the original factory rather than the wrapped one, which would
                // recurse.
                final Component tracedComponent = component;
                component = component.withFactory( container -> {
                    return runTraced(name, tracedComponent, container);
                });
            }

            parsed.add(component);
        }

        return parsed;
    }
}
