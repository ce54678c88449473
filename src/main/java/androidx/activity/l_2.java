package androidx.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.ui.WallpaperRenderer;
import dordavo.borderlight.livewallpaper.LiveWallService;

/**
 * kind 5: builds the live wallpaper's renderer off the main thread, then hands it to the engine
 * and starts its loops if the engine is already visible. kind 6: tells that a template archive
 * was imported. kind 7: tells that the preview was saved to the gallery.
 */
public final class l_2 implements Runnable {
    public final Object target;
    public final int kind;

    public l_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                final LiveWallService.WallEngine engine = (LiveWallService.WallEngine) target;
                final WallpaperRenderer renderer = new WallpaperRenderer(engine.getContext());
                new Handler(Looper.getMainLooper()).post(() -> {
                    engine.drawer = renderer;
                    // The stored speed is the frame delay in ms that the renderer's steps go with.
                    engine.refreshInterval = renderer.speed;
                    if (engine.visible) {
                        engine.onVisibilityChanged(true);
                    }
                });
                break;
            }
            case 6:
                Toast.makeText(((Fragment) target).requireContext(), "Imported", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(((View) target).getContext(), "Saved to gallery", Toast.LENGTH_SHORT).show();
        }
    }
}
