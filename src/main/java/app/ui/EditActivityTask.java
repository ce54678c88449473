/*
 * Editor UI callback that touches views and toasts, so it has to run on the main thread. Type 0
 * closes the progress dialog. Any other type marks a finished save: it sets isRunning, shows
 * "Saved to creations" and relabels the save button to "Update".
 */
package app.ui;

import android.widget.TextView;
import android.widget.Toast;

import dordavo.borderlight.livewallpaper.EditActivity;
import dordavo.borderlight.livewallpaper.R;

public final class EditActivityTask implements Runnable {

    public final int type;
    public final EditActivity activity;

    public EditActivityTask(final EditActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.activity.progressDialog.cancel();
                break;
            default:
                this.activity.isRunning = true;
                Toast.makeText(this.activity.getApplicationContext(), "Saved to creations", Toast.LENGTH_SHORT).show();
                ((TextView) this.activity.findViewById(R.id.text_save)).setText("Update");
                // The ad loading dialog opens only when the activity is resumed and the
                // interstitial manager allows an ad; otherwise the save ends with the toast alone.
                if (this.activity.resumed) {
                    if (InterstitialAdManager.getInstance().canShowInterstitial()) {
                        this.activity.showAdLoadingDialog();
                    }
                }
                break;
        }
    }
}
