package androidx.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;

import app.ui.SymbolDrawView;
import dordavo.borderlight.livewallpaper.DrawingShapes;
import dordavo.borderlight.livewallpaper.EditActivity;

/**
 * App tasks under this package name. kind 4 expects a DrawingShapes at the end of its setup: the
 * new drawing bitmap is cleared and the view redrawn. kind 5 expects an EditActivity whose result
 * was applied: its progress dialog is closed.
 */
public final class b_2 implements Runnable {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                SymbolDrawView view = ((DrawingShapes) target).drawingView;
                view.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                view.postInvalidate();
                break;
            default:
                EditActivity activity = (EditActivity) target;
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.cancel();
                }
                break;
        }
    }
}
