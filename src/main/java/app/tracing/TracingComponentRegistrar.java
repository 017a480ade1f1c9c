package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import u9.c_2;
import u9.d_2;
import u9.i_2;

public class TracingComponentRegistrar implements i_2 {

    private static Object runTraced(String name, c_2 component,  d_2 container) {
        try {
            TraceSections.beginTrace(name);
            return component.h().a(container);
        } finally {
            TraceSections.endTrace();
        }
    }

    @Override
    public List a(ComponentRegistrar registrar) {
        List components = registrar.getComponents();
        List parsed = new ArrayList();

        for(Object comp:components) {
            c_2 component = (c_2) comp;
            String name = component.i();
            if (name != null) {
                final String componentName = name;
                final c_2 tracedComponent = component;
                component = component.t( container -> {
                    return runTraced(componentName, tracedComponent, container);
                });
            }

            parsed.add(component);
        }

        return parsed;
    }
}
