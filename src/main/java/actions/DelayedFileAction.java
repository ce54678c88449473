package actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

import dordavo.borderlight.livewallpaper.DrawingShapes;

/**
 * Kind 1: DrawingShapes opened from the editor hands the saved drawing.png back as its result
 * (the editor's request 53 reads the Uri) and closes; without a file it reports an error.
 */
public final class DelayedFileAction implements Runnable {
    public final Object target;
    public final int kind;
    public final File file;

    public DelayedFileAction(Object target, int kind, File file) {
        this.target = target;
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final void run() {
        DrawingShapes shapes = (DrawingShapes) target;
        if (shapes.styleDialog != null && shapes.styleDialog.isShowing()) {
            shapes.styleDialog.dismiss();
        }
        if (file == null || !file.exists()) {
            Toast.makeText(shapes.getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
            return;
        }
        shapes.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shapes.finish();
    }
}
