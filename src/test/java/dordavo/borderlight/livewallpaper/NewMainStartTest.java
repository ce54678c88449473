/*
 * Tests the launcher path of a fresh install: NewMain starts the terms screen, accepting stores
 * the agreement, and NewMain's first run fills the database and external files before showing a
 * ten-cell grid. They also check what each grid cell starts. startFresh is static and
 * package-visible so RatingPromptTest uses it as its first app open. Each click leaves one intent
 * in Robolectric's started-activity queue, and the tests consume them in order.
 */
package dordavo.borderlight.livewallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.wallpaper.WallpaperHelper;
import dordavo.borderlight.livewallpaper.databases.AppDatabase;
import enums.AdCategory;

@RunWith(RobolectricTestRunner.class)
public class NewMainStartTest {

    /** A fresh install: launcher → terms → accept → NewMain's first run → home grid. */
    static NewMain startFresh() throws InterruptedException {
        // Drops the cached database so the first-run setup writes into a new one.
        AppDatabase.instance = null;
        NewMain launcher = Robolectric.buildActivity(NewMain.class).setup().get();
        // With no agreement stored, the first activity NewMain starts is TermsActivity.
        Intent terms = shadowOf(launcher).getNextStartedActivity();
        assertEquals(TermsActivity.class.getName(), terms.getComponent().getClassName());

        TermsActivity termsActivity = Robolectric.buildActivity(TermsActivity.class, terms).setup().get();
        // The two link buttons are only checked by a substring of each intent's data.
        termsActivity.findViewById(R.id.privacy).performClick();
        assertTrue(shadowOf(termsActivity).getNextStartedActivity().getDataString().contains("privacy-policy"));
        termsActivity.findViewById(R.id.terms).performClick();
        assertTrue(shadowOf(termsActivity).getNextStartedActivity().getDataString().contains("terms-of-use"));
        // Accepting both stores "agree" and starts NewMain again with the intent the next step
        // builds from.
        termsActivity.findViewById(R.id.button).performClick();
        assertTrue(WallpaperHelper.getAppPreferences(termsActivity).getBoolean("agree", false));
        Intent home = shadowOf(termsActivity).getNextStartedActivity();
        assertEquals(NewMain.class.getName(), home.getComponent().getClassName());

        NewMain main = Robolectric.buildActivity(NewMain.class, home).setup().get();
        // Polls up to 300 times at 50 ms (about 15 s) for the first-run setup to produce the grid,
        // idling the main looper each time so posted work runs.
        for (int i = 0; i < 300 && main.findViewById(R.id.recyclerView) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        assertNotNull(grid);
        // Zero is an UNSPECIFIED measure spec; laying out 4000 px tall lets all ten cells become
        // children, which the tests reach with getChildAt.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void acceptingTermsRunsTheFirstSetupAndShowsTheTenCategories() throws Exception {
        NewMain main = startFresh();
        assertEquals(36, WallpaperHelper.getAppPreferences(main).getInt("initial_setting_version", -1));
        assertEquals(14, AppDatabase.getInstance(main).templateDao().getItems(0).size());
        // The first run also copies drawings, a font and export files to external storage.
        File files = main.getExternalFilesDir(null);
        assertTrue(new File(files, "Drawings/15.png").exists());
        assertTrue(new File(files, "fonts/Righteous-Regular.ttf").exists());
        assertTrue(new File(files, "export").list().length > 0);

        RecyclerView grid = main.findViewById(R.id.recyclerView);
        assertEquals(10, grid.getAdapter().getItemCount());
        // Child count equal to item count confirms the tall layout made every cell a real view.
        assertEquals(10, grid.getChildCount());
        assertEquals("Templates", ((TextView) grid.getChildAt(1).findViewById(R.id.name)).getText().toString());
        // NewMain was built twice, before and after the terms, yet the open counter is 1.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("rating_pref", 0).getInt("app_open", 0));
    }

    @Test
    public void eachCategoryCellOpensTheScreenOpenCategoryNames() throws Exception {
        NewMain main = startFresh();
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        // Each row gives, for cell i, the activity started, the "category" extra and the "hide"
        // array; customEdgeValue must be true exactly when a hide array is sent.
        Object[][] expected = {
                {EditActivity.class, AdCategory.creteNew, null},
                {TemplatesActivity.class, null, null},
                {EditActivity.class, AdCategory.borderOnly, new int[]{3, 5}},
                {EditActivity.class, AdCategory.notchOnly, new int[]{1, 2, 5}},
                {CreationActivity.class, null, null},
                {DrawingShapes.class, null, null},
                {EditActivity.class, AdCategory.nameWallpaper, new int[]{1, 2, 3}},
                {EditActivity.class, AdCategory.solidColor, new int[]{0, 1, 2, 3, 4}},
                {EditActivity.class, AdCategory.gradient, new int[]{1, 2, 3, 5}},
                {MainActivity.class, null, null},
        };
        for (int i = 0; i < 10; i++) {
            grid.getChildAt(i).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) expected[i][0]).getName(), started.getComponent().getClassName());
            assertEquals(expected[i][1], started.getSerializableExtra("category"));
            assertArrayEquals((int[]) expected[i][2], started.getIntArrayExtra("hide"));
            assertEquals(expected[i][2] != null, started.getBooleanExtra("customEdgeValue", false));
        }
        // An empty queue after ten reads shows each click started exactly one activity.
        assertTrue(shadowOf(main).getNextStartedActivity() == null);
        // Cell 5 also carries fromNewHome, checked apart since the table has no column for it.
        grid.getChildAt(5).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("fromNewHome", false));
    }

    @Test
    public void theCategoryNewMainSendsArrivesInEditActivityAsTheSameConstant() throws Exception {
        NewMain main = startFresh();
        ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(8).performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        // Created only: the editor's colour row reposts itself without end once the looper idles.
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, sent).create().get();
        // assertSame holds because a serialized enum is read back as the same constant.
        assertSame(AdCategory.gradient, edit.category);
        // The editor's preview ends with background id 6 for the gradient category.
        assertEquals(6, edit.edgePreview.getEdgeData().backgroundId);
    }
}
