/*
 * Runs one of two jobs chosen by taskId, casting the untyped owner, context and data to the types
 * that job expects. Task 0 runs on a background thread: it empties the app's external export
 * folder, unzips a picked .ueb archive into it, parses each file as EdgeData JSON with Gson,
 * rescales its pixel values to this screen, inserts each as a new template, and posts
 * DispatchRunnable and l_2 to the main thread. Any other id puts a new or edited EdgeData into a
 * CreationListAdapter's list and cancels the CreationFragment's progress dialog. Arguments of
 * other types make run throw ClassCastException.
 */
package dordavo.borderlight.livewallpaper;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.activity.l_2;

import com.google.gson.Gson;

import dordavo.borderlight.livewallpaper.Util.MainSetting;
import dordavo.borderlight.livewallpaper.databases.AppDatabase;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.wallpaper.ui.CreationListAdapter;
import app.edgedata.EdgeData;

import app.runnables.DispatchRunnable;
import app.runnables.ImportRunnable;

import app.ui2.CreationFragment;

public final class TaskRunnable implements Runnable {
    /**
     * 0 selects the import; every other value takes the default branch.
     */
    public final int taskId;
    public final Object owner;
    public final Object context;
    public final Object data;

    public TaskRunnable(Object owner, Object context, Object data, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
        this.context = context;
        this.data = data;
    }

    @Override
    public final void run() {
        // Starts true and is set false by a wrong file extension, a non-.ue entry or an
        // IOException while unzipping; it decides which results are posted at the end.
        boolean success = true;
        switch (taskId) {
            case 0:
                {
                    SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment) owner;
                    Context context = (Context) this.context;
                    Uri uri = (Uri) this.data;

                    Log.d("imprtlos", "thread start");
                    File exportFolderPath = new File(context.getExternalFilesDir(null).getPath() + "/export");

                    // Old files are removed first so the later listFiles sees only this archive's
                    // entries. Only direct children are deleted, and delete fails on a non-empty
                    // subfolder.
                    if (exportFolderPath.exists()) {
                        File[] oldFiles = exportFolderPath.listFiles();
                        if (oldFiles != null) {
                            for (File fileToDelete : oldFiles) {
                                fileToDelete.delete();
                            }
                        }
                    }
                    if (exportFolderPath.exists() == false) {
                        exportFolderPath.mkdirs();
                    }
                    String exportPath = exportFolderPath.getPath();

                    // A path not ending in .ueb posts ImportRunnable with 2 and skips the unzip;
                    // the failure branch below still posts DispatchRunnable.
                    if (!uri.getPath().endsWith(".ueb")) {
                        new Handler(Looper.getMainLooper()).post(new ImportRunnable(fragment, 2));
                        success = false;
                    } else {
                        // Both streams are closed on every way out, an IOException too.
                        try (InputStream inputStream = fragment.requireContext().getContentResolver().openInputStream(uri);
                             ZipInputStream zis = new ZipInputStream(new BufferedInputStream(inputStream))) {
                            byte[] buffer =new byte[1024];
                            // The trailing separator makes the prefix test exact: a base of
                            // /x/export/ does not match /x/exportOld/a.ue.
                            String canonicalBase = new File(exportPath).getCanonicalPath() + File.separator;

                            ZipEntry ze;
                            while ((ze = zis.getNextEntry()) != null) {
                                // The first entry not ending in .ue stops the loop; files already
                                // written stay on disk, but the database step is skipped because
                                // success is false.
                                if (!ze.getName().endsWith(".ue")) {
                                    success = false;
                                    break;
                                }

                                File f = new File(exportPath, ze.getName());
                                // Canonical form resolves ".." and links, so an entry named
                                // ../a.ue ends up outside the base and fails the prefix check.
                                String canonicalPath = f.getCanonicalPath();

                                // Entries that resolve outside the export folder are skipped
                                if (!canonicalPath.startsWith(canonicalBase)) {
                                    continue;
                                }
                                try (FileOutputStream fos = new FileOutputStream(canonicalPath)) {
                                    int len;
                                    // read returns -1 at the end of the current entry, not of the
                                    // archive, so each file gets only its own entry's bytes,
                                    // copied 1024 at a time.
                                    while ((len = zis.read(buffer)) != -1) {
                                        fos.write(buffer, 0, len);
                                    }
                                    fos.close();
                                }
                                // closeEntry moves the stream past any unread rest of this entry,
                                // ready for getNextEntry.
                                zis.closeEntry();
                            }
                            zis.close();

                        } catch (IOException e) {
                            e.printStackTrace();
                            success = false;
                        }
                    }

                    // Both outcomes post DispatchRunnable(fragment, 3) to the main thread. On success, l_2 is
                    // also posted after the inserts.
                    if (success == false)
                    {
                        Log.d("imprtlos", "unzip error");

                        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(fragment, 3));
                    }
                    else
                    {
                        Log.d("imprtlos", "appdb");

                        AppDatabase appDb = AppDatabase.getInstance(context);
                        // After the cleanup above, the folder holds only files written from this
                        // archive.
                        File[] exportFiles = exportFolderPath.listFiles();
                        if (exportFiles != null) {
                            Log.d("imprtlos", "expoytfile not null " + exportFiles.length);

                            for (File exportFile : exportFiles) {
                                Log.d("imprtlos", "working " + exportFile.getPath());

                                try {
                                    Reader reader = new InputStreamReader(new FileInputStream(exportFile));
                                    new StringMapTypeToken();

                                    Gson gson = new Gson();
                                    EdgeData impEdgeData = gson.fromJson(reader, EdgeData.class);
                                    reader.close();

                                    // Values are rescaled by this device's full size over the
                                    // stored deviceWidth and deviceHeight. For example, a width of
                                    // 1080 on a 1440-wide device gives 1.333, so 300 becomes 400. The
                                    // int casts truncate toward zero. A zero size gives Infinity or NaN, which cast
                                    // to Integer.MAX_VALUE or 0.
                                    double scaleRatioX = (double) MainSetting.deviceFullWidth / impEdgeData.deviceWidth;
                                    double scaleRatioY = (double) MainSetting.deviceFullHeight / impEdgeData.deviceHeight;
                                    Log.d("imprtlos", "old w: " + impEdgeData.deviceHeight + "  new w: " + MainSetting.deviceFullHeight);

                                    Log.d("imprtlos", "oldw: " + impEdgeData.deviceHeight);
                                    // After this, deviceWidth and deviceHeight are about this device's full width and
                                    // height.
                                    impEdgeData.deviceWidth = (int) (impEdgeData.deviceWidth * scaleRatioX);
                                    impEdgeData.deviceHeight = (int) (impEdgeData.deviceHeight * scaleRatioY);
                                    Log.d("imprtlos", "neww: " + impEdgeData.deviceHeight);

                                    // Widths and horizontal positions use the X ratio; heights
                                    // and vertical positions use the Y ratio. Swapping an axis distorts the result on
                                    // non-matching screens.
                                    impEdgeData.notchWidth = (int) (impEdgeData.notchWidth * scaleRatioX);
                                    impEdgeData.notchHeight = (int) (impEdgeData.notchHeight * scaleRatioY);




                                    // Sizes with no own axis, such as the circular notch, text and
                                    // time sizes, are scaled by the X ratio.
                                    impEdgeData.circularNotchSize = (int) (impEdgeData.circularNotchSize * scaleRatioX);
                                    impEdgeData.notchHorizontal = (int) (impEdgeData.notchHorizontal * scaleRatioX);
                                    impEdgeData.notchVertical = (int) (impEdgeData.notchVertical * scaleRatioY);
                                    impEdgeData.textVertical = (int) (impEdgeData.textVertical * scaleRatioY);
                                    impEdgeData.textHorizontal = (int) (impEdgeData.textHorizontal * scaleRatioX);
                                    impEdgeData.textSize = (int) (impEdgeData.textSize * scaleRatioX);

                                    impEdgeData.timeSize = (int) (impEdgeData.timeSize * scaleRatioX);
                                    impEdgeData.timeHorizontal = (int) (impEdgeData.timeHorizontal * scaleRatioX);
                                    impEdgeData.timeVertical = (int) (impEdgeData.timeVertical * scaleRatioY);

                                    // The insert runs on this background thread, not on the main
                                    // thread. A new uid is given, so the stored id of another
                                    // install replaces no design here.
                                    impEdgeData.id = 0;
                                    appDb.templateDao().insert(impEdgeData);
                                    Log.d("imprtlos", "inserted");
                                    Log.d("imprtlos", "inporint: txt size check " + impEdgeData.colors);

                                } catch (IOException e) {
                                    Log.d("imprtlos", "file not found " + e.toString());

                                }
                            }
                        } else {
                            Log.d("imprtlos", "export file null");
                        }

                        // Both posts go to the same main looper and so run in this order:
                        // DispatchRunnable first, then l_2.
                        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(fragment, 3));
                        new Handler(Looper.getMainLooper()).post(new l_2(fragment, 6));
                    }
                }
                break;
            default:
                // Here owner must be a CreationFragment.ResultCallback, context a
                // CreationListAdapter (may be null) and data the EdgeData to show.
                CreationFragment.ResultCallback callback = (CreationFragment.ResultCallback) this.owner;
                CreationListAdapter creationAdapter = (CreationListAdapter) this.context;
                EdgeData inputCreation = (EdgeData) this.data;
                CreationFragment creationFragment = callback.outer;

                // With no adapter there is no list to change, so only the progress dialog is
                // closed.
                if (creationAdapter == null) {
                    if (creationFragment.getProgressDialog().isShowing()) {
                        creationFragment.getProgressDialog().cancel();
                    }
                    return;
                }
                else {
                    // pendingEdit true means a new creation: it goes to the front of the list.
                    // Otherwise it replaces the selected item.
                    if (creationFragment.pendingEdit) {
                        Log.d("resultlogs", "add enw");
                        // Into an empty list it is added and the whole range from 0 refreshed. In
                        // a non-empty list it goes to index 0 and is notified as position 1, as
                        // adapter positions here are list indices plus one, just as in the update
                        // branch.
                        if (creationAdapter.creations.size() == 0) {
                            creationAdapter.creations.add(inputCreation);
                            creationAdapter.notifyItemRangeChanged(0, creationAdapter.creations.size());
                        } else {
                            creationAdapter.creations.add(0, inputCreation);
                            creationAdapter.notifyItemInserted(1);

                        }
                        creationFragment.pendingEdit = false;
                        FrameLayout frameLayout = (FrameLayout) creationFragment.getView().findViewById(R.id.frameLayout);
                        // Removes whatever view is second in the frame layout, at child index 1.
                        frameLayout.removeView(frameLayout.getChildAt(1));
                    } else {
                        Log.d("resultlogs", "udpate");
                        Log.d("itemcheck", "update alled");
                        // -1 means no item is selected, so nothing is replaced. For
                        // selectedPosition 3, list index 2 is set and adapter position 3
                        // refreshed.
                        if (creationAdapter.selectedPosition > -1) {
                            Log.d("itemcheck", "positon grated to udpate " + creationAdapter.selectedPosition);
                            creationAdapter.creations.set(creationAdapter.selectedPosition - 1, inputCreation);
                            creationAdapter.notifyItemChanged(creationAdapter.selectedPosition);
                            Log.d("itemcheck", "notified");

                        }
                    }

                    // The dialog is cancelled only if it is still showing; otherwise run returns
                    // here.
                    if (creationFragment.getProgressDialog().isShowing() == false) {
                        return;
                    }
                    creationFragment.getProgressDialog().cancel();

                    break;
                }

        }
    }
}
