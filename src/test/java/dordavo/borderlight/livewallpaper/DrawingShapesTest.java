/*
 * Tests the DrawingShapes screen, which stamps a chosen symbol along finger strokes, with native
 * graphics so its bitmap can be checked. Activities are started with or without the fromNewHome
 * extra, fed synthetic strokes, and driven through the type, colour, drawing and wallpaper
 * dialogs. The results are read from pixels, the saved brush_style preference, the result intent,
 * MediaStore inserts, and the bitmaps the shadow WallpaperManager records per screen. Saving and
 * setting a wallpaper finish asynchronously, so waitFor polls until a toast, finishing, or the end
 * of drawThread shows the work is done.
 */
package dordavo.borderlight.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.ui.SymbolDrawView;
import app.wallpaper.WallpaperHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingShapesTest {

    /**
     * The extra is put only when true; without it the screen runs in editor mode, where the
     * drawing is handed back as the activity result.
     */
    private static DrawingShapes start(boolean fromNewHome) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawingShapes.class);
        if (fromNewHome) intent.putExtra("fromNewHome", true);
        DrawingShapes shapes = Robolectric.buildActivity(DrawingShapes.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shapes;
    }

    private static void touch(SymbolDrawView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        // a frame: the view paints its pending strokes into its bitmap
        view.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
    }

    /** A horizontal finger stroke at height y across the view. */
    private static void stroke(SymbolDrawView view, float y) {
        // The finger goes down at x 20, moves in 20 px steps to x 300 and lifts there, all at
        // height y.
        touch(view, MotionEvent.ACTION_DOWN, 20, y);
        for (int x = 40; x <= 300; x += 20) touch(view, MotionEvent.ACTION_MOVE, x, y);
        touch(view, MotionEvent.ACTION_UP, 300, y);
    }

    /**
     * Scans rows top up to but not including bottom across the full width, counting opaque pixels
     * with exactly the given RGB; 60 to 160 gives a 100-row band centred on a stroke at y 100.
     */
    private static int count(Bitmap bitmap, int top, int bottom, int rgb) {
        int n = 0;
        for (int y = top; y < bottom; y++)
            for (int x = 0; x < bitmap.getWidth(); x++)
                if (Color.alpha(bitmap.getPixel(x, y)) > 200 && (bitmap.getPixel(x, y) & 0xFFFFFF) == (rgb & 0xFFFFFF)) n++;
        return n;
    }

    /**
     * Polls up to 500 rounds of 10 ms, about 5 s, sleeping for real and advancing the looper each
     * round; the final assert fails the test on a timeout instead of letting it go on.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void strokeStampsSymbolsThenAnotherSymbolAndColourAndSetAsHomeWallpaper() throws Exception {
        DrawingShapes shapes = start(true);
        SymbolDrawView view = shapes.drawingView;
        // The flower symbol is the starting brush.
        assertEquals("✿", view.getType());

        shapes.saveButton.performClick();
        // Saving an empty drawing only shows the toast.
        assertEquals("Draw something first", ShadowToast.getTextOfLatestToast());

        stroke(view, 100);
        int white = count(view.bitmap, 60, 160, Color.WHITE);
        // More than 100 white pixels in the band around y 100.
        assertTrue("symbols stamped along the stroke: " + white, white > 100);

        // another symbol: the type label opens the six-tab grid, tab "Numbers", first cell
        shapes.typeLabel.performClick();
        TabLayout tabs = shapes.typeDialog.findViewById(R.id.tabLayout);
        assertEquals(6, tabs.getTabCount());
        // On the dialog's dark surface the selected tab reads in light text, apart from the others.
        int selectedText = tabs.getTabTextColors().getColorForState(new int[]{android.R.attr.state_selected}, 0);
        assertTrue(Color.luminance(selectedText) > 0.5f);
        assertTrue(selectedText != tabs.getTabTextColors().getDefaultColor());
        // Index 3 is the fourth of the six tabs.
        tabs.getTabAt(3).select();
        GridView grid = shapes.typeDialog.findViewById(R.id.gridView);
        ListAdapter adapter = grid.getAdapter();
        // The cell is built through the adapter and passed to performItemClick, which calls the
        // grid's item click listener for position 0.
        View cell = adapter.getView(0, null, grid);
        grid.performItemClick(cell, 0, adapter.getItemId(0));
        assertEquals("Ⅰ", view.getType());
        assertEquals("Ⅰ", shapes.typeLabel.getText().toString());
        // The chosen symbol is also saved under brush_style in the app's preferences.
        assertEquals("Ⅰ", WallpaperHelper.getAppPreferences(shapes).getString("brush_style", ""));

        // another colour through the colour picker
        shapes.colorButton.performClick();
        // The Cancel text must be light, that is, with a luminance above 0.5.
        assertTrue(Color.luminance(((TextView) shapes.colorPickerDialog.findViewById(R.id.cancel)).getCurrentTextColor()) > 0.5f);
        ((ColorPickerView) shapes.colorPickerDialog.findViewById(R.id.colorPicker)).setColor(Color.RED, false);
        shapes.colorPickerDialog.findViewById(R.id.done).performClick();
        stroke(view, 300);
        assertTrue("red stamps", count(view.bitmap, 260, 360, Color.RED) > 100);
        // An exact match: changing the colour does not repaint the earlier white stamps.
        assertEquals("the first stroke stays", white, count(view.bitmap, 60, 160, Color.WHITE));

        // finish: drawing dialog -> image wallpaper -> home screen
        WallpaperManager manager = WallpaperManager.getInstance(shapes);
        shapes.saveButton.performClick();
        shapes.drawingDialog.findViewById(R.id.image_wallpaper).performClick();
        shapes.wallpaperDialog.findViewById(R.id.home_screen).performClick();
        waitFor(() -> "Wallpaper has been set".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Wallpaper has been set", ShadowToast.getTextOfLatestToast());
        // FLAG_SYSTEM is the home screen wallpaper.
        Bitmap home = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(home);
    }

    @Test
    public void thePlainLineKeepsItsPlainStrokeWhenResized() {
        DrawingShapes shapes = start(true);
        SymbolDrawView view = shapes.drawingView;
        shapes.typeLabel.performClick();
        GridView grid = shapes.typeDialog.findViewById(R.id.gridView);
        // The second cell of the default tab is the plain line.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, grid.getAdapter().getItemId(1));
        assertEquals("━", view.getType());
        shapes.typeLabel.performClick();
        ((android.widget.SeekBar) shapes.typeDialog.findViewById(R.id.seekBar)).setProgress(50);
        shapes.typeDialog.findViewById(R.id.close).performClick();
        stroke(view, 100);
        // a continuous line along y 100, not glyphs stamped apart
        for (int x = 40; x <= 280; x++) assertEquals("x " + x, Color.WHITE, view.bitmap.getPixel(x, 100));
    }

    @Test
    public void fromTheEditorTheDrawingComesBackAsTheResult() throws Exception {
        DrawingShapes shapes = start(false);
        // Without fromNewHome the background button is hidden.
        assertEquals(View.GONE, shapes.findViewById(R.id.background).getVisibility());
        stroke(shapes.drawingView, 100);
        shapes.saveButton.performClick();
        waitFor(shapes::isFinishing);
        assertTrue(shapes.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(shapes).getResultCode());
        // The result's data URI carries a file path, and the file is decoded to confirm the stroke
        // is in it.
        File png = new File(shadowOf(shapes).getResultIntent().getData().getPath());
        assertEquals("drawing.png", png.getName());
        Bitmap back = BitmapFactory.decodeFile(png.getPath());
        assertTrue(count(back, 60, 160, Color.WHITE) > 100);
    }

    @Test
    public void clearBackgroundSizeGalleryAndTheNewMethodForLockAndHome() throws Exception {
        DrawingShapes shapes = start(true);
        SymbolDrawView view = shapes.drawingView;
        stroke(view, 100);
        shapes.findViewById(R.id.btn_clear).performClick();
        // Clear resets tapCount to 0 and wipes the band the stroke covered.
        assertEquals(0, view.tapCount);
        assertEquals(0, count(view.bitmap, 60, 160, Color.WHITE));

        shapes.findViewById(R.id.background).performClick();
        ((ColorPickerView) shapes.colorPickerDialog.findViewById(R.id.colorPicker)).setColor(Color.BLUE, false);
        shapes.colorPickerDialog.findViewById(R.id.done).performClick();
        assertEquals(Color.BLUE, view.getBackgroundColor());

        // size: the dialog's seek bar sets the stamp size; close shuts the dialog
        shapes.typeLabel.performClick();
        int before = view.getStrokeWidth();
        ((android.widget.SeekBar) shapes.typeDialog.findViewById(R.id.seekBar)).setProgress(50);
        // Progress 50 must give a wider stroke than the current setting.
        assertTrue(view.getStrokeWidth() > before);
        shapes.typeDialog.findViewById(R.id.close).performClick();
        assertTrue(!shapes.typeDialog.isShowing());
        stroke(view, 100);

        // save to the gallery: one image inserted into MediaStore
        shapes.saveButton.performClick();
        shapes.drawingDialog.findViewById(R.id.save).performClick();
        waitFor(() -> "Saved to gallery".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Saved to gallery", ShadowToast.getTextOfLatestToast());
        // Exactly one MediaStore insert for one gallery save.
        assertEquals(1, shadowOf(shapes.getContentResolver()).getInsertStatements().size());

        // "Having issue?" -> the new method: the zoom fix box shows; lock screen, then both
        WallpaperManager manager = WallpaperManager.getInstance(shapes);
        shapes.saveButton.performClick();
        shapes.drawingDialog.findViewById(R.id.image_wallpaper).performClick();
        // The "Having issue?" entry is visible in the wallpaper dialog.
        View ask = shapes.wallpaperDialog.findViewById(R.id.ask_issue);
        assertEquals(View.VISIBLE, ask.getVisibility());
        ask.performClick();
        android.app.AlertDialog issue = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Accepting the new method keeps the wallpaper dialog open and shows its method setting
        // once the looper has run the posted work.
        issue.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shapes.wallpaperDialog.isShowing());
        assertEquals(View.VISIBLE, shapes.wallpaperDialog.findViewById(R.id.methodSetting).getVisibility());
        shapes.wallpaperDialog.findViewById(R.id.lock_screen).performClick();
        // Waits for both the lock bitmap and the end of drawThread, so the checks below do not
        // race the drawing work.
        waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK) != null && !shapes.drawThread.isAlive());
        shadowOf(Looper.getMainLooper()).idle();
        // with the zoom fix the drawing is shrunk inside a margin; without it, it is set as drawn
        assertTrue(!shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK).sameAs(view.renderBitmap()));
        // Setting only the lock screen leaves the home wallpaper unset.
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        shapes.saveButton.performClick();
        shapes.drawingDialog.findViewById(R.id.image_wallpaper).performClick();
        shapes.wallpaperDialog.findViewById(R.id.both).performClick();
        waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null && !shapes.drawThread.isAlive());
        shadowOf(Looper.getMainLooper()).idle();
        // With both, the home copy equals the rendered drawing pixel for pixel, unlike the lock
        // copy.
        assertTrue(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).sameAs(view.renderBitmap()));

        shapes.findViewById(R.id.back).performClick();
        // The back button finishes the activity.
        assertTrue(shapes.isFinishing());
    }
}
