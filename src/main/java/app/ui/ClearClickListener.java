package app.ui;

import android.graphics.Color;
import android.view.View;

import dordavo.borderlight.livewallpaper.DrawingShapes;

/** Kind 0: btn_clear of DrawingShapes; erases the symbol drawing and its pending strokes. */
public final class ClearClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClearClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SymbolDrawView drawingView = ((DrawingShapes) target).drawingView;
        drawingView.strokes.clear();
        drawingView.symbolPath.reset();
        drawingView.drawSymbol = false;
        // The canvas field keeps drawing into the same, now empty, bitmap.
        drawingView.bitmap.eraseColor(Color.TRANSPARENT);
        drawingView.tapCount = 0;
        drawingView.invalidate();
    }
}
