package app.ui;

import android.net.Uri;

import app.wallpaper.WallpaperHelper;
import dordavo.borderlight.livewallpaper.EditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a picked font into "custom fonts" under the external files directory, then posts the
 * result to the UI thread.
 */
public final class FontCopyRunnable implements Runnable {
    public final EditActivity activity;
    public final Uri uri;

    public FontCopyRunnable(EditActivity activity, Uri uri){
        this.activity=activity;
        this.uri=uri;
    }

    @Override
    public final void run() {
        try {
            // Get the custom fonts directory in the app's external files directory

            File dir = new File(activity.getExternalFilesDir(null).getPath() + "/custom fonts");

            if (!dir.exists()) {
                dir.mkdirs();
            }

            // Create a file object to store the font file
            String fileName = new File(String.valueOf(activity.getFileName(uri))).getName();
            // getName strips directory parts from the reported name. The canonical-parent check
            // below also rejects names such as "..", which would resolve outside the directory.
            File fontFile = new File(dir.getPath() + "/" + fileName);
            File parent = fontFile.getCanonicalFile().getParentFile();
            if (parent == null || !parent.equals(dir.getCanonicalFile())) {
                throw new IOException("Invalid font file name: " + fileName);
            }
            // Copy the font file to the custom fonts directory; both streams close even when the
            // copy fails.
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(fontFile)) {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which ends the loop.
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            }

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Applies font key 22 to both the preview and the list, but only when the
                    // adapter exists. The dialog is dismissed either way.
                    if (activity.recyclerAdapter != null) {
                        activity.edgePreview.applyValue(22, fontFile.getName());
                        activity.recyclerAdapter.applyValue(22, fontFile.getName());
                    }

                    EditActivity.dismissAdLoadingDialog(activity);

                }
            });



        } catch (IOException e) {
            // Any I/O failure is reported and the dialog dismissed, both on the UI thread.
            WallpaperHelper.postToastToMain(activity.getApplicationContext(), "Error");
            activity.runOnUiThread(() -> EditActivity.dismissAdLoadingDialog(activity));
        }

    }
}
