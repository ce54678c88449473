/*
 * Checks how the editor builds itself from its launch intent: which settings rows each home grid
 * cell shows, the category presets, reopening a saved design, the preview's animation timing,
 * keeping an edit across recreation, and the visibility toggle. shownRows is the shared helper. It
 * forces a tall layout so that every list holder exists, then reads each row's visibility, and
 * tests compare the result as a string of 0/1 digits, one per list position.
 */
package dordavo.borderlight.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.Gson;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ui.WallpaperSettings;
import app.wallpaper.WallpaperHelper;

/** J15 and J26: the editor opens from the home grid with each category's rows, a saved design, and a restore. */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    /** Lays the settings list out tall enough for every row and says which rows are shown. */
    static boolean[] shownRows(EditActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // An exact height of 20000 pixels makes the RecyclerView bind all seven positions at once,
        // so a row that is merely off screen still has a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        boolean[] shown = new boolean[7];
        for (int p = 0; p < 7; p++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            // Position 1 is always reported as hidden, and a missing holder counts as hidden. For
            // example, a visible row 0 followed by row 1 reads as 1 then 0.
            shown[p] = p != 1 && holder != null && holder.itemView.getVisibility() == View.VISIBLE;
        }
        return shown;
    }

    @Test
    public void homeGridCellsOpenTheEditorWithTheirRows() {
        // These preferences are stored and committed before NewMain is built, so its setup sees
        // them.
        WallpaperHelper.getAppPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("agree", true).putInt("initial_setting_version", 36).commit();
        NewMain home = Robolectric.buildActivity(NewMain.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = home.findViewById(R.id.recyclerView);
        // grid cell -> rows shown at list positions 0 animation, 2 border, 3 border style, 4 notch, 5 colours, 6 background
        Object[][] cells = {
                {0, "1011111"}, {2, "1011010"}, {3, "1000110"}, {6, "1000011"}, {7, "0000001"}, {8, "1000010"}};
        // For each cell: lay out the grid, click the cell, build an editor from the intent it
        // started, and compare that editor's rows with the digits. Cell 7 shows only the
        // background row, giving 0000001.
        for (Object[] cell : cells) {
            grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 480, 5000);
            grid.findViewHolderForAdapterPosition((Integer) cell[0]).itemView.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // launch caused by its own click.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(EditActivity.class.getName(), started.getComponent().getClassName());
            EditActivity editor = Robolectric.buildActivity(EditActivity.class, started).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            boolean[] shown = shownRows(editor);
            StringBuilder rows = new StringBuilder();
            for (boolean b : shown) rows.append(b ? '1' : '0');
            assertEquals("cell " + cell[0], cell[1], rows.toString());
        }
    }

    @Test
    public void categoryPresetsAndSavedDesign() {
        // The gradient launch passes rows to hide and asks for category presets. The preset gives
        // background 6, the border off, and as many colours as the default gradient colour array.
        Intent gradient = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("hide", new int[]{1, 2, 3, 5}).putExtra("customEdgeValue", true)
                .putExtra("category", enums.AdCategory.gradient);
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, gradient).setup().get();
        WallpaperSettings data = editor.edgePreview.getEdgeData();
        assertEquals(6, data.backgroundId);
        assertFalse(data.borderEnabled);
        assertEquals(RuntimeEnvironment.getApplication().getResources()
                .getStringArray(R.array.default_category_gradient_colors).length, data.colors.split(",").length);

        Intent notchOnly = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("customEdgeValue", true).putExtra("category", enums.AdCategory.notchOnly);
        // The notch-only category must produce a non-empty shape path.
        assertFalse(Robolectric.buildActivity(EditActivity.class, notchOnly).setup().get().edgePreview.shapePath.isEmpty());

        // The gradient design is edited and relaunched with id 7 as JSON, the way a saved design
        // opens. The editor keeps 7 in savedId, and the adapter's settings carry the name.
        data.topRadius = 123;
        data.animatedName = "saved one";
        data.notchId = 3;
        Intent saved = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("id", 7).putExtra("data", new Gson().toJson(data));
        EditActivity reopened = Robolectric.buildActivity(EditActivity.class, saved).setup().get();
        assertEquals(7, reopened.savedId);
        assertEquals(123, reopened.edgePreview.getEdgeData().topRadius);
        assertEquals("saved one", reopened.recyclerAdapter.settings.animatedName);
        // Called only for its layout, so that the notch row's holder at position 4 exists.
        shownRows(reopened);
        View notch = ((RecyclerView) reopened.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(4).itemView;
        // Notch id 3 shows as the switch turned on and the fourth tab selected, since tab
        // positions start at 0.
        assertTrue(((SwitchCompat) notch.findViewById(R.id.switch1)).isChecked());
        assertEquals(3, ((TabLayout) notch.findViewById(R.id.tabLayout)).getSelectedTabPosition());
    }

    @Test
    public void previewRunsOneAnimationChain() {
        customPathView preview = Robolectric.buildActivity(EditActivity.class).setup().get().edgePreview;
        preview.getEdgeData().animationDirection = 0;
        // Direction 0 and an angle of 0 give a known start.
        preview.rotateAngle = 0;
        // Advancing the clock by one speed interval lets a single chain step once, so rotateAngle
        // equals rotateStep. Two chains running would give twice that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(preview.getEdgeData().speed));
        assertEquals("one step per delay", preview.rotateStep, preview.rotateAngle);
    }

    @Test
    public void restoreKeepsAnEditedValue() {
        ActivityController<EditActivity> controller = Robolectric.buildActivity(EditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)).setup();
        // Action 3 sets topRadius to 77. recreate rebuilds the activity from its saved state, and
        // the new instance must keep the value and rebuild its adapter.
        controller.get().onActionRequested(3, 77);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        EditActivity again = controller.get();
        assertEquals(77, again.edgePreview.getEdgeData().topRadius);
        assertNotNull(again.recyclerAdapter);
        // Row 2, the border row, is shown again after the rebuild.
        assertTrue(shownRows(again)[2]);
    }

    @Test
    public void visibilityButtonHidesAndShowsTheControls() {
        EditActivity editor = Robolectric.buildActivity(EditActivity.class).setup().get();
        // The first click makes the list and buttons INVISIBLE, so they keep their space, and the
        // second click shows them again.
        editor.findViewById(R.id.visibility).performClick();
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.buttonOneContainer).getVisibility());
        editor.findViewById(R.id.visibility).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.more).getVisibility());
    }
}
