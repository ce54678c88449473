/*
 * Robolectric tests that drive the template picker screen end to end: the seven tag tabs, opening
 * a template in the editor, and setting a template as an image or live wallpaper. Each test calls
 * open() first and then page() for the tab it uses, because the page fragments and their lists
 * exist only after the pager has been laid out. Statics shared with CreationFragmentTest are reset
 * in firstRun and read by the assertions. Those statics are the bitmaps captured by its wallpaper
 * shadow and the zoom-fix flag.
 */
package app.ui2;

import static app.ui2.CreationFragmentTest.row;
import static app.ui2.CreationFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.edgedata.EdgeData;
import app.edgedata.EdgeDataDao;
import app.tabs.TabTitles;
import app.ui.WallpaperSettings;
import app.wallpaper.WallpaperHelper;
import app.wallpaper.ui.CreationAdapter;
import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.LiveWallService;
import dordavo.borderlight.livewallpaper.R;
import dordavo.borderlight.livewallpaper.SavedItem;
import dordavo.borderlight.livewallpaper.TemplatesActivity;
import dordavo.borderlight.livewallpaper.Util.MainSetting;
import dordavo.borderlight.livewallpaper.databases.AppDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CreationFragmentTest.Wallpapers.class)
public class WallpaperPickerFragmentTest {

    /**
     * Template DAO filled by the import in firstRun; the tests compare what each page shows with
     * what it returns.
     */
    private EdgeDataDao dao;
    /**
     * Set only by open(), so every test must call open() before touching views.
     */
    private TemplatesActivity activity;

    /** The first run's template import, as the start screen does it. */
    @Before
    public void firstRun() {
        // Static state outlives each test under Robolectric, so the captured wallpapers, the
        // zoom-fix flag and the database singleton field are cleared before the import runs again.
        CreationFragmentTest.Wallpapers.home = CreationFragmentTest.Wallpapers.lock = null;
        MainSetting.alwaysApplyZoomFix = false;
        AppDatabase.instance = null;
        // The edge-data setting is initialised before importTemplates, in the order the start
        // screen uses.
        MainSetting.initEdgeDataSetting(2340, 1080);
        MainSetting.importTemplates(RuntimeEnvironment.getApplication());
        dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).templateDao();
    }

    /** Shows page `tab` and waits for its list; returns it. */
    private RecyclerView page(int tab) throws InterruptedException {
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // Passing false switches the page without a smooth scroll, so no scroll animation has to
        // finish first.
        pager.setCurrentItem(tab, false);
        View decor = activity.getWindow().getDecorView();
        // Each poll measures and lays out the whole window at 480 by 800, which lets ViewPager2
        // create and attach the page. The wait ends once that page's fragment has a view whose
        // list has an adapter.
        waitFor(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 480, 800);
            // "f" plus the position is the tag ViewPager2's fragment adapter gives its pages.
            TemplateListFragment page = (TemplateListFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + tab);
            return page != null && page.getView() != null
                    && ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter() != null;
        });
        TemplateListFragment page = (TemplateListFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + tab);
        // The page's "tag" argument must equal its tab index, which is how each page knows which
        // template tag to list.
        assertEquals(tab, page.getArguments().getInt("tag"));
        return page.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Keeps the order of the list, so comparing the results also checks the order in which
     * templates are shown.
     */
    private static List<String> names(List<EdgeData> list) {
        List<String> names = new ArrayList<>();
        for (EdgeData e : list) names.add(e.themeName);
        return names;
    }

    private void open() {
        // setup() runs the activity through create, start and resume; idling the main looper then
        // runs the work those steps posted.
        activity = Robolectric.buildActivity(TemplatesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sevenTabsEachListingTheTemplatesOfItsTagWithAnEmptyBanner() throws Exception {
        open();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Each of the seven tabs must be titled by TabTitles and list its templates. Tab 0 lists
        // dao.getItems(0), and every other tab lists dao.getByTag(tab).
        assertEquals(7, tabs.getTabCount());
        for (int tab = 0; tab < 7; tab++) {
            assertEquals(TabTitles.getTitle(tab), tabs.getTabAt(tab).getText().toString());
            CreationAdapter adapter = (CreationAdapter) page(tab).getAdapter();
            List<EdgeData> shown = new ArrayList<>();
            for (int i = 0; i < adapter.getItemCount(); i++)
                if (adapter.getItemViewType(i) == 1) shown.add(adapter.items.get(i));
            List<EdgeData> expected = tab == 0 ? dao.getItems(0) : dao.getByTag(tab);
            // Requiring more than one template keeps two empty lists from passing as equal.
            assertTrue(expected.size() > 1);
            assertEquals(names(expected), names(shown));
        }
        RecyclerView all = page(0);
        for (int i = 1; i < all.getAdapter().getItemCount(); i++) {
            // Positions 7, 14 and so on are skipped, and position 0 is never visited because the
            // loop starts at 1. For example, with 16 rows the loop waits on rows 1 to 6, 8 to 13
            // and 15.
            if (i % 7 == 0) continue; // the zero-height ad slots
            int position = i;
            waitFor(() -> ((SavedItem) row(all, position).findViewById(R.id.savedItem)).initialized);
        }
        assertEquals("Solid color", tabs.getTabAt(6).getText().toString());
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void editOpensTheEditorWithTheTemplate() throws Exception {
        open();
        RecyclerView list = page(2);
        EdgeData first = dao.getByTag(2).get(0);
        // Row 1 holds the first template of tag 2, since row 0 is not a template row. Its edit
        // button is clicked.
        row(list, 1).findViewById(R.id.edit).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), started.getComponent().getClassName());
        // The editor receives the template's database id and its settings as JSON under "data".
        // The test checks that the name and colours survive the round trip.
        assertEquals(first.id, started.getIntExtra("id", -1));
        WallpaperSettings data = new Gson().fromJson(started.getStringExtra("data"), WallpaperSettings.class);
        assertEquals(first.themeName, data.themeName);
        assertEquals(first.colors, data.colors);
    }

    @Test
    public void setsATemplateAsImageWallpaperOnHomeLockAndBoth() throws Exception {
        open();
        RecyclerView list = page(0);
        TemplateListFragment fragment = (TemplateListFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        // Setting a template takes three steps: the row's set button, then the image option in the
        // wallpaper dialog, then a target in the image dialog. The captured home bitmap appears
        // once the work finishes.
        row(list, 1).findViewById(R.id.set).performClick();
        fragment.wallpaperDialog.findViewById(R.id.image_wallpaper).performClick();
        fragment.imageDialog.findViewById(R.id.home_screen).performClick();
        waitFor(() -> CreationFragmentTest.Wallpapers.home != null);
        // Choosing home only must leave the lock screen untouched.
        assertEquals(null, CreationFragmentTest.Wallpapers.lock);

        row(list, 1).findViewById(R.id.set).performClick();
        fragment.wallpaperDialog.findViewById(R.id.image_wallpaper).performClick();
        fragment.imageDialog.findViewById(R.id.lock_screen).performClick();
        waitFor(() -> CreationFragmentTest.Wallpapers.lock != null);

        // "Having issue?" reopens the options with the zoom fix; its box makes that the default.
        row(list, 1).findViewById(R.id.set).performClick();
        fragment.wallpaperDialog.findViewById(R.id.image_wallpaper).performClick();
        fragment.imageDialog.findViewById(R.id.ask_issue).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CheckBox box = fragment.imageDialog.findViewById(R.id.methodSetting);
        assertEquals(View.VISIBLE, box.getVisibility());
        // The box is marked pressed before being checked, as a real tap would leave it.
        box.setPressed(true);
        box.setChecked(true);
        // Checking the box is stored as the "always_apply_zoom_fix" preference.
        assertTrue(WallpaperHelper.getAppPreferences(activity).getBoolean("always_apply_zoom_fix", false));
        // Both captures are cleared first, so the wait below proves that "both" set each of them
        // again.
        CreationFragmentTest.Wallpapers.home = CreationFragmentTest.Wallpapers.lock = null;
        fragment.imageDialog.findViewById(R.id.both).performClick();
        waitFor(() -> CreationFragmentTest.Wallpapers.home != null && CreationFragmentTest.Wallpapers.lock != null);
        MainSetting.alwaysApplyZoomFix = false; // the static outlives this test
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void havingIssueSetsTheTemplateWithTheZoomFixWhileItsBoxStaysUnchecked() throws Exception {
        open();
        RecyclerView list = page(0);
        TemplateListFragment fragment = (TemplateListFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        row(list, 1).findViewById(R.id.set).performClick();
        fragment.wallpaperDialog.findViewById(R.id.image_wallpaper).performClick();
        fragment.imageDialog.findViewById(R.id.home_screen).performClick();
        waitFor(() -> CreationFragmentTest.Wallpapers.home != null);
        // The home bitmap set without the zoom fix, kept to compare with the one set through
        // "Having issue?".
        Bitmap plain = CreationFragmentTest.Wallpapers.home;
        CreationFragmentTest.Wallpapers.home = null;

        row(list, 1).findViewById(R.id.set).performClick();
        fragment.wallpaperDialog.findViewById(R.id.image_wallpaper).performClick();
        fragment.imageDialog.findViewById(R.id.ask_issue).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment.imageDialog.findViewById(R.id.home_screen).performClick();
        waitFor(() -> CreationFragmentTest.Wallpapers.home != null);
        // The bitmap set after confirming "Having issue?" must differ from the plain one, even
        // though the box was never checked.
        assertFalse("shrunk by the zoom fix", CreationFragmentTest.Wallpapers.home.sameAs(plain));
    }

    @Test
    public void setsATemplateAsLiveWallpaper() throws Exception {
        open();
        RecyclerView list = page(5);
        EdgeData template = dao.getByTag(5).get(0);
        TemplateListFragment fragment = (TemplateListFragment) activity.getSupportFragmentManager().findFragmentByTag("f5");
        row(list, 1).findViewById(R.id.set).performClick();
        fragment.wallpaperDialog.findViewById(R.id.live_wallpaper).performClick();
        Intent chooser = null;
        // The chooser intent may start only after later looper work. The loop polls up to 200
        // times with 20 ms sleeps, about 4 s; if the intent never starts, chooser stays null and
        // the next line fails.
        for (int i = 0; i < 200 && chooser == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        // The system live-wallpaper chooser must be asked to preview LiveWallService.
        assertEquals(LiveWallService.class.getName(), ((ComponentName)
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)).getClassName());
        // The chosen template is stored as JSON under "edge_data" in private preferences, where
        // the test reads it back.
        String stored = activity.getSharedPreferences("live_wall_data_pref", 0).getString("edge_data", null);
        assertEquals(template.themeName, new Gson().fromJson(stored, WallpaperSettings.class).themeName);
    }
}
