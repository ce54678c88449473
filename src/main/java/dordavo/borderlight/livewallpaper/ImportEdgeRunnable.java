/*
 * Applies an imported EdgeData's settings to the EditActivity preview while keeping the opened
 * design's creationId. It then posts a list rebuild and an f0_2 task carrying "Imported" to the UI
 * thread.
 */
package dordavo.borderlight.livewallpaper;

import app.edgedata.EdgeData;
import app.ui.WallpaperSettings;

import com.applovin.exoplayer2.b.f0_2;
import com.applovin.exoplayer2.d.EditListSetupTask;

public final class ImportEdgeRunnable implements Runnable {
    public final EdgeData edgeData;
    public final EditActivity activity;

    public ImportEdgeRunnable(EditActivity activity, EdgeData edgeData) {
        this.activity = activity;
        this.edgeData = edgeData;
    }

    @Override
    public final void run() {
        customPathView edgePreview = activity.edgePreview;
        WallpaperSettings settings = edgeData.getSettings();
        // The design stays the one that was opened, so saving decides insert or update as before.
        settings.creationId = edgePreview.getEdgeData().creationId;
        // applyEdgeData runs on whichever thread runs this runnable; only the two follow-up tasks
        // are posted to the UI thread.
        edgePreview.applyEdgeData(settings, activity.getApplicationContext());
        activity.runOnUiThread(new EditListSetupTask(activity, 1, settings));
        activity.runOnUiThread(new f0_2(activity, 3, "Imported"));
    }
}
