/*
 * Runnable whose untyped target and message are cast according to kind. Kind 0 passes them as a
 * BannerCallback and a Banner to a1_2.b. Any other kind treats them as an EditActivity and a
 * String: it cancels the activity's progress dialog if that is showing, then shows the string as a
 * short toast.
 */
package app.runnables;

import android.widget.Toast;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.impl.a1_2;

import dordavo.borderlight.livewallpaper.EditActivity;

public final class DismissToastRunnable implements Runnable {
    public final Object message;
    public final Object target;
    public final int kind;

    public DismissToastRunnable(Object target, int kind, Object message) {
        this.kind = kind;
        this.target = target;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                a1_2.b((BannerCallback) target, (Banner) message);
                break;
            default:
                EditActivity activity = (EditActivity) target;
                String text = (String) message;
                if (activity.getProgressDialog().isShowing()) {
                    activity.getProgressDialog().cancel();
                }
                // An empty string only closes the dialog and shows no toast.
                if (!text.isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }
}
