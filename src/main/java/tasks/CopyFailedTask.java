package tasks;

import android.widget.Toast;

import dordavo.borderlight.livewallpaper.EditActivity;

/**
 * kind 4 expects an EditActivity whose picked image could not be copied: the progress dialog is
 * closed and the user told.
 */
public final class CopyFailedTask implements Runnable {
    public final Object target;
    public final int kind;

    public CopyFailedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                EditActivity activity = (EditActivity) target;
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.cancel();
                }
                Toast.makeText(activity.getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
