package app.ui;

import android.view.View;

import app.wallpaper.ui.ColorListAdapter;
import app.wallpaper.ui.EditItemAdapter;
import dordavo.borderlight.livewallpaper.DrawingShapes;

/**
 * Type 0: close button of DrawingShapes' wallpaper dialog; 1: close button of a ColorListAdapter's
 * colour dialog; otherwise: "choose" button of a background row (asks for a background image).
 * Target type depends on type: 0 DrawingShapes, 1 ColorListAdapter, otherwise
 * EditItemAdapter.BackgroundViewHolder. A mismatch throws ClassCastException on click.
 */
public final class CloseOrChooseImageClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public CloseOrChooseImageClickListener(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0:
                ((DrawingShapes) this.target).wallpaperDialog.cancel();
                InterstitialAdManager.getInstance().incrementCount();
                break;
            case 1:
                ((ColorListAdapter) this.target).colorDialog.cancel();
                break;
            default:
                ((EditItemAdapter.BackgroundViewHolder) this.target).requestImageName();
                InterstitialAdManager.getInstance().incrementCount();
                break;
        }
    }
}
