/*
 * Runs the live wallpaper engine without a real surface. A design is stored as JSON in the same
 * preference the editor writes, a service and engine are created, and frames are drawn into
 * BitmapHolder's bitmap for pixel checks. start polls until the engine's drawer exists, idling the
 * main looper meanwhile, because the drawer can appear only after posted work. The tests cover
 * border colours and motion, the frame and clock loops following visibility, clock text, each
 * background kind, every bundled template across three renderers, and a missing or truncated
 * stored design. Native graphics mode makes Canvas draw real pixels that can be read back.
 */
package dordavo.borderlight.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import android.view.View;

import app.edgedata.EdgeData;
import app.ui.WallpaperSettings;
import dordavo.borderlight.livewallpaper.databases.AppDatabase;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallServiceTest {
    /**
     * A 360 by 640 frame shared by the holder and the stored design, so both agree on size.
     */
    private static final int W = 360, H = 640;
    private final Context context = RuntimeEnvironment.getApplication();

    /** Robolectric's engine has no surface: frames are drawn onto this bitmap instead. */
    static final class BitmapHolder implements SurfaceHolder {
        final Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        /**
         * Counts lockCanvas calls, one per frame requested.
         */
        int locks;
        /**
         * Reports itself as valid, so code that checks the surface before drawing goes ahead.
         */
        private final Surface surface = new Surface(new SurfaceTexture(0)) {
            @Override
            public boolean isValid() {
                return true;
            }
        };
        /**
         * Each lock returns a new Canvas on the same bitmap, so frames build up on it and
         * unlockCanvasAndPost has nothing to do.
         */
        @Override public Canvas lockCanvas() { locks++; return new Canvas(bitmap); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public Surface getSurface() { return surface; }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, W, H); }
    }

    /** The default editor design, as the editor's live path stores it: red and blue, border on. */
    private WallpaperSettings design() {
        WallpaperSettings design = MainSetting.getCustomEdgeDataPreview(W, H, context);
        design.deviceWidth = W;
        design.deviceHeight = H;
        // Colours are stored as comma-separated int strings. Color.RED and Color.BLUE are negative
        // ints, for example -65536 for red.
        design.colors = Color.RED + "," + Color.BLUE;
        design.notchId = -1;
        // A 20-pixel border covers the pixel at y 5 that the first test samples.
        design.borderSize = 20;
        // The first test expects this speed of 45 to show up as the engine's refreshInterval.
        design.speed = 45;
        design.animationDirection = 0;
        return design;
    }

    /**
     * A null design leaves the stored preference as it is, so a test can clear or corrupt it
     * first. commit writes synchronously, so the service reads the new value.
     */
    private LiveWallService.WallEngine start(WallpaperSettings design) throws InterruptedException {
        if (design != null) {
            context.getSharedPreferences("live_wall_data_pref", 0).edit()
                    .putString("edge_data", new Gson().toJson(design)).commit();
        }
        LiveWallService service = Robolectric.buildService(LiveWallService.class).create().get();
        LiveWallService.WallEngine engine = (LiveWallService.WallEngine) service.onCreateEngine();
        // Waits up to 500 passes of 10 ms, about five seconds, idling the main looper each pass so
        // that posted setup can run and set drawer.
        for (int i = 0; i < 500 && engine.drawer == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the engine builds its renderer", engine.drawer);
        return engine;
    }

    /**
     * Samples every other pixel in both directions, a quarter of the bitmap, and counts those
     * whose RGB is not zero. Alpha is masked off, so any black pixel counts as unlit. At 360 by
     * 640 that is at most 180 × 320 = 57600 samples.
     */
    private static int countColoured(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x += 2) {
            for (int y = 0; y < bitmap.getHeight(); y += 2) {
                int c = bitmap.getPixel(x, y);
                if ((c & 0xFFFFFF) != 0) count++;
            }
        }
        return count;
    }

    @Test
    public void borderIsDrawnInTheDesignColoursAndMovesWhileAnimated() throws Exception {
        LiveWallService.WallEngine engine = start(design());
        assertEquals("the frame delay is the design's speed", 45, engine.refreshInterval);
        BitmapHolder holder = new BitmapHolder();
        engine.drawer.drawFrame(holder);
        Bitmap first = holder.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        // The point at W/2, y 5 lies in the top border. Red plus blue above 200 with little green
        // means one of the two design colours or a blend of them.
        int edge = first.getPixel(W / 2, 5);
        assertTrue("top border is lit in red/blue", Color.red(edge) + Color.blue(edge) > 200 && Color.green(edge) < 60);
        assertEquals("the middle stays black", Color.BLACK, first.getPixel(W / 2, H / 2));
        // Five more frames advance the gradient, so the bitmap must differ from the copy of the
        // first frame.
        for (int i = 0; i < 5; i++) engine.drawer.drawFrame(holder);
        assertFalse("the gradient moves between frames", first.sameAs(holder.bitmap));

        // shown, the engine runs its frame loop while animation is on; hidden, the loop stops
        engine.onVisibilityChanged(true);
        // While visible and animated, drawTask is queued on drawHandler. Hiding the engine removes
        // it.
        assertTrue(engine.drawHandler.hasCallbacks(engine.drawTask));
        engine.onVisibilityChanged(false);
        assertFalse(engine.drawHandler.hasCallbacks(engine.drawTask));
        WallpaperSettings still = design();
        still.animationEnabled = false;
        // With animation off, becoming visible queues no frame loop.
        LiveWallService.WallEngine stillEngine = start(still);
        stillEngine.onVisibilityChanged(true);
        assertFalse(stillEngine.drawHandler.hasCallbacks(stillEngine.drawTask));
    }

    @Test
    public void clockTextIsDrawnWhenTimeIsEnabled() throws Exception {
        WallpaperSettings design = design();
        design.borderEnabled = false;
        design.timeEnabled = true;
        design.timeSize = 80;
        design.timeHorizontal = 40;
        design.timeVertical = 300;
        LiveWallService.WallEngine engine = start(design);
        engine.onVisibilityChanged(true);
        // The clock loop runs on its own handler, separate from the frame loop.
        assertTrue("shown, the clock loop runs", engine.clockHandler.hasCallbacks(engine.clockTask));
        // Running clockTask once sets the drawer's text from the current time, so it no longer
        // reads 0:00.
        engine.clockTask.run();
        assertNotEquals("0:00", engine.drawer.timeText);
        BitmapHolder holder = new BitmapHolder();
        engine.drawer.drawFrame(holder);
        assertTrue(countColoured(holder.bitmap) > 50);
        // The top-right corner stays black because the border is off and the clock sits at x 40, y
        // 300.
        assertEquals(Color.BLACK, holder.bitmap.getPixel(W - 2, 5));

        // beside a notch in the sticker border style, which the live frame does not stamp
        for (int notch : new int[]{0, 2}) {
            // Notches 0 and 2 in border style 1 must not stop the clock from drawing, so more than
            // 50 lit samples must still appear.
            design.notchId = notch;
            design.borderStyleId = 1;
            holder = new BitmapHolder();
            start(design).drawer.drawFrame(holder);
            assertTrue("the clock still draws by notch " + notch, countColoured(holder.bitmap) > 50);
        }
    }

    @Test
    public void eachBackgroundKindIsDrawn() throws Exception {
        // One white 100 by 100 PNG in the app's external files serves as the sticker, image and
        // wallpaper for every background kind.
        File png = new File(context.getExternalFilesDir(null), "shape.png");
        Bitmap shape = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        shape.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            shape.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Each background id from 0 to 6 must light more than 100 samples with the border off. For
        // kind 5, the solid green also fills the corner pixel.
        for (int background : new int[]{0, 1, 2, 3, 4, 5, 6}) {
            WallpaperSettings design = design();
            design.borderEnabled = false;
            design.backgroundId = background;
            design.backgroundSticker = png.getPath();
            design.imagePath = png.getPath();
            design.wallpaperPath = png.getPath();
            design.textSize = 100;
            design.textHorizontal = 100;
            design.textVertical = 300;
            design.solidColor = String.valueOf(Color.GREEN);
            BitmapHolder holder = new BitmapHolder();
            start(design).drawer.drawFrame(holder);
            assertTrue("background " + background + " draws", countColoured(holder.bitmap) > 100);
            if (background == 5) assertEquals(Color.GREEN, holder.bitmap.getPixel(5, 5));
        }
    }

    /** Each bundled template shows its design in its card, its image wallpaper and its live frame. */
    @Test
    public void everyBundledTemplateDraws() throws Exception {
        // Dropping the singleton and importing afresh gives a known set of templates, which
        // getItems(0) reads back.
        AppDatabase.instance = null;
        MainSetting.initEdgeDataSetting(H, W);
        MainSetting.importTemplates(context);
        for (EdgeData template : AppDatabase.getInstance(context).templateDao().getItems(0)) {
            // The drawing templates name their drawing by the device's own files path.
            if (template.backgroundId == 0) continue;
            // Each template is drawn three ways, as a customPathView screen bitmap, a live engine
            // frame and a SavedItem card, and each must light more than 20 samples.
            customPathView image = new customPathView(context, null);
            image.applyEdgeData(template.toSettings(), context);
            assertTrue(template.themeName + " image", countColoured(image.getScreenBitmap()) > 20);
            BitmapHolder holder = new BitmapHolder();
            start(template.toSettings()).drawer.drawFrame(holder);
            assertTrue(template.themeName + " live", countColoured(holder.bitmap) > 20);
            SavedItem card = new SavedItem(context, null);
            card.setEdgeData(template.toSettings());
            card.measure(View.MeasureSpec.makeMeasureSpec(180, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY));
            card.layout(0, 0, 180, 320);
            // The card sets itself up in the background, so its initialized flag is polled the
            // same way start polls for the drawer before the card is drawn into a 180 by 320
            // bitmap.
            for (int i = 0; i < 500 && !card.initialized; i++) {
                Thread.sleep(10);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            Bitmap drawn = Bitmap.createBitmap(180, 320, Bitmap.Config.ARGB_8888);
            card.draw(new Canvas(drawn));
            assertTrue(template.themeName + " card", countColoured(drawn) > 20);
        }
    }

    @Test
    public void withNoStoredDesignTheEngineStartsAndDrawsNothing() throws Exception {
        // Clearing the preference leaves no design, and start(null) does not write one.
        context.getSharedPreferences("live_wall_data_pref", 0).edit().clear().commit();
        LiveWallService.WallEngine engine = start(null);
        // The drawer exists but is not ready, so showing the engine queues neither loop.
        assertFalse(engine.drawer.ready);
        engine.onVisibilityChanged(true);
        assertFalse("no frame loop", engine.drawHandler.hasCallbacks(engine.drawTask));
        assertFalse("no clock loop", engine.clockHandler.hasCallbacks(engine.clockTask));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // stored data cut short reads as no design too
        context.getSharedPreferences("live_wall_data_pref", 0).edit().putString("edge_data", "{\"speed\":45,").commit();
        assertFalse(start(null).drawer.ready);
    }
}
