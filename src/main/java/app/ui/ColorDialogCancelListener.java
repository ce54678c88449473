/*
 * Click listener that cancels the colour dialog of the ColorListAdapter given as target. Every
 * kind takes the one default branch, and any other target throws ClassCastException on click.
 */
package app.ui;

import android.view.View;

import app.wallpaper.ui.ColorListAdapter;

/**
 * kind 1 expects a ColorListAdapter: its colour dialog is cancelled.
 */
public final class ColorDialogCancelListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ColorDialogCancelListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                ((ColorListAdapter) target).colorDialog.cancel();
                break;
        }
    }
}
