/*
 * Cancels one of two dialogs by mode: 0 cancels a DrawingShapes target's colorPickerDialog, and
 * any other value cancels a CreationFragment target's wallpaperDialog.
 */
package app.ui;

import android.view.View;

import app.ui2.CreationFragment;
import dordavo.borderlight.livewallpaper.DrawingShapes;

public final class CancelClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public CancelClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // A target of the wrong type for its mode throws ClassCastException on click.
        switch (mode) {
            case 0:
                ((DrawingShapes) target).colorPickerDialog.cancel();
                return;
            default:
                ((CreationFragment) target).wallpaperDialog.cancel();
                return;
        }
    }
}
