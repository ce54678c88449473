/*
 * Lets subclasses send an ad event type and its extras to the shared tracker, passing
 * System.currentTimeMillis() as the third argument of each call.
 */
package app.ads;

import com.ironsource.mediationsdk.adunit.b.b_2;
import com.ironsource.mediationsdk.adunit.b.d_2;

import java.util.HashMap;

public abstract class AdEventReporter
{
    public final d_2 tracker;

    public AdEventReporter(final d_2 tracker) {
        this.tracker = tracker;
    }

    public final void report(final b_2 eventType, final HashMap extras) {
        tracker.a(eventType, extras, System.currentTimeMillis());
    }
}
