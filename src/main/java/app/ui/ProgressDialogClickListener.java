/*
 * Runs one of two click actions picked by mode. Mode 0 shows a spinner dialog on CustomDrawing and
 * saves the drawing on a new background thread through DrawingFileSaveRunnable with argument 3.
 * Any other mode cancels TemplateListFragment's wallpaper dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;

import app.tasks.DrawingFileSaveRunnable;
import app.ui2.TemplateListFragment;
import dordavo.borderlight.livewallpaper.CustomDrawing;

public final class ProgressDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ProgressDialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    CustomDrawing drawing = (CustomDrawing) target;
                    if (drawing.secondaryDialog == null) {
                        (drawing.secondaryDialog = new Dialog(drawing)).setCancelable(false);
                        ProgressBar progressBar = new ProgressBar(drawing);
                        drawing.secondaryDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                        drawing.secondaryDialog.setContentView(progressBar);
                    }
                    drawing.secondaryDialog.show();
                    // The save runs off the UI thread, and nothing here dismisses secondaryDialog,
                    // so it stays up until other code closes it.
                    new Thread(new DrawingFileSaveRunnable(drawing, 3)).start();
                    return;
                }
            default:
                ((TemplateListFragment) target).wallpaperDialog.cancel();
                return;
        }
    }
}
