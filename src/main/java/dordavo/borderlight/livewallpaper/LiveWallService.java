/*
 * A live wallpaper whose engine draws through a WallpaperRenderer using two loops on main-thread
 * handlers. One loop redraws every refreshInterval ms while animation is on, and the other updates
 * the clock text at each minute boundary. Each loop starts only when the wallpaper becomes visible
 * and the renderer is ready, and both stop when it is hidden or its surface is destroyed. drawer
 * and refreshInterval are not assigned in this class.
 */
package dordavo.borderlight.livewallpaper;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import androidx.activity.l_2;

import app.ui.WallpaperRenderer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LiveWallService extends WallpaperService {
    @Override
    public final Engine onCreateEngine() {
        return new WallEngine();
    }

    public final class WallEngine extends Engine {
        public final Handler clockHandler;
        public final ClockRunnable clockTask;
        public final Handler drawHandler;
        public final DrawRunnable drawTask;
        /**
         * Both runnables share this renderer; they use it without a null check, so they rely on
         * onVisibilityChanged posting them only when it is set and ready.
         */
        public WallpaperRenderer drawer;
        /**
         * The delay in ms before the next frame; with 0, the frame is posted again at once.
         */
        public int refreshInterval;
        public boolean visible = false;

        public final Context getContext() {
            return LiveWallService.this;
        }

        public WallEngine() {
            super();
            // Both handlers use the main looper, so the draw and clock tasks run one after the
            // other on one thread and never touch the renderer at the same time.
            this.drawHandler = new Handler(Looper.getMainLooper());
            this.drawTask = new DrawRunnable();
            this.clockHandler = new Handler(Looper.getMainLooper());
            this.clockTask = new ClockRunnable();
            new Thread(new l_2(this, 5)).start();
        }

        @Override
        public final void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            super.onSurfaceChanged(surfaceHolder, format, width, height);
            Log.d("timelogs1", "surface changed");
        }

        @Override
        public final void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
            // Asks for a 32-bit RGBA surface so colours and alpha keep full precision.
            surfaceHolder.setFormat(PixelFormat.RGBA_8888);
            Log.d("timelogs1", "surface created");
        }

        @Override
        public final void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            Log.d("timelogs1", "surface destroyed");
            // With the surface gone, both loops are stopped so they don't draw to a dead holder.
            this.drawHandler.removeCallbacks(this.drawTask);
            this.clockHandler.removeCallbacks(this.clockTask);
        }

        @Override
        public final void onSurfaceRedrawNeeded(SurfaceHolder surfaceHolder) {
            super.onSurfaceRedrawNeeded(surfaceHolder);
            Log.d("timelogs1", "surface redraw needed");
        }

        @Override
        public final void onVisibilityChanged(boolean isVisible) {
            Log.d("timelogs1", "visibility changed");
            super.onVisibilityChanged(isVisible);
            this.visible = isVisible;
            if (isVisible) {
                WallpaperRenderer renderer = this.drawer;
                if (renderer != null && renderer.animationEnabled && renderer.ready) {
                    // Any pending post is removed first because each run posts itself again; a
                    // second visible event would otherwise start a second loop and double the
                    // frame rate.
                    this.drawHandler.removeCallbacks(this.drawTask);
                    this.drawHandler.post(this.drawTask);
                }
                WallpaperRenderer clockRenderer = this.drawer;
                if (clockRenderer != null && clockRenderer.ready && clockRenderer.timeEnabled) {
                    this.clockHandler.removeCallbacks(this.clockTask);
                    this.clockHandler.post(this.clockTask);
                    return;
                }
                return;
            }
            // A hidden wallpaper stops both loops, so nothing is drawn until it is visible again.
            this.drawHandler.removeCallbacks(this.drawTask);
            this.clockHandler.removeCallbacks(this.clockTask);
        }

        final class DrawRunnable implements Runnable {
            DrawRunnable() {
            }

            @Override
            public final void run() {
                Log.d("liveallserlogs", "hander run");
                WallEngine.this.drawer.drawFrame(WallEngine.this.getSurfaceHolder());
                // The loop posts itself again after each frame and keeps going until its callbacks
                // are removed.
                WallEngine.this.drawHandler.postDelayed(this, WallEngine.this.refreshInterval);
            }
        }

        final class ClockRunnable implements Runnable {
            ClockRunnable() {
            }

            @Override
            public final void run() {
                Log.d("liveallserlogs", "time hander run");
                // A 24-hour "HH:mm" clock in the default locale, set on the renderer before the
                // frame is drawn.
                DateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                WallEngine.this.drawer.timeText = dateFormat.format(new Date());
                // The seconds already gone in the current minute, in ms. For example, at 10:42:37
                // this gives 37000, so the next run is 23000 ms later, at 10:43:00.
                int secondsMillis = Integer.parseInt(new SimpleDateFormat("ss", Locale.getDefault()).format(new Date())) * 1000;
                // Reschedule for the start of the next minute
                WallEngine.this.clockHandler.removeCallbacks(WallEngine.this.clockTask);
                WallEngine.this.clockHandler.postDelayed(this, 60000 - secondsMillis);
                // The frame is drawn right after the update so the new time shows at once.
                WallEngine.this.drawer.drawFrame(WallEngine.this.getSurfaceHolder());
            }
        }
    }
}
