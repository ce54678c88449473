/*
 * Click handler shared by two screens, with action choosing which branch runs. Each branch also
 * counts the tap toward the interstitial threshold.
 */
package app.ui;

import android.view.View;

import app.wallpaper.ui.CreationListAdapter;

import dordavo.borderlight.livewallpaper.DrawingShapes;

/**
 * action selects the target type. 0 expects a DrawingShapes and any other value expects a
 * CreationListAdapter. A mismatched target throws ClassCastException.
 */
public final class BackgroundColorClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public BackgroundColorClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                DrawingShapes activity = (DrawingShapes) target;
                InterstitialAdManager.getInstance().incrementCount();
                // scale is set to 1 here and to 2 by BrushColorClickListener before the same
                // showColorPicker call, so both buttons share one picker.
                activity.scale = 1;
                activity.showColorPicker("Choose background color");
                break;

            default:
                ((CreationListAdapter) target).callback.onActionSelected(57, null);

                InterstitialAdManager.getInstance().incrementCount();
                break;
        }
    }

}
