/*
 * Click handler whose action picks the target. Action 0 undoes the last path on a CustomDrawing,
 * and action 1 moves EditActivity from the wallpaper type dialog to the image wallpaper dialog.
 * Any other value selects colors type 1 on a ColorsViewHolder. A mismatched target throws
 * ClassCastException.
 */
package app.ui;

import android.view.View;

import app.wallpaper.ui.EditItemAdapter;

import dordavo.borderlight.livewallpaper.CustomDrawing;
import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

public final class ToolClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ToolClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0:
                // Undo the last drawn path
                DrawingView drawingView = ((CustomDrawing) target).drawingView;
                // With no paths the tap does nothing and skips the redraw.
                if (drawingView.paths.size() != 0) {
                    drawingView.paths.remove(drawingView.paths.size() - 1);
                    drawingView.invalidate();
                }
                break;

            case 1:
                EditActivity editActivity = (EditActivity) target;
                InterstitialAdManager.getInstance().incrementCount();
                editActivity.wallpaperTypeDialog.cancel();
                editActivity.showImageWallpaperDialog(MainSetting.alwaysApplyZoomFix);
                break;

            default:
                EditItemAdapter.ColorsViewHolder holder = (EditItemAdapter.ColorsViewHolder) target;
                // As in ModeClickListener with type 2, only a change of type counts toward the
                // interstitial, while onEdit(15, 1) runs every time.
                if (holder.selectedType != 1) {
                    InterstitialAdManager.getInstance().incrementCount();
                }
                holder.selectedType = 1;
                holder.updatePadding();
                holder.callback.onEdit(15, 1);
                break;
        }
    }
}
