package com.applovin.exoplayer2.d;

import android.net.Uri;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;

import app.edgedata.EdgeData;
import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.ImportEdgeRunnable;

/**
 * kind 1 expects an EditActivity and the Uri of a picked .ue template: it reads the template on
 * the calling thread and applies it on the UI thread, or tells the user the file was unreadable
 * or lacks the fields of a design.
 */
public final class TemplateFileReadTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public TemplateFileReadTask(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                EditActivity activity = (EditActivity) target;
                EdgeData edgeData = null;
                try (Reader reader = new InputStreamReader(activity.getContentResolver().openInputStream((Uri) arg))) {
                    EdgeData read = new Gson().fromJson(reader, EdgeData.class);
                    // A file that can't be turned into settings is as unreadable as one that isn't JSON.
                    read.toSettings();
                    edgeData = read;
                } catch (Exception e) {
                }
                if (edgeData == null) {
                    activity.runOnUiThread(new com.applovin.exoplayer2.b.f0_2(activity, 3, "Wrong template file"));
                    return;
                }
                activity.runOnUiThread(new ImportEdgeRunnable(activity, edgeData));
                break;
        }
    }
}
