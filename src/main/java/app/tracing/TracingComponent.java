package app.tracing;

import android.os.Trace;

import s6.b_2;
import s6.e;
import s6.w_2;

public final class TracingComponent implements e {
  public final String sectionName;

  public final b_2 component;

  public TracingComponent(String sectionName, b_2 component) {
    this.sectionName = sectionName;
    this.component = component;
  }

  @Override
  public final Object b(w_2 container) {
    // Wrap the original factory call in a trace section named after the component
    try {
      // The section is closed in finally, so an exception from the wrapped factory cannot leave it
      // open on this thread.
      Trace.beginSection(sectionName);
      return component.f.b(container);
    } finally {
      Trace.endSection();
    }
  }
}
