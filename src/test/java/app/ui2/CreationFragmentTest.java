/*
 * Drives CreationActivity's creation list end to end under Robolectric: each test seeds the DAO,
 * opens the activity, waits for the list adapter filled off the main thread, lays rows out and
 * clicks them. The editor's results are produced by inserting or updating rows directly and
 * returning the row id as an activity result. The Wallpapers shadow records which bitmap reached
 * the home and lock screens. database() resets that record, the zoom-fix static and the database
 * before every test, since statics outlive a single test.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;

import app.edgedata.EdgeData;
import app.edgedata.EdgeDataDao;
import app.ui.WallpaperSettings;
import app.wallpaper.WallpaperHelper;
import app.wallpaper.ui.CreationListAdapter;
import dordavo.borderlight.livewallpaper.CreationActivity;
import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.LiveWallService;
import dordavo.borderlight.livewallpaper.R;
import dordavo.borderlight.livewallpaper.SavedItem;
import dordavo.borderlight.livewallpaper.Util.MainSetting;
import dordavo.borderlight.livewallpaper.databases.AppDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CreationFragmentTest.Wallpapers.class)
public class CreationFragmentTest {

    /**
     * Robolectric 4.18.1's own WallpaperManager shadow names a class that SDK 35 lacks
     * (WallpaperDescription) and so cannot load there; this one keeps the bitmaps set per screen.
     */
    @Implements(WallpaperManager.class)
    public static class Wallpapers {
        /**
         * Set by setBitmap and read by the wallpaper tests; they are static, so database() clears
         * them before each test.
         */
        public static Bitmap home, lock;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean backup, int which) {
            // which is a bit mask, so a call with both flags fills home and lock at once.
            if ((which & WallpaperManager.FLAG_SYSTEM) != 0) home = bitmap;
            if ((which & WallpaperManager.FLAG_LOCK) != 0) lock = bitmap;
            return 1;
        }

        @Implementation
        protected void clear() {
            home = lock = null;
        }
    }

    private EdgeDataDao dao;
    private CreationActivity activity;
    private RecyclerView list;

    public static EdgeData edge(int creationId, String name, int tag) {
        return new EdgeData(creationId, name, 80, 90, 16, 2, 540, 30, 40, 200, 60, 10, 20,
                1, 2, 1, 5, 6, 48, 300, 900, 1, "Name", "*", "font.ttf", null, null, "-65536,-16776961,",
                1, "-1", 1080, 2340, 0, "0.46", "#", null, null, 3, tag, 1, 36, 120, 500, 0, 1);
    }

    /** Runs the main looper until the condition holds, giving background threads time to post. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms, about ten seconds, before the final assertion fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Idling runs callbacks that background work posted to the main looper, which is how
            // asynchronous results reach the views.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lays the list out tall enough for every row to be bound. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // findViewHolderForAdapterPosition returns null for a row with no bound holder, which
        // would throw here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Before
    public void database() {
        Wallpapers.home = Wallpapers.lock = null;
        MainSetting.alwaysApplyZoomFix = false; // a static an earlier test may have set
        // Cleared so getInstance builds a database for this test's application instead of reusing
        // a previous test's.
        AppDatabase.instance = null;
        dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).templateDao();
    }

    private CreationListAdapter open() throws InterruptedException {
        // setup() takes the activity through create, start and resume and makes it visible.
        activity = Robolectric.buildActivity(CreationActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        // The adapter is attached later, so the test polls for it.
        waitFor(() -> list.getAdapter() != null);
        return (CreationListAdapter) list.getAdapter();
    }

    private CreationFragment fragment() {
        return (CreationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Feeds the editor's answer (the saved row's id) back through the activity result. */
    private void editorReturns(Intent started, long id) {
        // The id travels as an int extra, the same type the edit intent carries.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("id", (int) id));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsTheCreationsAfterTheCreateNewTile() throws Exception {
        dao.insert(edge(1, "first", 0));
        dao.insert(edge(1, "second", 0));
        dao.insert(edge(0, "template", 2));
        CreationListAdapter adapter = open();
        // Three items: the create-new tile at position 0 plus the two rows whose first value is 1;
        // the template row is not listed.
        assertEquals(3, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(0));
        // adapter.creations holds only the creations, so creations index i is adapter position i +
        // 1; here they keep insertion order.
        assertEquals("first", adapter.creations.get(0).themeName);
        assertEquals("second", adapter.creations.get(1).themeName);
        SavedItem preview = row(list, 2).findViewById(R.id.savedItem);
        assertEquals("second", preview.edgeData.themeName);
        // The card prepares its drawing asynchronously, so it is drawn only after initialized
        // turns true.
        waitFor(() -> preview.initialized);
        Bitmap card = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(card));
        int lit = 0; // pixels of the border's red-to-blue light
        // Every second pixel in both directions is sampled, a quarter of the card.
        for (int y = 0; y < card.getHeight(); y += 2)
            for (int x = 0; x < card.getWidth(); x += 2)
                if (Color.red(card.getPixel(x, y)) > 100 || Color.blue(card.getPixel(x, y)) > 100) lit++;
        assertTrue(lit > 0);
        assertNull(activity.findViewById(R.id.create_new));

        // laid out again at another size, the card scales the saved design once, not its scaled copy
        int radius = preview.edgeData.topRadius, border = preview.edgeData.borderSize;
        // Cleared first so the wait below sees the initialization caused by the new layout, not
        // the earlier one.
        preview.initialized = false;
        preview.layout(0, 0, preview.getWidth() + 20, preview.getHeight());
        waitFor(() -> preview.initialized);
        assertEquals(radius, preview.edgeData.topRadius);
        assertEquals(border, preview.edgeData.borderSize);
    }

    @Test
    public void emptyDatabaseShowsTheEmptyStateWhoseButtonCreatesTheFirst() throws Exception {
        CreationListAdapter adapter = open();
        View createNew = activity.findViewById(R.id.create_new);
        assertNotNull(createNew);
        assertTrue(createNew.isShown());
        createNew.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), started.getComponent().getClassName());
        // No id extra asks the editor for a new creation, unlike the edit button, which passes
        // one.
        assertFalse(started.hasExtra("id"));

        // The row the editor would have saved is inserted here, and its id is returned as the
        // result.
        editorReturns(started, dao.insert(edge(1, "made", 0)));
        waitFor(() -> adapter.creations.size() == 1);
        assertEquals("made", adapter.creations.get(0).themeName);
        // Once a creation exists, the empty-state button is gone, while the tile at position 0
        // stays visible.
        assertNull(activity.findViewById(R.id.create_new));
        assertEquals("made", ((SavedItem) row(list, 1).findViewById(R.id.savedItem)).edgeData.themeName);
        assertEquals(View.VISIBLE, row(list, 0).getVisibility());
    }

    @Test
    public void theTileCreatesOneThatAppearsFirst() throws Exception {
        dao.insert(edge(1, "old", 0));
        CreationListAdapter adapter = open();
        // Position 0 is the create-new tile.
        row(list, 0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(started.hasExtra("id"));

        editorReturns(started, dao.insert(edge(1, "new", 0)));
        waitFor(() -> adapter.creations.size() == 2);
        // The returned creation is placed first, ahead of the older one, unlike the initial load,
        // which keeps insertion order.
        assertEquals("new", adapter.creations.get(0).themeName);
        assertEquals("new", ((SavedItem) row(list, 1).findViewById(R.id.savedItem)).edgeData.themeName);
    }

    @Test
    public void editOpensTheEditorWithTheCreationAndTheCardIsReplaced() throws Exception {
        dao.insert(edge(1, "a", 0));
        long id = dao.insert(edge(1, "b", 0));
        CreationListAdapter adapter = open();
        // Position 2 is creations index 1, the row "b" whose id was kept.
        row(list, 2).findViewById(R.id.edit).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getIntExtra("id", -1));
        // The data extra is the creation serialized as WallpaperSettings JSON.
        assertEquals("b", new Gson().fromJson(started.getStringExtra("data"), WallpaperSettings.class).themeName);

        EdgeData edited = dao.getItem((int) id);
        edited.themeName = "b edited";
        // The update is done directly, as the editor would before returning; editorReturns then
        // makes the list reload that row.
        dao.update(edited);
        editorReturns(started, id);
        // Index 1 is replaced in place, so the size stays 2.
        waitFor(() -> adapter.creations.get(1).themeName.equals("b edited"));
        assertEquals(2, adapter.creations.size());
        assertEquals("b edited", ((SavedItem) row(list, 2).findViewById(R.id.savedItem)).edgeData.themeName);
    }

    @Test
    public void deleteRemovesTheRowFromTheListAndTheDatabase() throws Exception {
        dao.insert(edge(1, "keep", 0));
        dao.insert(edge(1, "gone", 0));
        CreationListAdapter adapter = open();
        row(list, 2).findViewById(R.id.delete).performClick();
        // Checked without waiting: the row leaves the adapter at click time, while the database
        // delete completes later and is polled below.
        assertEquals(1, adapter.creations.size());
        assertEquals("keep", adapter.creations.get(0).themeName);
        waitFor(() -> dao.getItems(1).size() == 1);
        assertEquals("keep", dao.getItems(1).get(0).themeName);
    }

    @Test
    public void setsACreationAsImageWallpaperOnHomeLockAndBothWithTheZoomFix() throws Exception {
        dao.insert(edge(1, "wall", 0));
        open();
        row(list, 1).findViewById(R.id.set).performClick();
        CreationFragment fragment = fragment();
        // Setting an image wallpaper takes two dialogs: the type dialog, then the options dialog
        // with home, lock, both and the issue link.
        fragment.wallpaperDialog.findViewById(R.id.image_wallpaper).performClick();
        fragment.wallpaperOptionsDialog.findViewById(R.id.home_screen).performClick();
        waitFor(() -> Wallpapers.home != null);
        // Home only: the lock-screen record stays null.
        assertNull(Wallpapers.lock);
        waitFor(() -> "Wallpaper has been set".equals(ShadowToast.getTextOfLatestToast()));
        // The "image_wallpaper" counter in rating_pref reaches 1 after this first successful set.
        assertEquals(1, activity.getSharedPreferences("rating_pref", 0).getInt("image_wallpaper", 0));

        fragment.wallpaperDialog.findViewById(R.id.image_wallpaper).performClick();
        fragment.wallpaperOptionsDialog.findViewById(R.id.lock_screen).performClick();
        // Home keeps its earlier bitmap, so only lock is waited for.
        waitFor(() -> Wallpapers.lock != null);

        // "Having issue?" reopens the options with the zoom fix, whose box makes it the default.
        fragment.wallpaperDialog.findViewById(R.id.image_wallpaper).performClick();
        fragment.wallpaperOptionsDialog.findViewById(R.id.ask_issue).performClick();
        // The issue prompt is the most recent dialog shown.
        AlertDialog issue = (AlertDialog) ShadowDialog.getLatestDialog();
        issue.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the main looper finish the work started by the positive button before the
        // box is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        CheckBox box = fragment.wallpaperOptionsDialog.findViewById(R.id.methodSetting);
        assertEquals(View.VISIBLE, box.getVisibility());
        // The box is pressed as well as checked, as a user's tap would leave it.
        box.setPressed(true);
        box.setChecked(true);
        // Ticking the box stores always_apply_zoom_fix in the app preferences read through
        // WallpaperHelper.
        assertTrue(WallpaperHelper.getAppPreferences(activity).getBoolean("always_apply_zoom_fix", false));
        // Both records are cleared so the wait below proves that the "both" option sets the two
        // screens itself.
        Wallpapers.home = Wallpapers.lock = null;
        fragment.wallpaperOptionsDialog.findViewById(R.id.both).performClick();
        waitFor(() -> Wallpapers.home != null && Wallpapers.lock != null);
        MainSetting.alwaysApplyZoomFix = false; // the static outlives this test
    }

    @Test
    public void setsACreationAsLiveWallpaper() throws Exception {
        dao.insert(edge(1, "live", 0));
        EdgeData still = edge(1, "still", 0);
        // animationEnabled 0 makes this design static, the case the live button refuses.
        still.animationEnabled = 0;
        dao.insert(still);
        open();
        // Without animation a design cannot be a live wallpaper: the button is off and says why.
        row(list, 2).findViewById(R.id.set).performClick();
        assertFalse(fragment().wallpaperDialog.findViewById(R.id.live_wallpaper).isEnabled());
        assertEquals(View.VISIBLE, fragment().wallpaperDialog.findViewById(R.id.disabled_text).getVisibility());
        // Closed before opening the set dialog of the animated row at position 1.
        fragment().wallpaperDialog.cancel();
        row(list, 1).findViewById(R.id.set).performClick();
        assertEquals(View.GONE, fragment().wallpaperDialog.findViewById(R.id.disabled_text).getVisibility());
        fragment().wallpaperDialog.findViewById(R.id.live_wallpaper).performClick();
        // The live path first stores the design as JSON under edge_data in live_wall_data_pref,
        // and that is checked before the chooser.
        waitFor(() -> activity.getSharedPreferences("live_wall_data_pref", 0).getString("edge_data", null) != null);
        String stored = activity.getSharedPreferences("live_wall_data_pref", 0).getString("edge_data", null);
        assertEquals("live", new Gson().fromJson(stored, WallpaperSettings.class).themeName);
        Intent chooser = null;
        // The chooser intent is started after that background work, so it is polled for up to 100
        // rounds of 20 ms.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        // The chooser must name LiveWallService as the live wallpaper component to preview.
        assertEquals(LiveWallService.class.getName(), ((android.content.ComponentName)
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());
    }
}
