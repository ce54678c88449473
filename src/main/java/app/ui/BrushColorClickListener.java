/*
 * Click handler whose action picks between two activity targets, and every click also counts
 * toward the interstitial threshold. Action 0 casts the target to DrawingShapes and opens the
 * brush color picker. Any other value casts it to EditActivity and replaces the image wallpaper
 * dialog with a troubleshooting prompt. A target of the wrong type throws ClassCastException.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import dordavo.borderlight.livewallpaper.DrawingShapes;
import dordavo.borderlight.livewallpaper.EditActivity;

public final class BrushColorClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity target;

    public BrushColorClickListener(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {

        switch (action){
            case 0:
                DrawingShapes activity = (DrawingShapes) target;
                InterstitialAdManager.getInstance().incrementCount();

                // Scale 2 here, versus 1 in BackgroundColorClickListener before the same
                // showColorPicker call.
                activity.scale = 2;
                activity.showColorPicker("Choose brush color");
                break;

            default:
                EditActivity editActivity = (EditActivity) target;
                // The image wallpaper dialog is cancelled first, so the prompt does not appear on
                // top of it.
                editActivity.imageWallpaperDialog.cancel();

                InterstitialAdManager.getInstance().incrementCount();

                AlertDialog.Builder builder = new AlertDialog.Builder(editActivity);
                builder.setTitle("Having issue?");
                builder.setMessage("While setting image wallpaper, if the border is not showing or wallpaper is zoomed. You can try a new wallpaper setting method to fix the issue.");

                // The positive button hands off to EditIssueDialogRetryListener. The negative button
                // only dismisses.
                builder.setPositiveButton("Try setting with new method", new EditIssueDialogRetryListener(editActivity));
                builder.setNegativeButton("Cancel", new EditIssueDialogCancelListener());
                AlertDialog dialog = builder.create();
                dialog.show();
                break;

        }
    }
}
