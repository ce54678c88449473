/*
 * Draws on SymbolDrawView with real native graphics and inspects its backing bitmap. A drag should
 * stamp many symbols and count as one tap, a near-still touch should stamp one symbol, and the
 * background colour should appear only in renderBitmap.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SymbolDrawViewTest {

    private static int painted(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // A pixel counts as painted when its alpha is nonzero, since a new ARGB_8888
                // bitmap starts fully transparent; a 200 by 200 bitmap gives at most 40000.
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) count++;
            }
        }
        return count;
    }

    private static SymbolDrawView view() {
        SymbolDrawView view = new SymbolDrawView(RuntimeEnvironment.getApplication());
        // Bitmap and canvas are set directly here, giving a known 200 by 200 surface without
        // laying the view out.
        view.bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.canvas = new Canvas(view.bitmap);
        view.setSymbol("✿");
        view.setStrokeWidth(20);
        view.setColor(Color.RED);
        return view;
    }

    private static void touch(SymbolDrawView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void strokeStampsSymbolsIntoBitmapAndTapsAreCounted() {
        SymbolDrawView view = view();
        touch(view, MotionEvent.ACTION_DOWN, 10, 100);
        for (int x = 20; x <= 190; x += 10) {
            touch(view, MotionEvent.ACTION_MOVE, x, 100);
        }
        // This canvas is thrown away; the asserts read view.bitmap, so only what the view paints
        // into its own bitmap is checked.
        view.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        touch(view, MotionEvent.ACTION_UP, 190, 100);

        assertEquals(1, view.tapCount);
        assertTrue("the stroke paints into the bitmap", painted(view.bitmap) > 200);
        assertTrue("pending strokes are cleared on release", view.strokes.isEmpty());
    }

    @Test
    public void shortTouchStampsOneSymbolAndBackgroundStaysOutOfTheBitmap() {
        SymbolDrawView view = view();
        view.setBackgroundColor(Color.BLUE);
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        // The release is 2 px right and 1 px below the press, a movement the view is expected to
        // treat as a single symbol.
        touch(view, MotionEvent.ACTION_UP, 102, 101);
        assertTrue(view.drawSymbol);
        view.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));

        assertTrue(painted(view.bitmap) > 0);
        // (5, 5) lies far from the stamp at (100, 100), so it stays clear in the bitmap and shows
        // the blue only in the rendered copy.
        assertEquals(0, Color.alpha(view.bitmap.getPixel(5, 5)));
        assertEquals(Color.BLUE, view.renderBitmap().getPixel(5, 5));
    }
}
