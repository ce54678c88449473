/*
 * Click handler whose action picks one of four targets typed as Object. Action 0 clears a
 * CustomDrawing's paths and replaces its bitmap with a blank one. Action 1 closes the wallpaper
 * type dialog on EditActivity and saves on a new work thread behind a progress dialog. Action 2
 * flips a border toggle, and any other value selects colors type 2 on a ColorsViewHolder. A
 * mismatched target throws ClassCastException.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.tasks.DrawingFileSaveRunnable;
import app.wallpaper.ui.EditItemAdapter;

import dordavo.borderlight.livewallpaper.CustomDrawing;
import dordavo.borderlight.livewallpaper.EditActivity;

public final class ModeClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ModeClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0:
                // Clear all paths and start over with a fresh bitmap
                DrawingView drawingView = ((CustomDrawing) target).drawingView;
                drawingView.paths.clear();
                // The old bitmap is recycled and its reference dropped before the new one is
                // allocated at the view's current width and height.
                drawingView.bitmap.recycle();
                drawingView.bitmap = null;
                System.gc();
                drawingView.bitmap = Bitmap.createBitmap(drawingView.width, drawingView.height, Bitmap.Config.ARGB_8888);
                new Canvas(drawingView.bitmap);
                drawingView.invalidate();
                break;

            case 1:

                EditActivity editActivity = (EditActivity) target;

                InterstitialAdManager.getInstance().incrementCount();

                editActivity.wallpaperTypeDialog.cancel();
                editActivity.logEvent("set_live");
                editActivity.getProgressDialog().show();
                // A still-running earlier save thread is interrupted before the new one starts.
                // Whether it actually stops depends on that thread checking for interruption.
                if (editActivity.workThread != null) {
                    if (editActivity.workThread.isAlive()) {
                        editActivity.workThread.interrupt();
                    }
                }
                editActivity.workThread = new Thread(new DrawingFileSaveRunnable(editActivity,4));
                editActivity.workThread.start();

                break;

            case 2:
                SwitchCompat toggle = ((EditItemAdapter.BorderViewHolder) target).toggle;
                toggle.setChecked(!toggle.isChecked());
                InterstitialAdManager.getInstance().incrementCount();
                break;

            default:
                EditItemAdapter.ColorsViewHolder holder = (EditItemAdapter.ColorsViewHolder) target;
                // Tapping the type that is already selected does not count toward the
                // interstitial. The padding update and onEdit(15, 2) still run each time.
                if (holder.selectedType != 2) {
                    InterstitialAdManager.getInstance().incrementCount();
                }
                holder.selectedType = 2;
                holder.updatePadding();
                holder.callback.onEdit(15, 2);
                break;

        }
    }
}
