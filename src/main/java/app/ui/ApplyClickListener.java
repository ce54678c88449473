package app.ui;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.tasks.DrawingPngSaveRunnable;

import dordavo.borderlight.livewallpaper.DrawingShapes;
import dordavo.borderlight.livewallpaper.R;

// Listener for the "apply" button
public final class ApplyClickListener implements View.OnClickListener {

    public final DrawingShapes drawingShapes;

    public ApplyClickListener(DrawingShapes drawingShapes){
        this.drawingShapes=drawingShapes;
    }

    @Override
    public final void onClick(View v) {

        DrawingShapes activity = drawingShapes;

        // Check if any drawing is done
        if (activity.drawingView.tapCount == 0) {
            Toast.makeText(activity.getApplicationContext(), "Draw something first", Toast.LENGTH_SHORT).show();
            return;
        }

        // The apply click counts toward ad pacing even when no ad follows.
        InterstitialAdManager.getInstance().incrementCount();

        // Check if activity was started from a new home or regular flow
        if (activity.getIntent().getBooleanExtra("fromNewHome", false)) {
            // Only the new-home flow can show an interstitial. The regular flow always goes
            // straight to the PNG save.
            if (InterstitialAdManager.getInstance().canShowInterstitial()) {
                // Show the ad loading dialog before the interstitial
                if (activity.pickerDialog == null) {
                    // pickerDialog is created once and then reused. It cannot be cancelled by the
                    // user while the ad is pending.
                    activity.pickerDialog = new Dialog(activity);
                    activity.pickerDialog.setContentView(R.layout.ad_loading);
                    activity.pickerDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                    activity.pickerDialog.setCancelable(false);
                }

                // Show a loading indicator for the ad
                activity.pickerDialog.findViewById(com.applovin.sdk.R.id.text).setVisibility(View.VISIBLE);

                // Ensure the dialog is displayed
                if (activity.pickerDialog.isShowing()) {
                    // Cancelling first means show() starts fresh even if the dialog was already
                    // up.
                    activity.pickerDialog.cancel();
                }
                activity.pickerDialog.show();

                Log.d("DrawingLogs", "int loaded showing dialog");

                // Wait 1000 ms before showing the interstitial
                Handler handler = new Handler(Looper.getMainLooper());
                InterstitialShowRunnable runnable = new InterstitialShowRunnable(activity);
                // InterstitialShowRunnable runs on the main looper 1000 ms later and keeps the
                // activity referenced until then.
                handler.postDelayed(runnable, 1000);
            } else {
                // Show drawing dialog if no ad can be shown
                activity.showDrawingDialog();
            }
        } else {
            // Initialize the style dialog if not already done
            if (activity.styleDialog == null) {
                // A non-cancellable progress dialog, built once and reused on later clicks.
                activity.styleDialog = new Dialog(activity);
                activity.styleDialog.setCancelable(false);
                activity.styleDialog.setContentView(R.layout.progress_dialog);
                activity.styleDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
            }

            // Show the progress dialog while saving the file
            activity.styleDialog.show();

            // Save the PNG file in a background thread
            new Thread(new DrawingPngSaveRunnable(activity,2)).start();
        }

    }
}
