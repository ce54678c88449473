package app.tasks;

import androidx.appcompat.app.AlertDialog;

import app.ui.EditPermissionDialogListener;
import dordavo.borderlight.livewallpaper.EditActivity;

/**
 * kind 3 expects an EditActivity lacking storage permission: it explains why the permission is
 * needed; the dialog's button asks for it (EditPermissionDialogListener).
 */
public final class PermissionRequestRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PermissionRequestRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                EditActivity activity = (EditActivity) target;
                new AlertDialog.Builder(activity).setTitle("Storage permission")
                        .setMessage("Storage permission is needed to save the design to the gallery.")
                        .setPositiveButton("Allow", new EditPermissionDialogListener(activity))
                        .setNegativeButton("Cancel", null).show();
                break;
        }
    }
}
