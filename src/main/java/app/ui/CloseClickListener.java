package app.ui;

import android.view.View;

import dordavo.borderlight.livewallpaper.DrawingShapes;
import dordavo.borderlight.livewallpaper.EditActivity;

/** Close button of a dialog: kind 1 the shape-type dialog of DrawingShapes, 2 EditActivity's wallpaper-type dialog. */
public final class CloseClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public CloseClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            ((DrawingShapes) owner).typeDialog.cancel();
        } else {
            ((EditActivity) owner).wallpaperTypeDialog.cancel();
        }
    }
}
