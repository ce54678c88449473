/*
 * Wraps a Firebase component so that each time its factory builds an instance, the build is timed
 * as an Android trace section named after the component.
 */
package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracingComponent implements ComponentFactory {
  public final String sectionName;

  public final Component component;

  public TracingComponent(String sectionName, Component component) {
    this.sectionName = sectionName;
    this.component = component;
  }

  @Override
  public final Object create(ComponentContainer container) {
    // Wrap the original factory call in a trace section named after the component
    try {
      // The finally block always closes the section, even when the wrapped factory throws, because
      // each beginSection call must be paired with an endSection call on the same thread.
      Trace.beginSection(sectionName);
      return component.getFactory().create(container);
    } finally {
      Trace.endSection();
    }
  }
}
