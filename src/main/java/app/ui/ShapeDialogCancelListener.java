package app.ui;

import android.content.DialogInterface;

import dordavo.borderlight.livewallpaper.DrawingShapes;

public final class ShapeDialogCancelListener implements DialogInterface.OnCancelListener {
    public final DrawingShapes shapes;

    public ShapeDialogCancelListener(DrawingShapes shapes) {
        this.shapes = shapes;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // result is not used
        shapes.drawingView.getType().equals("\u25cf");
        // On cancel, the type label goes back to half the stored baseSize.
        shapes.typeLabel.setTextSize(shapes.baseSize / 2.0F);
    }
}
