package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import s6.b_2;
import s6.f_2;

public final class TracingComponentRegistrar implements f_2 {
  @Override
  public final List<b_2<?>> a(ComponentRegistrar componentRegistrar) {
    final List<b_2<?>> wrappedComponents = new ArrayList<>();

    for (b_2<?> component : componentRegistrar.getComponents()) {
      final String sectionName = component.a;

      // Only components with a non-null name are wrapped; the rest pass through unchanged. Order
      // is kept, and all fields except the factory are copied.
      if (sectionName != null) {
        component =
            new b_2<>(
                    sectionName,
                    component.b,
                    component.c,
                    component.d,
                    component.e,
            new TracingComponent(sectionName, component),
                    component.g);
      }

      wrappedComponents.add(component);
    }

    return wrappedComponents;
  }
}
