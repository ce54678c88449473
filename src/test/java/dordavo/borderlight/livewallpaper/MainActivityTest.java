/*
 * Robolectric tests for MainActivity, reached from NewMain's home grid or built directly. They
 * cover how the sections of its home list match the template DAO, the first-run template import,
 * the toolbar settings item, the bottom navigation and the settings switch for the recent row.
 * Before each test, freshApp rebuilds the database, and the edge, row and waitFor helpers from
 * CreationFragmentTest insert designs, reach list rows and poll until loading finishes. Started
 * activities are read from Robolectric's queue, and the next activity is built only where a test
 * passes it the captured intent.
 */
package dordavo.borderlight.livewallpaper;

import static app.ui2.CreationFragmentTest.edge;
import static app.ui2.CreationFragmentTest.row;
import static app.ui2.CreationFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.edgedata.EdgeData;
import app.edgedata.EdgeDataDao;
import app.ui.WallpaperSettings;
import app.ui2.CreationFragment;
import app.ui2.HomeFragment;
import app.ui2.WallpaperPickerFragment;
import app.wallpaper.WallpaperHelper;
import app.wallpaper.ui.HomeSectionAdapter;
import app.wallpaper.ui.SavedItemAdapter;
import dordavo.borderlight.livewallpaper.databases.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Template DAO of the database rebuilt before each test, read for the expected contents of
     * each section.
     */
    private EdgeDataDao dao;

    @Before
    public void freshApp() {
        // Clearing the static instance makes getInstance build a new database, so a database left
        // in the static field by an earlier test is not reused.
        AppDatabase.instance = null;
        dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).templateDao();
    }

    /**
     * Compares by theme name in a set, so order is ignored and two designs with the same name
     * count once.
     */
    private static Set<String> names(List<EdgeData> list) {
        Set<String> names = new HashSet<>();
        for (EdgeData e : list) names.add(e.themeName);
        return names;
    }

    /** Waits for the home sections and returns the list that shows them. */
    private static RecyclerView sections(MainActivity activity) throws InterruptedException {
        // The fragment, its list and the list's adapter appear after asynchronous work, so this
        // polls until the list carries a HomeSectionAdapter whose sections can be read.
        waitFor(() -> activity.findViewById(R.id.fragment_container) != null
                && activity.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter() instanceof HomeSectionAdapter);
        return activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void opensFromTheHomeGridAndListsItsSectionsWhoseCardsOpenTheEditor() throws Exception {
        // With the agreement stored, NewMain goes straight to its grid instead of starting
        // TermsActivity as it does on a fresh install in NewMainStartTest.
        WallpaperHelper.getAppPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("agree", true).commit();
        NewMain home = Robolectric.buildActivity(NewMain.class).setup().get();
        waitFor(() -> home.findViewById(R.id.recyclerView) != null);
        // Inserted after the grid exists but before MainActivity is built, so MainActivity's first
        // section already includes it.
        dao.insert(edge(1, "mine", 0));
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        // Row 9 is the tenth grid cell, which NewMainStartTest's table maps to MainActivity.
        row(grid, 9).performClick();
        Intent tabbed = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tabbed.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, tabbed).setup().get();
        RecyclerView list = sections(activity);
        HomeSectionAdapter adapter = (HomeSectionAdapter) list.getAdapter();
        // Eight sections but ten adapter items: section s is shown at row s + 1 (section 0 at row
        // 1, section 7 at row 8), so two rows are not sections.
        assertEquals(8, adapter.sections.size());
        assertEquals(10, adapter.getItemCount());
        // Section 0 holds every stored design, checked by name against getAll.
        assertEquals(names(dao.getAll()), names(adapter.sections.get(0)));
        assertEquals(6, adapter.sections.get(1).size());
        // Tag t is section t + 1 and row t + 2, e.g. tag 3 is section 4 at row 5, whose title view
        // must read titles[4].
        for (int tag = 1; tag <= 6; tag++) {
            assertEquals(names(dao.getByTag(tag)), names(adapter.sections.get(tag + 1)));
            assertEquals(adapter.titles[tag + 1], ((TextView) row(list, tag + 2).findViewById(R.id.title)).getText().toString());
        }

        // The first section: the header opens a blank editor, a card the editor with its design.
        RecyclerView recent = row(list, 1).findViewById(R.id.recyclerView);
        // The recent row has an add header at position 0, so the saved design is at position 1.
        assertTrue(((SavedItemAdapter) recent.getAdapter()).hasAddHeader);
        row(recent, 0).findViewById(R.id.linear).performClick();
        Intent blank = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), blank.getComponent().getClassName());
        // No "id" extra is what makes the editor start blank.
        assertFalse(blank.hasExtra("id"));
        row(recent, 1).performClick();
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), card.getComponent().getClassName());
        // The card's intent must carry the stored id and the design as JSON; parsing it back as
        // WallpaperSettings checks the theme name survived.
        EdgeData mine = dao.getItems(1).get(0);
        assertEquals(mine.id, card.getIntExtra("id", -1));
        assertEquals("mine", new Gson().fromJson(card.getStringExtra("data"), WallpaperSettings.class).themeName);

        // Row 5 is section 4 (tag 3); its position 0 is items.get(0), and the intent must carry
        // that item's id and colours.
        RecyclerView notch = row(list, 5).findViewById(R.id.recyclerView);
        row(notch, 0).performClick();
        Intent template = shadowOf(activity).getNextStartedActivity();
        EdgeData shown = ((SavedItemAdapter) notch.getAdapter()).items.get(0);
        assertEquals(shown.id, template.getIntExtra("id", -1));
        assertEquals(shown.colors, new Gson().fromJson(template.getStringExtra("data"), WallpaperSettings.class).colors);
    }

    @Test
    public void firstRunImportsTheTemplatesThenTheMenuOpensSettingsAndTheBottomNavigationSwitchesScreens() throws Exception {
        // Built with no prior agreement or data, so MainActivity itself must run the first-run
        // import.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        sections(activity);
        // The import records setting version 36 and leaves 14 rows under getItems(0).
        assertEquals(36, WallpaperHelper.getAppPreferences(activity).getInt("initial_setting_version", -1));
        assertEquals(14, dao.getItems(0).size());

        Toolbar toolBar = activity.findViewById(R.id.toolBar);
        // performIdentifierAction runs the item's handler without rendering the menu.
        toolBar.getMenu().performIdentifierAction(R.id.settings, 0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigation1);
        // The fragment switch is posted, so the main looper must idle before findFragmentById sees
        // the new fragment.
        activity.findViewById(R.id.nav_creations).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CreationFragment);
        assertEquals(R.id.nav_creations, navigation.getSelectedItemId());
        activity.findViewById(R.id.nav_templates).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof WallpaperPickerFragment);
        activity.findViewById(R.id.nav_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        // Waits for the home list to be rebuilt after switching back.
        sections(activity);
        // Back on the templates, the first page lists every template again.
        activity.findViewById(R.id.nav_templates).performClick();
        // The pager builds its pages only once laid out, so each poll measures and lays out the
        // decor view at 480x800 before reading the first page; it succeeds when that page's
        // adapter has 17 items.
        waitFor(() -> {
            activity.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            activity.getWindow().getDecorView().layout(0, 0, 480, 800);
            View pager = activity.findViewById(R.id.viewPager);
            RecyclerView page = pager == null ? null : pager.findViewById(R.id.recyclerView);
            return page != null && page.getAdapter() != null && page.getAdapter().getItemCount() == 17;
        });
    }

    @Test
    public void theRecentSectionFollowsTheSettingsSwitch() throws Exception {
        // The controller is kept so the activity can be paused and resumed after each settings
        // change.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = sections(controller.get());
        // A non-zero height shows the recent row is visible by default.
        assertTrue(row(list, 1).getHeight() > 0);
        // Each click toggles the switch, so the first pass hides the row and the second shows it
        // again; the array order must match.
        for (boolean shown : new boolean[]{false, true}) {
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ((SettingsActivity.SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.settings))
                    .findPreference("recent_tab_visibility").performClick();
            // Pausing and resuming is what makes MainActivity pick up the changed switch.
            controller.pause().resume();
            View recent = row(list, 1);
            assertEquals(shown, recent.getVisibility() == View.VISIBLE && recent.getHeight() > 0);
            // Row 2 stays visible in both passes: only the recent row follows the switch.
            assertTrue(row(list, 2).getHeight() > 0);
        }
    }
}
