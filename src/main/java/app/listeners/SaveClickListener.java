/*
 * Click handler that runs a drawing save for the DrawingShapes target, first asking for storage
 * permission where the platform needs it at runtime.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import app.ui.DrawingPermissionDialogListener;
import app.ui.InterstitialAdManager;
import dordavo.borderlight.livewallpaper.DrawingShapes;
import dordavo.borderlight.livewallpaper.Util.MainSetting;

/**
 * Kind 1: "save" of DrawingShapes' drawing dialog saves the drawing to the gallery. On API 23 to 28
 * without the storage permission it first asks for it; a grant continues in
 * DrawingShapes.onRequestPermissionsResult.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SaveClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        DrawingShapes shapes = (DrawingShapes) target;
        // The ad counter, dialog close and log happen before the permission check, so they occur
        // once per tap even when the save waits.
        InterstitialAdManager.getInstance().incrementCount();
        shapes.drawingDialog.cancel();
        shapes.logEvent("save");
        // Storage permission is asked only from API 23 (M) through 28; below 23 it is granted at
        // install, and from 29 (Q) the save goes ahead without it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shapes.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(shapes)
                    .setTitle("Storage permission")
                    .setMessage("Storage permission is needed to save the drawing in your gallery.")
                    .setPositiveButton("Allow", new DrawingPermissionDialogListener(shapes))
                    .setNegativeButton("Cancel", null)
                    .show();
            // Stops here so nothing is saved until the user grants the permission.
            return;
        }
        shapes.startSaveThread(0, true, MainSetting.alwaysApplyZoomFix);
    }
}
