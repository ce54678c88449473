package app.tasks;

import android.widget.Toast;

import java.io.File;

import dordavo.borderlight.livewallpaper.CustomDrawing;

/**
 * Kind 3: CustomDrawing's drawing was saved (file is null when it failed). A finished save has
 * recycled the drawing's bitmap, so the screen then closes.
 */
public final class SavedFileRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final File file;

    public SavedFileRunnable(Object target, int kind, File file) {
        this.target = target;
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final void run() {
        CustomDrawing drawing = (CustomDrawing) target;
        if (drawing.secondaryDialog != null && drawing.secondaryDialog.isShowing()) {
            drawing.secondaryDialog.dismiss();
        }
        if (file == null || !file.exists()) {
            Toast.makeText(drawing.getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(drawing.getApplicationContext(), "Drawing saved", Toast.LENGTH_SHORT).show();
        drawing.finish();
    }
}
