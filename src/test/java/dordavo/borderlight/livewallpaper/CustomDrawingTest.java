/*
 * Tests the CustomDrawing screen with native graphics so that pixels are real. The tests feed
 * synthetic touches to its DrawingView and read the view's bitmap back pixel by pixel. They check
 * clear, undo during a stroke, a wider stroke width, a colour chosen in the picker, and saving to
 * a PNG. The helpers measure a stroke's thickness in one column, so each result is a count that
 * can be compared before and after an action.
 */
package dordavo.borderlight.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.ui.DrawingView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomDrawingTest {

    /**
     * Down and event times are equal and the meta state is 0. The draw into a throwaway 10 by 10
     * canvas only makes the view run its onDraw; that canvas is never read.
     */
    private static void touch(DrawingView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        view.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
    }

    /** Pixels of the given colour in column x of the bitmap. */
    private static int column(Bitmap bitmap, int x, int rgb) {
        // Counts the pixels in column x with alpha above 200 and exactly the given RGB.
        // Anti-aliased edges are left out, so the count approximates the stroke's thickness there;
        // a 12 px white line crossing the column gives about 12.
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++)
            if (Color.alpha(bitmap.getPixel(x, y)) > 200 && (bitmap.getPixel(x, y) & 0xFFFFFF) == (rgb & 0xFFFFFF)) n++;
        return n;
    }

    /**
     * Depth-first search returning the first ColorPickerView in the tree, or null. The picker
     * dialog's view is reached this way rather than by id.
     */
    private static ColorPickerView find(View view) {
        if (view instanceof ColorPickerView) return (ColorPickerView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void strokeUndoOtherWidthAndColourThenSavedAsPngInDrawings() throws Exception {
        CustomDrawing drawing = Robolectric.buildActivity(CustomDrawing.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DrawingView view = drawing.drawingView;
        // A width over 300 keeps the strokes, which run to x 300, and the measured column at x 150
        // inside the bitmap.
        assertTrue(view.bitmap.getWidth() > 300);

        // clear starts over on an empty drawing of the same size
        touch(view, MotionEvent.ACTION_DOWN, 20, 100);
        // Fourteen moves, 20 px apart from x 40 to x 300.
        for (int x = 40; x <= 300; x += 20) touch(view, MotionEvent.ACTION_MOVE, x, 100);
        touch(view, MotionEvent.ACTION_UP, 300, 100);
        assertTrue(column(view.bitmap, 150, Color.WHITE) > 5);
        int width = view.bitmap.getWidth();
        drawing.findViewById(R.id.btn_clear).performClick();
        assertEquals(width, view.bitmap.getWidth());
        assertEquals(0, column(view.bitmap, 150, Color.WHITE));

        // a stroke at y 100 is stamped into the drawing in white
        touch(view, MotionEvent.ACTION_DOWN, 20, 100);
        for (int x = 40; x <= 300; x += 20) touch(view, MotionEvent.ACTION_MOVE, x, 100);
        touch(view, MotionEvent.ACTION_UP, 300, 100);
        // The thin width is kept for the width comparison below and for the check of the saved
        // file.
        int thin = column(view.bitmap, 150, Color.WHITE);
        assertTrue("stroke drawn: " + thin, thin > 5);

        // undo drops the stroke still being drawn: its further moves are not painted
        touch(view, MotionEvent.ACTION_DOWN, 20, 200);
        touch(view, MotionEvent.ACTION_MOVE, 60, 200);
        drawing.undoButton.performClick();
        // Undo empties the path list even though the finger is still down.
        assertEquals(0, view.paths.size());
        for (int x = 80; x <= 300; x += 20) touch(view, MotionEvent.ACTION_MOVE, x, 200);
        touch(view, MotionEvent.ACTION_UP, 300, 200);
        // Checks the 81 pixels around (250, 200); any visible pixel there would mean the dropped
        // stroke was still painted.
        assertEquals(0, countAt(view.bitmap, 250, 200));

        // another width through line_width_dialog, another colour through the picker
        drawing.strokeButton.performClick();
        ((SeekBar) drawing.lineWidthDialog.findViewById(R.id.seekBar)).setProgress(50);
        drawing.lineWidthDialog.findViewById(R.id.close).performClick();
        drawing.colorButton.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Passing false sets the picker's colour without calling its listeners; the OK button then
        // takes the colour from the picker view.
        find(picker.getWindow().getDecorView()).setColor(Color.GREEN, false);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        touch(view, MotionEvent.ACTION_DOWN, 20, 300);
        for (int x = 40; x <= 300; x += 20) touch(view, MotionEvent.ACTION_MOVE, x, 300);
        touch(view, MotionEvent.ACTION_UP, 300, 300);
        int wide = column(view.bitmap, 150, Color.GREEN);
        // The wide stroke must exceed one and a half times the thin one in integer maths; with
        // thin 8, 8 * 3 / 2 = 12, so wide needs at least 13.
        assertTrue("wider green stroke: " + wide + " vs " + thin, wide > thin * 3 / 2);

        // save: a PNG in external files Drawings/, then the screen closes
        drawing.saveButton.performClick();
        // Polls about 3 s at most. Each round sleeps 10 ms of real time, so work off the main
        // thread can progress, and advances the looper 10 ms, so anything it posts gets run.
        for (int i = 0; i < 300 && !drawing.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals("Drawing saved", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(drawing.getExternalFilesDir(null), "Drawings").listFiles();
        // Exactly one file, so a single save writes a single PNG.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // Equal counts in the decoded file show both strokes were saved at the same size and
        // colours as on screen.
        assertEquals(thin, column(png, 150, Color.WHITE));
        assertEquals(wide, column(png, 150, Color.GREEN));
    }

    @Test
    public void aLiftedStrokeKeepsItsClosingSegment() {
        CustomDrawing drawing = Robolectric.buildActivity(CustomDrawing.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DrawingView view = drawing.drawingView;
        // one move curves the stroke to (60, 100); the lift closes it at (100, 100)
        touch(view, MotionEvent.ACTION_DOWN, 20, 100);
        touch(view, MotionEvent.ACTION_MOVE, 100, 100);
        touch(view, MotionEvent.ACTION_UP, 100, 100);
        // Column 95 lies between 60 and 100, so only the closing segment added on the lift can
        // cover it.
        assertTrue(column(view.bitmap, 95, Color.WHITE) > 5);
    }

    /**
     * Counts pixels of any colour that are not fully transparent in column x, from y - 40 to y +
     * 40; y needs 40 px of room each side, or getPixel throws.
     */
    private static int countAt(Bitmap bitmap, int x, int y) {
        int n = 0;
        for (int dy = -40; dy <= 40; dy++) if (Color.alpha(bitmap.getPixel(x, y + dy)) != 0) n++;
        return n;
    }
}
