package dordavo.borderlight.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import android.app.AlertDialog;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.edgedata.EdgeData;
import app.edgedata.EdgeDataDao;
import dordavo.borderlight.livewallpaper.databases.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class EditActivityActionsTest {

    @Before
    public void freshDatabase() {
        AppDatabase.instance = null;
    }

    private static EditActivity openEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the editor's worker thread, then runs what it posted to the main thread. */
    private static void finishWork(EditActivity activity) throws InterruptedException {
        idle();
        if (activity.workThread != null) activity.workThread.join(10000);
        idle();
    }

    @Test
    public void saveInsertsACreationThenUpdatesItAndBackReturnsItsId() throws Exception {
        EditActivity activity = openEditor();
        EdgeDataDao dao = AppDatabase.getInstance(activity).templateDao();

        activity.findViewById(R.id.buttonOneContainer).performClick();
        finishWork(activity);
        ArrayList<EdgeData> creations = dao.getItems(1);
        assertEquals(1, creations.size());
        assertEquals(1, creations.get(0).creationId);
        assertEquals("Saved to creations", ShadowToast.getTextOfLatestToast());
        assertEquals("Update", ((TextView) activity.findViewById(R.id.text_save)).getText().toString());

        activity.onActionRequested(5, 33);
        activity.findViewById(R.id.buttonOneContainer).performClick();
        finishWork(activity);
        creations = dao.getItems(1);
        assertEquals(1, creations.size());
        assertEquals(33, creations.get(0).borderSize);
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(creations.get(0).id, shadowOf(activity).getResultIntent().getIntExtra("id", -1));
    }

    /** The set-wallpaper button, then "Image wallpaper" in the type dialog. */
    private static void openImageDialog(EditActivity activity) {
        activity.findViewById(R.id.buttonTwoContainer).performClick();
        idle();
        assertTrue(activity.wallpaperTypeDialog.isShowing());
        activity.wallpaperTypeDialog.findViewById(R.id.image_wallpaper).performClick();
        idle();
        assertTrue(activity.imageWallpaperDialog.isShowing());
    }

    @Test
    public void imageWallpaperGoesToHomeLockOrBothAndTheNewMethodAppliesTheZoomFix() throws Exception {
        EditActivity activity = openEditor();
        WallpaperManager manager = WallpaperManager.getInstance(activity);

        openImageDialog(activity);
        activity.imageWallpaperDialog.findViewById(R.id.home_screen).performClick();
        finishWork(activity);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(null, shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals("Wallpaper has been set", ShadowToast.getTextOfLatestToast());

        openImageDialog(activity);
        activity.imageWallpaperDialog.findViewById(R.id.lock_screen).performClick();
        finishWork(activity);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));

        ShadowWallpaperManager.reset();
        openImageDialog(activity);
        activity.imageWallpaperDialog.findViewById(R.id.ask_issue).performClick();
        idle();
        AlertDialog issue = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Having issue?", shadowOf(issue).getTitle().toString());
        issue.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(android.view.View.VISIBLE, activity.imageWallpaperDialog.findViewById(R.id.methodSetting).getVisibility());
        activity.imageWallpaperDialog.findViewById(R.id.both).performClick();
        finishWork(activity);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertFalse(activity.getProgressDialog().isShowing());
    }

    @Test
    public void liveWallpaperStoresTheDesignAndOpensTheChooserForLiveWallService() throws Exception {
        EditActivity activity = openEditor();
        activity.findViewById(R.id.buttonTwoContainer).performClick();
        idle();
        activity.wallpaperTypeDialog.findViewById(R.id.live_wallpaper).performClick();
        finishWork(activity);

        String stored = activity.getSharedPreferences("live_wall_data_pref", 0).getString("edge_data", null);
        assertEquals(new Gson().toJson(activity.edgePreview.getEdgeData()), stored);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(activity, LiveWallService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }
}
