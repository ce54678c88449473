/*
 * Handles the editor's popup menu for export, import and save to gallery, and calls incrementCount
 * on the interstitial manager for every selection. Export runs on a worker thread kept in
 * activity.workThread. Import goes through the activity's picker launcher. Saving either writes
 * straight to the gallery or shows the ad loading dialog and hands over to
 * EditActivityDelayRunnable after one second. The method returns false on every path.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.tasks.EdgeTemplateExportRunnable;
import app.tasks.PermissionRequestRunnable;
import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.R;
import dordavo.borderlight.livewallpaper.customPathView;

public final class EditMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final EditActivity activity;

    public EditMenuItemClickListener(final EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        InterstitialAdManager.getInstance().incrementCount();

        if (item.getItemId() == R.id.export_file) {
            customPathView customPathView = activity.edgePreview;
            if (customPathView != null && customPathView.getEdgeData() != null) {
                // Only one export worker is kept: a thread that is still running is interrupted
                // before the field is replaced. Nothing happens when the preview or its edge data
                // is missing.
                if (activity.workThread != null && activity.workThread.isAlive()) {
                    activity.workThread.interrupt();
                }
                activity.workThread = new Thread(new EdgeTemplateExportRunnable(activity, 4));
                activity.workThread.start();
            }
        } else if (item.getItemId() == R.id.import_file) {
            InterstitialAdManager.getInstance().incrementCount();
            // Records request code 58 in pendingRequest before launching; the picker accepts any
            // MIME type.
            activity.pendingRequest = 58;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
            activity.pickImageLauncher.launch(intent);
        } else if (item.getItemId() == R.id.save_as_img_gallery) {
            // Storage permission is only required on API 23 to 28
            boolean permitted = true;
            // Example: on API 28 without the grant, permitted becomes false and
            // PermissionRequestRunnable type 3 is posted to the UI thread, so nothing is saved in
            // this call. On API 29 and up the check is skipped.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                permitted = false;
                activity.runOnUiThread(new PermissionRequestRunnable(activity, 3));
            }
            if (permitted) {
                if (!InterstitialAdManager.getInstance().canShowInterstitial()) {
                    activity.saveToGallery();
                    return false;
                }
                // The dialog is built once and then reused. It has a transparent window and cannot
                // be dismissed with back or an outside tap.
                if (activity.adLoadingDialog == null) {
                    activity.adLoadingDialog = new Dialog(activity);
                    activity.adLoadingDialog.setContentView(R.layout.ad_loading);
                    activity.adLoadingDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                    activity.adLoadingDialog.setCancelable(false);
                }
                activity.adLoadingDialog.findViewById(com.applovin.sdk.R.id.text).setVisibility(View.VISIBLE);
                if (activity.adLoadingDialog.isShowing()) {
                    activity.adLoadingDialog.cancel();
                }
                activity.adLoadingDialog.show();
                // The one-second delay lets the loading dialog show before
                // EditActivityDelayRunnable runs.
                new Handler(Looper.getMainLooper()).postDelayed(new EditActivityDelayRunnable(activity), 1000L);
            }
        }
        return false;
    }
}
