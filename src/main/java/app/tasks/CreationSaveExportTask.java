/*
 * Background job whose owner and kind pick the flow. Kind 1 reads the preview's settings, writes
 * them through EdgeDataDao and posts a UI task to EditActivity; it keeps savedId and hasSavedEdge
 * on the activity so repeat saves hit the same row. Every other kind reads the fragment's user
 * creations, zips them as JSON into the external cache and, on the main thread, closes the
 * progress dialog and opens a share chooser.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import app.edgedata.EdgeData;
import app.edgedata.EdgeDataDao;
import androidx.core.content.FileProvider;
import app.runnables.ItemUpdateTask;
import app.ui.EditActivityTask;
import app.ui.WallpaperSettings;
import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.SettingsActivity;
import dordavo.borderlight.livewallpaper.Util.MainSetting;
import dordavo.borderlight.livewallpaper.databases.AppDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Worker of two screens. Kind 1 saves the editor's design as a user creation: the first save
 * inserts it, later saves (or an opened creation) update the same row. Kind 2 exports every user
 * creation as a .ueb archive of .ue files, the form the import reads back, and shares it.
 */
public final class CreationSaveExportTask implements Runnable {
    public final Object owner;
    public final int kind;

    public CreationSaveExportTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            EditActivity activity = (EditActivity) owner;
            WallpaperSettings settings = activity.edgePreview.getEdgeData();
            EdgeDataDao dao = AppDatabase.getInstance(activity.getApplicationContext()).templateDao();
            // && binds tighter than ||, so isRunning alone leads to an update; otherwise an update
            // needs both a saved id and a creation-type design.
            if (activity.isRunning || activity.savedId >= 0 && settings.creationId == MainSetting.userCreation) {
                dao.update(settings.copyWithId(activity.savedId));
                activity.hasSavedEdge = true;
                activity.runOnUiThread(new ItemUpdateTask(activity, 1));
            } else {
                // Marked as a creation before the insert so the new row is stored as one.
                settings.creationId = MainSetting.userCreation;
                // insert returns the new row id, kept so the next save takes the update branch.
                activity.savedId = dao.insert(settings.toSavedTheme());
                activity.hasSavedEdge = true;
                activity.runOnUiThread(new EditActivityTask(activity, 1));
            }
            return;
        }
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment) owner;
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        ArrayList<EdgeData> creations = AppDatabase.getInstance(context).templateDao().getItems(MainSetting.userCreation);
        // The millisecond timestamp in the name gives each export a new file.
        File file = new File(context.getExternalCacheDir(), "edge_templates" + System.currentTimeMillis() + ".ueb");
        Gson gson = new Gson();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < creations.size(); i++) {
                // Each creation becomes one JSON entry, edge_template0.ue, edge_template1.ue and
                // so on; with no creations the archive is still written, empty.
                zip.putNextEntry(new ZipEntry("edge_template" + i + ".ue"));
                zip.write(gson.toJson(creations.get(i)).getBytes());
                zip.closeEntry();
            }
        } catch (IOException e) {
            Log.e("exportLogs", "export failed", e);
            // A null file tells the posted step to skip sharing.
            file = null;
        }
        File exported = file;
        new Handler(Looper.getMainLooper()).post(() -> {
            fragment.getProgressDialog().cancel();
            // Context is checked again because the fragment can lose it while the archive is
            // written.
            if (exported != null && fragment.getContext() != null) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/octet-stream");
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", exported));
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fragment.startActivity(Intent.createChooser(share, "Export"));
            }
        });
    }
}
