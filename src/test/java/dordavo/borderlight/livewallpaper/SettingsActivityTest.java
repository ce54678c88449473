/*
 * Tests the settings screen. It covers switches that write both the app preferences and
 * MainSetting, restoring defaults, the list colours, export and import of user creations as a .ueb
 * zip archive, deleting all creations, clearing the live wallpaper, and the contact, licence and
 * about entries. Before each test, open rebuilds the database and activity and captures the
 * SettingsFragment. click, waitFor and the button helpers then drive preferences and the last
 * dialog as a user would. The import tests change MainSetting's static device size, so
 * restoreDeviceSize puts it back after each test.
 */
package dordavo.borderlight.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import android.graphics.Color;

import androidx.preference.ListPreference;
import androidx.recyclerview.widget.RecyclerView;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.google.gson.Gson;

import app.edgedata.EdgeData;
import app.edgedata.EdgeDataDao;
import app.wallpaper.WallpaperHelper;
import dordavo.borderlight.livewallpaper.Util.MainSetting;
import dordavo.borderlight.livewallpaper.databases.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private SettingsActivity activity;
    private SettingsActivity.SettingsFragment fragment;

    /**
     * JUnit builds a new instance per test, so these capture the size in place before each test
     * for restoreDeviceSize.
     */
    private final int width = MainSetting.deviceFullWidth, height = MainSetting.deviceFullHeight;

    @After
    public void restoreDeviceSize() {
        MainSetting.deviceFullWidth = width;
        MainSetting.deviceFullHeight = height;
    }

    @Before
    public void open() {
        AppDatabase.instance = null;
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (SettingsActivity.SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    private void click(String key) {
        // Idling after the click lets posted dialogs and toasts appear before a test asserts on
        // them.
        fragment.findPreference(key).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and advancing the looper 10 ms each time, so
     * background work and delayed posts both progress; the final assertion fails if the condition
     * never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    /** The dialog button with this text, in the dialog last shown. */
    private static Button button(String text) {
        return button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search of the view tree for the first Button whose text matches exactly; returns
     * null when none does.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return (Button) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Every call gives the same design apart from its name.
     */
    private static EdgeData creation(String name) {
        return new EdgeData(MainSetting.userCreation, name, 80, 90, 16, 2, 540, 30, 40, 200, 60, 10, 20,
                1, 2, 1, 5, 6, 48, 300, 900, 1, "Name", "*", "font.ttf", null, null, "-65536,-16776961,",
                1, "-1", 1080, 2340, 0, "0.46", "#", null, null, 3, 0, 1, 36, 120, 500, 0, 1);
    }

    @Test
    public void switchesStoreTheirValueAndMainSettingAndRestoreDefaultsResetsThem() {
        SharedPreferences prefs = WallpaperHelper.getAppPreferences(activity);
        SwitchPreferenceCompat preview = fragment.findPreference("home_screen_preview");
        assertTrue(preview.isChecked());
        click("home_screen_preview");
        assertFalse(prefs.getBoolean("home_screen_preview", true));
        assertFalse(MainSetting.homeScreenPreview);
        click("recent_tab_visibility");
        assertFalse(prefs.getBoolean("recent_tab_visibility", true));
        assertFalse(MainSetting.recentTabVisibility);
        ((ListPreference) fragment.findPreference("layout_style")).setValue("old");

        click("restore_default_setting");
        assertTrue(preview.isChecked());
        assertTrue(prefs.getBoolean("home_screen_preview", false));
        assertTrue(MainSetting.homeScreenPreview);
        assertEquals("categorised", prefs.getString("layout_style", ""));
        assertEquals("Default setting restored", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theListReadsOnTheDarkWindowInLightMode() {
        RecyclerView list = fragment.getListView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // Child 1 is a row with a title; light text on a very dark background is what the test
        // requires in light mode.
        TextView title = list.getChildAt(1).findViewById(android.R.id.title);
        assertTrue(Color.luminance(title.getCurrentTextColor()) > 0.5f);
        assertTrue(Color.luminance(activity.getColor(R.color.main_background)) < 0.1f);
    }

    @Test
    public void exportedArchiveOfTwoCreationsImportsBackAfterDeleteAll() throws Exception {
        // A 540x1170 device makes the import rescale designs stored for a 1080-wide one.
        MainSetting.deviceFullWidth = 540;
        MainSetting.deviceFullHeight = 1170;
        EdgeDataDao dao = AppDatabase.getInstance(activity).templateDao();
        dao.insert(creation("one"));
        dao.insert(creation("two"));

        click("export_import");
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Import / Export", title.getText().toString());
        assertTrue(title.isShown());
        // Export runs in the background, so the test waits for the chooser to start.
        button("Export").performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(shared.getPath().endsWith(".ueb"));
        // The archive's location is rebuilt from the external cache dir and the shared Uri's last
        // segment.
        File archive = new File(activity.getExternalCacheDir(), shared.getLastPathSegment());
        assertTrue(archive.length() > 0);

        click("delete_all");
        button("Delete all").performClick();
        waitFor(() -> "All creations deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, dao.getItems(MainSetting.userCreation).size());
        // The progress dialog must be closed once deleting finishes.
        assertFalse(fragment.getProgressDialog().isShowing());

        click("export_import");
        button("Import").performClick();
        // Import asks for a file with GET_CONTENT; receiveResult hands back the exported archive
        // as if the user had picked it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(archive)));
        waitFor(() -> "Imported".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, dao.getItems(MainSetting.userCreation).size());
        assertFalse(fragment.getProgressDialog().isShowing());
        // each creation is rescaled from its stored device (1080 wide) to this one (540)
        EdgeData back = dao.getItems(MainSetting.userCreation).get(0);
        // At a scale of 540/1080 = 0.5, 150 and 450 come from stored values of 300 and 900.
        assertEquals(150, back.textHorizontal);
        assertEquals(450, back.textVertical);
        assertEquals(540, back.deviceWidth);
    }

    @Test
    public void anArchiveFromAnotherInstallAddsToItsDesignsAndReplacesNone() throws Exception {
        EdgeDataDao dao = AppDatabase.getInstance(activity).templateDao();
        dao.insert(creation("mine"));
        // exported elsewhere, as the export writes it: the design there had the same uid, 1
        EdgeData theirs = creation("theirs");
        // Gives the imported design the same id as the stored one, so two rows afterwards show
        // import adds instead of overwriting.
        theirs.id = 1;
        File archive = new File(activity.getExternalCacheDir(), "other.ueb");
        // A single JSON entry named like the export's entries, enough for import to read it.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            zip.putNextEntry(new ZipEntry("edge_template0.ue"));
            zip.write(new Gson().toJson(theirs).getBytes());
        }

        click("export_import");
        button("Import").performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(archive)));
        waitFor(() -> "Imported".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, dao.getItems(MainSetting.userCreation).size());
    }

    @Test
    public void aFileNotNamedUebIsRefused() throws Exception {
        click("export_import");
        button("Import").performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The file is never written; only the name without the .ueb ending is needed to get "Wrong
        // file" and a closed progress dialog.
        File wrong = new File(activity.getExternalCacheDir(), "templates.zip");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(wrong)));
        waitFor(() -> "Wrong file".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !fragment.getProgressDialog().isShowing());
    }

    /** Robolectric's wallpaper manager keeps no state for clear(): this one counts the calls. */
    @Implements(WallpaperManager.class)
    public static class CountingWallpaperManager extends ShadowWallpaperManager {
        /**
         * Static, so the test resets it before use.
         */
        static int cleared;

        @Implementation
        protected void clear() {
            cleared++;
        }
    }

    @Test
    @Config(shadows = CountingWallpaperManager.class)
    public void clearLiveWallpaperReachesTheWallpaperManager() {
        // Reset first because the static counter keeps its value across tests.
        CountingWallpaperManager.cleared = 0;
        click("clear_live_wallpaper");
        assertEquals(1, CountingWallpaperManager.cleared);
        // Clearing shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactFeedbackAndPrivacyStartTheirIntents() {
        // Contact opens a mailto address with no subject; feedback uses the same action with a
        // fixed subject.
        click("contact");
        Intent contact = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, contact.getAction());
        assertEquals("mailto", contact.getData().getScheme());
        assertEquals("feedback@mail.example", contact.getData().getSchemeSpecificPart());
        assertNull(contact.getStringExtra(Intent.EXTRA_SUBJECT));
        click("feedback");
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("Feedback for edge lighting", feedback.getStringExtra(Intent.EXTRA_SUBJECT));
        click("privacy_policy");
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
    }

    @Test
    public void licenceAndAboutShowTheirPagesAndUpPopsAboutThenCloses() {
        click("license");
        Dialog licences = ShadowDialog.getLatestDialog();
        assertTrue(licences.isShowing());
        assertTrue(licences instanceof AlertDialog);

        // About replaces the content with a page showing the version; the first Up pops it and
        // keeps the activity, the second finishes it.
        click("about");
        TextView version = activity.findViewById(R.id.version);
        assertEquals("Version 5.6", version.getText().toString());
        activity.onSupportNavigateUp();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.version));
        assertFalse(activity.isFinishing());
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
    }
}
