/*
 * Rebuilds a registrar's component list in its original order. Each named component has its
 * factory replaced by a TracingComponent that traces instance creation, and unnamed components are
 * kept as they are.
 */
package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {
  @Override
  public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
    final List<Component<?>> wrappedComponents = new ArrayList<>();

    for (Component<?> component : componentRegistrar.getComponents()) {
      final String sectionName = component.getName();

      // A trace section needs a label, so a component with a null name is passed through without
      // tracing.
      if (sectionName != null) {
        component = component.withFactory(new TracingComponent(sectionName, component));
      }

      wrappedComponents.add(component);
    }

    return wrappedComponents;
  }
}
