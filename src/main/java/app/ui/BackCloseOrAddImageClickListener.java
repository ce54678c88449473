package app.ui;

import android.view.View;

import app.wallpaper.ui.EditItemAdapter;
import dordavo.borderlight.livewallpaper.DrawingShapes;
import dordavo.borderlight.livewallpaper.EditActivity;

/**
 * Type 0: back button of DrawingShapes (finishes it); 1: close button of EditActivity's image
 * wallpaper dialog; otherwise: the "Add an image" text of a background row (asks for a background
 * image).
 * Target type depends on type: 0 DrawingShapes, 1 EditActivity, otherwise
 * EditItemAdapter.BackgroundViewHolder. A mismatch throws ClassCastException.
 */
public final class BackCloseOrAddImageClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public BackCloseOrAddImageClickListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0:
                DrawingShapes drawingShapes = (DrawingShapes) this.target;
                // The count is taken before finish(), so closing the activity still counts.
                InterstitialAdManager.getInstance().incrementCount();
                drawingShapes.finish();
                break;
            case 1:
                ((EditActivity) this.target).imageWallpaperDialog.cancel();
                InterstitialAdManager.getInstance().incrementCount();
                break;
            default:
                ((EditItemAdapter.BackgroundViewHolder) this.target).requestImageName();
                InterstitialAdManager.getInstance().incrementCount();
                break;
        }
    }
}
